// Stand-in for the identity-verification API server (not rebuilt): HTTP on 127.0.0.1, in-memory inquiries, sessions, verifications and test hooks.
package com.jalrador.sdk.stubserver;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import com.sun.net.httpserver.*;
import org.json.*;

/**
 * Answers the SDK's services under /api/internal/verify/v1/. An inquiry follows the steps of its
 * template; a step ends when its verification is submitted (or the start/country/ui step is
 * answered), and a failed verification sends the inquiry to the "failed" step.
 */
public final class StubServer {
    private static final String API = "/api/internal/verify/v1";
    /** The full template, and the one an inquiry gets when none is named. */
    public static final String DEFAULT_TEMPLATE = "tmpl_default";

    /** An answer with a status other than 200 (its body is JSON). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status; final JSONObject body;
        Fail(int status, String title) { this(status, title, null); }
        Fail(int status, String title, JSONObject details) {
            super(title);
            this.status = status;
            Map<String, Object> error = new HashMap<>();
            error.put("title", title);
            if (details != null) error.put("details", details);
            this.body = new JSONObject(Collections.singletonMap("errors", new JSONArray(Collections.singletonList(new JSONObject(error)))));
        }
    }

    /** One request: path parameters, headers, JSON body or multipart parts. */
    static final class Req {
        final String method; final List<String> params; final Headers headers; final byte[] raw;
        JSONObject json = new JSONObject();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Integer> files = new LinkedHashMap<>();
        Req(String method, List<String> params, Headers headers, byte[] raw) {
            this.method = method; this.params = params; this.headers = headers; this.raw = raw;
        }
        String p(int i) { return params.get(i); }
        JSONObject attributes() throws JSONException { return obj(obj(json, "data"), "attributes"); }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, List<String>> templates = new HashMap<>();
    private final Map<String, JSONObject> configs = new HashMap<>();
    private final Map<String, String> outcomes = new HashMap<>();
    private final Map<String, JSONObject> inquiries = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, JSONObject> verifications = new LinkedHashMap<>();
    private final Map<String, JSONObject> documents = new HashMap<>();
    private final List<JSONObject> people = new ArrayList<>();
    private String lastCode;
    private int ids;

    private StubServer(HttpServer http) throws JSONException {
        this.http = http;
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "jalrador-stub"); t.setDaemon(true); return t; }));
        routes();
        reset();
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one). */
    public static StubServer start(int port) throws IOException, JSONException {
        StubServer server = new StubServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0));
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException, JSONException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("Verification API stand-in on " + server.baseUrl() + " (start the SDK with -Djalrador.server=" + server.baseUrl() + ")");
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    // ---- test hooks ----

    /** Forgets every inquiry and puts the shipped templates, step configs, outcomes and people back. */
    public synchronized void reset() throws JSONException {
        requests.clear(); templates.clear(); configs.clear(); outcomes.clear(); inquiries.clear();
        sessions.clear(); verifications.clear(); documents.clear(); people.clear(); lastCode = null;
        template(DEFAULT_TEMPLATE, "start", "country_select", "government_id", "selfie", "phone_number",
            "database", "document", "ui_details", "completed");
        config("start", "{useBiometricDisclaimer:true}");
        config("country_select", "{countryCodes:['US','CA','GB','DE']}");
        config("government_id", "{idClasses:['dl','id','pp']}");
        config("selfie", "{centerOnly:false,skipStart:false}");
        config("phone_number", "{}");
        config("database", "{inputFields:['name','birthdate'],enabledCountryCodes:['US']}");
        config("document", "{documents:[{kind:'proof_of_address',title:'Proof of address',"
            + "prompt:'Take a photo or upload a file of a bill or bank statement',description:'Dated in the last 3 months'}]}");
        config("ui_details", "{components:[{type:'title',name:'title',attributes:{text:'Your email'}},"
            + "{type:'input_text',name:'email',attributes:{field:'emailAddress',label:'Email'}},"
            + "{type:'button_submit',name:'continue',attributes:{text:'Continue'}}]}");
        config("ui_done", "{components:[{type:'title',name:'title',attributes:{text:'All set'}},"
            + "{type:'button_complete',name:'done',attributes:{text:'Done'}}]}");
        config("completed", "{pictograph:'default'}");
        config("failed", "{pictograph:'default'}");
        people.add(new JSONObject("{nameFirst:'Alex',nameLast:'Rivera',birthdate:'1990-04-12'}"));
    }

    /** Defines a template: its step names in order (ui steps are named ui_*). */
    public synchronized void template(String id, String... steps) { templates.put(id, Arrays.asList(steps)); }

    /** Replaces keys of a step's config, e.g. config("selfie", "{centerOnly:true}"). */
    public synchronized void config(String step, String json) throws JSONException {
        JSONObject config = configs.computeIfAbsent(step, k -> new JSONObject());
        JSONObject changes = new JSONObject(json);
        for (String key : keys(changes)) config.put(key, changes.get(key));
    }

    /** The status a submitted verification of a kind gets (default "passed"), e.g. outcome("selfie", "failed"). */
    public synchronized void outcome(String kind, String status) { outcomes.put(kind, status); }

    /** The last phone confirmation code sent. */
    public synchronized String lastConfirmationCode() { return lastCode; }

    /** A copy of an inquiry as kept: status, step, fields, verifications, contactSupport. */
    public synchronized JSONObject inquiry(String id) throws JSONException { return new JSONObject(inquiries.get(id).toString()); }

    public synchronized String lastInquiryId() {
        String last = null;
        for (String id : inquiries.keySet()) last = id;
        return last;
    }

    /** A copy of a verification as kept: type, status, inquiry, attributes (sent fields), files (part name to size). */
    public synchronized JSONObject verification(String id) throws JSONException { return new JSONObject(verifications.get(id).toString()); }

    /** "METHOD path" of every request so far. */
    public List<String> requests() { synchronized (requests) { return new ArrayList<>(requests); } }

    // ---- endpoints ----

    private void routes() {
        route("POST", "/inquiries", this::createInquiry);
        route("POST", "/inquiries/([^/]+)/sessions", r -> {
            JSONObject inquiry = known(inquiries, r.p(0), "Inquiry not found");
            String token = "sess_" + UUID.randomUUID();
            sessions.put(token, inquiry.getString("id"));
            inquiry.put("deviceId", r.headers.getFirst("Device-Id"));
            return new JSONObject().put("meta", new JSONObject().put("sessionToken", token));
        });
        route("GET", "/inquiries/([^/]+)", r -> inquiryJson(session(r, r.p(0))));
        route("PATCH", "/inquiries/([^/]+)", this::updateInquiry);
        route("POST", "/inquiries/([^/]+)/transition", this::transition);
        route("POST", "/inquiries/([^/]+)/contact-support", r -> {
            JSONObject inquiry = session(r, r.p(0)), a = r.attributes();
            if (a.optString("name").isEmpty() || !a.optString("emailAddress").contains("@")) throw new Fail(422, "Name and email address are required");
            inquiry.getJSONArray("contactSupport").put(a);
            return new JSONObject();
        });
        route("POST", "/verification/([a-z-]+)", r -> createVerification(r, session(r, null), kind(r.p(0))));
        route("PUT", "/verification/([a-z-]+)/([^/]+)", this::updateVerification);
        route("POST", "/verification/([a-z-]+)/([^/]+)/submit", this::submitVerification);
        route("GET", "/verification/([a-z-]+)/([^/]+)", r -> verificationJson(verification(r)));
        route("POST", "/verification/phone-numbers/([^/]+)/send-confirmation-code", r -> {
            JSONObject v = verification(r, "phone_number", r.p(0));
            String number = r.attributes().optString("phoneNumber");
            if (number.replaceAll("\\D", "").length() < 7) throw new Fail(422, "Invalid phone number");
            lastCode = String.format("%06d", new Random().nextInt(1_000_000));
            v.getJSONObject("attributes").put("phoneNumber", number);
            v.put("code", lastCode).put("status", "pending");
            return verificationJson(v);
        });
        route("POST", "/document/generics", r -> {
            session(r, null);
            if (r.files.isEmpty() || r.fields.getOrDefault("data[attributes][kind]", "").isEmpty()) throw new Fail(422, "A kind and a file are required");
            String id = "doc_" + (++ids);
            documents.put(id, new JSONObject().put("id", id).put("kind", r.fields.get("data[attributes][kind]"))
                .put("files", new JSONObject(r.files)).put("status", "initiated"));
            return new JSONObject().put("data", new JSONObject().put("id", id).put("type", "document/generic"));
        });
        route("POST", "/document/generics/([^/]+)/submit", r -> {
            known(documents, r.p(0), "Document not found").put("status", "processed");
            return document(r);
        });
        route("GET", "/document/generics/([^/]+)", r -> document(r));
    }

    private Object createInquiry(Req r) throws JSONException {
        JSONObject a = r.attributes();
        String template = a.optString("templateId");
        if (!templates.containsKey(template)) throw new Fail(404, "Template not found");
        String id = "inq_" + (++ids);
        JSONObject inquiry = new JSONObject().put("id", id).put("template", template).put("step", 0).put("status", "created")
            .put("referenceId", a.opt("referenceId")).put("accountId", a.opt("accountId")).put("note", a.opt("note"))
            .put("environment", a.optString("environment")).put("fields", obj(a, "fields"))
            .put("verifications", new JSONArray()).put("contactSupport", new JSONArray()).put("documentsDone", 0);
        inquiries.put(id, inquiry);
        return new Object[] {201, new JSONObject().put("data", new JSONObject().put("id", id).put("type", "inquiry"))};
    }

    private Object updateInquiry(Req r) throws JSONException {
        JSONObject inquiry = session(r, r.p(0)), a = r.attributes();
        String step = step(inquiry);
        if (step.equals("start") && a.optBoolean("acceptedPolicies")) {
            advance(inquiry.put("acceptedPolicies", true));
        } else if (step.equals("country_select") && a.has("selectedCountryCode")) {
            String code = a.getString("selectedCountryCode");
            if (!config(step).getJSONArray("countryCodes").toString().contains("\"" + code + "\"")) throw new Fail(422, "Country not offered");
            advance(inquiry.put("countryCode", code));
        } else {
            throw new Fail(409, "The inquiry is at step " + step);
        }
        return inquiryJson(inquiry);
    }

    private Object transition(Req r) throws JSONException {
        JSONObject inquiry = session(r, r.p(0));
        String step = step(inquiry), from = obj(r.json, "meta").optString("fromComponent");
        if (!step.startsWith("ui")) throw new Fail(409, "The inquiry is at step " + step);
        JSONObject fields = r.attributes(), errors = new JSONObject();
        boolean button = false;
        JSONArray components = config(step).getJSONArray("components");
        for (int i = 0; i < components.length(); i++) {
            JSONObject c = components.getJSONObject(i);
            String field = obj(c, "attributes").optString("field");
            if (c.getString("type").equals("input_text") && !field.isEmpty() && fields.optString(field).trim().isEmpty()) errors.put(field, "Required");
            button |= c.getString("name").equals(from) && c.getString("type").startsWith("button");
        }
        if (!button) throw new Fail(422, "Unknown component " + from);
        if (errors.length() > 0) throw new Fail(422, "Invalid fields", errors);
        for (String key : keys(fields)) inquiry.getJSONObject("fields").put(key, fields.get(key));
        advance(inquiry);
        return inquiryJson(inquiry);
    }

    private Object createVerification(Req r, JSONObject inquiry, String kind) throws JSONException {
        if (!step(inquiry).equals(kind)) throw new Fail(409, "The inquiry is at step " + step(inquiry));
        String id = "ver_" + (++ids);
        JSONObject v = new JSONObject().put("id", id).put("kind", kind).put("type", "verification/" + kind.replace('_', '-'))
            .put("status", "initiated").put("inquiry", inquiry.getString("id")).put("attributes", r.attributes())
            .put("files", new JSONObject());
        if (kind.equals("government_id")) v.getJSONObject("attributes").put("countryCode", inquiry.optString("countryCode", "US"));
        if (kind.equals("document")) known(documents, r.attributes().optString("documentId"), "Document not found");
        verifications.put(id, v);
        inquiry.getJSONArray("verifications").put(new JSONObject().put("id", id).put("type", v.getString("type")));
        return new Object[] {201, verificationJson(v)};
    }

    private Object updateVerification(Req r) throws JSONException {
        JSONObject v = verification(r), a = v.getJSONObject("attributes");
        if (!v.getString("status").equals("initiated")) throw new Fail(409, "Already submitted");
        JSONObject sent = r.raw.length > 0 && r.fields.isEmpty() && r.files.isEmpty() ? r.attributes() : new JSONObject();
        for (Map.Entry<String, String> f : r.fields.entrySet()) sent.put(f.getKey().replace("data[attributes][", "").replace("]", ""), f.getValue());
        for (String key : keys(sent)) a.put(key, sent.get(key));
        for (Map.Entry<String, Integer> f : r.files.entrySet()) v.getJSONObject("files").put(f.getKey().replace("data[attributes][", "").replace("]", ""), f.getValue());
        return verificationJson(v);
    }

    private Object submitVerification(Req r) throws JSONException {
        JSONObject v = verification(r), inquiry = inquiries.get(v.getString("inquiry")), a = v.getJSONObject("attributes");
        String kind = v.getString("kind"), status = outcomes.getOrDefault(kind, "passed");
        switch (kind) {
            case "phone_number":
                if (!v.has("code") || !v.getString("code").equals(r.attributes().optString("confirmationCode"))) throw new Fail(422, "Invalid confirmation code");
                break;
            case "government_id":
                for (String side : sides(a.optString("idClass"))) if (!v.getJSONObject("files").has(side + "Photo")) throw new Fail(422, "Missing " + side + " photo");
                if (!status.equals("passed")) v.put("entityConfidenceReasons", new JSONArray().put("blurry"));
                break;
            case "selfie":
                for (String side : config("selfie").optBoolean("centerOnly") ? List.of("center") : List.of("center", "left", "right"))
                    if (!v.getJSONObject("files").has(side + "Photo")) throw new Fail(422, "Missing " + side + " photo");
                break;
            case "database":
                if (!outcomes.containsKey(kind)) status = matchesPerson(a) ? "passed" : "failed";
                break;
            default:
        }
        v.put("status", status);
        if (status.equals("failed")) {
            inquiry.put("step", templates.get(inquiry.getString("template")).size()).put("status", "failed");
        } else if (status.equals("passed") && (!kind.equals("document") || inquiry.put("documentsDone", inquiry.getInt("documentsDone") + 1)
            .getInt("documentsDone") >= config("document").getJSONArray("documents").length())) {
            advance(inquiry);
        }
        return verificationJson(v);
    }

    // ---- helpers ----

    private void route(String method, String path, Handler handler) {
        routes.add(new Object[] {method, Pattern.compile(API + path), handler});
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        byte[] raw = exchange.getRequestBody().readAllBytes();
        int status = 200;
        Object body;
        try {
            Handler handler = null;
            List<String> params = new ArrayList<>();
            for (Object[] route : routes) {
                Matcher m = ((Pattern) route[1]).matcher(path);
                if (route[0].equals(method) && m.matches()) {
                    handler = (Handler) route[2];
                    for (int i = 1; i <= m.groupCount(); i++) params.add(m.group(i));
                }
            }
            if (handler == null) throw new Fail(404, "No endpoint " + method + " " + path);
            Req req = new Req(method, params, exchange.getRequestHeaders(), raw);
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) parseMultipart(req, type);
            else if (raw.length > 0) req.json = new JSONObject(new String(raw, StandardCharsets.UTF_8));
            synchronized (this) { body = handler.handle(req); }
            if (body instanceof Object[]) { status = (Integer) ((Object[]) body)[0]; body = ((Object[]) body)[1]; }
        } catch (Fail f) {
            status = f.status; body = f.body;
        } catch (Exception e) {
            status = 500; body = new Fail(500, String.valueOf(e)).body;
        }
        byte[] out = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** Text parts go to fields, file parts to files (name to byte count). */
    private static void parseMultipart(Req req, String type) {
        String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String body = new String(req.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), value = part.substring(split + 4).replaceAll("\r\n$", "");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (head.contains("filename=")) req.files.put(name.group(1), value.length());
            else req.fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** The inquiry the request's session opened (and, if an id is given, that it is this one). */
    private JSONObject session(Req r, String inquiryId) throws JSONException {
        String token = String.valueOf(r.headers.getFirst("Authorization")).replaceFirst("^Bearer ", "");
        String id = sessions.get(token);
        if (id == null || inquiryId != null && !inquiryId.equals(id)) throw new Fail(401, "Invalid session");
        return inquiries.get(id);
    }

    private JSONObject verification(Req r) throws JSONException { return verification(r, kind(r.p(0)), r.p(1)); }

    private JSONObject verification(Req r, String kind, String id) throws JSONException {
        JSONObject v = known(verifications, id, "Verification not found");
        if (!v.getString("kind").equals(kind) || !v.getString("inquiry").equals(session(r, null).getString("id"))) throw new Fail(404, "Verification not found");
        return v;
    }

    private JSONObject document(Req r) throws JSONException {
        session(r, null);
        return new JSONObject().put("data", new JSONObject().put("id", r.p(0)).put("type", "document/generic")
            .put("attributes", new JSONObject().put("status", known(documents, r.p(0), "Document not found").getString("status"))));
    }

    private static <T> T known(Map<String, T> map, String id, String message) {
        T value = map.get(id);
        if (value == null) throw new Fail(404, message);
        return value;
    }

    private static String kind(String path) {
        switch (path) {
            case "phone-numbers": return "phone_number";
            case "government-ids": return "government_id";
            case "selfies": return "selfie";
            case "databases": return "database";
            case "documents": return "document";
            default: throw new Fail(404, "No verification kind " + path);
        }
    }

    private static List<String> sides(String idClass) {
        return idClass.equals("pp") ? List.of("front") : List.of("front", "back");
    }

    private boolean matchesPerson(JSONObject a) throws JSONException {
        if (a.optString("nameFirst").isEmpty() || a.optString("nameLast").isEmpty()) return false;
        for (JSONObject person : people) {
            boolean all = true;
            for (String key : keys(person)) if (a.has(key) && !a.getString(key).trim().equalsIgnoreCase(person.getString(key))) all = false;
            if (all) return true;
        }
        return false;
    }

    private String step(JSONObject inquiry) throws JSONException {
        List<String> steps = templates.get(inquiry.getString("template"));
        int index = inquiry.getInt("step");
        return index < steps.size() ? steps.get(index) : "failed";
    }

    private static JSONObject obj(JSONObject o, String key) {
        JSONObject value = o.optJSONObject(key);
        return value != null ? value : new JSONObject();
    }

    private static List<String> keys(JSONObject o) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) keys.add(it.next());
        return keys;
    }

    private JSONObject config(String step) throws JSONException { return configs.getOrDefault(step, new JSONObject()); }

    private void advance(JSONObject inquiry) throws JSONException {
        inquiry.put("step", inquiry.getInt("step") + 1).put("status", "pending");
        String step = step(inquiry);
        if (step.equals("completed")) inquiry.put("status", "completed");
        if (step.equals("failed")) inquiry.put("status", "failed");
    }

    private JSONObject inquiryJson(JSONObject inquiry) throws JSONException {
        String step = step(inquiry);
        String type = step.startsWith("ui") ? "ui" : step;
        JSONObject config = new JSONObject(config(step).toString());
        if (!config.has("components")) config.put("components", new JSONArray());
        JSONObject attributes = new JSONObject().put("status", inquiry.getString("status"))
            .put("referenceId", inquiry.opt("referenceId")).put("fields", inquiry.getJSONObject("fields"))
            .put("nextStep", new JSONObject().put("type", type).put("name", step).put("config", config));
        return new JSONObject().put("data", new JSONObject().put("id", inquiry.getString("id")).put("type", "inquiry")
            .put("attributes", attributes)
            .put("relationships", new JSONObject().put("verifications", new JSONObject().put("data", inquiry.getJSONArray("verifications")))));
    }

    private JSONObject verificationJson(JSONObject v) throws JSONException {
        JSONObject attributes = new JSONObject(v.getJSONObject("attributes").toString()).put("status", v.getString("status"))
            .put("entityConfidenceReasons", v.has("entityConfidenceReasons") ? v.getJSONArray("entityConfidenceReasons") : new JSONArray());
        JSONObject inquiry = inquiries.get(v.getString("inquiry"));
        return new JSONObject().put("data", new JSONObject().put("id", v.getString("id")).put("type", v.getString("type")).put("attributes", attributes))
            .put("included", new JSONArray().put(new JSONObject().put("id", inquiry.getString("id")).put("type", "inquiry")
                .put("attributes", new JSONObject().put("status", inquiry.getString("status")))));
    }
}
