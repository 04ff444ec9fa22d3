/*
 * Wraps a member's audio settings, read from "audio_settings"; it supports only Java
 * serialization, which is how Member writes it into a Parcel.
 */
package com.obrenor.clientcore.model.member;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A member's media settings.
 */
public class Media implements Serializable {

    @SerializedName("audio_settings")
    private final Audio audioSettings;

    public Media(final Audio audioSettings) {
        this.audioSettings = audioSettings;
    }

    public Audio getAudioSettings() {
        return audioSettings;
    }

    @Override
    public String toString() {
        return "Media{audioSettings=" + audioSettings + '}';
    }
}
