/*
 * Holds who triggered a member event as three fixed values, read by Gson from "isSystem",
 * "member_id" and "user_id". It moves between processes through a Parcel or Java serialization.
 * The Parcel constructor must read the values in exactly the order writeToParcel writes them.
 * Equality and hashing use all three values.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Who caused a member event: the system, or a member and its user.
 */
public class Initiator implements Serializable, Parcelable {

    @SerializedName("isSystem")
    private final boolean isSystem;
    @SerializedName("member_id")
    private final String memberId;
    @SerializedName("user_id")
    private final String userId;

    public Initiator(final boolean isSystem, final String memberId, final String userId) {
        this.isSystem = isSystem;
        this.memberId = memberId;
        this.userId = userId;
    }

    private Initiator(final Parcel in) {
        // The flag travels as one byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true. The reads must then follow the write order: memberId, then userId.
        isSystem = in.readByte() != 0;
        memberId = in.readString();
        userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeByte((byte) (isSystem ? 1 : 0));
        dest.writeString(memberId);
        dest.writeString(userId);
    }

    /**
     * Android rebuilds instances from a Parcel through a static field that must be named CREATOR.
     */
    public static final Parcelable.Creator<Initiator> CREATOR = new Parcelable.Creator<Initiator>() {
        @Override
        public Initiator createFromParcel(final Parcel in) {
            return new Initiator(in);
        }

        @Override
        public Initiator[] newArray(final int size) {
            return new Initiator[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Initiator)) return false;
        final Initiator that = (Initiator) o;
        // Objects.equals treats two nulls as equal, so two system initiators whose ids are both
        // null are equal.
        return isSystem == that.isSystem && Objects.equals(memberId, that.memberId) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal initiators always hash
        // alike.
        return Objects.hash(isSystem, memberId, userId);
    }

    @Override
    public String toString() {
        return "Initiator{isSystem=" + isSystem + ", memberId='" + memberId + "', userId='" + userId + "'}";
    }
}
