/*
 * Gson fills policy and locale from a template message's "whatsapp" object; a key missing from the
 * JSON leaves its field null.
 */
package com.obrenor.clientcore.model.events.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "whatsapp" settings of a template message.
 */
public class MessageTemplateWhatsapp implements Serializable {

    @SerializedName("policy")
    private String policy;
    @SerializedName("locale")
    private String locale;

    public String getPolicy() {
        return policy;
    }

    public String getLocale() {
        return locale;
    }
}
