/*
 * Wraps the conversations array of a JSON reply as a list of ConversationBundle and carries it
 * across Android Parcels. The list is written with writeTypedList, so each bundle is flattened by
 * its own writeToParcel. It is rebuilt with readTypedList through ConversationBundle.CREATOR.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationBundleCollection implements Serializable, Parcelable {
    private final static String TAG = ConversationBundleCollection.class.getName();
    @SerializedName("conversations")
    private final List<ConversationBundle> conversationBundles;

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getConversationBundles.
     */
    public ConversationBundleCollection(List<ConversationBundle> conversationBundles) {
        this.conversationBundles = conversationBundles;

        // toString is not overridden, so the log shows the default object form, not the bundles.
        Log.d(TAG, this.toString());
    }

    private ConversationBundleCollection(Parcel in){
        // readTypedList fills an existing list, so an empty one is made first; each element is
        // rebuilt with ConversationBundle.CREATOR.
        conversationBundles = new ArrayList<>();
        in.readTypedList(conversationBundles,ConversationBundle.CREATOR);
        Log.d(TAG,"parcel ctr: "+ this.toString());
    }

    public List<ConversationBundle> getConversationBundles() {
        return conversationBundles;
    }

    public static final Parcelable.Creator<ConversationBundleCollection> CREATOR = new Creator<ConversationBundleCollection>() {
        @Override
        public ConversationBundleCollection createFromParcel(Parcel in) {
            return new ConversationBundleCollection(in);
        }

        @Override
        public ConversationBundleCollection[] newArray(int size) {
            return new ConversationBundleCollection[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(conversationBundles);
    }
}
