/*
 * Bundles a push's conversation, sending user, receiving user and event so the set can cross
 * Android component boundaries as a Parcelable or be Java-serialized. writeToParcel and the Parcel
 * constructor keep one order (conversation, fromUser, toUser, event), because Parcel values are
 * read back by position. Equality and the hash code cover all four fields with null-safe
 * comparison.
 */
package com.obrenor.clientcore.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.conversation.Conversation;
import com.obrenor.clientcore.model.events.Event;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class PushEventInfo implements Serializable, Parcelable {
    private final static String TAG = PushEventInfo.class.getName();
    private final Conversation conversation;
    private final User fromUser, toUser;
    private final Event event;

    public PushEventInfo(final Conversation conversation, final User fromUser, final User toUser, final Event event) {
        // The log line includes the conversation and both users but not the event.
        Log.c(TAG, "PushEventInfo:PushEventInfo() with conversation: " + conversation+
                " fromUser: " + fromUser+
                " toUser: " + toUser);
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.toUser = toUser;
        this.event = event;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public User getFromUser() {
        return fromUser;
    }

    public User getToUser() {
        return toUser;
    }

    public Event getEvent() {
        return event;
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them; each readParcelable rebuilds
     * its object through that class's CREATOR using the given class loader.
     */
    private PushEventInfo(Parcel in){
        conversation = in.readParcelable(Conversation.class.getClassLoader());
        fromUser = in.readParcelable(User.class.getClassLoader());
        toUser = in.readParcelable(User.class.getClassLoader());
        event = in.readParcelable(User.class.getClassLoader());
        Log.d(TAG,"parcel ctr: "+ this.toString());
    }

    /**
     * Android finds this public static field by name to rebuild instances from a Parcel; without
     * it unparcelling fails.
     */
    public static final Creator<PushEventInfo> CREATOR = new Creator<PushEventInfo>() {
        @Override
        public PushEventInfo createFromParcel(Parcel in) {
            return new PushEventInfo(in);
        }

        @Override
        public PushEventInfo[] newArray(int size) {
            return new PushEventInfo[size];
        }
    };


    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(conversation, flags);
        dest.writeParcelable(fromUser, flags);
        dest.writeParcelable(toUser, flags);
        dest.writeParcelable(event, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PushEventInfo)) return false;
        PushEventInfo that = (PushEventInfo) o;
        if (!Objects.equals(this.conversation,that.conversation)) return false;
        if (!Objects.equals(this.fromUser,that.fromUser)) return false;
        if (!Objects.equals(this.event,that.event)) return false;
        if (!Objects.equals(this.toUser,that.toUser)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same four fields that equals compares, multiplying by 31 and counting null
        // as 0, so equal infos get equal hashes.
        int result = 0;
        result = 31 * result + (conversation != null ? conversation.hashCode() : 0);
        result = 31 * result + (fromUser != null ? fromUser.hashCode() : 0);
        result = 31 * result + (toUser != null ? toUser.hashCode() : 0);
        result = 31 * result + (event != null ? event.hashCode() : 0);
        return result;
    }
}
