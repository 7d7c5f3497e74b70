/* Stand-in for Glide's shortened BitmapTransformation (stubs/): the real BitmapTransformation, usable
 * wherever the code takes an n. */
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.n;

public abstract class g extends BitmapTransformation implements n<Bitmap> {
}
