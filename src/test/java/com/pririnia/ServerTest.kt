/*
 * Drives StubServer over plain HTTP with java.net.http, outside any Android runtime. One server
 * per class starts on a free port and stops after the class. post wraps named values into a JSON
 * body under /api and parses every reply as a JSON object, error replies included. logIn returns
 * the auth key with the user id. The first test is one chain in which each step uses ids and keys
 * from earlier answers; the second checks when a key is refused.
 */
package com.pririnia

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pririnia.stubserver.StubServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.URI
import java.net.URLEncoder
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/** The server replacement, started by itself, answers from what it was sent before. */
class ServerTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port, which is why each request reads server.port().
         */
        private val server = StubServer.start(0)
        private val http = HttpClient.newHttpClient()

        @AfterClass
        @JvmStatic
        fun stop() = server.stop()
    }

    private class Answer(val code: Int, val json: JsonObject)

    /**
     * Sends any body with the given content type; the booking uses it directly for its
     * form-encoded post.
     */
    private fun send(path: String, body: String, type: String): HttpResponse<String> = http.send(
        HttpRequest.newBuilder(URI("http://127.0.0.1:${server.port()}$path")).header("Content-Type", type)
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString())

    private fun post(path: String, vararg params: Pair<String, Any>): Answer {
        /**
         * Gson turns each value into its JSON form, so 4 goes as a number, a String as a string
         * and a list of maps as an array of objects.
         */
        val body = JsonObject().apply { params.forEach { (k, v) -> add(k, com.google.gson.Gson().toJsonTree(v)) } }
        val response = send("/api$path", body.toString(), "application/json")
        /**
         * A reply body that is not a JSON object makes asJsonObject throw, so every endpoint
         * posted this way must answer with an object.
         */
        return Answer(response.statusCode(), JsonParser.parseString(response.body()).asJsonObject)
    }

    private fun logIn(email: String, password: String): Pair<String, Long> {
        val answer = post("/user/login", "email" to email, "password" to password)
        assertEquals(1, answer.json["status"].asInt)
        return answer.json["authkey"].asString to answer.json["userdata"].asJsonObject["user_id"].asLong
    }

    @Test
    fun signUpLogInThreadMessageAndAppointmentFollowWhatWasSent() {
        // Sign up: the first request sends an OTP to the mobile; the second, with it, makes the account.
        val mobile = "5125550301"
        val form = arrayOf("first_name" to "Nora", "last_name" to "Quinn", "email" to "nora.quinn@example.test",
            "password" to "Patient#301", "mobile" to mobile, "country_code" to "US", "usertype" to 4)
        val first = post("/user/registerv2", *form)
        assertEquals(400, first.code)
        // With no otp sent, the server answers 400 with its first error keyed by mobile, the step
        // that sends the code.
        assertTrue(first.json["errors"].asJsonArray[0].asJsonObject.has("mobile"))
        // An otp that is not the one sent is refused with 400 as well.
        assertEquals(400, post("/user/registerv2", *form, "otp" to "000000x").code)
        // lastOtp reads the code the server made for this mobile, so the third request carries the
        // right one.
        val created = post("/user/registerv2", *form, "otp" to server.lastOtp(mobile))
        assertEquals(1, created.json["status"].asInt)
        val noraId = created.json["data"].asJsonObject["user_id"].asLong

        // Log in with what was signed up; a wrong password is refused.
        assertEquals(0, post("/user/login", "email" to "nora.quinn@example.test", "password" to "wrong!").json["status"].asInt)
        val (nora, noraLogin) = logIn("nora.quinn@example.test", "Patient#301")
        assertEquals(noraId, noraLogin)

        // A thread with the provider, its first message; the provider answers; Nora's sync since then brings the answer alone.
        val thread = post("/message/createv3", "authkey" to nora, "userid" to noraId, "receiver" to "dr.adams", "content" to "My knee hurts")
        val threadJson = thread.json["data"].asJsonObject["threads"].asJsonArray[0].asJsonObject
        val threadId = threadJson["thread_id"].asLong
        assertEquals("My knee hurts", threadJson["messages"].asJsonArray[0].asJsonObject["content"].asString)
        // The reply must land in a later second than the sync_date taken when the thread was made,
        // or the sync could not tell them apart.
        Thread.sleep(1100) // dates are kept to the second
        // The provider's account is already held by the server; this test does not make it.
        val (maya, mayaId) = logIn("maya.adams@example.test", "Provider#101")
        val reply = post("/message/sendmessagev3", "authkey" to maya, "userid" to mayaId, "thread_id" to threadId, "content" to "Since when?")
        assertEquals(1, reply.json["status"].asInt)
        // Syncing from the thread's own sync_date must return the reply and not the first message,
        // which is older.
        val synced = post("/message/threadlistv3sync", "authkey" to nora, "userid" to noraId, "sync_date" to thread.json["sync_date"].asString)
        val syncedThread = synced.json["data"].asJsonObject["threads"].asJsonArray.map { it.asJsonObject }.single { it["thread_id"].asLong == threadId }
        assertEquals(listOf("Since when?"), syncedThread["messages"].asJsonArray.map { it.asJsonObject["content"].asString })

        // Nora books a visit with the provider (the booking page's form); the provider lists it by patient and marks it "In Room".
        val booked = send("/pririnia-service/$noraId/$nora/1", "type_id=1&provider_id=$mayaId&reason=${URLEncoder.encode("Knee pain", "UTF-8")}",
            "application/x-www-form-urlencoded")
        // The reason is URL-encoded, so its space travels as a plus; only the HTTP status is
        // checked.
        assertEquals(200, booked.statusCode())
        val listed = post("/appointment/listv4", "authkey" to maya, "userid" to mayaId, "patient_user_ids" to "$noraId")
        val appointment = listed.json["data"].asJsonObject["appointments"].asJsonArray.single().asJsonObject
        assertEquals("Knee pain", appointment["reason"].asString)
        val apptId = appointment["id"].asLong
        // The statuses go as an array of objects, each with an id, an action and a note.
        val changed = post("/appointment/apptstatusupdate", "authkey" to maya, "userid" to mayaId, "appointment_id" to apptId,
            "appointment_status_ids" to listOf(mapOf("id" to 2, "action" to 1, "note" to "Room 4")))
        assertEquals(1, changed.json["status"].asInt)
        val mine = post("/appointment/listv4", "authkey" to nora, "userid" to noraId, "appointment_status_ids" to "2")
        // The patient's list filtered by status 2 must hold the one appointment. Its status entry
        // with id 2 carries the server's name for that status and the provider's note.
        val status = mine.json["data"].asJsonObject["appointments"].asJsonArray.single().asJsonObject["status"].asJsonArray
            .map { it.asJsonObject }.single { it["status_id"].asInt == 2 }
        assertEquals(apptId, mine.json["data"].asJsonObject["appointments"].asJsonArray[0].asJsonObject["id"].asLong)
        assertEquals("In Room", status["status_name"].asString)
        assertEquals("Room 4", status["status_note"].asString)
        // A patient may not change a status.
        assertNotEquals(1, post("/appointment/apptstatusupdate", "authkey" to nora, "userid" to noraId, "appointment_id" to apptId,
            "appointment_status_ids" to listOf(mapOf("id" to 3, "action" to 1))).json["status"].asInt)
    }

    @Test
    fun aWrongOrLoggedOutAuthKeyGets401() {
        val (key, id) = logIn("paula.evans@example.test", "Patient#201")
        assertEquals(200, post("/user/getuserdata", "authkey" to key, "userid" to id).code)
        // One extra character in the key is enough for a 401.
        assertEquals(401, post("/user/getuserdata", "authkey" to key + "x", "userid" to id).code)
        // The right key with another user's id is refused too, so a key works only with its own
        // user id.
        assertEquals(401, post("/user/getuserdata", "authkey" to key, "userid" to 101).code)
        assertEquals(1, post("/user/logout", "authkey" to key, "userid" to id).json["status"].asInt)
        val after = post("/user/getuserdata", "authkey" to key, "userid" to id)
        assertEquals(401, after.code)
        // After log-out the same key gets 401, and the body sets unauthorize to 1.
        assertEquals(1, after.json["unauthorize"].asInt)
    }
}
