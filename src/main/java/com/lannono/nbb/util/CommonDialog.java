/*
 * A dialog whose three clickable parts, the two buttons and the message view, each forward to one
 * method of a single OnClickBottomListener. The constructor loads common_dialog_layout and wires
 * all three clicks at once; the caller then sets the texts and the listener before showing it. No
 * handler dismisses the dialog, so closing it is left to the listener.
 */
package com.lannono.nbb.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lannono.nbb.R;

/**
 * Dialog with a title, a message that can be tapped, and a positive and a negative button.
 */
public class CommonDialog extends Dialog {
    private TextView titleTv;
    private Button positiveBn;
    private Button negtiveBn;
    /**
     * Read only when a click arrives, so it must be set before the dialog is shown; the handlers
     * call it without a null check.
     */
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        setContentView(R.layout.common_dialog_layout);
        titleTv = findViewById(R.id.dialog_title);
        positiveBn = findViewById(R.id.dialog_posivate);
        negtiveBn = findViewById(R.id.dialog_native);
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onPositiveClick();
            }
        });
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onNegtiveClick();
            }
        });
        // The message view is looked up only to attach this listener; no setter changes its text.
        findViewById(R.id.dialog_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onMessageClick();
            }
        });
    }

    /**
     * Writes to the layout's own title TextView. This String overload sits beside
     * Dialog.setTitle(CharSequence), which sets the window title instead.
     */
    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void setPositive(String text) {
        positiveBn.setText(text);
    }

    public void setNegtive(String text) {
        negtiveBn.setText(text);
    }

    public void setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();

        void onMessageClick();
    }
}
