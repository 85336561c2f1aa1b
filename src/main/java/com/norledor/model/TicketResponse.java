package com.norledor.model;

import java.util.List;

public class TicketResponse {

    private Response response;

    // Orders changed since the lastUpdated the sync sent, each with all of its tickets.
    private List<JsonOrder> orders;

    public Response getResponse() {
        return response;
    }

    public List<JsonOrder> getOrders() {
        return orders;
    }
}
