/*
 * Holds three raw timestamp strings for a member, for joining, leaving and being invited, which
 * Gson maps from the JSON keys joined, left and invited. The class is a Parcelable, and the Parcel
 * constructor reads the fields in the order writeToParcel writes them: joined, left, invited. Two
 * instances are equal when all three strings match, with null equal to null. hashCode mixes the
 * same three fields, so equal objects hash alike.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class MemberTimeStamp implements Serializable, Parcelable {
    private final static String TAG = MemberTimeStamp.class.getName();

    @SerializedName("joined")
    private final String joinedTimestamp;
    @SerializedName("left")
    private final String leftTimestamp;
    @SerializedName("invited")
    private final String invitedTimestamp;

    public MemberTimeStamp(final String joined, final String left,
                           final String invited) {
        this.joinedTimestamp = joined;
        this.leftTimestamp = left;
        this.invitedTimestamp = invited;
        Log.d(TAG, this.toString());
    }

    /**
     * Reads the strings in the order writeToParcel writes them; changing the order on one side
     * only would mix up the three timestamps.
     */
    private MemberTimeStamp(final Parcel in) {
        joinedTimestamp = in.readString();
        leftTimestamp = in.readString();
        invitedTimestamp = in.readString();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getJoinedTimestamp() {
        return joinedTimestamp;
    }

    public String getLeftTimestamp() {
        return leftTimestamp;
    }

    public String getInvitedTimestamp() {
        return invitedTimestamp;
    }

    @Override
    public String toString() {
        return "MemberTimeStamp{" +
                ", joinedTimestamp='" + joinedTimestamp + '\'' +
                ", leftTimestamp='" + leftTimestamp + '\'' +
                ", invitedTimestamp='" + invitedTimestamp + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.joinedTimestamp);
        dest.writeString(this.leftTimestamp);
        dest.writeString(this.invitedTimestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof returns false for null, so the null case needs no check of its own; it also
        // lets subclass instances compare equal.
        if (!(o instanceof MemberTimeStamp)) {
            return false;
        }
        MemberTimeStamp memberTimeStamp = (MemberTimeStamp) o;
        // Objects.equals treats two null timestamps as equal, so a member who was never invited
        // matches another with no invite time.
        if (!Objects.equals(invitedTimestamp, memberTimeStamp.invitedTimestamp)) {
            return false;
        }
        if (!Objects.equals(joinedTimestamp, memberTimeStamp.joinedTimestamp)) {
            return false;
        }
        return Objects.equals(leftTimestamp, memberTimeStamp.leftTimestamp);
    }

    @Override
    public int hashCode() {
        // Null fields count as 0 and each step multiplies by 31; for example, invited and left
        // null with joined "a" gives 0, then 31*0+0=0, then 31*0+97=97.
        int result = invitedTimestamp != null ? invitedTimestamp.hashCode() : 0;
        result = 31 * result + (leftTimestamp != null ? leftTimestamp.hashCode() : 0);
        result = 31 * result + (joinedTimestamp != null ? joinedTimestamp.hashCode() : 0);
        return result;
    }

    /**
     * Android looks up this static field by name to rebuild instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<MemberTimeStamp> CREATOR = new Parcelable.Creator<MemberTimeStamp>() {
        @Override
        public MemberTimeStamp createFromParcel(final Parcel in) {
            return new MemberTimeStamp(in);
        }

        @Override
        public MemberTimeStamp[] newArray(final int size) {
            return new MemberTimeStamp[size];
        }
    };
}
