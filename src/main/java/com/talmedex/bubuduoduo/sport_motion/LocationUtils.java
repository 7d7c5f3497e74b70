/*
 * Converts AMap location fixes into map coordinates and into track-correction points. It also
 * converts them to and from a compact text form. A point is written as "lat,lng" or as
 * "lat,lng,provider,time,speed,bearing", and several points are joined with ';'. The parse methods
 * read back what the matching format methods write and drop pieces whose field count does not fit.
 * Two helpers format a second count as hh:mm:ss and scale a raw distance by a calibration factor.
 */
package com.talmedex.bubuduoduo.sport_motion;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

/*
 * 定位转换工具类
 */
public class LocationUtils {

    /**
     * 将经纬度字符串的格式解析成LatLng对象
     */
    public static LatLng parseLatLng(String s) {
        LatLng latLng = null;
        // Null, empty and "[]" return null instead of throwing.
        if (s == null || s.equals("") || s.equals("[]")) {
            return latLng;
        }
        String[] ss = s.split(",");
        // Only exactly two comma fields are accepted: "39.9,116.4" gives LatLng(39.9, 116.4),
        // while "39.9" gives null. Non-numeric fields still throw NumberFormatException.
        if (ss.length == 2) {
            latLng = new LatLng(Double.parseDouble(ss[0]),
                    Double.parseDouble(ss[1]));
            return latLng;
        }
        return latLng;
    }

    /**
     * AMapLocation类型的定位转换成TraceLocation类型（轨迹纠偏对象）
     */
    public static TraceLocation toTraceLocation(AMapLocation location) {
        // Only bearing, latitude, longitude, speed and time are copied; other AMapLocation fields
        // are not carried over.
        TraceLocation traceLocation = new TraceLocation();
        traceLocation.setBearing(location.getBearing());
        traceLocation.setLatitude(location.getLatitude());
        traceLocation.setLongitude(location.getLongitude());
        traceLocation.setSpeed(location.getSpeed());
        traceLocation.setTime(location.getTime());
        return traceLocation;
    }
    /**
     * List<AMapLocation> 转化成 List<LatLng>
     */
    public static List<LatLng> toLatLngList(List<AMapLocation> listLocation) {
        List<LatLng> listLatLng = new ArrayList<>();
        if (listLocation == null) {
            return listLatLng;
        }

        // One LatLng per location, in input order.
        for (int i = 0, size = listLocation.size(); i < size; i++) {
            AMapLocation location = listLocation.get(i);
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng latLng = new LatLng(latitude,longitude);
            listLatLng.add(latLng);
        }
        return listLatLng;
    }

    /**
     * List<AMapLocation> 转化成 List<TraceLocation>
     */
    public static List<TraceLocation> toTraceLocationList(List<AMapLocation> listLocation) {
        List<TraceLocation> listLatLng = new ArrayList<>();
        if (listLocation == null) {
            return listLatLng;
        }

        // Same field mapping as toTraceLocation, applied to each element in order.
        for (int i = 0, size = listLocation.size(); i < size; i++) {
            TraceLocation traceLocation = new TraceLocation();
            AMapLocation location = listLocation.get(i);
            traceLocation.setBearing(location.getBearing());
            traceLocation.setLatitude(location.getLatitude());
            traceLocation.setLongitude(location.getLongitude());
            traceLocation.setSpeed(location.getSpeed());
            traceLocation.setTime(location.getTime());
            listLatLng.add(traceLocation);
        }
        return listLatLng;
    }

    /**
     * 将LatLng对象以”纬度,经度”的格式转化成字符串
     *
     * @return 纬度,经度
     */
    public static String formatLatLng(LatLng latLng) {
        // Uses the default double text form, so 39.9 and 116.4 become "39.9,116.4", which
        // parseLatLng reads back.
        return new StringBuffer().append(latLng.latitude).append(",")
                .append(latLng.longitude).toString();
    }

    /**
     * 将多个格式为”纬度,经度” ,用“;”分隔的经纬度字符串解析成LatLng的list
     */
    public static ArrayList<LatLng> parseLatLngList(String ss) {
        ArrayList<LatLng> list = new ArrayList<LatLng>();
        // An empty input splits into one empty piece, which parseLatLng rejects, so the result is
        // an empty list.
        String[] sslit = ss.split(";");
        for (String temp : sslit) {
            LatLng latlng = parseLatLng(temp);
            if (latlng != null) {
                list.add(latlng);
            }
        }
        return list;
    }

    /**
     * 将经纬度字符串的格式解析成AMapLocation对象（定位GPS对象）
     */
    public static AMapLocation parseLocation(String jsonStr) {
        AMapLocation location = null;
        if (jsonStr == null || jsonStr.equals("") || jsonStr.equals("[]")) {
            return location;
        }
        String[] ss = jsonStr.split(",");
        // Six fields follow formatLocation's order: latitude, longitude, provider, time, speed,
        // bearing.
        if (ss.length == 6) {
            String provider = ss[2];
            location = new AMapLocation(provider);
            location.setProvider(provider);
            location.setLatitude(Double.parseDouble(ss[0]));
            location.setLongitude(Double.parseDouble(ss[1]));
            location.setTime(Long.parseLong(ss[3]));
            location.setSpeed(Float.parseFloat(ss[4]));
            location.setBearing(Float.parseFloat(ss[5]));
        } else if (ss.length == 2) {
            String provider = "gps";
            location = new AMapLocation(provider);
            location.setLatitude(Double.parseDouble(ss[0]));
            location.setLongitude(Double.parseDouble(ss[1]));
        }
        return location;
    }

    /**
     * 将AMapLocation对象以”纬度,经度,定位方式,定位时间,速度,角度”的格式转化成字符串
     */
    public static String formatLocation(AMapLocation location) {
        // Field order must match parseLocation's six-field branch, or round trips break.
        return new StringBuffer().append(location.getLatitude()).append(",")
                .append(location.getLongitude()).append(",")
                .append(location.getProvider()).append(",")
                .append(location.getTime()).append(",")
                .append(location.getSpeed()).append(",")
                .append(location.getBearing()).toString();
    }

    /**
     * 将多个格式为”纬度,经度,定位方式,定位时间,速度,角度”,用“;”分隔的经纬度字符串解析成AMapLocation的list
     */
    public static ArrayList<AMapLocation> parseLocationList(String jsonStr) {
        ArrayList<AMapLocation> list = new ArrayList<AMapLocation>();
        // Pieces that parseLocation rejects, such as empty ones or those without two or six
        // fields, are dropped rather than failing the whole list.
        String[] sslit = jsonStr.split(";");
        for (String temp : sslit) {
            AMapLocation location = parseLocation(temp);
            if (location != null) {
                list.add(location);
            }
        }
        return list;
    }

    /**
     * 将AMapLocation的list转化成多个格式为”纬度,经度,定位方式,定位时间,速度,角度”,用“;”分隔的字符串
     */
    public static String formatLocationList(List<AMapLocation> list) {
        // Null or empty gives "", which the parse methods turn back into an empty list.
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(formatLocation(list.get(i)));
            sb.append(";");
        }
        String s = sb.toString();
        // The loop adds ';' after every entry, so the last character is removed; the list is
        // non-empty here, so at least one entry precedes it.
        return s.substring(0, s.length() - 1);
    }

    /**
     * 将LatLng的list转化成多个格式为”纬度,经度” ,用“;”分隔的字符串
     */
    public static String formatLatLngList(List<LatLng> list) {
        if (list == null || list.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            sb.append(formatLatLng(list.get(i)));
            sb.append(";");
        }
        String s = sb.toString();
        // Same trailing-separator trim as formatLocationList, e.g. "39.9,116.4;40.0,116.5;"
        // becomes "39.9,116.4;40.0,116.5".
        return s.substring(0, s.length() - 1);
    }

    /**
     * 计算运动时间，传入的参数是秒数，这个方法会把时间格式化后返回，例如传入的是3661,格式化后返回的是 01:01:01，即一小时零一分钟零一秒
     */
    public static String formatDuration(long duration) {
        // Example with 3661: h = 1, h1 = 61, m = 1, s = 1, giving "01:01:01". Hours are not
        // capped, so 360000 gives "100:00:00".
        long h = duration / 3600;
        long h1 = duration % 3600;
        String s1 = "";
        // Values 0 to 9 get a leading zero; larger values are used as they are.
        if (h > 9) {
            s1 = h + "";
        } else {
            s1 = "0" + h;
        }

        long m = h1 / 60;
        String s2 = "";
        if (m > 9) {
            s2 = m + "";
        } else {
            s2 = "0" + m;
        }

        long s = h1 % 60;
        String s3 = "";
        if (s > 9) {
            s3 = s + "";
        } else {
            s3 = "0" + s;
        }
        return s1 + ":" + s2 + ":" + s3;
    }

    /**
     * 原始定位点校准
     * @param d1  原始点之间的计算距离
     * @param patameter  校准因子
     */
    public static double calibrateDistance(double d1,double patameter){
        double k1 = patameter;
        double k2 = 1.036;
        // The caller's factor is multiplied by the fixed 1.036, so d1 = 1000 with factor 1.0
        // returns 1036.0.
        return d1 * k1  * k2;
    }
}
