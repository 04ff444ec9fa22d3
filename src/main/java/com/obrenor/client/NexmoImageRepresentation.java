/*
 * Describes one image rendition: its kind, id, URL and size in bytes. It is built directly, from a
 * core Image whose size name and byte count arrive as strings, or from a Parcel. It parcels its
 * fields in a fixed order, storing the kind by ordinal.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obrenor.clientcore.model.events.image.Image;

import java.io.Serializable;

public class NexmoImageRepresentation implements Serializable, Parcelable {
    @NonNull
    private final static String TAG = NexmoImageRepresentation.class.getName();
    @NonNull
    private final TYPE type;
    @NonNull
    private final String id;
    @NonNull
    private final String url;
    /**
     * Size in bytes, rounded from the core's decimal string.
     */
    private final long size;

    NexmoImageRepresentation(@NonNull final TYPE type,
            @NonNull final String id,
            @NonNull final String url,
            final long size) {
        this.type = type;
        this.id = id;
        this.url = url;
        this.size = size;
    }

    /**
     * The core Image's getSize string must equal a TYPE constant name exactly, for example
     * "MEDIUM", or valueOf throws IllegalArgumentException. The byte count is parsed as a double
     * and rounded to the nearest long, so "2048.5" becomes 2049, and a non-numeric string throws
     * NumberFormatException.
     */
    NexmoImageRepresentation(@NonNull final Image image) {
        this(TYPE.valueOf(image.getSize()),
                image.getId(),
                image.getUrl(),
                java.lang.Math.round(Double.parseDouble(image.getSizeInBytes())));
    }

    NexmoImageRepresentation(@NonNull final Parcel parcel) {
        // The kind travels as its ordinal, so reordering TYPE constants changes which constant a
        // written value maps to; an out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        this.type = TYPE.values()[parcel.readInt()];
        this.id = parcel.readString();
        this.url = parcel.readString();
        this.size = parcel.readLong();
    }

    public @NonNull TYPE getType() {
        return type;
    }

    public @NonNull String getId() {
        return id;
    }

    public @NonNull String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    @Override
    public @NonNull String toString() {
        return TAG + "{"
                + "id='" + id + '\''
                + ", url='" + url + '\''
                + ", size='" + size + '\''
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int flags) {
        // Field order must match the Parcel constructor: ordinal, id, url, size.
        dest.writeInt(type.ordinal());
        dest.writeString(id);
        dest.writeString(url);
        dest.writeLong(size);
    }

    public static final @NonNull Creator<NexmoImageRepresentation> CREATOR
            = new Creator<NexmoImageRepresentation>() {

        @Override
        public NexmoImageRepresentation createFromParcel(final @NonNull Parcel parcel) {
            return new NexmoImageRepresentation(parcel);
        }

        @Override
        public NexmoImageRepresentation[] newArray(final int size) {
            return new NexmoImageRepresentation[size];
        }
    };

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof NexmoImageRepresentation)) {
            return false;
        }

        final NexmoImageRepresentation that = (NexmoImageRepresentation) object;

        // Compares the primitive and the enum before the strings; id and url are dereferenced
        // directly, as their annotations declare them non-null.
        if (size != that.size) {
            return false;
        }
        if (type != that.type) {
            return false;
        }
        if (!id.equals(that.id)) {
            return false;
        }
        return url.equals(that.url);
    }

    @Override
    public int hashCode() {
        int result = type.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + url.hashCode();
        // Folds the 64-bit size into an int by xoring its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (size ^ (size >>> 32));
        return result;
    }

    public enum TYPE {
        ORIGINAL, MEDIUM, THUMBNAIL
    }
}
