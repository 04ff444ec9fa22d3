/*
 * Describes a member's channel as read from JSON and carried in parcels. Gson fills the fields
 * through their serialized names, and the Parcel constructor rebuilds them in writeToParcel's
 * order, with the two directions and the legs written as parcelables. type stays a raw string that
 * getType maps on each call. equals and hashCode compare the raw fields, and the legs by content.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EChannelType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * The channel a member takes part through: its type, both ends, the knocking it came from and
 * its legs, the last one being the current.
 */
public class Channel implements Serializable, Parcelable {

    @SerializedName("type")
    private final String type;
    @SerializedName("from")
    private final Direction from;
    @SerializedName("to")
    private final Direction to;
    @SerializedName("knocking_id")
    private final String knockingId;
    @SerializedName("legs")
    private final Leg[] legs;

    public Channel(final String type, final Direction from, final Direction to, final String knockingId, final Leg[] legs) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.knockingId = knockingId;
        this.legs = legs;
    }

    private Channel(final Parcel in) {
        type = in.readString();
        // Direction's class loader lets readParcelable find Direction.CREATOR. The order must
        // match writeToParcel.
        from = in.readParcelable(Direction.class.getClassLoader());
        to = in.readParcelable(Direction.class.getClassLoader());
        knockingId = in.readString();
        // Pairs with writeTypedArray: a null legs array comes back as null, otherwise each leg is
        // rebuilt through Leg.CREATOR.
        legs = in.createTypedArray(Leg.CREATOR);
    }

    /**
     * A missing type reads as UNKNOWN.
     */
    public EChannelType getType() {
        return EChannelType.getState(type);
    }

    public Direction getFrom() {
        return from;
    }

    public Direction getTo() {
        return to;
    }

    public String getKnockingId() {
        return knockingId;
    }

    public Leg[] getLegs() {
        // Returns the stored array itself, so writing into it changes this channel.
        return legs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(type);
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeString(knockingId);
        dest.writeTypedArray(legs, flags);
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(final Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(final int size) {
            return new Channel[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Channel)) return false;
        final Channel channel = (Channel) o;
        // Arrays.equals compares the legs item by item, so two channels whose legs are equal and
        // in the same order are equal even when the arrays are distinct.
        return Objects.equals(type, channel.type) && Objects.equals(from, channel.from)
                && Objects.equals(to, channel.to) && Objects.equals(knockingId, channel.knockingId)
                && Arrays.equals(legs, channel.legs);
    }

    @Override
    public int hashCode() {
        // The legs are hashed by content to match equals: channels with equal fields and equal
        // legs get equal hashes.
        return 31 * Objects.hash(type, from, to, knockingId) + Arrays.hashCode(legs);
    }

    @Override
    public String toString() {
        return "Channel{type='" + type + "', from=" + from + ", to=" + to + ", knockingId='" + knockingId
                + "', legs=" + Arrays.toString(legs) + '}';
    }
}
