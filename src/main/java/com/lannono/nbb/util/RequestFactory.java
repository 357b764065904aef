/*
 * Sends POST requests through one shared AsyncHttpClient, built once in a static block with a
 * 20-second timeout. Each post method first checks connectivity through GlobalVar. When offline,
 * it shows a toast and returns without calling the handler at all. Request URLs are the given path
 * appended to Server, and getSslContext builds an SSLContext with the platform's default managers.
 */
package com.lannono.nbb.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;

public class RequestFactory {
    public static String host = "https://api.example";
    /**
     * Built from host at class load, so a later change to host does not change Server.
     */
    public static String Server = host +  "/app";// 发送http的client
    public static AsyncHttpClient client;

    static {
        client = new AsyncHttpClient();// 获取webservice连接
        // The timeout is in milliseconds and applies to every request, since all callers share
        // this client.
        client.setTimeout(20000);
    }
    /**
     * post 请求（处理json ）
     * @param urlString
     * @param para
     * @param asyResHand
     */
    public static void post(String urlString, RequestParams para, JsonHttpResponseHandler asyResHand) {

        // This call also refreshes GlobalVar.isNetworkConnected; the handler gets no failure
        // callback when the method returns early here.
        if (!GlobalVar.isNetworkConnected(GlobalVar.appContext)) {
            ToastUtil.toast("当前无网络，请检查");
            return;
        }
        LogX.print("===发送请求2222222===" + urlString);
        client.post(Server + urlString, para, asyResHand);

    }
    /**
     * post 请求（处理json ）
     * @param urlString
     * @param asyResHand
     */
    public static void post(String urlString, JsonHttpResponseHandler asyResHand) {

        if (!GlobalVar.isNetworkConnected(GlobalVar.appContext)) {
            ToastUtil.toast("当前无网络，请检查");
            return;
        }
        LogX.print("===发送请求2222222===" + urlString);
        client.post(Server + urlString,  asyResHand);

    }

    /**
     * post 请求
     */
    public static void post(String urlString, RequestParams para, AsyncHttpResponseHandler asyResHand) {

        if (!GlobalVar.isNetworkConnected(GlobalVar.appContext)) {
            ToastUtil.toast("当前无网络，请检查");
            return;
        }
        LogX.print("===发送请求1===" + urlString);
        client.post(Server + urlString, para, asyResHand);

    }


    /**
     * https post 请求
     */
    public static void postUseCer(String urlString, RequestParams para, JsonHttpResponseHandler asyResHand) {

        if (!GlobalVar.isNetworkConnected(GlobalVar.appContext)) {
            ToastUtil.toast("当前无网络，请检查");
            return;
        }
        LogX.print("===发送请求1===" + urlString);
        client.post(Server + urlString, para, asyResHand);
    }

    /**
     * 获取使用系统默认证书校验的SSLContext
     */
    public static SSLContext getSslContext() {
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        try {
            // Null key and trust managers make init fall back to the platform defaults.
            sslContext.init(null, null, new SecureRandom());
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }
}
