package com.obrenor.clientcore.model.events.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "template" of a template message: its name and parameters.
 */
public class MessageTemplateContent implements Serializable {

    @SerializedName("name")
    private String name;
    @SerializedName("parameters")
    private String[] parameters;

    public String getName() {
        return name;
    }

    public String[] getParameters() {
        return parameters;
    }
}
