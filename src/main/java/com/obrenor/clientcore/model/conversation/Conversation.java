/*
 * Conversation model that Gson fills from server JSON, that Android rebuilds from a Parcel, or
 * that callers build directly. The creation time sits in a nested ConversationTimeStamp, and the
 * member list stays replaceable through setMembers. writeToParcel and the Parcel constructor share
 * one field order, and equals and hashCode cover all seven data fields.
 */
package com.obrenor.clientcore.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.clientcore.model.member.Member;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Conversation implements Serializable, Parcelable {
    private final static String TAG = Conversation.class.getName();
    /**
     * Gson reads the id from either uuid or id, and writes it under uuid when serializing.
     */
    @SerializedName(alternate = "id", value = "uuid")
    private final String id;
    @SerializedName("name")
    private final String name;
    @SerializedName("display_name")
    private final String displayName;
    @SerializedName("image_url")
    private final String imageUrl;
    @SerializedName("timestamp")
    private final ConversationTimeStamp timeStamp;
    /**
     * Holds the JSON sequence_number as text and exposes it as lastEventId.
     */
    @SerializedName("sequence_number")
    private final String lastEventId;
    /**
     * Not final, so setMembers can replace the list after construction; the list reference is kept
     * as given rather than copied.
     */
    @SerializedName("members")
    private List<Member> members;


    public Conversation(String cId,
                        String cName,
                        String cDisplayName,
                        String cImageUrl,
                        ConversationTimeStamp cTimeStamp,
                        String cLastEventId,
                        List<Member> cMembers) {
        id = cId;
        name = cName;
        displayName = cDisplayName;
        imageUrl = cImageUrl;
        timeStamp = cTimeStamp;
        lastEventId = cLastEventId;
        members = cMembers;

        // Logs the full toString, including every member, each time an instance is built.
        Log.d(TAG, this.toString());
    }

    /**
     * Reads in the order writeToParcel writes: four strings, the timestamp parcelable,
     * lastEventId, then the typed member list.
     */
    private Conversation(Parcel in) {
        id = in.readString();
        name = in.readString();
        displayName = in.readString();
        imageUrl = in.readString();
        timeStamp = in.readParcelable(ConversationTimeStamp.class.getClassLoader());
        lastEventId = in.readString();
        // readTypedList fills an existing list, so one must be created first.
        members = new ArrayList<>();
        in.readTypedList(members, Member.CREATOR);
        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Throws NullPointerException when there is no timestamp, e.g. JSON without a timestamp
     * object.
     */
    public String getCreationDate() {
        return timeStamp.getCreationDate();
    }

    public String getLastEventId() {
        return lastEventId;
    }

    public List<Member> getMembers() {
        return members;
    }

    /**
     * Members take part in equals and hashCode, so replacing them changes this object's hash,
     * which matters while it sits in a hash-based collection.
     */
    public void setMembers(List<Member> members) {
        this.members = members;
    }

    @Override
    public String toString() {
        return "Conversation{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", displayName='" + displayName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", lastEventId='" + lastEventId + '\'' +
                ", members=" + members +
                '}';
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(displayName);
        dest.writeString(imageUrl);
        dest.writeParcelable(timeStamp, flags);
        dest.writeString(lastEventId);
        dest.writeTypedList(members);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof Conversation)) return false;
        Conversation that = (Conversation) o;
        if (!Objects.equals(this.displayName, that.displayName)) return false;
        if (!Objects.equals(this.id, that.id)) return false;
        if (!Objects.equals(this.imageUrl, that.imageUrl)) return false;
        if (!Objects.equals(this.lastEventId, that.lastEventId)) return false;
        if (!Objects.equals(this.name, that.name)) return false;
        if (!Objects.equals(this.timeStamp, that.timeStamp)) return false;
        if (!Objects.equals(this.members, that.members)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, multiplying by 31 with null counted as 0,
        // so hashCode stays consistent with equals.
        int result = 0;
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (lastEventId != null ? lastEventId.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (timeStamp != null ? timeStamp.hashCode() : 0);
        result = 31 * result + (members != null ? members.hashCode() : 0);
        return result;
    }
}
