package com.talmedex.bubuduoduo.permission;

/**
 * 接受权限申请请求的回调
 */
public abstract class PermissionListener {

    /**
     * 权限全部获得的回调
     **/
    public abstract void onGranted();

    /**
     * 申请权限时没全部允许时的回调
     *
     * @param isPermanentDenied 是否有权限被永久拒绝(勾选，并拒绝)
     * @return 是否处理权限拒绝 (true，处理，后续不做操作; false，未处理，后续会弹出 Toast)
     */
    public boolean onDenied(boolean isPermanentDenied) {
        // By default the denial is reported as unhandled, so PermissionRequest shows its toast.
        return false;
    }
}
