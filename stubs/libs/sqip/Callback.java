/*
 * Stand-in for sqip.Callback, of Square's In-App Payments SDK, which the registry does not serve.
 * Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package sqip;

public interface Callback<T> {

    void onResult(T result);
}
