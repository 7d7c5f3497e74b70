/* Stand-in for the ad SDK's ad pattern codes (stubs/): the one MyFragment compares with. */
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
