/*
 * Stand-in for com.google.android.gms.wallet.TransactionInfo, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package com.google.android.gms.wallet;

/** The price the user is asked to pay. */
public class TransactionInfo {

    private int totalPriceStatus;
    private String totalPrice;
    private String currencyCode;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private final TransactionInfo transactionInfo = new TransactionInfo();

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            transactionInfo.totalPriceStatus = totalPriceStatus;
            return this;
        }

        public Builder setTotalPrice(String totalPrice) {
            transactionInfo.totalPrice = totalPrice;
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            transactionInfo.currencyCode = currencyCode;
            return this;
        }

        public TransactionInfo build() {
            return transactionInfo;
        }
    }
}
