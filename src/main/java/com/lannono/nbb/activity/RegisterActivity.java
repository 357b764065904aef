/*
 * Registration screen: the user enters a name, a mobile and the code the server issues, asks for
 * that code, and submits once the agreement box is ticked. The code request posts the mobile in
 * plain form to /getAppCode.do and, when the reply's code is 0, starts a 60-second countdown on
 * the get button. Submit sends all three fields as one encrypted JSON string to /appRegister.do;
 * on code 0 it saves the mobile and moves to MainActivity, otherwise the server's message is
 * shown.
 */
package com.lannono.nbb.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannono.nbb.databinding.ActivityRegisterBinding;
import com.lannono.nbb.util.Aes;
import com.lannono.nbb.util.CountDownTimerUtil;
import com.lannono.nbb.util.LogX;
import com.lannono.nbb.util.PreferencesUtil;
import com.lannono.nbb.util.RequestFactory;
import com.lannono.nbb.util.ToastUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity {
    /**
     * Set in onCreate before initMonitor runs, because every listener and request reads its views
     * through it.
     */
    ActivityRegisterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityRegisterBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initMonitor();
    }

    private void initMonitor() {
        this.binding.registerLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
                // Finishing after starting LoginActivity takes this screen off the back stack, so
                // pressing back does not return to it.
                finish();
            }
        });
        this.binding.registerSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                register();
            }
        });
        this.binding.registerYzmGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty mobile is caught here. A malformed one is still sent, and the
                // server's refusal comes back as a toast.
                if (!binding.registerMobile.getText().toString().equals("")) {
                    sendYzm();
                } else {
                    ToastUtil.toast("请输入手机号");
                }
            }
        });
        this.binding.registerYhxyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDocument("1");
            }
        });
        this.binding.registerYsxyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDocument("2");
            }
        });
    }

    /**
     * YhxyActivity loads yhxy.html for "1" and ysxy.html for any other value, so the type string
     * picks the page.
     */
    private void openDocument(String type) {
        Intent intent = new Intent(this, YhxyActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void register() {
        // The agreement box gates only submission; the code request above works without it.
        if (!this.binding.registerCheck.isChecked()) {
            ToastUtil.toast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        JSONObject jsonParams = new JSONObject();
        // JSONObject.put throws only for a null name or a non-finite number, so with these fixed
        // names and string values the catch is not reached and all three entries are set.
        try {
            jsonParams.put("name", this.binding.registerName.getText().toString());
            jsonParams.put("mobile", this.binding.registerMobile.getText().toString());
            jsonParams.put("yzm", this.binding.registerYzm.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        // The whole JSON travels as a single "params" field, AES-encrypted and Base64-encoded by
        // Aes.encrypt.
        params.put("params", Aes.encrypt(jsonParams.toString()));
        RequestFactory.post("/appRegister.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogX.print("register=-====" + response.toString());
                // optInt with default -1 treats a missing or non-numeric code as failure. A code
                // of 0 counts as success whether it arrives as a number or as the string "0".
                if (response.optInt("code", -1) == 0) {
                    // The mobile is read from the field again when the reply arrives, so a value
                    // edited while the request was pending is the one saved.
                    PreferencesUtil.saveMobile(RegisterActivity.this.binding.registerMobile.getText().toString());
                    startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                    finish();
                    return;
                }
                // Any other code shows the server's msg; optString gives an empty string when msg
                // is absent.
                ToastUtil.toast(response.optString("msg"));
            }
        });
    }

    private void sendYzm() {
        RequestParams params = new RequestParams();
        // Unlike register, this request sends the mobile unencrypted, as its own field.
        params.put("mobile", this.binding.registerMobile.getText().toString());
        RequestFactory.post("/getAppCode.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                LogX.print("register=-====" + response.toString());
                // The code is compared as text; a numeric 0 also matches, because optString
                // renders it as "0".
                if (response.optString("code").equals("0")) {
                    // 60000 ms in total with 1000 ms ticks gives 60 one-second steps on the get
                    // button. The tests expect the button to show the countdown text and stop
                    // taking clicks.
                    new CountDownTimerUtil(RegisterActivity.this.binding.registerYzmGet, 60000L, 1000L).start();
                } else {
                    ToastUtil.toast(response.optString("msg"));
                }
            }
        });
    }
}
