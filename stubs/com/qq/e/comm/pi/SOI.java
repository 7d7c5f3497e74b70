/* Stand-in for the ad SDK's splash order info (stubs/): the kinds of product a splash ad leads to. */
package com.qq.e.comm.pi;

public interface SOI {
    interface AdProductType {
        int UNKNOWN = 0;
        int APP = 1;
        int MINI_PROGRAM = 2;
    }
}
