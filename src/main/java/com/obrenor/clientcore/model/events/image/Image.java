/*
 * Describes one stored image: its URL, id, a size label and a size in bytes, all kept as Strings.
 * When Gson fills it from JSON, the key "type" goes to the field size and the key "size" goes to
 * sizeInBytes. It can also travel through Java serialization or an Android Parcel. Equality and
 * hashing use all four fields, so two instances are equal when every String matches, with two
 * nulls counting as a match.
 */
package com.obrenor.clientcore.model.events.image;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.obrenor.utils.logger.Log;

import java.io.Serializable;
import java.util.Objects;

public class Image implements Serializable, Parcelable {
    private final static String TAG = Image.class.getName();

    @SerializedName("url")
    private final String url;
    @SerializedName("id")
    private final String id;
    @SerializedName("type")
    private final String size;
    @SerializedName("size")
    private final String sizeInBytes;

    public Image(final String url, final String id,  final String size, final String sizeInBytes) {
        this.url = url;
        this.id = id;
        this.size = size;
        this.sizeInBytes = sizeInBytes;
        Log.d(TAG, toString());
    }

    /**
     * Reads the four Strings in the order writeToParcel writes them: url, id, size, sizeInBytes.
     * Changing one side without the other mixes the values up.
     */
    private Image(Parcel parcel) {
        this.url = parcel.readString();
        this.id = parcel.readString();
        this.size = parcel.readString();
        this.sizeInBytes = parcel.readString();

        Log.d(TAG, "parcel ctr: " + this.toString());
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public String getSize() {
        return size;
    }

    public String getSizeInBytes() {
        return sizeInBytes;
    }

    @Override
    public String toString() {
        return "Image{" +
                "\n id:" + id +
                "\nurl:" + url +
                "\nsize:" + size +
                "\nsizeInBytes" + sizeInBytes +
                "\n}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.id);
        dest.writeString(this.size);
        dest.writeString(this.sizeInBytes);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Image)) return false;
        Image that = (Image) obj;
        if (!Objects.equals(this.id, that.id)) return false;
        if (!Objects.equals(this.sizeInBytes, that.sizeInBytes)) return false;
        if (!Objects.equals(this.size, that.size)) return false;
        if (!Objects.equals(this.url, that.url)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // This is a 31-multiplier hash over id, sizeInBytes, size and url, using 0 for a null
        // field. It stays consistent with equals because both use exactly these four fields.
        int result = 0;

        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + (sizeInBytes != null ? sizeInBytes.hashCode() : 0);
        result = 31 * result + (size != null ? size.hashCode() : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);

        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by the name CREATOR when unparcelling, including when
     * ImageRepresentation calls readParcelable with Image's class loader.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Image> CREATOR = new Parcelable.Creator<Image>() {

        public Image createFromParcel(Parcel parcel) {
            return new Image(parcel);
        }

        public Image[] newArray(int size) {
            return new Image[size];
        }

    };
}
