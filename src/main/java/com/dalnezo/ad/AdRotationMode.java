/*
 * Three ad rotation modes, each carrying a fixed integer code from 1 to 3 that getValue returns.
 */
package com.dalnezo.ad;

public enum AdRotationMode {

    /**
     * 原生优先模式
     */
    NATIVE_TEMPLATE(1),

    /**
     * 模版优先模式
     */
    TEMPLATE_NATIVE(2),

    /**
     * 轮询模式
     */
    ROUND_ROBIN(3);

    private int value;

    AdRotationMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
