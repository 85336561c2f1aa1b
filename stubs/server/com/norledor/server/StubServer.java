/*
 * Stand-in of the app's own server, for the tests and the start only; it is not the real server.
 * A small HTTP server on 127.0.0.1 that keeps its own state (accounts, tokens, orders with their
 * tickets, saved cards, messages), starting from the seed /seed.json, and answers only the calls the
 * app makes (rest/ApiInterface and the ticket QR image).
 */
package com.norledor.server;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {

    static class Seed { List<EventDate> eventDates; List<Account> accounts; }

    static class EventDate {
        int id, eventId, organiserId;
        String name, organiserName, place, address1, address2, address3, town, postCode, start, end, terms;
        String age, other, message, liveStreamUrl, liveStreamInstructions;
        float lat, lng;
        boolean online, canCancel, waitingList;
        List<TicketType> ticketTypes;
    }

    static class TicketType { int id, type; String name, entry; double price; boolean scannable; }

    static class Account {
        String email, password, name, surname, tags, regId, token;
        boolean newsletter;
        List<Card> cards = new ArrayList<>();
    }

    static class Card { String type, last, exp, token; }

    static class Order {
        int id; String user, first, last; EventDate ev; Date purchased; long changed;
        boolean active = true; List<Ticket> tickets = new ArrayList<>();
    }

    static class Ticket { int id; TicketType type; String uid; boolean active = true; }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private Map<String, Account> accounts;
    private Map<Integer, TicketType> ticketTypes;
    private Map<Integer, EventDate> eventOfType;
    private List<Order> orders;
    private List<Map<String, String>> messages;
    private int nextOrderId, nextTicketId, nextMessageId;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts on 127.0.0.1 at the given port (0 = any free port), in the seed state. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.reset();
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Back to the seed state. */
    public synchronized void reset() {
        Seed seed = GSON.fromJson(new InputStreamReader(StubServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8), Seed.class);
        accounts = new HashMap<>();
        for (Account a : seed.accounts) accounts.put(a.email.toLowerCase(Locale.ROOT), a);
        ticketTypes = new HashMap<>();
        eventOfType = new HashMap<>();
        for (EventDate e : seed.eventDates) {
            for (TicketType t : e.ticketTypes) {
                ticketTypes.put(t.id, t);
                eventOfType.put(t.id, e);
            }
        }
        orders = new ArrayList<>();
        messages = new ArrayList<>();
        nextOrderId = 1001;
        nextTicketId = 5001;
        nextMessageId = 1;
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
        Object body;
        try {
            switch (path) {
                case "/app/v1/login": body = login(auth, q); break;
                case "/app/v1/appregister": body = register(auth, q); break;
                case "/app/v1/appregister2": body = registerTags(auth, q); break;
                case "/app/v1/forgottenpassword": body = forgotten(q); break;
                case "/app/v1/deleteaccount": body = delete(auth, q); break;
                case "/app/v1/addandroidregid": body = regId(auth, q); break;
                case "/app/v1/contactoutsavvy":
                case "/app/v1/contactpartner": body = contact(auth, q); break;
                case "/app/v1/gettickets": body = tickets(auth, q); break;
                case "/app/v1/digitalwalletsquare": body = buy(auth, q); break;
                case "/app/v1/cancelorder": body = cancel(auth, q); break;
                case "/app/v1/getcards": body = cards(auth, q); break;
                case "/app/v1/deletecard": body = deleteCard(auth, q); break;
                case "/googlepass/v1/addgooglepass": {
                    Ticket t = ownTicket(auth, q.get("username"), q.get("ticketId"));
                    send(ex, t == null ? 403 : 200, "text/plain; charset=utf-8", (t == null ? "Not your ticket" : "pass-" + t.uid).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                case "/services/ticketbarcodehandler.ashx": {
                    Ticket t = ownTicket("OutSavvyToken " + q.get("token"), q.get("userid"), q.get("ticketId"));
                    if (t == null) send(ex, 403, "text/plain; charset=utf-8", "Not your ticket".getBytes(StandardCharsets.UTF_8));
                    else send(ex, 200, "image/png", qr(t.uid));
                    return;
                }
                default:
                    send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
                    return;
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- accounts

    /** The JSON of the app's Response model. */
    private static Map<String, Object> result(boolean success, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("success", success ? "true" : "false");
        r.put("message", message);
        return r;
    }

    private Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    /** The named user if the header carries the token scheme with that user's token, else null. */
    private Account byToken(String auth, String email) {
        Account a = account(email);
        return a != null && a.token != null && ("OutSavvyToken " + a.token).equals(auth) ? a : null;
    }

    private static Map<String, Object> refused() {
        return result(false, "Your session has expired, please sign in again");
    }

    private static Map<String, Object> signedIn(Account a) {
        a.token = UUID.randomUUID().toString();
        Map<String, Object> r = result(true, a.name + " " + a.surname);
        r.put("userId", a.email);
        r.put("token", a.token);
        return r;
    }

    private Object login(String auth, Map<String, String> q) {
        Account a = account(q.get("username"));
        if (a == null || !("OutSavvyPassword " + a.password).equals(auth)) return result(false, "The email or password is incorrect");
        if (q.get("androidRegId") != null && !q.get("androidRegId").isEmpty()) a.regId = q.get("androidRegId");
        return signedIn(a);
    }

    private Object register(String auth, Map<String, String> q) {
        String email = q.get("email");
        if (email == null || email.isEmpty() || auth == null || !auth.startsWith("OutSavvyPassword ")) return result(false, "Please enter your email and a password");
        if (account(email) != null) return result(false, "An account already exists for this email");
        Account a = new Account();
        a.email = email;
        a.password = auth.substring("OutSavvyPassword ".length());
        a.name = q.get("name");
        a.surname = q.get("surname");
        a.regId = q.get("androidRegId");
        a.newsletter = "true".equals(q.get("canEmail"));
        accounts.put(email.toLowerCase(Locale.ROOT), a);
        return signedIn(a);
    }

    private Object registerTags(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        if (a == null) return refused();
        a.tags = q.get("tags");
        return result(true, "Your interests have been saved");
    }

    private Object forgotten(Map<String, String> q) {
        if (account(q.get("username")) == null) return result(false, "We could not find an account for this email");
        return result(true, "We have emailed you a link to reset your password");
    }

    private Object delete(String auth, Map<String, String> q) {
        Account a = account(q.get("username"));
        if (a == null || !("OutSavvyPassword " + a.password).equals(auth)) return result(false, "The password is incorrect");
        accounts.remove(a.email.toLowerCase(Locale.ROOT));
        orders.removeIf(o -> o.user.equals(a.email));
        messages.removeIf(m -> a.email.equals(m.get("username")));
        return result(true, "Your account has been deleted");
    }

    private Object regId(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        if (a == null) return refused();
        a.regId = q.get("androidRegId");
        return result(true, "Saved");
    }

    /** ContactOutSavvy and contactpartner: the enquiry becomes a message; its id is the answer. */
    private Object contact(String auth, Map<String, String> q) {
        if (q.get("username") != null && byToken(auth, q.get("username")) == null) return refused();
        Map<String, String> m = new HashMap<>(q);
        m.put("id", String.valueOf(nextMessageId++));
        messages.add(m);
        return result(true, m.get("id"));
    }

    // ---- orders and tickets

    /** The seed's wall-clock dates and the server's own clock, both read and written as UTC. */
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.UK);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f;
    }

    private static Date seedDate(String s) throws ParseException {
        return format("yyyy-MM-dd HH:mm").parse(s);
    }

    private Object tickets(String auth, Map<String, String> q) throws ParseException {
        Account a = byToken(auth, q.get("username"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (a == null) {
            r.put("response", refused());
            return r;
        }
        long since = format("yyyy-MM-dd HH:mm:ss").parse(q.get("lastUpdated")).getTime(), now = System.currentTimeMillis();
        Map<String, Object> ok = result(true, "");
        ok.put("refresh", format("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        List<Object> list = new ArrayList<>();
        for (Order o : orders) {
            // changed since the mark, or its event ended since then (its Exp turned true)
            long ended = seedDate(o.ev.end).getTime();
            if (o.user.equals(a.email) && (o.changed >= since || (ended >= since && ended <= now))) list.add(orderJson(o));
        }
        r.put("response", ok);
        r.put("orders", list);
        return r;
    }

    /** An order in JsonOrder's keys, each with its whole ticket list in JsonOrderTicket's keys. */
    private Map<String, Object> orderJson(Order o) throws ParseException {
        EventDate e = o.ev;
        Date start = seedDate(e.start), end = seedDate(e.end);
        SimpleDateFormat stamp = format("yyyy-MM-dd HH:mm:ss"), day = format("EEE d MMM yyyy"), time = format("HH:mm");
        Map<String, Object> j = new LinkedHashMap<>();
        j.put("Id", o.id);
        j.put("F", o.first);
        j.put("L", o.last);
        j.put("U", o.user);
        j.put("A", o.active);
        j.put("PDA", stamp.format(o.purchased));
        j.put("N", e.name);
        j.put("Loc", e.place);
        j.put("Add1", e.address1);
        j.put("Add2", e.address2);
        j.put("Add3", e.address3);
        j.put("Town", e.town);
        j.put("Post", e.postCode);
        j.put("Lon", e.lng);
        j.put("Lat", e.lat);
        j.put("Terms", e.terms);
        j.put("Age", e.age);
        j.put("Other", e.other);
        j.put("Sda", day.format(start));
        j.put("Seda", day.format(end));
        j.put("Ida", Integer.parseInt(format("yyyyMMdd").format(start)));
        j.put("Exp", end.before(new Date()));
        j.put("DId", e.id);
        j.put("EId", e.eventId);
        j.put("B", true);
        j.put("Q", "ORDER-" + o.id);
        j.put("DateA", stamp.format(start));
        j.put("EndDateA", stamp.format(end));
        j.put("D", false);
        j.put("C", o.active && e.canCancel);
        j.put("ON", e.organiserName);
        j.put("OI", e.organiserId);
        j.put("Url", baseUrl() + "/externalpages/event.aspx?eventdateid=" + e.id);
        j.put("M", e.message);
        j.put("R", false);
        j.put("W", e.waitingList);
        j.put("SU", e.liveStreamUrl);
        j.put("SI", e.liveStreamInstructions);
        j.put("OE", e.online);
        List<Object> ts = new ArrayList<>();
        for (Ticket t : o.tickets) {
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("Id", t.id);
            k.put("Ent", t.type.entry);
            k.put("A", false);
            k.put("Ac", t.active);
            k.put("EDId", t.type.id);
            k.put("F", o.first);
            k.put("L", o.last);
            k.put("DN", t.type.name);
            k.put("Time", time.format(start));
            k.put("EndTime", time.format(end));
            k.put("Uid", t.uid);
            k.put("R", false);
            k.put("TT", t.type.type);
            k.put("ST", t.type.scannable);
            ts.add(k);
        }
        j.put("T", ts);
        return j;
    }

    /** Google Pay through the payment stand-ins: checks the nonce, token and amount, then makes the order. */
    private Object buy(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        if (a == null) return refused();
        if (isEmpty(q.get("paymentMethodNonce")) || isEmpty(q.get("verificationToken"))) return result(false, "The payment was not authorised");
        // the ids as the checkout page's sendTicketIds() gives them; the nodynamic path keeps its quotes
        String ids = q.get("tickets") == null ? "" : q.get("tickets").replace("\"", "");
        Order o = new Order();
        double total = 0;
        for (String id : ids.split(",")) {
            TicketType type;
            try {
                type = ticketTypes.get(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                type = null;
            }
            if (type == null || (o.ev != null && o.ev != eventOfType.get(type.id))) return result(false, "These tickets are no longer available");
            o.ev = eventOfType.get(type.id);
            Ticket t = new Ticket();
            t.type = type;
            o.tickets.add(t);
            total += type.price;
        }
        double paid;
        try {
            paid = Double.parseDouble(q.get("paymentAmount"));
        } catch (RuntimeException e) {
            paid = -1;
        }
        if (Math.abs(paid - total) > 0.005) return result(false, "The amount does not match the price of the tickets");
        o.id = nextOrderId++;
        o.user = a.email;
        o.first = isEmpty(q.get("firstName")) ? a.name : q.get("firstName");
        o.last = isEmpty(q.get("lastName")) ? a.surname : q.get("lastName");
        o.purchased = new Date();
        o.changed = o.purchased.getTime();
        for (Ticket t : o.tickets) {
            t.id = nextTicketId++;
            t.uid = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase(Locale.ROOT);
        }
        orders.add(o);
        if (q.get("newsletter") != null) a.newsletter = "true".equalsIgnoreCase(q.get("newsletter"));
        return result(true, "Your order " + o.id + " is confirmed");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private Object cancel(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        if (a == null) return refused();
        for (Order o : orders) {
            if (String.valueOf(o.id).equals(q.get("orderId")) && o.user.equals(a.email) && o.active && o.ev.canCancel) {
                o.active = false;
                for (Ticket t : o.tickets) t.active = false;
                o.changed = System.currentTimeMillis();
                return result(true, "Your order has been cancelled");
            }
        }
        return result(false, "This order cannot be cancelled");
    }

    /** The named user's ticket if the token is that user's, else null. */
    private Ticket ownTicket(String auth, String email, String ticketId) {
        Account a = byToken(auth, email);
        for (Order o : orders) {
            for (Ticket t : o.tickets) {
                if (a != null && o.user.equals(a.email) && String.valueOf(t.id).equals(ticketId)) return t;
            }
        }
        return null;
    }

    private static byte[] qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_BINARY);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- saved cards

    private Object cards(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        Map<String, Object> r = new LinkedHashMap<>();
        if (a == null) {
            r.put("response", refused());
            return r;
        }
        List<Object> list = new ArrayList<>();
        for (Card c : a.cards) {
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("Type", c.type);
            j.put("Last", c.last);
            j.put("Exp", c.exp);
            j.put("Token", c.token);
            list.add(j);
        }
        r.put("response", result(true, ""));
        r.put("cards", list);
        return r;
    }

    private Object deleteCard(String auth, Map<String, String> q) {
        Account a = byToken(auth, q.get("username"));
        if (a == null) return refused();
        if (!a.cards.removeIf(c -> c.token.equals(q.get("cardToken")))) return result(false, "This card could not be found");
        return result(true, "Your card has been deleted");
    }
}
