/*
 * Keeps one lazily created shared instance that holds the OpenTok subscribers twice: in a list and
 * keyed by their stream. It also parses stream data text into JSON. clearData empties both
 * collections together.
 */
package com.pririnia.main.videochat.tokbox

import com.opentok.android.Stream
import com.opentok.android.Subscriber

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

class TokboxUtils {

    companion object{
        private var mSelf: TokboxUtils? = null

        fun getSelf(): TokboxUtils {
            if(mSelf == null)
                mSelf = TokboxUtils()
            return mSelf!!
        }
        /**
         * JvmName avoids a JVM clash between this property's getter and getSelf, since both would
         * otherwise compile to getSelf().
         */
        @get:JvmName("selfProperty") val self: TokboxUtils get() = getSelf()
    }

    var listSubscribers: ArrayList<Subscriber> = arrayListOf()
    var hasMapSubscriberStreams: HashMap<Stream, Subscriber> = hashMapOf()

    fun clearData(){
        listSubscribers.clear()
        hasMapSubscriberStreams.clear()
    }

    fun parseToJsonStreamData(streamData: String): JSONObject {
        var jsonResult = JSONObject()
        try {
            // The text is parsed as given first; only if that fails do single quotes become
            // double quotes, apostrophes inside values included.
            var x = streamData.replace("\'", "\"")
            jsonResult = try { JSONObject(streamData) } catch (e: JSONException) { JSONObject(x) }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return jsonResult
    }

}
