/*
 * Holds a user's id, names, image url and an optional media type. It is filled by Gson or built
 * directly, and it moves between processes through a Parcel or Java serialization. The media type
 * has no getter, so it is reached only through parcelling, equality, hashing and toString. Because
 * it has no @SerializedName, its JSON key depends on the Gson field naming in use.
 */
package com.obrenor.clientcore.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user as the server describes it, e.g. {"id":"USR-1","name":"alice","display_name":"Alice",
 * "image_url":"..."}.
 */
public class User implements Serializable, Parcelable {

    /**
     * Gson accepts either "id" or "user_id" here; if both appear, the one later in the JSON wins.
     */
    @SerializedName(value = "id", alternate = "user_id")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("display_name")
    private final String displayName;
    @SerializedName("image_url")
    private final String imageUrl;
    /**
     * The media the user joined a member event with, if the event names one.
     */
    private final String mediaType;

    /**
     * The four-argument form leaves the media type null.
     */
    public User(final String id, final String name, final String displayName, final String imageUrl) {
        this(id, name, displayName, imageUrl, null);
    }

    public User(final String id, final String name, final String displayName, final String imageUrl, final String mediaType) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
        this.mediaType = mediaType;
    }

    private User(final Parcel in) {
        // Reads in writeToParcel's order, with mediaType last on both sides; a new field must be
        // added at the same position in each.
        id = in.readString();
        name = in.readString();
        displayName = in.readString();
        imageUrl = in.readString();
        mediaType = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(imageUrl);
        dest.writeString(mediaType);
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(final Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(final int size) {
            return new User[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof User)) return false;
        final User user = (User) o;
        // Two users with the same id but different names, image urls or media types are not equal.
        return Objects.equals(id, user.id) && Objects.equals(name, user.name)
                && Objects.equals(displayName, user.displayName) && Objects.equals(imageUrl, user.imageUrl)
                && Objects.equals(mediaType, user.mediaType);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal users hash alike.
        return Objects.hash(id, name, displayName, imageUrl, mediaType);
    }

    @Override
    public String toString() {
        return "User{id='" + id + "', name='" + name + "', displayName='" + displayName + "', imageUrl='" + imageUrl
                + "', mediaType='" + mediaType + "'}";
    }
}
