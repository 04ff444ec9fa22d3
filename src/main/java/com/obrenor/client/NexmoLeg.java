/*
 * Holds a call leg's id and its member status, copied from a core Leg or read from a Parcel. The
 * status crosses the Parcel as text, written with toString and read back with
 * NexmoCallMemberStatus.fromString.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obrenor.clientcore.model.member.Leg;

import java.util.Objects;

public class NexmoLeg implements Parcelable {

    @NonNull
    private final String id;

    @NonNull
    private final NexmoCallMemberStatus status;

    NexmoLeg(@NonNull final String id, @NonNull final NexmoCallMemberStatus status) {
        this.id = id;
        this.status = status;
    }

    NexmoLeg(@NonNull final Leg leg) {
        // Takes the core leg's status object as it is; no conversion happens here.
        this(leg.getId(), leg.getStatus());
    }

    private NexmoLeg(@NonNull final Parcel parcel) {
        this.id = parcel.readString();
        // Reading back works only if fromString accepts the exact text that toString produced when
        // writing.
        this.status = NexmoCallMemberStatus.fromString(parcel.readString());
    }

    public @NonNull String getId() {
        return id;
    }

    public @NonNull NexmoCallMemberStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, int i) {
        // Order must match the Parcel constructor: id first, then the status text.
        parcel.writeString(id);
        parcel.writeString(status.toString());
    }

    public static final @NonNull
    Parcelable.Creator<NexmoLeg> CREATOR = new Parcelable.Creator<NexmoLeg>() {
        @Override
        public NexmoLeg createFromParcel(final @NonNull Parcel parcel) {
            return new NexmoLeg(parcel);
        }

        @Override
        public NexmoLeg[] newArray(final int i) {
            return new NexmoLeg[i];
        }
    };

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NexmoLeg)) {
            return false;
        }

        final NexmoLeg nexmoLeg = (NexmoLeg) object;
        if (!Objects.equals(id, nexmoLeg.id)) {
            return false;
        }
        return Objects.equals(status, nexmoLeg.status);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over id then status, covering the same fields equals compares.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (status != null ? status.hashCode() : 0);
        return result;
    }

    @Override
    public @NonNull String toString() {
        return "Leg{" +
                "id='" + id + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
