/*
 * Stand-in for sqip.Call, of Square's In-App Payments SDK, which the registry does not serve. Not
 * the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 */
package sqip;

/** A request whose answer comes later, on the main thread. */
public interface Call<T> {

    void enqueue(Callback<T> callback);
}
