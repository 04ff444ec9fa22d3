/*
 * Pairs a conversation id (JSON uuid) with a unique name (JSON name). Both constructors are
 * private, so other code gets instances through Gson's annotated field mapping or the Parcel
 * CREATOR. The Parcel form writes and reads the two strings in the same order.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class ConversationBundle implements Serializable, Parcelable {
    private final static String TAG = ConversationBundle.class.getName();
    @SerializedName("uuid")
    private final String conversationId;
    @SerializedName("name")
    private final String uniqueName;

    private ConversationBundle(String conversationId,
                               String uniqueName) {
        this.conversationId = conversationId;
        this.uniqueName = uniqueName;

        // toString is not overridden here, so this log shows the default class name and identity
        // hash, not the field values.
        Log.d(TAG, this.toString());
    }

    /**
     * Reads conversationId and then uniqueName, the same order writeToParcel uses.
     */
    private ConversationBundle(Parcel in){
        conversationId = in.readString();
        uniqueName = in.readString();
        Log.d(TAG,"parcel ctr: "+ this.toString());
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getConversationId() {
        return conversationId;
    }

    /**
     * Android looks up this static field by name to rebuild bundles, including when a
     * ConversationBundleCollection reads its typed list.
     */
    public static final Parcelable.Creator<ConversationBundle> CREATOR = new Creator<ConversationBundle>() {
        @Override
        public ConversationBundle createFromParcel(Parcel in) {
            return new ConversationBundle(in);
        }

        @Override
        public ConversationBundle[] newArray(int size) {
            return new ConversationBundle[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(conversationId);
        dest.writeString(uniqueName);
    }
}
