/*
 * Android screen and resource helpers: display metrics, dp-to-pixel conversions, orientation
 * checks and resource ids looked up by name. The width, height and dp2px methods share
 * getDisplayMetrics, while dip2px and dpAdapt read density from the resources or the activity
 * window.
 */
package com.dalnezo.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

/**
 * Ui 适配工具类
 */
public class UiHelper {

    public static final String TAG = "UiHelper";

	/**
	 * Fills a new DisplayMetrics from the default display. With a null context or no window
	 * manager, the object is returned as constructed, so its width, height and density are never
	 * filled in.
	 */
	public static DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        if (null != context) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getMetrics(dm);
            }
        }
        return dm;
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context){
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm.heightPixels;
    }

    /**
     * No rounding here: 10 dp at density 2.75 returns 27.5, unlike dip2px.
     */
    public static float dp2px(Context context, int dp) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dp * dm.density;
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static boolean isLandscape(Context context) {
        // A null context is reported as landscape.
        if (null == context) {
            return true;
        }
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Log.i(TAG, "landscape");
            return true;
        } else {
            Log.i(TAG, "portrait");
            return false;
        }
    }

    public static int getId(Context context, String type, String name) {
        // Looks the resource up by name and type in the app's own package. Resources.getIdentifier
        // returns 0 when no such resource exists, and each typed wrapper below passes that 0
        // through.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getDrawableId(Context context, String name) {
        return UiHelper.getId(context, "drawable", name);
    }

    public static int getDimenId(Context context, String name) {
        return UiHelper.getId(context, "dimen", name);
    }

    public static int getStyleId(Context context, String name) {
        return UiHelper.getId(context, "style", name);
    }

    public static int getfindId(Context context, String name) {
        return UiHelper.getId(context, "id", name);
    }

    public static int getStringId(Context context, String name) {
        return UiHelper.getId(context, "string", name);
    }
    
	public static int getLayoutId(Context context,String name) {
       return UiHelper.getId(context,"layout", name);
    }
	
	public static int dpAdapt(Activity activity,float dp,float designWidth) {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int screenHeight = displayMetrics.heightPixels;
		int screenWidth = displayMetrics.widthPixels;
		float density = displayMetrics.density;
		int shortEdge=0;
		
		// Dividing both sides by the same positive density does not change the comparison, so
		// shortEdge is the smaller pixel dimension.
		if(screenWidth/density<=screenHeight/density) {
			shortEdge = screenWidth;
		}else {
			shortEdge = screenHeight;
		}
		// Density cancels out, leaving dp * shortEdge / designWidth, rounded. For example, 100 dp
		// on a 1080-pixel short edge with a design width of 360 gives 300.
		return (int) (dp*shortEdge/density/designWidth*density+0.5f);
	}

}
