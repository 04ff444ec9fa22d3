/*
 * Pairs a channel type with a single identifying string, such as a user, number, URI, extension or
 * id, depending on the channel. It is built either from a core Direction or from an explicit type
 * and string, and can be serialized or parceled. The core constructor maps the core channel type
 * to Type and picks the Direction field that holds the data for that channel. The parcel form is
 * the Type ordinal followed by the data string. Changing the order of the Type constants therefore
 * changes what a given ordinal decodes to.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.enums.EChannelType;
import com.obrenor.clientcore.model.member.Direction;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class NexmoDirection implements Serializable, Parcelable {

    private final static String TAG = NexmoDirection.class.getSimpleName();
    public static final Parcelable.Creator<NexmoDirection> CREATOR = new Parcelable.Creator<NexmoDirection>() {
        @Override
        public NexmoDirection createFromParcel(Parcel source) {
            return new NexmoDirection(source);
        }

        @Override
        public NexmoDirection[] newArray(int size) {
            return new NexmoDirection[size];
        }
    };
    private final Type type;
    private final String data;

    /**
     * direction must be non-null, because getType() is called on it before dataFromDirection runs.
     */
    NexmoDirection(Direction direction) {
        this(Type.fromCoreChannelType(direction.getType()), dataFromDirection(direction));
    }

    NexmoDirection(final Type type, final String data) {
        super();
        Log.d(TAG, "Ctor with type " + type + " and data " + data);
        this.type = type;
        this.data = data;
    }

    NexmoDirection(final Parcel source) {
        // Type is restored by ordinal index, so this must read an int and then a string, exactly
        // as writeToParcel writes them.
        this.type = Type.values()[source.readInt()];
        this.data = source.readString();
    }

    /**
     * Chooses the Direction field for each channel. For example, PHONE, SMS, MMS and WHATSAPP use
     * the number, and SIP and WEBSOCKET use the URI. A null direction, or any channel type not
     * listed, gives null data.
     */
    private static String dataFromDirection(final Direction coreDirection) {
        if (coreDirection == null) {
            return null;
        }

        switch (coreDirection.getType()) {
            case APP:
                return coreDirection.getUser();

            case PHONE:
            case SMS:
            case MMS:
            case WHATSAPP:
                return coreDirection.getNumber();

            case SIP:
            case WEBSOCKET:
                return coreDirection.getUri();

            case VBC:
                return coreDirection.getExtension();

            // VIBER prefers the number and falls back to the id only when the number is null. A
            // VIBER direction with number null and id "x" yields "x".
            case VIBER:
                if (coreDirection.getNumber() != null) {
                    return coreDirection.getNumber();
                } else {
                    return coreDirection.getId();
                }

            case MESSENGER:
                return coreDirection.getId();


            // Any other core channel type falls out of the switch and returns null.
            default:
                break;
        }

        return null;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.type.ordinal());
        dest.writeString(this.data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Type getType() {
        return type;
    }

    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                super.toString() +
                "', type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {

        // self check
        if (this == o) {
            return true;
        }

        // null check
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        if (!(o instanceof NexmoDirection)) {
            return false;
        }

        // Types are compared by identity because they are enum constants. The data comparison that
        // follows uses Objects.equals, so two null data values count as equal.
        NexmoDirection that = (NexmoDirection) o;

        // Type check
        if (type != that.type) {
            return false;
        }

        // data check
        return Objects.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using 0 for a null field, so equal
        // directions always hash the same.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    /**
     * Channel kinds exposed to client code. UNKNOWN covers core channel types with no counterpart.
     * Ordinals are written into parcels.
     */
    public enum Type {

        APP,
        PHONE,
        SIP,
        WEBSOCKET,
        VBC,
        SMS,
        MMS,
        WHATSAPP,
        VIBER,
        MESSENGER,
        UNKNOWN;

        /**
         * Matches a constant name ignoring case, so "sms" gives SMS. It returns null when nothing
         * matches. id must be non-null because equalsIgnoreCase is called on it.
         */
        public static Type fromString(final String id) {
            for (Type type : Type.values()) {
                if (id.equalsIgnoreCase(type.name())) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Maps each listed core channel type to the constant with the same name, and any other
         * value to UNKNOWN. A null argument makes the switch throw NullPointerException.
         */
        static Type fromCoreChannelType(final EChannelType coreChannelType) {

            switch (coreChannelType) {
                case APP:
                    return APP;

                case PHONE:
                    return PHONE;

                case SMS:
                    return SMS;

                case MMS:
                    return MMS;

                case WHATSAPP:
                    return WHATSAPP;

                case SIP:
                    return SIP;

                case WEBSOCKET:
                    return WEBSOCKET;

                case VBC:
                    return VBC;

                case VIBER:
                    return VIBER;

                case MESSENGER:
                    return MESSENGER;

                default:
                    return UNKNOWN;
            }
        }

        /**
         * Same name-for-name mapping from the client channel type. Values not handled in the
         * switch fall through to UNKNOWN after it.
         */
        public static Type fromChannelType(final NexmoChannelType channelType) {

            switch (channelType) {
                case APP:
                    return APP;

                case PHONE:
                    return PHONE;

                case SIP:
                    return SIP;

                case WEBSOCKET:
                    return WEBSOCKET;

                case VBC:
                    return VBC;

                case SMS:
                    return SMS;

                case MMS:
                    return MMS;

                case WHATSAPP:
                    return WHATSAPP;

                case VIBER:
                    return VIBER;

                case MESSENGER:
                    return MESSENGER;
            }

            return UNKNOWN;
        }
    }
}
