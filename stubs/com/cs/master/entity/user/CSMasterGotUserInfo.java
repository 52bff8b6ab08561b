// Stand-in for the host framework's checked account (com.cs.master).
package com.cs.master.entity.user;

public class CSMasterGotUserInfo {
    private final String userId;
    private final String userName;
    private final String token;
    private final String channel;

    public CSMasterGotUserInfo(String userId, String userName, String token, String channel) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
        this.channel = channel;
    }

    @Override
    public String toString() {
        return "userId=" + userId + " userName=" + userName + " token=" + token + " channel=" + channel;
    }
}
