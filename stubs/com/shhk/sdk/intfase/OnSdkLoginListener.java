// Stand-in for the channel SDK's login listener (com.shhk.sdk).
package com.shhk.sdk.intfase;

import com.shhk.sdk.dao.UserBean;

public interface OnSdkLoginListener {
    void onLoginSuccess(UserBean userBean);

    void onLoginError(String errorMsg);
}
