/* Stand-in for Glide's shortened DecodeFormat (stubs/): the real formats under the names the code uses. */
package com.bumptech.glide.load;

public final class b_2 {
    public static final DecodeFormat PREFER_ARGB_8888 = DecodeFormat.PREFER_ARGB_8888;
    public static final DecodeFormat PREFER_RGB_565 = DecodeFormat.PREFER_RGB_565;
}
