/*
 * Holds the WhatsApp policy and locale strings of a message template and converts them between the
 * core MessageTemplateWhatsapp model, an Android Parcel and Java serialization. The Parcel
 * constructor reads the two strings in the order writeToParcel writes them, which lets the CREATOR
 * rebuild an equal instance. Equality and hashing cover both fields and treat null as a valid
 * value.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.message.MessageTemplateWhatsapp;

import java.io.Serializable;

/**
 * Nexmo message template Whatsapp object holding the Whatsapp policy and locale of a template
 */
public class NexmoMessageTemplateWhatsapp implements Serializable, Parcelable {

    private static final String TAG = NexmoMessageTemplateWhatsapp.class.getName();

    private final String policy;
    private final String locale;

    /**
     * Constructing a Nexmo message template Whatsapp object
     * @param policy - policy
     * @param locale - locale
     */
    public NexmoMessageTemplateWhatsapp(final String policy, final String locale) {
        this.policy = policy;
        this.locale = locale;
    }

    /**
     * Copies the core model's policy and locale through the public constructor, so both paths set
     * the same fields.
     */
    NexmoMessageTemplateWhatsapp(MessageTemplateWhatsapp messageTemplateWhatsapp) {
        this(messageTemplateWhatsapp.getPolicy(), messageTemplateWhatsapp.getLocale());
    }

    /**
     * Reads policy before locale, mirroring writeToParcel; reversing either side swaps the two
     * values.
     */
    NexmoMessageTemplateWhatsapp(Parcel in) {
        policy = in.readString();
        locale = in.readString();
    }

    /**
     * Get policy
     */
    public String getPolicy() {
        return policy;
    }

    /**
     * Get locale
     */
    public String getLocale() {
        return locale;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "policy='" + policy + '\'' +
                ", locale='" + locale + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(policy);
        dest.writeString(locale);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NexmoMessageTemplateWhatsapp)) return false;

        final NexmoMessageTemplateWhatsapp whatsapp = (NexmoMessageTemplateWhatsapp) other;

        // Null-safe comparison: two null policies match, but a null against a non-null does not.
        // The same rule applies to locale.
        if (policy != null ? !policy.equals(whatsapp.policy) : whatsapp.policy != null) return false;
        return locale != null ? locale.equals(whatsapp.locale) : whatsapp.locale == null;

    }

    @Override
    public int hashCode() {
        // Example: a null policy gives 0, then locale "a" (hash 97) gives 31·0 + 97 = 97.
        int result = policy != null ? policy.hashCode() : 0;
        result = 31 * result + (locale != null ? locale.hashCode() : 0);
        return result;
    }

    public static final Parcelable.Creator<NexmoMessageTemplateWhatsapp> CREATOR = new Parcelable.Creator<NexmoMessageTemplateWhatsapp>() {
        public NexmoMessageTemplateWhatsapp createFromParcel(Parcel in) {
            return new NexmoMessageTemplateWhatsapp(in);
        }

        public NexmoMessageTemplateWhatsapp[] newArray(int size) {
            return new NexmoMessageTemplateWhatsapp[size];
        }
    };
}
