/*
 * Base for full-screen activities with no title: onCreate sets up the window, inflates the
 * subclass's layout, then calls initView and doInit in that order.
 */
package com.dalnezo.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

public abstract class BaseActivity extends Activity {
	protected Context ctx ;
	private static final String TAG = "BaseActivity";
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A subclass returning 0 skips setContentView and must set its own content.
		if(getLayoutRes()!=0){
			setContentView(getLayoutRes());
		}
		// Set before initView and doInit so both hooks can use ctx.
		this.ctx = this ;
		initView();
		doInit();
	}

	protected void initView() {
	}

	protected abstract int getLayoutRes();

	protected abstract void doInit();

	protected void showTip(String text){
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}
}
