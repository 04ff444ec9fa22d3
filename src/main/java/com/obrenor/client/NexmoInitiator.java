/*
 * Records who started an event: member id, user id, timestamp string and a system flag, with each
 * string possibly null. It parcels these fields with the flag stored as one byte, and it parses
 * the timestamp into a Date on demand through DateUtils.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrenor.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class NexmoInitiator implements Serializable, Parcelable {

    @NonNull
    private final static String TAG = NexmoInitiator.class.getName();
    @Nullable
    private final String memberId;
    @Nullable
    private final String userId;
    @Nullable
    private final String timestamp;
    private final boolean isSystem;

    NexmoInitiator(@Nullable final String memberId,
            @Nullable final String userId,
            @Nullable final String timestamp,
            final boolean isSystem) {
        this.memberId = memberId;
        this.userId = userId;
        this.timestamp = timestamp;
        this.isSystem = isSystem;
    }

    public boolean isSystem() {
        return isSystem;
    }

    public @Nullable String getMemberId() {
        return memberId;
    }

    public @Nullable String getUserId() {
        return userId;
    }

    public @Nullable String getTimestamp() {
        return timestamp;
    }

    /**
     * Parses the stored string on every call; nothing is cached.
     */
    public @Nullable
    Date getCreationDate() {
        return DateUtils.getDateFromString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        // Write order is flag, memberId, userId, timestamp; the Parcel constructor must read in
        // this same order.
        parcel.writeByte(isSystem ? (byte) 1: (byte) 0);
        parcel.writeString(memberId);
        parcel.writeString(userId);
        parcel.writeString(timestamp);
    }

    public static final @NonNull Parcelable.Creator<NexmoInitiator> CREATOR = new Parcelable.Creator<NexmoInitiator>() {
        @Override
        public NexmoInitiator createFromParcel(final @NonNull Parcel parcel) {
            return new NexmoInitiator(parcel);
        }

        @Override
        public NexmoInitiator[] newArray(final int i) {
            return new NexmoInitiator[i];
        }
    };

    NexmoInitiator(@NonNull final Parcel parcel) {
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        this.isSystem = (parcel.readByte() != 0);
        this.memberId = parcel.readString();
        this.userId = parcel.readString();
        this.timestamp = parcel.readString();
    }
}
