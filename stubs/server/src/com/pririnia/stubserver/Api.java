/*
 * The /api/... paths of the stand-in server (see StubServer). Each handler reads the request
 * keys the app sends and answers the fields its parsers read, computed from the Store.
 */
package com.pririnia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.pririnia.stubserver.StubServer.Req;
import com.pririnia.stubserver.StubServer.Resp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.pririnia.stubserver.Store.lng;
import static com.pririnia.stubserver.Store.now;
import static com.pririnia.stubserver.Store.str;

final class Api {

    /** Paths answered without a signed-in auth key. */
    private static final Set<String> PUBLIC = new HashSet<>(Arrays.asList(
            "/user/login", "/user/registerv2", "/user/forgotpassword", "/user/sendotp", "/getcountrysetting", "/upgradesql",
            "/user/logout"));
    /** Request keys that are common params, not data worth storing. */
    private static final Set<String> COMMON = new HashSet<>(Arrays.asList(
            "authkey", "auth_key", "userid", "sessuserid", "devicetype", "devicetoken", "app_version", "language", "REQUEST_TAG"));

    private final Store s;
    /** Where the live-update (XMPP) pushes go: (user id, payload); null sends none. Set by StubServer.setPushSink. */
    volatile java.util.function.BiConsumer<String, JsonObject> pushSink;

    Api(Store store) {
        this.s = store;
        // The seed's Rx requests (a pharmacist's, a patient's), made as /message/rxmessage makes them.
        JsonElement rx = store.seed.get("rx_requests");
        if (rx != null) for (JsonElement e : rx.getAsJsonArray()) {
            Req req = new Req();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) req.params.put(kv.getKey(), kv.getValue());
            JsonObject from = s.users.get(req.num("requester"));
            req.params.remove("requester");
            rxMessage(req, from);
        }
    }

    /** Sends one push payload {event_type, thread_id, sender_id, sender_name, msg_title, data (JSON text)} to a user. */
    private void push(long userId, String event, long threadId, long senderId, JsonObject data) {
        push(userId, event, threadId, senderId, data, false);
    }

    /** [dataAsObject]: "data" goes as a JSON object (the FCM path of call_request reads receiver_id, clid... from it). */
    private void push(long userId, String event, long threadId, long senderId, JsonObject data, boolean dataAsObject) {
        push(userId, event, threadId, senderId, data, dataAsObject, new JsonObject());
    }

    /** [top]: fields the packet carries at its top level too (a message_read push's message_id, user_id, read_date). */
    private void push(long userId, String event, long threadId, long senderId, JsonObject data, boolean dataAsObject, JsonObject top) {
        java.util.function.BiConsumer<String, JsonObject> sink = pushSink;
        if (sink == null) return;
        JsonObject sender = s.users.get(senderId);
        JsonObject o = top.deepCopy();
        o.addProperty("event_type", event);
        o.addProperty("thread_id", threadId);
        o.addProperty("sender_id", senderId);
        o.addProperty("sender_name", sender == null ? "" : s.fullName(sender));
        o.addProperty("msg_title", sender == null ? "" : s.fullName(sender));
        if (dataAsObject) o.add("data", data);
        else o.addProperty("data", data.toString());
        try {
            sink.accept(String.valueOf(userId), o);
        } catch (RuntimeException e) {
            StubServer.LOG.warning("push to " + userId + " failed: " + e);
        }
    }

    /** The thread's active participants other than [from]: the users a change of the thread is pushed to. */
    private List<Long> others(JsonObject t, long from) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("participants")) {
            JsonObject p = e.getAsJsonObject();
            if (lng(p, "user_id") != from && lng(p, "status") == 1) out.add(lng(p, "user_id"));
        }
        return out;
    }

    /** A new message: a thread_message push to each other active participant, with the message as that user sees it (an object, as AppMethods.sendNotificationOfUnreadMessages reads it). */
    private void pushMessage(JsonObject t, JsonObject m, long from) {
        for (long to : others(t, from)) {
            JsonObject data = sendJson(m, to);
            data.addProperty("sn", 0);
            push(to, "thread_message", lng(t, "thread_id"), from, data, true);
        }
    }

    /** A change of the thread itself (its status, name or icon): [event] with [data] to each other active participant. */
    private void pushThread(JsonObject t, String event, long from, JsonObject data) {
        for (long to : others(t, from)) push(to, event, lng(t, "thread_id"), from, data);
    }

    /** An appointment's change: [event] {appt_id, sn 0, content, receiver_id, [more]} to each other user who can see it (the background path reads receiver_id from data). */
    void pushAppt(JsonObject a, String event, long from, Object... more) {
        for (JsonObject u : s.users.values()) {
            long to = lng(u, "user_id");
            if (to == from || !s.canSee(u, a)) continue;
            JsonObject data = obj("appt_id", lng(a, "id"), "sn", 0, "content", str(a, "type_title") + " on " + str(a, "start_time") + " UTC", "receiver_id", to);
            obj(more).entrySet().forEach(e -> data.add(e.getKey(), e.getValue()));
            push(to, event, 0, from, data, true);
        }
    }

    /** A dose changed: a vaccine push {patient_id, disease_id} to the patient, or a dependent's parent, unless that user acted. */
    private Resp pushVaccine(Resp resp, JsonObject rec, JsonObject me) {
        JsonObject patient = s.users.get(lng(rec, "patient_id"));
        long to = patient == null ? 0 : lng(patient, "parent_id") > 0 ? lng(patient, "parent_id") : lng(patient, "user_id");
        if (to > 0 && to != lng(me, "user_id")) push(to, "vaccine", 0, lng(me, "user_id"), obj("patient_id", lng(rec, "patient_id"), "disease_id", lng(rec, "disease_id")));
        return resp;
    }

    Resp handle(Req r) {
        synchronized (s) {
            String p = r.path.substring(4); // strip "/api"
            if (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
            JsonObject me = null;
            if (!PUBLIC.contains(p)) {
                me = authUser(r);
                if (me == null) return unauthorized();
            }
            return route(p, r, me);
        }
    }

    /** The signed-in user of the request's auth key, or null when the key is wrong, logged out or for another user. */
    private JsonObject authUser(Req r) {
        String key = r.any("authkey", "auth_key");
        if (key.isEmpty() && r.headerAuthKey != null) key = r.headerAuthKey;
        Long uid = s.sessions.get(key);
        if (uid == null) return null;
        String claimed = r.any("sessuserid", "userid");
        if (!claimed.isEmpty() && claimed.matches("\\d+") && Long.parseLong(claimed) != uid) return null;
        return s.users.get(uid);
    }

    static Resp unauthorized() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("unauthorize", 1);
        o.addProperty("message", "Unauthorized. Please log in again.");
        return Resp.json(401, o);
    }

    // ---------------------------------------------------------------------------------------
    // Answers

    private JsonObject base(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.addProperty("unauthorize", 0);
        // The forced-update fields: the installed build is current (see LoginViewModel.parseJsonLogin).
        o.addProperty("and_ver", s.app.get("and_ver").getAsInt());
        o.addProperty("and_force_ver", s.app.get("and_force_ver").getAsInt());
        o.addProperty("and_upgrade_status", s.app.get("and_upgrade_status").getAsInt());
        o.addProperty("ios_ver", str(s.app, "ios_ver"));
        return o;
    }

    private Resp ok(String message, JsonElement data) {
        JsonObject o = base(1, message);
        o.add("data", data == null ? new JsonObject() : data);
        return Resp.json(200, o);
    }

    private Resp ok(String message, JsonElement data, Req r) {
        JsonObject o = base(1, message);
        o.add("data", data == null ? new JsonObject() : data);
        o.addProperty("sync_date", now());
        o.addProperty("flag", r.str("flag"));
        return Resp.json(200, o);
    }

    /** A list answer; an empty list is HTTP 404 with data [], as the app's callers expect. */
    private Resp list(List<JsonObject> items, Req r) {
        if (items.isEmpty()) return notFound("No record found.");
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return ok("Success", a, r);
    }

    private Resp notFound(String message) {
        JsonObject o = base(0, message);
        o.add("data", new JsonArray());
        o.addProperty("sync_date", now());
        return Resp.json(404, o);
    }

    private Resp fail(int code, String message) {
        JsonObject o = base(0, message);
        o.add("data", new JsonObject());
        return Resp.json(code, o);
    }

    private Resp errors(int code, String field, String message) {
        return errors(code, field, message, new JsonObject());
    }

    private Resp errors(int code, String field, String message, JsonElement data) {
        JsonObject o = base(0, message);
        JsonArray errs = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty(field, message);
        errs.add(e);
        o.add("errors", errs);
        o.add("data", data);
        return Resp.json(code, o);
    }

    // ---------------------------------------------------------------------------------------
    // Routing

    private Resp route(String p, Req r, JsonObject me) {
        switch (p) {
            // accounts
            case "/user/login": return login(r);
            case "/user/logout": return logout(r);
            case "/user/forgotpassword": return forgotPassword(r);
            case "/user/changepassword": return changePassword(r, me);
            case "/user/sendotp": return sendOtp(r);
            case "/user/registerv2": return register(r);
            case "/user/profile": return profile(r, me);
            case "/user/getuserdata": return ok("Success", s.userJson(me));
            case "/user/updateuserprofile":
            case "/user/updateprofile": return updateProfile(r, me);
            case "/user/setlanguage":
                me.addProperty("language", r.any("language").isEmpty() ? "en" : r.str("language"));
                me.addProperty("updated_at", now());
                return ok("Language updated.", obj("language", str(me, "language")));
            case "/message/setoom":
                me.addProperty("is_oom", r.has("oom_action") ? r.num("oom_action") : r.num("is_oom")); // the app's settings send oom_action
                me.addProperty("oom_date", r.any("oom_date", "end_date"));
                me.addProperty("updated_at", now());
                return ok("Out of office updated.", s.userJson(me));
            case "/user/getdetailfromhandle": {
                JsonObject u = s.userByHandle(r.any("pririnia_handle", "handle", "search"));
                return u == null ? notFound("User does not exist.") : ok("Success", s.userJson(u));
            }
            case "/message/rxsync": return rxSync(r, me);
            // contacts
            case "/addressbook/addressbook":
            case "/addressbook/addbooksync": return addressBook(r, me);
            case "/addressbook/stafftypes": return staffTypes(r, me);
            case "/message/getgrouplist": return list(mine("groups", me), r);
            // threads and messages
            case "/message/threadlistv3": return threadList(r, me);
            case "/message/getthreads": return threadsByIds(r, me);
            case "/message/threadlistv3sync":
            case "/message/sync":
            case "/message/messagessyncupdate": return threadSync(r, me);
            case "/message/createv3": return createThread(r, me, false);
            case "/message/quickreferral": return createThread(r, me, true);
            case "/message/sendmessagev3": return sendMessage(r, me);
            case "/message/changemessagestatustoread": return readStatus(r, me);
            case "/message/setacknowledgementv2": return acknowledge(r, me);
            case "/message/pinunpinmessage": return pin(r, me);
            case "/message/syncpinnedmessage": return pinned(r, me);
            case "/message/activethreadslist": return replies(r, me);
            case "/message/searchonline": return searchThreads(r, me);
            case "/message/searchonlinemessage": return searchMessages(r, me);
            case "/message/threadname": return threadName(r, me);
            case "/message/threadaction": return threadAction(r, me);
            case "/message/muteUnmuteThread": return mute(r, me);
            case "/message/delete": return deleteMessage(r, me);
            case "/pdf/thread": return threadPdf(r, me);
            // appointments
            case "/appointment/listv4": return appointments(r, me);
            case "/appointment/show": return appointmentShow(r, me);
            case "/appointment/apptstatusupdate": return apptStatus(r, me);
            case "/appointment/claimappointment": return claim(r, me);
            case "/appointment/sendgeolocation": return save("geolocations", r, me, "Location saved.");
            case "/appointment/savechartapproveaction": return chartApprove(r, me);
            case "/appointment/getcollaborativereviews": return reviews(r, me);
            case "/appointment/getappointmenttestdetails": return testDetails(r, me);
            case "/appointment/checkforsurvey": return list(pendingSurveys(me), r);
            case "/membership/list": return memberships(r, me);
            // health records
            case "/user/getcoviddetails": return covidDetails(r, me);
            case "/user/updatecoviddetails": return save("covid", r, me, "Record saved.");
            case "/user/setreadcovidrec":
            case "/user/dismissclearance": return save("covid_flags", r, me, "Updated.");
            case "/user/getcovidanddemographic": return covidAndDemographic(r, me);
            case "/user/getsurveys": return surveys(r, me);
            // The credentials list reads data.patients (VaxigoUtility.hasDiseaseListData).
            case "/user/covidpatientlist": return s.contacts(me, "patient").isEmpty() ? notFound("No record found.") : ok("Success", obj("patients", arrayOf(userList(s.contacts(me, "patient")))), r);
            case "/user/sharedvaccinepatients": return list(userList(s.contacts(me, "patient")), r);
            case "/user/getscancovidqrcoderesult": return qrResult(r, me);
            case "/user/gettestresults": return testResults(r, me);
            case "/user/getaddresses": return list(mine("addresses", me), r);
            case "/user/pharmcy": return search(pharmacies(), r.any("keyword", "search", "zip", "zipcode", "name"), r);
            // vaccination
            case "/vaccination/masterlist": return masters(r);
            case "/vaccination/patientlist": return vaccinePatients(r, me);
            case "/vaccination/savevaccinepatient":
            case "/vaccination/addchildpatient": return savePatient(r, me);
            case "/vaccination/getdiseasedoses": return diseaseDoses(r, me);
            case "/vaccination/savevaccinationdetail": return saveVaccination(r, me);
            case "/vaccination/savecombinevaccination": return saveCombined(r, me);
            case "/vaccination/savepatientvaccine": return pushVaccine(save("vaccinations", r, me, "Vaccination saved."), obj("patient_id", r.num("patient_id"), "disease_id", r.num("disease_id")), me);
            case "/vaccination/validatevaccinationdetail":
            case "/vaccination/clearvaccinationdetail": return vaccinationDetail(r, me, p.endsWith("clearvaccinationdetail"));
            case "/vaccination/immunitystatus": return immunity(r, me);
            case "/vaccination/getinventoryvaccinelist": return search(seedList("vaccines"), r.any("keyword", "search"), r);
            case "/vaccination/getvaccinewisendclist": return ndcList(r);
            case "/vaccination/getvaccinelocation": return list(seedList("vaccine_locations"), r);
            case "/vaccination/shareeuserlist": return shareUsers(r, me);
            case "/vaccination/sharevaccinationdetail": return shareVaccination(r, me);
            case "/vaccination/saveimmunizationrecord": return save("immunization_consents", r, me, "Saved.");
            case "/vaccination/getreportadversedetail":
            case "/vaccination/savereportadversedetail": return adverseReport(r, me, p.endsWith("savereportadversedetail"));
            case "/vaccination/uploadfile":
            case "/vaccination/immunityuploadrecordfile": return upload(r, me);
            // The app reads a disease's documents under data.documents, as the upload's answer has them.
            case "/vaccination/getdocuments": return ok("Success", obj("documents", arrayOf(diseaseDocuments(r.num("patient_id"), r.num("disease_id")))), r);
            case "/vaccination/deletefile": return delete("documents", r, me);
            case "/vaccination/getpatientinfo": return patientInfo(r, me);
            case "/vaccination/sendpatientidentifier": return patientInfo(r, me);
            // lab and imaging
            case "/laboratory/searchlab": return centres("labs", r);
            case "/laboratory/searchtests": return catalogue("labs", r.num("selected_lab_id", "lab_id"), "tests", r.any("seach_test", "keyword"), r);
            case "/laboratory/labsettings": return r.has("is_save") ? save("lab_settings", r, me, "Saved.") : list(mine("lab_settings", me), r);
            case "/laboratory/createorder": return order("lab_orders", r, me);
            case "/laboratory/getdraftorder": return list(filter(mine("lab_orders", me), "is_draft", "1"), r);
            case "/laboratory/getrecorddetails": return labResults(r, me, false);
            case "/laboratory/acknowledge": return labResults(r, me, true);
            case "/imagingcenter/searchimagingcenter": return centres("imaging_centers", r);
            case "/imagingcenter/searchstudy": return catalogue("imaging_centers", r.num("business_id", "imaging_center_id"), "studies", r.any("search_study", "keyword"), r);
            case "/imagingcenter/createorder": return order("imaging_orders", r, me);
            // prescriptions
            case "/message/npisearch": return npiSearch(r);
            case "/message/smrxsettings": return smrxSettings(r, me);
            case "/message/rxnorms": return rxNorms(r);
            case "/message/rxmessage": return rxMessage(r, me);
            case "/message/getrxdata": return list(rxOf(me), r);
            case "/message/getpastprescription":
            case "/message/getpatientmedications": return r.num("id") > 0 ? prescription(r.num("id"), me) : list(mine("prescriptions", me, r.num("patient_id")), r);
            case "/message/updatespecialization": return rxSetup(r, me);
            case "/formulary/searchcompound": return search(seedList("medications"), r.any("keyword", "search"), r);
            // pdf center, learning, sleep, kiosk
            case "/pdfcenter": return list(mine("pdfs", me), r);
            case "/pdfdelete": return delete("pdfs", r, me, new JsonArray()); // the app reads this answer as a PDF list (GsonPdfCenterData)
            case "/learningcenter/getdata": return learning(r, me);
            case "/learningcenter/updatedata": return save("learning_progress", r, me, "Saved.");
            case "/wesper/getsessionlist": return sleepSessions(r, me);
            case "/wesper/getuserdetails": return ok("Success", s.userJson(me));
            case "/wesper/updateusersession": return save("sleep_user_sessions", r, me, "Saved.");
            case "/checkinurllist": return kiosk(r, me);
            // calls
            case "/getToken": return callToken(r, me);
            case "/message/notificationforvideocall": return callStart(r, me);
            case "/message/notificationforvideocallaorr": return callAnswer(r, me);
            case "/getcalls": return calls(r, me);
            case "/message/savecallerrorlogs": return save("call_errors", r, me, "Saved.");
            case "/message/getvoicecalljwttoken": return ok("Success", obj("token", voiceCallJwt(str(me, "pririnia_handle")),
                    "fromnumber", "+" + str(me, "phone_country_code") + str(me, "mobile"), "dial_vclid", String.valueOf(s.id()),
                    "user_name", str(me, "pririnia_handle")));
            case "/message/managephonecallactions": return save("calls", r, me, "Saved.");
            case "/message/processdrugobservationresult": return observation("drug", r, me);
            case "/message/processpostobservationresult": return observation("post", r, me);
            case "/message/restartvideoobservation": return save("observations", r, me, "Saved.");
            case "/getcountrysetting": return ok("Success", s.seed.getAsJsonObject("masters").get("country_setting"), r);
            case "/getjoineduser": return ok("Success", userList(s.contacts(me, "")).isEmpty() ? new JsonArray() : arrayOf(userList(s.contacts(me, ""))));
            default:
                return generic(p, r, me);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Accounts

    private Resp login(Req r) {
        String login = r.any("email", "username");
        JsonObject u = s.userByEmailOrHandle(login);
        if (u == null) return Resp.json(200, withData(base(0, "User does not exist."), new JsonObject()));
        if (str(u, "password").isEmpty() || !str(u, "password").equals(r.str("password"))) {
            return Resp.json(200, withData(base(0, "Invalid email or password."), new JsonObject()));
        }
        String key = s.token(16);
        String sessionId = s.token(8);
        long uid = lng(u, "user_id");
        s.sessions.put(key, uid);
        s.sessionIds.put(key, sessionId);
        u.addProperty("devicetoken", r.str("devicetoken"));
        u.addProperty("login_time", now());
        if (u.has("must_change_password") && u.get("must_change_password").getAsBoolean()) {
            JsonObject o = base(2, "Please change your password to continue.");
            o.add("userdata", obj("user_id", String.valueOf(uid), "authkey", key));
            return Resp.json(200, o);
        }
        JsonObject ud = s.userJson(u);
        ud.addProperty("authkey", key);
        ud.addProperty("session_id", sessionId);
        ud.addProperty("login_time", str(u, "login_time"));
        ud.addProperty("chat_pw", key);
        ud.addProperty("api_key", key);
        JsonObject o = base(1, "Logged in successfully.");
        o.add("userdata", ud);
        o.addProperty("authkey", key);
        o.addProperty("upgrade_status", "0");
        o.addProperty("ios_force_ver", "0");
        o.addProperty("currency", str(s.app, "currency"));
        o.addProperty("country_name", str(s.app, "country_name"));
        o.addProperty("date_format", str(s.app, "date_format"));
        o.addProperty("language", ud.get("language").getAsString());
        o.addProperty("need_to_redirect", "0");
        o.addProperty("redirect_url", "");
        o.add("patientfields", s.seed.get("patientfields"));
        StubServer.LOG.info("login: user " + uid + " (" + str(u, "email") + ")");
        return Resp.json(200, o);
    }

    private static JsonObject withData(JsonObject o, JsonElement data) {
        o.add("data", data);
        return o;
    }

    private Resp logout(Req r) {
        String key = r.any("authkey", "auth_key");
        // A key already ended (the app logs out after any 401 with the key it holds) still answers ok.
        s.sessions.remove(key);
        s.sessionIds.remove(key);
        return ok("Logged out successfully.", new JsonObject());
    }

    private Resp forgotPassword(Req r) {
        JsonObject u = s.userByEmailOrHandle(r.any("email"));
        if (u == null) return errors(400, "email", "No account is registered with this email.");
        String temp = "Tmp#" + s.otp();
        u.addProperty("password", temp);
        u.addProperty("must_change_password", true);
        StubServer.LOG.info("forgot password: temporary password for " + str(u, "email") + " is " + temp);
        return ok("A temporary password has been sent to your email.", new JsonObject());
    }

    private Resp changePassword(Req r, JsonObject me) {
        if (!str(me, "password").equals(r.str("current_password"))) return errors(400, "current_password", "Current password is incorrect.");
        String np = r.str("password");
        if (np.length() < 6) return errors(400, "password", "The password must be at least 6 characters.");
        me.addProperty("password", np);
        me.remove("must_change_password");
        me.addProperty("updated_at", now());
        return ok("Password changed successfully.", new JsonObject());
    }

    private String mobileKey(Req r) {
        return r.any("country_code", "phone_country_code") + ":" + r.any("mobile", "cell_phone");
    }

    private Resp sendOtp(Req r) {
        if (r.any("mobile", "cell_phone").isEmpty()) return errors(400, "mobile", "The mobile field is required.");
        String code = s.otp();
        s.otps.put(mobileKey(r), code);
        s.otps.put(r.any("mobile", "cell_phone"), code);
        StubServer.LOG.info("OTP for " + mobileKey(r) + ": " + code);
        return ok("A verification code has been sent to your mobile.", new JsonObject());
    }

    /** A sign-up error: the OTP screen reads the body as a thread list answer, whose data is a list. */
    private Resp signUpError(String field, String message) {
        return errors(400, field, message, new JsonArray());
    }

    private Resp register(Req r) {
        String email = r.str("email").trim();
        String handle = r.str("pririnia_handle").trim();
        if (r.str("first_name").isEmpty() || r.str("last_name").isEmpty()) return signUpError("first_name", "First and last name are required.");
        if (!email.contains("@")) return signUpError("email", "A valid email is required.");
        if (s.userByEmailOrHandle(email) != null) return signUpError("email", "The email has already been taken.");
        if (!handle.isEmpty() && s.userByHandle(handle) != null) return signUpError("pririnia_handle", "The handle has already been taken.");
        if (r.str("password").length() < 6) return signUpError("password", "The password must be at least 6 characters.");
        if (r.has("password_confirmation") && !r.str("password").equals(r.str("password_confirmation")))
            return signUpError("password", "The password confirmation does not match.");
        String otp = r.str("otp");
        if (otp.isEmpty()) {
            sendOtp(r);
            return signUpError("mobile", "Please verify your mobile number with the code we sent.");
        }
        if (!otp.equals(s.otps.get(mobileKey(r))) && !otp.equals(s.otps.get(r.any("mobile")))) return signUpError("otp", "The verification code is invalid.");
        s.otps.remove(mobileKey(r));
        s.otps.remove(r.any("mobile"));
        long uid = s.id();
        JsonObject u = new JsonObject();
        u.addProperty("user_id", uid);
        u.addProperty("user_type_id", r.num("usertype") == 0 ? 4 : r.num("usertype"));
        for (String k : new String[]{"first_name", "last_name", "email", "mobile", "country_code", "dob", "country_id", "zipcode"}) u.addProperty(k, r.str(k));
        u.addProperty("pririnia_handle", handle.isEmpty() ? email.substring(0, email.indexOf('@')) + uid : handle);
        u.addProperty("password", r.str("password"));
        u.addProperty("gender", r.num("gender"));
        keepTimeZone(r, u);
        u.addProperty("signup_time", now());
        u.addProperty("updated_at", now());
        s.users.put(uid, u);
        StubServer.LOG.info("registered user " + uid + " (" + email + ")");
        return ok("Your account has been created.", obj("user_id", uid));
    }

    private Resp profile(Req r, JsonObject me) {
        String ids = r.str("user_id");
        List<JsonObject> out = new ArrayList<>();
        String tag = r.str("REQUEST_TAG");
        if (ids.matches("[\\d,\\s]+")) {
            for (String id : ids.split(",")) {
                JsonObject u = id.trim().isEmpty() ? null : s.users.get(Long.parseLong(id.trim()));
                if (u != null) out.add(u);
            }
        } else if (tag.contains("|")) {
            // The ids are sent encrypted with the device's key, which this server does not hold; the
            // request tag names the address-book tab the profiles are for, so the tab's users answer.
            String tab = tag.substring(tag.lastIndexOf('|') + 1);
            out.addAll(s.contacts(me, tab));
            if (out.isEmpty()) out.addAll(s.contacts(me, ""));
            if (out.isEmpty()) out.add(me);  // no contacts yet: the one profile the caller surely asked for is its own
        } else {
            out.add(me);
        }
        if (out.isEmpty()) return notFound("User does not exist.");
        if (out.size() == 1) return ok("Success", s.userJson(out.get(0)), r);
        return ok("Success", arrayOf(userList(out)), r);
    }

    private Resp updateProfile(Req r, JsonObject me) {
        // The profile screen sends the user's fields in a "user_info" object (zip as "zip").
        JsonElement info = r.el("user_info");
        if (info != null && info.isJsonObject()) info.getAsJsonObject().entrySet().forEach(e -> r.params.putIfAbsent(e.getKey().equals("zip") ? "zipcode" : e.getKey(), e.getValue()));
        String newMobile = r.any("mobile");
        if (!newMobile.isEmpty() && !newMobile.equals(str(me, "mobile"))) {
            String otp = r.str("otp");
            if (otp.isEmpty()) {
                sendOtp(r);
                // status 2: the app opens its OTP screen and sends the request again with the code.
                return Resp.json(200, base(2, "Please verify your new mobile number with the otp we sent."));
            }
            if (!otp.equals(s.otps.get(mobileKey(r))) && !otp.equals(s.otps.get(newMobile))) return errors(400, "otp", "The verification code is invalid.");
        }
        for (String k : new String[]{"prefix", "first_name", "preferred_first_name", "middle_name", "last_name", "suffix", "email", "mobile",
                "phone", "country_code", "phone_country_code", "address1", "address2", "city", "zipcode", "dob", "fax", "time_zone", "ringtone"}) {
            if (r.has(k)) me.addProperty(k, r.str(k));
        }
        for (String k : new String[]{"gender", "state_id", "race_id", "county_id", "ethinicity_id", "language_id", "vfc_eligibility"}) {
            if (r.has(k)) me.addProperty(k, r.num(k));
        }
        keepTimeZone(r, me);
        String pic = storeUpload(r, "profile_pic", "image", "photo", "user_photo");
        if (pic != null) me.addProperty("profile_pic", pic);
        me.addProperty("updated_at", now());
        return ok("Profile updated successfully.", s.userJson(me));
    }

    private Resp rxSync(Req r, JsonObject me) {
        JsonObject o = base(1, "Success");
        boolean anyPaid = false;
        for (String f : Store.PAID_FEATURES) {
            boolean p = s.paid.contains(f) || (f.startsWith("message") && s.paid.contains(f.substring(7)));
            anyPaid |= p;
            o.addProperty(f, p ? "1" : "0");
        }
        o.addProperty("is_paid", anyPaid ? 1 : 0);
        JsonObject org = s.orgs.get(lng(me, "business_id"));
        JsonObject settings = org == null ? new JsonObject() : org.getAsJsonObject("settings");
        o.addProperty("show_on_demand_tab", str(settings, "show_on_demand_tab").isEmpty() ? "0" : str(settings, "show_on_demand_tab"));
        o.addProperty("show_collab_tab", str(settings, "show_collab_tab").isEmpty() ? "0" : str(settings, "show_collab_tab"));
        o.addProperty("lbl_on_demand_tab", str(settings, "lbl_on_demand_tab"));
        JsonObject data = new JsonObject();
        JsonArray rx = new JsonArray();
        if (!"0".equals(r.str("is_prescription"))) {
            for (JsonObject p : rxOf(me)) if (Store.after(str(p, "updated_at"), r.str("sync_date"))) rx.add(p);
        }
        data.add("prescriptions", rx);
        // Each saved prescribing setup (/message/updatespecialization): the specialization chosen (area_id) and the
        // Rx details (UserInfoRxSync reads them under "rx_Info"). All are sent each time: the Rx search lists the others.
        JsonArray info = new JsonArray();
        for (JsonObject sp : s.coll("specializations")) info.add(s.rxUserInfo(sp));
        data.add("user_info", info);
        o.add("data", data);
        o.addProperty("sync_date", now());
        return Resp.json(200, o);
    }

    // ---------------------------------------------------------------------------------------
    // Contacts

    private Resp addressBook(Req r, JsonObject me) {
        String tab = r.str("tab");
        JsonObject data = new JsonObject();
        long myId = lng(me, "user_id");
        switch (tab) {
            case "office":
            case "organizations": {
                JsonArray business = new JsonArray();
                for (JsonObject org : s.orgs.values()) {
                    boolean mine = lng(org, "business_id") == lng(me, "business_id");
                    // A patient's organizations are those that care for them (their practice); a practice user's, the others.
                    if (s.isPatient(me) ? !mine || !"organizations".equals(tab) : "office".equals(tab) != mine) continue;
                    business.add(businessJson(org));
                }
                data.add(tab, obj("business", business));
                break;
            }
            case "groups": {
                JsonArray groups = new JsonArray();
                for (JsonObject g : mine("groups", me)) groups.add(g);
                data.add(tab, groups);
                break;
            }
            default: {
                List<String> ids = new ArrayList<>();
                for (JsonObject u : s.contacts(me, tab)) ids.add(str(u, "user_id"));
                data.addProperty(tab, String.join(",", ids));
            }
        }
        JsonObject o = base(1, "Success");
        o.add("data", data);
        o.addProperty("sync_date", now());
        o.addProperty("flag", r.str("flag"));
        StubServer.LOG.fine("address book " + tab + " for " + myId);
        return Resp.json(200, o);
    }

    private JsonObject businessJson(JsonObject org) {
        long bid = lng(org, "business_id");
        JsonArray providers = new JsonArray();
        JsonArray staff = new JsonArray();
        for (JsonObject u : s.users.values()) {
            if (lng(u, "business_id") != bid || s.isPatient(u)) continue;
            (s.type(u) == 3 ? staff : providers).add(str(u, "user_id"));
        }
        JsonArray staffTypes = new JsonArray();
        for (JsonElement e : org.getAsJsonArray("staff_types")) staffTypes.add(str(e.getAsJsonObject(), "staff_type_id"));
        JsonArray locs = new JsonArray();
        for (JsonElement e : org.getAsJsonArray("locations")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("profile_image", "");
            l.add("provider", providers);
            l.add("staff", staff);
            l.add("staff_types", staffTypes);
            l.addProperty("deleted_provider", "");
            l.addProperty("deleted_staff", "");
            l.addProperty("deleted_staff_types", "");
            locs.add(l);
        }
        JsonObject b = new JsonObject();
        b.addProperty("business_id", bid);
        b.addProperty("business_name", str(org, "business_name"));
        b.add("location", locs);
        b.add("provider", providers);
        b.add("staff", staff);
        b.add("staff_types", staffTypes);
        b.addProperty("deleted_locations", ""); // BusinessModel.deleted_locations is a String (comma-separated ids)
        return b;
    }

    private Resp staffTypes(Req r, JsonObject me) {
        Set<String> wanted = csv(r.str("staff_type_ids"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject org : s.orgs.values()) {
            for (JsonElement e : org.getAsJsonArray("staff_types")) {
                JsonObject st = e.getAsJsonObject();
                if (!wanted.isEmpty() && !wanted.contains(str(st, "staff_type_id"))) continue;
                List<String> members = new ArrayList<>();
                for (JsonElement m : st.getAsJsonArray("members")) members.add(m.getAsString());
                out.add(obj("title", str(st, "title"), "staff_type_id", lng(st, "staff_type_id"), "user_ids", String.join(",", members),
                        "pririnia_handle", str(st, "pririnia_handle"), "profile_image", "", "business_id", lng(org, "business_id")));
            }
        }
        return list(out, r);
    }

    // ---------------------------------------------------------------------------------------
    // Threads and messages

    private List<JsonObject> myThreads(JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.threads.values()) {
            JsonObject self = s.participant(t, uid);
            if (self != null && lng(self, "deleted") != 1 && !(lng(t, "deleted") == 1)) out.add(t);
        }
        out.sort((a, b) -> str(b, "updated_at").compareTo(str(a, "updated_at")) != 0
                ? str(b, "updated_at").compareTo(str(a, "updated_at")) : Long.compare(lng(b, "thread_id"), lng(a, "thread_id")));
        return out;
    }

    private List<JsonObject> lastMessages(long threadId, int count, long beforeId, long replyTo) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : s.threadMessages(threadId)) {
            if (replyTo >= 0 && lng(m, "reply_message_id") != replyTo) continue;
            if (beforeId > 0 && lng(m, "message_id") >= beforeId) continue;
            all.add(m);
        }
        if (count > 0 && all.size() > count) all = all.subList(all.size() - count, all.size());
        return all;
    }

    private Resp threadsAnswer(List<JsonObject> threadJsons, Req r) {
        if (threadJsons.isEmpty()) return notFound("No record found.");
        JsonArray arr = new JsonArray();
        for (JsonObject t : threadJsons) arr.add(t);
        return ok("Success", obj("threads", arr, "group_id", 0, "isnewgroup", 0), r);
    }

    private Resp threadList(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        String flag = r.str("flag");
        String since = r.str("sync_date");
        int msgCount = (int) (r.num("message_count") > 0 ? r.num("message_count") : 20);
        List<JsonObject> out = new ArrayList<>();
        long threadId = r.num("thread_id");
        if (threadId > 0) {
            JsonObject t = s.threads.get(threadId);
            if (t == null || s.participant(t, uid) == null) return notFound("Thread not found.");
            long replyTo = r.has("reply_message_id") ? r.num("reply_message_id") : -1;
            List<JsonObject> msgs;
            if ("sync_update".equals(flag) && !since.isEmpty()) {
                msgs = new ArrayList<>();
                for (JsonObject m : lastMessages(threadId, 0, 0, replyTo)) if (Store.after(str(m, "updated_at"), since)) msgs.add(m);
            } else {
                msgs = lastMessages(threadId, msgCount, r.num("t_sync_id"), replyTo);
            }
            if (msgs.isEmpty() && r.num("t_sync_id") > 0) return notFound("No more messages.");
            out.add(s.threadJson(t, uid, msgs));
            return threadsAnswer(out, r);
        }
        List<JsonObject> mine = myThreads(me);
        if ("sync_update".equals(flag) && !since.isEmpty()) {
            for (JsonObject t : mine) {
                List<JsonObject> msgs = new ArrayList<>();
                for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) if (Store.after(str(m, "updated_at"), since)) msgs.add(m);
                if (Store.after(str(t, "updated_at"), since) || !msgs.isEmpty()) out.add(s.threadJson(t, uid, msgs));
            }
        } else {
            int max = (int) (r.num("max_count") > 0 ? r.num("max_count") : 50);
            int page = (int) Math.max(r.num("page"), r.num("upside_page"));
            long cursor = r.num("t_sync_id");
            if (cursor > 0) {
                // Load more: the threads whose last message is older than the cursor message.
                mine.removeIf(t -> lastActivity(t) >= cursor);
                mine.sort((a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
                page = 0;
            }
            for (int i = page * max; i < mine.size() && i < (page + 1) * max; i++) {
                JsonObject t = mine.get(i);
                out.add(s.threadJson(t, uid, lastMessages(lng(t, "thread_id"), msgCount, 0, -1)));
            }
            if (out.isEmpty() && cursor > 0) {
                // No older threads: the app ends its load more on a 404 that carries its flag.
                JsonObject o = base(0, "No more conversations.");
                o.add("data", new JsonArray());
                o.addProperty("flag", flag);
                return Resp.json(404, o);
            }
        }
        return threadsAnswer(out, r);
    }

    /**
     * The id of a thread's last message, or Long.MAX_VALUE for a thread without messages: the app's Load more cursor is
     * its oldest thread with a message, so such a thread is never older than it.
     */
    private long lastActivity(JsonObject t) {
        List<JsonObject> last = lastMessages(lng(t, "thread_id"), 1, 0, -1);
        return last.isEmpty() ? Long.MAX_VALUE : lng(last.get(0), "message_id");
    }

    private Resp threadsByIds(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (String id : csv(r.str("thread_ids"))) {
            JsonObject t = s.threads.get(Long.parseLong(id));
            if (t != null && s.participant(t, uid) != null) out.add(s.threadJson(t, uid, lastMessages(lng(t, "thread_id"), 20, 0, -1)));
        }
        return threadsAnswer(out, r);
    }

    private Resp threadSync(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        String since = r.str("sync_date");
        long sinceId = r.num("sync_id");
        int count = (int) (r.num("message_count") > 0 ? r.num("message_count") : 0);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : myThreads(me)) {
            List<JsonObject> msgs = new ArrayList<>();
            for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
                if (lng(m, "message_id") > sinceId && Store.after(str(m, "updated_at"), since)) msgs.add(m);
            }
            if (count > 0 && msgs.size() > count) msgs = msgs.subList(msgs.size() - count, msgs.size());
            if (!msgs.isEmpty() || Store.after(str(t, "updated_at"), since)) out.add(s.threadJson(t, uid, msgs));
        }
        return threadsAnswer(out, r);
    }

    private Resp createThread(Req r, JsonObject me, boolean referral) {
        long uid = lng(me, "user_id");
        LinkedHashSet<Long> members = new LinkedHashSet<>();
        Map<Long, Long> staffTypeOf = new HashMap<>();
        members.add(uid);
        List<String> unknown = new ArrayList<>();
        for (String h : csv(r.any("receiver", "receivers", "pririnia_handle"))) {
            JsonObject u = s.userByHandle(h);
            if (u == null) u = staffTypeHandle(h, members, staffTypeOf);
            if (u == null && !members.isEmpty() && isStaffTypeHandle(h)) continue;
            if (u == null) unknown.add(h);
            else members.add(lng(u, "user_id"));
        }
        for (String g : csv(r.str("group_receiver"))) {
            for (JsonObject grp : mine("groups", me)) {
                if (!str(grp, "id").equals(g)) continue;
                for (JsonElement c : grp.getAsJsonArray("contactlist")) {
                    JsonObject u = s.userByHandle(str(c.getAsJsonObject(), "contact"));
                    if (u != null) members.add(lng(u, "user_id"));
                }
            }
            for (JsonObject org : s.orgs.values()) {
                for (JsonElement e : org.getAsJsonArray("staff_types")) {
                    JsonObject st = e.getAsJsonObject();
                    if (!str(st, "staff_type_id").equals(g)) continue;
                    for (JsonElement m : st.getAsJsonArray("members")) {
                        members.add(m.getAsLong());
                        staffTypeOf.put(m.getAsLong(), lng(st, "staff_type_id"));
                    }
                }
            }
        }
        if (referral) {
            JsonObject patient = s.users.get(r.num("patient_id", "patient_user_id"));
            if (patient != null) members.add(lng(patient, "user_id"));
            JsonObject provider = s.users.get(r.num("provider_id", "refer_to", "referral_provider_id"));
            if (provider != null) members.add(lng(provider, "user_id"));
            // QuickReferralActivity names the referred and referring providers by email or handle.
            for (String h : new String[]{r.str("rfrd_az_name"), r.str("rfrr_az_name")}) {
                JsonObject u = h.isEmpty() ? null : s.userByEmailOrHandle(h);
                if (u != null) members.add(lng(u, "user_id"));
            }
        }
        // A chat during a call (clid): the call's caller and callees are the members.
        for (JsonObject call : s.coll("calls")) {
            if (r.num("clid") == 0 || lng(call, "id") != r.num("clid")) continue;
            if (lng(call, "user_id") != uid && !Store.contains(call.get("callee_ids"), uid)) continue;
            members.add(lng(call, "user_id"));
            if (call.has("callee_ids")) for (JsonElement c : call.getAsJsonArray("callee_ids")) members.add(c.getAsLong());
        }
        if (r.num("with_new_users") == 1) unknown.removeIf(h -> inviteNewUser(h, r, members));
        if (!unknown.isEmpty()) {
            JsonObject o = base(0, "These recipients are not members yet.");
            JsonArray nu = new JsonArray();
            for (String h : unknown) nu.add(obj("field", h.contains("@") ? "email" : "mobile", "value", h));
            o.add("data", obj("new_users", nu));
            return Resp.json(404, o);
        }
        if (members.size() < 2) return errors(400, "receiver", "Please select at least one recipient.");
        String name = r.any("thread_name", "grouptitle");
        // The thread type asked for (QuickReferralActivity's t_typ: 2, a quick referral); a plain message otherwise.
        long type = r.num("t_typ", "thread_type_id") > 0 ? r.num("t_typ", "thread_type_id") : 1;
        JsonObject thread = null;
        if (name.isEmpty() && !referral) {
            for (JsonObject t : myThreads(me)) {
                Set<Long> ps = new HashSet<>();
                for (JsonElement e : t.getAsJsonArray("participants")) {
                    if (lng(e.getAsJsonObject(), "status") == 1) ps.add(lng(e.getAsJsonObject(), "user_id"));
                }
                if (ps.equals(members) && lng(t, "appointment_id") == 0 && lng(t, "thread_type_id") == type) {
                    thread = t;
                    break;
                }
            }
        }
        boolean isNew = thread == null;
        if (isNew) {
            thread = s.newThread(uid, name, new ArrayList<>(members), staffTypeOf);
            if (name.isEmpty()) thread.addProperty("auto_name", true);
            thread.addProperty("thread_type_id", type);
        }
        String content = r.any("content", "message", "cnt");
        if (referral && content.isEmpty()) content = "Referral: " + r.any("reason", "note", "description");
        JsonObject m = s.newMessage(thread, uid, content, 0, r.str("offline_msg_id"), "1".equals(r.any("receipt_ack", "ack")));
        if ("1".equals(r.str("is_forwarded"))) {
            m.addProperty("is_forwarded", 1);
            m.addProperty("p_m_id", r.num("p_m_id"));
            m.addProperty("o_user_id", r.num("o_user_id"));
        }
        attach(r, m);
        pushMessage(thread, m, uid);
        JsonArray arr = new JsonArray();
        arr.add(s.threadJson(thread, uid, Collections.singletonList(m)));
        JsonObject data = obj("threads", arr, "group_id", 0, "isnewgroup", isNew ? 1 : 0);
        if (referral) save("referrals", r, me, "");
        return ok(referral ? "Referral sent." : "Message sent.", data, r);
    }

    /** An invited non-member, described on the invite screen (new_users_details), becomes a user without a password. */
    private boolean inviteNewUser(String h, Req r, Set<Long> members) {
        JsonElement details;
        try {
            details = com.google.gson.JsonParser.parseString(r.str("new_users_details"));
        } catch (RuntimeException e) {
            return false;
        }
        if (!details.isJsonArray()) return false;
        for (JsonElement e : details.getAsJsonArray()) {
            JsonObject d = e.getAsJsonObject();
            if (!h.equalsIgnoreCase(str(d, "email")) && !h.equals(str(d, "mobile"))) continue;
            long uid = s.id();
            JsonObject u = new JsonObject();
            u.addProperty("user_id", uid);
            u.addProperty("user_type_id", lng(d, "b_area_id") == 0 ? 4 : 2);
            for (String k : new String[]{"first_name", "last_name", "email", "mobile", "dob", "gender", "phone", "bussiness_name"}) u.addProperty(k, str(d, k));
            u.addProperty("pririnia_handle", (h.contains("@") ? h.substring(0, h.indexOf('@')) : "user") + uid);
            u.addProperty("password", "");
            u.addProperty("invited_by", r.str("userid"));
            u.addProperty("updated_at", now());
            s.users.put(uid, u);
            members.add(uid);
            StubServer.LOG.info("invited user " + uid + " (" + h + ")");
            return true;
        }
        return false;
    }

    private boolean isStaffTypeHandle(String h) {
        for (JsonObject org : s.orgs.values())
            for (JsonElement e : org.getAsJsonArray("staff_types")) if (h.equalsIgnoreCase(str(e.getAsJsonObject(), "pririnia_handle"))) return true;
        return false;
    }

    /** A staff type's handle adds all its members; returns null (members already added). */
    private JsonObject staffTypeHandle(String h, Set<Long> members, Map<Long, Long> staffTypeOf) {
        for (JsonObject org : s.orgs.values()) {
            for (JsonElement e : org.getAsJsonArray("staff_types")) {
                JsonObject st = e.getAsJsonObject();
                if (!h.equalsIgnoreCase(str(st, "pririnia_handle"))) continue;
                for (JsonElement m : st.getAsJsonArray("members")) {
                    members.add(m.getAsLong());
                    staffTypeOf.put(m.getAsLong(), lng(st, "staff_type_id"));
                }
            }
        }
        return null;
    }

    /** Stores an attachment given as a data URI / base64 text ("attachment") or a file part; or reuses attachment_id. */
    private void attach(Req r, JsonObject m) {
        String url = storeUpload(r, "attachment", "file");
        if (url != null) s.addAttachment(m, url);
        for (String aid : csv(r.str("attachment_id"))) {
            for (JsonObject other : s.messages.values()) {
                for (JsonElement a : other.getAsJsonArray("attachments")) {
                    if (str(a.getAsJsonObject(), "id").equals(aid)) s.addAttachment(m, str(a.getAsJsonObject(), "attachment"));
                }
            }
        }
    }

    /** Saves an uploaded file (multipart part or data-URI/base64 param) under /files/; returns its URL or null. */
    private String storeUpload(Req r, String... keys) {
        for (String k : keys) {
            byte[] data = r.files.get(k);
            String type = "application/octet-stream";
            String ext = "bin";
            if (data != null) {
                String[] tf = r.fileTypes.get(k).split("\\|", 2);
                type = tf[0];
                if (tf.length > 1 && tf[1].contains(".")) ext = tf[1].substring(tf[1].lastIndexOf('.') + 1);
            } else {
                String v = r.str(k);
                if (v.length() < 16) continue;
                int comma = v.indexOf(',');
                java.util.regex.Matcher extPrefix = java.util.regex.Pattern.compile("(jpe?g|png|gif|pdf)(/9j/|iVBOR|R0lGOD|JVBER)").matcher(v);
                if (v.startsWith("data:") && comma > 0) {
                    String head = v.substring(5, comma);
                    type = head.contains(";") ? head.substring(0, head.indexOf(';')) : head;
                    v = v.substring(comma + 1);
                } else if (extPrefix.lookingAt()) { // Common.getMimeTypeFormat's prefix: the file's extension, then the Base64
                    String e = extPrefix.group(1);
                    type = "pdf".equals(e) ? "application/pdf" : "image/" + ("jpg".equals(e) ? "jpeg" : e);
                    v = v.substring(e.length());
                }
                try {
                    data = Base64.getMimeDecoder().decode(v);
                } catch (IllegalArgumentException e) {
                    continue;
                }
                if (type.contains("/")) ext = type.substring(type.indexOf('/') + 1);
            }
            String name = s.token(8) + "." + ext.replaceAll("[^a-zA-Z0-9]", "");
            s.files.put(name, data);
            s.fileTypes.put(name, type);
            return "http://127.0.0.1:" + "{port}" + "/files/" + name;
        }
        return null;
    }

    private Resp sendMessage(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        JsonObject t = s.threads.get(r.num("thread_id"));
        if (t == null || !s.activeParticipant(t, uid)) {
            JsonObject o = base(0, "You are no longer a participant of this conversation.");
            o.addProperty("unauthorize", 1);
            o.add("data", new JsonObject());
            return Resp.json(200, o);
        }
        if (lng(t, "status") == 0) return fail(400, "This conversation is completed.");
        String content = r.any("content");
        boolean hasFile = r.files.containsKey("attachment") || r.str("attachment").length() > 16 || !r.str("attachment_id").isEmpty();
        if (content.isEmpty() && !hasFile) return errors(400, "content", "The message is empty.");
        // Resending the same offline message answers the stored one.
        String offline = r.str("offline_msg_id");
        if (!offline.isEmpty() && !"null".equals(offline)) {
            for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
                if (offline.equals(str(m, "offline_msg_id")) && lng(m, "user_id") == uid) return ok("Message sent.", sendJson(m, uid), r);
            }
        }
        JsonObject m = s.newMessage(t, uid, content, r.num("reply_message_id"), offline, "1".equals(r.str("ack")));
        attach(r, m);
        pushMessage(t, m, uid);
        return ok("Message sent.", sendJson(m, uid), r);
    }

    private JsonObject sendJson(JsonObject m, long uid) {
        JsonObject o = s.messageJson(m, uid);
        o.addProperty("receipt_ack", str(m, "receipt_ack_status"));
        o.addProperty("lastmessage_id", lng(m, "message_id"));
        return o;
    }

    private Resp readStatus(Req r, JsonObject me) {
        String uid = str(me, "user_id");
        JsonObject m = s.messages.get(r.num("message_id"));
        if (m == null) return notFound("Message not found.");
        JsonObject t = s.threads.get(lng(m, "thread_id"));
        if (t == null || s.participant(t, lng(me, "user_id")) == null) return fail(403, "Not a participant.");
        String now = now();
        Map<Long, List<String>> readOf = new java.util.TreeMap<>(); // author -> their messages read now
        for (JsonObject x : s.threadMessages(lng(t, "thread_id"))) {
            if (lng(x, "message_id") <= lng(m, "message_id") && !x.getAsJsonObject("read").has(uid)) {
                x.getAsJsonObject("read").addProperty(uid, now);
                x.addProperty("updated_at", now);
                readOf.computeIfAbsent(lng(x, "user_id"), k -> new ArrayList<>()).add(str(x, "message_id"));
            }
        }
        // Each author hears of the read (message_read), with the reader and the ids of their messages.
        for (Map.Entry<Long, List<String>> e : readOf.entrySet()) {
            JsonObject read = obj("message_id", String.join(",", e.getValue()), "user_id", lng(me, "user_id"), "read_date", now);
            if (e.getKey() != lng(me, "user_id")) push(e.getKey(), "message_read", lng(t, "thread_id"), lng(me, "user_id"), read, false, read);
        }
        return ok("Success", obj("read_date", now, "message_id", lng(m, "message_id"), "thread_id", lng(m, "thread_id")));
    }

    private Resp acknowledge(Req r, JsonObject me) {
        String uid = str(me, "user_id");
        JsonArray done = new JsonArray();
        String now = now();
        for (String id : csv(r.any("message_id", "message_ids"))) {
            JsonObject m = s.messages.get(Long.parseLong(id));
            if (m == null || s.participant(s.threads.get(lng(m, "thread_id")), lng(me, "user_id")) == null) continue;
            m.getAsJsonObject("ack").addProperty(uid, now);
            m.getAsJsonObject("read").addProperty(uid, now);
            m.addProperty("updated_at", now);
            done.add(s.messageJson(m, lng(me, "user_id")));
            // The author hears of the acknowledgement as of a read (message_read), with the ack fields.
            JsonObject read = obj("message_id", id, "user_id", lng(me, "user_id"), "read_date", now, "ack_date", now, "ack_status", "1");
            if (lng(m, "user_id") != lng(me, "user_id")) push(lng(m, "user_id"), "message_read", lng(m, "thread_id"), lng(me, "user_id"), read, false, read);
        }
        if (done.size() == 0) return notFound("Message not found.");
        return ok("Acknowledged.", done);
    }

    private Resp pin(Req r, JsonObject me) {
        JsonObject m = s.messages.get(r.num("message_id", "message_pinned_id"));
        if (m == null || s.participant(s.threads.get(lng(m, "thread_id")), lng(me, "user_id")) == null) return notFound("Message not found.");
        // The app asks with action: 1 pins (or titles a pin), 0 unpins.
        boolean pinned = r.has("action") ? r.num("action") == 1 : !r.has("is_pinned") ? lng(m, "is_pinned") == 0 : r.num("is_pinned") == 1;
        m.addProperty("is_pinned", pinned ? 1 : 0);
        m.addProperty("pin_title", r.str("pin_title"));
        m.addProperty("pinned_by", lng(me, "user_id"));
        m.addProperty("updated_at", now());
        JsonObject data = s.messageJson(m, lng(me, "user_id"));
        data.addProperty("message_pinned_id", lng(m, "message_id"));
        data.addProperty("pin_title", r.str("pin_title"));
        return ok(pinned ? "Message pinned." : "Message unpinned.", data);
    }

    private Resp pinned(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        StringBuilder unpinned = new StringBuilder();
        for (JsonObject t : myThreads(me)) {
            if (r.num("thread_id") > 0 && lng(t, "thread_id") != r.num("thread_id")) continue;
            for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
                if (lng(m, "is_pinned") == 1 && Store.after(str(m, "updated_at"), r.str("sync_date"))) {
                    JsonObject o = s.messageJson(m, uid);
                    o.addProperty("message_pinned_id", lng(m, "message_id"));
                    o.addProperty("pin_title", str(m, "pin_title"));
                    o.addProperty("pinned_at", str(m, "updated_at"));
                    o.addProperty("pinned_by", lng(m, "pinned_by"));
                    o.addProperty("is_for_group", 0);
                    out.add(o);
                } else if (m.has("pinned_by") && Store.after(str(m, "updated_at"), r.str("sync_date"))) {
                    unpinned.append(unpinned.length() == 0 ? "" : ",").append(lng(m, "message_id"));
                }
            }
        }
        if (out.isEmpty() && unpinned.length() == 0) return notFound("No record found.");
        // The app reads data.pinned_messages and data.deletedIds (ids unpinned since sync_date).
        JsonObject page = new JsonObject();
        JsonArray pins = new JsonArray();
        for (JsonObject o : out) pins.add(o);
        page.add("pinned_messages", pins);
        page.addProperty("deletedIds", unpinned.toString());
        return ok("Success", page, r);
    }

    /** The messages with replies, newest first, a page of 10 before the cursor t_sync_id (a message id), as the reply list reads it. */
    private Resp replies(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject t : myThreads(me)) {
            if (r.num("thread_id") > 0 && lng(t, "thread_id") != r.num("thread_id")) continue;
            for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
                boolean hasReplies = false;
                for (JsonObject x : s.messages.values()) if (lng(x, "reply_message_id") == lng(m, "message_id")) hasReplies = true;
                if (hasReplies) all.add(m);
            }
        }
        all.sort((a, b) -> Long.compare(lng(b, "message_id"), lng(a, "message_id")));
        JsonArray page = new JsonArray();
        long cursor = r.num("t_sync_id");
        for (int i = 0; i < all.size() && page.size() < 10; i++) {
            if (cursor > 0 && lng(all.get(i), "message_id") >= cursor) continue;
            JsonObject o = s.messageJson(all.get(i), uid);
            o.addProperty("sort_order", i); // the app orders the pages it has by sort_order
            page.add(o);
        }
        if (page.size() == 0) return notFound("No record found.");
        long last = page.get(page.size() - 1).getAsJsonObject().get("message_id").getAsLong();
        return ok("Success", obj("thread_id", r.num("thread_id"), "total", all.size(), "t_sync_id", last, "messages", page), r);
    }

    private Resp searchThreads(Req r, JsonObject me) {
        String q = r.any("keyword", "search", "search_text").toLowerCase();
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : myThreads(me)) {
            JsonObject hit = null;
            String name = str(s.threadJson(t, uid, Collections.emptyList()), "thread_name"); // as this user sees it
            if (name.toLowerCase().contains(q)) {
                List<JsonObject> last = lastMessages(lng(t, "thread_id"), 1, 0, -1);
                hit = last.isEmpty() ? null : last.get(0);
            }
            for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
                if (lng(m, "deleted") == 0 && str(m, "content").toLowerCase().contains(q)) hit = m;
            }
            if (hit == null) continue;
            JsonArray pics = new JsonArray();
            for (JsonElement e : t.getAsJsonArray("participants")) {
                JsonObject u = s.users.get(lng(e.getAsJsonObject(), "user_id"));
                if (u != null) pics.add(str(u, "profile_pic"));
            }
            out.add(obj("message_id", lng(hit, "message_id"), "profile_pic", pics, "reply_message_id", lng(hit, "reply_message_id"),
                    "content", str(hit, "content"), "is_html", "0", "send_date", str(hit, "send_date"),
                    "participants_count", t.getAsJsonArray("participants").size(), "thread_id", lng(t, "thread_id"),
                    "thread_name", name, "thread_type_id", lng(t, "thread_type_id")));
        }
        return list(out, r);
    }

    private Resp searchMessages(Req r, JsonObject me) {
        String q = r.any("keyword", "search", "search_text").toLowerCase();
        long uid = lng(me, "user_id");
        JsonObject t = s.threads.get(r.num("thread_id"));
        if (t == null || s.participant(t, uid) == null) return notFound("Thread not found.");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
            if (lng(m, "deleted") == 0 && str(m, "content").toLowerCase().contains(q)) out.add(s.messageJson(m, uid));
        }
        return messagePage(lng(t, "thread_id"), out, r);
    }

    /** Messages as the app reads one page of them (a search's, a thread's messages with replies). */
    private Resp messagePage(long threadId, List<JsonObject> out, Req r) {
        if (out.isEmpty()) return notFound("No record found.");
        // The app reads one page: data.thread_id, total, t_sync_id and messages.
        JsonObject page = new JsonObject();
        page.addProperty("thread_id", threadId);
        page.addProperty("total", out.size());
        page.addProperty("t_sync_id", 0);
        JsonArray found = new JsonArray();
        for (JsonObject m : out) found.add(m);
        page.add("messages", found);
        return ok("Success", page, r);
    }

    private JsonObject myThread(Req r, JsonObject me, String... keys) {
        JsonObject t = s.threads.get(r.num(keys.length == 0 ? new String[]{"thread_id"} : keys));
        return t != null && s.participant(t, lng(me, "user_id")) != null ? t : null;
    }

    private Resp threadName(Req r, JsonObject me) {
        JsonObject t = myThread(r, me);
        if (t == null) return notFound("Thread not found.");
        t.addProperty("thread_name", r.str("thread_name"));
        t.addProperty("auto_name", r.str("thread_name").isEmpty());
        t.addProperty("updated_at", now());
        pushThread(t, "thread_name_change", lng(me, "user_id"), obj("sn", 1, "thread_name", r.str("thread_name")));
        // ThreadInfoViewModel reads the new name as data.
        return ok("Conversation name updated.", s.threadJson(t, lng(me, "user_id"), Collections.emptyList()).get("thread_name"));
    }

    private Resp threadAction(Req r, JsonObject me) {
        JsonObject t = myThread(r, me);
        long uid = lng(me, "user_id");
        if (t == null) return notFound("Thread not found.");
        int action = (int) r.num("action_type");
        String now = now();
        JsonObject self = s.participant(t, uid);
        switch (action) {
            case 0: // stop
            case 1: // start
                self.addProperty("status", action);
                self.addProperty("updated_at", now);
                break;
            case 2: // delete (leave) the thread: it leaves the user's list too
                self.addProperty("status", 0);
                self.addProperty("deleted", 1);
                self.addProperty("updated_at", now);
                break;
            case 3: // the thread's status (status_id)
                t.addProperty("status", (int) r.num("status_id"));
                pushThread(t, "thread_status_change", uid, obj("thread_status", (int) r.num("status_id")));
                break;
            case 4: { // add participants
                List<String> unknown = new ArrayList<>();
                for (String h : csv(r.str("receiver"))) {
                    JsonObject u = s.userByHandle(h);
                    if (u == null) unknown.add(h);
                    else s.addParticipant(t, lng(u, "user_id"), uid, 0);
                }
                if (!unknown.isEmpty()) return errors(404, "receiver", "Unknown recipients: " + String.join(", ", unknown));
                break;
            }
            case 8: { // remove a participant
                JsonObject p = s.participant(t, r.num("remove_participant_id"));
                if (p == null) return errors(400, "remove_participant_id", "Not a participant.");
                p.addProperty("status", 0);
                p.addProperty("status_by", uid);
                p.addProperty("updated_at", now);
                break;
            }
            case 10:
                t.addProperty("is_locked", r.num("is_locked"));
                break;
            case 6: {
                String url = storeUpload(r, "thread_icon");
                t.addProperty("thread_icon", url == null ? "" : url);
                t.addProperty("thread_icon_thumb", url == null ? "" : url);
                pushThread(t, "thread_icon_change", uid, obj("sn", 1, "thread_icon", str(t, "thread_icon"), "thread_icon_thumb", str(t, "thread_icon_thumb")));
                break;
            }
            default:
                return errors(400, "action_type", "Unknown action.");
        }
        t.addProperty("updated_at", now);
        return ok("Conversation updated.", s.threadJson(t, uid, Collections.emptyList()));
    }

    private Resp mute(Req r, JsonObject me) {
        JsonObject t = myThread(r, me, "mute_thread_id", "thread_id");
        if (t == null) return notFound("Thread not found.");
        String action = r.str("muting_action").isEmpty() ? "1" : r.str("muting_action");
        String key = str(me, "user_id");
        String date = "";
        if ("0".equals(action)) {
            long hours = Math.max(1, r.num("mute_endtime_val"));
            date = Store.fmt(new java.util.Date(System.currentTimeMillis() + hours * 3_600_000L));
            t.getAsJsonObject("mutes").addProperty(key, date);
        } else {
            t.getAsJsonObject("mutes").remove(key);
        }
        return ok("0".equals(action) ? "Conversation muted." : "Conversation unmuted.",
                obj("muting_action", action, "mute_date", date, "thread_id", lng(t, "thread_id")));
    }

    private Resp deleteMessage(Req r, JsonObject me) {
        JsonObject m = s.messages.get(r.num("message_id"));
        if (m == null || lng(m, "user_id") != lng(me, "user_id")) return notFound("Message not found.");
        m.addProperty("deleted", 1);
        m.addProperty("updated_at", now());
        JsonObject t = s.threads.get(lng(m, "thread_id"));
        JsonObject id = obj("message_id", lng(m, "message_id"));
        if (t != null) for (long to : others(t, lng(me, "user_id"))) push(to, "message_delete", lng(t, "thread_id"), lng(me, "user_id"), obj("receiver_id", to, "message_id", lng(m, "message_id")), true, id);
        return ok("Message deleted.", s.messageJson(m, lng(me, "user_id")));
    }

    private Resp threadPdf(Req r, JsonObject me) {
        JsonObject t = myThread(r, me);
        if (t == null) return notFound("Thread not found.");
        List<String> lines = new ArrayList<>();
        lines.add("Conversation: " + str(t, "thread_name"));
        lines.add("Exported " + now() + " UTC");
        for (JsonObject m : s.threadMessages(lng(t, "thread_id"))) {
            if (lng(m, "deleted") == 1) continue;
            JsonObject u = s.users.get(lng(m, "user_id"));
            lines.add(str(m, "send_date") + "  " + (u == null ? "?" : s.fullName(u)) + ": " + str(m, "content"));
        }
        String name = "thread-" + lng(t, "thread_id") + "-" + s.token(4) + ".pdf";
        s.files.put(name, Pdf.make(lines));
        s.fileTypes.put(name, "application/pdf");
        String url = "http://127.0.0.1:{port}/files/" + name;
        JsonObject rec = obj("id", s.id(), "user_id", lng(me, "user_id"), "title", str(t, "thread_name"), "url", url, "file_name", name,
                "thread_id", lng(t, "thread_id"), "created_at", now(), "updated_at", now());
        s.coll("pdfs").add(rec);
        // The user who asked learns by a pdf_center push that the PDF is ready (its data an object, as PushUtility.onPdfGenerated reads it).
        push(lng(me, "user_id"), "pdf_center", lng(t, "thread_id"), lng(me, "user_id"), obj("message", "The PDF of " + str(t, "thread_name") + " is ready.",
                "id", lng(rec, "id"), "doc_type", "message", "created_date", now(), "start_date", r.str("startdate"), "end_date", r.str("enddate"), "file_type", "pdf", "url", url), true);
        return ok("PDF created.", rec);
    }

    // ---------------------------------------------------------------------------------------
    // Appointments

    private Resp appointments(Req r, JsonObject me) {
        Set<String> ids = csv(r.str("appt_ids"));
        Set<String> threadIds = csv(r.str("thread_ids"));
        Set<String> patients = csv(r.str("patient_user_ids"));
        Set<String> statuses = csv(r.str("appointment_status_ids"));
        String names = r.str("patient_name").toLowerCase();
        String start = r.str("appointment_start_date");
        String end = r.str("appointment_end_date");
        long category = r.num("appt_category_id");
        long type = r.num("appointment_type_id");
        long provider = r.num("provider_user_id");
        boolean onDemand = "group_ondemand".equals(r.str("filter_action"));
        String since = "sync_update".equals(r.str("flag")) ? r.str("sync_date") : "";
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = new ArrayList<>(s.appointments.values());
        all.sort((a, b) -> str(b, "start_time").compareTo(str(a, "start_time")));
        if (!"dt_desc".equals(r.str("sort_on"))) Collections.reverse(all);
        JsonArray deleted = new JsonArray();
        for (JsonObject a : all) {
            if (!s.canSee(me, a)) continue;
            if (lng(a, "deleted") == 1) {
                if (Store.after(str(a, "updated_at"), since)) deleted.add(str(a, "id"));
                continue;
            }
            if (!ids.isEmpty() && !ids.contains(str(a, "id"))) continue;
            if (!threadIds.isEmpty() && !threadIds.contains(str(a, "thread_id"))) continue;
            if (!patients.isEmpty() && !patients.contains(str(a, "prim_pt_id"))) continue;
            if (!names.isEmpty()) {
                JsonObject pt = s.users.get(lng(a, "prim_pt_id"));
                boolean hit = false;
                for (String n : names.split(",")) if (pt != null && s.fullName(pt).toLowerCase().contains(n.trim())) hit = true;
                if (!hit) continue;
            }
            if (!start.isEmpty() && str(a, "date").compareTo(start) < 0) continue;
            if (!end.isEmpty() && str(a, "date").compareTo(end) > 0) continue;
            if (category > 0 && lng(a, "category_id") != category) continue;
            if (type > 0 && lng(a, "type_id") != type) continue;
            if (provider > 0 && lng(a, "prim_prvd_id") != provider && lng(a, "claim_by") != provider) continue;
            if (!statuses.isEmpty()) {
                boolean hit = false;
                for (JsonElement st : a.getAsJsonArray("status")) if (statuses.contains(str(st.getAsJsonObject(), "status_id"))) hit = true;
                if (!hit) continue;
            }
            if (onDemand && !(a.get("on_demand").getAsBoolean() && lng(a, "claim_by") == 0)) continue;
            if (!Store.after(str(a, "updated_at"), since)) continue;
            out.add(s.appointmentJson(a));
        }
        long max = r.num("max_count");
        if (max > 0 && out.size() > max) out = out.subList(0, (int) max);
        if (out.isEmpty() && deleted.size() == 0) return notFound("No appointment found.");
        JsonObject data = new JsonObject();
        data.addProperty("id", 0);
        data.add("appointments", arrayOf(out));
        data.add("deleted_appointment", deleted);
        JsonArray bs = new JsonArray();
        JsonObject org = s.orgs.get(lng(me, "business_id"));
        if (org != null) {
            for (JsonElement e : org.getAsJsonArray("appointment_statuses")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                st.addProperty("deleted", "0");
                st.addProperty("created_at", "2020-01-01 00:00:00");
                st.addProperty("updated_at", "2020-01-01 00:00:00");
                bs.add(st);
            }
        }
        data.add("business_status", bs);
        // The statuses that the caller's business offers at each of its locations.
        JsonArray ls = new JsonArray();
        if (org != null) {
            for (JsonElement l : org.getAsJsonArray("locations")) {
                for (JsonElement e : bs) {
                    JsonObject st = e.getAsJsonObject().deepCopy();
                    st.addProperty("location_id", lng(l.getAsJsonObject(), "id"));
                    st.addProperty("for_me", "1");
                    ls.add(st);
                }
            }
        }
        data.add("location_statuses", ls);
        data.add("geo_fence_location", geofences(me));
        return ok("Success", data, r);
    }

    private JsonArray geofences(JsonObject me) {
        JsonArray out = new JsonArray();
        if (!s.isPatient(me)) return out;
        for (JsonObject a : s.appointments.values()) {
            if (lng(a, "prim_pt_id") != lng(me, "user_id") || lng(a, "deleted") == 1) continue;
            JsonObject org = s.orgs.get(lng(a, "business_id"));
            if (org == null) continue;
            for (JsonElement e : org.getAsJsonArray("locations")) {
                JsonObject l = e.getAsJsonObject();
                if (lng(l, "id") != lng(a, "location")) continue;
                // One fence per appointment (id = appointment id), the patient's consent and arrival notice on.
                out.add(obj("id", lng(a, "id"), "geofence_location_id", lng(l, "id"), "name", str(l, "name"),
                        "address", str(l, "address1") + ", " + str(l, "city"), "lat", str(l, "latitude"), "lng", str(l, "longitude"),
                        "radius", 200, "notify_type", 1, "patient_consent", 1, "is_deleted", 0, "appt_id", lng(a, "id")));
            }
        }
        return out;
    }

    private JsonObject visibleAppt(Req r, JsonObject me) {
        JsonObject a = s.appointments.get(r.num("appointment_id", "appt_id", "id"));
        return a != null && s.canSee(me, a) ? a : null;
    }

    private Resp appointmentShow(Req r, JsonObject me) {
        JsonObject a = visibleAppt(r, me);
        return a == null ? notFound("No appointment found.") : ok("Success", s.appointmentJson(a));
    }

    private Resp apptStatus(Req r, JsonObject me) {
        JsonObject a = s.appointments.get(r.num("appointment_id"));
        if (a == null || !s.canSee(me, a)) return notFound("No appointment found.");
        if (s.isPatient(me)) return fail(403, "Only the practice can change an appointment's status.");
        JsonObject org = s.orgs.get(lng(a, "business_id"));
        JsonElement list = r.el("appointment_status_ids");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) return errors(400, "appointment_status_ids", "No status given.");
        String now = now();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject req = e.getAsJsonObject();
            String sid = str(req, "id");
            JsonObject def = null;
            if (org != null) for (JsonElement d : org.getAsJsonArray("appointment_statuses")) if (str(d.getAsJsonObject(), "status_id").equals(sid)) def = d.getAsJsonObject();
            if (def == null) return errors(400, "id", "Unknown status " + sid + ".");
            JsonObject cur = null;
            for (Iterator<JsonElement> it = a.getAsJsonArray("status").iterator(); it.hasNext(); ) {
                JsonObject st = it.next().getAsJsonObject();
                if (str(st, "status_id").equals(sid)) cur = st;
            }
            String action = str(req, "action");
            if ("3".equals(action)) {
                if (cur != null) {
                    cur.addProperty("deleted", "1");
                    cur.addProperty("updated_at", now);
                }
                continue;
            }
            if (cur == null) {
                cur = new JsonObject();
                cur.addProperty("status_id", def.get("status_id").getAsInt());
                cur.addProperty("status_name", str(def, "status_name"));
                cur.addProperty("status_color", str(def, "status_color"));
                cur.addProperty("created_at", now);
                cur.addProperty("business_id", lng(org, "business_id"));
                cur.addProperty("business_name", str(org, "business_name"));
                a.getAsJsonArray("status").add(cur);
            }
            cur.addProperty("deleted", "0");
            // A visit marked seen leaves its chart to the provider's signature until it is approved.
            if ("Seen".equalsIgnoreCase(str(def, "status_name")) && a.getAsJsonArray("chart_approvals").size() == 0) {
                a.addProperty("show_need_signature_button", 1);
            }
            cur.addProperty("status_note", str(req, "note"));
            cur.addProperty("is_pririnia_triage", (int) lng(req, "is_pririnia_triage"));
            cur.addProperty("last_update_by", str(me, "user_id"));
            cur.addProperty("updated_at", now);
        }
        a.addProperty("updated_at", now);
        pushAppt(a, "appt_edit", lng(me, "user_id"));
        return ok("Appointment status updated.", s.appointmentJson(a));
    }

    private Resp claim(Req r, JsonObject me) {
        JsonObject a = s.appointments.get(r.num("appointment_id"));
        if (a == null || !s.canSee(me, a)) return notFound("No appointment found.");
        if (s.isPatient(me)) return fail(403, "Patients can't claim appointments.");
        long by = r.num("claim_by") > 0 ? r.num("claim_by") : lng(me, "user_id");
        if (by != lng(me, "user_id")) return unauthorized();
        if (lng(a, "claim_by") > 0 && lng(a, "claim_by") != by) {
            JsonObject u = s.users.get(lng(a, "claim_by"));
            return Resp.json(200, withData(base(0, "This appointment is already claimed by " + (u == null ? "another user" : s.fullName(u)) + "."), new JsonObject()));
        }
        a.addProperty("claim_by", by);
        a.addProperty("is_claim", 0);
        if (lng(a, "prim_prvd_id") == 0) a.addProperty("prim_prvd_id", by);
        JsonObject t = s.threads.get(lng(a, "thread_id"));
        if (t != null) s.addParticipant(t, by, by, 0);
        a.addProperty("updated_at", now());
        pushAppt(a, "appt_claim", by, "claim_by", by);
        return ok("Appointment claimed.", s.appointmentJson(a));
    }

    private Resp chartApprove(Req r, JsonObject me) {
        JsonObject a = visibleAppt(r, me);
        if (a == null) return notFound("No appointment found.");
        JsonObject rec = record(r, me);
        a.getAsJsonArray("chart_approvals").add(rec);
        a.addProperty("show_need_signature_button", 0);
        a.addProperty("updated_at", now());
        return ok("Chart approved.", rec);
    }

    private Resp reviews(Req r, JsonObject me) {
        JsonArray out = new JsonArray();
        for (JsonObject a : s.appointments.values()) {
            if (!s.canSee(me, a) || lng(a, "category_id") != 5 || lng(a, "deleted") == 1) continue;
            boolean reviewed = false;
            for (JsonObject rec : s.coll("reviews")) if (lng(rec, "appointment_id") == lng(a, "id")) reviewed = true;
            JsonObject pt = s.users.get(lng(a, "prim_pt_id"));
            // is_reviewed 1: up for collaborative review (the app lists only those); reviewed_date tells pending from reviewed.
            out.add(obj("id", lng(a, "id"), "provider_id", lng(a, "prim_prvd_id"), "patient_id", lng(a, "prim_pt_id"),
                    "appointment_type_name", str(a, "type_title"), "state_id", pt == null ? 0 : lng(pt, "state_id"), "state_code", "TX",
                    "thread_id", lng(a, "thread_id"), "reviewed_date", reviewed ? str(a, "updated_at") : "", "is_reviewed", 1,
                    "completed_date", "", "created_at", str(a, "created_at"), "updated_at", str(a, "updated_at")));
        }
        if (out.size() == 0) return notFound("No record found.");
        return ok("Success", obj("appointment", out, "filter_data", new JsonObject()), r);
    }

    private Resp testDetails(Req r, JsonObject me) {
        JsonObject a = visibleAppt(r, me);
        if (a == null) return notFound("No appointment found.");
        // The practice's guided test applies while the appointment holds a live "Triage" status.
        boolean triage = false;
        for (JsonElement st : a.getAsJsonArray("status")) {
            if ("Triage".equalsIgnoreCase(str(st.getAsJsonObject(), "status_name")) && !"1".equals(str(st.getAsJsonObject(), "deleted"))) triage = true;
        }
        JsonObject org = s.orgs.get(lng(a, "business_id"));
        if (!triage || org == null || !org.has("observation_test")) return notFound("No test for this appointment.");
        JsonArray obs = new JsonArray();
        for (JsonObject o : s.coll("observations")) if (lng(o, "appointment_id") == lng(a, "id")) obs.add(o);
        JsonObject data = org.getAsJsonObject("observation_test").deepCopy();
        data.add("observations", obs);
        return ok("Success", data);
    }

    /** A drug (pre) or post observation photo of a call: kept with the call's appointment (dest_ref of an appointment call). */
    private Resp observation(String kind, Req r, JsonObject me) {
        JsonObject rec = record(r, me);
        String url = storeUpload(r, "document_file", "file");
        if (url == null && "drug".equals(kind)) return errors(400, "document_file", "No photo was uploaded.");
        if (url != null) rec.addProperty("file_url", url);
        rec.addProperty("observation", kind);
        for (JsonObject call : s.coll("calls")) {
            if (lng(call, "id") != r.num("clid") || !str(call, "dest_ref").matches("\\d+")) continue;
            JsonObject a = s.appointments.get(Long.parseLong(str(call, "dest_ref")));
            if (a != null && s.canSee(me, a)) rec.addProperty("appointment_id", lng(a, "id"));
        }
        s.coll("observations").add(rec);
        return ok("Observation saved.", rec);
    }

    /** The assessments tab reads data.surveys[] with survey_id, form_title and link (the survey's page, signed as the caller). */
    private Resp surveys(Req r, JsonObject me) {
        JsonArray a = new JsonArray();
        JsonObject org = s.orgs.get(lng(me, "business_id"));
        for (JsonObject sv : seedList("surveys")) {
            JsonObject o = sv.deepCopy();
            o.addProperty("survey_id", lng(sv, "id"));
            o.addProperty("form_title", str(sv, "title"));
            o.addProperty("business_name", org == null ? "" : str(org, "business_name"));
            o.addProperty("link", "http://127.0.0.1:{port}/survey/" + lng(sv, "id") + "/" + lng(me, "user_id") + "/" + r.any("authkey", "auth_key"));
            a.add(o);
        }
        if (a.size() == 0) return notFound("No record found.");
        JsonObject d = new JsonObject();
        d.add("surveys", a);
        d.addProperty("count", String.valueOf(a.size()));
        return ok("Success", d, r);
    }

    private List<JsonObject> pendingSurveys(JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject sv : seedList("surveys")) {
            boolean done = false;
            for (JsonObject rec : mine("survey_answers", me)) if (lng(rec, "survey_id") == lng(sv, "id")) done = true;
            if (!done) out.add(sv);
        }
        return out;
    }

    private Resp memberships(Req r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : seedList("memberships")) {
            // A patient sees their own (and their dependents') memberships; a practice's users, those of its patients.
            JsonObject patient = s.users.get(lng(m, "patient_id"));
            JsonObject provider = s.users.get(lng(m, "provider_id"));
            if (patient == null) continue;
            boolean mine = s.isPatient(me) ? lng(patient, "user_id") == lng(me, "user_id") || lng(patient, "parent_id") == lng(me, "user_id")
                    : lng(m, "business_id") == lng(me, "business_id");
            if (!mine) continue;
            JsonObject org = s.orgs.get(lng(m, "business_id"));
            JsonObject o = m.deepCopy();
            o.remove("business_id");
            o.addProperty("business_name", str(org, "business_name"));
            o.addProperty("business_logo", "");
            o.addProperty("image_url", "");
            o.addProperty("provider_name", provider == null ? "" : s.fullName(provider));
            o.addProperty("patient_name", s.fullName(patient));
            o.addProperty("created_at", str(patient, "signup_time"));
            o.addProperty("view", "http://127.0.0.1:{port}/membership/" + lng(m, "id")); // the program's page, loaded in a web view
            out.add(o);
        }
        return list(out, r);
    }

    // ---------------------------------------------------------------------------------------
    // Health records and vaccination

    private Resp covidAndDemographic(Req r, JsonObject me) {
        JsonObject data = new JsonObject();
        data.add("demographic", s.userJson(me));
        data.add("covid", arrayOf(mine("covid", me)));
        data.add("appointments", arrayOf(new ArrayList<>()));
        data.add("vaccinations", arrayOf(mine("vaccinations", me)));
        // The patient home reads the health passes of the caller and dependents, and the services list.
        List<JsonObject> passes = new ArrayList<>();
        passes.add(s.userJson(me));
        for (JsonObject u : s.users.values()) if (lng(u, "parent_id") == lng(me, "user_id")) passes.add(s.userJson(u));
        for (JsonObject pass : passes) {
            // Each pass carries that person's recent results (resultObservation), as the home's results list reads them.
            pass.addProperty("user_name", str(pass, "first_name") + " " + str(pass, "last_name"));
            List<JsonObject> results = new ArrayList<>();
            for (JsonObject o : mine("lab_orders", me, lng(pass, "user_id"))) results.add(resultRow(o));
            pass.add("resultObservation", arrayOf(results));
        }
        data.add("healthPassDetails", arrayOf(passes));
        // The services the patient home offers (the product with id "0" is sleep care).
        data.add("services", s.seed.has("services") ? s.seed.get("services") : new JsonArray());
        return ok("Success", data);
    }

    /** Health records as CovidCredentialTabFragment reads them: data {immunization, diagnostic, antibody, temperature, covid_checkin}, newest first. */
    private Resp covidDetails(Req r, JsonObject me) {
        Map<String, JsonObject> byId = new java.util.LinkedHashMap<>();
        for (JsonObject rec : mine("covid", me, r.num("patient_id", "user_id_patient"))) {
            JsonElement d = rec.get("data");
            if (d == null || !d.isJsonArray()) continue;
            for (JsonElement e : d.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject entry = e.getAsJsonObject().deepCopy();
                String id = str(entry, "id").isEmpty() ? String.valueOf(lng(rec, "id")) : str(entry, "id");
                byId.remove(id);
                if ("1".equals(str(entry, "delete"))) continue;
                entry.addProperty("id", id);
                entry.addProperty("updated_at", str(rec, "updated_at"));
                byId.put(id, entry);
            }
        }
        JsonObject data = obj("immunization", new JsonArray(), "diagnostic", new JsonArray(), "antibody", new JsonArray(),
                "temperature", new JsonArray(), "covid_checkin", new JsonArray(), "covid_edit_access", s.isPatient(me) ? 1 : 0);
        // The health pass: its credential id is the patient's handle, which the QR code holds (and the scan route looks up).
        JsonObject patient = s.users.get(r.num("patient_id", "user_id_patient") > 0 ? r.num("patient_id", "user_id_patient") : lng(me, "user_id"));
        if (patient != null) {
            data.addProperty("credential_id", str(patient, "pririnia_handle"));
            data.addProperty("qr_code", "http://127.0.0.1:{port}/qr/" + str(patient, "pririnia_handle") + ".png");
            data.addProperty("employee_code", str(patient, "employee_code"));
        }
        List<JsonObject> entries = new ArrayList<>(byId.values());
        Collections.reverse(entries);
        for (JsonObject entry : entries) {
            JsonElement list = data.get(str(entry, "type"));
            if (list != null && list.isJsonArray()) list.getAsJsonArray().add(entry);
        }
        return ok("Success", data, r);
    }

    /** Lab results, a page at a time: data {testResult: [...], page_date, offset} as LabRxResultsListViewModel reads it. */
    private Resp testResults(Req r, JsonObject me) {
        List<JsonObject> all = mine("lab_orders", me, r.num("patient_id"));
        int from = (int) Math.min(r.num("offset"), all.size());
        int max = r.num("max_count") > 0 ? (int) r.num("max_count") : all.size();
        JsonArray page = new JsonArray();
        for (JsonObject o : all.subList(from, Math.min(all.size(), from + max))) page.add(resultRow(o));
        if (page.size() == 0) return notFound("No record found.");
        JsonObject data = new JsonObject();
        data.add("testResult", page);
        data.addProperty("page_date", now());
        data.addProperty("offset", from + page.size());
        return ok("Success", data, r);
    }

    /**
     * A lab order as a result row (CovidTestResultsModel): its lab, tests and ordering provider; the order's record is a
     * PDF made from it (medical_record_file), which the row opens; an order whose results the lab sent (generated_result
     * true) opens its result values instead, to be acknowledged.
     */
    private JsonObject resultRow(JsonObject o) {
        JsonObject row = o.deepCopy();
        JsonObject pr = s.users.get(lng(o, "user_id"));
        if (pr != null) { row.addProperty("pr_fname", str(pr, "first_name")); row.addProperty("pr_lname", str(pr, "last_name")); }
        String lab = str(o, "lab_name");
        for (JsonObject l : seedList("labs")) if (lab.isEmpty() && lng(l, "id") == lng(o, "lab_id")) lab = str(l, "name");
        String tests = str(o, "test_name").isEmpty() ? str(o, "selected_tests") : str(o, "test_name");
        String name = "lab-order-" + lng(o, "id") + ".pdf";
        if (!s.files.containsKey(name)) {
            JsonObject pt = s.users.get(lng(o, "patient_id"));
            s.files.put(name, Pdf.make(Arrays.asList("Lab order #" + lng(o, "id"), "Lab: " + lab, "Patient: " + (pt == null ? "" : s.fullName(pt)),
                    "Ordered by: " + (pr == null ? "" : s.fullName(pr)), "Tests: " + tests, "Date: " + str(o, "created_at") + " UTC")));
            s.fileTypes.put(name, "application/pdf");
        }
        row.addProperty("collection_date", str(o, "created_at"));
        row.addProperty("lab_name", lab);
        row.addProperty("test_title", tests);
        row.addProperty("medical_record_title", "Lab order #" + lng(o, "id"));
        row.addProperty("medical_record_id", String.valueOf(lng(o, "id")));
        row.addProperty("medical_record_file", "http://127.0.0.1:{port}/files/" + name);
        row.addProperty("generated_result", o.has("results"));
        row.addProperty("is_ack_required", o.has("results") ? 1 : 0);
        row.addProperty("is_ack_checked", str(o, "acknowledged_at").isEmpty() ? 0 : 1);
        row.addProperty("ack_lable", ackLabel(o));
        row.addProperty("type", 1);
        row.addProperty("result_status", str(o, "order_status"));
        return row;
    }

    private Resp qrResult(Req r, JsonObject me) {
        String code = r.any("qr_code", "code", "qrcode", "patient_id");
        JsonObject u = null;
        for (JsonObject x : s.users.values()) if (code.equals(str(x, "pririnia_handle")) || code.equals(str(x, "user_id"))) u = x;
        if (u == null) return fail(200, "No record found for this code."); // status 0: the app's "credentials not verified"
        JsonObject data = s.userJson(u);
        List<JsonObject> covid = new ArrayList<>();
        for (JsonObject c : s.coll("covid")) if (lng(c, "user_id") == lng(u, "user_id") || lng(c, "patient_id") == lng(u, "user_id")) covid.add(c);
        data.add("covid", arrayOf(covid));
        return ok("Success", data);
    }

    private Resp masters(Req r) {
        JsonObject masters = s.seed.getAsJsonObject("masters");
        Set<String> types = csv(r.str("type"));
        JsonObject data = new JsonObject();
        for (Map.Entry<String, JsonElement> e : masters.entrySet()) {
            if (types.isEmpty() || types.contains(e.getKey())) data.add(e.getKey(), e.getValue());
        }
        return ok("Success", data, r);
    }

    private Resp vaccinePatients(Req r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> people = new ArrayList<>();
        if (s.isPatient(me)) {
            people.add(me);
            for (JsonObject u : s.users.values()) if (lng(u, "parent_id") == lng(me, "user_id")) people.add(u);
        } else {
            people.addAll(s.contacts(me, "patient"));
        }
        Set<String> asked = csv(r.str("patient_ids"));
        for (JsonObject u : people) {
            if (!asked.isEmpty() && !asked.contains(str(u, "user_id"))) continue;
            JsonObject o = s.userJson(u);
            int doses = 0;
            for (JsonObject v : s.coll("vaccinations")) if (lng(v, "patient_id") == lng(u, "user_id")) doses++;
            o.addProperty("vaccination_count", doses);
            // The Vaxigo patient's "state" is a state id (the registry form selects it in its state list).
            if (str(o, "state").isEmpty() && lng(u, "state_id") > 0) o.addProperty("state", String.valueOf(lng(u, "state_id")));
            // The uploaded vaccine cards and records (VaxigoFragment's "Upload view record").
            JsonArray records = new JsonArray();
            for (JsonObject d : s.coll("documents")) if (lng(d, "patient_id") == lng(u, "user_id") && lng(d, "disease_id") == 0) records.add(obj("file", str(d, "file_url"), "record_id", lng(d, "id")));
            o.add("medicalrecords", records);
            // The states whose registry consent is stored for the patient, with its signed form (the Consent screen).
            Set<String> obtained = new LinkedHashSet<>();
            JsonArray forms = new JsonArray();
            for (JsonObject c : s.coll("immunization_consents")) if (lng(c, "patient_id") == lng(u, "user_id") && obtained.add(str(c, "state_id"))) forms.add(obj("id", str(c, "state_id"), "file", str(c, "file_url")));
            o.addProperty("state_obtained_ids", String.join(",", obtained));
            o.add("state_obtained", forms);
            out.add(o);
        }
        if (out.isEmpty()) return notFound("No record found.");
        // The app reads data.patients, data.diseases and data.traveldiseases (PatientDiseaseDetailData); each disease with
        // the immunity of the first patient answered (the one asked for with patient_ids) and that patient's proof documents.
        long patient = lng(out.get(0), "user_id");
        JsonArray diseases = new JsonArray();
        for (JsonObject d : seedList("diseases")) {
            JsonArray docs = new JsonArray();
            for (JsonObject doc : diseaseDocuments(patient, lng(d, "id"))) docs.add(doc);
            diseases.add(obj("id", String.valueOf(lng(d, "id")), "name", str(d, "name"), "sort_order", String.valueOf(lng(d, "id")), "disease_for", lng(d, "disease_for"),
                    "immunity_status", immunityStatus(patient, lng(d, "id")), "documents", docs));
        }
        return ok("Success", obj("patients", arrayOf(out), "diseases", diseases, "traveldiseases", new JsonArray()), r);
    }

    /** The keys of VaxigoPatientDetailViewModel's parent_dependent object that name a stored user field. */
    private static final String[][] DEPENDENT_KEYS = {{"ins_first_name", "first_name"}, {"ins_middle_name", "middle_name"}, {"ins_last_name", "last_name"},
            {"ins_dob", "dob"}, {"ins_gender", "gender"}, {"patient_email", "email"}, {"cell_phone", "mobile"}, {"zip", "zipcode"},
            {"mothers_maiden_first_name", "mother_firstname"}, {"mothers_maiden_middle_name", "mother_middlename"},
            {"mothers_maiden_last_name", "mother_lastname"}, {"mothers_maiden_name", "mother_maidenname"},
            {"is_patient_from_multiple_birth", "is_multiple_birth"}, {"relation_to_patient", "parent_relation"}};

    private Resp savePatient(Req r, JsonObject me) {
        // The patient form sends its fields in a "parent_dependent" object.
        JsonElement dep = r.el("parent_dependent");
        if (dep != null && dep.isJsonObject()) {
            JsonObject d = dep.getAsJsonObject();
            for (String[] k : DEPENDENT_KEYS) if (d.has(k[0]) && !d.get(k[0]).isJsonNull()) r.params.putIfAbsent(k[1], d.get(k[0]));
            d.entrySet().forEach(e -> r.params.putIfAbsent(e.getKey(), e.getValue()));
        }
        long id = r.num("patient_id", "child_id");
        JsonObject u = id > 0 ? s.users.get(id) : null;
        if (u != null && lng(u, "user_id") != lng(me, "user_id") && lng(u, "parent_id") != lng(me, "user_id") && s.isPatient(me)) return unauthorized();
        if (u == null) {
            if (r.str("first_name").isEmpty()) return errors(400, "first_name", "The first name is required.");
            long uid = s.id();
            u = new JsonObject();
            u.addProperty("user_id", uid);
            u.addProperty("user_type_id", 4);
            u.addProperty("parent_id", lng(me, "user_id"));
            u.addProperty("business_id", lng(me, "business_id"));
            u.addProperty("pririnia_handle", (r.str("first_name") + "." + r.str("last_name")).toLowerCase().replaceAll("[^a-z.]", "") + uid);
            u.addProperty("password", "");
            u.addProperty("signup_time", now());
            s.users.put(uid, u);
        }
        for (String k : new String[]{"first_name", "last_name", "middle_name", "dob", "email", "mobile", "address1", "address2", "city", "zipcode",
                "mother_firstname", "mother_middlename", "mother_lastname", "mother_maidenname", "employee_code", "birth_time",
                "birthing_facility_name", "is_multiple_birth", "birth_order", "born_state_other"}) {
            if (r.has(k)) u.addProperty(k, r.str(k));
        }
        for (String k : new String[]{"gender", "state_id", "race_id", "ethinicity_id", "parent_relation", "county_id", "vfc_eligibility",
                "language_id", "born_state_id"}) {
            if (r.has(k)) u.addProperty(k, r.num(k));
        }
        u.addProperty("updated_at", now());
        return ok("Patient saved.", s.userJson(u));
    }

    private Resp diseaseDoses(Req r, JsonObject me) {
        long patient = r.num("patient_id") > 0 ? r.num("patient_id") : lng(me, "user_id");
        long disease = r.num("disease_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : seedList("doses")) {
            if (disease > 0 && lng(d, "disease_id") != disease) continue;
            JsonObject o = d.deepCopy();
            JsonObject given = null;
            for (JsonObject v : s.coll("vaccinations")) {
                if (lng(v, "patient_id") == patient && (lng(v, "dose_id") == lng(d, "id"))) given = v;
            }
            o.addProperty("is_taken", given == null ? 0 : 1);
            o.add("vaccination", given == null ? new JsonObject() : given);
            // The app reads dose_id, sort_order, app_sort, age_category_id and the given dose as detail.
            o.addProperty("dose_id", String.valueOf(lng(d, "id")));
            o.addProperty("sort_order", String.valueOf(lng(d, "dose_number")));
            o.addProperty("app_sort", String.valueOf(lng(d, "dose_number")));
            o.addProperty("age_category_id", String.valueOf(lng(d, "disease_id")));
            o.addProperty("age_category_name", str(d, "name"));
            if (given != null) o.add("detail", given);
            out.add(o);
        }
        if (out.isEmpty()) return notFound("No record found.");
        List<JsonObject> vaccines = new ArrayList<>();
        for (JsonObject v : seedList("vaccines")) if (disease == 0 || lng(v, "disease_id") == disease) vaccines.add(obj("vaccines_id", String.valueOf(lng(v, "id")), "name", str(v, "name"), "manufacturer", str(v, "manufacturer"), "sort_order", String.valueOf(lng(v, "id")),
                "vaccine_deleted", "0", "vaccine_substitutes_deleted", "0"));
        return ok("Success", obj("doses", arrayOf(out), "vaccine", arrayOf(vaccines), "location_group", new JsonArray()), r);
    }

    /** A patient's immunity to a disease: as last set (/vaccination/immunitystatus), else "1" once all its doses are given. */
    private String immunityStatus(long patient, long disease) {
        String set = null;
        for (JsonObject rec : s.coll("immunity")) if (lng(rec, "patient_id") == patient && lng(rec, "disease_id") == disease) set = str(rec, "immunity_status");
        if (set != null) return set;
        int needed = 0, taken = 0;
        for (JsonObject dose : seedList("doses")) {
            if (lng(dose, "disease_id") != disease) continue;
            needed++;
            for (JsonObject v : s.coll("vaccinations")) if (lng(v, "patient_id") == patient && lng(v, "dose_id") == lng(dose, "id")) taken++;
        }
        return taken >= needed && needed > 0 ? "1" : "0";
    }

    /** The proof documents of a patient for a disease, as the dose screen reads them (record_id, title, filepath). */
    private List<JsonObject> diseaseDocuments(long patient, long disease) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.coll("documents")) {
            if (lng(d, "patient_id") == patient && disease > 0 && lng(d, "disease_id") == disease)
                out.add(obj("record_id", lng(d, "id"), "title", str(d, "title"), "filepath", str(d, "file_url")));
        }
        return out;
    }

    private Resp immunity(Req r, JsonObject me) {
        long patient = r.num("patient_id") > 0 ? r.num("patient_id") : lng(me, "user_id");
        if (r.has("immunity_status")) {
            // "Patient immunity evidenced": the patient's immunity to the disease is set as sent.
            JsonObject u = s.users.get(patient);
            if (u == null || (s.isPatient(me) && patient != lng(me, "user_id") && lng(u, "parent_id") != lng(me, "user_id"))) return notFound("Patient not found.");
            String status = "1".equals(r.str("immunity_status")) ? "1" : "0";
            JsonObject rec = record(r, me);
            rec.addProperty("patient_id", patient);
            rec.addProperty("immunity_status", status);
            s.coll("immunity").add(rec);
            JsonObject o = base(1, "1".equals(status) ? "Immunity recorded." : "Immunity removed.");
            o.addProperty("immunity_status", status);
            o.add("data", rec);
            return Resp.json(200, o);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : seedList("diseases")) {
            int needed = 0, taken = 0;
            for (JsonObject dose : seedList("doses")) {
                if (lng(dose, "disease_id") != lng(d, "id")) continue;
                needed++;
                for (JsonObject v : s.coll("vaccinations")) if (lng(v, "patient_id") == patient && lng(v, "dose_id") == lng(dose, "id")) taken++;
            }
            out.add(obj("disease_id", lng(d, "id"), "disease_name", str(d, "name"), "doses_required", needed, "doses_taken", taken,
                    "immunity_status", immunityStatus(patient, lng(d, "id"))));
        }
        return list(out, r);
    }

    private Resp ndcList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : seedList("vaccines")) {
            if (r.num("vaccine_id") > 0 && lng(v, "id") != r.num("vaccine_id")) continue;
            for (JsonElement n : v.getAsJsonArray("ndc")) out.add(obj("vaccine_id", lng(v, "id"), "ndc", n.getAsString(), "name", str(v, "name")));
        }
        return list(out, r);
    }

    private Resp upload(Req r, JsonObject me) {
        String url = storeUpload(r, "file", "attachment", "image", "document", "vaccine_card");
        if (url == null) return errors(400, "file", "No file was uploaded.");
        JsonObject rec = record(r, me);
        rec.addProperty("file_url", url);
        rec.addProperty("url", url);
        // The added record as the viewer reads it: its record_id and, as file, its address.
        rec.addProperty("file", url);
        rec.addProperty("record_id", lng(rec, "id"));
        rec.addProperty("patient_id", r.num("patient_id") > 0 ? r.num("patient_id") : lng(me, "user_id"));
        s.coll("documents").add(rec);
        // A disease's proof: the dose screen reads data.documents.
        if (lng(rec, "disease_id") > 0) rec.add("documents", arrayOf(diseaseDocuments(lng(rec, "patient_id"), lng(rec, "disease_id"))));
        return ok("File uploaded.", rec);
    }

    /**
     * The state registry's record of a patient (by user id, or by the registry's identifier that /sendpatientidentifier
     * sends as patient_id), as PatientGetVaccineActivity reads it: reload {patient: [...], immunization: [...]}, the
     * immunizations being the patient's vaccinations on record.
     */
    private Resp patientInfo(Req r, JsonObject me) {
        String q = r.any("pririnia_handle", "identifier", "email", "mobile", "patient_id");
        for (JsonObject u : s.users.values()) {
            if (!s.isPatient(u)) continue;
            if (q.equalsIgnoreCase(str(u, "pririnia_handle")) || q.equalsIgnoreCase(str(u, "email")) || q.equals(str(u, "mobile")) || q.equals(str(u, "user_id"))
                    || q.equalsIgnoreCase(registryId(u))) {
                String state = "";
                for (JsonObject st : masterList("states")) if (lng(st, "id") == lng(u, "state_id")) state = str(st, "code");
                JsonArray line = new JsonArray();
                line.add(str(u, "address1"));
                String gender = lng(u, "gender") == 0 ? "M" : lng(u, "gender") == 1 ? "F" : "U";
                JsonObject patient = obj("stateIdentifier", registryId(u), "birthDate", str(u, "dob"), "gender", gender,
                        "name", obj("given", str(u, "first_name"), "family", str(u, "last_name")),
                        "address", obj("line", line, "city", str(u, "city"), "state", state, "postalcode", str(u, "zipcode")));
                List<JsonObject> shots = new ArrayList<>();
                for (JsonObject v : s.coll("vaccinations")) {
                    if (lng(v, "patient_id") != lng(u, "user_id") || lng(v, "dose_id") <= 0) continue;
                    JsonObject vaccine = new JsonObject();
                    for (JsonObject x : seedList("vaccines")) if (lng(x, "id") == lng(v, "vaccines_id")) vaccine = x;
                    shots.add(obj("occurrenceDateTime", str(v, "date_administered").isEmpty() ? str(v, "created_at") : str(v, "date_administered"),
                            "vaccineCode", obj("code", str(vaccine, "cvx_code"), "name", str(vaccine, "name")),
                            "manufacturer", obj("name", str(vaccine, "manufacturer")), "route", obj("name", "Intramuscular")));
                }
                JsonObject o = base(1, "Success");
                o.add("data", new JsonObject());
                o.add("reload", obj("patient", arrayOf(Collections.singletonList(patient)), "immunization", arrayOf(shots)));
                return Resp.json(200, o);
            }
        }
        return notFound("Patient not found.");
    }

    /** The identifier a patient has in the state's immunization registry: the state's code and the user id. */
    private String registryId(JsonObject u) {
        return (lng(u, "state_id") == 27 ? "MT" : "TX") + String.format("%08d", lng(u, "user_id"));
    }

    /** The zone of the time zone list's entry that the form chose (timezone_id), kept as the user's time_zone. */
    private void keepTimeZone(Req r, JsonObject u) {
        for (JsonObject z : masterList("timezone")) if (str(z, "id").equals(r.str("timezone_id"))) u.addProperty("time_zone", str(z, "zone_name"));
    }

    private List<JsonObject> masterList(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonObject("masters").getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /** Whether [me] may act on [patient]'s records: a provider, the patient, or the patient's parent. */
    private boolean mayActFor(JsonObject me, long patient) {
        JsonObject u = s.users.get(patient);
        return !s.isPatient(me) || patient == lng(me, "user_id") || (u != null && lng(u, "parent_id") == lng(me, "user_id"));
    }

    /** Validates a given dose (is_valid "1", as the dose list reads it), or undoes its validation (the same request), or clears it: its details are taken off the record. */
    private Resp vaccinationDetail(Req r, JsonObject me, boolean clear) {
        long id = r.num("detail_id");
        for (JsonObject rec : s.coll("vaccinations")) {
            if (id <= 0 || lng(rec, "id") != id || !mayActFor(me, lng(rec, "patient_id"))) continue;
            if (clear) {
                s.coll("vaccinations").remove(rec);
                return pushVaccine(ok("Vaccination details cleared.", rec), rec, me);
            }
            boolean undo = "1".equals(str(rec, "is_valid"));
            rec.addProperty("is_valid", undo ? "0" : "1");
            rec.addProperty("updated_at", now());
            return pushVaccine(ok(undo ? "Vaccination validation undone." : "Vaccination validated.", rec), rec, me);
        }
        return notFound("Record not found.");
    }

    /**
     * The adverse-event report of a patient's dose (patient_id, disease_id, age_category_id, sort_order): a save keeps the
     * sections it sends (a draft, submit 0; submit 1 submits it), and getreportadversedetail answers the report with its
     * sections as VaxigoReportListActivity reads it.
     */
    private Resp adverseReport(Req r, JsonObject me, boolean save) {
        String[] sections = {"section1", "section2", "section3", "section4"};
        JsonObject report = null;
        for (JsonObject rec : s.coll("adverse_reports")) {
            boolean same = mayActFor(me, lng(rec, "patient_id"));
            for (String k : new String[]{"patient_id", "disease_id", "age_category_id", "sort_order"}) same &= str(rec, k).equals(r.str(k));
            if (same) report = rec;
        }
        if (!save) {
            // A report not saved yet has no sections.
            JsonObject data = new JsonObject();
            for (String k : sections) if (report != null && report.has(k)) data.add(k, report.get(k));
            return ok("Success", data, r);
        }
        if (report == null) {
            report = record(r, me);
            for (String k : sections) report.remove(k);
            s.coll("adverse_reports").add(report);
        }
        for (String k : sections) if (r.el(k) != null && r.el(k).isJsonObject()) report.add(k, r.el(k));
        if ("1".equals(r.str("submit"))) report.addProperty("submit", "1");
        report.addProperty("updated_at", now());
        return ok("Report saved.", report);
    }

    /**
     * Saves a given dose. When its vaccine also protects against other diseases (the seed vaccine's "combines"), the
     * answer asks which of their doses it counts as (show_combine_dialog 1): each such disease with its doses and the
     * vaccine already recorded for each.
     */
    private Resp saveVaccination(Req r, JsonObject me) {
        JsonObject rec = record(r, me);
        // The app sends its dates day first (dd/MM/yyyy, AddDoseViewModel) and reads a dose's dates as yyyy-MM-dd.
        for (String k : new String[]{"date_administered", "expiration_date"}) {
            String[] d = str(rec, k).split("/");
            if (d.length == 3) rec.addProperty(k, d[2] + "-" + d[1] + "-" + d[0]);
        }
        s.coll("vaccinations").add(rec);
        pushVaccine(null, rec, me);
        JsonObject vaccine = null;
        for (JsonObject x : seedList("vaccines")) if (lng(x, "id") == r.num("vaccines_id")) vaccine = x;
        if (vaccine == null || !vaccine.has("combines")) return ok("Vaccination saved.", rec);
        List<JsonObject> diseases = new ArrayList<>();
        for (JsonElement e : vaccine.getAsJsonArray("combines")) {
            for (JsonObject d : seedList("diseases")) {
                if (lng(d, "id") != e.getAsLong()) continue;
                List<JsonObject> doses = new ArrayList<>();
                for (JsonObject dose : seedList("doses")) {
                    if (lng(dose, "disease_id") != lng(d, "id")) continue;
                    String given = "";
                    for (JsonObject v : s.coll("vaccinations")) if (lng(v, "patient_id") == r.num("patient_id") && lng(v, "dose_id") == lng(dose, "id")) given = str(v, "name");
                    doses.add(obj("sort_order", lng(dose, "dose_number"), "detail_vaccine_name", given));
                }
                diseases.add(obj("name", str(d, "name"), "combination_id", lng(d, "id"), "doses", arrayOf(doses)));
            }
        }
        return ok("Vaccination saved.", obj("show_combine_dialog", 1, "detail", obj("id", lng(rec, "id")), "combine_diseases", arrayOf(diseases)));
    }

    /** The doses a combination vaccine counts as: for each disease (combination_id) the dose of that sort_order gets a copy of the saved dose. */
    private Resp saveCombined(Req r, JsonObject me) {
        JsonObject saved = null;
        for (JsonObject v : s.coll("vaccinations")) if (lng(v, "id") == r.num("detail_id") && mayActFor(me, lng(v, "patient_id"))) saved = v;
        JsonElement doses = r.el("doses");
        if (saved == null || doses == null || !doses.isJsonArray()) return notFound("Record not found.");
        for (JsonElement e : doses.getAsJsonArray()) {
            JsonObject pick = e.getAsJsonObject();
            for (JsonObject dose : seedList("doses")) {
                if (lng(dose, "disease_id") != lng(pick, "combination_id") || lng(dose, "dose_number") != lng(pick, "sort_order")) continue;
                JsonObject copy = saved.deepCopy();
                copy.addProperty("id", s.id());
                copy.addProperty("disease_id", lng(dose, "disease_id"));
                copy.addProperty("dose_id", lng(dose, "id"));
                copy.addProperty("sort_order", lng(dose, "dose_number"));
                copy.addProperty("combined_with", lng(saved, "id"));
                s.coll("vaccinations").add(copy);
            }
        }
        return pushVaccine(ok("Vaccination saved.", new JsonObject()), saved, me);
    }

    /** "Acknowledged by <patient> on <date>" once the patient acknowledged the lab's results, else the prompt. */
    private String ackLabel(JsonObject order) {
        JsonObject pt = s.users.get(lng(order, "patient_id"));
        return str(order, "acknowledged_at").isEmpty() ? "I have reviewed these results"
                : "Reviewed and acknowledged by " + (pt == null ? "" : s.fullName(pt)) + " on " + str(order, "acknowledged_at") + " UTC";
    }

    /**
     * A lab order's result values (LabRxResultActivity: data [{test_name, test_result_obj, ...}] with ack_lable,
     * is_ack_required and is_ack_checked beside it), or, with [acknowledge], the patient acknowledging them. An order
     * without results answers 404, on which the app opens its PDF.
     */
    private Resp labResults(Req r, JsonObject me, boolean acknowledge) {
        long id = r.num("medical_record_id", "id", "record_id");
        for (JsonObject o : s.coll("lab_orders")) {
            if (lng(o, "id") != id || !o.has("results") || !(lng(o, "user_id") == lng(me, "user_id") || mayActFor(me, lng(o, "patient_id")) && s.isPatient(me))) continue;
            if (acknowledge) {
                if (!s.isPatient(me)) return notFound("Only the patient acknowledges results.");
                o.addProperty("acknowledged_at", now());
            }
            List<JsonObject> tests = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("results")) {
                JsonObject res = e.getAsJsonObject().deepCopy();
                res.addProperty("id", tests.size() + 1);
                tests.add(obj("id", tests.size() + 1, "test_name", str(res, "test_name"), "test_desc", str(res, "test_desc"),
                        "test_result_obj", res, "sub_tests", new JsonArray(), "all_result_ranges", new JsonArray()));
            }
            JsonObject out = base(1, acknowledge ? "Results acknowledged." : "Success");
            out.add("data", arrayOf(tests));
            out.addProperty("ack_lable", ackLabel(o));
            out.addProperty("is_ack_required", 1);
            out.addProperty("is_ack_checked", str(o, "acknowledged_at").isEmpty() ? 0 : 1);
            return Resp.json(200, out);
        }
        return notFound("Record not found.");
    }

    // ---------------------------------------------------------------------------------------
    // Orders, prescriptions, misc

    private Resp order(String coll, Req r, JsonObject me) {
        JsonObject rec = record(r, me);
        rec.addProperty("patient_id", r.num("patient_id", "patient_user_id"));
        rec.addProperty("is_draft", r.any("is_draft").isEmpty() ? "0" : r.str("is_draft"));
        rec.addProperty("order_status", "0".equals(str(rec, "is_draft")) ? "sent" : "draft");
        long draft = r.num("draft_id", "order_id");
        if (draft > 0) {
            for (JsonObject old : s.coll(coll)) {
                if (lng(old, "id") == draft && lng(old, "user_id") == lng(me, "user_id")) {
                    for (Map.Entry<String, JsonElement> e : rec.entrySet()) if (!e.getKey().equals("id") && !e.getKey().equals("created_at")) old.add(e.getKey(), e.getValue());
                    return ok("Order saved.", old);
                }
            }
        }
        s.coll(coll).add(rec);
        // A sent order is posted into a conversation between the prescriber and the patient.
        JsonObject pt = s.users.get(lng(rec, "patient_id"));
        if (pt != null && "sent".equals(str(rec, "order_status"))) {
            List<Long> members = Arrays.asList(lng(me, "user_id"), lng(pt, "user_id"));
            JsonObject t = s.newThread(lng(me, "user_id"), coll.replace('_', ' ') + " - " + s.fullName(pt), members, new HashMap<>());
            s.newMessage(t, lng(me, "user_id"), "New " + coll.replace("_", " ").replaceAll("s$", "") + " #" + lng(rec, "id"), 0, "", false);
            rec.addProperty("thread_id", lng(t, "thread_id"));
        }
        return ok("Order saved.", rec);
    }

    /** The lab or imaging centres whose name and city match the search, as the centre rows read them (PharmacyDataClass). */
    private Resp centres(String key, Req r) {
        String name = r.any("name", "keyword", "search").toLowerCase();
        String city = r.str("city").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : seedList(key)) {
            if (!str(c, "name").toLowerCase().contains(name) || !str(c, "city").toLowerCase().contains(city)) continue;
            JsonObject o = c.deepCopy();
            o.remove("tests");
            o.remove("studies");
            o.remove("panels");
            o.remove("sample_types");
            o.addProperty("business_id", String.valueOf(lng(c, "id")));
            o.addProperty("pid", String.valueOf(lng(c, "id")));
            o.addProperty("address1", str(c, "address"));
            o.addProperty("address2", "");
            o.addProperty("fax", str(c, "phone"));
            o.addProperty("is_formulary", 0);
            out.add(o);
        }
        return list(out, r);
    }

    /**
     * The tests of a lab (or studies of an imaging centre) [centreId] whose name or code holds [q], grouped by their category:
     * data [{category, tests (lab) or study (imaging), sample_type_list}], with the lab's panels and sample types.
     */
    private Resp catalogue(String key, long centreId, String child, String q, Req r) {
        JsonObject centre = null;
        for (JsonObject c : seedList(key)) if (lng(c, "id") == centreId) centre = c;
        if (centre == null) return notFound("No record found.");
        boolean lab = "tests".equals(child);
        JsonArray samples = centre.has("sample_types") ? centre.getAsJsonArray("sample_types") : new JsonArray();
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : centre.getAsJsonArray(child)) {
            JsonObject t = e.getAsJsonObject();
            String needle = q.toLowerCase();
            if (!str(t, "name").toLowerCase().contains(needle) && !str(t, "code").toLowerCase().contains(needle)) continue;
            JsonObject g = groups.get(str(t, "category"));
            if (g == null) {
                g = obj("category", obj("id", String.valueOf(groups.size() + 1), "category_name", str(t, "category"), "category_description", "",
                        "is_collection_on", "0", "collection_type", ""), lab ? "tests" : "study", new JsonArray(), "sample_type_list", samples);
                groups.put(str(t, "category"), g);
            }
            String p = lab ? "test" : "study";
            g.getAsJsonArray(lab ? "tests" : "study").add(obj("id", str(t, "id"), p + "_name", str(t, "name"), p + "_code", str(t, "code"),
                    p + "_desc", str(t, "name"), "cpt_code", str(t, "cpt_code"), "is_abn_required", "0", "fasting_required", "0", "is_stat", "0"));
        }
        if (groups.isEmpty()) return notFound("No record found.");
        JsonObject o = base(1, "Success");
        o.add("data", arrayOf(new ArrayList<>(groups.values())));
        JsonArray panels = new JsonArray();
        if (lab && centre.has("panels")) {
            for (JsonElement e : centre.getAsJsonArray("panels")) {
                JsonObject pn = e.getAsJsonObject().deepCopy();
                for (JsonElement t : centre.getAsJsonArray(child))
                    if (lng(t.getAsJsonObject(), "id") == lng(pn, "test_id")) pn.add("test", obj("id", str(t.getAsJsonObject(), "id"),
                            "panel_id", str(pn, "id"), "test_name", str(t.getAsJsonObject(), "name"), "test_code", str(t.getAsJsonObject(), "code")));
                panels.add(pn);
            }
        }
        o.add("panels", panels);
        o.add("sample_type_list", samples);
        o.addProperty("sync_date", now());
        o.addProperty("flag", r.str("flag"));
        return Resp.json(200, o);
    }

    /** The medications whose name or code holds the typed text (drug_val), as {code, name} (AddEditMedicationVM). */
    private Resp rxNorms(Req r) {
        String q = r.any("drug_val", "keyword").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : seedList("medications"))
            if (str(m, "name").toLowerCase().contains(q) || str(m, "rxcui").contains(q)) out.add(obj("code", str(m, "rxcui"), "name", str(m, "name")));
        return list(out, r);
    }

    /**
     * The secure-message Rx settings of an appointment (SecureMessagingSearchPage, appointment_id): the pharmacy of its
     * patient, that of the patient's latest prescription sent to a pharmacy, else the pharmacy that lists the patient.
     */
    private Resp smrxSettings(Req r, JsonObject me) {
        JsonObject a = s.appointments.get(r.num("appointment_id"));
        if (a == null || !s.canSee(me, a)) return notFound("No appointment found.");
        long patient = lng(a, "prim_pt_id");
        JsonObject pharmacy = null;
        for (JsonObject p : seedList("pharmacies")) if (Store.contains(p.get("patients"), patient)) pharmacy = p;
        for (JsonObject rx : s.coll("prescriptions")) {
            if (lng(rx, "patient_id") != patient) continue;
            for (JsonObject p : seedList("pharmacies")) if (str(p, "name").equals(str(rx, "clinic_name"))) pharmacy = p;
        }
        if (pharmacy == null) return notFound("No record found.");
        return ok("Success", obj("pharmacy_details", pharmacyRow(pharmacy)), r);
    }

    /** A pharmacy as the pharmacy rows and settings read it (PharmacyDataClass). */
    private JsonObject pharmacyRow(JsonObject p) {
        JsonObject o = p.deepCopy();
        o.remove("patients");
        o.addProperty("pid", String.valueOf(lng(p, "id")));
        o.addProperty("pharmacy_name", str(p, "name"));
        o.addProperty("address1", str(p, "address"));
        JsonObject pharmacist = s.users.get(lng(p, "user_id"));
        o.addProperty("business_id", pharmacist == null ? "" : str(pharmacist, "business_id"));
        o.addProperty("fax", str(p, "phone"));
        o.addProperty("is_formulary", 0);
        return o;
    }

    /** The prescriptions a user takes part in: written, requested, for them as patient or prescriber, or in their Rx thread. */
    private List<JsonObject> rxOf(JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rx : s.coll("prescriptions")) {
            JsonObject t = s.threads.get(lng(rx, "thread_id"));
            if (lng(rx, "user_id") == uid || lng(rx, "patient_id") == uid || lng(rx, "provider_id") == uid || (t != null && s.activeParticipant(t, uid))) out.add(rx);
        }
        return out;
    }

    /** One prescription the user takes part in, as the approval screen reads it (MedicationModelClass: refills, notes). */
    private Resp prescription(long id, JsonObject me) {
        for (JsonObject rx : rxOf(me)) if (lng(rx, "id") == id) return ok("Success", rx);
        return notFound("Prescription not found.");
    }

    /**
     * The prescribing setup (SecureRxSettingDataActivity): one per user, replaced at each save, with the signature (atmt) kept
     * as a file; /message/rxsync then sends it back as the user's user_info.
     */
    private Resp rxSetup(Req r, JsonObject me) {
        if (r.str("license_no").trim().isEmpty()) return errors(400, "license_name", "The licence number is required.");
        JsonObject old = null;
        for (JsonObject o : s.coll("specializations")) if (lng(o, "user_id") == lng(me, "user_id")) old = o;
        JsonObject rec = record(r, me);
        rec.remove("atmt");
        String url = storeUpload(r, "atmt");
        rec.addProperty("signature", url != null ? url : str(old, "signature"));
        if (old != null) {
            rec.addProperty("id", lng(old, "id"));
            rec.addProperty("created_at", str(old, "created_at"));
            s.coll("specializations").remove(old);
        }
        s.coll("specializations").add(rec);
        return ok("Your prescribing details are saved.", rec);
    }

    /**
     * /message/rxmessage. Without a thread: a new Rx request (a pharmacist's, a patient's or the prescriber's own) opens an
     * Rx thread (type 9) with the prescriber (pr_userid) at status_id (3, pending the provider's approval, by default) and
     * holds its prescription. With the thread_id of a held prescription: the prescriber's answer (4 approved, with refills;
     * 15 transferred to the pharmacy named by clinic_name; ...) updates it and moves the thread to that status.
     */
    private Resp rxMessage(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        long threadId = r.num("thread_id");
        String status = r.num("status_id") > 0 ? String.valueOf(r.num("status_id")) : "3";
        JsonObject held = null;
        for (JsonObject rx : rxOf(me)) if (threadId > 0 && lng(rx, "thread_id") == threadId && (r.num("id") == 0 || lng(rx, "id") == r.num("id"))) held = rx;
        // An answer for a thread that holds no prescription here is kept as it came, as an order record.
        if (held == null && threadId > 0) return order("prescriptions", r, me);
        if (held != null) {
            if (lng(held, "provider_id") != uid) return errors(403, "message", "Only the prescriber can answer this prescription request.");
            for (Map.Entry<String, JsonElement> e : record(r, me).entrySet())
                if (!Arrays.asList("id", "user_id", "created_at", "atmt").contains(e.getKey())) held.add(e.getKey(), e.getValue());
            held.addProperty("status_id", status);
            if (r.has("refills")) held.addProperty("refill", r.str("refills"));
            if (!r.str("presciption").isEmpty()) held.addProperty("notes", r.str("presciption"));
            JsonObject t = s.threads.get(threadId);
            if (t != null) {
                t.addProperty("status", Integer.parseInt(status));
                pushThread(t, "thread_status_change", uid, obj("thread_status", Integer.parseInt(status)));
                String note = "4".equals(status) ? "Prescription approved, refills: " + str(held, "refill")
                        : "15".equals(status) ? "Prescription transferred to " + r.str("clinic_name") : "Prescription status changed";
                pushMessage(t, s.newMessage(t, uid, note, 0, "", false), uid);
            }
            return ok("Prescription updated.", held);
        }
        JsonObject patient = s.users.get(r.num("patient_id", "patient_user_id"));
        if (patient == null && s.isPatient(me)) patient = me;
        JsonObject provider = s.users.get(r.num("pr_userid", "provider_id"));
        if (provider == null && !r.str("pr_pririnia").isEmpty()) provider = s.userByHandle(r.str("pr_pririnia"));
        if (provider == null && s.type(me) == 2) provider = me;
        if (patient == null) return errors(400, "patient_id", "Please select the patient.");
        if (provider == null || s.type(provider) != 2) return errors(400, "pr_userid", "Please select the prescriber.");
        LinkedHashSet<Long> members = new LinkedHashSet<>(Arrays.asList(uid, lng(provider, "user_id")));
        if (patient == me || provider == me || "1".equals(r.str("include_patient"))) members.add(lng(patient, "user_id"));
        if (members.size() < 2) return errors(400, "pr_userid", "Please select the prescriber.");
        JsonObject rec = record(r, me);
        rec.remove("atmt");
        JsonObject t = s.newThread(uid, "Rx - " + s.fullName(patient), new ArrayList<>(members), new HashMap<>());
        t.addProperty("thread_type_id", 9);
        t.addProperty("status", Integer.parseInt(status));
        rec.addProperty("thread_id", lng(t, "thread_id"));
        rec.addProperty("patient_id", lng(patient, "user_id"));
        rec.addProperty("provider_id", lng(provider, "user_id"));
        rec.addProperty("created_by", uid);
        rec.addProperty("status_id", status);
        rec.addProperty("request_type", r.any("request_type").isEmpty() ? "new" : r.str("request_type"));
        rec.addProperty("notes", r.str("presciption"));
        rec.addProperty("refill", r.any("refills").isEmpty() ? "0" : r.str("refills"));
        s.coll("prescriptions").add(rec);
        pushMessage(t, s.newMessage(t, uid, "Rx request for " + s.fullName(patient) + ": " + r.str("presciption") + " (refills: " + str(rec, "refill") + ")", 0, "", false), uid);
        return ok("Your Rx request has been sent.", rec);
    }

    /** The pharmacies as the pharmacy rows read them (clinic_name, address1, address2, city, mobile). */
    private List<JsonObject> pharmacies() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seedList("pharmacies")) {
            JsonObject o = p.deepCopy();
            o.addProperty("clinic_name", str(p, "name"));
            o.addProperty("address1", str(p, "address"));
            o.addProperty("address2", str(p, "state") + " " + str(p, "zip"));
            o.addProperty("mobile", str(p, "phone"));
            out.add(o);
        }
        return out;
    }

    /** Shares a patient's record, and sends a sharevaccine push (receiver_id at the top, data.patient_id) to each user shared with (by id, handle or e-mail). */
    private Resp shareVaccination(Req r, JsonObject me) {
        Set<JsonObject> to = new LinkedHashSet<>();
        for (String id : csv(r.str("providerids"))) if (id.matches("\\d+")) to.add(s.users.get(Long.parseLong(id)));
        for (String k : new String[]{"provider_handle", "pharmasist_handle", "employer_handle", "school_handle", "share_email"}) {
            for (String h : csv(r.str(k))) to.add(s.userByEmailOrHandle(h));
        }
        to.remove(null);
        for (JsonObject u : to) {
            long uid = lng(u, "user_id");
            if (uid != lng(me, "user_id")) push(uid, "sharevaccine", 0, lng(me, "user_id"), obj("patient_id", r.num("patient_id")), true, obj("receiver_id", uid));
        }
        return save("shares", r, me, "Shared.");
    }

    /**
     * Whom a patient's records can be shared with (ShareProfileData: provider, pharmasist, employers, school), each
     * {id, first_name, last_name, state_id, is_share}: the patient's providers and the pharmacists; is_share once shared.
     */
    private Resp shareUsers(Req r, JsonObject me) {
        long patient = r.num("user_id") > 0 ? r.num("user_id") : lng(me, "user_id");
        JsonObject pt = s.users.get(patient);
        if (pt == null) return notFound("No record found.");
        List<JsonObject> providers = new ArrayList<>(), pharmacists = new ArrayList<>();
        for (JsonObject u : s.contacts(pt, "provider")) if (s.type(u) == 2) providers.add(u);
        for (JsonObject u : s.users.values()) if (s.type(u) == 8) pharmacists.add(u);
        JsonObject data = new JsonObject();
        data.add("provider", shareRows(providers, patient));
        data.add("pharmasist", shareRows(pharmacists, patient));
        data.add("employers", new JsonArray());
        data.add("school", new JsonArray());
        return ok("Success", data, r);
    }

    private JsonArray shareRows(List<JsonObject> users, long patient) {
        JsonArray out = new JsonArray();
        for (JsonObject u : users) {
            boolean shared = false;
            for (JsonObject sh : s.coll("shares")) {
                if (lng(sh, "patient_id") != patient) continue;
                if (csv(str(sh, "providerids")).contains(str(u, "user_id"))) shared = true;
                for (String k : new String[]{"provider_handle", "pharmasist_handle"}) if (csv(str(sh, k)).contains(str(u, "pririnia_handle"))) shared = true;
            }
            out.add(obj("id", lng(u, "user_id"), "first_name", str(u, "first_name"), "last_name", str(u, "last_name"),
                    "state_id", lng(u, "state_id"), "is_share", shared ? 1 : 0));
        }
        return out;
    }

    private Resp npiSearch(Req r) {
        // The app's callers (SecureMessagingSearchPage, SearchPharmacyActivity) search pharmacies here by name and city.
        String q = r.any("keyword", "search", "npi", "name").toLowerCase();
        String city = r.str("city").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seedList("pharmacies")) {
            if (!q.isEmpty() && !str(p, "name").toLowerCase().contains(q) && !str(p, "ncpdp").contains(q)) continue;
            if (!city.isEmpty() && !str(p, "city").toLowerCase().contains(city)) continue;
            out.add(pharmacyRow(p));
        }
        return list(out, r);
    }

    private Resp learning(Req r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : seedList("learning_center")) {
            if (!Store.contains(l.get("user_types"), s.type(me))) continue;
            JsonObject o = l.deepCopy();
            o.remove("user_types");
            o.addProperty("url", "http://127.0.0.1:{port}" + str(l, "url"));
            boolean seen = false;
            for (JsonObject p : mine("learning_progress", me)) if (lng(p, "learning_id") == lng(l, "id") || lng(p, "id_item") == lng(l, "id")) seen = true;
            o.addProperty("is_viewed", seen ? 1 : 0);
            if (o.has("materials")) {
                for (JsonElement me2 : o.getAsJsonArray("materials")) {
                    JsonObject mat = me2.getAsJsonObject();
                    boolean read = false;
                    for (JsonObject p : mine("learning_progress", me)) if (lng(p, "material_id") == lng(mat, "id")) read = true;
                    mat.addProperty("is_read", read ? 1 : 0);
                    mat.addProperty("filepath", "http://127.0.0.1:{port}" + str(mat, "filepath")); // the material's page loads this link
                }
            }
            out.add(o);
        }
        return list(out, r);
    }

    /** A patient's sleep test sessions, as the app uploaded them from the sleep test app (/wesper/updateusersession), newest first. */
    private Resp sleepSessions(Req r, JsonObject me) {
        long patient = r.num("patient_id", "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : mine("sleep_user_sessions", me, patient)) {
            JsonElement w = rec.get("wesper_data");
            JsonObject wd = w == null ? new JsonObject() : w.isJsonObject() ? w.getAsJsonObject()
                    : w.isJsonPrimitive() && w.getAsString().startsWith("{") ? com.google.gson.JsonParser.parseString(w.getAsString()).getAsJsonObject() : new JsonObject();
            out.add(0, obj("id", lng(rec, "id"), "session_id", str(rec, "SessionID"), "state", "SESSION_COMPLETED".equals(str(wd, "state")) ? 1 : 0, "reason", str(wd, "reason"),
                    "created_at", str(rec, "created_at")));
        }
        return list(out, r);
    }

    private Resp kiosk(Req r, JsonObject me) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject org = s.orgs.get(lng(me, "business_id"));
        if (org != null) {
            for (JsonElement e : org.getAsJsonArray("kiosk_urls")) {
                JsonObject k = e.getAsJsonObject();
                out.add(obj("id", lng(k, "id"), "title", str(k, "title"), "url", "http://127.0.0.1:{port}" + str(k, "path"),
                        "business_id", lng(org, "business_id")));
            }
        }
        // The kiosk screen reads one object: clinic check-in urls under "checkinurls", kiosk profiles under "kiosk_profiles".
        JsonObject data = new JsonObject();
        data.add("checkinurls", arrayOf(out));
        data.add("kiosk_profiles", org != null && org.has("kiosk_profiles") ? org.getAsJsonArray("kiosk_profiles") : new JsonArray());
        return ok("Success", data, r);
    }

    private Resp callToken(Req r, JsonObject me) {
        String session = r.any("ot_sessionid", "session_id");
        if (session.isEmpty()) session = "session-" + s.token(8);
        return ok("Success", obj("session_id", session, "token", "T1==" + s.token(24), "api_key", "local", "user_id", lng(me, "user_id")));
    }

    private Resp callStart(Req r, JsonObject me) {
        // Adding to a call (add_to_call 1, its clid): the callees are called into that call and its room.
        JsonObject rec = null;
        for (JsonObject c : s.coll("calls")) {
            if (r.num("add_to_call") == 1 && lng(c, "id") == r.num("clid") && !str(c, "session_id").isEmpty()
                    && (lng(c, "user_id") == lng(me, "user_id") || Store.contains(c.get("callee_ids"), lng(me, "user_id")))) rec = c;
        }
        // An appointment's call (calling_type 1, the app's CALLING_TYPE.WAITING, with the appointment's id as dest_ref) is
        // the appointment's: while one is going (ringing or answered), a later call for the appointment joins its room.
        JsonObject appt = r.num("calling_type") == 1 ? s.appointments.get(r.num("dest_ref")) : null;
        if (appt != null && !s.canSee(me, appt)) appt = null;
        String apptRoom = "";
        if (appt != null) for (JsonObject c : s.coll("calls")) {
            if (lng(c, "appt_id") == lng(appt, "id") && str(c, "call_action").matches("calling|1")) apptRoom = str(c, "session_id");
        }
        if (rec == null) {
            rec = record(r, me);
            rec.addProperty("session_id", apptRoom.isEmpty() ? "session-" + s.token(8) : apptRoom);
            rec.addProperty("token", "T1==" + s.token(24));
            if (appt != null) rec.addProperty("appt_id", lng(appt, "id"));
            s.coll("calls").add(rec);
        }
        rec.addProperty("call_action", "calling");
        rec.addProperty("updated_at", now());
        // The call request goes to the callee(s): dest_user_id and the handles (or ids) in dest_ref; an appointment's
        // call without dest_user_id goes to the appointment's other users.
        Set<Long> callees = new LinkedHashSet<>();
        for (String id : csv(r.str("dest_user_id"))) if (id.matches("\\d+")) callees.add(Long.parseLong(id));
        if (appt != null && callees.isEmpty()) {
            for (long uid : List.of(lng(appt, "prim_pt_id"), lng(appt, "prim_prvd_id"), lng(appt, "claim_by"))) if (uid > 0) callees.add(uid);
        }
        if (appt == null) for (String h : csv(r.str("dest_ref"))) {
            JsonObject u = s.userByHandle(h);
            if (u != null) callees.add(lng(u, "user_id"));
            else if (h.matches("\\d+") && s.users.containsKey(Long.parseLong(h))) callees.add(Long.parseLong(h));
        }
        long caller = lng(me, "user_id");
        long threadId = r.num("thread_id");
        JsonArray calleeIds = rec.has("callee_ids") ? rec.getAsJsonArray("callee_ids") : new JsonArray();
        for (long to : callees) if (to != caller && to != lng(rec, "user_id") && !Store.contains(calleeIds, to)) calleeIds.add(to);
        rec.add("callee_ids", calleeIds);
        JsonObject data = obj("clid", lng(rec, "id"), "thread_id", threadId, "utc_timestamp", System.currentTimeMillis() / 1000,
                "userid", caller, "receiver_action", 0, "caller_profile_pic", str(me, "profile_pic"), "vidyo_token", str(rec, "token"),
                "room_name", str(rec, "session_id"), "call_source_id", threadId, "calling_type", r.num("calling_type"),
                "display_name", s.fullName(me), "call_type", r.has("call_type") ? r.num("call_type") : 1);
        for (long to : callees) {
            if (to == caller) continue;
            JsonObject d = data.deepCopy();
            d.addProperty("receiver_id", to); // PririniaFirebaseMessagingService drops a call_request not addressed to this user
            push(to, "call_request", threadId, caller, d, true);
        }
        // TokboxVideoFragment.onRequestCompleted reads the call at the top level of the answer.
        JsonObject o = base(1, "Call started.");
        o.add("data", rec);
        o.addProperty("clid", lng(rec, "id"));
        o.addProperty("room_id", str(rec, "session_id"));
        o.addProperty("vidyo_token", str(rec, "token"));
        o.addProperty("thread_id", threadId);
        JsonArray ids = new JsonArray();
        for (long to : callees) if (to != caller) ids.add(String.valueOf(to));
        o.add("user_id", ids);
        return Resp.json(200, o);
    }

    /**
     * The user's phone calls (the call log lists them) and the video calls still ringing for the user (the app takes an
     * unknown one as a call to answer), as parseCallLogResponse reads them: clid, room_name, userid (the caller),
     * utc_timestamp, calling_type, call_type, call_source_id, receiver_action, thread_id, phone_number.
     */
    private Resp calls(Req r, JsonObject me) {
        long uid = lng(me, "user_id");
        List<JsonObject> out = new ArrayList<>();
        Map<String, JsonObject> phoneCalls = new java.util.LinkedHashMap<>(); // a phone call's actions (managephonecallactions) by its dial_vclid
        for (JsonObject c : s.coll("calls")) if (c.has("dial_vclid") && lng(c, "user_id") == uid) phoneCalls.put(str(c, "dial_vclid"), c);
        for (JsonObject c : s.coll("calls")) {
            if (c.has("dial_vclid") ? phoneCalls.get(str(c, "dial_vclid")) != c
                    : !Store.contains(c.get("callee_ids"), uid) || !"calling".equals(str(c, "call_action"))
                    || str(c, "updated_at").compareTo(Store.fmt(new java.util.Date(System.currentTimeMillis() - 60_000))) < 0) continue;
            JsonObject callee = s.users.get(lng(c, "userIdToReq"));
            if (!Store.after(str(c, "updated_at"), r.str("sync_date"))) continue;
            long at;
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                at = f.parse(str(c, "created_at")).getTime() / 1000;
            } catch (java.text.ParseException e) {
                at = 0;
            }
            String status = str(c, "call_action");
            boolean phone = c.has("dial_vclid");
            JsonObject appt = s.appointments.get(lng(c, "appt_id"));
            out.add(obj("clid", phone ? lng(c, "dial_vclid") : lng(c, "id"), "room_name", str(c, "session_id"), "userid", lng(c, "user_id"),
                    "utc_timestamp", at, "calling_datetime", str(c, "created_at"), "calling_type", phone ? 2 : lng(c, "calling_type"),
                    "call_type", c.has("call_type") ? lng(c, "call_type") : phone ? 0 : 1, "call_source_id", phone ? lng(c, "appt_id") : lng(c, "call_source_id"),
                    "receiver_action", status.matches("\\d+") ? Long.parseLong(status) : 0, "thread_id", lng(c, "thread_id"),
                    "appointment_name", appt == null ? "" : str(appt, "type_title"),
                    "phone_number", callee == null ? "" : "+" + str(callee, "phone_country_code") + str(callee, "mobile")));
        }
        return list(out, r);
    }

    /**
     * A callee answers or declines (CallingUtils.callNotificationAcceptOrReject: status = CALL_STATUS ordinal, room_name,
     * destination_userid): the call of that room takes the status, and the caller gets a call_response push
     * (PushUtility.onCallResponse reads status, room_name, userid, display_name, caller_profile_pic); a caller who
     * hangs up before anyone answers (CALLER_DECLINE) sends it to each callee instead, whose ringing stops.
     */
    private Resp callAnswer(Req r, JsonObject me) {
        String room = r.str("room_name");
        String status = r.any("status", "action", "is_accept");
        // A room may hold several calls (an appointment's): a status that names another user (a callee's answer, or a
        // participant who left) is the calls that user makes; else those that the user makes or is called to; else its first.
        long named = r.num("destination_userid");
        List<JsonObject> taken = new ArrayList<>();
        JsonObject first = null;
        for (JsonObject c : s.coll("calls")) {
            if (room.isEmpty() || !room.equals(str(c, "session_id"))) continue;
            if (first == null) first = c;
            if (named > 0 && named != lng(me, "user_id") ? lng(c, "user_id") == named
                    : lng(c, "user_id") == lng(me, "user_id") || Store.contains(c.get("callee_ids"), lng(me, "user_id"))) taken.add(c);
        }
        if (taken.isEmpty() && first != null) taken.add(first);
        for (JsonObject rec : taken) {
            rec.addProperty("call_action", status);
            rec.addProperty("updated_at", now());
            long caller = lng(rec, "user_id");
            JsonObject data = obj("status", status.matches("\\d+") ? Long.parseLong(status) : 0, "room_name", room,
                    "userid", lng(me, "user_id"), "display_name", s.fullName(me), "clid", lng(rec, "id"), "caller_profile_pic", str(me, "profile_pic"));
            if (caller != lng(me, "user_id")) push(caller, "call_response", 0, lng(me, "user_id"), data, true);
            else if ("4".equals(status) && rec.has("callee_ids")) {
                for (JsonElement to : rec.getAsJsonArray("callee_ids")) push(to.getAsLong(), "call_response", 0, caller, data, true);
            }
        }
        if (!taken.isEmpty()) return ok("Updated.", taken.get(taken.size() - 1));
        return setOnRecord("calls", r, me, "call_action", status);
    }

    // ---------------------------------------------------------------------------------------
    // Generic records

    /** A record of the request's own keys (common params left out) with id, user_id and dates. */
    private JsonObject record(Req r, JsonObject me) {
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.params.entrySet()) {
            if (COMMON.contains(e.getKey())) continue;
            JsonElement v = r.el(e.getKey());
            if (v != null && v.isJsonPrimitive() && v.getAsString().length() > 4096) continue; // base64 payloads go to files
            rec.add(e.getKey(), v);
        }
        rec.addProperty("id", s.id());
        rec.addProperty("user_id", lng(me, "user_id"));
        rec.addProperty("created_at", now());
        rec.addProperty("updated_at", now());
        return rec;
    }

    private Resp save(String coll, Req r, JsonObject me, String message) {
        JsonObject rec = record(r, me);
        String url = storeUpload(r, "file", "attachment", "image", "signature");
        if (url != null) rec.addProperty("file_url", url);
        s.coll(coll).add(rec);
        return ok(message, rec);
    }

    private Resp setOnRecord(String coll, Req r, JsonObject me, String key, String value) {
        long id = r.num("id", "record_id", "vaccination_id", "call_id", "order_id", "lab_record_id");
        for (JsonObject rec : s.coll(coll)) {
            if ((id == 0 || lng(rec, "id") == id) && (lng(rec, "user_id") == lng(me, "user_id") || lng(rec, "patient_id") == lng(me, "user_id") || !s.isPatient(me))) {
                rec.addProperty(key, value);
                rec.addProperty("updated_at", now());
                if (id != 0) return ok("Updated.", rec);
            }
        }
        if (id == 0) return ok("Updated.", new JsonObject());
        return notFound("Record not found.");
    }

    private Resp delete(String coll, Req r, JsonObject me) {
        return delete(coll, r, me, new JsonObject());
    }

    private Resp delete(String coll, Req r, JsonObject me, JsonElement data) {
        Set<String> ids = csv(r.any("id", "file_id", "document_id", "pdf_id", "ids", "record_id"));
        boolean removed = s.coll(coll).removeIf(rec -> ids.contains(str(rec, "id")) && lng(rec, "user_id") == lng(me, "user_id"));
        return removed ? ok("Deleted.", data) : notFound("Record not found.");
    }

    /** The records of a collection that belong to the user (or, with [patient] > 0, to that patient). */
    private List<JsonObject> mine(String coll, JsonObject me) {
        return mine(coll, me, 0);
    }

    private List<JsonObject> mine(String coll, JsonObject me, long patient) {
        List<JsonObject> out = new ArrayList<>();
        long uid = lng(me, "user_id");
        for (JsonObject rec : s.coll(coll)) {
            boolean own = lng(rec, "user_id") == uid || lng(rec, "patient_id") == uid;
            if (patient > 0) own = lng(rec, "patient_id") == patient || (lng(rec, "user_id") == patient);
            if (own) out.add(rec);
        }
        return out;
    }

    private static List<JsonObject> filter(List<JsonObject> in, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : in) if (value.equals(str(o, key))) out.add(o);
        return out;
    }

    private List<JsonObject> seedList(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement e = s.seed.get(key);
        if (e != null) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    private Resp search(List<JsonObject> items, String q, Req r) {
        String needle = q.toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            if (needle.isEmpty()) {
                out.add(o);
                continue;
            }
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().toLowerCase().contains(needle)) {
                    out.add(o);
                    break;
                }
            }
        }
        return list(out, r);
    }

    /** Paths without their own handler: saves ("save/update/create/add/send/set") store the request; others list those stores. */
    private Resp generic(String p, Req r, JsonObject me) {
        String last = p.substring(p.lastIndexOf('/') + 1).toLowerCase();
        String coll = last.replaceFirst("^(save|update|create|add|send|set|get|list|sync|delete)", "");
        if (coll.isEmpty()) coll = p.replace('/', '_');
        if (last.matches("^(save|update|create|add|send|set).*")) return save(coll, r, me, "Saved.");
        if (last.startsWith("delete")) return delete(coll, r, me);
        return list(mine(coll, me), r);
    }

    // ---------------------------------------------------------------------------------------
    // Small helpers

    private List<JsonObject> userList(List<JsonObject> users) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users) out.add(s.userJson(u));
        return out;
    }

    private static JsonArray arrayOf(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static Set<String> csv(String v) {
        Set<String> out = new LinkedHashSet<>();
        if (v == null) return out;
        v = v.replace("[", "").replace("]", "").replace("\"", "");
        for (String x : v.split(",")) if (!x.trim().isEmpty() && !"null".equals(x.trim())) out.add(x.trim());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) o.add(k, com.google.gson.JsonNull.INSTANCE);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.add(k, new JsonPrimitive((Number) v));
            else if (v instanceof Boolean) o.add(k, new JsonPrimitive((Boolean) v));
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    /** A JWT (HS256) for the calling server replacement: subject = the user's handle, valid for an hour. */
    private String voiceCallJwt(String subject) {
        try {
            Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
            long now = System.currentTimeMillis() / 1000;
            String h = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
            JsonObject claims = new JsonObject();
            claims.addProperty("sub", subject);
            claims.addProperty("iat", now);
            claims.addProperty("exp", now + 3600);
            claims.addProperty("jti", s.token(16));
            String p = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(s.phoneJwtSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return h + "." + p + "." + b64.encodeToString(mac.doFinal((h + "." + p).getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
