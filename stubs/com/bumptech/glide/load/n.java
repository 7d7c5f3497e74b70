/* Stand-in for Glide's shortened Transformation (stubs/): the real Transformation. */
package com.bumptech.glide.load;

public interface n<T> extends Transformation<T> {
}
