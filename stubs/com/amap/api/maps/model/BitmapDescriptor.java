/* Stand-in for the AMap SDK's BitmapDescriptor (stubs/): an icon given as a bitmap or a drawable resource. */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapDescriptor {
    final Bitmap bitmap;
    final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    /** The icon as a drawable, or null when there is none (used by the map view to draw it). */
    public Drawable toDrawable(Context context) {
        if (bitmap != null) return new BitmapDrawable(context.getResources(), bitmap);
        return resId != 0 ? context.getDrawable(resId) : null;
    }
}
