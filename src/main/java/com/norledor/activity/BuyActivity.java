/*
 * Runs a ticket checkout screen: a server checkout page loads in a WebView, and payment is
 * finished natively with Google Pay through the Square In-App Payments SDK. onCreate sends users
 * with no stored email to login, then SetupPage checks Google Pay readiness and posts the saved
 * credentials to the checkout page. The page calls back through the JavaScriptInterface bridge,
 * and those callbacks read price, ticket and buyer details from the page's JavaScript functions
 * into activity fields. googlePayData starts the Google Pay sheet, and onActivityResult turns its
 * result into a card nonce and runs buyer verification. sendGooglePay then posts the order to the
 * REST API, and most steps share the alertUpdate dialog field to show progress and outcome.
 */
package com.norledor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.norledor.OutSavvyApplication;
import com.norledor.R;
import com.norledor.TicketManager;
import com.norledor.model.Response;
import com.norledor.rest.ApiClient;
import com.norledor.rest.ApiInterface;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import javax.annotation.Nullable;

import retrofit2.Callback;

import sqip.BuyerAction;
import sqip.BuyerVerification;
import sqip.Call;
import sqip.Contact;
import sqip.Country;
import sqip.Currency;
import sqip.GooglePay;
import sqip.GooglePayNonceResult;
import sqip.InAppPaymentsSdk;
import sqip.Money;
import sqip.SquareIdentifier;
import sqip.VerificationParameters;

public class BuyActivity extends AppCompatActivity  {

    /**
     * Built in onCreate for the wallet environment the application class supplies; SetupPage uses
     * it for the readiness check and googlePayData for the payment sheet.
     */
    private PaymentsClient paymentsClient;
    /**
     * Links the resolveTask call in googlePayData to the matching case in onActivityResult; the
     * two must use the same value.
     */
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 1;


    Integer eventDateId;
    /**
     * Static, so it is read once when the class loads. It identifies the location both in the
     * Google Pay request and in the verification parameters.
     */
    private static final String LOCATION_ID = OutSavvyApplication.getSquareId();
    WebView webView;
    /**
     * Price in pounds, parsed from the page by the ProcessConfirm and ProcessCharity methods. It
     * is reused as the Google Pay total string, as whole pence for verification and as the amount
     * sent to the API.
     */
    double eventPrice;
    String userData;
    String uniqueId;
    String waitingListId;
    /**
     * Shared progress and result dialog; each step dismisses whatever it holds before putting up a
     * new one.
     */
    AlertDialog alertUpdate;

    /**
     * Holds the card nonce between the Google Pay step and the verification step, which come back
     * as two separate activity results.
     */
    String nonce;

    String dynamicData;
    String firstName;
    String lastName;
    String email;

    /**
     * A value of zero means no donation and is sent as an empty string, as is a null charityId.
     */
    double charityValue;
    Integer charityId;

    String ticketIds;
    /**
     * Text flags sent to the API as they stand; sendGooglePay overwrites them with the page's
     * answers before each payment.
     */
    String canEmail = "False";
    String canNewsletter = "False";

    @Nullable
    private Call<GooglePayNonceResult> requestNonceCall;

    ImageView loadingImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);

        // Empty placeholder so that the first dismiss() call on the field has a dialog to act on
        // before any real dialog has been shown.
        alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();

        Wallet.WalletOptions walletOptions =
                new Wallet.WalletOptions.Builder().setEnvironment(OutSavvyApplication.getWalletConstants()).build();
        paymentsClient = Wallet.getPaymentsClient(this, walletOptions);

        InAppPaymentsSdk.setSquareApplicationId(OutSavvyApplication.getSquareApplicationId());

        // The "useremail" and "token" entries in this preferences file are the login state;
        // SetupPage and sendGooglePay read the same two keys.
        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremail = prefs.getString("useremail", null);

        // Without a stored email the user goes to login and this screen finishes. Returning here
        // skips the WebView setup, although the wallet client and the SDK application id are
        // already set up.
        if (useremail == null)
        {
            Intent login = new Intent(BuyActivity.this , LoginActivity.class);
            login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(login);
            finish();
            return;
        }

        // Defaults to 0 when the extra is missing, and that 0 is then posted to the checkout page
        // as the event date.
        eventDateId = getIntent().getIntExtra("EVENT_DATE_ID", 0);

        // May be null; the waiting-list parameter is added to the post data and the API call only
        // when it is present.
        waitingListId = getIntent().getStringExtra("WAITING_LIST_ID");

        SetupPage();

        Button buttonBack = findViewById(R.id.buttonBack);
        buttonBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Calls the superclass back handling directly, which normally finishes this
                // screen.
                BuyActivity.super.onBackPressed();
            }
        });


    }

    /**
     * Can run more than once, because the page's queueRefresh callback calls it again. Each run
     * re-registers the bridge and clients and posts the checkout form afresh.
     */
    public void SetupPage()
    {
        // The readiness answer decides only two things: whether the page gets
        // canShowGooglePay=true and whether page console messages are logged.
        Task<Boolean> isReadyToPayTask = paymentsClient.isReadyToPay(GooglePay.createIsReadyToPayRequest());

        // The listener is delivered on the main thread after this method returns, so webView and
        // loadingImage, which are assigned below, are set by the time it runs.
        isReadyToPayTask.addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                try {
                    // Short-circuit: getResult is read only for a successful task. Otherwise the
                    // answer is false and the plain branch runs; an ApiException ends the listener
                    // with no page loaded.
                    Boolean canPayGooglePay = task.isSuccessful() && task.getResult(
                            ApiException.class);

                    if(canPayGooglePay)
                    {
                        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
                        String useremail = prefs.getString("useremail", null);
                        String token = prefs.getString("token", null);

                        // eventDateId goes both in the query string and in the form body below.
                        String postUrl = OutSavvyApplication.getMainBaseUrl() + "/appcheckoutsquare?eventDateId=" + eventDateId;

                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        // The page reaches the JavaScriptInterface methods through the global name
                        // "Android", for example Android.googlePay().
                        webView.addJavascriptInterface(new BuyActivity.JavaScriptInterface(BuyActivity.this), "Android");

                        // Relays the page's console output to logcat with its source line, which
                        // helps when debugging the embedded page.
                        webView.setWebChromeClient(new WebChromeClient() {
                            public boolean onConsoleMessage(ConsoleMessage cm) {
                                Log.d("MyApplication", cm.message() + " -- From line "
                                        + cm.lineNumber() + " of "
                                        + cm.sourceId());
                                return super.onConsoleMessage(cm);
                            }
                        });

                        webView.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                // Hides the loading animation once any page finishes, including
                                // pages reached later by navigation.
                                loadingImage.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if(url.startsWith("outsavvy://"))
                                {
                                    Intent link = new Intent(BuyActivity.this , LinkActivity.class);
                                    String linkURL = url.replace("outsavvy://", "");
                                    link.putExtra("URL", linkURL);
                                    startActivity(link);
                                    return true;
                                }
                                else
                                {
                                    return super.shouldOverrideUrlLoading(view, url);
                                }
                            }
                        });

                        String postData = "userId=" + Uri.encode(useremail) + "&token=" + Uri.encode(token) + "&eventDateId=" + eventDateId + "&isCharity=1&showImage=true&canShowGooglePay=true";

                        if(waitingListId != null)
                        {
                            postData += "&waitingList=" + waitingListId;
                        }
                        // Sends a POST with this URL-encoded body. getBytes uses the platform
                        // default charset, which is UTF-8 on Android.
                        webView.postUrl(postUrl, postData.getBytes());
                    }
                    else {
                        // Same setup as the branch above, except that no console relay is
                        // installed and canShowGooglePay is left out of the form.
                        SharedPreferences prefs = getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
                        String useremail = prefs.getString("useremail", null);
                        String token = prefs.getString("token", null);

                        String postUrl = OutSavvyApplication.getMainBaseUrl() + "/appcheckoutsquare?eventDateId=" + eventDateId;

                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.getSettings().setDomStorageEnabled(true);
                        webView.addJavascriptInterface(new BuyActivity.JavaScriptInterface(BuyActivity.this), "Android");

                        webView.setWebViewClient(new WebViewClient() {
                            public void onPageFinished(WebView view, String url) {
                                loadingImage.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                if(url.startsWith("outsavvy://"))
                                {
                                    Intent link = new Intent(BuyActivity.this , LinkActivity.class);
                                    String linkURL = url.replace("outsavvy://", "");
                                    link.putExtra("URL", linkURL);
                                    startActivity(link);
                                    return true;
                                }
                                else
                                {
                                    return super.shouldOverrideUrlLoading(view, url);
                                }
                            }
                        });

                        String postData = "userId=" + Uri.encode(useremail) + "&token=" + Uri.encode(token) + "&eventDateId=" + eventDateId + "&isCharity=1&showImage=true";

                        if(waitingListId != null)
                        {
                            postData += "&waitingList=" + waitingListId;
                        }
                        webView.postUrl(postUrl, postData.getBytes());
                    }

                } catch (ApiException e) {
                }
            }
        });

        // These lines run at once, before the readiness listener fires, so the views are ready
        // when the page loads.
        webView = findViewById(R.id.webView);

        webView.getSettings().setTextZoom(95);

        LinearLayout ticketsButtonsLayout =  findViewById(R.id.ticketsButtons);

        // Both native button rows stay hidden; all checkout controls come from the web page.
        ticketsButtonsLayout.setVisibility(View.GONE);

        LinearLayout ticketsButtonsGooglePayLayout =  findViewById(R.id.ticketsButtonsGooglePay);
        ticketsButtonsGooglePayLayout.setVisibility(View.GONE);

        loadingImage = findViewById(R.id.loadingImage);

        // Glide shows the loading drawable until onPageFinished hides it.
        Glide.with(getApplicationContext()).load(R.drawable.outsavvyloading).into(loadingImage);

    }


    /**
     * Last step of the Google Pay path, reached from a successful verification in
     * onActivityResult. It reads both consent answers from the page and then posts the order with
     * the nonce and verification token.
     */
    public void sendGooglePay(String nonce, String verificationToken)
    {
        alertUpdate.dismiss();
        alertUpdate = new AlertDialog.Builder(BuyActivity.this).create();
        alertUpdate.setTitle("Attempting payment with your Google Pay card");
        alertUpdate.setMessage("We won't be long");
        alertUpdate.show();

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("com.norledor", Context.MODE_PRIVATE);
        String useremail = prefs.getString("useremail", null);
        String locToken = prefs.getString("token", null);

        webView.evaluateJavascript("sendCanEmail()", new ValueCallback<String>() {

            @Override

            public void onReceiveValue(final String value) {

                // evaluateJavascript returns a JSON value, so a string comes back quoted:
                // "\"True\"" becomes True once the quotes are stripped.
                canEmail = value.replaceAll("\"", "");

            }

        });

        webView.evaluateJavascript("sendCanNewsletter()", new ValueCallback<String>() {

            @Override

            public void onReceiveValue(final String value) {

                canNewsletter = value.replaceAll("\"", "");

                // The page's answers come back in order, so both consent values are set here:
                // the payment is sent only now.
                String charValue = "";

                // Both fields are sent as strings, so an absent donation becomes "" rather than
                // "0.0".
                if(charityValue != 0)
                {
                    charValue = Double.toString(charityValue);
                }

                String charIdValue = "";

                if(charityId != null)
                {
                    charIdValue = charityId.toString();
                }

                // The token is sent with a fixed prefix. The amount, ticket ids, name, email and
                // dynamic fields are whatever the last ProcessConfirm call stored.
                retrofit2.Call<Response> call = ApiClient.getClient().create(ApiInterface.class).DigitalWallet("OutSavvyToken " + locToken , useremail , Double.toString(eventPrice) , ticketIds , nonce , verificationToken, firstName, lastName, email, dynamicData, charValue, charIdValue, canEmail,"1", canNewsletter, waitingListId);

                call.enqueue(new Callback<Response>() {
                    @Override
                    public void onResponse(retrofit2.Call<Response> call, retrofit2.Response<Response> response) {
                        // Retrofit gives a null body for non-2xx replies, so a server error is
                        // reported the same way as a connection problem.
                        if (response != null && response.body() != null) {
                            Response resp = response.body();

                            if(resp.getSuccess().equals("true")) {
                                alertUpdate.dismiss();
                                // Ticket sync starts before the user taps Ok, so the download is
                                // already under way when TicketsActivity opens.
                                TicketManager.getInstance().startSync("true" , getApplicationContext());
                                // This local dialog hides the field, which still points to the
                                // progress dialog just dismissed.
                                AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
                                alertUpdate.setTitle("Order confirmed");
                                alertUpdate.setMessage("Downloading your tickets");
                                alertUpdate.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent login = new Intent(BuyActivity.this , TicketsActivity.class);
                                                login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                                startActivity(login);
                                                return;
                                            }
                                        });
                                alertUpdate.show();
                            }
                            else
                            {
                                alertUpdate.dismiss();
                                AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
                                alertUpdate.setTitle("It's just not happening");
                                alertUpdate.setMessage(resp.getMessage());
                                alertUpdate.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                return;
                                            }
                                        });
                                alertUpdate.show();
                            }



                        }
                        else
                        {
                            alertUpdate.dismiss();
                            AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
                            alertUpdate.setTitle("It's just not happening");
                            alertUpdate.setMessage("Please check your connection and try again");
                            alertUpdate.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            return;
                                        }
                                    });
                            alertUpdate.show();
                        }

                    }
                    @Override
                    public  void onFailure(retrofit2.Call<Response> call, Throwable t)
                    {
                        // Called for transport failures such as no network or a timeout, not for
                        // error replies from the server.
                        alertUpdate.dismiss();
                        AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
                        alertUpdate.setTitle("It's just not happening");
                        alertUpdate.setMessage("Please check your connection and try again");
                        alertUpdate.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        return;
                                    }
                                });
                        alertUpdate.show();
                    }
                });
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No break follows this case, so control always goes on to the verification check below.
        // That check does not match code 1.
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        // A missing payment token leaves the method at once, and the progress
                        // dialog is not touched.
                        if (paymentData == null || paymentData.getPaymentMethodToken() == null) {
                            return;
                        }
                        // The Square SDK swaps the Google Pay token for a card nonce; the callback
                        // below gets either a success value or an error value.
                        GooglePay.requestGooglePayNonce(paymentData.getPaymentMethodToken().getToken()).enqueue(result -> {
                            if (result.isSuccess()) {
                                //success! get the nonce from the success value
                                nonce = result.getSuccessValue().getNonce();

                                // Rounds rather than truncates, because float pounds can fall just
                                // short: 19.99*100 is 1998.999…, which rounds to 1999 pence.
                                Integer pence = (int) Math.round(eventPrice*100);
                                BuyerAction.Charge charge = new BuyerAction.Charge(
                                        new Money(pence, Currency.GBP)
                                );

                                // The buyer name and email come from the page's user data; they
                                // are set only when the dynamic-data path ran.
                                VerificationParameters verificationParameters = makeVerificationParameters(
                                        nonce,
                                        charge,
                                        firstName,
                                        lastName,
                                        email
                                );
                                // Starts the SDK's verification flow. Its outcome comes back
                                // through onActivityResult and is handled by the block below.
                                BuyerVerification.verify(
                                        BuyActivity.this,
                                        verificationParameters
                                );
                            } else if (result.isError()) {
                                alertUpdate.dismiss();
                                alertUpdate = new AlertDialog.Builder(BuyActivity.this).create();
                                alertUpdate.setTitle("There was an issue paying with your Google Pay card");
                                alertUpdate.setMessage("Please check you have network and try again");
                                alertUpdate.show();
                            }
                        });

                        break;
                    // A cancelled sheet only removes the dialog, so the user can try again from
                    // the page.
                    case Activity.RESULT_CANCELED:
                        alertUpdate.dismiss();
                        break;
                    // An error result leaves the current dialog on screen, unlike the cancel and
                    // default cases.
                    case AutoResolveHelper.RESULT_ERROR:
                        break;
                    default:
                        alertUpdate.dismiss();
                        break;
                }
        }

        // The verification outcome is handed to the SDK here; on success the nonce stored earlier
        // and the new verification token go on to sendGooglePay.
        if (requestCode == 45071) {
            BuyerVerification.handleActivityResult(data, result -> {
                if (result.isSuccess()) {
                    String verificationToken = result.getSuccessValue().getVerificationToken();

                    sendGooglePay(nonce, verificationToken);

                } else if (result.isError()) {
                    alertUpdate.dismiss();
                    alertUpdate = new AlertDialog.Builder(BuyActivity.this).create();
                    alertUpdate.setTitle("There was an issue paying with your Google Pay card");
                    alertUpdate.setMessage(result.getErrorValue().getMessage());
                    alertUpdate.show();
                }

            });
        }

    }

    /**
     * True only when a default network exists and reports itself connected; getActiveNetworkInfo
     * returns null when there is none.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * An inner class, so its methods can reach webView and the activity's methods directly; the
     * stored context is kept but not read.
     */
    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * Bridge methods are called on a WebView background thread, so each one posts its work to
         * the UI thread, where WebView and dialog calls must run.
         */
        @JavascriptInterface
        public void nodynamic(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    nodynamicdata();
                }
            });
        }

        /**
         * Lets the page ask for a full reload, which runs the readiness check and the form POST
         * again.
         */
        @JavascriptInterface
        public void queueRefresh(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    SetupPage();
                }
            });
        }

        @JavascriptInterface
        public void dynamic(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    dynamicdata();
                }
            });
        }

        @JavascriptInterface
        public void charity(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    charitydata();
                }
            });
        }

        @JavascriptInterface
        public void gettickets(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getTickets();
                }
            });
        }

        @JavascriptInterface
        public void getwaitinglist(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    getWaitingList();
                }
            });
        }

        @JavascriptInterface
        public void googlePay(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    googlePayData();
                }
            });
        }

        /**
         * Restarts this screen with the same event date and waiting-list extras and finishes the
         * current instance, so checkout begins anew.
         */
        @JavascriptInterface
        public void expired(){
            webView.post(new Runnable() {
                @Override
                public void run() {
                    AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
                    alertUpdate.setTitle("Time expired");
                    alertUpdate.setMessage("You did not complete the checkout process within 10 minutes. Please try again.");
                    alertUpdate.setButton(AlertDialog.BUTTON_NEUTRAL, "Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent login = new Intent(BuyActivity.this , BuyActivity.class);
                                    login.putExtra("EVENT_DATE_ID", eventDateId);
                                    login.putExtra("WAITING_LIST_ID", waitingListId);
                                    login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(login);
                                    finish();
                                }
                            });
                    alertUpdate.show();
                }
            });
        }

    }

    /**
     * The second JavaScript call starts inside the first one's callback, so both answers are in
     * hand when ProcessConfirm runs. Here the ticket ids are stored as returned, quotes included.
     */
    public void nodynamicdata(){

        webView.evaluateJavascript("sendUniqueId()", new ValueCallback<String>() {

            @Override

            public void onReceiveValue(final String uniqueIdAndPrice) {

                webView.evaluateJavascript("sendTicketIds()", new ValueCallback<String>() {

                    @Override

                    public void onReceiveValue(final String ticketIdList) {

                        ProcessConfirm(uniqueIdAndPrice, ticketIdList);

                    }

                });

            }

        });

    }

    /**
     * Four calls are nested so they run in order, and each answer is captured for the final
     * ProcessConfirm call with all four values.
     */
    public void dynamicdata(){

        webView.evaluateJavascript("sendUniqueId()", new ValueCallback<String>() {

            @Override

            public void onReceiveValue(final String uniqueIdAndPrice) {

                webView.evaluateJavascript("sendDynamicFields()", new ValueCallback<String>() {

                    @Override

                    public void onReceiveValue(final String dynamicFields) {

                        webView.evaluateJavascript("sendUserData()", new ValueCallback<String>() {

                            @Override

                            public void onReceiveValue(final String userDetails) {

                                webView.evaluateJavascript("sendTicketIds()", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String ticketIdList) {
                                        try {
                                            // URL-decoding comes before the split, so an encoded
                                            // "Ann%7CLee" becomes "Ann|Lee"; it also turns '+'
                                            // into a space.
                                            ProcessConfirm(uniqueIdAndPrice, dynamicFields, URLDecoder.decode(userDetails, "UTF-8"), ticketIdList);
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                });

                            }

                        });

                    }

                });

            }

        });

    }

    /**
     * The page's charity answer uses the same "id:price" shape, so only the id and price are
     * updated.
     */
    public void charitydata(){

        webView.evaluateJavascript("sendCharity()", new ValueCallback<String>() {

            @Override

            public void onReceiveValue(String value) {

                ProcessCharity(value);

            }

        });

    }

    /**
     * Called when the page has already completed the order itself. The tickets are synced, and the
     * dialog can only be closed by its button, which opens TicketsActivity.
     */
    public void getTickets(){
        alertUpdate.dismiss();
        TicketManager.getInstance().startSync("true" , getApplicationContext());
        AlertDialog alertUpdate  = new AlertDialog.Builder(BuyActivity.this).create();
        alertUpdate.setTitle("Order confirmed");
        alertUpdate.setMessage("Downloading your tickets");
        alertUpdate.setCanceledOnTouchOutside(false);
        alertUpdate.setButton(AlertDialog.BUTTON_POSITIVE, "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent login = new Intent(BuyActivity.this , TicketsActivity.class);
                        login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(login);
                    }
                });
        alertUpdate.show();
    }

    /**
     * Opens the waiting-list screen and leaves this screen open underneath it.
     */
    public void getWaitingList(){
        Intent login = new Intent(BuyActivity.this , WaitingListsActivity.class);
        login.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(login);
    }


    /**
     * Must run after a ProcessConfirm or ProcessCharity call has set eventPrice. String.valueOf
     * turns 12.5 into "12.5" for the final GBP total.
     */
    public void googlePayData(){
        TransactionInfo transactionInfo = TransactionInfo.newBuilder()
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setTotalPrice(String.valueOf(eventPrice))
                .setCurrencyCode("GBP")
                .build();

        PaymentDataRequest request = GooglePay.createPaymentDataRequest(
                LOCATION_ID,
                transactionInfo
        );

        // Shows the Google Pay sheet; the choice comes back to onActivityResult under
        // LOAD_PAYMENT_DATA_REQUEST_CODE.
        AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                BuyActivity.this,
                LOAD_PAYMENT_DATA_REQUEST_CODE
        );

    }
    /**
     * @param paymentSourceId The ID of the payment method.
     * @param buyerAction The action to verify.
     * @return VerificationParameters object
     */
    private VerificationParameters makeVerificationParameters(String paymentSourceId, BuyerAction buyerAction, String name, String lastName, String email) {
        // The location token names the merchant, and the contact is fixed to Great Britain. The
        // given name goes to build(), and the family name and email are set on the builder.
        SquareIdentifier merchantId = new SquareIdentifier.LocationToken(
                LOCATION_ID
        );
        Contact contact = new Contact.Builder()
                .familyName(lastName)
                .email(email)
                .countryCode(Country.GB)
                .build(name);
        return new VerificationParameters(
                paymentSourceId,
                buyerAction,
                merchantId,
                contact);
    }

    /**
     * Expects the page's JSON-quoted "id:price" string: "\"abc:12.50\"" splits into "\"abc" and
     * "12.50\"", which give uniqueId abc and eventPrice 12.5. Without a colon parts[1] throws, and
     * a non-numeric price throws NumberFormatException.
     */
    public void ProcessConfirm(String uniqueIdAndPrice, String ticketIdList) {
        String[] parts = uniqueIdAndPrice.split(":");
        uniqueId = parts[0].replaceAll("\"", "");
        eventPrice = Double.parseDouble(parts[1].replaceAll("\"", ""));
        ticketIds = ticketIdList;
        final WebView v = findViewById(R.id.webView);
        // Scrolls the page back to its top once the values are stored.
        v.scrollTo(0, 0);
    }

    public void ProcessConfirm(String uniqueIdAndPrice, String dynamicFields, String userDetails, String ticketIdList) {
        String[] parts = uniqueIdAndPrice.split(":");
        uniqueId = parts[0].replaceAll("\"", "");
        eventPrice = Double.parseDouble(parts[1].replaceAll("\"", ""));
        dynamicData = dynamicFields.replaceAll("\"", "");
        String[] userParts = userDetails.split("\\|");
        firstName = userParts[0].replaceAll("\"", "");
        lastName = userParts[1].replaceAll("\"", "");
        email = userParts[2].replaceAll("\"", "");
        // In this version the ticket ids are stored with the JSON quotes removed before they are
        // sent to the API.
        ticketIds = ticketIdList.replaceAll("\"", "");
        final WebView v = findViewById(R.id.webView);
        v.scrollTo(0, 0);
    }

    /**
     * Parses the same "id:price" format as ProcessConfirm. It changes only uniqueId and
     * eventPrice; charityValue and charityId stay as they were.
     */
    public void ProcessCharity(String uniqueIdAndPrice) {
        String[] parts = uniqueIdAndPrice.split(":");
        uniqueId = parts[0].replaceAll("\"", "");
        eventPrice = Double.parseDouble(parts[1].replaceAll("\"", ""));
        final WebView v = findViewById(R.id.webView);
        v.scrollTo(0, 0);
    }



}
