package com.talmedex.bubuduoduo;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;
import com.talmedex.bjlib.util.ToastUtil;
import com.tencent.mmkv.MMKV;

/**
 * The app: sets up the key-value store, toasts and the utility library, and names the channel.
 */
public class TSApplication extends Application {

    private static TSApplication instance;

    public static TSApplication getInstance() {
        return instance;
    }

    /**
     * The CHANNEL meta-data of the manifest, or null when it is missing.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        ToastUtil.init(this);
        Utils.init(this);
    }
}
