/*
 * Groups three renditions of one image under a shared id: original, medium and thumbnail, each an
 * Image. Gson fills it from JSON keys of the same names, and Java serialization works because
 * Image is Serializable too. For parcelling, writeToParcel writes the id and then each Image with
 * writeParcelable, which records the class name so the private constructor can rebuild them with
 * readParcelable. A null rendition is written as null and read back as null. Equality and hashing
 * are delegated field by field to Image.
 */
package com.obrenor.clientcore.model.events.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;

public class ImageRepresentation implements Serializable, Parcelable {
    private final static String TAG = ImageRepresentation.class.getName();

    @SerializedName("id")
    private final String id;
    @SerializedName("original")
    private final Image original;
    @SerializedName("medium")
    private final Image medium;
    @SerializedName("thumbnail")
    private final Image thumbnail;


    public ImageRepresentation(final String id,
                               final Image original,
                               final Image medium,
                               final Image thumbnail) {
        this.id = id;
        this.original = original;
        this.medium = medium;
        this.thumbnail = thumbnail;
        Log.d(TAG, toString());
    }

    /**
     * The reads follow writeToParcel's order exactly: id, original, medium, thumbnail. Image's
     * class loader is passed so Parcel can resolve the Image class name that writeParcelable
     * stored and find its CREATOR.
     */
    private ImageRepresentation(Parcel parcel) {
        this.id = parcel.readString();
        this.original = parcel.readParcelable(Image.class.getClassLoader());
        this.medium = parcel.readParcelable(Image.class.getClassLoader());
        this.thumbnail = parcel.readParcelable(Image.class.getClassLoader());

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getId() {
        return id;
    }

    public Image getOriginal() {
        return original;
    }

    public Image getMedium() {
        return medium;
    }

    public Image getThumbnail() {
        return thumbnail;
    }

    @Override
    public String toString() {
        return "ImageRepresentation{" +
                "\n id:" + id +
                "\noriginal:" + original +
                "\nmedium:" + medium +
                "\nthumbnail:" + thumbnail +
                "\n}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeParcelable(this.original, flags);
        dest.writeParcelable(this.medium, flags);
        dest.writeParcelable(this.thumbnail, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageRepresentation)) return false;
        ImageRepresentation imageRepresentation = (ImageRepresentation) o;
        // Each check treats two nulls as equal and a null against a non-null as different.
        // Otherwise it defers to Image.equals, which compares all four Image fields.
        if (this.id != null ? !this.id.equals(imageRepresentation.id) : imageRepresentation.id != null)
            return false;
        if (this.original != null ? !this.original.equals(imageRepresentation.original) : imageRepresentation.original != null)
            return false;
        if (this.medium != null ? !this.medium.equals(imageRepresentation.medium) : imageRepresentation.medium != null)
            return false;
        if (this.thumbnail != null ? !this.thumbnail.equals(imageRepresentation.thumbnail) : imageRepresentation.thumbnail != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;

        // The hash mixes thumbnail before medium, unlike equals. That order only changes the
        // resulting number, not consistency, since both methods cover the same four fields.
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (original != null ? original.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (medium != null ? medium.hashCode() : 0);

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ImageRepresentation> CREATOR = new Parcelable.Creator<ImageRepresentation>() {

        public ImageRepresentation createFromParcel(Parcel parcel) {
            return new ImageRepresentation(parcel);
        }

        public ImageRepresentation[] newArray(int size) {
            return new ImageRepresentation[size];
        }

    };
}
