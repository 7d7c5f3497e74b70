/* Stand-in for Glide's shortened DiskCacheStrategy (stubs/): the real strategies under the names the code uses. */
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class q {
    /** ALL */
    public static final DiskCacheStrategy a = DiskCacheStrategy.ALL;
    /** NONE */
    public static final DiskCacheStrategy b = DiskCacheStrategy.NONE;
}
