/*
 * Checks where a launch leads on first run, when WelcomeDone is not set, and on later runs.
 * Screens.launch starts MainActivity, and Screens.follow returns the screen that the given screen
 * started. First run goes from country choice, through the account screen's skip, to the guide
 * page. A later run stays on MainActivity with the event list.
 */
package com.norledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;

import com.norledor.activity.AccountActivity;
import com.norledor.activity.CountryActivity;
import com.norledor.activity.GuideActivity;
import com.norledor.activity.MainActivity;
import com.norledor.host.HostRule;
import com.norledor.host.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public HostRule host = new HostRule();

    @Test
    public void firstRunChoosesACountryAndSkipsToTheGuide() {
        // MainActivity is finishing as soon as it starts, because it hands over to the next
        // screen.
        Activity main = Screens.launch();
        // the forwarding MainActivity does not stay under the country choice
        assertTrue(main.isFinishing());
        Activity country = Screens.follow(main);
        assertTrue(country instanceof CountryActivity);

        // Choosing the US radio button gives countryId=2 in the guide address checked below.
        country.findViewById(R.id.radioButtonUS).performClick();
        country.findViewById(R.id.btn_send).performClick();
        Activity account = Screens.follow(country);
        assertTrue(account instanceof AccountActivity);

        account.findViewById(R.id.textViewSkip).performClick();
        Activity guide = Screens.follow(account);
        assertTrue(guide instanceof GuideActivity);
        WebView page = guide.findViewById(R.id.webView);
        // The organiser=1 and artist=1 parameters are expected next to the chosen country.
        assertEquals(OutSavvyApplication.getMainBaseUrl()
                        + "/externalpages/eventguide.aspx?organiser=1&artist=1&countryId=2",
                shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void laterRunOpensTheEventList() {
        // The flag is stored as the string "true", which makes this a later run.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.norledor", Context.MODE_PRIVATE)
                .edit().putString("WelcomeDone", "true").apply();

        Activity main = Screens.follow(Screens.launch());
        assertTrue(main instanceof MainActivity);
        WebView page = main.findViewById(R.id.webView);
        // No country was chosen here, and the list loads with countryId=1.
        assertEquals(OutSavvyApplication.getMainBaseUrl() + "/externalpages/eventlist.aspx?countryId=1",
                shadowOf(page).getLastLoadedUrl());
    }
}
