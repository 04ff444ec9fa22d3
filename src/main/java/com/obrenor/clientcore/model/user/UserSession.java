package com.obrenor.clientcore.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

/**
 * Describes a user session.
 */
public class UserSession implements Serializable, Parcelable {

    private static final String TAG = UserSession.class.getName();

    @SerializedName("id")
    private final String id; // user session id
    @SerializedName("_embedded")
    private final UserSessionEmbeddedInfo userSessionEmbeddedInfo;

    /**
     * User Session Constructor
     *
     * @param id                      user session id.
     * @param userSessionEmbeddedInfo embedded info of the user session.
     */
    public UserSession(String id, UserSessionEmbeddedInfo userSessionEmbeddedInfo) {

        this.id = id;
        this.userSessionEmbeddedInfo = userSessionEmbeddedInfo;

        // Runs after both fields are set, since toString reads them.
        Log.d(TAG, toString());
    }

    /**
     * Used for Parcelable implementation
     */
    private UserSession(Parcel in) {

        // Read order must match writeToParcel: id first, then the embedded info.
        id = in.readString();
        // The class loader lets the parcel find UserSessionEmbeddedInfo.CREATOR.
        userSessionEmbeddedInfo = in.readParcelable(UserSessionEmbeddedInfo.class.getClassLoader());

        Log.d(TAG, "parcel ctr: " + toString());
    }

    /**
     * Get user session id.
     *
     * @return id of user session.
     */
    public String getId() {
        return id;
    }

    /**
     * Get embedded info of user session as a UserSessionEmbeddedInfo object that contains Event User info.
     *
     * @return UserSessionEmbeddedInfo.
     */
    public UserSessionEmbeddedInfo getUserSessionEmbeddedInfo() {
        return userSessionEmbeddedInfo;
    }

    /**
     * Returns the string representation of the UserSession information.
     *
     * @return UserSession attributes as string.
     */
    @Override
    public String toString() {
        return "UserSessions{" +
                "id=" + id +
                ", userSessionEmbeddedInfo=" + userSessionEmbeddedInfo +
                '}';
    }

    //region: Parcelable Implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The Parcel constructor reads in this same order; change both together.
        dest.writeString(id);
        dest.writeParcelable(userSessionEmbeddedInfo, flags);
    }

    public static final Parcelable.Creator<UserSession> CREATOR = new Parcelable.Creator<UserSession>() {

        public UserSession createFromParcel(Parcel in) {

            return new UserSession(in);
        }

        public UserSession[] newArray(int size) {

            return new UserSession[size];
        }
    };

    @Override
    public int describeContents() {

        // No file descriptors are written, so there are no content flags.
        return 0;
    }
    //endregion

    @Override
    public boolean equals(Object o) {

        // Equal when the ids match (null matches null) and the embedded infos are both null or
        // equal.
        if (o == this)
            return true;

        if (!(o instanceof UserSession))
            return false;

        UserSession that = (UserSession) o;

        if (!(Objects.equals(this.id, that.id))) {
            return false;
        }

        if (this.getUserSessionEmbeddedInfo() != null) {
            return this.getUserSessionEmbeddedInfo().equals(that.getUserSessionEmbeddedInfo());
        }
        // Reached only when this side's embedded info is null, so the other side's must be null
        // too.
        return that.getUserSessionEmbeddedInfo() == null && this.getUserSessionEmbeddedInfo() == null;
    }

    @Override
    public int hashCode() {

        // Based on the id only, so equal sessions always share a hash code.
        return Objects.hashCode(id);
    }
}
