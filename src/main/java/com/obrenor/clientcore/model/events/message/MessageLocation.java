/*
 * Gson fills the four string fields of a location message through their serialized names. There is
 * no constructor or setter, so any field missing from the JSON stays null.
 */
package com.obrenor.clientcore.model.events.message;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The "location" of a location message.
 */
public class MessageLocation implements Serializable {

    @SerializedName("longitude")
    private String longitude;
    @SerializedName("latitude")
    private String latitude;
    @SerializedName("name")
    private String name;
    @SerializedName("address")
    private String address;

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
