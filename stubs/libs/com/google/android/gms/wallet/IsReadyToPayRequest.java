/*
 * Stand-in for com.google.android.gms.wallet.IsReadyToPayRequest, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

/** Asks whether the user can pay with Google Pay. */
public class IsReadyToPayRequest {
}
