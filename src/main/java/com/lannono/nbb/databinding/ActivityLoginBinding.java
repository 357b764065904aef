/*
 * Holds typed references to the views of activity_login, so a login screen reaches them without
 * its own lookups. inflate builds the layout and passes its root to bind, which finds each view by
 * id once and hands all of them to the private constructor. The fields are final, so they point at
 * the same views for the binding's whole life.
 */
package com.lannono.nbb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannono.nbb.R;

public final class ActivityLoginBinding {
    /**
     * The layout's root view, returned by getRoot so the screen can pass it to setContentView.
     */
    private final LinearLayout rootView;
    public final CheckBox loginCheck;
    public final TextView loginLogin;
    public final EditText loginMobile;
    public final Button loginSubmit;
    public final TextView loginYhxyTv;
    public final TextView loginYsxyTv;
    public final EditText loginYzm;
    public final TextView loginYzmGet;

    private ActivityLoginBinding(LinearLayout rootView, CheckBox loginCheck, TextView loginLogin,
            EditText loginMobile, Button loginSubmit, TextView loginYhxyTv, TextView loginYsxyTv,
            EditText loginYzm, TextView loginYzmGet) {
        this.rootView = rootView;
        this.loginCheck = loginCheck;
        this.loginLogin = loginLogin;
        this.loginMobile = loginMobile;
        this.loginSubmit = loginSubmit;
        this.loginYhxyTv = loginYhxyTv;
        this.loginYsxyTv = loginYsxyTv;
        this.loginYzm = loginYzm;
        this.loginYzmGet = loginYzmGet;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false. Nothing is on screen until the caller hands
     * getRoot() to setContentView.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_login, null, false));
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException. An id missing from
     * the layout leaves its field null, because findViewById returns null.
     */
    public static ActivityLoginBinding bind(View rootView) {
        return new ActivityLoginBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.login_check), rootView.findViewById(R.id.login_login),
                rootView.findViewById(R.id.login_mobile), rootView.findViewById(R.id.login_submit),
                rootView.findViewById(R.id.login_yhxyTv), rootView.findViewById(R.id.login_ysxyTv),
                rootView.findViewById(R.id.login_yzm), rootView.findViewById(R.id.login_yzm_get));
    }
}
