/*
 * Stand-in for sqip.SquareIdentifier, of Square's In-App Payments SDK, which the registry does not
 * serve. Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity)
 * uses.
 */
package sqip;

/** The seller's identity at Square. */
public abstract class SquareIdentifier {

    /** The seller's location id. */
    public static class LocationToken extends SquareIdentifier {

        private final String locationToken;

        public LocationToken(String locationToken) {
            this.locationToken = locationToken;
        }
    }
}
