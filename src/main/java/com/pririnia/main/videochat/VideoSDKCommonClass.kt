/*
 * Holds the call-layout and connection-state enums together with a single lazily created instance.
 */
package com.pririnia.main.videochat

open class VideoSDKCommonClass {
    enum class NUMOFVIEWS {
        ONE, TWO, THREE, FOUR, FIVE
    }

    enum class VidyoConnectorState {
        Connecting,
        Connected,
        Disconnecting,
        Disconnected,
        DisconnectedUnexpected,
        Failure,
        FailureInvalidResource
    }

    private var mSelf: VideoSDKCommonClass? = null

    /**
     * Creates the object on first access and returns that same object on later reads through this
     * instance.
     */
    val self: VideoSDKCommonClass
        get() {
            if (mSelf == null) {
                mSelf = VideoSDKCommonClass()
            }
            return mSelf!!
        }
}
