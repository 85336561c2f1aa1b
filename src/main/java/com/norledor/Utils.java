package com.norledor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Utils {

    private static Gson gson;

    /**
     * The Gson for the server's JSON and for orders and tickets passed between screens. Dates are
     * written as the server writes them, in the format of its sync mark ("yyyy-MM-dd HH:mm:ss").
     */
    public static Gson getGsonParser() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .create();
        }
        return gson;
    }
}
