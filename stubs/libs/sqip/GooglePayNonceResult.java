/*
 * Stand-in for sqip.GooglePayNonceResult, of Square's In-App Payments SDK, which the registry does
 * not serve. Not the real library: billing is not rebuilt; only what the checkout screen
 * (BuyActivity) uses. It is always the unpaid answer: no nonce. A test that plays a paid checkout
 * overrides isSuccess, isError and getSuccessValue.
 */
package sqip;

/** The answer to GooglePay.requestGooglePayNonce. */
public class GooglePayNonceResult {

    public boolean isSuccess() {
        return false;
    }

    public boolean isError() {
        return true;
    }

    /** The nonce when isSuccess(); none here. */
    public Success getSuccessValue() {
        return null;
    }

    public interface Success {

        String getNonce();
    }
}
