/*
 * Stand-in for com.google.android.gms.wallet.WalletConstants, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

public class WalletConstants {

    public static final int TOTAL_PRICE_STATUS_FINAL = 3;
}
