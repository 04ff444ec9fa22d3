/*
 * Part of the stand-in for the OpenTok Android SDK runtime (its native library is not served here).
 * The subscriber the app builds with Subscriber.Builder; see SubscriberKit.
 * Written from the app's calls; binary-compatible with the 2.15.3 members the app uses.
 */
package com.opentok.android;

import android.content.Context;

public class Subscriber extends SubscriberKit {

    public static class Builder extends SubscriberKit.Builder {

        public Builder(Context context, Stream stream) {
            super(context, stream);
        }

        @Override
        public Subscriber build() {
            return new Subscriber(context, stream);
        }
    }

    public Subscriber(Context context, Stream stream) {
        super(context, stream);
    }
}
