/*
 * Login screen that asks for a phone number and an SMS code. On launch it wires the buttons and
 * shows a consent dialog while the stored login state is "0". Requesting a code posts the number
 * and, on success, starts a countdown on the button. Logging in needs the agreement checkbox,
 * sends the AES-encrypted number and code, and on success saves the mobile and opens MainActivity.
 */
package com.lannono.nbb.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.lannono.nbb.databinding.ActivityLoginBinding;
import com.lannono.nbb.util.Aes;
import com.lannono.nbb.util.CommonDialog;
import com.lannono.nbb.util.CountDownTimerUtil;
import com.lannono.nbb.util.LogX;
import com.lannono.nbb.util.PreferencesUtil;
import com.lannono.nbb.util.RequestFactory;
import com.lannono.nbb.util.ToastUtil;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    ActivityLoginBinding binding;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1025, the code requestPermission uses, is handled. A denied or empty
        // result shows the same settings hint whether or not a rationale should be shown.
        if (requestCode == 1025) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(permissions[0])) {
                    ToastUtil.toast("请前往设置页面手动开启权限");
                } else {
                    ToastUtil.toast("请前往设置页面手动开启权限");
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initMonitor();
        LogX.print("login=-====" + PreferencesUtil.getLoginSatate());
        if (PreferencesUtil.getLoginSatate().equals("0")) {
            showYsxyDialog();
        }
    }

    private void showYsxyDialog() {
        final CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle("温馨提示");
        dialog.setPositive("同意");
        dialog.setNegtive("不同意");
        dialog.setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
            @Override
            public void onPositiveClick() {
                // Agreeing records consent through PreferencesUtil. Declining closes both the
                // dialog and this activity, so the login form cannot be reached without agreeing.
                PreferencesUtil.saveLoginSatate();
                dialog.dismiss();
            }

            @Override
            public void onNegtiveClick() {
                dialog.dismiss();
                LoginActivity.this.finish();
            }

            @Override
            public void onMessageClick() {
                Intent intent = new Intent(LoginActivity.this, YhxyActivity.class);
                intent.putExtra("type", "2");
                LoginActivity.this.startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Needs the binding that onCreate inflates just before this call.
     */
    private void initMonitor() {
        this.binding.loginLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onRegisterClick(view);
            }
        });
        this.binding.loginSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onSubmitClick(view);
            }
        });
        this.binding.loginYzmGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onGetCodeClick(view);
            }
        });
        this.binding.loginYhxyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onUserAgreementClick(view);
            }
        });
        this.binding.loginYsxyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.this.onPrivacyPolicyClick(view);
            }
        });
    }

    private void onRegisterClick(View v) {
        startActivity(new Intent(this, RegisterActivity.class));
        // Finishing here means Back from registration does not return to this screen.
        finish();
    }

    private void onSubmitClick(View v) {
        login();
    }

    private void onGetCodeClick(View v) {
        // Only an empty field is rejected; any other text is sent as typed.
        if (!this.binding.loginMobile.getText().toString().equals("")) {
            sendYzm();
        } else {
            ToastUtil.toast("请输入手机号");
        }
    }

    private void onUserAgreementClick(View v) {
        Intent intent = new Intent(this, YhxyActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    private void onPrivacyPolicyClick(View v) {
        Intent intent = new Intent(this, YhxyActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }

    private void login() {
        // When the box is unchecked, a toast asks the user to accept both agreements and nothing
        // is sent.
        if (!this.binding.loginCheck.isChecked()) {
            ToastUtil.toast("请阅读并同意《用户协议》和《隐私政策》");
            return;
        }
        JSONObject jsonParams = new JSONObject();
        try {
            jsonParams.put("mobile", this.binding.loginMobile.getText().toString());
            jsonParams.put("yzm", this.binding.loginYzm.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestParams params = new RequestParams();
        // Mobile and code travel as one JSON string, encrypted, in the single form field "params".
        params.put("params", Aes.encrypt(jsonParams.toString()));
        RequestFactory.post("/appLogin.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    LogX.print("login=-====" + response.toString());
                    // getInt throws if "code" is missing or not numeric, and that exception is
                    // only printed, so the user sees nothing. Any code other than 0 shows the
                    // server's "msg".
                    if (response.getInt("code") == 0) {
                        PreferencesUtil.saveMobile(LoginActivity.this.binding.loginMobile.getText().toString());
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        LoginActivity.this.startActivity(intent);
                        LoginActivity.this.finish();
                        return;
                    }
                    ToastUtil.toast(response.optString("msg"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendYzm() {
        RequestParams params = new RequestParams();
        // Unlike login, the number goes as a plain form field. Because code is read with
        // optString, a numeric 0 and a string "0" both pass.
        params.put("mobile", this.binding.loginMobile.getText().toString());
        RequestFactory.post("/getAppCode.do", params, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                LogX.print("login=-====" + response.toString());
                if (response.optString("code").equals("0")) {
                    // Runs for 60000 ms with a 1000 ms interval on the get-code button.
                    new CountDownTimerUtil(LoginActivity.this.binding.loginYzmGet, 60000L, 1000L).start();
                } else {
                    ToastUtil.toast(response.optString("msg"));
                }
            }
        });
    }

    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String[] permission) {
        ActivityCompat.requestPermissions(this, permission, 1025);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
