/* Stand-in for Bugly's upgrade check (stubs/): there is no upgrade server, so it tells the user no newer version exists. */
package com.tencent.bugly.beta;

import com.talmedex.bjlib.util.ToastUtil;

public class Beta {

    public static void checkUpgrade() {
        ToastUtil.show("当前已是最新版本");
    }
}
