/*
 * Immutable audio flags of a member, either read from JSON by Gson through the serialized names or
 * built directly. Serializable so it can travel through Java serialization. A flag missing from
 * the JSON reads as false.
 */
package com.obrenor.clientcore.model.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member's audio settings.
 */
public class Audio implements Serializable {

    @SerializedName("earmuffed")
    private final boolean earmuffed;
    @SerializedName("enabled")
    private final boolean enabled;
    @SerializedName("muted")
    private final boolean muted;

    public Audio(final boolean earmuffed, final boolean enabled, final boolean muted) {
        this.earmuffed = earmuffed;
        this.enabled = enabled;
        this.muted = muted;
    }

    public boolean isEarmuffed() {
        return earmuffed;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    public String toString() {
        return "Audio{earmuffed=" + earmuffed + ", enabled=" + enabled + ", muted=" + muted + '}';
    }
}
