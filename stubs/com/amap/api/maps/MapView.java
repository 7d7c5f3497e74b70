/* Stand-in for the AMap SDK's map view (stubs/): no tiles; draws the kept lines, markers and own position
   fitted into the view, and reports the map loaded once the view is attached after onCreate. */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map = new AMap(this::postInvalidate);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE8EFE3);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        post(map::loaded);
    }

    /**
     * Empty here, as are onPause and onSaveInstanceState; in the AMap SDK these calls drive the
     * view's map rendering and its saved state.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }

    private double cx, cy, cos, scale;

    private float x(LatLng p) {
        return (float) (getWidth() / 2 + (p.longitude - cx) * cos * scale);
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2 - (p.latitude - cy) * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<LatLng> all = new ArrayList<>();
        for (Polyline line : map.polylines) all.addAll(line.getPoints());
        for (Marker marker : map.markers) all.add(marker.getPosition());
        LatLng own = map.myLocation == null ? null : new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude());
        if (own != null) all.add(own);
        if (all.isEmpty()) return;
        // Fit everything kept into the view.
        double s = 90, w = 180, n = -90, e = -180;
        for (LatLng p : all) {
            s = Math.min(s, p.latitude); n = Math.max(n, p.latitude);
            w = Math.min(w, p.longitude); e = Math.max(e, p.longitude);
        }
        float pad = 32 * getResources().getDisplayMetrics().density;
        cx = (w + e) / 2; cy = (s + n) / 2; cos = Math.cos(Math.toRadians(cy));
        scale = Math.min(1e6, Math.min((getWidth() - 2 * pad) / Math.max((e - w) * cos, 1e-9), (getHeight() - 2 * pad) / Math.max(n - s, 1e-9)));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                canvas.drawLine(x(points.get(i - 1)), y(points.get(i - 1)), x(points.get(i)), y(points.get(i)), paint);
            }
        }
        for (Marker marker : map.markers) draw(canvas, marker.icon, marker.getPosition(), Color.RED);
        if (own != null) draw(canvas, map.myLocationStyle.icon, own, Color.BLUE);
    }

    private void draw(Canvas canvas, BitmapDescriptor icon, LatLng p, int fallback) {
        int x = (int) x(p), y = (int) y(p), r = (int) (10 * getResources().getDisplayMetrics().density);
        Drawable d = icon == null ? null : icon.toDrawable(getContext());
        if (d != null) {
            d.setBounds(x - r, y - r, x + r, y + r);
            d.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fallback);
            canvas.drawCircle(x, y, r, paint);
        }
    }
}
