package com.norledor.ticketview;

import android.os.Build;

public class Utils {

    // RenderScript's blur intrinsic needs API 17.
    public static boolean isJellyBeanAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
