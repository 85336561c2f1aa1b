/*
 * Stand-in for com.google.android.gms.wallet.PaymentMethodToken, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

/** The card token in a Google Pay payment. */
public interface PaymentMethodToken {

    String getToken();
}
