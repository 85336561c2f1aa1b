package com.norledor.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norledor.OutSavvyApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in its host as a device would start it from the launcher, then tells
 * which screen is showing and the page its WebView loaded. Not a test (surefire does not pick
 * this name up by itself); run it with
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void start() {
        System.out.println("server: " + OutSavvyApplication.getMainBaseUrl());
        Activity screen = Screens.launch();
        System.out.println("started: " + screen.getClass().getName());
        for (Activity next = Screens.startNext(); next != null; next = Screens.startNext()) {
            screen = next;
            System.out.println("started: " + screen.getClass().getName());
        }
        System.out.println("showing: " + screen.getClass().getName());
        WebView page = findWebView(screen.getWindow().getDecorView());
        if (page == null) {
            System.out.println("page: none (this screen has no WebView)");
        } else if (ShadowPage.of(page).lastPostUrl() != null) {
            System.out.println("page: POST " + ShadowPage.of(page).lastPostUrl());
        } else {
            System.out.println("page: " + shadowOf(page).getLastLoadedUrl());
        }
    }

    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                WebView found = findWebView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
