/* Stand-in for the utilcode library's entry (stubs/): keeps the Application the other utils use. */
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
