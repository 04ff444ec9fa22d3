/*
 * Places OpenTok subscriber and publisher video surfaces into frame layouts, adding a name label
 * read from the stream's connection data and, in developer mode, a mic indicator. A single
 * instance is held in the companion object and built on first access to self; it keeps the remote
 * camera list, the current layout mode and the last frame given the publisher view. Each assign
 * method clears the target frame, detaches the GLSurfaceView from its old parent and then adds it,
 * because a view can have only one parent. destroyInstance clears the list and drops the instance,
 * so the next self access builds a new one.
 */
package com.pririnia.main.videochat.tokbox

import android.graphics.Color
import android.opengl.GLSurfaceView
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.showAzView
import com.pririnia.main.videochat.VideoFrameLayout
import com.pririnia.utils.Common
import com.opentok.android.Publisher

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor is private, so instances come only from self in the companion.
 */
class TokboxRemoteCamerasUtility private constructor() {
    var remoteCameraList: ArrayList<TokboxRemoteCameraModel>
    /**
     * Chooses which registered view switchViews clears; it starts as DESKTOP_LAYOUT.
     */
    var videoViewLayout = VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT

    /**
     * Set by either assignViewsInLocalCamera overload and emptied by removePublisherFromView; it
     * stays null until a publisher view has been placed.
     */
    var publisherVideoFrameLayout: RelativeLayout? = null

    enum class VIDEO_VIEW_LAYOUT {
        DESKTOP_LAYOUT, GRID_LAYOUT
    }

    /**
     * Filled only through the setters; while one is null, switchViews does nothing for that mode.
     */
    private var gridVideoView: TokboxGridVideoView? = null
    private var desktopVideoView: TokboxDesktopVideoView? = null


    var common: Common = Common.self
    var publisher: Publisher? = null
    /**
     * Mic icon alpha: 0.4 when the stream has audio, 0.3 when it does not.
     */
    var alphaSelected = .4f
    var alphaUnselected = .3f


    init {
        remoteCameraList = ArrayList()
    }

    /**
     * Returns the backing list itself, typed as a read-only List, so later changes to
     * remoteCameraList show through it.
     */
    val remoteCameraListCopy: List<TokboxRemoteCameraModel>
        get() = remoteCameraList

    fun setDesktopVideoView(desktopVideoView: TokboxDesktopVideoView) {
        this.desktopVideoView = desktopVideoView
    }

    fun setGridVideoView(gridVideoView: TokboxGridVideoView) {
        this.gridVideoView = gridVideoView
    }

    @Synchronized
    fun assignViewsInConnector(
        remoteCameraModel: TokboxRemoteCameraModel?,
        videoFrameLayout: VideoFrameLayout?
    ) {
        if (videoFrameLayout == null || remoteCameraModel == null || remoteCameraModel.subscriber == null) {
            return
        }
        if (remoteCameraModel.subscriber?.view != null) {
            if (videoFrameLayout.childCount > 0) {
                // Clears the old video, label and mic icon before the new set is added.
                videoFrameLayout.removeAllViews()
            }
            val subscriberView = remoteCameraModel.subscriber?.view as GLSurfaceView?
            subscriberView?.setZOrderMediaOverlay(false)
            // addView throws IllegalStateException if the child still has a parent, so the view is
            // first removed from any frame it was in.
            if (subscriberView?.parent is ViewGroup) {
                val viewGroup = subscriberView.parent as ViewGroup
                viewGroup.removeView(subscriberView)
            }
            videoFrameLayout.addView(subscriberView)

            var userName = ""
            if (remoteCameraModel.subscriber?.stream != null) {
                // Defaults to "{}" when the connection data is missing or empty, so parsing yields
                // an empty object and userName stays "".
                var streamData = "{}"
                val stream = remoteCameraModel.subscriber?.stream
                if (stream != null && stream.connection != null && !common.isStringEmpty(
                        stream.connection.data
                    )
                ) {
                    streamData = stream.connection.data
                    streamData = streamData.trim()
                }

                var jsonObject: JSONObject? = null
                try {
                    // The helper's result is turned back into a string and parsed again; a
                    // JSONException leaves jsonObject null, so no label is added.
                    jsonObject =
                        JSONObject(TokboxUtils.self.parseToJsonStreamData(streamData).toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (jsonObject != null) {
                    userName = jsonObject.optString("name", "")
                }
                // Runs only inside the stream check, so no mic icon is added when the subscriber
                // has no stream.
                if (common.isOnlyForDeveloper()) {
                    val imageMic = getMicImage()
                    imageMic.isSelected = stream?.hasAudio() ?: false
                    imageMic.alpha = if (stream?.hasAudio() == true) alphaSelected else alphaUnselected
                    videoFrameLayout.addView(imageMic)
                }
            }


            // The label is added after the video, so the RelativeLayout draws it on top.
            if (!common.isStringEmpty(userName)) {
                val userNameLabel = getTextViewLabel(userName)
                videoFrameLayout.addView(userNameLabel)
            }
        }
    }

    /**
     * Same flow as the VideoFrameLayout overload, except that the frame id sets the Z-order:
     * videoFrameDesktop2 gets false and any other frame gets true, so a small frame draws over the
     * large one; both branches turn on rounded corners.
     */
    @Synchronized
    fun assignViewsInConnector(
        remoteCameraModel: TokboxRemoteCameraModel?,
        videoFrameLayout: TokboxVideoFrameLayout?
    ) {
        if (videoFrameLayout == null || remoteCameraModel == null || remoteCameraModel.subscriber == null) {
            return
        }
        if (remoteCameraModel.subscriber?.view != null) {
            if (videoFrameLayout.childCount > 0) {
                videoFrameLayout.removeAllViews()
            }
            val subscriberView = remoteCameraModel.subscriber?.view as GLSurfaceView?
            if (videoFrameLayout.id == R.id.videoFrameDesktop2) {
                subscriberView?.setZOrderMediaOverlay(false)
                videoFrameLayout.isEnableRoundedCorner = true
            } else {
                subscriberView?.setZOrderMediaOverlay(true)
                videoFrameLayout.isEnableRoundedCorner = true
            }
            if (subscriberView?.parent is ViewGroup) {
                val viewGroup = subscriberView.parent as ViewGroup
                viewGroup.removeView(subscriberView)
            }
            videoFrameLayout.addView(subscriberView)

            var userName = ""
            if (remoteCameraModel.subscriber?.stream != null) {
                var streamData = "{}"
                val stream = remoteCameraModel.subscriber?.stream
                if (stream != null && stream.connection != null && !common.isStringEmpty(
                        stream.connection.data
                    )
                ) {
                    streamData = stream.connection.data
                    streamData = streamData.trim()
                }

                var jsonObject: JSONObject? = null
                try {
                    jsonObject =
                        JSONObject(TokboxUtils.self.parseToJsonStreamData(streamData).toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                if (jsonObject != null) {
                    userName = jsonObject.optString("name", "")
                }
                if (common.isOnlyForDeveloper()) {
                    val imageMic = getMicImage()
                    // getMicImage returns a non-null ImageView, so these safe calls always run.
                    imageMic?.isSelected = stream?.hasAudio() ?: false
                    imageMic?.alpha =
                        if (stream?.hasAudio() == true) alphaSelected else alphaUnselected
                    videoFrameLayout.addView(imageMic)
                }
            }

            if (!common.isStringEmpty(userName)) {
                val userNameLabel = getTextViewLabel(userName)
                videoFrameLayout.addView(userNameLabel)
            }
        }
    }

    /**
     * Makes the frame visible and marks the publisher surface as a media overlay, so it draws
     * above subscriber surfaces that are set to false.
     */
    fun assignViewsInLocalCamera(publisher: Publisher?, videoFrameLayout: VideoFrameLayout?) {
        if (publisher == null || videoFrameLayout == null) {
            return
        }
        videoFrameLayout.visibility = View.VISIBLE
        if (videoFrameLayout.childCount > 0) {
            videoFrameLayout.removeAllViews()
        }
        val publisherView = publisher.view as GLSurfaceView
        publisherView.setZOrderMediaOverlay(true)
        if (publisherView.parent is ViewGroup) {
            val viewGroup = publisherView.parent as ViewGroup
            viewGroup.removeView(publisherView)
        }
        videoFrameLayout.addView(publisherView)
        // Remembered so removePublisherFromView can empty this frame later.
        publisherVideoFrameLayout = videoFrameLayout
    }

    /**
     * Like the VideoFrameLayout overload, but alpha is reset to 1 in case the frame was faded; the
     * videoFrameSelfLarge frame keeps the surface below overlays and any other frame puts it
     * above.
     */
    fun assignViewsInLocalCamera(
        publisher: Publisher?,
        videoFrameLayout: TokboxVideoFrameLayout?
    ) {
        if (publisher == null || videoFrameLayout == null) {
            return
        }
        videoFrameLayout.showAzView()
        videoFrameLayout.alpha = 1.0f
        if (videoFrameLayout.childCount > 0) {
            videoFrameLayout.removeAllViews()
        }
        val publisherView = publisher.view as GLSurfaceView
        if (videoFrameLayout.id == R.id.videoFrameSelfLarge) {
            publisherView.setZOrderMediaOverlay(false)
            videoFrameLayout.isEnableRoundedCorner = true
        } else {
            publisherView.setZOrderMediaOverlay(true)
            videoFrameLayout.isEnableRoundedCorner = true
        }
        if (publisherView.parent is ViewGroup) {
            val viewGroup = publisherView.parent as ViewGroup
            viewGroup.removeView(publisherView)
        }
        videoFrameLayout.addView(publisherView)
        publisherVideoFrameLayout = videoFrameLayout
    }

    /**
     * Clears only the view for the current mode; the other mode's view is left as it is.
     */
    fun switchViews() {
        when (videoViewLayout) {
            VIDEO_VIEW_LAYOUT.DESKTOP_LAYOUT -> {
                desktopVideoView?.removeAllLayout()
            }
            VIDEO_VIEW_LAYOUT.GRID_LAYOUT -> {
                gridVideoView?.removeAllLayout()
            }
        }
    }

    /**
     * Clears the list before dropping the instance; callers still holding this object can use it,
     * but self will return a new one.
     */
    fun destroyInstance() {
        remoteCameraList.clear()
        remoteCamerasUtility = null
    }

    /**
     * Builds a one-line label centred across the full width, with white text on a translucent
     * black background; on any exception it logs and returns a blank TextView instead.
     */
    fun getTextViewLabel(userName: String): TextView {
        try {
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val textView = TextView(ApplicationClass.self.applicationContext)
            textView.text = userName
            params.addRule(RelativeLayout.CENTER_HORIZONTAL, 1)
            textView.layoutParams = params
            textView.gravity = Gravity.CENTER
            textView.maxLines = 1
            // The dimension is read in pixels and then assigned through textSize.
            val textSize =
                ApplicationClass.self.resources.getDimensionPixelOffset(R.dimen.txt_4)

            val padding =
                ApplicationClass.self.resources.getDimensionPixelOffset(R.dimen.padding_very_small)
            textView.textSize = textSize.toFloat()
            textView.setPadding(padding, padding, padding, padding)
            textView.setBackgroundColor(0x30000000)
            textView.setTextColor(Color.WHITE)
            if (textView.parent != null) {
                val viewGroup = textView.parent as ViewGroup
                viewGroup.removeView(textView)
            }
            return textView
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }

        return TextView(ApplicationClass.self.applicationContext)
    }

    /**
     * Builds a square mic icon centred in the frame; its selector drawable shows on or off from
     * isSelected, which the caller sets from hasAudio.
     */
    fun getMicImage(): ImageView {
        var imageView: ImageView
        try {
            // Falls back to 32 px square and 5 px padding when there is no application context.
            val size = ApplicationClass.self.applicationContext?.resources?.getDimensionPixelOffset(R.dimen._24sdp) ?: 32
            val padding = ApplicationClass.self.applicationContext?.resources?.getDimensionPixelOffset(R.dimen._4sdp) ?: 5
            val params = RelativeLayout.LayoutParams(
                size,
                size
            )
            imageView = ImageView(ApplicationClass.self.applicationContext)
            params.addRule(RelativeLayout.CENTER_IN_PARENT, 1)
            imageView.setPadding(padding, padding, padding, padding)
            imageView.layoutParams = params
            if (imageView.parent is ViewGroup) {
                val viewGroup = imageView.parent as ViewGroup
                viewGroup.removeView(imageView)
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
            // On failure a plain ImageView is used; the styling below still gives it the
            // background and the selector.
            imageView = ImageView(ApplicationClass.self.applicationContext)
        }

        // Styling applies to the fallback view as well
        imageView.setBackgroundResource(R.drawable.drawable_rounded_corner_blue)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.setImageResource(R.drawable.selector_mic_on_off)
        return imageView
    }

    /**
     * Removes every child of the last publisher frame, not only the publisher surface; it does
     * nothing if no frame was assigned, and the field is not reset.
     */
    fun removePublisherFromView() {
        val publisherViewRemove = publisherVideoFrameLayout as ViewGroup?
        publisherViewRemove?.removeAllViews()
    }

    companion object {
        /**
         * Public so destroyInstance can set it to null; self then creates a new instance on its
         * next access.
         */
        var remoteCamerasUtility: TokboxRemoteCamerasUtility? = null
        val self: TokboxRemoteCamerasUtility
            get() {
                if (remoteCamerasUtility == null) {
                    remoteCamerasUtility = TokboxRemoteCamerasUtility()
                }

                return remoteCamerasUtility!!
            }
    }
}
