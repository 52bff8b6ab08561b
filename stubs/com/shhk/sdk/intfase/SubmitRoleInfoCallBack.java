// Stand-in for the channel SDK's role report callback (com.shhk.sdk).
package com.shhk.sdk.intfase;

public interface SubmitRoleInfoCallBack {
    void submitSuccess();

    void submitFail(String errorMsg);
}
