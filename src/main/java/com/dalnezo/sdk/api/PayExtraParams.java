/*
 * Groups the role and server fields of one pay request; all seven are set once in the constructor,
 * in argument order, and nothing in this class changes them afterwards.
 */
package com.dalnezo.sdk.api;

/**
 * Extra role fields sent along with a pay request.
 */
public class PayExtraParams {

    private String balance;
    private String vipLevel;
    private String roleLevel;
    private String party;
    private String roleId;
    private String roleName;
    private String serverName;

    /**
     * Null or empty values are stored as given; no argument is checked here.
     */
    public PayExtraParams(String balance, String vipLevel, String roleLevel, String party,
                          String roleId, String roleName, String serverName) {
        this.balance = balance;
        this.vipLevel = vipLevel;
        this.roleLevel = roleLevel;
        this.party = party;
        this.roleId = roleId;
        this.roleName = roleName;
        this.serverName = serverName;
    }
}
