/*
 * Replays a stored path at a fixed pace. run() executes on whatever thread the caller chooses and
 * posts one point every interval milliseconds to a handler on the main looper, which calls the
 * listener there. cancel() sets a volatile flag that run() checks before each point. A finish
 * callback follows only when the whole path was sent without cancellation.
 */
package com.talmedex.bubuduoduo.sport_motion;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.model.LatLng;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 路径回放器 — 将保存的路径点按时间间隔逐点推送，模拟实时轨迹回放效果。
 *
 * 使用独立线程控制时间间隔，通过 Handler 将坐标点发送到 UI 线程。
 * 支持取消回放。
 */
public class RouteReplayer implements Runnable{

    private static final int MSG_POINT = 1;
    private static final int MSG_FINISH = 2;

    /** 待回放的经纬度点列表 */
    private List<LatLng> path;

    private ReplayListener listener;

    private ReplayHandler handler;

    /** 每个点之间的时间间隔（毫秒） */
    private int interval;

    /** 是否已取消回放 */
    private volatile boolean canceled = false;

    public RouteReplayer(List<LatLng> path, int interval, ReplayListener listener){
        this.path = path;
        this.interval = interval;
        this.listener = listener;
        // Built in the constructor and tied to the main looper, so callbacks reach the main thread
        // whichever thread creates the replayer.
        handler = new ReplayHandler(this);
    }


    /**
     * 执行回放逻辑：按间隔逐点发送至主线程
     *
     * 每发送一个点后将自身休眠 interval 毫秒，
     * 实现回放节奏可控。回放结束后发送 MSG_FINISH 消息。
     */
    @Override
    public void run() {
            if(path != null){
                // run() sleeps after every point, so it blocks its thread for about size ×
                // interval: 100 points at 50 ms take about 5 s. On the main thread this would also
                // hold back the posted points until it returns.
                for(int i=0; i<path.size(); i++){
                    if(canceled){
                        break;
                    }
                    LatLng latLng = path.get(i);
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_POINT;
                    msg.obj = latLng;
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(interval);
                    } catch (InterruptedException e) {
                        // An interrupt only cuts short the current wait; the loop carries on.
                        e.printStackTrace();
                    }
                }
                // Points already queued before cancel() are still delivered; only the finish
                // message is suppressed.
                if(!canceled){
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_FINISH;
                    handler.sendMessage(msg);
                }
            }
    }

    /** 取消正在进行的回放 */
    public void cancel(){
        canceled = true;
    }

    /**
     * 回放事件监听接口
     *
     * - onPoint: 每回放一个点时回调
     * - onFinished: 回放全部结束时回调
     */
    public interface ReplayListener{
        void onPoint(LatLng latLng);
        void onFinished();
    }

    /**
     * 弱引用的回放 Handler
     *
     * 以弱引用持有回放器，消息处理在主线程执行，可安全更新 UI。
     */
    static class ReplayHandler extends Handler {

        WeakReference<RouteReplayer> replayerReference;

        public ReplayHandler(RouteReplayer replayer){
            super(Looper.getMainLooper());
            this.replayerReference = new WeakReference<>(replayer);

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // If the replayer has been garbage-collected, pending messages are dropped without a
            // callback.
            RouteReplayer replayer = replayerReference.get();
            if (replayer == null) {
                return;
            }
            switch (msg.what){
                case MSG_POINT:
                    LatLng latLng = (LatLng)msg.obj;
                    if(replayer.listener != null){
                        replayer.listener.onPoint(latLng);
                    }
                    break;
                case MSG_FINISH:
                    if(replayer.listener != null){
                        replayer.listener.onFinished();
                    }
                    break;
            }
        }
    }
}
