/*
 * Stand-in for com.google.android.gms.wallet.PaymentDataRequest, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

/** Asks Google Pay for the user's payment data. */
public class PaymentDataRequest {
}
