/* Stand-in for Glide's shortened GlideException (stubs/): carries the real GlideException and its message. */
package com.bumptech.glide.load.b;

import com.bumptech.glide.load.engine.GlideException;

public class z extends Exception {

    public z(GlideException cause) {
        super(cause.getMessage(), cause);
    }
}
