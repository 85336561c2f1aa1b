package com.norledor.model;

import com.google.gson.annotations.SerializedName;

/**
 * A card the user saved with the server. Only the type, the last digits and the expiry are
 * shown; the token names the card when it is deleted.
 */
public class JsonCards {

    @SerializedName("Type")
    private String Type;

    @SerializedName("Last")
    private String Last;

    @SerializedName("Exp")
    private String Exp;

    @SerializedName("Token")
    private String Token;

    public String getType() {
        return Type;
    }

    public String getLast() {
        return Last;
    }

    public String getExp() {
        return Exp;
    }

    public String getToken() {
        return Token;
    }
}
