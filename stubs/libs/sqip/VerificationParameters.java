/*
 * Stand-in for sqip.VerificationParameters, of Square's In-App Payments SDK, which the registry
 * does not serve. Not the real library: billing is not rebuilt; only what the checkout screen
 * (BuyActivity) uses.
 */
package sqip;

/** What a buyer verification is about: the payment source, the action, the seller and the buyer. */
public class VerificationParameters {

    private final String paymentSourceId;
    private final BuyerAction buyerAction;
    private final SquareIdentifier squareIdentifier;
    private final Contact contact;

    public VerificationParameters(String paymentSourceId, BuyerAction buyerAction,
                                  SquareIdentifier squareIdentifier, Contact contact) {
        this.paymentSourceId = paymentSourceId;
        this.buyerAction = buyerAction;
        this.squareIdentifier = squareIdentifier;
        this.contact = contact;
    }
}
