package com.norledor.activity;

import com.norledor.OutSavvyApplication;

/**
 * Shows the site's privacy policy page, as LinkActivity shows a link. The "privacy policy" link of the login and
 * register screens opens it, as does the profile screen; back finishes it.
 */
public class PrivacyActivity extends LinkActivity {

    @Override
    protected String pageUrl() {
        return OutSavvyApplication.getMainBaseUrl() + "/privacy";
    }
}
