package com.norledor.host;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.gson.Gson;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the web pages the app shows. Robolectric's WebView renders nothing: it records loadUrl
 * (getLastLoadedUrl) and the "Android" object (getJavascriptInterface), but never calls back from
 * evaluateJavascript and ignores postUrl. Here each page function the app evaluates answers with
 * the value a test set through {@link #answer}, JSON-encoded as a WebView hands it over, on the
 * main looper; postUrl is recorded.
 */
@Implements(WebView.class)
public class ShadowPage extends ShadowWebView {

    private static final Map<String, String> answers = new HashMap<>();

    private String lastPostUrl;
    private byte[] lastPostBody;

    /** The page answers {@code script} with the string {@code result} (null: the script's null). */
    public static void answer(String script, String result) {
        answers.put(script, result);
    }

    @Resetter
    public static void clearAnswers() {
        answers.clear();
    }

    public static ShadowPage of(WebView webView) {
        return Shadow.extract(webView);
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, final ValueCallback<String> resultCallback) {
        super.evaluateJavascript(script, resultCallback);
        if (resultCallback != null) {
            final String value = json(answers.get(script));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    resultCallback.onReceiveValue(value);
                }
            });
        }
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        lastPostUrl = url;
        lastPostBody = postData;
    }

    public String lastPostUrl() {
        return lastPostUrl;
    }

    public String lastPostBody() {
        return lastPostBody == null ? null : new String(lastPostBody, StandardCharsets.UTF_8);
    }

    /** A string result as a WebView hands it over: a JSON string, or null as the bare word. */
    static String json(String value) {
        return value == null ? "null" : new Gson().toJson(value);
    }
}
