/*
 * Stand-in for sqip.Money, of Square's In-App Payments SDK, which the registry does not serve. Not
 * the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package sqip;

/** An amount in the smallest unit of its currency (pence for GBP). */
public class Money {

    private final int amount;
    private final Currency currencyCode;

    public Money(int amount, Currency currencyCode) {
        this.amount = amount;
        this.currencyCode = currencyCode;
    }
}
