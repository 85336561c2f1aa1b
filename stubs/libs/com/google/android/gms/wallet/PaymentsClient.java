/*
 * Stand-in for com.google.android.gms.wallet.PaymentsClient, of Google Pay (play-services-wallet),
 * which the registry does not serve. Not the real library: billing is not rebuilt; only what the
 * checkout screen (BuyActivity) uses. It answers unpaid, later on the main thread as on a device:
 * Google Pay is not ready, and the payment sheet is closed without paying. A test that plays a
 * paid checkout shadows isReadyToPay (true) and AutoResolveHelper.resolveTask.
 */
package com.google.android.gms.wallet;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class PaymentsClient {

    /** Whether the user can pay with Google Pay: never, here. */
    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        final TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setResult(false);
            }
        });
        return source.getTask();
    }

    /** The user's payment data from the payment sheet: the sheet is closed by the user, here. */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        final TaskCompletionSource<PaymentData> source = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                source.setException(new ApiException(Status.RESULT_CANCELED));
            }
        });
        return source.getTask();
    }
}
