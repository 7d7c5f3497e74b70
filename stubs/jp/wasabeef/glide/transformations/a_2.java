/* Stand-in for glide-transformations' shortened BitmapTransformation base (stubs/): a real Glide
 * BitmapTransformation the code accepts as a transform. */
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.n;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public abstract class a_2 extends BitmapTransformation implements n<Bitmap> {
}
