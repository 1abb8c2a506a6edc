package com.ny.android.customer.publics.escrow.callback;

/**
 * The outcome of a payment handed to a pay SDK.
 */
public interface PayCallback {

    void onPayFailure();

    void onPaySuccess();
}
