package com.norledor.activity;

import com.norledor.OutSavvyApplication;

/**
 * Shows the site's terms of service page, as LinkActivity shows a link. The "terms of service" link of the login and
 * register screens opens it, as does the profile screen; back finishes it.
 */
public class TermsActivity extends LinkActivity {

    @Override
    protected String pageUrl() {
        return OutSavvyApplication.getMainBaseUrl() + "/terms";
    }
}
