/*
 * Wraps one member id that Gson maps from the JSON key id, and passes it between Android
 * components as a Parcelable. The only constructor reads from a Parcel, so outside parceling an
 * instance must come from reflection, as Gson does.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class MemberId implements Serializable, Parcelable {
    private static final String TAG = MemberId.class.getName();

    @SerializedName("id")
    private final String memberId;

    private MemberId(final Parcel in) {
        this.memberId = in.readString();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getId() {
        return memberId;
    }

    @Override
    public String toString() {
        // TAG holds the fully qualified class name, so the text starts with the package path and
        // not only the simple name.
        return TAG + "{" +
                "memberId='" + memberId + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the single string that the Parcel constructor reads back.
        dest.writeString(this.memberId);
    }

    public static final Parcelable.Creator<MemberId> CREATOR = new Parcelable.Creator<MemberId>() {
        @Override
        public MemberId createFromParcel(final Parcel in) {
            return new MemberId(in);
        }

        @Override
        public MemberId[] newArray(final int size) {
            return new MemberId[size];
        }
    };
}
