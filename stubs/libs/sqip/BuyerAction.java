/*
 * Stand-in for sqip.BuyerAction, of Square's In-App Payments SDK, which the registry does not
 * serve. Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity)
 * uses.
 */
package sqip;

/** What the buyer is verified for. */
public abstract class BuyerAction {

    /** A charge of the given amount. */
    public static class Charge extends BuyerAction {

        private final Money money;

        public Charge(Money money) {
            this.money = money;
        }
    }
}
