/*
 * Plain mutable holder for request header values, with one getter and setter per field and no
 * validation, so every field stays null until it is set.
 */
package com.dalnezo.common.internal;

public class HttpHeader {
    private String clientId; // # 客户端id
    private String platform; // # 发行平台
    private String channel; // # 渠道id
    private String apkName; // # 包名
    private String productType;
    private String osVersion; // # 操作系统版本号
    /**
     * Boxed Integer, so an unset version reads back as null rather than zero.
     */
    private Integer version;
    /**
     * Kept as a String; nothing here formats or checks it.
     */
    private String timestamp;
    private String sign; // ## 加密signature
    private String userAgent; // # 浏览器user-agent

    /**
     * Accessor names do not follow the field names (getClientid, getApkname, getPtype, getOsver,
     * getVer, getTt, getUa), so callers must use these exact method names.
     */
    public String getClientid() {
        return clientId;
    }

    public void setClientid(String clientId) {
        this.clientId = clientId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getApkname() {
        return apkName;
    }

    public void setApkname(String apkName) {
        this.apkName = apkName;
    }

    public String getPtype() {
        return productType;
    }

    public void setPtype(String productType) {
        this.productType = productType;
    }

    public String getOsver() {
        return osVersion;
    }

    public void setOsver(String osVersion) {
        this.osVersion = osVersion;
    }

    public Integer getVer() {
        return version;
    }

    public void setVer(Integer version) {
        this.version = version;
    }

    public String getTt() {
        return timestamp;
    }

    public void setTt(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Stores the value as given; no signature is computed here.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getUa() {
        return userAgent;
    }

    public void setUa(String userAgent) {
        this.userAgent = userAgent;
    }

}
