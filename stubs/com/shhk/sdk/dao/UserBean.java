// Stand-in for the channel SDK's signed-in account (com.shhk.sdk).
package com.shhk.sdk.dao;

public class UserBean {
    private final String userToken;
    private final String userName;
    private final int memberId;

    public UserBean(String userToken, String userName, int memberId) {
        this.userToken = userToken;
        this.userName = userName;
        this.memberId = memberId;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getUserName() {
        return userName;
    }

    public int getMemberId() {
        return memberId;
    }
}
