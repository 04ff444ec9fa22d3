/*
 * Holds one channel's type, its from and to endpoints, and the legs it has had. It can be built
 * from a core Channel, from explicit values or from a Parcel. The last entry of legs counts as the
 * current leg: getLeg returns it, and addLeg appends a new one by growing the array by one. The
 * type is parceled by ordinal, so the order of NexmoChannelType constants must match on both ends
 * of the Parcel.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.member.Channel;
import com.obrenor.clientcore.model.member.Leg;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/*
Leg is part of the Channel type and saves the leg status
* */
public class NexmoChannel implements Serializable, Parcelable {
    private static final String TAG = "NexmoChannel";
    private final NexmoChannelType type;
    private final NexmoDirection from;
    private final NexmoDirection to;
    /**
     * May be null when built with explicit values or unparceled from a null array; getLeg and
     * addLeg both handle that case.
     */
    private NexmoLeg[] legs;

    public static final Creator<NexmoChannel> CREATOR = new Creator<NexmoChannel>() {
        @Override
        public NexmoChannel createFromParcel(Parcel in) {
            return new NexmoChannel(in);
        }

        @Override
        public NexmoChannel[] newArray(int size) {
            return new NexmoChannel[size];
        }
    };

    NexmoChannel(NexmoChannelType type, NexmoDirection from, NexmoDirection to, NexmoLeg[] legs) {
        Log.d(TAG, "Ctor with type " + type + " and from " + from + " and to " + to);
        this.type = type;
        this.from = from;
        this.to = to;
        this.legs = legs;
    }

    /**
     * Null from or to ends stay null rather than being wrapped. Legs are always converted to a
     * non-null array, which may be empty.
     */
    NexmoChannel(Channel channel) {
        this(NexmoChannelType.fromCoreChannelType(channel.getType()),
                (channel.getFrom() == null) ? null : new NexmoDirection(channel.getFrom()),
                (channel.getTo() == null) ? null : new NexmoDirection(channel.getTo()),
                convertLegsToNexmoLegs(channel.getLegs())
        );
    }

    NexmoChannel(Parcel in) {
        // Reverses writeToParcel field by field. An ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        type = NexmoChannelType.values()[in.readInt()];
        from = in.readParcelable(NexmoDirection.class.getClassLoader());
        to = in.readParcelable(NexmoDirection.class.getClassLoader());
        legs = in.createTypedArray(NexmoLeg.CREATOR);
    }


    private static NexmoLeg[] convertLegsToNexmoLegs(Leg[] legs) {
        List<NexmoLeg> nexmoLegs = new ArrayList<>();
        if (legs != null && legs.length > 0) {
            for (Leg leg : legs) {
                // A leg with no status gets UNKNOWN, so every converted leg carries a status.
                nexmoLegs.add(new NexmoLeg(leg.getId(), leg.getStatus() != null ? leg.getStatus() : NexmoCallMemberStatus.UNKNOWN
                ));
            }
        }
        return nexmoLegs.toArray(new NexmoLeg[0]);
    }

    /**
     * Returns null when there are no legs. With legs [a, b, c] it returns c.
     */
    public NexmoLeg getLeg() {
        if (this.legs != null && this.legs.length > 0) {
            return this.legs[this.legs.length - 1];
        }
        return null;
    }

    void addLeg(NexmoLeg leg) {
        Log.d(TAG, TAG + " add leg: " + leg);
        if (this.legs == null) this.legs = new NexmoLeg[0];
        // Copying to length + 1 pads with null, which the next line fills. With two legs the array
        // grows to three, and the new leg lands at index 2.
        this.legs = Arrays.copyOf(this.legs, this.legs.length + 1);
        this.legs[this.legs.length - 1] = leg;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type.ordinal());
        dest.writeParcelable(from, flags);
        dest.writeParcelable(to, flags);
        dest.writeTypedArray(legs, flags);
    }

    public NexmoDirection getFrom() {
        return from;
    }

    public NexmoDirection getTo() {
        return to;
    }

    @Override
    public String toString() {
        return "NexmoChannel{" +
                "type=" + type +
                ", from=" + from +
                ", to=" + to +
                ", legs=" + Arrays.toString(legs) +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NexmoChannel that = (NexmoChannel) o;
        // Legs compare element by element in order, so the same legs in another order make two
        // channels unequal.
        return type == that.type && Objects.equals(from, that.from) && Objects.equals(to, that.to) && Arrays.equals(legs, that.legs);
    }

    @Override
    public int hashCode() {
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (from != null ? from.hashCode() : 0);
        result = 31 * result + (to != null ? to.hashCode() : 0);
        result = 31 * result + (legs != null ? Arrays.hashCode(legs) : 0);
        return result;
    }
}
