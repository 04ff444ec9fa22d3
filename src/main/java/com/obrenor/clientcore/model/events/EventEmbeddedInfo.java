/*
 * Wraps the user an event came from so it can travel in JSON under from_user, through Java
 * serialization, or across a Parcel. Equality and hashing depend only on that user, so two
 * wrappers with equal users are interchangeable, and both treat a null user as a valid value.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

/**
 * This class represents the  Event specific embedded object,
 * holding the {@link User} the event came from.
 */
public class EventEmbeddedInfo implements Serializable, Parcelable {
    private static final String TAG = MemberEvent.class.getName();


    /**
     * Gson fills this from the from_user key of the embedded object.
     */
    @SerializedName("from_user")
    private final User user;

    public EventEmbeddedInfo(User user) {
        Log.d(TAG, "EventEmbeddedInfo ctr with user = " + user);
        this.user = user;
    }

    @Override
    public int hashCode() {
        // Zero for a null user, matching equals, which treats two null users as equal.
        return user != null ? user.hashCode() : 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Uses exact class comparison, so a subclass instance never equals a plain
        // EventEmbeddedInfo.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EventEmbeddedInfo that = (EventEmbeddedInfo) obj;
        return Objects.equals(user, that.user);
    }

    @Override
    public String toString() {
        return "EventEmbeddedInfo{" +
                "user=" + user +
                '}';
    }

    EventEmbeddedInfo(Parcel parcel) {
        // Reads the single user written by writeToParcel; the User class loader lets the parcel
        // rebuild that type.
        user = parcel.readParcelable(User.class.getClassLoader());
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(user, flags);
    }

    public static final Creator<EventEmbeddedInfo> CREATOR = new Creator<EventEmbeddedInfo>() {
        @Override
        public EventEmbeddedInfo createFromParcel(Parcel parcel) {
            return new EventEmbeddedInfo(parcel);
        }

        @Override
        public EventEmbeddedInfo[] newArray(int i) {
            return new EventEmbeddedInfo[i];
        }
    };

    /**
     * returns the {@link User} object associated with this info object
     * @return the user return.
     */

    public User getUser() {
        return user;
    }
}
