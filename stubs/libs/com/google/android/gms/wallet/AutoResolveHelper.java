/*
 * Stand-in for com.google.android.gms.wallet.AutoResolveHelper, of Google Pay
 * (play-services-wallet), which the registry does not serve. Not the real library: billing is not
 * rebuilt; only what the checkout screen (BuyActivity) uses. It answers unpaid: once the payment
 * task ends, the activity gets RESULT_CANCELED for the request code, on the main thread, as when
 * the user closes the payment sheet. A test that plays a paid checkout shadows resolveTask.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/** Turns a payment task into a result for the activity's onActivityResult. */
public class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    public static void resolveTask(Task<PaymentData> task, final Activity activity,
                                   final int requestCode) {
        task.addOnCompleteListener(new OnCompleteListener<PaymentData>() {
            @Override
            public void onComplete(Task<PaymentData> completedTask) {
                deliverResult(activity, requestCode, Activity.RESULT_CANCELED);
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
