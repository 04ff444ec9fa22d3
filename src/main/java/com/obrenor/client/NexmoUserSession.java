/*
 * Holds a user session's id and its embedded info, and carries them between Android components as
 * a Parcel. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.user.UserSessionEmbeddedInfo;

import java.io.Serializable;

/**
 * Represents a nexmo user session who belongs to an application
 */
public class NexmoUserSession implements Serializable, Parcelable {
    private static final String TAG = NexmoUserSession.class.getName();
    private final String id;
    private final UserSessionEmbeddedInfo embeddedInfo;

    NexmoUserSession(final String id, final UserSessionEmbeddedInfo embeddedInfo) {
        this.id = id;
        this.embeddedInfo = embeddedInfo;
    }

    /**
     * Gets the user session's id.
     *
     * @return the user session's id.
     */
    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // embeddedInfo is written as a nested Parcelable, so the reader has to supply
        // UserSessionEmbeddedInfo's class loader to rebuild it.
        dest.writeParcelable(this.embeddedInfo, flags);
    }

    /**
     * Reads id and then embeddedInfo, matching writeToParcel. Changing one order without the other
     * mixes up the fields.
     */
    NexmoUserSession(Parcel in) {
        this.id = in.readString();
        this.embeddedInfo = in.readParcelable(UserSessionEmbeddedInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<NexmoUserSession> CREATOR = new Parcelable.Creator<NexmoUserSession>() {
        @Override
        public NexmoUserSession createFromParcel(Parcel in) {
            return new NexmoUserSession(in);
        }

        @Override
        public NexmoUserSession[] newArray(int size) {
            return new NexmoUserSession[size];
        }
    };
}
