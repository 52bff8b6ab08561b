// Stand-in for the channel SDK's init listener (com.shhk.sdk).
package com.shhk.sdk.intfase;

public interface OnInitListener {
    void Success(String message);

    void error(String errorMsg);
}
