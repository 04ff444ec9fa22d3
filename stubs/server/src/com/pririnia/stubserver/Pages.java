/*
 * The web pages of the stand-in server (see StubServer) that the app opens in WebDetailActivity
 * and other WebViews: an appointment's page, booking, consult / collaborate / telepharmacy,
 * memberships, learning items, kiosk check-in, terms, a patient's health records, surveys; plus uploaded
 * files under /files/ and the health pass's QR codes under /qr/.
 * Pages use the inapp:// links and the JavaScript bridges (HtmlViewer.showHTML via the
 * #pririniaCallBtn element, mobileEventHandler.postMessage: appt_sync when a visit is booked or
 * changed, download_document for a visit's summary and a patient's records, log_out when the
 * session has expired, back) that WebDetailActivity and WebDetailFragment handle.
 * Also the pages of the outside sleep care services that the app opens, which the device's
 * network sends here (X-Forwarded-Host names the host): registration of a home sleep test (with or
 * without a kit), the sleep doctor's consult, the test's way back to the app
 * (pririnia://wespersession?...) and a session's report.
 */
package com.pririnia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pririnia.stubserver.StubServer.Req;
import com.pririnia.stubserver.StubServer.Resp;

import java.util.ArrayList;
import java.util.List;

import static com.pririnia.stubserver.Store.lng;
import static com.pririnia.stubserver.Store.str;

/**
 * Renders the local server's HTML pages, PDFs and QR images from the shared Store, holding the
 * Store's lock for the whole of each request that handle takes in. A request that carries a
 * forwarded host goes to the outside sleep-care pages; any other request is routed by the first
 * segment of its URL-decoded path. Pages that need a user resolve one with user(): the auth key
 * comes from the path, a parameter or the header, and any user id given must match the key's
 * session. POSTs change Store objects and collections, and booking or a status change also pushes
 * the visit through the Api. Every HTML page is wrapped by page(), and text from records or the
 * request is escaped with esc().
 */
final class Pages {

    private final Store s;
    /** The API, whose pushes tell a visit's other users that it was booked or changed here. */
    private final Api api;

    Pages(Store store, Api api) {
        this.s = store;
        this.api = api;
    }

    Resp handle(Req r) {
        synchronized (s) {
            String[] seg = segments(r.path);
            if (r.forwardedHost != null && !r.forwardedHost.isEmpty()) return outside(r, seg, r.forwardedHost.toLowerCase());
            if (seg.length == 0) return page("Pririnia", "<p>Local server. API under /api.</p>");
            switch (seg[0]) {
                case "files": return file(seg);
                case "appointment": return appointment(r, seg);
                case "patientmobileappointment":
                case "pririnia-service": return booking(r, seg, "");
                case "getconsult": return booking(r, seg, r.str("type").isEmpty() ? "consult" : r.str("type"));
                case "membership": return simple("Membership", "memberships", seg);
                case "learning": return simple("Learning center", "learning_center", seg);
                case "checkin": return page("Check-in", "<p>Welcome. Please scan your code at the kiosk.</p>");
                case "patient_health_rec_webview": return healthRecords(r, seg);
                case "survey": return survey(r, seg);
                case "qr": return qr(seg);
                case "terms":
                case "privacy":
                case "signup":
                    return page(seg[0].substring(0, 1).toUpperCase() + seg[0].substring(1),
                            "<p>" + esc(seg[0]) + (seg.length > 1 ? " for " + esc(seg[1]) : "") + " of the local Pririnia server.</p>");
                default: {
                    Resp nf = page("Not found", "<p>No page at " + esc(r.path) + ".</p>");
                    nf.code = 404;
                    return nf;
                }
            }
        }
    }

    private static String[] segments(String path) {
        List<String> out = new ArrayList<>();
        for (String x : path.split("/")) if (!x.isEmpty()) out.add(java.net.URLDecoder.decode(x, java.nio.charset.StandardCharsets.UTF_8));
        return out.toArray(new String[0]);
    }

    private Resp file(String[] seg) {
        if (seg.length < 2 || !s.files.containsKey(seg[1])) {
            Resp nf = Resp.html("not found");
            nf.code = 404;
            return nf;
        }
        return Resp.bytes(s.fileTypes.getOrDefault(seg[1], "application/octet-stream"), s.files.get(seg[1]));
    }

    /** The user of an auth key from a path segment, a query parameter or the authkey header. */
    private JsonObject user(Req r, String uidSeg, String keySeg) {
        String key = keySeg != null ? keySeg : r.any("authkey");
        if (key.isEmpty() && r.headerAuthKey != null) key = r.headerAuthKey;
        Long uid = s.sessions.get(key);
        if (uid == null) return null;
        String claimed = uidSeg != null ? uidSeg : r.any("userid");
        if (!claimed.isEmpty() && !claimed.equals(String.valueOf(uid))) return null;
        return s.users.get(uid);
    }

    private Resp unauthorized() {
        Resp p = page("Session expired", "<p>Your session has expired. Please log in again.</p>"
                + "<script>function out(){try{mobileEventHandler.postMessage(JSON.stringify({type:'log_out'}));}catch(e){}}out();</script>");
        p.code = 401;
        return p;
    }

    // /appointment/<id>/<uid>/<authkey>/view  (also /appointment/<id>?userid=..&authkey=..)
    private Resp appointment(Req r, String[] seg) {
        if (seg.length < 2 || !seg[1].matches("\\d+")) return unauthorized();
        JsonObject me = seg.length >= 4 ? user(r, seg[2], seg[3]) : user(r, null, null);
        if (me == null) return unauthorized();
        JsonObject a = s.appointments.get(Long.parseLong(seg[1]));
        if (a == null || !s.canSee(me, a)) {
            Resp nf = page("Appointment", "<p>No appointment found.</p>");
            nf.code = 404;
            return nf;
        }
        String self = "/appointment/" + lng(a, "id") + "/" + str(me, "user_id") + "/" + (seg.length >= 4 ? seg[3] : r.any("authkey")) + "/view";
        JsonObject pt = s.users.get(lng(a, "prim_pt_id"));
        JsonObject pr = s.users.get(lng(a, "prim_prvd_id"));
        if (seg.length >= 5 && "summary.pdf".equals(seg[4])) {
            return Resp.bytes("application/pdf", Pdf.make(List.of("Visit summary", str(a, "type_title"), "When: " + str(a, "start_time") + " UTC",
                    "Patient: " + (pt == null ? "" : s.fullName(pt)), "Provider: " + (pr == null ? "Not assigned" : s.fullName(pr)), "Reason: " + str(a, "reason"))));
        }
        String notice = "";
        if ("POST".equals(r.method) && !s.isPatient(me)) {
            String action = r.str("action");
            String now = Store.now();
            if ("status".equals(action)) {
                JsonObject org = s.orgs.get(lng(a, "business_id"));
                for (JsonElement d : org.getAsJsonArray("appointment_statuses")) {
                    JsonObject def = d.getAsJsonObject();
                    if (!str(def, "status_id").equals(r.str("status_id"))) continue;
                    JsonObject cur = def.deepCopy();
                    cur.addProperty("deleted", "0");
                    cur.addProperty("status_note", r.str("note"));
                    cur.addProperty("is_pririnia_triage", 0);
                    cur.addProperty("business_id", lng(org, "business_id"));
                    cur.addProperty("business_name", str(org, "business_name"));
                    cur.addProperty("last_update_by", str(me, "user_id"));
                    cur.addProperty("created_at", now);
                    cur.addProperty("updated_at", now);
                    a.getAsJsonArray("status").add(cur);
                    notice = "Status set to " + str(def, "status_name") + ".";
                }
            } else if ("sign".equals(action)) {
                a.addProperty("show_need_signature_button", 0);
                a.getAsJsonArray("chart_approvals").add(Api.obj("user_id", lng(me, "user_id"), "created_at", now));
                notice = "Chart signed.";
            }
            a.addProperty("updated_at", now);
            if ("status".equals(action)) api.pushAppt(a, "appt_edit", lng(me, "user_id"));
        }
        StringBuilder b = new StringBuilder();
        if (!notice.isEmpty()) {
            b.append("<p class='notice'>").append(esc(notice)).append("</p>")
                    .append("<script>try{mobileEventHandler.postMessage(JSON.stringify({type:'appt_sync'}));}catch(e){}</script>");
        }
        b.append("<div id='android-app'><a href='").append(self).append("'>Open in the app</a></div>");
        b.append("<h2>").append(esc(str(a, "type_title"))).append("</h2>");
        b.append("<p>When: ").append(esc(str(a, "start_time"))).append(" UTC</p>");
        b.append("<p>Patient: ").append(esc(pt == null ? "" : s.fullName(pt))).append("</p>");
        b.append("<p>Provider: ").append(esc(pr == null ? "Not assigned" : s.fullName(pr))).append("</p>");
        b.append("<p>Reason: ").append(esc(str(a, "reason"))).append("</p>");
        b.append("<p>Status: ");
        for (JsonElement st : a.getAsJsonArray("status")) {
            if (!"1".equals(str(st.getAsJsonObject(), "deleted"))) b.append(esc(str(st.getAsJsonObject(), "status_name"))).append(" ");
        }
        b.append("</p>");
        b.append("<p><a href='inapp://msgthread/").append(lng(a, "thread_id")).append("'>Message about this appointment</a></p>");
        b.append(document("view_document", "View the visit summary", self.replaceFirst("/view$", "/summary.pdf")));
        b.append(document("download_document", "Download the visit summary (PDF)", self.replaceFirst("/view$", "/summary.pdf")));
        b.append("<button id='pririniaCallBtn' appt_id='").append(lng(a, "id")).append("' thread_id='").append(lng(a, "thread_id")).append("'");
        if (s.isPatient(me) && lng(a, "is_video") > 0) {
            b.append(" onclick=\"location.href='inapp://apptCall/").append(lng(a, "id")).append("/0/0'\">Join video visit</button>");
        } else {
            b.append(" style='display:none'></button>");
        }
        if (!s.isPatient(me)) {
            JsonObject org = s.orgs.get(lng(a, "business_id"));
            b.append("<form method='post' action='").append(self).append("'><input type='hidden' name='action' value='status'>")
                    .append("<select name='status_id'>");
            if (org != null) for (JsonElement d : org.getAsJsonArray("appointment_statuses")) {
                b.append("<option value='").append(str(d.getAsJsonObject(), "status_id")).append("'>")
                        .append(esc(str(d.getAsJsonObject(), "status_name"))).append("</option>");
            }
            b.append("</select><input name='note' placeholder='Note'><button type='submit'>Set status</button></form>");
            b.append("<form method='post' action='").append(self).append("'><input type='hidden' name='action' value='sign'>")
                    .append("<button type='submit'>Sign chart</button></form>");
        }
        b.append("<p><a href='javascript:void(0)' onclick=\"try{mobileEventHandler.postMessage(JSON.stringify({type:'back',status:1}));}catch(e){}\">Back</a></p>");
        return page("Appointment " + lng(a, "id"), b.toString());
    }

    // /patientmobileappointment?userid=..&authkey=.., /pririnia-service/<uid>/<key>/<id>, /getconsult?...&type=
    private Resp booking(Req r, String[] seg, String kind) {
        JsonObject me = seg.length >= 3 && "pririnia-service".equals(seg[0]) ? user(r, seg[1], seg[2]) : user(r, null, null);
        if (me == null) return unauthorized();
        long typeId = "telepharmacy".equals(kind) ? 4 : "peerappointment".equals(kind) ? 5 : "consult".equals(kind) ? 3 : r.num("type_id");
        String action = "/" + String.join("/", seg) + (r.rawQuery == null ? "" : "?" + r.rawQuery);
        if ("POST".equals(r.method)) {
            long tid = typeId > 0 ? typeId : Math.max(1, r.num("type_id"));
            long patient = s.isPatient(me) ? lng(me, "user_id") : r.num("patient_id");
            if (s.isPatient(me) && r.num("patient_id") > 0) {
                JsonObject dep = s.users.get(r.num("patient_id"));
                if (dep != null && lng(dep, "parent_id") == lng(me, "user_id")) patient = lng(dep, "user_id");
            }
            if (patient == 0 && "peerappointment".equals(kind)) patient = lng(me, "user_id");
            long provider = r.num("provider_id");
            String date = r.str("date").isEmpty() ? Store.dayPlus(1) : r.str("date");
            String time = r.str("time").isEmpty() ? "09:00" : r.str("time");
            if (!s.users.containsKey(patient)) return page("Booking", "<p>Please choose a patient.</p>");
            JsonObject a = s.newAppointment(tid, patient, provider, lng(firstLocation(provider > 0 ? s.users.get(provider) : me), "id"),
                    date + " " + time + ":00", r.str("reason"), provider == 0);
            if (!s.isPatient(me) && provider != lng(me, "user_id")) {
                s.addParticipant(s.threads.get(lng(a, "thread_id")), lng(me, "user_id"), lng(me, "user_id"), 0);
            }
            api.pushAppt(a, "appt_create", lng(me, "user_id"));
            StringBuilder b = new StringBuilder();
            b.append("<p>Your ").append(esc(str(a, "type_title"))).append(" is booked for ").append(esc(str(a, "start_time"))).append(" UTC.</p>");
            b.append("<p><a href='inapp://msgthread/").append(lng(a, "thread_id")).append("'>Open the conversation</a></p>");
            // The app reads the new visit from #pririniaCallBtn when the page has loaded; the page then asks it to sync that visit.
            b.append("<button id='pririniaCallBtn' appt_id='").append(lng(a, "id")).append("' thread_id='").append(lng(a, "thread_id"))
                    .append("' style='display:none'></button>");
            b.append("<script>window.addEventListener('load',function(){setTimeout(function(){try{mobileEventHandler.postMessage(JSON.stringify({type:'appt_sync'}));}catch(e){}},1000);});</script>");
            return page("Booked", b.toString());
        }
        StringBuilder b = new StringBuilder();
        b.append("<form method='post' action='").append(esc(action)).append("'>");
        if (typeId == 0) {
            b.append("<label>Visit type <select name='type_id'>");
            for (JsonElement t : s.seed.getAsJsonArray("appointment_types")) {
                JsonObject o = t.getAsJsonObject();
                if (lng(o, "id") <= 2) b.append("<option value='").append(lng(o, "id")).append("'>").append(esc(str(o, "title"))).append("</option>");
            }
            b.append("</select></label><br>");
        }
        if (s.isPatient(me)) {
            b.append("<label>For <select name='patient_id'><option value='").append(lng(me, "user_id")).append("'>").append(esc(s.fullName(me))).append("</option>");
            for (JsonObject u : s.users.values()) {
                if (lng(u, "parent_id") == lng(me, "user_id")) b.append("<option value='").append(lng(u, "user_id")).append("'>").append(esc(s.fullName(u))).append("</option>");
            }
            b.append("</select></label><br>");
        } else if (!"peerappointment".equals(kind)) {
            b.append("<label>Patient <select name='patient_id'>");
            for (JsonObject u : s.contacts(me, "patient")) b.append("<option value='").append(lng(u, "user_id")).append("'>").append(esc(s.fullName(u))).append("</option>");
            b.append("</select></label><br>");
        }
        b.append("<label>").append("telepharmacy".equals(kind) ? "Pharmacist" : "Provider").append(" <select name='provider_id'><option value='0'>First available</option>");
        for (JsonObject u : s.users.values()) {
            boolean fit = "telepharmacy".equals(kind) ? s.type(u) == 8 : s.type(u) == 2;
            if (fit && lng(u, "user_id") != lng(me, "user_id")) {
                b.append("<option value='").append(lng(u, "user_id")).append("'>").append(esc(s.fullName(u))).append("</option>");
            }
        }
        b.append("</select></label><br>");
        b.append("<label>Date <input type='date' name='date' value='").append(Store.dayPlus(1)).append("'></label><br>");
        b.append("<label>Time <input type='time' name='time' value='09:00'></label><br>");
        b.append("<label>Reason <input name='reason'></label><br>");
        b.append("<button type='submit'>Book</button></form>");
        String title = "telepharmacy".equals(kind) ? "Telepharmacy" : "peerappointment".equals(kind) ? "Collaborate" : "consult".equals(kind) ? "Get a consult" : "Book an appointment";
        return page(title, b.toString());
    }

    // /patient_health_rec_webview/<patient id>/<uid>/<authkey>/view: the patient's records, for the patient, a parent or the practice.
    private Resp healthRecords(Req r, String[] seg) {
        JsonObject me = seg.length >= 4 ? user(r, seg[2], seg[3]) : null;
        if (me == null) return unauthorized();
        JsonObject pt = seg[1].matches("\\d+") ? s.users.get(Long.parseLong(seg[1])) : null;
        if (pt == null || (s.isPatient(me) && lng(pt, "user_id") != lng(me, "user_id") && lng(pt, "parent_id") != lng(me, "user_id"))) {
            Resp nf = page("Health records", "<p>No records found.</p>");
            nf.code = 404;
            return nf;
        }
        long id = lng(pt, "user_id");
        List<String> items = new ArrayList<>();
        for (JsonObject rec : s.coll("covid")) {
            if (lng(rec, "patient_id") != id && !(lng(rec, "user_id") == id && lng(rec, "patient_id") == 0)) continue;
            JsonElement d = rec.get("data");
            if (d == null || !d.isJsonArray()) continue;
            for (JsonElement e : d.getAsJsonArray()) {
                if (!e.isJsonObject() || "1".equals(str(e.getAsJsonObject(), "delete"))) continue;
                JsonObject x = e.getAsJsonObject();
                items.add(str(rec, "created_at") + " " + str(x, "type") + ": "
                        + (str(x, "result").isEmpty() ? str(x, "temperature_degrees") + str(x, "temp_in") + str(x, "vaccine_name") : str(x, "result")));
            }
        }
        for (JsonObject v : s.coll("vaccinations")) {
            if (lng(v, "patient_id") == id) items.add(str(v, "created_at") + " vaccination: " + (str(v, "vaccine_name").isEmpty() ? "dose " + str(v, "dose_id") : str(v, "vaccine_name")));
        }
        for (JsonObject o : s.coll("lab_orders")) {
            if (lng(o, "patient_id") == id) items.add(str(o, "created_at") + " lab order #" + lng(o, "id"));
        }
        if (seg.length >= 5 && "records.pdf".equals(seg[4])) {
            List<String> lines = new ArrayList<>(List.of("Health records of " + s.fullName(pt), ""));
            lines.addAll(items.isEmpty() ? List.of("No records yet.") : items);
            return Resp.bytes("application/pdf", Pdf.make(lines));
        }
        StringBuilder b = new StringBuilder("<h2>" + esc(s.fullName(pt)) + "</h2><ul>");
        for (String item : items) b.append("<li>").append(esc(item)).append("</li>");
        if (items.isEmpty()) b.append("<li>No records yet.</li>");
        b.append("</ul><p><a href='inapp://assessments_covid'>Credentials</a></p><p><a href='inapp://assessments_vaxigo'>Vaccine records</a></p>")
                .append("<p><a href='inapp://assessments_labresult'>Lab results</a></p>");
        b.append(document("download_document", "Download these records (PDF)", "/patient_health_rec_webview/" + id + "/" + seg[2] + "/" + seg[3] + "/records.pdf"));
        return page("Health records", b.toString());
    }

    // /survey/<id>/<uid>/<authkey>: the survey's questions; its answers are kept (the survey is then no longer pending).
    private Resp survey(Req r, String[] seg) {
        JsonObject me = seg.length >= 4 ? user(r, seg[2], seg[3]) : null;
        if (me == null) return unauthorized();
        for (JsonElement e : s.seed.getAsJsonArray("surveys")) {
            JsonObject sv = e.getAsJsonObject();
            if (!str(sv, "id").equals(seg[1])) continue;
            if ("POST".equals(r.method)) {
                JsonObject rec = Api.obj("id", s.id(), "user_id", lng(me, "user_id"), "survey_id", lng(sv, "id"), "created_at", Store.now());
                JsonObject answers = new JsonObject();
                r.params.forEach((k, v) -> { if (k.startsWith("q")) answers.add(k, v); });
                rec.add("answers", answers);
                s.coll("survey_answers").add(rec);
                return page(str(sv, "title"), "<p>Thank you, your answers were sent.</p>"
                        + "<script>try{mobileEventHandler.postMessage(JSON.stringify({type:'back',status:1}));}catch(e){}</script>");
            }
            StringBuilder b = new StringBuilder("<form method='post'>");
            int i = 0;
            for (JsonElement q : sv.getAsJsonArray("questions")) {
                b.append("<p>").append(esc(q.getAsString())).append("<br><label><input type='radio' name='q").append(i).append("' value='yes'>Yes</label>")
                        .append("<label><input type='radio' name='q").append(i).append("' value='no'>No</label></p>");
                i++;
            }
            return page(str(sv, "title"), b.append("<button type='submit'>Send</button></form>").toString());
        }
        Resp nf = page("Survey", "<p>Not found.</p>");
        nf.code = 404;
        return nf;
    }

    // /qr/<handle>.png: a QR code of a patient's credential id (the handle that the QR scan route looks up).
    private Resp qr(String[] seg) {
        String handle = seg.length > 1 ? seg[1].replaceFirst("\\.png$", "") : "";
        if (s.userByHandle(handle) == null) {
            Resp nf = Resp.html("not found");
            nf.code = 404;
            return nf;
        }
        try {
            com.google.zxing.common.BitMatrix m = new com.google.zxing.qrcode.QRCodeWriter().encode(handle, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(m.getWidth(), m.getHeight(), java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return Resp.bytes("image/png", out.toByteArray());
        } catch (com.google.zxing.WriterException | java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A link that asks the app to show (view_document) or download (download_document) a document of this server. */
    private static String document(String type, String label, String path) {
        return "<p><a href='javascript:void(0)' onclick=\"try{mobileEventHandler.postMessage(JSON.stringify({type:'" + type
                + "',url:'http://127.0.0.1:{port}" + esc(path) + "'}));}catch(e){}\">" + esc(label) + "</a></p>";
    }

    // The outside sleep care services' pages, sent here by the device's network: each answers from its request in its plainest form.
    private Resp outside(Req r, String[] seg, String host) {
        if (host.startsWith("report")) return sleepReport(r);
        JsonObject me = user(r, null, null);
        if (me == null) return unauthorized();
        Resp p;
        if (host.startsWith("homesleeptestregistration") || host.startsWith("homesleeptestprescription")) {
            p = sleepRegistration(r, me, host.startsWith("homesleeptestprescription"));
        } else if (host.startsWith("sleep.")) {
            p = booking(r, seg, "");
        } else {
            p = page("Sleep care", "<p>Home sleep test and sleep care.</p>" + backToSleepCare(lng(me, "user_id")));
        }
        // The app's headers come with the first load only: the page's forms carry the user on.
        String key = r.any("authkey").isEmpty() ? r.headerAuthKey : r.any("authkey");
        String carry = "<input type='hidden' name='userid' value='" + lng(me, "user_id") + "'><input type='hidden' name='authkey' value='" + esc(key) + "'></form>";
        p.body = new String(p.body, java.nio.charset.StandardCharsets.UTF_8).replace("</form>", carry).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        return p;
    }

    /** The page's way back to the app's sleep care home for a patient (back, status 3). */
    private static String backToSleepCare(long patient) {
        return "<p><a href='javascript:void(0)' onclick=\"try{mobileEventHandler.postMessage(JSON.stringify({type:'back',status:3,patient_id:"
                + patient + "}));}catch(e){}\">Back to sleep care</a></p>";
    }

    // Registration of a home sleep test, with a kit (kit number) or for a prescription first; then the test's link back to the app.
    private Resp sleepRegistration(Req r, JsonObject me, boolean prescription) {
        String title = prescription ? "Home sleep test prescription" : "Home sleep test registration";
        // A registration without a kit number answers the form again, with the message above it.
        String missing = "POST".equals(r.method) && !prescription && r.str("kit").isEmpty() ? "<p>Please enter your kit number.</p>" : "";
        if ("POST".equals(r.method) && missing.isEmpty()) {
            long patient = lng(me, "user_id");
            JsonObject dep = s.users.get(r.num("patient_id"));
            if (dep != null && lng(dep, "parent_id") == lng(me, "user_id")) patient = lng(dep, "user_id");
            String session = "S" + s.id();
            s.coll("sleep_registrations").add(Api.obj("id", s.id(), "user_id", lng(me, "user_id"), "patient_id", patient, "kit", r.str("kit"),
                    "prescription", prescription ? 1 : 0, "session_id", session, "created_at", Store.now()));
            String back = "pririnia://wespersession?SessionID=" + session + "&user_name=" + java.net.URLEncoder.encode(str(me, "email"), java.nio.charset.StandardCharsets.UTF_8)
                    + "&state=SESSION_COMPLETED";
            return page(title, "<p>" + esc(prescription ? "Your prescription request is sent; a sleep doctor will review it."
                    : "Kit " + r.str("kit") + " is registered.") + " Session " + esc(session) + ".</p>"
                    + "<p>When the night's test is done, the sleep test app sends you back: <a href='" + esc(back) + "'>" + esc(back) + "</a></p>"
                    + backToSleepCare(patient));
        }
        StringBuilder b = new StringBuilder(missing + "<form method='post'>");
        b.append("<label>For <select name='patient_id'><option value='").append(lng(me, "user_id")).append("'>").append(esc(s.fullName(me))).append("</option>");
        for (JsonObject u : s.users.values()) {
            if (lng(u, "parent_id") == lng(me, "user_id")) b.append("<option value='").append(lng(u, "user_id")).append("'>").append(esc(s.fullName(u))).append("</option>");
        }
        b.append("</select></label><br>");
        if (!prescription) b.append("<label>Kit number <input name='kit'></label><br>");
        b.append("<button type='submit'>").append(prescription ? "Request a prescription" : "Register").append("</button></form>");
        return page(title, b.toString());
    }

    // A sleep session's report (?sessionId=..), from the session that the app uploaded.
    private Resp sleepReport(Req r) {
        for (JsonObject rec : s.coll("sleep_user_sessions")) {
            if (!str(rec, "SessionID").equals(r.str("sessionId")) || r.str("sessionId").isEmpty()) continue;
            JsonElement w = rec.get("wesper_data");
            String data = w == null ? "" : w.isJsonPrimitive() ? w.getAsString() : w.toString();
            String state = data.contains("SESSION_COMPLETED") ? "Completed" : data.contains("SESSION_ABORTED") ? "Aborted" : "Not completed";
            return page("Sleep report", "<p>Session " + esc(str(rec, "SessionID")) + " of " + esc(str(rec, "created_at")) + " UTC.</p><p>State: " + state + ".</p>");
        }
        Resp nf = page("Sleep report", "<p>No report for this session.</p>");
        nf.code = 404;
        return nf;
    }

    private JsonObject firstLocation(JsonObject u) {
        JsonObject org = u == null ? null : s.orgs.get(lng(u, "business_id"));
        if (org == null || org.getAsJsonArray("locations").size() == 0) return new JsonObject();
        return org.getAsJsonArray("locations").get(0).getAsJsonObject();
    }

    private Resp simple(String title, String seedKey, String[] seg) {
        for (JsonElement e : s.seed.getAsJsonArray(seedKey)) {
            JsonObject o = e.getAsJsonObject();
            if (seg.length > 1 && str(o, "id").equals(seg[1])) {
                String name = str(o, "title").isEmpty() ? str(o, "membership_title") : str(o, "title");
                return page(name, "<h2>" + esc(name) + "</h2><p>" + esc(str(o, "description")) + "</p>");
            }
        }
        Resp nf = page(title, "<p>Not found.</p>");
        nf.code = 404;
        return nf;
    }

    private static Resp page(String title, String body) {
        return Resp.html("<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'>"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;").replace("\"", "&quot;");
    }
}
