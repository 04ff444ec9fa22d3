/*
 * Wraps a conversation id read from the JSON key id and passes it through Android Parcels as a
 * single string. Both constructors are private, so other code gets instances through Gson's
 * annotated field mapping or through CREATOR.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class ConversationId implements Serializable, Parcelable {
    private final static String TAG = ConversationId.class.getName();
    @SerializedName("id")
    private final String cId;

    private ConversationId(String cId) {
        this.cId = cId;

        Log.d(TAG, this.toString());
    }

    private ConversationId(Parcel in){
        // The id is the only value written by writeToParcel, so a single readString restores it.
        cId = in.readString();
        Log.d(TAG,"parcel ctr: "+ this.toString());
    }

    public String getId() {
        return cId;
    }

    @Override
    public String toString() {
        // Prefixes the output with TAG, which is the fully qualified class name, e.g.
        // com.obrenor.clientcore.model.conversation.ConversationId{cId='c1'}.
        return TAG + "{" +
                "cId='" + cId + '\'' +
                '}';
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<ConversationId> CREATOR = new Creator<ConversationId>() {
        @Override
        public ConversationId createFromParcel(Parcel in) {
            return new ConversationId(in);
        }

        @Override
        public ConversationId[] newArray(int size) {
            return new ConversationId[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cId);
    }
}
