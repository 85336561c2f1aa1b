/*
 * Stand-in for sqip.Country, of Square's In-App Payments SDK, which the registry does not serve.
 * Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package sqip;

public enum Country {
    GB
}
