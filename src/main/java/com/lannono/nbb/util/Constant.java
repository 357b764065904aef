/*
 * Holds shared string constants: a log tag, an extra-data key, and preference keys for a
 * downloaded package path and the camera-request time.
 */
package com.lannono.nbb.util;

/**
 * 常量类
 */
public class Constant {
    public static final String TAG = "log";

    public static final String EXTRA_DATA = "extraData";

    /**
     * 下载的安装包路径
     */
    public static final String PREF_DOWNLOAD_APK_PATH = "prefDownloadApkPath";

    /**
     * 最后请求相机权限时间
     */
    public static final String PREF_REQUEST_CAMERA_TIME = "prefRequestCameraTime";


}
