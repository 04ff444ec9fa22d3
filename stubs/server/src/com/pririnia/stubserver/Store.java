/*
 * In-memory store of the stand-in server (see StubServer): accounts, sessions, OTPs,
 * organizations, threads, messages, appointments, uploaded files and generic per-user records,
 * loaded from seed.json. All access goes through the Api's lock.
 */
package com.pririnia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

final class Store {

    static final String[] PAID_FEATURES = {"collaborative", "getaconsult", "quickreferral", "messagerx", "messagelabrx",
            "messageimagerx", "geofence", "telepharmacy", "covidcredential", "phonecall"};

    final JsonObject seed;
    final JsonObject app;
    final Map<Long, JsonObject> users = new TreeMap<>();
    final Map<Long, JsonObject> orgs = new TreeMap<>();
    final Map<String, Long> sessions = new HashMap<>();          // auth key -> user id
    final Map<String, String> sessionIds = new HashMap<>();      // auth key -> session id
    final Map<String, String> otps = new HashMap<>();            // mobile -> otp
    final Map<Long, JsonObject> threads = new TreeMap<>();
    final Map<Long, JsonObject> messages = new TreeMap<>();
    final Map<Long, JsonObject> appointments = new TreeMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    /** Generic records per collection name (vaccine records, orders, documents, call logs, ...). */
    final Map<String, List<JsonObject>> records = new LinkedHashMap<>();
    /** Paid features: empty (unpaid); only test code adds to it. */
    final Set<String> paid = new HashSet<>();
    private long nextId = 1000;
    private final SecureRandom random = new SecureRandom();
    /** Signs the calling server's tokens (stubs/phone checks them with the same secret). */
    final String phoneJwtSecret = token(32);

    private Store(JsonObject seed) {
        this.seed = seed;
        this.app = seed.getAsJsonObject("app");
    }

    static Store fromSeed(JsonObject seed) {
        Store s = new Store(seed);
        String now = now();
        for (JsonElement e : seed.getAsJsonArray("organizations")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            s.orgs.put(o.get("business_id").getAsLong(), o);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            if (!u.has("signup_time")) u.addProperty("signup_time", now);
            u.addProperty("updated_at", now);
            s.users.put(u.get("user_id").getAsLong(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("appointments")) {
            JsonObject a = e.getAsJsonObject();
            s.newAppointment(a.get("type_id").getAsInt(), a.get("patient_id").getAsLong(), a.get("provider_id").getAsLong(),
                    a.get("location").getAsLong(), dayPlus(a.get("days_from_today").getAsInt()) + String.format(" %02d:00:00", a.get("hour").getAsInt()),
                    str(a, "reason"), a.has("on_demand") && a.get("on_demand").getAsBoolean());
        }
        // Lab orders whose results the lab has sent back (their "results"), as the patient's lab results list shows them.
        for (JsonElement e : seed.getAsJsonArray("lab_results")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("id", s.id());
            o.addProperty("created_at", fmt(new Date(System.currentTimeMillis() - o.remove("days_ago").getAsInt() * 86_400_000L)));
            s.coll("lab_orders").add(o);
        }
        return s;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

    synchronized long id() {
        return ++nextId;
    }

    String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String otp() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    static String now() {
        return fmt(new Date());
    }

    static String fmt(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String dayPlus(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(System.currentTimeMillis() + days * 86_400_000L));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : (e.isJsonPrimitive() ? e.getAsString() : e.toString());
    }

    static long lng(JsonObject o, String k) {
        try {
            String s = str(o, k);
            return s.isEmpty() ? 0 : (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when [date] (yyyy-MM-dd HH:mm:ss) is after [since]; an empty since matches all. */
    static boolean after(String date, String since) {
        return since == null || since.isEmpty() || date.compareTo(since) > 0;
    }

    List<JsonObject> coll(String name) {
        return records.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    // ---------------------------------------------------------------------------------------
    // Users

    JsonObject userByEmailOrHandle(String login) {
        for (JsonObject u : users.values()) {
            if (!login.isEmpty() && (login.equalsIgnoreCase(str(u, "email")) || login.equalsIgnoreCase(str(u, "pririnia_handle")))) return u;
        }
        return null;
    }

    JsonObject userByHandle(String handle) {
        for (JsonObject u : users.values()) if (handle.equalsIgnoreCase(str(u, "pririnia_handle"))) return u;
        return null;
    }

    int type(JsonObject u) {
        return (int) lng(u, "user_type_id");
    }

    boolean isPatient(JsonObject u) {
        return type(u) == 4;
    }

    static String typeName(int t) {
        switch (t) {
            case 1: return "SUPPER_USER";
            case 2: return "PROVIDER";
            case 3: return "STAFF";
            case 4: return "PATIENT";
            case 8: return "PHARMACIST";
            default: return "USER";
        }
    }

    /** The user as UserModel fields (no password or server-only fields). */
    JsonObject userJson(JsonObject u) {
        JsonObject o = new JsonObject();
        long bid = lng(u, "business_id");
        JsonObject org = orgs.get(bid);
        o.addProperty("user_id", lng(u, "user_id"));
        o.addProperty("is_addressbook", 1);
        for (String k : new String[]{"prefix", "first_name", "preferred_first_name", "middle_name", "last_name", "suffix", "email", "mobile",
                "phone", "country_code", "phone_country_code", "address1", "address2", "city", "pririnia_handle", "profile_pic",
                "user_photoid_image", "time_zone", "zipcode", "address", "dob", "fax", "designation_type", "state", "patient_id",
                "employee_code", "oom_date", "updated_at", "signup_time", "mother_firstname", "mother_middlename", "mother_lastname",
                "mother_maidenname", "birth_time", "birthing_facility_name", "birth_order", "born_state_other"}) {
            o.addProperty(k, str(u, k));
        }
        // The profile's state is its state id (the Rx setup and the registry form select it in their state lists).
        if (str(o, "state").isEmpty() && lng(u, "state_id") > 0) o.addProperty("state", String.valueOf(lng(u, "state_id")));
        o.addProperty("country_id", u.has("country_id") ? str(u, "country_id") : "231");
        o.addProperty("state_id", (int) lng(u, "state_id"));
        o.addProperty("parent_relation", (int) lng(u, "parent_relation"));
        o.addProperty("user_type_id", type(u));
        o.addProperty("user_type", typeName(type(u)));
        o.addProperty("business_id", bid);
        o.addProperty("business_name", org == null ? "" : str(org, "business_name"));
        o.addProperty("business_category", org == null ? "" : str(org, "business_category"));
        o.addProperty("parent_id", lng(u, "parent_id"));
        o.addProperty("gender", (int) lng(u, "gender"));
        o.addProperty("is_oom", (int) lng(u, "is_oom"));
        o.addProperty("status", 1);
        o.addProperty("staff_type_id", lng(u, "staff_type_id"));
        o.addProperty("is_other", 0);
        o.addProperty("race_id", (int) lng(u, "race_id"));
        o.addProperty("county_id", (int) lng(u, "county_id"));
        o.addProperty("ethinicity_id", (int) lng(u, "ethinicity_id"));
        o.addProperty("language_id", (int) lng(u, "language_id"));
        o.addProperty("vfc_eligibility", (int) lng(u, "vfc_eligibility"));
        o.addProperty("born_state_id", (int) lng(u, "born_state_id"));
        o.addProperty("is_multiple_birth", u.has("is_multiple_birth") ? str(u, "is_multiple_birth") : "0");
        o.addProperty("language", u.has("language") ? str(u, "language") : "en");
        // A user's saved prescribing setup comes with the user, so a stored user keeps it wherever it is saved again.
        for (JsonObject sp : coll("specializations")) {
            if (lng(sp, "user_id") != lng(u, "user_id")) continue;
            JsonObject rx = rxUserInfo(sp);
            o.add("specializations", rx.get("specializations"));
            o.add("rx_Info", rx.get("rx_Info"));
        }
        if (u.has("medical_data")) o.add("medical_data", u.get("medical_data"));
        if (u.has("insurance_data")) o.add("insurance_data", u.get("insurance_data"));
        return o;
    }

    /**
     * A saved prescribing setup (/message/updatespecialization) as the user's Rx details: the specialization chosen
     * (area_id) and the Rx details (UserInfoRxSync and UserModel read them under "rx_Info").
     */
    JsonObject rxUserInfo(JsonObject sp) {
        long user = lng(sp, "user_id");
        JsonObject master = null;
        for (JsonElement e : seed.getAsJsonObject("masters").getAsJsonArray("specialization"))
            if (lng(e.getAsJsonObject(), "id") == lng(sp, "area_id")) master = e.getAsJsonObject();
        JsonArray types = new JsonArray();
        if (master != null)
            for (JsonElement e : master.getAsJsonArray("specialization_type")) if (Api.csv(str(sp, "type")).contains(str(e.getAsJsonObject(), "id"))) types.add(e);
        JsonObject spec = Api.obj("id", lng(sp, "area_id"), "user_id", user, "name", str(master, "name"), "specialization_type", types);
        JsonArray licenses = new JsonArray();
        licenses.add(Api.obj("id", user + "_" + lng(sp, "state_id"), "is_deleted", 0, "license_no", str(sp, "license_no"),
                "name_of_lic", str(sp, "license_name"), "state_id", str(sp, "state_id")));
        int isRx = master == null ? 0 : (int) lng(master, "is_rx");
        JsonObject rxInfo = Api.obj("user_id", user, "signature", str(sp, "signature"), "npi", str(sp, "npi"), "dea", str(sp, "dea"),
                "previlege_rx", isRx > 0 ? 1 : 0, "previlege_lab", isRx == 1 ? 1 : 0, "previlege_qr", isRx > 0 ? 1 : 0, "licenses", licenses);
        return Api.obj("user_id", user, "specializations", spec, "rx_Info", rxInfo);
    }

    String fullName(JsonObject u) {
        return (str(u, "first_name") + " " + str(u, "last_name")).trim();
    }

    /** Users that [me] may see in the address book, by tab (see AddressBookUtility request options). */
    List<JsonObject> contacts(JsonObject me, String tab) {
        List<JsonObject> out = new ArrayList<>();
        long myId = lng(me, "user_id");
        long bid = lng(me, "business_id");
        for (JsonObject u : users.values()) {
            long uid = lng(u, "user_id");
            if (uid == myId) continue;
            boolean related;
            if (isPatient(me)) {
                // A patient's providers: those named in "providers", and the staff of the same business; dependents.
                related = (!isPatient(u) && contains(me.get("providers"), uid)) || lng(u, "parent_id") == myId;
                if ("provider".equals(tab) && isPatient(u)) related = related && false;
                // A patient's patients (Vaxigo's and the health passes' patient lists): their dependents, not their providers.
                if ("patient".equals(tab)) related = related && isPatient(u);
            } else {
                related = bid != 0 && lng(u, "business_id") == bid;
                if ("patient".equals(tab)) related = related && isPatient(u);
                else if ("provider".equals(tab) || "office".equals(tab)) related = related && !isPatient(u);
            }
            if ("other".equals(tab)) related = !related && sharesThread(myId, uid);
            if (related) out.add(u);
        }
        return out;
    }

    boolean sharesThread(long a, long b) {
        for (JsonObject t : threads.values()) if (participant(t, a) != null && participant(t, b) != null) return true;
        return false;
    }

    static boolean contains(JsonElement arr, long id) {
        if (arr == null || !arr.isJsonArray()) return false;
        for (JsonElement e : arr.getAsJsonArray()) if (e.getAsLong() == id) return true;
        return false;
    }

    // ---------------------------------------------------------------------------------------
    // Threads and messages

    JsonObject participant(JsonObject thread, long userId) {
        for (JsonElement e : thread.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (lng(p, "user_id") == userId) return p;
        }
        return null;
    }

    boolean activeParticipant(JsonObject thread, long userId) {
        JsonObject p = participant(thread, userId);
        return p != null && lng(p, "status") == 1 && lng(thread, "deleted") == 0;
    }

    JsonObject newThread(long creator, String name, List<Long> userIds, Map<Long, Long> staffTypeOf) {
        long tid = id();
        String now = now();
        JsonObject t = new JsonObject();
        t.addProperty("thread_id", tid);
        t.addProperty("thread_name", name);
        t.addProperty("auto_name", false);
        t.addProperty("thread_type_id", 1);
        t.addProperty("thread_type", "message");
        t.addProperty("status", 1);
        t.addProperty("thread_icon", "");
        t.addProperty("thread_icon_thumb", "");
        t.addProperty("created_at", now);
        t.addProperty("updated_at", now);
        t.addProperty("user_id", creator);
        t.addProperty("is_locked", 0);
        t.addProperty("deleted", 0);
        t.add("participants", new JsonArray());
        t.add("mutes", new JsonObject());
        for (long uid : userIds) addParticipant(t, uid, creator, staffTypeOf.getOrDefault(uid, 0L));
        threads.put(tid, t);
        return t;
    }

    void addParticipant(JsonObject t, long uid, long addedBy, long staffTypeId) {
        JsonObject existing = participant(t, uid);
        String now = now();
        if (existing != null) {
            existing.addProperty("status", 1);
            existing.remove("deleted");
            existing.addProperty("updated_at", now);
            return;
        }
        JsonObject p = new JsonObject();
        p.addProperty("participate_id", String.valueOf(id()));
        p.addProperty("thread_id", lng(t, "thread_id"));
        p.addProperty("user_id", uid);
        p.addProperty("added_by", addedBy);
        p.addProperty("status_by", addedBy);
        p.addProperty("active_date", now);
        p.addProperty("created_at", now);
        p.addProperty("updated_at", now);
        JsonObject u = users.get(uid);
        p.addProperty("user_updated_at", u == null ? now : str(u, "updated_at"));
        p.addProperty("group_id", 0);
        p.addProperty("show_history", 1);
        p.addProperty("can_remove", uid == addedBy ? 0 : 1);
        p.addProperty("status", 1);
        p.addProperty("do_not_disturb", 0);
        p.addProperty("staff_type_id", staffTypeId);
        p.addProperty("provider_group_id", 0);
        t.getAsJsonArray("participants").add(p);
    }

    JsonObject newMessage(JsonObject t, long from, String content, long replyTo, String offlineId, boolean ackRequested) {
        long mid = id();
        String now = now();
        JsonObject m = new JsonObject();
        m.addProperty("thread_id", lng(t, "thread_id"));
        m.addProperty("message_id", mid);
        m.addProperty("content", content);
        m.addProperty("send_date", now);
        m.addProperty("updated_at", now);
        m.addProperty("user_id", from);
        m.addProperty("provider_group_id", 0);
        m.addProperty("business_group_id", 0);
        JsonObject p = participant(t, from);
        m.addProperty("staff_type_id", p == null ? 0 : lng(p, "staff_type_id"));
        m.addProperty("message_type_id", 1);
        m.addProperty("is_html", 0);
        m.addProperty("reply_message_id", replyTo);
        m.addProperty("offline_msg_id", offlineId);
        m.addProperty("ack_status", ackRequested ? "1" : "0");
        m.addProperty("receipt_ack_status", ackRequested ? "1" : "0");
        m.addProperty("only_display_to_patient", 0);
        m.addProperty("deleted", 0);
        m.addProperty("is_forwarded", 0);
        m.addProperty("is_pinned", 0);
        m.addProperty("p_m_id", 0);
        m.addProperty("o_user_id", 0);
        m.add("attachments", new JsonArray());
        JsonObject read = new JsonObject();
        read.addProperty(String.valueOf(from), now);
        m.add("read", read);
        m.add("ack", new JsonObject());
        messages.put(mid, m);
        t.addProperty("updated_at", now);
        if (replyTo > 0 && messages.containsKey(replyTo)) messages.get(replyTo).addProperty("updated_at", now);
        return m;
    }

    void addAttachment(JsonObject m, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("id", id());
        a.addProperty("attachment", url);
        a.addProperty("message_id", lng(m, "message_id"));
        a.addProperty("thread_id", lng(m, "thread_id"));
        m.getAsJsonArray("attachments").add(a);
    }

    List<JsonObject> threadMessages(long threadId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : messages.values()) if (lng(m, "thread_id") == threadId) out.add(m);
        return out;
    }

    int unreadCount(long threadId, long viewer) {
        int n = 0;
        for (JsonObject m : threadMessages(threadId)) {
            if (lng(m, "deleted") == 0 && lng(m, "user_id") != viewer && !m.getAsJsonObject("read").has(String.valueOf(viewer))) n++;
        }
        return n;
    }

    /** A message as MessageModel fields for [viewer]. */
    JsonObject messageJson(JsonObject m, long viewer) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"thread_id", "message_id", "content", "send_date", "user_id", "provider_group_id", "business_group_id",
                "staff_type_id", "message_type_id", "is_html", "reply_message_id", "p_m_id", "o_user_id", "offline_msg_id", "ack_status",
                "receipt_ack_status", "only_display_to_patient", "deleted", "is_forwarded", "is_pinned", "attachments"}) {
            o.add(k, m.get(k));
        }
        if (lng(m, "deleted") == 1) o.addProperty("content", "");
        JsonObject author = users.get(lng(m, "o_user_id"));
        o.addProperty("o_user_name", author == null ? "" : fullName(author));
        o.addProperty("o_user_handle", author == null ? "" : str(author, "pririnia_handle"));
        o.addProperty("broadcast_msg_id", 0);
        o.addProperty("is_updated", 1);
        o.addProperty("sort_order", 0);
        o.addProperty("total_count", threadMessages(lng(m, "thread_id")).size());
        o.addProperty("unread_count", unreadCount(lng(m, "thread_id"), viewer));
        int replies = 0;
        for (JsonObject r : messages.values()) if (lng(r, "reply_message_id") == lng(m, "message_id")) replies++;
        o.addProperty("replay_count", replies);
        JsonArray rs = new JsonArray();
        JsonObject read = m.getAsJsonObject("read");
        JsonObject ack = m.getAsJsonObject("ack");
        JsonObject t = threads.get(lng(m, "thread_id"));
        int readCount = 0;
        if (t != null) {
            // The message's receivers: its thread's participants but its author.
            for (JsonElement e : t.getAsJsonArray("participants")) {
                JsonObject p = e.getAsJsonObject();
                String uid = str(p, "user_id");
                if (lng(p, "user_id") == lng(m, "user_id")) continue;
                if (read.has(uid)) readCount++;
                JsonObject r = new JsonObject();
                r.addProperty("user_id", lng(p, "user_id"));
                r.addProperty("provider_group_id", 0);
                r.addProperty("staff_type_id", lng(p, "staff_type_id"));
                r.addProperty("message_id", lng(m, "message_id"));
                r.addProperty("thread_id", lng(m, "thread_id"));
                r.addProperty("ack_status", ack.has(uid) ? "1" : "0");
                r.addProperty("read_date", read.has(uid) ? read.get(uid).getAsString() : "");
                r.addProperty("ack_date", ack.has(uid) ? ack.get(uid).getAsString() : "");
                rs.add(r);
            }
        }
        o.add("read_status", rs);
        o.addProperty("read_count", readCount);
        return o;
    }

    /** A thread as ThreadModel fields for [viewer], with the given messages. */
    JsonObject threadJson(JsonObject t, long viewer, List<JsonObject> msgs) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"thread_id", "thread_name", "thread_type_id", "thread_type", "status", "thread_icon", "thread_icon_thumb",
                "created_at", "user_id", "is_locked", "participants"}) {
            o.add(k, t.get(k));
        }
        if (lng(t, "deleted") == 1) o.addProperty("status", 0);
        // Each participant with its user (participant_UserInfo), as the thread info's participant list reads it.
        JsonArray ps = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonObject u = users.get(lng(p, "user_id"));
            if (u != null) p.add("participant_UserInfo", userJson(u));
            ps.add(p);
        }
        o.add("participants", ps);
        if (t.get("auto_name").getAsBoolean()) {
            // An unnamed conversation is named, for each viewer, after the other participants.
            List<String> names = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("participants")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject u = users.get(lng(p, "user_id"));
                if (u != null && lng(p, "user_id") != viewer && lng(p, "status") == 1) names.add(fullName(u));
            }
            o.addProperty("thread_name", String.join(", ", names));
        }
        JsonObject mutes = t.getAsJsonObject("mutes");
        o.addProperty("mute_date", mutes.has(String.valueOf(viewer)) ? mutes.get(String.valueOf(viewer)).getAsString() : "");
        o.addProperty("is_updated", 1);
        o.addProperty("unread_msg_count", unreadCount(lng(t, "thread_id"), viewer));
        JsonArray arr = new JsonArray();
        for (JsonObject m : msgs) arr.add(messageJson(m, viewer));
        o.add("messages", arr);
        return o;
    }

    // ---------------------------------------------------------------------------------------
    // Appointments

    JsonObject appointmentType(long id) {
        for (JsonElement e : seed.getAsJsonArray("appointment_types")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        }
        return seed.getAsJsonArray("appointment_types").get(0).getAsJsonObject();
    }

    JsonObject newAppointment(long typeId, long patientId, long providerId, long location, String start, String reason, boolean onDemand) {
        JsonObject type = appointmentType(typeId);
        JsonObject patient = users.get(patientId);
        long bid = patient == null ? 0 : lng(patient, "business_id");
        if (providerId > 0 && users.containsKey(providerId)) bid = lng(users.get(providerId), "business_id");
        long id = id();
        String now = now();
        JsonObject a = new JsonObject();
        a.addProperty("id", id);
        a.addProperty("type_id", str(type, "id"));
        a.addProperty("type_title", str(type, "title"));
        a.addProperty("date", start.substring(0, 10));
        a.addProperty("timezone", "UTC");
        a.addProperty("start_time", start);
        a.addProperty("end_time", start.substring(0, 11) + String.format("%02d", Math.min(23, Integer.parseInt(start.substring(11, 13)) + 1)) + start.substring(13));
        a.addProperty("appointment_date", start);
        a.addProperty("location", location);
        List<Long> members = new ArrayList<>();
        members.add(patientId);
        if (providerId > 0) members.add(providerId);
        JsonObject t = newThread(providerId > 0 ? providerId : patientId, str(type, "title") + " - " + (patient == null ? "" : fullName(patient)), members, new HashMap<>());
        t.addProperty("appointment_id", id);
        a.addProperty("thread_id", lng(t, "thread_id"));
        a.addProperty("reason", reason);
        a.addProperty("created_at", now);
        a.addProperty("updated_at", now);
        a.addProperty("transferred_date", "");
        a.addProperty("intake_date", "");
        a.addProperty("can_viewed", 1);
        a.addProperty("is_video", type.get("is_video").getAsInt());
        a.addProperty("marketplace_id", 0);
        a.addProperty("marketplace_title", "");
        a.addProperty("payment_option", 0);
        a.addProperty("payment_option_price", 0.0);
        a.addProperty("show_need_signature_button", 0);
        a.addProperty("prim_pt_id", patientId);
        a.addProperty("prim_prvd_id", providerId);
        a.addProperty("claim_by", 0);
        a.addProperty("is_claim", onDemand ? 1 : 0);
        a.addProperty("clinic_provider_id", providerId);
        a.addProperty("is_appt_type", onDemand ? 3 : 0); // ApptDataUtility.APPT_TYPE: 3 on demand
        a.addProperty("is_read", 0);
        a.addProperty("category_id", type.get("category_id").getAsInt());
        a.addProperty("business_id", bid);
        a.addProperty("on_demand", onDemand);
        a.addProperty("deleted", 0);
        a.add("status", new JsonArray());
        // A new appointment takes its business's first status (the app lists, for its staff, those of their business).
        JsonObject org = orgs.get(bid);
        if (org != null && org.getAsJsonArray("appointment_statuses").size() > 0) {
            JsonObject def = org.getAsJsonArray("appointment_statuses").get(0).getAsJsonObject();
            JsonObject st = new JsonObject();
            st.addProperty("status_id", def.get("status_id").getAsInt());
            for (String k : new String[]{"status_name", "status_color"}) st.addProperty(k, str(def, k));
            st.addProperty("created_at", now);
            st.addProperty("updated_at", now);
            st.addProperty("business_id", bid);
            st.addProperty("business_name", str(org, "business_name"));
            st.addProperty("deleted", "0");
            st.addProperty("status_note", "");
            st.addProperty("is_pririnia_triage", 0);
            st.addProperty("last_update_by", String.valueOf(providerId > 0 ? providerId : patientId));
            a.getAsJsonArray("status").add(st);
        }
        a.add("chart_approvals", new JsonArray());
        appointments.put(id, a);
        return a;
    }

    boolean canSee(JsonObject me, JsonObject a) {
        long myId = lng(me, "user_id");
        long pt = lng(a, "prim_pt_id");
        if (pt == myId || lng(a, "prim_prvd_id") == myId || lng(a, "claim_by") == myId) return true;
        JsonObject patient = users.get(pt);
        if (patient != null && lng(patient, "parent_id") == myId) return true;
        return !isPatient(me) && lng(me, "business_id") != 0 && lng(me, "business_id") == lng(a, "business_id");
    }

    JsonObject appointmentJson(JsonObject a) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : a.entrySet()) {
            if (!e.getKey().equals("business_id") && !e.getKey().equals("on_demand") && !e.getKey().equals("deleted")
                    && !e.getKey().equals("chart_approvals")) o.add(e.getKey(), e.getValue());
        }
        JsonArray us = new JsonArray();
        // Each person once: a provider who claimed the visit stands as its provider and its claimer.
        for (long uid : new java.util.LinkedHashSet<>(List.of(lng(a, "prim_pt_id"), lng(a, "prim_prvd_id"), lng(a, "claim_by")))) {
            if (uid > 0) {
                JsonObject u = new JsonObject();
                u.addProperty("user_id", uid);
                us.add(u);
            }
        }
        o.add("users", us);
        // The patient, as the on-demand and online-search rows read them (prim_pt).
        JsonObject pt = users.get(lng(a, "prim_pt_id"));
        if (pt != null) {
            JsonObject p = new JsonObject();
            p.addProperty("user_id", lng(pt, "user_id"));
            for (String k : new String[]{"first_name", "last_name", "profile_pic"}) p.addProperty(k, str(pt, k));
            o.add("prim_pt", p);
        }
        return o;
    }
}
