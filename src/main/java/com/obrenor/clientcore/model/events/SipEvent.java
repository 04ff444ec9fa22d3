/*
 * Holds a SIP event, tagged as EEventType.SIP: the SIP state, application id, phone number,
 * channel type and channel data. It can cross Android component or process boundaries as a
 * Parcelable. writeToParcel lets Event write its fields first and then appends these five. The
 * private Parcel constructor lets Event read its part and then reads these back in the same order.
 */
package com.obrenor.clientcore.model.events;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EChannelType;
import com.obrenor.clientcore.model.enums.EEventType;
import com.obrenor.clientcore.model.enums.ESipState;
import com.obrenor.utils.logger.Log;

public class SipEvent extends Event {

    private static final String TAG = SipEvent.class.getName();
    private final String applicationId;
    private final ESipState state;
    private final String phoneNumber;
    private final EChannelType channelType;
    private final String channelData;

    public SipEvent(final Integer sequenceId,
                    final String fromMemberId,
                    final String conversationId,
                    final String timestamp,
                    final EventEmbeddedInfo eventEmbeddedInfo,
                    final ESipState state,
                    final String applicationId,
                    final String phoneNumber,
                    final EChannelType channelType,
                    final String channelData) {
        super(EEventType.SIP, sequenceId, fromMemberId, conversationId, timestamp, eventEmbeddedInfo);
        this.state = state;
        this.applicationId = applicationId;
        this.phoneNumber = phoneNumber;
        this.channelType = channelType;
        this.channelData = channelData;
    }

    /**
     * Only CREATOR calls this. The reads must mirror writeToParcel exactly, because a Parcel
     * stores no field names and any reordering shifts every later value.
     */
    private SipEvent(Parcel parcel) {
        super(parcel);
        // Both enums travel through Java serialization, so each cast matches what writeToParcel
        // wrote with writeSerializable.
        this.state = (ESipState) parcel.readSerializable();
        this.applicationId = parcel.readString();
        this.phoneNumber = parcel.readString();
        this.channelType = (EChannelType) parcel.readSerializable();
        this.channelData = parcel.readString();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public ESipState getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeSerializable(this.state);
        dest.writeString(this.applicationId);
        dest.writeString(this.phoneNumber);
        dest.writeSerializable(this.channelType);
        dest.writeString(this.channelData);
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Android looks up this static field by the name CREATOR to rebuild parcelled SipEvent
     * objects, so it must stay public, static and keep that name.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SipEvent> CREATOR = new Parcelable.Creator<SipEvent>() {

        public SipEvent createFromParcel(Parcel parcel) { return new SipEvent(parcel); }

        public SipEvent[] newArray(int size) { return new SipEvent[size]; }

    };
}
