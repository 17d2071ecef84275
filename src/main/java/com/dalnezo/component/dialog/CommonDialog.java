/*
 * Builds a modal dialog from a fixed layout with a title, scrollable content, and either a
 * two-button row or a single-button row. Each setter returns the same instance, so calls can be
 * chained before show(). The confirm setters write to both the two-button confirm view and the
 * single yes button, so they take effect whichever row is visible. Neither the back key nor a
 * touch outside closes the dialog, so it is closed only through whatever the click listeners do.
 * setRequestPermissionDialog is a ready-made preset built from the same setters.
 */
package com.dalnezo.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnezo.sdk.channel.vivo.unionads.R;

public class CommonDialog extends Dialog {

    /**
     * Every setter returns this reference, which is the same object as this, so a chain of calls
     * always configures one dialog.
     */
    CommonDialog dialog = this;
    Context context;

    /**
     * 自身对象
     */
    Dialog ownerDialog;

    TextView titleView;
    TextView contentView;
    EditText feedbackInput;

    TextView cancelView, confirmView;

    TextView yesButton;

    View greyLine;

    View doubleBtnLayout;

    View singleBtnLayout;

    public CommonDialog(Context context) {
        super(context);
        this.context = context;
        // Holds the same object as this.
        this.ownerDialog = this;
        // The layout must be set before the findViewById calls below; looking up the views earlier
        // would return null.
        setContentView(R.layout.ym_dialog_common);

        titleView = findViewById(R.id.tv_title);
        confirmView = findViewById(R.id.tv_confirm);
        yesButton = findViewById(R.id.btn_yes);
        cancelView = findViewById(R.id.tv_cancel);
        greyLine = findViewById(R.id.grey_line);
        doubleBtnLayout = findViewById(R.id.doubleBtn);
        singleBtnLayout = findViewById(R.id.singleBtn);
        contentView = findViewById(R.id.tv_des);
        // Lets long content scroll inside the text view; setRequestPermissionDialog replaces this
        // with LinkMovementMethod.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        feedbackInput = findViewById(R.id.tv_feeback);
        getWindow().setBackgroundDrawableResource(R.color.common_white);

        // With both turned off, neither an outside touch nor the back key dismisses the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }


    public CommonDialog title(String title) {
        titleView.setText(title);
        return dialog;
    }

    public CommonDialog titleBackground(int color) {
        titleView.setBackgroundColor(color);
        return dialog;
    }

    public CommonDialog content(String content) {
        contentView.setText(content);
        return dialog;
    }

    public CommonDialog setCancel(String text) {
        cancelView.setText(text);
        return dialog;
    }

    /**
     * Switches to the single-button row, so only yesButton is visible, and hides the separator
     * line; no method shown here switches back.
     */
    public CommonDialog hideCancel() {
        singleBtnLayout.setVisibility(View.VISIBLE);
        doubleBtnLayout.setVisibility(View.GONE);
        greyLine.setVisibility(View.GONE);
        return dialog;
    }

    public CommonDialog cancelColor(int color) {
        cancelView.setTextColor(color);
        return dialog;
    }

    public CommonDialog cancelBgColor(int color) {
        cancelView.setBackgroundColor(color);
        return dialog;
    }

    /**
     * Writes both confirm views so the label is correct whichever button row is showing.
     */
    public CommonDialog setConfirm(String text) {
        confirmView.setText(text);
        yesButton.setText(text);
        return dialog;
    }

    public CommonDialog confirmColor(int color) {
        confirmView.setTextColor(color);
        yesButton.setTextColor(color);
        return dialog;
    }

    public CommonDialog confirmBgColor(int color) {
        confirmView.setBackgroundColor(color);
        yesButton.setBackgroundColor(color);
        return dialog;
    }

    public CommonDialog setCancelClick(View.OnClickListener onClickListener) {
        cancelView.setOnClickListener(onClickListener);
        return dialog;
    }


    /**
     * Attaches the same listener to both confirm views, so either layout triggers the same action.
     */
    public CommonDialog setConfirmClick(View.OnClickListener onClickListener) {
        confirmView.setOnClickListener(onClickListener);
        yesButton.setOnClickListener(onClickListener);
        return dialog;
    }

    /**
     * Replaces the content with a fixed two-item permission explanation, then chains the normal
     * setters. For example, an app_name of "X" gives the title "\"X\"正在申请以下权限", a cancel label
     * "暂不授权" in the disagree_grey color, and a confirm label "去授权".
     */
    public CommonDialog setRequestPermissionDialog() {
        titleView.getPaint().setFakeBoldText(true);
        contentView.setTextColor(Color.parseColor("#545454"));
        // LinkMovementMethod still scrolls the text and also lets clickable spans react to taps;
        // it replaces the scrolling method set in the constructor.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        SpannableString spannableString = new SpannableString("1.设备信息权限\n" +
                "仅用于获取（IMEI、OAID、Android ID）以确保游戏进度。\n" +
                "\n2.存储权限" +
                "\n仅用于存储游戏中需要的图片信息。");
        contentView.setText(spannableString);

        title("\"" + context.getString(R.string.app_name) + "\"正在申请以下权限").
                setCancel("暂不授权").cancelColor(ContextCompat.getColor(context, R.color.disagree_grey)).
                setConfirm("去授权");
        return dialog;
    }

}
