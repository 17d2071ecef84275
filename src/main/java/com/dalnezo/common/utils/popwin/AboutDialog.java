/*
 * A dialog that inflates its layout by resource name, shows the app's version name in one label
 * and attaches a click listener to each of four text views; the cancel view closes the dialog. The
 * constructor keeps the context so that onCreate, which runs later, can resolve the layout, view
 * ids and package information through it.
 */
package com.dalnezo.common.utils.popwin;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnezo.common.utils.UiHelper;

public class AboutDialog extends Dialog {

	/**
	 * Kept from the constructor because every resource lookup in onCreate and the version query
	 * need it.
	 */
	private Context context;
	private TextView cancelView;
	private TextView versionView;
	private TextView feedbackView;
	private TextView partyView;
	private TextView privacyView;

	public AboutDialog(Context context) {
		super(context, UiHelper.getId(context, "style", "dialog"));
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(UiHelper.getLayoutId(context, "ym_dialog_about"));
		// These lookups must come after setContentView, since before it the dialog has no content
		// and findViewById finds nothing.
		cancelView = (TextView) findViewById(UiHelper.getfindId(context, "dialog_about_cancle"));
		versionView = (TextView) findViewById(UiHelper.getfindId(context, "dialog_about_version"));
		feedbackView = (TextView) findViewById(UiHelper.getfindId(context, "dialog_about_feekbace"));
		partyView = (TextView) findViewById(UiHelper.getfindId(context, "dialog_about_party"));
		privacyView = (TextView) findViewById(UiHelper.getfindId(context, "dialog_about_privacy"));
		// The label is the literal prefix followed directly by whatever getAppVersionName returns.
		versionView.setText("Versions "+getAppVersionName(this.context));
		cancelView.setOnClickListener(new CancleOnClickListener());
		feedbackView.setOnClickListener(new FeedbackOnClickListener());
		partyView.setOnClickListener(new PartyOnClickListener());
		privacyView.setOnClickListener(new PrivacyOnClickListener());
	}

	private class CancleOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			dismiss();
		}
	}

	private class FeedbackOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 意见反馈
		}
	}

	private class PartyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		}
	}

	private class PrivacyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// 隐私条款
		}
	}

	/**
	 * Queries the package manager for this app's own package with no extra flags and returns its
	 * versionName. It returns an empty string if the info comes back null, and null after printing
	 * the stack trace when the package name is not found.
	 */
	public String getAppVersionName(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			if (packageInfo == null)
				return "";
			return packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
