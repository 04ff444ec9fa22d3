/*
 * Holds a conversation's creation time as the raw created string from JSON, with no parsing or
 * format check, and carries it through Android Parcels. Equality and the hash code rest on that
 * one string, which lets Conversation.equals and Conversation.hashCode compare timestamps by
 * content.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class ConversationTimeStamp implements Serializable, Parcelable {
    private final static String TAG = ConversationTimeStamp.class.getName();
    @SerializedName("created")
    private final String creationDate;

    public ConversationTimeStamp(final String createdDate) {
        this.creationDate = createdDate;

        // Logs the toString override below, so the entry shows the creation date.
        Log.d(TAG, this.toString());

    }

    private ConversationTimeStamp(Parcel in) {
        // The single string written by writeToParcel is read back here.
        creationDate = in.readString();
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getCreationDate() {
        return creationDate;
    }

    @Override
    public String toString() {
        return "ConversationTimeStamp{" +
                "creationDate='" + creationDate + '\'' +
                '}';
    }

    /**
     * Used by Conversation's Parcel constructor, through readParcelable with this class's loader,
     * to rebuild the nested timestamp.
     */
    public static final Parcelable.Creator<ConversationTimeStamp> CREATOR = new Creator<ConversationTimeStamp>() {
        @Override
        public ConversationTimeStamp createFromParcel(Parcel in) {
            return new ConversationTimeStamp(in);
        }

        @Override
        public ConversationTimeStamp[] newArray(int size) {
            return new ConversationTimeStamp[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(creationDate);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConversationTimeStamp)) return false;
        ConversationTimeStamp that = (ConversationTimeStamp) o;
        if (!Objects.equals(this.creationDate, that.creationDate)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With one field the result is 31 * 0 + hash, which is just the string's hash, or 0 when
        // creationDate is null.
        int result = 0;
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        return result;
    }
}
