package com.dalnezo.common.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalnezo.sdk.api.BaseResponseListener;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Volley helpers. Every request queue of the SDK is built here, so the one backend setting (the
 * system property ym.backend, see BackendUrlRewriter) applies to every request.
 */
public class VolleyUtils {
    private static RequestQueue sharedQueue;

    /**
     * Like Volley.newRequestQueue(context), but each URL goes through BackendUrlRewriter when it is
     * sent.
     */
    private static RequestQueue newRequestQueue(Context context) {
        return Volley.newRequestQueue(context, new HurlStack(new BackendUrlRewriter()));
    }

    /**
     * The one queue of all the SDK's requests, built on first use, so no call starts a queue's
     * threads of its own.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * Posts the JSON body. The answer object reaches listener.onSuccess, a network or HTTP error
     * reaches listener.onFailure with the error message.
     */
    public static void doPost(Context context, String url, JSONObject body, BaseResponseListener listener) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new PostResponseListener(listener), new PostErrorListener(listener));
        getRequestQueue(context).add(request);
    }

    /**
     * Opens the url with a GET and waits up to 10 s for the answer: any 2xx answer calls
     * listener.onSuccess, anything else listener.onError. It blocks, so it must not run on the
     * UI thread, which delivers the answer.
     */
    public static void openUrl(Context context, String url, IOpenUrlListener listener) {
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest request = new StringRequest(Request.Method.GET, url, future, future);
        getRequestQueue(context).add(request);
        try {
            future.get(10, TimeUnit.SECONDS);
            listener.onSuccess();
        } catch (Exception e) {
            LogUtil.i("VolleyUtils", "openUrl " + url + " failed: " + e);
            listener.onError();
        }
    }
}
