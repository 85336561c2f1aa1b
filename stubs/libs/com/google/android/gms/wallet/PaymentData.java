/*
 * Stand-in for com.google.android.gms.wallet.PaymentData, of Google Pay (play-services-wallet),
 * which the registry does not serve. Not the real library: billing is not rebuilt; only what the
 * checkout screen (BuyActivity) uses. It makes no payment data: getFromIntent finds none. A test
 * that plays a paid checkout shadows getFromIntent to return a PaymentData of its own.
 */
package com.google.android.gms.wallet;

import android.content.Intent;

/** The user's payment data, as Google Pay returns it. */
public abstract class PaymentData {

    /** The payment data in a payment sheet's result; none here. */
    public static PaymentData getFromIntent(Intent data) {
        return null;
    }

    public abstract PaymentMethodToken getPaymentMethodToken();
}
