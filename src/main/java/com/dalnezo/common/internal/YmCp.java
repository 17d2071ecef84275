package com.dalnezo.common.internal;

import com.dalnezo.Config;

/**
 * Game cp channels. The constant name is the channel name (Config.UnionParam.GAME_CP) and the
 * value is its cp id, looked up by SDKUtils.getGameCpId.
 */
public enum YmCp {
    XXF(Config.UnionParam.CP_ID);

    private final String value;

    YmCp(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
