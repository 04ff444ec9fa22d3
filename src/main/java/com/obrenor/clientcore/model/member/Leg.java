/*
 * Keeps a call leg's id and raw status text, read by Gson from "leg_id" and "status", and turns
 * the text into a call-member status only when asked. Instances move between processes through a
 * Parcel (id, then status) or Java serialization. They compare by both raw strings.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.client.NexmoCallMemberStatus;

import java.io.Serializable;
import java.util.Objects;

/**
 * One call leg of a member's channel: its id and its status as the server names it.
 */
public class Leg implements Serializable, Parcelable {

    @SerializedName("leg_id")
    private final String id;
    /**
     * Stored as the server's raw text; getStatus converts it again on every call, so parcelling,
     * equality and toString all see the unconverted string.
     */
    @SerializedName("status")
    private final String status;

    public Leg(final String id, final String status) {
        this.id = id;
        this.status = status;
    }

    private Leg(final Parcel in) {
        // Reads in the order writeToParcel writes, id then status; swapping either side would
        // exchange the two values.
        id = in.readString();
        status = in.readString();
    }

    public String getId() {
        return id;
    }

    /**
     * A missing or unknown status is UNKNOWN.
     */
    public NexmoCallMemberStatus getStatus() {
        return NexmoCallMemberStatus.fromString(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(status);
    }

    public static final Parcelable.Creator<Leg> CREATOR = new Parcelable.Creator<Leg>() {
        @Override
        public Leg createFromParcel(final Parcel in) {
            return new Leg(in);
        }

        @Override
        public Leg[] newArray(final int size) {
            return new Leg[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Leg)) return false;
        final Leg leg = (Leg) o;
        // Compares the raw status text, not the converted status, so differently spelled statuses
        // make two legs unequal.
        return Objects.equals(id, leg.id) && Objects.equals(status, leg.status);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, status);
    }

    @Override
    public String toString() {
        return "Leg{id='" + id + "', status='" + status + "'}";
    }
}
