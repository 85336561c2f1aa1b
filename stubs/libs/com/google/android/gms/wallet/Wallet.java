/*
 * Stand-in for com.google.android.gms.wallet.Wallet, of Google Pay (play-services-wallet), which
 * the registry does not serve. Not the real library: billing is not rebuilt; only what the
 * checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

import android.app.Activity;

public class Wallet {

    public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
        return new PaymentsClient();
    }

    public static class WalletOptions {

        private final int environment;

        private WalletOptions(int environment) {
            this.environment = environment;
        }

        public static class Builder {

            private int environment;

            public Builder setEnvironment(int environment) {
                this.environment = environment;
                return this;
            }

            public WalletOptions build() {
                return new WalletOptions(environment);
            }
        }
    }
}
