// Stand-in for the channel SDK's payment listener (com.shhk.sdk).
package com.shhk.sdk.intfase;

public interface OnPaymentListener {
    void paymentSuccess(String message);

    void paymentError(String errorMsg);
}
