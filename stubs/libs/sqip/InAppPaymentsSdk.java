/*
 * Stand-in for sqip.InAppPaymentsSdk, of Square's In-App Payments SDK, which the registry does not
 * serve. Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity)
 * uses.
 */
package sqip;

public class InAppPaymentsSdk {

    private static String squareApplicationId;

    public static void setSquareApplicationId(String applicationId) {
        squareApplicationId = applicationId;
    }
}
