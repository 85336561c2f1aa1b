/*
 * Gson-read answer holding the call's Response status and the list of JsonCards sent with it.
 */
package com.norledor.model;

import java.util.List;

public class CardResponse {

    private Response response;

    private List<JsonCards> cards;

    public Response getResponse() {
        return response;
    }

    public List<JsonCards> getCards() {
        return cards;
    }
}
