/*
 * Stand-in for sqip.BuyerVerificationResult, of Square's In-App Payments SDK, which the registry
 * does not serve. Not the real library: billing is not rebuilt; only what the checkout screen
 * (BuyActivity) uses. It is always the unpaid answer: the buyer was not verified. A test that
 * plays a paid checkout overrides isSuccess, isError and getSuccessValue.
 */
package sqip;

/** The answer that BuyerVerification.handleActivityResult gives. */
public class BuyerVerificationResult {

    public boolean isSuccess() {
        return false;
    }

    public boolean isError() {
        return true;
    }

    /** The verification token when isSuccess(); none here. */
    public Success getSuccessValue() {
        return null;
    }

    public Error getErrorValue() {
        return new Error();
    }

    public interface Success {

        String getVerificationToken();
    }

    public static class Error {

        public String getMessage() {
            return "The buyer was not verified.";
        }
    }
}
