/*
 * Keeps static handles to the running Application, set in onCreate, and offers static getters for
 * configuration. Three getters read string resources through that context; the rest return fixed
 * values or a system property.
 */
package com.norledor;

import android.app.Application;
import android.content.Context;

public class OutSavvyApplication extends Application {

    private String baseUrl;
    /**
     * Set in onCreate; the resource getters below read through it and fail if called before that.
     */
    private static Context mContext;

    @Override
    public void onCreate() {
            super.onCreate();
            mContext = this;
            // Both static fields point at the same instance. getContext goes through sApplication,
            // so it also throws a NullPointerException if called before onCreate.
            sApplication = this;

    }
    public static Context getThisContext() {
        return mContext;
    }


    public static String getGoogleMapId(){
        return getThisContext().getString(R.string.google_map_id);
    }

    public static String getSquareId(){
        return getThisContext().getString(R.string.square_id_production);
    }

    public static String getSquareApplicationId(){
        return getThisContext().getString(R.string.square_applicationid_production);
    }

    // WalletConstants.ENVIRONMENT_PRODUCTION
    public static int getWalletConstants(){
        return 1;
    }

    public static String getGooglePayId(){
        return "YOUR_GOOGLE_PAY_MERCHANT_ID";
    }

    public static String getMainBaseUrl(){
        // Returns the norledor.baseUrl system property when it is set, and the fixed default
        // otherwise.
        return System.getProperty("norledor.baseUrl", "https://www.events-app.example");
    }

    public static Application getApplication(){
        return sApplication;
    }

    private static Application sApplication;

    public static Context getContext(){
        return getApplication().getApplicationContext();
    }
}
