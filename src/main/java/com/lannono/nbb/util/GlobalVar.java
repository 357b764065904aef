/*
 * Keeps process-wide static state shared by the other utilities: the application context, tracked
 * activities and the current one, version info, broadcast and alarm names, and voice file names.
 * isNetworkConnected(Context) both returns connectivity and caches it in the same-named field.
 * finishAll closes tracked activities except the current one. Two digit checks use the same
 * pattern, and one also demands a length of 13 or 16.
 */
package com.lannono.nbb.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GlobalVar {
    public static boolean isNetworkConnected = true;
    public static boolean hasNewVersion = false;
    /**
     * 是否为调试环境
     */
    public static final boolean isDEBUG = false;

    public static List<Activity> activityList = new ArrayList<>();
    public static Activity currentActivity;
    public static String versionName;
    public static String versionUrl;
    /**
     * PreferencesUtil, RequestFactory and PublicUtil read this without a null check, so it must be
     * assigned before any of them runs.
     */
    public static Context appContext;

    public static int FORMAT_ORDRE = 1001;
    public static int FORMAT_FORM = 1002;
    public static int FORMAT_TEXT = 1003;
    public static int FORMAT_VOCAL = 1004;

    //语音识别
    public static String BROADCAST_TAG = "audio";
    //识别假设
    public static String BROADCAST_HYPOTHESES = "hypotheses";
    //场景语义
    public static String BROADCAST_SCENE = "scene";
    //操作
    public static String BROADCAST_ACTION = "action";
    //表单
    public static String BROADCAST_TYPE_FORM = "form";
    //指令
    public static String BROADCAST_TYPE_ORDER = "order";
    //内容
    public static String BROADCAST_TYPE_CONTENT = "content";
    //数据更新
    public static String BROADCAST_ACTION_UPDATE = "update";
    //数据发送
    public static String BROADCAST_ACTION_SEND = "send";
    //添加
    public static String BROADCAST_ACTION_ADD = "add";
    //取消
    public static String BROADCAST_ACTION_STOP = "stop";
    //服务刷新
    public static String BROADCAST_ACTION_REFRESH = "refresh";
    //服务删除
    public static String BROADCAST_ACTION_DELETE = "delete";
    //提醒闹钟
    public static String ALARM_TAG = "alarm";
    public static String ALARM_ACTION = "alarm_action";
    //是否刷新首页
    public static boolean refreshMain = true;
    //语音文件
    public static String pcmVoice = "audio.pcm";
    //语音文件
    public static String vocal = "vocal.pcm";
    //语音文件
    public static String mediaclVoice = "medical.pcm";
    //语音文件
    public static String educationVoice = "education.pcm";
    public static Set<String> Tags = new HashSet<>();

    public static void finishAll() {
        for (Activity activity : activityList) {
            // The reference comparison skips the activity currently shown, so a caller such as
            // exitApp can still start the next screen from it.
            if (currentActivity != activity) {
                activity.finish();
            }
        }
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo nwi = connMgr.getActiveNetworkInfo();
        // Having no active network at all counts as disconnected.
        if (nwi == null) {
            isNetworkConnected = false;
            return isNetworkConnected;
        } else {
            // The cached field is overwritten on every call, so it holds the result of the latest
            // check.
            isNetworkConnected = nwi.isConnected();
            return isNetworkConnected;
        }
    }

    /**
     * 利用java原生的类实现判断是否为数字类型
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        LogX.print("长度==" + str.length());

        // Only lengths 13 and 16 pass; a null str throws NullPointerException at the length call.
        if (str.length() != 13 && str.length() != 16)
            return false;
        // The first five characters are not checked; a 13-character input leaves 8 characters, and
        // all of them must be digits.
        str = str.substring(5);
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            LogX.print("长度");
            return false;
        }
        return true;
    }

    /**
     * 利用Java原生的类实现判断一个字符串是否是数字
     *
     * @param str 字符串
     * @return true or false
     */
    public static boolean isNumer(String str) {
        // The * quantifier also matches an empty string, so "" returns true while "12a" returns
        // false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }
}
