/*
 * Stand-in for sqip.BuyerVerification, of Square's In-App Payments SDK, which the registry does
 * not serve. Not the real library: billing is not rebuilt; only what the checkout screen
 * (BuyActivity) uses. It answers unpaid: the verification ends as when the buyer closes it, and
 * its result is an error. A test that plays a paid checkout shadows verify and
 * handleActivityResult.
 */
package sqip;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

/** Verifies the buyer for a payment; the result comes to the activity's onActivityResult. */
public class BuyerVerification {

    // The request code the verification's result comes back with.
    private static final int BUYER_VERIFICATION_REQUEST_CODE = 45071;

    /**
     * Starts the buyer's verification. This stand-in has no verification screen: the activity gets
     * RESULT_CANCELED for the verification's request code, later on the main thread, as when the
     * buyer closes the screen.
     */
    public static void verify(final Activity activity,
                              VerificationParameters verificationParameters) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliverResult(activity, BUYER_VERIFICATION_REQUEST_CODE, Activity.RESULT_CANCELED);
            }
        });
    }

    /** Reads the verification's result; this stand-in's is always "not verified". */
    public static void handleActivityResult(Intent data,
                                            final Callback<BuyerVerificationResult> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(new BuyerVerificationResult());
            }
        });
    }

    // Hands a result to the activity's onActivityResult, where the framework delivers the result
    // of a screen started for a result.
    private static void deliverResult(Activity activity, int requestCode, int resultCode) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult",
                    int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
