package com.norledor.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One ticket of a JsonOrder ("T"). TT 7 is an add-on. All fields are boxed, so a key missing
 * from the JSON leaves null, and the sync's unboxing then throws.
 */
public class JsonOrderTicket {

    @SerializedName("Id")
    private Integer Id;

    // When the ticket was checked in at the door.
    @SerializedName("D")
    private Date D;

    @SerializedName("Ent")
    private String Ent;

    @SerializedName("A")
    private Boolean A;

    @SerializedName("Ac")
    private Boolean Ac;

    @SerializedName("EDId")
    private Integer EDId;

    @SerializedName("F")
    private String firstName;

    @SerializedName("L")
    private String lastName;

    @SerializedName("DN")
    private String DN;

    @SerializedName("Time")
    private String Time;

    @SerializedName("EndTime")
    private String EndTime;

    @SerializedName("Uid")
    private String Uid;

    @SerializedName("R")
    private Boolean R;

    @SerializedName("TT")
    private Integer TT;

    @SerializedName("ST")
    private Boolean ST;

    public Integer getId() {
        return Id;
    }

    public Date getD() {
        return D;
    }

    public String getEnt() {
        return Ent;
    }

    public Boolean getA() {
        return A;
    }

    public Boolean getAc() {
        return Ac;
    }

    public Integer getEDId() {
        return EDId;
    }

    public String getF() {
        return firstName;
    }

    public String getL() {
        return lastName;
    }

    public String getDN() {
        return DN;
    }

    public String getTime() {
        return Time;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getUid() {
        return Uid;
    }

    public Boolean getR() {
        return R;
    }

    public Integer getTT() {
        return TT;
    }

    public Boolean getST() {
        return ST;
    }
}
