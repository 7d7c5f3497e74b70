/*
 * Cleans a recorded GPS track in three stages that processPath runs in order. First it drops
 * points that jut out maxDistance metres or more from the line through their neighbours. Then it
 * pulls each coordinate toward its predecessor with a scalar Kalman-style update. Last, it drops
 * points lying within minDistance metres of that line. The smoothing state (gains, pLng/pLat and
 * the latest estimates) lives in instance fields shared by every call, and smoothPathWithPasses
 * resets part of it at the start of each path. Every method that walks a list holds the instance
 * lock while it runs.
 */
package com.talmedex.bubuduoduo.sport_motion;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * 轨迹点平滑/过滤算法
 *
 * 包含两种处理策略：
 * 1. 卡尔曼滤波平滑 - 减少GPS噪声，使轨迹曲线更圆滑
 * 2. 距离过滤 - 移除距离过近或过远的不合理点，去除GPS漂移错误
 */
public class PathSmoother {
    /**
     * Number of smoothing passes per point; smoothPointIterations clamps it to 1..5 when used, so
     * the setter accepts any value.
     */
    private int smoothPasses = 3;
    /**
     * Threshold in metres for filterByMinDistance: a middle point no farther than this from the
     * line between the last kept point and the next raw point is dropped.
     */
    private float minDistance = 1.0F;
    /**
     * Threshold in metres for filterByMaxDistance: a middle point this far or farther from that
     * line is dropped as a jump.
     */
    private float maxDistance = 10.0F;
    private double lastLng;
    private double lastLat;
    private double curLng;
    private double curLat;
    private double estLng;
    private double estLat;
    private double predictLng;
    private double predictLat;
    private double pLng;
    private double pLat;
    private double Q_lng;
    private double Q_lat;
    private double Kg_lng;
    private double Kg_lat;
    private double kNoise = 0.0D;
    private double pNoise = 0.0D;

    public int getSmoothPasses() {
        return this.smoothPasses;
    }

    public float getMinDistance() {
        return this.minDistance;
    }

    public List<LatLng> removeClosePoints(List<LatLng> path) {
        return this.filterByMinDistance(path, this.minDistance);
    }

    public List<LatLng> removeFarPoints(List<LatLng> path) {
        return this.filterByMaxDistance(path, this.maxDistance);
    }

    private void initFilterParams() {
        // These must be non-zero, because smoothPointIterations treats a zero value as a sign that
        // this method has not run yet.
        this.Q_lng = 1.0E-3D;
        this.Q_lat = 1.0E-3D;
        // Starting values for the per-axis terms that kalmanUpdate replaces on every call;
        // resetting them here gives each path the same starting filter state.
        this.pLng = 0.0005698402909980532D;
        this.pLat = 0.0005698402909980532D;
    }

    public void setSmoothPasses(int passes) {
        this.smoothPasses = passes;
    }

    public void setMinDistance(float distance) {
        this.minDistance = distance;
    }

    public void setMaxDistance(float distance) {
        this.maxDistance = distance;
    }

    /**
     * Far points go first, so a jump is gone before smoothing pulls later points toward it. Close
     * points go last, on the shifted output. A path of two or fewer points comes back empty,
     * because the smoothing stage returns an empty list for it.
     */
    public List<LatLng> processPath(List<LatLng> path) {
        synchronized(this) {
            path = this.removeFarPoints(path);
            path = this.smoothPathWithPasses(path, this.smoothPasses);
            path = this.filterByMinDistance(path, this.minDistance);
            return path;
        }
    }

    public List<LatLng> smoothPath(List<LatLng> path) {
        return this.smoothPathWithPasses(path, this.smoothPasses);
    }

    /**
     * Uses whatever filter state earlier calls left behind; unlike smoothPath it does not reset
     * that state first. Returns null if either argument is null.
     */
    public LatLng smoothPoint(LatLng prevPoint, LatLng curPoint) {
        return this.smoothPointIterations(prevPoint, curPoint, this.smoothPasses);
    }

    private List<LatLng> smoothPathWithPasses(List<LatLng> path, int passes) {
        synchronized(this) {
            List<LatLng> result = new ArrayList<>();
            // Null or up to two points yields a new empty list, not the input.
            if (path == null || path.size() <= 2) {
                return result;
            } else {
                // Resets the carried terms so an earlier path does not bias this one.
                this.initFilterParams();
                LatLng prevPoint = path.get(0);
                result.add(prevPoint);

                for(int i = 1; i < path.size(); ++i) {
                    // Each point is smoothed against the previous smoothed output, not the raw
                    // previous point, so corrections carry along the path; the first point is kept
                    // unchanged.
                    LatLng smoothed = this.smoothPointIterations(prevPoint, path.get(i), passes);
                    // Null only when the raw point is null; such points are skipped and the
                    // reference point stays the same.
                    if (smoothed != null) {
                        result.add(smoothed);
                        prevPoint = smoothed;
                    }
                }

                return result;
            }
        }
    }

    private List<LatLng> filterByMinDistance(List<LatLng> path, float distance) {
        synchronized(this) {
            // Null stays null, and a path of two points or fewer comes back as the same list
            // object, unfiltered.
            if (path == null) {
                return null;
            } else if (path.size() <= 2) {
                return path;
            } else {
                ArrayList<LatLng> result = new ArrayList<>();

                for(int i = 0; i < path.size(); ++i) {
                    LatLng preLatLng = lastPoint(result);
                    LatLng point = path.get(i);
                    // The first and last points are always kept, so path.get(i + 1) below stays in
                    // range. For three points on a straight line the middle point's distance is 0,
                    // so it is dropped whenever distance is zero or more.
                    if (preLatLng == null || i == path.size() - 1) {
                        result.add(point);
                    } else if (pointToSegmentDistance(point, preLatLng, path.get(i + 1)) > distance) {
                        result.add(point);
                    }
                }

                return result;
            }
        }
    }

    private LatLng smoothPointIterations(LatLng prevPoint, LatLng curPoint, int passes) {
        // Zero terms mean initFilterParams has never run, as on a first smoothPoint call.
        if (this.Q_lng == 0.0D || this.Q_lat == 0.0D) {
            this.initFilterParams();
        }

        LatLng result = null;
        if (prevPoint != null && curPoint != null) {
            // For example 0 becomes 1 and 8 becomes 5.
            if (passes < 1) {
                passes = 1;
            } else if (passes > 5) {
                passes = 5;
            }

            // 每一轮以上一轮的结果作为新的观测值
            for(int i = 0; i < passes; ++i) {
                // prevPoint stays fixed while curPoint becomes the last output, so each pass moves
                // the point again toward prevPoint by that pass's gain; more passes give a result
                // closer to prevPoint.
                curPoint = this.kalmanUpdate(prevPoint.longitude, curPoint.longitude, prevPoint.latitude, curPoint.latitude);
                result = curPoint;
            }
        }

        return result;
    }

    private LatLng kalmanUpdate(double prevLng, double measuredLng, double prevLat, double measuredLat) {
        this.lastLng = prevLng;
        this.curLng = measuredLng;
        // The longitude and latitude halves are identical and independent. For example, if pLng
        // equals Q_lng, predictLng is √2·Q_lng and the gain is √(2/3) ≈ 0.82. The estimate then
        // lands 82% of the way from prevLng to measuredLng, and pLng shrinks to about 0.61·Q_lng
        // for the next call.
        this.predictLng = Math.sqrt(this.Q_lng * this.Q_lng + this.pLng * this.pLng) + this.pNoise;
        this.Kg_lng = Math.sqrt(this.predictLng * this.predictLng / (this.predictLng * this.predictLng + this.Q_lng * this.Q_lng)) + this.kNoise;
        this.estLng = (this.curLng - this.lastLng) * this.Kg_lng + this.lastLng;
        this.pLng = Math.sqrt((1.0D - this.Kg_lng) * this.predictLng * this.predictLng);
        this.lastLat = prevLat;
        this.curLat = measuredLat;
        this.predictLat = Math.sqrt(this.Q_lat * this.Q_lat + this.pLat * this.pLat) + this.pNoise;
        this.Kg_lat = Math.sqrt(this.predictLat * this.predictLat / (this.predictLat * this.predictLat + this.Q_lat * this.Q_lat)) + this.kNoise;
        this.estLat = (this.curLat - this.lastLat) * this.Kg_lat + this.lastLat;
        this.pLat = Math.sqrt((1.0D - this.Kg_lat) * this.predictLat * this.predictLat);
        return new LatLng(this.estLat, this.estLng);
    }

    private static LatLng lastPoint(List<LatLng> points) {
        return points != null && points.size() != 0 ? points.get(points.size() - 1) : null;
    }

    /**
     * 点到线段 start-end 的距离（米）
     */
    private static double pointToSegmentDistance(LatLng point, LatLng start, LatLng end) {
        double pointLng = point.longitude;
        double startLng = start.longitude;
        double pointLat = point.latitude;
        double startLat = start.latitude;
        double endLng = end.longitude;
        double dLng = endLng - startLng;
        double endLat = end.latitude;
        double dLat = endLat - startLat;
        // Projection of the point onto the segment in raw degrees, as a fraction of its length:
        // start (0,0), end (0,2) and point (1,1) give ratio 0.5 and foot (0,1). When start equals
        // end the denominator is zero, and the equality test below routes that case to the start
        // point.
        double ratio = ((pointLng - startLng) * dLng + (pointLat - startLat) * dLat) / (dLng * dLng + dLat * dLat);
        double footLng;
        double footLat;
        // Before the start, or on a zero-length segment, the foot is the start; past the end it is
        // the end; otherwise it is the projected point.
        if (!(ratio < 0.0D) && (startLng != endLng || startLat != endLat)) {
            if (ratio > 1.0D) {
                footLng = end.longitude;
                footLat = end.latitude;
            } else {
                footLng = start.longitude + dLng * ratio;
                footLat = ratio * dLat + start.latitude;
            }
        } else {
            footLng = start.longitude;
            footLat = start.latitude;
        }

        // Only this last step measures in metres, between the point and the foot found in degrees.
        return (double)AMapUtils.calculateLineDistance(point, new LatLng(footLat, footLng));
    }


    private List<LatLng> filterByMaxDistance(List<LatLng> path, float distance) {
        synchronized(this) {
            if (path == null) {
                return null;
            } else if (path.size() <= 2) {
                return path;
            } else {
                ArrayList<LatLng> result = new ArrayList<>();

                for(int i = 0; i < path.size(); ++i) {
                    LatLng preLatLng = lastPoint(result);
                    LatLng point = path.get(i);
                    // Same walk as filterByMinDistance with the test reversed: a middle point is
                    // kept only while it is closer than distance to the neighbour line, so an
                    // isolated spike is dropped.
                    if (preLatLng == null || i == path.size() - 1) {
                        result.add(point);
                    } else if (pointToSegmentDistance(point, preLatLng, path.get(i + 1)) < distance) {
                        result.add(point);
                    }
                }

                return result;
            }
        }
    }
}
