package com.norledor.model;

/**
 * The server's answer to a call: success is the string "true" or "false", message is shown to
 * the user (after sign-in it holds the user's name). userId and token come with sign-in and
 * registration, refresh with the ticket sync.
 */
public class Response {

    private String success;

    private String message;

    private String userId;

    private String token;

    private String refresh;

    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    /**
     * The server's time of this sync, sent back as lastUpdated by the next one.
     */
    public String getRefresh() {
        return refresh;
    }
}
