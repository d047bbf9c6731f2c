// Stand-in for the app's PHP backend, which can't be had here: a small JDK-only HTTP server that
// answers every script of app.network.ServiceApi under /aplicationAndroid/mad/<script>.php and the
// payment page /aplicationAndroid/pay/getFirstResponsePay.php (a billing stand-in that always
// answers "not paid" by redirecting to ostadkarh://pay/CANCELL). Its state lives in memory, is
// seeded from a data file (format at the top of stubs/server/seed.txt) and is changed by the calls.
// Codes that would go out by SMS are printed as "SMS to <phone>: <code>".
// Run from the project root: java stubs/server/backend/BackendServer.java <port> [seedfile]
// (default seed stubs/server/seed.txt); it listens on 127.0.0.1 only. Tests: start(0, seed).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class BackendServer {

    /** The fields of each kind of seed line, in order; records made at run time use the same names. */
    static final Map<String, String[]> FIELDS = new HashMap<>();
    static {
        FIELDS.put("warranty", new String[]{"amount"});
        FIELDS.put("city", new String[]{"id", "name"});
        FIELDS.put("worker", new String[]{"phone", "state", "name", "description", "cityId", "level",
                "warranty", "code", "imageUrl", "work", "workReason"});
        FIELDS.put("order", new String[]{"idOrder", "status", "worker", "checkout", "timeOrder", "created_at",
                "name", "family", "address", "positionW", "positionS", "district", "city", "service", "mobile",
                "description"});
        FIELDS.put("question", new String[]{"order_id", "question", "answer"});
        FIELDS.put("factor", new String[]{"order_id", "title", "cost"});
        FIELDS.put("comment", new String[]{"phone", "point", "description", "created_at"});
        FIELDS.put("ticket", new String[]{"phone", "status", "name", "created_at", "ticket"});
        FIELDS.put("reason", new String[]{"order_id", "title", "status", "description", "answer", "created_at"});
    }
    /** The order keys every order list sends (the app's order models each read a subset). */
    static final String[] ORDER_KEYS = {"idOrder", "checkout", "timeOrder", "description", "created_at", "name",
            "family", "address", "positionW", "positionS", "district", "city", "service", "mobile"};
    /** The invoice titles TamamDetailActivity matches: total, tools, travel, worker's fee, description. */
    static final String TOTAL = "\u0645\u0628\u0644\u063a \u06a9\u0644", TOOLS = "\u0648\u0633\u06cc\u0644\u0647",
            TRAVEL = "\u0627\u06cc\u0627\u0628 \u0648 \u0630\u0647\u0627\u0628",
            FEE = "\u0647\u0632\u06cc\u0646\u0647 \u0627\u0633\u062a\u0627\u062f \u06a9\u0627\u0631",
            NOTES = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a";
    static final String MAD = "/aplicationAndroid/mad/", PAY = "/aplicationAndroid/pay/getFirstResponsePay.php";

    /** The warranty amount getWarenty.php answers. */
    public String warranty = "0";
    public final List<Map<String, String>> cities = new ArrayList<>();
    /** Workers by phone; "state" is ok, waitForAccept or block, "work" is work or notWork. */
    public final Map<String, Map<String, String>> workers = new LinkedHashMap<>();
    /** Orders by id; "status" names the list, "worker" the phone whose list it is in. */
    public final Map<String, Map<String, String>> orders = new LinkedHashMap<>();
    public final List<Map<String, String>> questions = new ArrayList<>();
    public final List<Map<String, String>> factors = new ArrayList<>();
    public final List<Map<String, String>> comments = new ArrayList<>();
    public final List<Map<String, String>> tickets = new ArrayList<>();
    /** Reasons of cancelled, rejected and returned orders, by order id. */
    public final Map<String, Map<String, String>> reasons = new HashMap<>();
    /** Every "SMS to <phone>: <code>" line printed so far. */
    public final List<String> sms = new ArrayList<>();
    private HttpServer server;

    public static void main(String[] args) {
        BackendServer backend = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : "stubs/server/seed.txt");
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/");
    }

    /** Loads the seed and starts listening on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port, String seedPath) {
        BackendServer backend = new BackendServer();
        try {
            for (String line : Files.readAllLines(Paths.get(seedPath), StandardCharsets.UTF_8)) {
                if (line.isBlank() || line.startsWith("#")) continue;
                String[] f = line.split("\\|", -1);
                String[] values = new String[f.length - 1];
                for (int i = 1; i < f.length; i++) values[i - 1] = f[i].equals("-") ? null : f[i];
                backend.add(f[0], values);
            }
            backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        backend.server.createContext("/aplicationAndroid/", backend::handle);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Orders in one list ("available", "inProgress", "completed", "cancelled", "returned", "rejected") of a phone. */
    public synchronized List<Map<String, String>> orders(String status, String phone) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : orders.values())
            if (o.get("status").equals(status) && Objects.equals(o.get("worker"), phone)) list.add(o);
        return list;
    }

    /** Makes a record of the given kind from its field values and stores it. */
    synchronized Map<String, String> add(String kind, String... values) {
        String[] keys = FIELDS.get(kind);
        if (keys == null) throw new IllegalArgumentException("unknown seed line kind: " + kind);
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) r.put(keys[i], i < values.length ? values[i] : null);
        switch (kind) {
            case "warranty": warranty = r.get("amount"); break;
            case "city": cities.add(r); break;
            case "worker": workers.put(r.get("phone"), r); break;
            case "order": orders.put(r.get("idOrder"), r); break;
            case "question": questions.add(r); break;
            case "factor": factors.add(r); break;
            case "comment": comments.add(r); break;
            case "ticket": tickets.add(r); break;
            default: reasons.put(r.get("order_id"), r);
        }
        return r;
    }

    synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath(), reply;
        int code = 200;
        if (path.equals(PAY)) {
            System.out.println("Payment page for " + q.get("phone") + ", order " + q.get("orderId") + ": not paid");
            ex.getResponseHeaders().set("Location", "ostadkarh://pay/CANCELL");
            code = 302;
            reply = "not paid";
        } else {
            reply = path.startsWith(MAD) && path.endsWith(".php")
                    ? reply(path.substring(MAD.length(), path.length() - 4), q) : null;
            if (reply == null) {
                code = 404;
                reply = "notFound";
            }
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + code);
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        boolean json = reply.startsWith("[") || reply.startsWith("{");
        ex.getResponseHeaders().set("Content-Type", (json ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The reply of one script, or null for an unknown script or record (sent as 404). */
    String reply(String script, Map<String, String> q) {
        String phone = q.containsKey("phone") ? q.get("phone") : q.containsKey("mobile") ? q.get("mobile") : q.get("tel");
        Map<String, String> w = phone == null ? null : workers.get(phone);
        String id = q.containsKey("order_id") ? q.get("order_id") : q.get("orderId");
        Map<String, String> o = id == null ? null : orders.get(id);
        Map<String, String> reason = id == null ? null : reasons.get(id);
        switch (script) {
            case "getWarenty":
                return warranty;
            case "showCitiForSpin":
                return array(cities, "id", "name");
            case "chekeSignin": {
                String state = w == null ? "newUser" : w.get("state");
                if (state.equals("newUser") || state.equals("ok")) sms(phone, q.get("random"));
                return state;
            }
            case "insertNewUser":
                if (q.get("phoneNumber") == null || workers.containsKey(q.get("phoneNumber"))) return "insertNotOk";
                add("worker", q.get("phoneNumber"), "waitForAccept", q.get("name"), q.get("history"), q.get("citiId"),
                        "70", "0", null, null, "work", null);
                return "insertIsOk";
            case "chekeBlock":
                return w != null && w.get("state").equals("block") ? "block" : "notBlock";
            case "showInfoUserSpaciol": {
                if (w == null) return null;
                Map<String, String> info = new LinkedHashMap<>();
                info.put("level", w.get("level"));
                info.put("warranty", w.get("warranty"));
                info.put("numTicket", String.valueOf(select(tickets, "phone", phone).size()));
                info.put("numComment", String.valueOf(select(comments, "phone", phone).size()));
                return object(info, "level", "warranty", "numTicket", "numComment");
            }
            case "showInfoUser": {
                if (w == null) return null;
                Map<String, String> info = new LinkedHashMap<>(w);
                for (Map<String, String> c : cities) if (c.get("id").equals(w.get("cityId"))) info.put("cityName", c.get("name"));
                double sum = 0;
                List<Map<String, String>> rated = select(comments, "phone", phone);
                for (Map<String, String> c : rated) sum += Double.parseDouble(c.get("point"));
                info.put("point", rated.isEmpty() ? "0" : String.format(Locale.ROOT, "%.1f", sum / rated.size()));
                return object(info, "name", "description", "warranty", "phone", "imageUrl", "code", "cityName", "work", "point");
            }
            case "working":
            case "notWork":
                if (w == null) return "error";
                w.put("work", script.equals("working") ? "work" : "notWork");
                w.put("workReason", q.get("description"));
                return "ok";
            case "darDastres":
                return array(orders("available", phone), ORDER_KEYS);
            case "darHalAnjam":
                return array(orders("inProgress", phone), ORDER_KEYS);
            case "tamam":
                return array(orders("completed", phone), ORDER_KEYS);
            case "laghvShode":
                return array(orders("cancelled", phone), ORDER_KEYS);
            case "barghashti":
                return array(orders("returned", phone), ORDER_KEYS);
            case "rad":
                return array(orders("rejected", phone), ORDER_KEYS);
            case "acceptService":
                if (o == null || !o.get("status").equals("available")) return "notDone";
                o.put("status", "inProgress");
                o.put("worker", phone);
                return "done";
            case "laghv":
                if (o == null || !(o.get("status").equals("available") || o.get("status").equals("inProgress"))) return "error";
                o.put("status", "cancelled");
                add("reason", id, "noting", null, q.get("description"), null, now());
                return "ok";
            case "radKardan":
                if (o == null || !o.get("status").equals("inProgress")) return "error";
                o.put("status", "rejected");
                add("reason", id, null, null, q.get("description"), null, now());
                return "ok";
            case "insertFactoreAndChangeOrderStatuse":
                if (o == null || !o.get("status").equals("inProgress")) return "insertNotOk";
                factors.removeIf(f -> f.get("order_id").equals(id));
                add("factor", id, TOTAL, q.get("mablaghKol"));
                add("factor", id, TOOLS, q.get("vasile"));
                add("factor", id, TRAVEL, q.get("ayabZahab"));
                add("factor", id, FEE, q.get("darsadSodOstadkar"));
                add("factor", id, NOTES, q.get("description"));
                o.put("status", "completed");
                o.put("checkout", "unPaid");
                o.put("panelShare", q.get("darsadPardakhtiBePanel")); // the panel's share, kept (not sent back)
                // the share held back (when the worker's warranty is below the required amount) adds to it
                if (w != null && q.get("warranty") != null)
                    w.put("warranty", String.valueOf(Long.parseLong(w.get("warranty")) + Long.parseLong(q.get("warranty"))));
                return "insertIsOk";
            case "sendInfoForCustomer":
                sms(phone, q.get("random"));
                return "insertIsOk";
            case "insertTicket":
                if (w == null || q.get("ticket") == null) return "insertNotOk";
                add("ticket", phone, "user", w.get("name"), now(), q.get("ticket"));
                return "insertIsOk";
            case "ticket":
                return array(select(tickets, "phone", phone), "ticket", "created_at", "name", "status");
            case "showComments":
                return array(select(comments, "phone", phone), "point", "description", "created_at");
            case "answerQuestion":
                return array(select(questions, "order_id", id), "question", "answer");
            case "showFactore":
                return array(select(factors, "order_id", id), "title", "cost");
            case "reasonCancel":
                return reason == null ? null : object(reason, "title", "description", "created_at");
            case "reasonRad":
                return reason == null ? null : object(reason, "description", "created_at");
            case "reasonBargashati":
                return reason == null ? null : object(reason, "status", "description", "answer", "created_at");
            default:
                return null;
        }
    }

    void sms(String phone, String code) {
        String line = "SMS to " + phone + ": " + code;
        sms.add(line);
        System.out.println(line);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
    }

    static List<Map<String, String>> select(List<Map<String, String>> records, String key, String value) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> r : records) if (Objects.equals(r.get(key), value)) list.add(r);
        return list;
    }

    static Map<String, String> params(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null || query.isEmpty()) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    static String array(List<Map<String, String>> records, String... keys) {
        StringBuilder b = new StringBuilder("[");
        for (Map<String, String> r : records) b.append(b.length() > 1 ? "," : "").append(object(r, keys));
        return b.append("]").toString();
    }

    static String object(Map<String, String> record, String... keys) {
        StringBuilder b = new StringBuilder("{");
        for (String k : keys) b.append(b.length() > 1 ? "," : "").append(quote(k)).append(':').append(quote(record.get(k)));
        return b.append("}").toString();
    }

    /** A JSON string (or null), with quotes, backslashes and control characters escaped. */
    static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
