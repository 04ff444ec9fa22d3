package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obrenor.clientcore.model.member.Media;

import java.io.Serializable;
import java.util.Objects;

/**
 * Class that represents media definition and states for a member.
 */
public class NexmoMedia implements Serializable, Parcelable {

    /**
     * Allows or denies media during a call for a member.
     */
    private boolean enabled;
    /**
     * Allows or denies sending audio for the member.
     */
    private boolean muted;
    /**
     * Allows or denies receiving audio for the member.
     */
    private boolean earmuffed;

    @NonNull
    private final static String TAG = NexmoMedia.class.getName();

    public NexmoMedia(boolean enabled, boolean muted, boolean earmuffed) {
        this.enabled = enabled;
        this.muted = muted;
        this.earmuffed = earmuffed;
    }

    /**
     * If the media has no audio settings, all three flags keep the Java default of false.
     */
    public NexmoMedia(@NonNull final Media media) {

        if (media.getAudioSettings() != null) {
            setEnabled(media.getAudioSettings().isEnabled());
            setMuted(media.getAudioSettings().isMuted());
            setEarmuffed(media.getAudioSettings().isEarmuffed());
        }
    }

    /**
     * Each flag is read as an int, and only 1 counts as true, matching the 1 or 0 that
     * writeToParcel writes. The order is enabled, muted, earmuffed.
     */
    private NexmoMedia(@NonNull final Parcel parcel) {
        this.enabled = parcel.readInt() == 1;
        this.muted = parcel.readInt() == 1;
        this.earmuffed = parcel.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        // Order must match the Parcel constructor.
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeInt(muted ? 1 : 0);
        parcel.writeInt(earmuffed ? 1 : 0);
    }

    /**
     * Gets a flag indicating if media is enabled
     *
     * @return true if this NexmoMedia object has enabled media, false otherwise
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Set the flag indicating if media is enabled.
     *
     * @param enabled whether or not this NexmoMedia object has enabled media
     */
    private void setEnabled(final boolean enabled) {
        // The setters are private and called only from the Media constructor, so no code outside
        // this class can change the flags after construction.
        this.enabled = enabled;
    }

    /**
     * Gets a flag indicating if media is muted.
     *
     * @return true if this NexmoMedia object has muted media, false otherwise
     */
    public boolean isMuted() {
        return muted;
    }

    /**
     * Set the flag indicating if media is muted.
     *
     * @param muted whether or not this NexmoMedia object has muted media
     */
    private void setMuted(final boolean muted) {
        this.muted = muted;
    }

    /**
     * Gets a flag indicating if media is in earmuffed state.
     *
     * @return true if this NexmoMedia object has media in earmuffed state, false otherwise
     */
    public boolean isEarmuffed() {
        return earmuffed;
    }

    /**
     * Set the flag indicating if media is in earmuffed state.
     *
     * @param earmuffed whether ot not this NexmoMedia object has media in earmuffed state
     */
    private void setEarmuffed(final boolean earmuffed) {
        this.earmuffed = earmuffed;
    }

    @Override
    public String toString() {
        return "NexmoMedia{" +
                "enabled=" + enabled +
                ", muted=" + muted +
                ", earmuffed=" + earmuffed +
                '}';
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NexmoMedia)) {
            return false;
        }

        final NexmoMedia that = (NexmoMedia) object;

        return enabled == that.enabled && muted == that.muted && earmuffed == that.earmuffed;
    }

    @Override
    public int hashCode() {
        // Hashes the same three flags that equals compares.
        return Objects.hash(enabled, muted, earmuffed);
    }

    public static final Creator<NexmoMedia> CREATOR = new Creator<NexmoMedia>() {
        @Override
        public NexmoMedia createFromParcel(@NonNull final Parcel parcel) {
            return new NexmoMedia(parcel);
        }

        @Override
        public NexmoMedia[] newArray(final int i) {
            return new NexmoMedia[i];
        }
    };
}
