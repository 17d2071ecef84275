/*
 * Shows a feedback dialog that displays a contact string and an OK button, which forwards taps to
 * an optional listener. setContact can be called before or after the dialog is created. onCreate
 * inflates the layout and writes the contact, and show writes it again, so a value set later
 * appears each time the dialog is shown. The views exist only after onCreate, which the first show
 * triggers, so updateContact depends on that order.
 */
package com.dalnezo.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dalnezo.sdk.channel.vivo.unionads.R;

/**
 * Search-key handling is written as a View.OnKeyListener callback.
 */
public class FeedbackDialog extends Dialog implements View.OnKeyListener {

    FeedbackDialogOnClickListener clickListener;
    private Context context;
    private TextView contactView;
    private Button okButton;
    /**
     * Text shown in contactView. It is kept here because setContact may be called before the view
     * exists.
     */
    private String contact;

    public FeedbackDialog(@NonNull Context context) {
        super(context, R.style.YmFeedbackDialog);
        this.context = context;
    }

    public FeedbackDialog setOnClickBottomListener(FeedbackDialogOnClickListener listener) {
        clickListener = listener;
        return this;
    }

    public FeedbackDialog setContact(String contact) {
        this.contact = contact;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //动态添加布局
        setContentView(R.layout.ym_dialog_feedback);
        setCanceledOnTouchOutside(false);
        // initViews must run before updateContact, because updateContact writes to contactView.
        initViews();
        updateContact();
        bindListeners();
    }

    private void initViews() {
        contactView = findViewById(R.id.tvContact);
        okButton = findViewById(R.id.okBtn);
    }

    private void updateContact() {
        contactView.setText(contact);
    }

    private void bindListeners() {
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; tapping OK does not dismiss the dialog here, so any
                // dismissal is left to the listener.
                if (clickListener != null)
                    clickListener.onClick();
            }
        });
    }

    @Override
    public void show() {
        // super.show() comes first because the first show runs onCreate, which creates
        // contactView; calling updateContact before that would find no view.
        super.show();
        updateContact();
    }

    /**
     * Consumes the search key by returning true; every other key returns false and is left to the
     * default handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //屏蔽键盘上的搜索键，不做处理
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            return true;
        }
        return false;
    }

    /**
     * Callback for a tap on the OK button; it takes no arguments.
     */
    public interface FeedbackDialogOnClickListener {
        //点击
        void onClick();
    }

}
