/*
 * Holds a message location as four strings (longitude, latitude, name and address) and converts it
 * between the core MessageLocation model, an Android Parcel and Java serialization. The core-model
 * constructor passes the four getters, in order, to the public constructor. The Parcel constructor
 * and writeToParcel read and write the same four strings in the same order, which lets the CREATOR
 * rebuild instances. Equality and hashing cover all four fields and accept null in any of them.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.message.MessageLocation;

import java.io.Serializable;

/**
 * Location model object representing a message location object
 */
public class NexmoMessageLocation implements Serializable, Parcelable {

    /**
     * Fully qualified class name, used as the prefix of toString.
     */
    private static final String TAG = NexmoMessageLocation.class.getName();

    /**
     * Coordinates are kept as text exactly as supplied; nothing here parses or range-checks them.
     */
    private final String longitude;
    private final String latitude;
    private final String name;
    private final String address;

    public NexmoMessageLocation(final String longitude, final String latitude, final String name, final String address) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
        this.address = address;
    }

    NexmoMessageLocation(MessageLocation messageLocation) {
        this(messageLocation.getLongitude(), messageLocation.getLatitude(), messageLocation.getName(), messageLocation.getAddress());
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing either order without the other
     * swaps values when unparcelling.
     */
    NexmoMessageLocation(Parcel in) {
        longitude = in.readString();
        latitude = in.readString();
        name = in.readString();
        address = in.readString();
    }

    /**
     * Get longitude
     */
    public String getLongitude() {
        return longitude;
    }

    /**
     * Get latitude
     */
    public String getLatitude() {
        return latitude;
    }

    /**
     * Get name
     */
    public String getName() {
        return name;
    }

    /**
     * Get address
     */
    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", name='" + name + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(name);
        dest.writeString(address);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NexmoMessageLocation)) return false;

        final NexmoMessageLocation location = (NexmoMessageLocation) other;

        // Each field compares null-safely: two nulls match, but a null and a non-null do not. The
        // instanceof check above lets a subclass instance compare equal on these four fields.
        if (longitude != null ? !longitude.equals(location.longitude) : location.longitude != null) return false;
        if (latitude != null ? !latitude.equals(location.latitude) : location.latitude != null) return false;
        if (name != null ? !name.equals(location.name) : location.name != null) return false;
        return address != null ? address.equals(location.address) : location.address == null;

    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, with null counting as 0. For example, longitude "a"
        // (hash 97) with the rest null gives ((97·31)·31)·31 = 2889727, and all-null fields give
        // 0.
        int result = longitude != null ? longitude.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<NexmoMessageLocation> CREATOR = new Parcelable.Creator<NexmoMessageLocation>() {
        public NexmoMessageLocation createFromParcel(Parcel in) {
            return new NexmoMessageLocation(in);
        }

        public NexmoMessageLocation[] newArray(int size) {
            return new NexmoMessageLocation[size];
        }
    };
}
