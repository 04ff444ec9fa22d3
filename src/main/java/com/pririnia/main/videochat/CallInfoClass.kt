/*
 * Holds the state of one video call: the OpenTok session, the room and log identifiers, the
 * connected remote peer ids, per-peer info and users who were asked to join. Peer ids are added as
 * connections arrive and dropped on leave, while per-peer mute flags and user data live in a
 * separate map keyed by the same ids. Setting callLogId or roomId also copies the value onto
 * callingLogClass, so callingLogClass must be assigned first for the copy to happen. The lists and
 * the map are created lazily on first add, so readers treat a null collection as empty.
 */
package com.pririnia.main.videochat

import com.opentok.android.Session
import org.json.JSONObject

class CallInfoClass {

    /**
     * Mirrored onto callingLogClass.id only when callingLogClass is already set; a later
     * assignment of callingLogClass does not receive earlier values.
     */
    var callLogId: Long = 0
        set(value) {
            field = value
            callingLogClass?.id = field
        }

    var callingLogClass: CallingLogClass? = null

    var session: Session? = null

    /**
     * The getter returns the live list, not a copy, so outside changes affect the count and
     * lookups here.
     */
    var connectedRemotePeerIdList: ArrayList<String>? = null //Contains all the Remote Peer Id to which call have been connected
        private set

    var mapRemoteUserInfo: MutableMap<String, RemoteUserInfo>? =
        null //Remote user info keyed by Remote Peer Id
        private set

    /**
     * Like callLogId, copied to callingLogClass.roomId only if that object already exists.
     */
    var roomId: String? = null
        set(value) {
            field = value
            callingLogClass?.roomId = field
        }

    var threadId: Long = 0

    /**
     * User ids may repeat here, since adding does not check for an existing entry.
     */
    private var requestedUserToRoom: ArrayList<Long>? = null

    companion object {
        private val mSelf: CallInfoClass? = null
    }

    /**
     * Counts connected peers, leaving out screen-share connections, whose ids contain "_share".
     * For example, ["a", "a_share", "b"] collects index 1, removes it and returns 2. The count is
     * worked out on a copy, so the stored list is never changed, and a null list gives 0.
     */
    val connectedPeerCount: Int
        get() {
            val tempConnectedRemotePeerIdList = ArrayList<String>()
            connectedRemotePeerIdList?.let { tempConnectedRemotePeerIdList.addAll(it) }
            val tempIndexList = ArrayList<Int>()
            //Checking for the screen share connection
            for (targetId in tempConnectedRemotePeerIdList) {
                if (targetId.contains("_share") && tempConnectedRemotePeerIdList.contains(targetId)) {
                    tempIndexList.add(
                        tempConnectedRemotePeerIdList.indexOf(
                            targetId
                        )
                    )
                }
            }

            //Removing the screen share connection, highest index first so earlier removals don't shift the rest
            if (tempConnectedRemotePeerIdList.size > 0 && tempIndexList.size > 0) {
                for (index in tempIndexList.sortedDescending()) {
                    if (tempConnectedRemotePeerIdList.size > index) {
                        tempConnectedRemotePeerIdList.removeAt(index)
                    }
                }
            }
            return tempConnectedRemotePeerIdList.size
        }

    inner class RemoteUserInfo {
        var isAudioMuted = false
        var isVideoMuted = false
        var userData: JSONObject? = null
        var leftDateTime: Long = 0
    }

    /**
     * Creates the list on first use and ignores an id that is already present, so each peer
     * appears once.
     */
    fun addConnectedRemotePeerId(connectedRemotePeerId: String) {
        if (connectedRemotePeerIdList == null) {
            connectedRemotePeerIdList = ArrayList()
        }

        //To avoid multiple entry in connectedRemotePeerIdList with same ID
        if (!connectedRemotePeerIdList!!.contains(connectedRemotePeerId)) {
            connectedRemotePeerIdList!!.add(connectedRemotePeerId)
        }
    }

    /**
     * The list must already exist, because the !! calls throw on null, so call this only after
     * addConnectedRemotePeerId. It first removes duplicates while keeping first-seen order through
     * LinkedHashSet, then drops the given id; a null or unknown id only removes duplicates.
     */
    fun removeRemotePeerId(remotePeerId: String?) {
        //Remove all Duplicate
        val colString = LinkedHashSet(connectedRemotePeerIdList!!)
        val tempTargetIdList = ArrayList(colString)
        connectedRemotePeerIdList!!.clear()
        connectedRemotePeerIdList!!.addAll(tempTargetIdList)
        if (remotePeerId != null && connectedRemotePeerIdList != null) {
            if (connectedRemotePeerIdList!!.contains(remotePeerId)) {
                connectedRemotePeerIdList!!.remove(remotePeerId)
            }
        }
    }

    /**
     * @param remotePeerId = String
     * @param remoteUserInfo = RemoteUserInfo
     */
    fun setMapRemoteUserInfo(remotePeerId: String, remoteUserInfo: RemoteUserInfo) {
        // Creates the map lazily. A second call for the same peer id replaces the earlier
        // RemoteUserInfo.
        if (mapRemoteUserInfo == null) {
            mapRemoteUserInfo = HashMap()
        }
        mapRemoteUserInfo!![remotePeerId] = remoteUserInfo
    }

    fun setPeerAudioMuted(remotePeerId: String, isAudioMuted: Boolean) {
        // Does nothing when no info has been stored for the peer, so the flag is lost until
        // setMapRemoteUserInfo is called.
        val remoteUserInfo = getRemoteUserInfo(remotePeerId)
        remoteUserInfo?.isAudioMuted = isAudioMuted
    }

    fun isPeerAudioMuted(remotePeerId: String): Boolean {
        val remoteUserInfo = getRemoteUserInfo(remotePeerId)
        // An unknown peer reads as not muted.
        remoteUserInfo?.let {
            return it.isAudioMuted
        }

        return false
    }

    fun setPeerVideoMuted(remotePeerId: String, isVideoMuted: Boolean) {
        // Like the audio setter, this does nothing for a peer with no stored info.
        val remoteUserInfo = getRemoteUserInfo(remotePeerId)
        remoteUserInfo?.isVideoMuted = isVideoMuted
    }

    fun isPeerVidoeMuted(remotePeerId: String): Boolean {
        val remoteUserInfo = getRemoteUserInfo(remotePeerId)
        remoteUserInfo?.let {
            return it.isVideoMuted
        }
        return false
    }

    fun getPeerUserData(remotePeerId: String): JSONObject? {
        return getRemoteUserInfo(remotePeerId)?.userData
    }

    /**
     * Returns null both when the map has not been created and when the id has no entry.
     */
    fun getRemoteUserInfo(remotePeerId: String): RemoteUserInfo? {
        if (mapRemoteUserInfo?.containsKey(remotePeerId) == true) {
            mapRemoteUserInfo!![remotePeerId]?.let {
                return it
            }
        }
        return null
    }

    /**
     * @param remotePeerId = String
     * @param leftDateTime = Long
     */
    fun setLeftDateTime(remotePeerId: String, leftDateTime: Long) {
        // Does nothing for a peer with no stored info.
        val remoteUserInfo: RemoteUserInfo? = getRemoteUserInfo(remotePeerId)
        remoteUserInfo?.leftDateTime = leftDateTime
    }

    fun isRemotePeerExists(remotePeerId: String): Boolean {
        return connectedRemotePeerIdList?.contains(remotePeerId) == true
    }

    fun addRequestedUserToRoom(userId: Long?) {
        if (requestedUserToRoom == null) {
            requestedUserToRoom = ArrayList()
        }
        // Null and non-positive ids are ignored; for example, passing 0 or -5 adds nothing.
        if ((userId ?: 0L) > 0L) {
            requestedUserToRoom?.add(userId!!)
        }
    }

    fun removeUserFromRequestToAdd(userId: Long?) {
        // Only the first matching entry is removed, so a user added twice still counts as
        // requested after one removal.
        if (requestedUserToRoom?.contains(userId) == true) {
            val index = requestedUserToRoom?.indexOf(userId) ?: -1
            if (index > -1) {
                requestedUserToRoom?.removeAt(index)
            }
        }
    }

    fun hasRequestedUserToRoom(userId: Long?): Boolean {
        // Returns false while no request has ever been added, because the list is still null.
        return requestedUserToRoom?.contains(userId) == true
    }

}
