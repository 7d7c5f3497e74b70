/*
 * Implements the point callback by writing each point's latitude, longitude and accompanying
 * date-time text to the debug log; the given Context is kept in a field.
 */
package com.talmedex.bubuduoduo.sport_motion.servicecode.impl;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.talmedex.bubuduoduo.sport_motion.listener.PointListener;
import com.blankj.utilcode.util.LogUtils;

/**
 * 定位记录保存服务实现
 *
 * 接收定位点回调，记录定位日志。
 */
public class RecordServiceImpl implements PointListener {
    private Context context;

    public RecordServiceImpl(Context context) {
        this.context = context;
    }

    @Override
    public void onPointRecorded(LatLng latLng, String dateTime) {
        // latLng is dereferenced without a check, so it must not be null.
        LogUtils.d("保存定位数据 = " + latLng.latitude + ":" + latLng.longitude + "   " + dateTime);
    }
}
