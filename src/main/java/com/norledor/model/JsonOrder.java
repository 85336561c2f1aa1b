/*
 * Holds one order record, either read from JSON by Gson through the short keys given in
 * @SerializedName or built through the all-fields constructor. There are getters only, and most
 * are named after the JSON key rather than the field, so getF returns firstName and getN returns
 * name. Every scalar is a boxed type, so a key missing from the JSON leaves that field null.
 */
package com.norledor.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JsonOrder {
    /**
     * Assigns each argument to the field of the same name. The parameter order differs from the
     * field order, with tickets placed between M and R, so callers must follow the parameter list.
     * A null tickets argument replaces the empty default.
     */
    public JsonOrder(Integer Id, String firstName, String lastName, String U, Boolean A, Date PDA,
                     String name, String Loc, String Add1, String Add2, String Add3, String Town, String Post,
                     Float Lon, Float Lat, String Terms, String Age, String Other, String Sda,
                     String Seda, Integer Ida, String Img, String Img2, Boolean Exp, Integer DId,
                     Integer EId, Boolean B, String Q, Date DateA, Date EndDateA, Boolean D, Boolean C, String ON,
                     Integer OI, String Url, String M, List<JsonOrderTicket> tickets, Boolean R,
                     Boolean W, String SU, String SI, Boolean OE){
        this.Id = Id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.U = U;
        this.A = A;
        this.PDA = PDA;
        this.name = name;
        this.Loc = Loc;
        this.Add1 = Add1;
        this.Add2 = Add2;
        this.Add3 = Add3;
        this.Town = Town;
        this.Post = Post;
        this.Lon = Lon;
        this.Lat = Lat;
        this.Terms = Terms;
        this.Age = Age;
        this.Other = Other;
        this.Sda = Sda;
        this.Seda = Seda;
        this.Ida = Ida;
        this.Img = Img;
        this.Img2 = Img2;
        this.Exp = Exp;
        this.DId = DId;
        this.EId = EId;
        this.B = B;
        this.Q = Q;
        this.DateA = DateA;
        this.EndDateA = EndDateA;
        this.D = D;
        this.C = C;
        this.ON = ON;
        this.OI = OI;
        this.Url = Url;
        this.tickets = tickets;
        this.M = M;
        this.R = R;
        this.W = W;
        this.SU = SU;
        this.SI = SI;
        this.OE = OE;
    }

    public Integer getId() {
        return Id;
    }

    @SerializedName("Id")
    private Integer Id;

    /**
     * The JSON key F, not the field name, drives the mapping. Renaming the field leaves the JSON
     * unchanged; changing the annotation changes it.
     */
    @SerializedName("F")
    private String firstName;

    @SerializedName("L")
    private String lastName;

    @SerializedName("U")
    private String U;

    /**
     * Boolean fields are three-state: true, false, or null when the key is missing. Unboxing a
     * null one into a boolean throws NullPointerException.
     */
    @SerializedName("A")
    private Boolean A;

    /**
     * The class sets no date format; the Gson instance that reads it decides how the JSON value
     * becomes a Date.
     */
    @SerializedName("PDA")
    private Date PDA;

    @SerializedName("N")
    private String name;

    @SerializedName("Loc")
    private String Loc;

    @SerializedName("Add1")
    private String Add1;

    @SerializedName("Add2")
    private String Add2;

    @SerializedName("Add3")
    private String Add3;

    @SerializedName("Town")
    private String Town;

    @SerializedName("Post")
    private String Post;

    /**
     * Longitude and latitude are single-precision. Near 51 degrees, adjacent floats are about
     * 0.0000038 degrees apart, roughly 0.4 m, and finer JSON digits are rounded away.
     */
    @SerializedName("Lon")
    private Float Lon;

    @SerializedName("Lat")
    private Float Lat;

    @SerializedName("Terms")
    private String Terms;

    @SerializedName("Age")
    private String Age;

    @SerializedName("Other")
    private String Other;

    @SerializedName("Sda")
    private String Sda;

    @SerializedName("Seda")
    private String Seda;

    @SerializedName("Ida")
    private Integer Ida;

    @SerializedName("Img")
    private String Img;

    @SerializedName("Img2")
    private String Img2;

    @SerializedName("Exp")
    private Boolean Exp;

    @SerializedName("DId")
    private Integer DId;

    @SerializedName("EId")
    private Integer EId;

    @SerializedName("B")
    private Boolean B;

    @SerializedName("Q")
    private String Q;

    @SerializedName("DateA")
    private Date DateA;

    @SerializedName("EndDateA")
    private Date EndDateA;

    @SerializedName("D")
    private Boolean D;

    @SerializedName("C")
    private Boolean C;

    @SerializedName("ON")
    private String ON;

    @SerializedName("OI")
    private Integer OI;

    @SerializedName("Url")
    private String Url;

    @SerializedName("M")
    private String M;

    @SerializedName("R")
    private Boolean R;

    @SerializedName("W")
    private Boolean W;

    @SerializedName("SU")
    private String SU;

    @SerializedName("SI")
    private String SI;

    @SerializedName("OE")
    private Boolean OE;

    public String getF() {
        return firstName;
    }

    public String getL() {
        return lastName;
    }

    public String getU() {
        return U;
    }

    public Boolean getA() {
        return A;
    }

    public Date getPDA() {
        return PDA;
    }

    public String getN() {
        return name;
    }

    public String getLoc() {
        return Loc;
    }

    public String getAdd1() {
        return Add1;
    }

    public String getAdd2() {
        return Add2;
    }

    public String getAdd3() {
        return Add3;
    }

    public String getTown() {
        return Town;
    }

    public String getPost() {
        return Post;
    }

    public Float getLon() {
        return Lon;
    }

    public Float getLat() {
        return Lat;
    }

    public String getTerms() {
        return Terms;
    }

    public String getAge() {
        return Age;
    }

    public String getOther() {
        return Other;
    }

    public String getSda() {
        return Sda;
    }

    public String getSeda() {
        return Seda;
    }

    public Integer getIda() {
        return Ida;
    }

    public String getImg() {
        return Img;
    }

    public String getImg2() {
        return Img2;
    }

    public Boolean getExp() {
        return Exp;
    }

    /**
     * The getter casing differs from the key: DId is read through getDid, and EId through getEid.
     */
    public Integer getDid() {
        return DId;
    }

    public Integer getEid() {
        return EId;
    }

    public Boolean getB() {
        return B;
    }

    public String getQ() {
        return Q;
    }

    /**
     * getDate and getEndDate return the values bound to keys DateA and EndDateA.
     */
    public Date getDate() {
        return DateA;
    }

    public Date getEndDate() {
        return EndDateA;
    }

    public Boolean getD() {
        return D;
    }

    public Boolean getC() {
        return C;
    }

    public String getON() {
        return ON;
    }

    public Integer getOI() {
        return OI;
    }

    public String getUrl() {
        return Url;
    }

    public String getM() {
        return M;
    }

    public Boolean getW() {
        return W;
    }

    public Boolean getR() {
        return R;
    }

    public String getSU() {
        return SU;
    }

    public String getSI() {
        return SI;
    }

    public Boolean getOE() {
        return OE;
    }

    /**
     * With no no-argument constructor, Gson creates instances without running field initializers.
     * An order whose JSON has no T key therefore gets null here rather than an empty list.
     */
    @SerializedName("T")
    private List<JsonOrderTicket> tickets = new ArrayList<>();

    /**
     * Returns the stored list itself, so a caller's changes to it change this order.
     */
    public List<JsonOrderTicket> getTickets() {
        return tickets;
    }

}
