/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method maps to one GET path,
 * relative to the Retrofit base URL, and returns a Call the caller must run with execute or
 * enqueue. Every argument is sent as a URL query parameter, and most methods also pass a
 * caller-built Authorization header value unchanged. Each parameter is a String, so callers format
 * numbers, flags and dates themselves. The JSON shape of each reply is given by the Call type
 * parameter.
 */
package com.norledor.rest;

import com.norledor.model.CardResponse;
import com.norledor.model.CategoryResponse;
import com.norledor.model.Response;
import com.norledor.model.TicketResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ApiInterface
{
        /**
         * Retrofit leaves out a query parameter whose value is null, so a missing androidRegId or
         * languageId is simply not sent rather than sent empty.
         */
        @GET("app/v1/login")
        Call<Response> Login(@Header("Authorization") String authorization, @Query("username") String username, @Query("androidRegId") String androidRegId, @Query("languageId") String languageId);

        /**
         * The Java parameter canemail is sent under the query key canEmail; the annotation, not
         * the parameter name, sets the key.
         */
        @GET("app/v1/AppRegister")
        Call<Response> AppRegister(@Header("Authorization") String authorization, @Query("email") String email, @Query("name") String name, @Query("surname") String surname, @Query("androidRegId") String androidRegId, @Query("canEmail") String canemail);

        @GET("app/v1/AppRegister2")
        Call<Response> AppRegister2(@Header("Authorization") String authorization, @Query("username") String username, @Query("tags") String tags, @Query("languageId") String languageId);

        /**
         * All fields go out as query strings; newsletter and location are formatted by the caller.
         */
        @GET("app/v1/appregisterfacebook")
        Call<Response> AppRegisterFacebook(@Header("Authorization") String authorization, @Query("userid") String userId, @Query("email") String email, @Query("name") String name, @Query("surname") String surname, @Query("newsletter") String newsletter, @Query("location") String location, @Query("androidRegId") String androidRegId);

        @GET("app/v1/deleteaccount")
        Call<Response> DeleteAccount(@Header("Authorization") String authorization, @Query("username") String username, @Query("languageId") String languageId);

        /**
         * Takes no Authorization header, so it can be called before the user has logged in.
         */
        @GET("app/v1/forgottenpassword")
        Call<Response> ForgottenPassword(@Query("username") String username, @Query("languageId") String languageId);

        /**
         * Has no parameters and no header; the categories come back wrapped in CategoryResponse.
         */
        @GET("app/v1/GetEventCategories")
        Call<CategoryResponse> GetCategories();

        /**
         * Has no header; latitude and longitude are plain strings, so the caller picks their
         * decimal format.
         */
        @GET("app/v1/GetEventCount")
        Call<Response> GetEventCount(@Query("from") String fromDate, @Query("to") String toDate, @Query("cat") String categoryname, @Query("lat") String latitude, @Query("lon") String longitude);

        /**
         * The method name does not match the path it calls; change the annotation string, not the
         * name, to retarget it.
         */
        @GET("app/v1/ContactOutSavvy")
        Call<Response> ContactUs(@Header("Authorization") String authorization, @Query("username") String username, @Query("yourName") String yourName, @Query("yourEmail") String yourEmail, @Query("enquiryType") String enquiryType, @Query("enquiry") String enquiry );

        /**
         * Called ChangeAndroidRegId but sends to the AddAndroidRegId path.
         */
        @GET("app/v1/AddAndroidRegId")
        Call<Response> ChangeAndroidRegId(@Header("Authorization") String authorization, @Query("username") String username, @Query("androidRegId") String androidRegId);

        /**
         * lastUpdated is passed through as given; its format is set by the caller.
         */
        @GET("app/v1/gettickets")
        Call<TicketResponse> GetTickets(@Header("Authorization") String authorization, @Query("username") String username, @Query("lastUpdated") String lastUpdated, @Query("languageId") String languageId);

        /**
         * Uses the googlepass/v1 prefix, not app/v1, and expects a raw String body, so the
         * Retrofit instance needs a converter that can produce a String.
         */
        @GET("googlepass/v1/addgooglepass")
        Call<String> AddGooglePass(@Header("Authorization") String authorization, @Query("username") String username,  @Query("ticketId") String ticketid);

        @GET("app/v1/GetMessageCount")
        Call<Response> GetMessageCount(@Header("Authorization") String authorization, @Query("username") String username);

        @GET("app/v1/DeleteCard")
        Call<Response> DeleteCard(@Header("Authorization") String authorization, @Query("username") String username, @Query("cardToken") String cardToken, @Query("languageId") String languageId);

        /**
         * Takes fifteen query parameters plus the header, all Strings, so arguments in the wrong
         * position still compile; keep call sites in this exact order.
         */
        @GET("app/v1/digitalwalletsquare")
        Call<Response> DigitalWallet(@Header("Authorization") String authorization, @Query("username") String username, @Query("paymentAmount") String paymentAmount, @Query("tickets") String tickets, @Query("paymentMethodNonce") String paymentMethodNonce, @Query("verificationToken") String verificationToken, @Query("firstName") String firstName, @Query("lastName") String lastName, @Query("email") String email, @Query("dynamicData") String dynamicData, @Query("charityValue") String charityValue, @Query("charityId") String charityId, @Query("canSend") String canSend, @Query("languageId") String languageId, @Query("newsletter") String newsletter, @Query("waitingListId") String waitingListId);

        @GET("app/v1/CancelOrder")
        Call<Response> CancelOrder(@Header("Authorization") String authorization, @Query("username") String username, @Query("languageId") String languageId, @Query("orderId") String orderId);

        @GET("app/v1/contactpartner")
        Call<Response> AddContactPartner(@Header("Authorization") String authorization, @Query("username") String username, @Query("yourName") String yourName, @Query("yourEmail") String yourEmail, @Query("enquiryType") String enquiryType, @Query("enquiry") String enquiry, @Query("partnerId") String partnerId, @Query("eventId") String eventId);

        /**
         * Cards come back wrapped in CardResponse instead of the generic Response.
         */
        @GET("app/v1/getcards")
        Call<CardResponse> GetCards(@Header("Authorization") String authorization, @Query("username") String username, @Query("languageId") String languageId);
}
