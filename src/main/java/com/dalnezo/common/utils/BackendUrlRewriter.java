package com.dalnezo.common.utils;

import android.text.TextUtils;

import com.android.volley.toolbox.HurlStack;

/**
 * Points requests at another backend. When the system property ym.backend is set (for example
 * http://127.0.0.1:18089), the scheme and host (and port) of each URL are replaced by it, and the
 * path and query are kept: https://api.example/adview-api/x?a=1 becomes
 * http://127.0.0.1:18089/adview-api/x?a=1. Unset, URLs stay as written. The property is read for
 * every request.
 */
class BackendUrlRewriter implements HurlStack.UrlRewriter {

    @Override
    public String rewriteUrl(String originalUrl) {
        String backend = System.getProperty("ym.backend");
        if (TextUtils.isEmpty(backend)) {
            return originalUrl;
        }
        int hostStart = originalUrl.indexOf("://");
        int pathStart = hostStart < 0 ? -1 : originalUrl.indexOf('/', hostStart + 3);
        String path = pathStart < 0 ? "/" : originalUrl.substring(pathStart);
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + path;
    }
}
