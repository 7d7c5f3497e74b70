/* Stand-in for the ad SDK's bound ad data (stubs/): the getters MyFragment reads; nothing implements it, as no ad is ever loaded. */
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getAdPatternType();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
