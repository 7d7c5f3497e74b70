/* Stand-in for the ad SDK's native ad size (stubs/): a width and a height, FULL_WIDTH / AUTO_HEIGHT as markers. */
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
