/*
 * Holds three renditions of one image (original, medium and thumbnail), built directly, from a
 * core ImageRepresentation, or from a Parcel. Each rendition is a NexmoImageRepresentation that
 * parcels itself, so this class writes and reads the three as nested parcelables in one fixed
 * order. Equality and hashing both cover all three renditions.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.obrenor.clientcore.model.events.image.ImageRepresentation;

import java.io.Serializable;
import java.util.Objects;

public class NexmoImage implements Serializable, Parcelable {

    @NonNull
    private final static String TAG = NexmoImage.class.getName();
    @NonNull
    private final NexmoImageRepresentation original;
    @NonNull
    private final NexmoImageRepresentation medium;
    @NonNull
    private final NexmoImageRepresentation thumbnail;

    NexmoImage(@NonNull final NexmoImageRepresentation original,
            @NonNull final NexmoImageRepresentation medium,
            @NonNull final NexmoImageRepresentation thumbnail) {
        this.original = original;
        this.medium = medium;
        this.thumbnail = thumbnail;
    }

    /**
     * Converts each core rendition separately; the size name and byte-count parsing in
     * NexmoImageRepresentation can throw from here.
     */
    NexmoImage(@NonNull final ImageRepresentation imageRepresentation) {
        this(new NexmoImageRepresentation(imageRepresentation.getOriginal()),
                new NexmoImageRepresentation(imageRepresentation.getMedium()),
                new NexmoImageRepresentation(imageRepresentation.getThumbnail()));
    }

    /**
     * Reads in the order writeToParcel writes: original, medium, thumbnail; swapping either side
     * puts renditions into the wrong fields. The NexmoImageRepresentation class loader lets the
     * nested CREATOR be found.
     */
    private NexmoImage(@NonNull final Parcel parcel) {
        original = parcel.readParcelable(NexmoImageRepresentation.class.getClassLoader());
        medium = parcel.readParcelable(NexmoImageRepresentation.class.getClassLoader());
        thumbnail = parcel.readParcelable(NexmoImageRepresentation.class.getClassLoader());
    }

    public @NonNull NexmoImageRepresentation getOriginal() {
        return original;
    }

    public @NonNull NexmoImageRepresentation getMedium() {
        return medium;
    }

    public @NonNull NexmoImageRepresentation getThumbnail() {
        return thumbnail;
    }

    @Override
    public @NonNull String toString() {
        return TAG + "{" +
                "original='" + original + '\'' +
                ", medium='" + medium + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel dest, final int i) {
        // Order must match the Parcel constructor.
        dest.writeParcelable(original, i);
        dest.writeParcelable(medium, i);
        dest.writeParcelable(thumbnail, i);
    }

    /**
     * Required by Parcelable so Android can rebuild instances; newArray only allocates an empty
     * array.
     */
    public static final @NonNull Creator<NexmoImage> CREATOR = new Creator<NexmoImage>() {

        @Override
        public NexmoImage createFromParcel(@NonNull final Parcel parcel) {
            return new NexmoImage(parcel);
        }

        @Override
        public NexmoImage[] newArray(final int i) {
            return new NexmoImage[i];
        }
    };

    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NexmoImage)) {
            return false;
        }

        final NexmoImage nexmoImage = (NexmoImage) object;
        if (!Objects.equals(original, nexmoImage.original)) {
            return false;
        }
        if (!Objects.equals(medium, nexmoImage.medium)) {
            return false;
        }
        return Objects.equals(thumbnail, nexmoImage.thumbnail);
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same three fields equals compares, so equal images hash
        // equally even though the fields are combined in a different order.
        int result = original != null ? original.hashCode() : 0;
        result = 31 * result + thumbnail.hashCode();
        result = 31 * result + medium.hashCode();
        return result;
    }
}
