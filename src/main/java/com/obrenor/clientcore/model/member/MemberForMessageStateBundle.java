/*
 * Holds a member id and a raw timestamp string that cannot change after construction, and carries
 * them between Android components as a Parcelable. The timestamp stays a string, and
 * getCreationDate converts it only when asked. A parcel round trip depends on writeToParcel and
 * the Parcel constructor handling memberId first and timestamp second.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.utils.DateUtils;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Date;

public class MemberForMessageStateBundle implements Serializable, Parcelable {
    private static final String TAG = MemberForMessageStateBundle.class.getName();

    private final String memberId;
    private final String timestamp;

    public MemberForMessageStateBundle(
            final String memberId, final String timestamp) {
        Log.d(TAG, "MemberForMessageStateBundle:MemberForMessageStateBundle() " +
                "invoked with memberId: " + memberId +
                " timestamp: " + timestamp);

        this.memberId = memberId;
        this.timestamp = timestamp;
    }

    /**
     * Reads the fields in the order writeToParcel writes them; changing the order on one side only
     * would swap memberId and timestamp after a round trip.
     */
    private MemberForMessageStateBundle(final Parcel in) {
        memberId = in.readString();
        timestamp = in.readString();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getMemberId() {
        return memberId;
    }

    /**
     * Parses the stored string through DateUtils on every call instead of caching a Date, so each
     * call returns a new result built from the same text.
     */
    public Date getCreationDate() {
        return DateUtils.getDateFromString(timestamp);
    }

    public String getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "MemberForMessageStateBundle{" +
                "memberId='" + memberId + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero means no field holds a file descriptor or other special object that Android must
        // track when parceling.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(memberId);
        dest.writeString(timestamp);
    }

    /**
     * Android looks up this static field by name to rebuild instances; createFromParcel goes
     * through the private constructor, which logs the restored state.
     */
    public static final Parcelable.Creator<MemberForMessageStateBundle> CREATOR = new Parcelable.Creator<MemberForMessageStateBundle>() {
        @Override
        public MemberForMessageStateBundle createFromParcel(Parcel in) {
            return new MemberForMessageStateBundle(in);
        }

        @Override
        public MemberForMessageStateBundle[] newArray(int size) {
            return new MemberForMessageStateBundle[size];
        }
    };
}
