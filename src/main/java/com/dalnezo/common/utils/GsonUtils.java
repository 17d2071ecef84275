package com.dalnezo.common.utils;

import com.google.gson.Gson;

/**
 * JSON text of beans, for log lines.
 */
public class GsonUtils {

    private static final Gson GSON = new Gson();

    /**
     * A null bean gives "null".
     */
    public static String parseBeanToJson(Object bean) {
        return GSON.toJson(bean);
    }
}
