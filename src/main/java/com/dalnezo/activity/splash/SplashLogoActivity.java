/*
 * Shows the splash drawable as a full-window background and, after a 3000 ms delay, starts
 * UnityPlayerActivity and finishes itself. onDestroy clears the handler's queue, so an activity
 * destroyed before the delay ends never launches the game.
 */
package com.dalnezo.activity.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.ttsc.vivo.R;
import com.dalnezo.unitybridge.UnityPlayerActivity;

public class SplashLogoActivity extends Activity {
    /**
     * Created when the activity is constructed, so it posts to that thread's looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setBackgroundResource(R.drawable.splash);
        setContentView(splash);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SplashLogoActivity.this, UnityPlayerActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            try {
                // A null token removes every pending callback and message on this handler,
                // including the delayed launch.
                mHandler.removeCallbacksAndMessages(null);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}
