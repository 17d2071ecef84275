/*
 * Consent dialog that shows a title, an HTML message with agreement and privacy links, an optional
 * image and one or two buttons. Builder-style setters store the content in fields. bindData copies
 * those fields into the views: it runs once from onCreate, after findViews has located them, and
 * again on every show. Links in the message become click handlers that open the legal text in a
 * nested AlertDialog, or open PrivacyPolicyActivity with an address when no text is loaded. Button
 * clicks are only forwarded to YmDialogOnClickListener.
 */
package com.dalnezo.common.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnezo.common.utils.LogUtil;
import com.dalnezo.common.utils.SDKUtils;
import com.dalnezo.common.utils.SettingSp;
import com.dalnezo.sdk.activity.PrivacyPolicyActivity;
import com.dalnezo.sdk.channel.vivo.unionads.R;
import com.dalnezo.sdk.core.PrivacyManager;

public class YmDialogAlert extends Dialog implements View.OnKeyListener {
    private Button negtiveButton, positiveButton;
    private TextView titleView;
    private TextView messageView;
    private ImageView imageView;
    private View columnLine;
    private String message;

    private String title;
    private String positive, negtive;

    /**
     * -1 means unset and keeps the layout's own background. Because -1 is also the ARGB value of
     * opaque white, white cannot be chosen through this field.
     */
    private int positiveBackgroundColor = -1;

    private int positiveTextColor = -1;

    /**
     * -1 means no image, and the image view is then hidden.
     */
    private int imageResId = -1;

    /**
     * True by default, which hides the negative button and the column divider so only the positive
     * button shows.
     */
    private boolean single = true;
    /**
     * May be null, in which case button clicks have no effect.
     */
    public YmDialogOnClickListener onClickBottomListener;

    public YmDialogAlert(Context context) {
        super(context, R.style.YmAlertDialog);
        // The context is kept for the link handlers, which use it for the network check, toasts,
        // the nested dialog and starting PrivacyPolicyActivity.
        this.context = context;
    }

    Context context;
    /**
     * Both addresses are set in bindData and read when a link is clicked, so each click uses the
     * values from the latest bind.
     */
    String agreementUrl;
    String privacyUrl;
    /**
     * Holds the most recently shown detail dialog so that its confirm button can dismiss it.
     */
    AlertDialog dialog = null;
    private static final String TAG = "YmDialogAlert";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ym_dialog_alert);
        setCanceledOnTouchOutside(false);
        // findViews must run before bindData and bindListeners, because both use the view fields.
        findViews();
        bindData();
        bindListeners();
        // The legal documents are requested for the stored game_cp_name; link clicks later read
        // them through getLegalText.
        String gameCpName = SettingSp.getInstance().getStringValue("game_cp_name");
        PrivacyManager.getInstance().fetchLegalDocs(context,gameCpName);
    }

    /**
     * Neither handler dismisses this dialog; closing it, if needed, is left to onAgree or onExit.
     */
    private void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onAgree();
                }
            }
        });
        negtiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickBottomListener != null) {
                    onClickBottomListener.onExit();
                }
            }
        });
    }

    /**
     * Each call recomputes everything from the fields and rebuilds the message spans from the raw
     * HTML, so repeated binds leave no stale spans.
     */
    private void bindData() {
        // 设置布局内容
        // 标题
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // 消息内容
        if (!TextUtils.isEmpty(message)) {
        	String gameCpName = SettingSp.getInstance().getStringValue("game_cp_name");
        	LogUtil.i(TAG, "gameCpName="+gameCpName);
        	// A non-empty game_cp_name selects addresses through SDKUtils; otherwise two fixed
        	// fallback addresses are used.
        	if(!TextUtils.isEmpty(gameCpName)) {
        		agreementUrl = SDKUtils.getAgreementUrl(gameCpName);
                privacyUrl = SDKUtils.getPrivacyUrl(gameCpName);
        	}else {
        		agreementUrl = "https://docs.qq.com/doc/DTkh2UnZUVFJ0ZU1t";
        		privacyUrl = "https://docs.qq.com/doc/DTkpJdlZkd2llbnNU";
        	}
        	LogUtil.i(TAG, "agreementUrl="+agreementUrl);
        	LogUtil.i(TAG, "privacyUrl="+privacyUrl);
            Uri agreementUri = Uri.parse(agreementUrl);
            Uri privacyUri = Uri.parse(privacyUrl);
            // The message is parsed as HTML, so its anchor tags become URLSpan objects that carry
            // their href.
            Spanned spanned = Html.fromHtml(message);
            // 将消息中的每个超链接 URLSpan 替换为自定义的 ClickableSpan，点击时打开用户协议或隐私政策
            SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(spanned);
            URLSpan[] urls = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
            for (URLSpan urlSpan : urls) {
                int start = spannableStringBuilder.getSpanStart(urlSpan);
                int end = spannableStringBuilder.getSpanEnd(urlSpan);
                int flags = spannableStringBuilder.getSpanFlags(urlSpan);
                // The raw href is captured for each link and decides which document the click
                // opens.
                final String url=urlSpan.getURL();
                ClickableSpan clickableSpan = new ClickableSpan(){
                  
                    @Override
                    public void onClick(View widget) {
                        // When SDKUtils.isNetworkConnected returns false, only a toast is shown
                        // and nothing opens.
                        if(!SDKUtils.isNetworkConnected(context)) {
                        	SDKUtils.showToast(context, "请连接网络后打开！");
                        }else {
                        	
                        	// Only an href of exactly UserAgreement.html opens the user agreement;
                        	// every other href opens the privacy policy.
                        	if(url.equals("UserAgreement.html")) {
                        		// Both branches store the current time under
                        		// splash_close_time_millis before opening anything.
                        		SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
                        		String agreement = PrivacyManager.getInstance().getLegalText("getUserAgreement");
                        		// Locally fetched text is used first; if the text is null or
                        		// empty, the stored address is passed to PrivacyPolicyActivity
                        		// instead.
                        		if(!TextUtils.isEmpty(agreement)) {
                             		showDetailDialog(context,"用户协议",agreement);
                             	}else {
                             		Intent intent = new Intent();
                                    intent.putExtra("url", agreementUrl);
                                    intent.setClass(context, PrivacyPolicyActivity.class);
                                    context.startActivity(intent);
                             	}
                        	}else {
                        		SettingSp.getInstance().setLongValue("splash_close_time_millis", System.currentTimeMillis());
                        		String privacy = PrivacyManager.getInstance().getLegalText("getPrivacyPolicy");
                        		if(!TextUtils.isEmpty(privacy)) {
                             		showDetailDialog(context,"隐私政策",privacy);
                             	}else {
                             		Intent intent = new Intent();
                                    intent.putExtra("url", privacyUrl);
                                    intent.setClass(context, PrivacyPolicyActivity.class);
                                    context.startActivity(intent);
                             	}
                        	}
                        }
                        
                    }
                };
                // The new span takes the old span's range and flags. The URLSpan is then removed
                // so the default URL handling does not also run.
                spannableStringBuilder.setSpan(clickableSpan,start,end,flags);
                spannableStringBuilder.removeSpan(urlSpan);
            }
            messageView.setLinksClickable(true);
            // LinkMovementMethod delivers taps to the ClickableSpan objects; without it the links
            // would display but not respond.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setText(spannableStringBuilder);
        }
        // 确定按钮背景色
        if (positiveBackgroundColor != -1) {
        	positiveButton.setBackgroundColor(positiveBackgroundColor);
        }
        // 确定按钮文本
        if (!TextUtils.isEmpty(positive)) {
            positiveButton.setText(positive);
        } else {
            positiveButton.setText("确定");
        }
        // 确定按钮文本颜色
        if (positiveTextColor != -1) {
            positiveButton.setTextColor(positiveTextColor);
        }
        // 取消按钮
        if (!TextUtils.isEmpty(negtive)) {
        	negtiveButton.setText(negtive);
        } else {
        	negtiveButton.setText("取消");
        }
        // 图片
        if (imageResId != -1) {
            imageView.setImageResource(imageResId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        // 是否显示取消按钮和分割线
        if (single) {
            columnLine.setVisibility(View.GONE);
        	negtiveButton.setVisibility(View.GONE);
        } else {
        	negtiveButton.setVisibility(View.VISIBLE);
            columnLine.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 自定义 AlertDialog
     */
    final void showDetailDialog(Context context, String title,String content) {
		        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DuiaAlertDialogBackground);
		        View dialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_protocol_detail, null);
		        TextView detailTitleView = (TextView) dialogView.findViewById(R.id.dialog_detail_title);
		        TextView detailContentView = (TextView) dialogView.findViewById(R.id.dialog_detail_content);
		        Spanned spanned = Html.fromHtml(content);
		        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);
		        // 设置标题
		        detailTitleView.setText(title);
		        detailContentView.setText(spannable);
		        builder.setView(dialogView).setCancelable(true);
		        // builder.show() creates and displays the dialog; the result is stored so the
		        // confirm listener can reach it.
		        dialog = builder.show();
		        dialog.setCanceledOnTouchOutside(false);
		        // 确认按钮关闭弹框
		        dialogView.findViewById(R.id.dialog_btn_detail_confirm).setOnClickListener(new View.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                if (dialog != null) {
		                    dialog.dismiss();
		                }
		            }
		        });
		        
    }
    @Override
    public void show() {
        // Dialog.show creates the dialog on first use, which runs onCreate and findViews, so the
        // views exist before the bindData call that follows. On the first show the data is
        // therefore bound twice.
        super.show();
        bindData();
    }

    private void findViews() {
        negtiveButton = (Button) findViewById(R.id.negtive);
        positiveButton = (Button) findViewById(R.id.positive);
        titleView = (TextView) findViewById(R.id.title);
        messageView = (TextView) findViewById(R.id.message);
        imageView = (ImageView) findViewById(R.id.image);
        columnLine = findViewById(R.id.column_line);
    }

    /**
     * The setters return this for chaining and only store values. The values reach the views at
     * the next bindData, so set them before show.
     */
    public YmDialogAlert setOnClickBottomListener(YmDialogOnClickListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public YmDialogAlert setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public YmDialogAlert setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getPositive() {
        return positive;
    }

    public YmDialogAlert setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public String getNegtive() {
        return negtive;
    }

    public YmDialogAlert setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public boolean isSingle() {
        return single;
    }

    public YmDialogAlert setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public int getImageResId() {
        return imageResId;
    }

    public YmDialogAlert setImageResId(int imageResId) {
        this.imageResId = imageResId;
        return this;
    }

    public int getPositiveBackgroundColor() {
        return positiveBackgroundColor;
    }

    public YmDialogAlert setPositiveBackgroundColor(int positiveBackgroundColor) {
        this.positiveBackgroundColor = positiveBackgroundColor;
        return this;
    }

    public int getPositiveTextColor() {
        return positiveTextColor;
    }

    public YmDialogAlert setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
        return this;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_SEARCH:
                return true;
        }
        return false;
    }
}
