/*
 * Holds a message template's name and its string parameters, and converts them between the core
 * MessageTemplateContent model, an Android Parcel and Java serialization. Both the core-model and
 * Parcel constructors fill the same two fields. writeToParcel writes them in the order the Parcel
 * constructor reads them, so the CREATOR can rebuild the object. Equality and hashing compare the
 * parameter array element by element rather than by reference.
 */
package com.obrenor.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrenor.clientcore.model.events.message.MessageTemplateContent;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Nexmo Message Template Content object representing model for nexmo message template content object
 */
public class NexmoMessageTemplateContent implements Serializable, Parcelable {

    private static final String TAG = NexmoMessageTemplateContent.class.getName();

    private final String name;
    private final String[] parameters;

    /**
     * Constructing a Nexmo message content object
     * @param name - template name
     * @param parameters - template parameters
     */
    public NexmoMessageTemplateContent(final String name, final String[] parameters) {
        this.name = name;
        // The array is stored as given, so the caller and getParameters share it; changing its
        // elements later changes the results of equals and hashCode.
        this.parameters = parameters;
    }

    NexmoMessageTemplateContent(MessageTemplateContent messageTemplateContent) {
        this(messageTemplateContent.getName(), messageTemplateContent.getParameters());
    }

    /**
     * Read order must match writeToParcel: name first, then the string array.
     */
    NexmoMessageTemplateContent(Parcel in) {
        name = in.readString();
        parameters = in.createStringArray();
    }

    /**
     * Get the template name
     */
    public String getName() {
        return name;
    }

    /**
     * Get message parameters
     */
    public String[] getParameters() {
        return parameters;
    }

    @Override
    public String toString() {
        return TAG + "{" +
                "name='" + name + '\'' +
                ", parameters='" + Arrays.toString(parameters) + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringArray(parameters);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof NexmoMessageTemplateContent)) return false;

        final NexmoMessageTemplateContent content = (NexmoMessageTemplateContent) other;

        if (name != null ? !name.equals(content.name) : content.name != null) return false;
        // Arrays.equals matches arrays of equal length with equal elements in the same order; two
        // null arrays also count as equal.
        return Arrays.equals(parameters, content.parameters);

    }

    @Override
    public int hashCode() {
        // Example: a null name gives 0, then parameters {"a"} hash to 31·1 + 97 = 128, so the
        // result is 31·0 + 128 = 128.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + Arrays.hashCode(parameters);
        return result;
    }

    public static final Parcelable.Creator<NexmoMessageTemplateContent> CREATOR = new Parcelable.Creator<NexmoMessageTemplateContent>() {
        public NexmoMessageTemplateContent createFromParcel(Parcel in) {
            return new NexmoMessageTemplateContent(in);
        }

        public NexmoMessageTemplateContent[] newArray(int size) {
            return new NexmoMessageTemplateContent[size];
        }
    };
}
