/*
 * Wraps the user attached to an event. It is built either from a NexmoUser or by converting a core
 * embedded-info object's user, and is parceled as a single nested NexmoUser. equals compares only
 * that user.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.EventEmbeddedInfo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Event embedded info
 */
public class NexmoEventEmbeddedInfo implements Serializable, Parcelable {

    public static final Creator<NexmoEventEmbeddedInfo> CREATOR = new Creator<NexmoEventEmbeddedInfo>() {
        @Override
        public NexmoEventEmbeddedInfo createFromParcel(Parcel source) {
            return new NexmoEventEmbeddedInfo(source);
        }

        @Override
        public NexmoEventEmbeddedInfo[] newArray(int size) {
            return new NexmoEventEmbeddedInfo[size];
        }
    };
    private final NexmoUser user;

    /**
     * Stores the given user directly, with no null check.
     */
    NexmoEventEmbeddedInfo(final NexmoUser user) {
        this.user = user;
    }

    /**
     * Reads the nested user with NexmoUser's class loader, mirroring the single writeParcelable
     * call in writeToParcel.
     */
    NexmoEventEmbeddedInfo(Parcel source) {
        this.user = source.readParcelable(NexmoUser.class.getClassLoader());
    }

    /**
     * eventEmbeddedInfo must be non-null, because its user is wrapped in a new NexmoUser before
     * delegating to the user constructor.
     */
    NexmoEventEmbeddedInfo(final EventEmbeddedInfo eventEmbeddedInfo) {
        this(new NexmoUser(eventEmbeddedInfo.getUser()));
    }

    @Override
    public String toString() {
        return "NexmoEventEmbeddedInfo{" +
                "user=" + user +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        // self check
        if (this == o) {
            return true;
        }

        // null check and type check
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        // user.equals is called directly, so equals needs a non-null user, whereas hashCode
        // tolerates null through Objects.hash.
        NexmoEventEmbeddedInfo that = (NexmoEventEmbeddedInfo) o;

        // field comparison
        return user.equals(that.user);
    }

    @Override
    public int hashCode() {
        return Objects.hash(user);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user, flags);
    }

    /**
     * Returns the user related with this event.
     *
     * @return {@link NexmoUser}
     */
    public NexmoUser getUser() {
        return user;
    }
}
