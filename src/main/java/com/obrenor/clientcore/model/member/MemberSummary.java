/*
 * Member record made of an id, a state string and a User, filled by Gson from the id, state and
 * user keys or built directly. It is a Parcelable whose fields are written and read in the order
 * memberId, state, user. Two instances are equal when all three fields match, and hashCode covers
 * the same three, so instances work as keys in hash-based collections.
 */
package com.obrenor.clientcore.model.member;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class MemberSummary implements Serializable, Parcelable {
    private final static String TAG = Member.class.getName();

    @SerializedName("id")
    private final String memberId;
    @SerializedName("state")
    private final String state;
    @SerializedName("user")
    private final User user;

    public MemberSummary(final String memberId, final String state, final User user) {
        this.memberId = memberId;
        this.state = state;
        this.user = user;
        Log.d(TAG, this.toString());
    }

    /**
     * Reads the fields in the order writeToParcel writes them, using User's class loader so the
     * nested Parcelable can be rebuilt; unlike the other constructor it does not log.
     */
    public MemberSummary(final Parcel in) {
        this.memberId = in.readString();
        this.state = in.readString();
        this.user = in.readParcelable(User.class.getClassLoader());
    }

    public String getMemberId() {
        return memberId;
    }

    public String getState() {
        return state;
    }

    public User getUser() {
        return user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.memberId);
        dest.writeString(this.state);
        // Writes user as a nested Parcelable together with its class name, which readParcelable
        // needs to pick the right CREATOR; the caller's flags pass through unchanged.
        dest.writeParcelable(this.user, flags);
    }

    public static final Parcelable.Creator<MemberSummary> CREATOR = new Parcelable.Creator<MemberSummary>() {
        @Override
        public MemberSummary createFromParcel(final Parcel in) {
            return new MemberSummary(in);
        }

        @Override
        public MemberSummary[] newArray(final int size) {
            return new MemberSummary[size];
        }
    };

    @Override
    public String toString() {
        return "ConversationMember{" +
                "memberId='" + memberId + '\'' +
                ", state='" + state + '\'' +
                ", user=" + user +
                '}';
    }

    @Override
    public boolean equals(final Object o) {

        if (this == o) return true;

        // The exact-class check means a subclass instance never equals a plain MemberSummary, even
        // when all fields match.
        if (o == null || getClass() != o.getClass()) return false;

        final MemberSummary that = (MemberSummary) o;

        // Objects.equals counts two null values as equal, so members that both lack a state still
        // compare as equal.
        return Objects.equals(memberId, that.memberId) &&
                Objects.equals(state, that.state) &&
                Objects.equals(user, that.user);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hash codes.
        return Objects.hash(memberId, state, user);
    }

}
