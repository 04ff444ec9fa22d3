/*
 * Holds a user's id, name, display name and image URL as fixed values. It can be built from a core
 * User, from a Parcel or directly, and it compares by all four fields. getSessions asks the core
 * conversation client for this user's sessions and gives the caller's listener either a
 * NexmoUserSessionsPage or an error converted with NexmoApiError.fromCoreError.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.client.request_listener.NexmoApiError;
import com.obrenor.client.request_listener.NexmoRequestListener;
import com.obrenor.clientcore.ICoreAPIActionListener;
import com.obrenor.clientcore.action_listener.CoreConversationApiError;
import com.obrenor.clientcore.model.PageResponse;
import com.obrenor.clientcore.model.user.User;
import com.obrenor.clientcore.model.user.UserSession;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a nexmo user who belongs to an application
 */
public class NexmoUser implements Serializable, Parcelable {
    private static final String TAG = NexmoUser.class.getName();

    private final String id;
    private final String name;
    private final String displayName;
    private final String imageUrl;

    /**
     * Main constructor: the other two constructors delegate here, so the fields are assigned in
     * one place only.
     */
    NexmoUser(final String id, final String name, final String displayName, final String imageUrl) {
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.imageUrl = imageUrl;
    }

    /**
     * Copies the four fields from the core User; a null argument throws on the first getter,
     * before anything is logged.
     */
    public NexmoUser(User coreConversationUser) {
       this(coreConversationUser.getId(), coreConversationUser.getName(), coreConversationUser.getDisplayName(), coreConversationUser.getImageUrl());
       Log.d(TAG, "NexmoUser:NexmoUser() copy ctr with: " + coreConversationUser.toString());
    }


    /**
     * Gets the user's unique ID.
     *
     * @return the user's ID.
     */
    public String getId() {
        return id;
    }

    /**
     * Gets a user's name.
     *
     * @return the user's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets a user's custom display name.
     *
     * @return the user's display name.
     */
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * Gets a user's image url.
     *
     * @return the user's image url.
     */
    public String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * @param nexmoPageOrder The order of the results to be returned, ie ascending or descending
     */
    public void getSessions(final Integer pageSize, final NexmoPageOrder nexmoPageOrder, final NexmoRequestListener<NexmoUserSessionsPage> nexmoRequestListener) {
        Log.d(TAG, TAG + ":getUserSessions() with userId: " + this.id + " pageSize: " + pageSize + " order: " + nexmoPageOrder.getValue());
        NexmoClient.get().getCoreConversationClient().getUserSessionsPage(this.id, pageSize, null, nexmoPageOrder, new ICoreAPIActionListener<PageResponse<UserSession>>() {
            @Override
            public void onError(CoreConversationApiError coreConversationApiError) {
                nexmoRequestListener.onError(NexmoApiError.fromCoreError(coreConversationApiError));
            }

            @Override
            public void onSuccess(PageResponse<UserSession> userSessionPageResponse) {
                // The static factory converts each core UserSession into a NexmoUserSession and
                // wraps the converted page.
                nexmoRequestListener.onSuccess(NexmoUserSessionsPage.CreateNexmoUserSessionsPageFromUserSession(userSessionPageResponse));
            }
        });
    }

    @Override
    public String toString() {
        return TAG + "{" +
            "id='" + id + '\'' +
            ", name='" + name + '\'' +
            ", displayName='" + displayName + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here (id, name, displayName, imageUrl) must match the read order in the
        // Parcel constructor, or the fields come back swapped.
        dest.writeString(this.getId());
        dest.writeString(this.getName());
        dest.writeString(this.getDisplayName());
        dest.writeString(this.getImageUrl());
    }

    public NexmoUser(Parcel in) {
        // Java evaluates arguments from left to right, so the four readString calls consume the
        // parcel in the same order writeToParcel wrote them.
        this(in.readString(), in.readString(), in.readString(), in.readString());

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public static final Parcelable.Creator<NexmoUser> CREATOR = new Parcelable.Creator<NexmoUser>() {
        @Override
        public NexmoUser createFromParcel(Parcel in) {
            return new NexmoUser(in);
        }

        @Override
        public NexmoUser[] newArray(int size) {
            return new NexmoUser[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof instead of a getClass check, so an instance of a subclass can compare
        // equal to a NexmoUser.
        if (!(o instanceof NexmoUser)) return false;

        NexmoUser nexmoUser = (NexmoUser) o;

        // id and name are compared directly, while displayName and imageUrl go through
        // Objects.equals, where two nulls count as equal.
        if (!id.equals(nexmoUser.id)) return false;
        if (!name.equals(nexmoUser.name)) return false;
        if (!Objects.equals(displayName, nexmoUser.displayName)) return false;
        return Objects.equals(imageUrl, nexmoUser.imageUrl);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, using the multiplier 31. A null field
        // adds 0, so four null fields give 0.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (displayName != null ? displayName.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        return result;
    }
}
