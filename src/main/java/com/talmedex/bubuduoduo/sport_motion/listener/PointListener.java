/*
 * Callback that receives each recorded location point with a text label.
 */
package com.talmedex.bubuduoduo.sport_motion.listener;

import com.amap.api.maps.model.LatLng;

/**
 * 定位点回调接口
 */
public interface PointListener {

    void onPointRecorded(LatLng latLng, String name);

}
