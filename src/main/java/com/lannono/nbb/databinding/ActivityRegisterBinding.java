/*
 * Gives RegisterActivity typed access to the nine views of activity_register. inflate loads the
 * layout unattached, and bind resolves each view by id once and passes them to the private
 * constructor, so the final fields never change afterwards. Compared with the login binding, it
 * also carries a name field.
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

public final class ActivityRegisterBinding {
    /**
     * Root of the inflated layout, handed out by getRoot for setContentView.
     */
    private final LinearLayout rootView;
    public final CheckBox registerCheck;
    public final TextView registerLogin;
    public final EditText registerMobile;
    /**
     * Holds the user's name, which RegisterActivity sends as the JSON "name" entry.
     */
    public final EditText registerName;
    public final Button registerSubmit;
    public final TextView registerYhxyTv;
    public final TextView registerYsxyTv;
    public final EditText registerYzm;
    /**
     * A plain TextView used as the code-request button; RegisterActivity passes it to
     * CountDownTimerUtil.
     */
    public final TextView registerYzmGet;

    private ActivityRegisterBinding(LinearLayout rootView, CheckBox registerCheck,
            TextView registerLogin, EditText registerMobile, EditText registerName,
            Button registerSubmit, TextView registerYhxyTv, TextView registerYsxyTv,
            EditText registerYzm, TextView registerYzmGet) {
        this.rootView = rootView;
        this.registerCheck = registerCheck;
        this.registerLogin = registerLogin;
        this.registerMobile = registerMobile;
        this.registerName = registerName;
        this.registerSubmit = registerSubmit;
        this.registerYhxyTv = registerYhxyTv;
        this.registerYsxyTv = registerYsxyTv;
        this.registerYzm = registerYzm;
        this.registerYzmGet = registerYzmGet;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attachToRoot false, leaving the caller to put the root on
     * screen.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_register, null, false));
    }

    /**
     * Arguments must follow the constructor's parameter order. findViewById's generic return takes
     * each parameter's type, so views of the same type, such as the three EditTexts, are matched
     * by position alone. A non-LinearLayout root throws ClassCastException, and a missing id
     * leaves that field null.
     */
    public static ActivityRegisterBinding bind(View rootView) {
        return new ActivityRegisterBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.register_check),
                rootView.findViewById(R.id.register_login),
                rootView.findViewById(R.id.register_mobile),
                rootView.findViewById(R.id.register_name),
                rootView.findViewById(R.id.register_submit),
                rootView.findViewById(R.id.register_yhxyTv),
                rootView.findViewById(R.id.register_ysxyTv),
                rootView.findViewById(R.id.register_yzm),
                rootView.findViewById(R.id.register_yzm_get));
    }
}
