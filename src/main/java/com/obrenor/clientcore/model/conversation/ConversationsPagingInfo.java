/*
 * Holds one page of a conversation listing. Gson fills the final fields from the JSON keys named
 * in the SerializedName annotations. The object can also be flattened into an Android Parcel and
 * rebuilt through CREATOR. Besides the three paging numbers it carries the embedded
 * ConversationBundleCollection, which is written and read as a nested Parcelable after those
 * numbers.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class ConversationsPagingInfo implements Serializable, Parcelable {
    private static final String TAG = ConversationsPagingInfo.class.getName();
    public static final Creator<ConversationsPagingInfo> CREATOR = new Creator<ConversationsPagingInfo>() {
        @Override
        public ConversationsPagingInfo createFromParcel(Parcel in) {
            return new ConversationsPagingInfo(in);
        }

        @Override
        public ConversationsPagingInfo[] newArray(int size) {
            return new ConversationsPagingInfo[size];
        }
    };
    @SerializedName("_embedded")
    private final ConversationBundleCollection conversationBundleCollection;
    @SerializedName("page_size")
    private final int pageSize;
    @SerializedName("record_index")
    private final int record_index;

    @SerializedName("count")
    private final int count;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: pageSize, record_index,
     * count, then the collection. Changing one side without the other shifts every value read
     * back.
     */
    private ConversationsPagingInfo(final Parcel in) {
        pageSize = in.readInt();
        record_index = in.readInt();
        count = in.readInt();
        // Passes the collection's class loader so the Parcel can locate that class when it
        // rebuilds the nested object.
        conversationBundleCollection = in.readParcelable(ConversationBundleCollection.class.getClassLoader());
        Log.d(TAG, "parcel ctr: " + toString());
    }

    public ConversationBundleCollection getConversationBundleCollection() {
        return conversationBundleCollection;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getRecord_index() {
        return record_index;
    }

    public int getCount() {
        return count;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageSize);
        dest.writeInt(record_index);
        dest.writeInt(count);
        dest.writeParcelable(conversationBundleCollection, flags);

    }

    @Override
    public int describeContents() {
        return 0;
    }
}
