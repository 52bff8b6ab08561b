// Stand-in for the channel SDK's logout listener (com.shhk.sdk).
package com.shhk.sdk.intfase;

public interface OnLogoutListener {
    void logoutSuccess(int code, String message);

    void logoutError(int code, String errorMsg);
}
