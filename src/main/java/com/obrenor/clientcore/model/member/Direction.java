/*
 * Holds one end of a member's channel as read from JSON and carried in parcels. Gson fills the six
 * strings through their serialized names. The Parcel constructor reads them back in the order
 * writeToParcel writes them, and CREATOR lets Android call it. The type stays a raw string that
 * getType maps to EChannelType on each call. equals, hashCode and toString all work on the raw
 * strings.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.enums.EChannelType;

import java.io.Serializable;
import java.util.Objects;

/**
 * One end ("from" or "to") of a member's channel. Which field holds the address depends on the
 * type: the user for app, the number for phone, the uri for sip, the extension for vbc.
 */
public class Direction implements Serializable, Parcelable {

    @SerializedName("type")
    private final String type;
    @SerializedName("user")
    private final String user;
    @SerializedName("number")
    private final String number;
    @SerializedName("id")
    private final String id;
    @SerializedName("uri")
    private final String uri;
    @SerializedName("extension")
    private final String extension;

    public Direction(final String type, final String user, final String number, final String id,
                     final String uri, final String extension) {
        this.type = type;
        this.user = user;
        this.number = number;
        this.id = id;
        this.uri = uri;
        this.extension = extension;
    }

    /**
     * The order must match writeToParcel exactly; readString gives back null wherever a null was
     * written.
     */
    private Direction(final Parcel in) {
        type = in.readString();
        user = in.readString();
        number = in.readString();
        id = in.readString();
        uri = in.readString();
        extension = in.readString();
    }

    public EChannelType getType() {
        // The type is mapped from the stored string on each call. Because equals compares the
        // strings themselves, two directions whose type strings differ are unequal even when both
        // map to the same EChannelType.
        return EChannelType.getState(type);
    }

    public String getUser() {
        return user;
    }

    public String getNumber() {
        return number;
    }

    public String getId() {
        return id;
    }

    public String getUri() {
        return uri;
    }

    public String getExtension() {
        return extension;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(type);
        dest.writeString(user);
        dest.writeString(number);
        dest.writeString(id);
        dest.writeString(uri);
        dest.writeString(extension);
    }

    public static final Parcelable.Creator<Direction> CREATOR = new Parcelable.Creator<Direction>() {
        @Override
        public Direction createFromParcel(final Parcel in) {
            return new Direction(in);
        }

        @Override
        public Direction[] newArray(final int size) {
            return new Direction[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Direction)) return false;
        final Direction that = (Direction) o;
        return Objects.equals(type, that.type) && Objects.equals(user, that.user)
                && Objects.equals(number, that.number) && Objects.equals(id, that.id)
                && Objects.equals(uri, that.uri) && Objects.equals(extension, that.extension);
    }

    @Override
    public int hashCode() {
        // Uses the same six fields as equals, so equal directions always hash alike.
        return Objects.hash(type, user, number, id, uri, extension);
    }

    @Override
    public String toString() {
        return "Direction{type='" + type + "', user='" + user + "', number='" + number + "', id='" + id
                + "', uri='" + uri + "', extension='" + extension + "'}";
    }
}
