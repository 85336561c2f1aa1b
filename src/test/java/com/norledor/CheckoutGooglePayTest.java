/*
 * Robolectric checkout tests in which Google Pay succeeds, through the shadows declared below.
 * ReadyClient reports the client ready, PaidSheet answers the payment sheet with RESULT_OK,
 * PaidData supplies a fixed payment token, PaidNonce turns it into a nonce, and Verified passes
 * buyer verification while keeping its parameters. Each test queues the page's answers with
 * ShadowPage.answer, drives BuyActivity's JavaScript interface, and idles the main looper so the
 * calls run. It then checks either a confirmed order (the tickets list and the server account's
 * newsletter flag) or the server's refusal dialog. Checkout, looper and page access come from
 * CheckoutTest's static helpers.
 */
package com.norledor;

import static com.norledor.CheckoutTest.checkout;
import static com.norledor.CheckoutTest.idle;
import static com.norledor.CheckoutTest.page;
import static com.norledor.CheckoutTest.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.google.android.gms.wallet.PaymentsClient;
import com.norledor.activity.BuyActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;
import com.norledor.host.ShadowPage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import sqip.BuyerVerification;
import sqip.BuyerVerificationResult;
import sqip.Call;
import sqip.Callback;
import sqip.GooglePay;
import sqip.GooglePayNonceResult;
import sqip.VerificationParameters;

/** Checkout with Google Pay, the payment stand-ins played as paid by the shadows below. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CheckoutGooglePayTest.ReadyClient.class, CheckoutGooglePayTest.PaidSheet.class,
        CheckoutGooglePayTest.PaidData.class, CheckoutGooglePayTest.PaidNonce.class,
        CheckoutGooglePayTest.Verified.class})
public class CheckoutGooglePayTest {

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void googlePayOrderEndsInTheTicketsList() throws Exception {
        // Signs the demo account in and starts the checkout for event date 301.
        BuyActivity buy = checkout(new Intent(CheckoutTest.app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        // Because ReadyClient reports ready, the checkout POST body ends with
        // canShowGooglePay=true.
        assertTrue(ShadowPage.of(webView(buy)).lastPostBody().endsWith("&canShowGooglePay=true"));
        // Answers are queued before dynamic(), so they are ready when the activity evaluates these
        // page functions.
        ShadowPage.answer("sendUniqueId()", "u1:28");
        ShadowPage.answer("sendDynamicFields()", "diet:none");
        ShadowPage.answer("sendUserData()", "Ann|Lee|ann%40example.com");
        ShadowPage.answer("sendTicketIds()", "401,401,403");
        // The path with dynamic fields; the second test takes nodynamic() instead.
        page(buy).dynamic();
        idle();
        // the buyer ticks the newsletter consent in the page
        ShadowPage.answer("sendCanNewsletter()", "True");
        page(buy).googlePay();
        idle();

        // Waits for "Order confirmed", presses Ok, and expects the tickets list to hold this one
        // event.
        CheckoutTest.ticketsListShows(buy, "Summer Jazz Evening");
        Order order = AppDatabase.getDatabase(CheckoutTest.app()).orderDaoDao().getActiveTickets(CheckoutTest.USER).get(0);
        // The first field of the user-data answer "Ann|Lee|…" becomes the stored order's
        // firstName.
        assertEquals("Ann", order.firstName);
        Map<String, ?> accounts = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(HostRule.class, "server"), "accounts");
        // The "True" consent answer reaches the server account's newsletter field, read by
        // reflection.
        assertTrue(ReflectionHelpers.<Boolean>getField(accounts.get(CheckoutTest.USER), "newsletter"));
    }

    @Test
    public void roundedVerificationAndTheServersRefusal() throws Exception {
        BuyActivity buy = checkout(new Intent(CheckoutTest.app(), BuyActivity.class).putExtra("EVENT_DATE_ID", 301));
        ShadowPage.answer("sendUniqueId()", "u1:12.5");
        ShadowPage.answer("sendTicketIds()", "401");
        // The path without dynamic fields; only the unique id and ticket ids are answered.
        page(buy).nodynamic();
        idle();
        // a donation on top: 19.99, which the server does not take for one General Admission
        ShadowPage.answer("sendCharity()", "u1:19.99");
        page(buy).charity();
        idle();
        page(buy).googlePay();
        idle();

        // Verified kept the parameters the activity passed. The charge sits under
        // buyerAction.money.amount.
        Object charge = ReflectionHelpers.getField(Verified.parameters, "buyerAction");
        // 19.99 must become 1999 minor units; truncating 19.99 × 100 in double arithmetic would
        // give 1998.
        assertEquals(1999, (int) ReflectionHelpers.getField(ReflectionHelpers.getField(charge, "money"), "amount"));
        // The refusal dialog's title arrives asynchronously, so waitFor polls for it.
        Screens.waitFor(() -> "It's just not happening".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("The amount does not match the price of the tickets",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Implements(PaymentsClient.class)
    public static class ReadyClient {
        @Implementation
        protected Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
            // An already-completed task, so the readiness check succeeds at once.
            return Tasks.forResult(true);
        }
    }

    /** The payment sheet: the buyer pays. */
    @Implements(AutoResolveHelper.class)
    public static class PaidSheet {
        @Implementation
        protected static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
            // Delivers RESULT_OK with an empty intent to the activity under the same request code,
            // synchronously and as if the buyer paid. The task is ignored.
            shadowOf(activity).callOnActivityResult(requestCode, Activity.RESULT_OK, new Intent());
        }
    }

    @Implements(PaymentData.class)
    public static class PaidData {
        @Implementation
        protected static PaymentData getFromIntent(Intent data) {
            // Whatever intent arrives, the payment data carries the token "google-pay-token".
            return new PaymentData() {
                @Override
                public PaymentMethodToken getPaymentMethodToken() {
                    return () -> "google-pay-token";
                }
            };
        }
    }

    @Implements(GooglePay.class)
    public static class PaidNonce {
        @Implementation
        protected static Call<GooglePayNonceResult> requestGooglePayNonce(String googlePayToken) {
            // The returned call answers its callback at once with success. The nonce is "nonce-"
            // followed by the Google Pay token, e.g. "nonce-google-pay-token".
            return callback -> callback.onResult(new GooglePayNonceResult() {
                @Override
                public boolean isSuccess() {
                    return true;
                }

                @Override
                public Success getSuccessValue() {
                    return () -> "nonce-" + googlePayToken;
                }
            });
        }
    }

    /** The buyer verification: passed; keeps what it was asked to verify. */
    @Implements(BuyerVerification.class)
    public static class Verified {
        /**
         * Static so the test can read it after the checkout calls verify. It holds the last call's
         * parameters.
         */
        static VerificationParameters parameters;

        @Implementation
        protected static void verify(Activity activity, VerificationParameters verificationParameters) {
            parameters = verificationParameters;
            // Delivers RESULT_OK straight back, so verification finishes within the verify call.
            shadowOf(activity).callOnActivityResult(45071, Activity.RESULT_OK, new Intent());
        }

        @Implementation
        protected static void handleActivityResult(Intent data, Callback<BuyerVerificationResult> callback) {
            // Any result intent yields success with the token "verified".
            callback.onResult(new BuyerVerificationResult() {
                @Override
                public boolean isSuccess() {
                    return true;
                }

                @Override
                public Success getSuccessValue() {
                    return () -> "verified";
                }
            });
        }
    }
}
