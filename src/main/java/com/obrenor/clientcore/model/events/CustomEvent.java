/*
 * Carries an event of type CUSTOM with a free-form type string and a map payload on top of the
 * shared base fields. Parceling appends the string and then the map after the base fields, and the
 * parcel constructor reads them back in that same order.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;

import com.obrenor.clientcore.model.enums.EEventType;

import java.util.HashMap;

public class CustomEvent extends Event {
    private final String customType;
    private final HashMap data ;

    public CustomEvent(Integer sequenceId,
                       String fromMemberId,
                       String conversationId,
                       String timestamp,
                       final EventEmbeddedInfo eventEmbeddedInfo,
                       final String customType,
                       final HashMap data) {
        super(EEventType.CUSTOM, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);

        this.customType = customType;
        this.data = data;
    }

    CustomEvent(Parcel parcel) {
        super(parcel);
        customType = parcel.readString();
        // Must read in the order writeToParcel wrote: base fields, then customType, then data.
        data = parcel.readHashMap(HashMap.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(customType);
        dest.writeMap(data);
    }

    public String getCustomType() {
        return customType;
    }

    public HashMap getData() {
        return data;
    }
}
