package com.talmedex.bubuduoduo.permission;

import android.Manifest;

/**
 * 权限申请常量定义
 */
public interface PermissionConstants {

    /** 默认许可代码 */
    int REQUEST_CODE = 400;
    /** 从设置界面返回的许可代码 */
    int SETTING_REQUEST_CODE = 401;

    /** 基础权限组权限 */
    String[] PHONE_STORAGE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    /** 联系人和位置权限 */
    String[] CONTACTS_LOCATION_PERMISSIONS = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_FINE_LOCATION};

    /** 相机, 麦记录音频和读sd卡权限 */
    String[] CAMERA_AUDIO_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** 拍照和储存权限 */
    String[] CAMERA_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** 获取手机状态权限 */
    String[] PHONE_STATE_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    /** 相机，麦克记录音频和读写sd卡权限 */
    String[] CAMERA_AUDIO_WRITE_STORAGE_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** 存储空间权限 */
    String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** 麦克风，存储权限，常亮权限 */
    String[] AUDIO_STORAGE_WAKELOCK_PERMISSIONS = {Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    /** 短信权限 */
    String[] SMS_PERMISSIONS = {Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS};

    /** 联系人权限 */
    String[] CONTACTS_READ_WRITE_PERMISSIONS = {Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS};

    /** 位置权限 */
    String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };
}
