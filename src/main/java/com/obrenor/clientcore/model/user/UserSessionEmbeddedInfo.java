package com.obrenor.clientcore.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

/**
 * Describes the embedded part of a user session.
 */
public class UserSessionEmbeddedInfo implements Serializable, Parcelable {

    private static final String TAG = UserSessionEmbeddedInfo.class.getName();

    /**
     * May be null; hashCode and equals both handle a null user.
     */
    @SerializedName("user")
    private final User user;

    /**
     * User Session Embedded Info Constructor
     *
     * @param user the user of the session.
     */
    public UserSessionEmbeddedInfo(User user) {

        Log.d(TAG, "UserSessionEmbeddedInfo ctr with user = " + user);
        this.user = user;
    }

    /**
     * Used for Parcelable implementation
     */
    UserSessionEmbeddedInfo(Parcel in) {

        // The class loader lets the parcel find User.CREATOR. Mirrors writeToParcel, which writes
        // only the user.
        user = in.readParcelable(User.class.getClassLoader());
        Log.d(TAG, "parcel ctr: " + toString());
    }

    //region: hashCode & equals Implementations

    /**
     * @return hashCode value of UserSessionEmbeddedInfo object.
     */
    @Override
    public int hashCode() {

        // A null user hashes to 0, in line with equals, where two null users are equal.
        return user != null ? user.hashCode() : 0;
    }

    /**
     * Indicates whether some other UserSessionEmbeddedInfo is "equal to" this one.
     *
     * @param o Reference of another UserSessionEmbeddedInfo object.
     * @return true if the other object is a UserSessionEmbeddedInfo with an equal user,
     * false otherwise.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a subclass instance never equals this class.
        if (o == null || getClass() != o.getClass())
            return false;

        UserSessionEmbeddedInfo that = (UserSessionEmbeddedInfo) o;

        return Objects.equals(this.user, that.user);
    }
    //endregion

    /**
     * Returns the string representation of the UserSessionEmbeddedInfo.
     *
     * @return UserSessionEmbeddedInfo object attributes as string.
     */
    @Override
    public String toString() {

        return "UserSessionEmbeddedInfo{" +
                "user=" + user +
                '}';
    }

    //region: Parcelable Implementation
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Read back by the Parcel constructor; keep the two in step.
        dest.writeParcelable(user, flags);
    }

    public static final Parcelable.Creator<UserSessionEmbeddedInfo> CREATOR
            = new Parcelable.Creator<UserSessionEmbeddedInfo>() {

        public UserSessionEmbeddedInfo createFromParcel(Parcel in) {

            return new UserSessionEmbeddedInfo(in);
        }

        public UserSessionEmbeddedInfo[] newArray(int size) {

            return new UserSessionEmbeddedInfo[size];
        }
    };

    @Override
    public int describeContents() {

        // No file descriptors are written.
        return 0;
    }
    //endregion

    public User getUser() {
        return user;
    }
}
