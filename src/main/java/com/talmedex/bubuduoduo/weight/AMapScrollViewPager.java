package com.talmedex.bubuduoduo.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.TextureMapView;

/**
 * Pager of the record details: a horizontal drag that starts on a map is left to the map, so the map
 * page can be panned; other drags turn the pages.
 */
public class AMapScrollViewPager extends ViewPager {

    public AMapScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return v instanceof TextureMapView || super.canScroll(v, checkV, dx, x, y);
    }
}
