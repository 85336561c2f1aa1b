/*
 * Stand-in for sqip.GooglePay, of Square's In-App Payments SDK, which the registry does not serve.
 * Not the real library: billing is not rebuilt; only what the checkout screen (BuyActivity) uses.
 * It answers unpaid: the nonce request ends in an error, later on the main thread. A test that
 * plays a paid checkout shadows requestGooglePayNonce.
 */
package sqip;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.TransactionInfo;

/** Google Pay through Square: the requests to give Google Pay, and the nonce for its card token. */
public class GooglePay {

    public static IsReadyToPayRequest createIsReadyToPayRequest() {
        return new IsReadyToPayRequest();
    }

    public static PaymentDataRequest createPaymentDataRequest(String squareLocationId,
                                                              TransactionInfo transactionInfo) {
        return new PaymentDataRequest();
    }

    /** Asks for a Square nonce for the Google Pay card token; this stand-in makes none. */
    public static Call<GooglePayNonceResult> requestGooglePayNonce(String googlePayToken) {
        return new Call<GooglePayNonceResult>() {
            @Override
            public void enqueue(final Callback<GooglePayNonceResult> callback) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(new GooglePayNonceResult());
                    }
                });
            }
        };
    }
}
