/*
 * Request payload for a member action together with media flags, which Gson writes as channel,
 * user_id, user_name, action, media and client_ref. The channel type is always app, and the action
 * is written as its short name. The media object always reports audio as true and takes the muted
 * and earmuffed flags from the caller.
 */
package com.obrenor.clientcore.model.request_info;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EMemberAction;

import java.io.Serializable;

public class MemberMediaInfo extends RequestInfo implements Serializable {

    private class Channel implements Serializable {
        @SerializedName("type")
        private final String type;

        private Channel(){
            this.type="app";
        }
    }

    private class Media implements Serializable {
        @SerializedName("audio")
        private final boolean audio;

        @SerializedName("muted")
        private final boolean muted;

        @SerializedName("earmuffed")
        private final boolean earmuffed;

        Media(final boolean audio, final boolean playingMuted, final boolean earmuffed) {
            this.audio = audio;
            this.muted = playingMuted;
            this.earmuffed = earmuffed;
        }

    }

    @SerializedName("channel")
    private final Channel channel;

    @SerializedName("user_id")
    private final String userId;

    @SerializedName("user_name")
    private final String username;

    @SerializedName("action")
    private final String memberAction;

    @SerializedName("media")
    private Media media;

    @SerializedName("client_ref")
    private final String clientReference;

    public MemberMediaInfo(final String clientReference, final String userId,
                           final String userName, final EMemberAction memberAction,
                           final boolean muteOn, final boolean earmuffOn) {
        this.channel =  new Channel();
        // A null memberAction throws NullPointerException here, before any later field is set.
        this.memberAction = memberAction.getShortName();
        // media is cleared first and then always replaced by a Media object at the end, so a built
        // object never has a null media field.
        this.media = null;
        this.clientReference = clientReference;
        this.userId = userId;
        this.username = userName;

        final boolean audio = true; // Audio is always enabled.
        // muteOn is written under the key muted and earmuffOn under earmuffed.
        this.media = new Media(audio, muteOn, earmuffOn);
    }
}
