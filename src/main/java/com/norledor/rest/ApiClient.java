package com.norledor.rest;

import android.os.Handler;
import android.os.Looper;

import com.norledor.OutSavvyApplication;
import com.norledor.Utils;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {

    private static Retrofit retrofit = null;

    /**
     * One Retrofit over the site root. The scalars converter comes first, so Call<String> gets
     * the raw body (AddGooglePass); the models are read by Gson. Callbacks run on the main thread,
     * as they show dialogs and touch views.
     */
    public static Retrofit getClient() {
        if (retrofit == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(OutSavvyApplication.getMainBaseUrl() + "/")
                    .callbackExecutor(new Executor() {
                        @Override
                        public void execute(Runnable command) {
                            mainHandler.post(command);
                        }
                    })
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(Utils.getGsonParser()))
                    .build();
        }
        return retrofit;
    }
}
