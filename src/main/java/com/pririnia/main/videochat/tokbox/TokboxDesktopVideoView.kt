/*
 * Lays out a TokBox desktop call screen: a main frame (videoFrameDesktop2), up to three side
 * frames and a small or large self frame. The frames are filled from the remote camera list held
 * by the TokboxRemoteCamerasUtility singleton. onLayoutChange hides the side frames, then rebuilds
 * a local copy of that list, drops any camera whose user also has a "_share" entry, and picks a
 * layout from the remaining count. Video is bound by passing a camera model or the local
 * Publisher, with a target frame, to the utility. Visibility changes are posted to the main
 * looper, so they run in call order after the current code. Clicking a side frame swaps its camera
 * into the main frame, and clicking the self frame toggles its size and rebuilds the layout.
 */
package com.pririnia.main.videochat.tokbox

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.cardview.widget.CardView
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.LayoutTokboxDesktopViewBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoSDKCommonClass
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.opentok.android.Publisher

/**
 * onClick dispatches by view id; desktop2 also gets this listener but matches no branch, so clicks
 * on it do nothing.
 */
class TokboxDesktopVideoView(val binding: LayoutTokboxDesktopViewBinding) : View.OnClickListener {

    /**
     * Used here only to log exceptions caught while clearing frames.
     */
    private var common = Common.self

    /**
     * Stays null if the utility singleton is null at construction, and every binding call below is
     * then skipped by its null check.
     */
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null
    /**
     * Working copy rebuilt on each inflate and reordered by swaps. Index 0 is shown in desktop2
     * and indices 1, 2 and 3 in desktop3, 4 and 5, so a swap here must be followed by rebinding
     * both frames.
     */
    private var remoteCameraList: ArrayList<TokboxRemoteCameraModel>
    /**
     * Toggled by clicks on either self frame. While true and at least one remote is present,
     * inflate binds only the local preview into the large self frame and returns before any remote
     * frame is assigned.
     */
    private var isVideoFrameSelfLarge = false

    /**
     * The list exists before init() hands this view to the utility and before any click listener
     * is attached.
     */
    init {
        remoteCameraList = ArrayList()
        init()
        setListener()
    }

    private fun init() {
        tokboxRemoteCamerasUtility = TokboxRemoteCamerasUtility.self
        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.setDesktopVideoView(this)
        }
    }

    private fun setListener() {
        binding.videoFrameSelf.setOnClickListener(this)
        binding.videoFrameSelfLarge.setOnClickListener(this)
        binding.videoFrameDesktop2.setOnClickListener(this)
        binding.videoFrameDesktop3.setOnClickListener(this)
        binding.videoFrameDesktop4.setOnClickListener(this)
        binding.videoFrameDesktop5.setOnClickListener(this)
    }

    /**
     * Inflates the layout based on number of remote participants
     */
    private fun remoteCameraInflate(publisher: Publisher?) {
        // A new list each call, so removals and swaps never change the utility's own list, and any
        // earlier swap order is lost on the next layout change.
        remoteCameraList = ArrayList()
        // Resets the dimming that the no-remote case applies under camera privacy, so it does not
        // persist once a remote joins.
        binding.videoFrameDesktop2.alpha = 1f

        if (tokboxRemoteCamerasUtility != null) {
            val utilityCameraList = tokboxRemoteCamerasUtility?.remoteCameraList
            if (utilityCameraList != null) {
                remoteCameraList.addAll(utilityCameraList)
            }
        }

        // Indices of cameras that also appear as a "_share" entry
        val respectiveDuplicateCameraIndexInts = ArrayList<Int>()

        // Example: ids ["u1", "u1_share", "u2"] give the stripped id "u1", and index 0 is
        // recorded, leaving ["u1_share", "u2"]. The match uses contains and indexOf on a fresh
        // model with only userId set, so it rests on TokboxRemoteCameraModel equality.
        for (vidyoRemoteCameraModel in remoteCameraList) {
            var msgText = vidyoRemoteCameraModel.userId
            // Every entry must have a non-null userId, since the !! throws on null.
            if (msgText!!.contains("_share")) {
                if (msgText.contains("_share")) {
                    // Removes every "_share" occurrence in the id, not only a trailing one.
                    msgText = Regex("_share").replace(msgText, "")
                }
                val duplicateCameraModel = TokboxRemoteCameraModel()
                duplicateCameraModel.userId = msgText
                if (remoteCameraList.contains(duplicateCameraModel)) {
                    respectiveDuplicateCameraIndexInts.add(
                        remoteCameraList.indexOf(
                            duplicateCameraModel
                        )
                    )
                }
            }
        }

        if (remoteCameraList.size > 0) {
            if (respectiveDuplicateCameraIndexInts.size > 0) {
                // Highest index first so earlier removals don't shift later ones
                for (respectiveDuplicateCameraIndex in respectiveDuplicateCameraIndexInts.sortedDescending()) {
                    if (remoteCameraList.size > respectiveDuplicateCameraIndex) {
                        remoteCameraList.removeAt(respectiveDuplicateCameraIndex)
                    }
                }
            }
        }

        // Picks the constant whose ordinal equals the remote count. The branches index the list as
        // if ONE means no remote camera, TWO one remote, and so on up to FIVE with four.
        val NUMOFVIEWS = VideoSDKCommonClass.NUMOFVIEWS.values()[remoteCameraList.size]
        if (NUMOFVIEWS != VideoSDKCommonClass.NUMOFVIEWS.ONE) {

            // With camera privacy on, no local preview is bound and every self view is hidden.
            // ApplicationClass.self must be non-null here.
            if (!CallingUtils.getSelf(ApplicationClass.self!!).isCameraPrivacy) {
                if (!isVideoFrameSelfLarge) {
                    setVisibility(binding.cardFrameDesktopSelf, true)
                    setVisibility(binding.videoFrameSelf, true)
                    setVisibility(binding.videoFrameSelfLarge, false)
                } else {
                    setVisibility(binding.cardFrameDesktopSelf, false)
                    setVisibility(binding.videoFrameSelf, false)
                    setVisibility(binding.videoFrameSelfLarge, true)
                }

                if (tokboxRemoteCamerasUtility != null) {
                    // The Publisher goes into whichever self frame is visible after the toggle, so
                    // the preview follows the small/large choice.
                    tokboxRemoteCamerasUtility!!.assignViewsInLocalCamera(
                        publisher,
                        if (isVideoFrameSelfLarge) binding.videoFrameSelfLarge else binding.videoFrameSelf
                    )
                }
            } else {
                setVisibility(binding.cardFrameDesktopSelf, false)
                setVisibility(binding.videoFrameSelf, false)
                setVisibility(binding.videoFrameSelfLarge, false)
            }

            if (isVideoFrameSelfLarge) {
                // In large-self mode the side frames stay hidden by the preceding
                // disableAllLayout, and desktop2 keeps whatever it showed before.
                return
            }
        }

        when (NUMOFVIEWS) {

            // No remote cameras: the self card is hidden and the local preview is moved into the
            // main frame instead.
            VideoSDKCommonClass.NUMOFVIEWS.ONE -> {
                setVisibility(binding.cardFrameDesktopSelf, false)

                if (!CallingUtils.getSelf(ApplicationClass.self!!).isCameraPrivacy) {
                    if (tokboxRemoteCamerasUtility != null) {
                        tokboxRemoteCamerasUtility!!.assignViewsInLocalCamera(
                            publisher,
                            binding.videoFrameDesktop2
                        )
                    }
                } else {
                    // Under privacy there is no preview, so the empty main frame is dimmed to 40%
                    // opacity rather than hidden.
                    binding.videoFrameDesktop2.alpha = 0.4f
                }
            }
            VideoSDKCommonClass.NUMOFVIEWS.TWO -> {
                // One remote: it fills the main frame, and side frames 3 to 5 stay hidden.
                val remoteCamera = remoteCameraList[0]
                onRemoteParticipantChange(remoteCamera)

                setVisibility(binding.videoFrameDesktop2, true)
            }

            VideoSDKCommonClass.NUMOFVIEWS.THREE -> {
                val remoteCamera = remoteCameraList[0]
                val remoteCamera1 = remoteCameraList[1]
                // Two remotes: index 0 goes to the main frame and index 1 to desktop3.
                onRemoteParticipantChange(remoteCamera, remoteCamera1)

                setVisibility(binding.videoFrameDesktop3, true)
                setVisibility(binding.cardFrameDesktop3, true)

                setVisibility(binding.videoFrameDesktop2, true)
            }
            VideoSDKCommonClass.NUMOFVIEWS.FOUR -> {
                val remoteCamera = remoteCameraList[0]
                val remoteCamera1 = remoteCameraList[1]
                val remoteCamera2 = remoteCameraList[2]
                // Three remotes: index 0 goes to the main frame, and indices 1 and 2 go to
                // desktop3 and desktop4.
                onRemoteParticipantChange(remoteCamera, remoteCamera1, remoteCamera2)

                setVisibility(binding.videoFrameDesktop3, true)
                setVisibility(binding.cardFrameDesktop3, true)
                setVisibility(binding.videoFrameDesktop4, true)
                setVisibility(binding.cardFrameDesktop4, true)

                setVisibility(binding.videoFrameDesktop2, true)
            }
            VideoSDKCommonClass.NUMOFVIEWS.FIVE -> {
                val remoteCamera = remoteCameraList[0]
                val remoteCamera1 = remoteCameraList[1]
                val remoteCamera2 = remoteCameraList[2]
                val remoteCamera3 = remoteCameraList[3]
                // Four remotes: index 0 goes to the main frame, and indices 1 to 3 go to desktop3
                // to desktop5.
                onRemoteParticipantChange(
                    remoteCamera,
                    remoteCamera1,
                    remoteCamera2,
                    remoteCamera3,
                )

                setVisibility(binding.videoFrameDesktop3, true)
                setVisibility(binding.cardFrameDesktop3, true)

                setVisibility(binding.videoFrameDesktop4, true)
                setVisibility(binding.cardFrameDesktop4, true)

                setVisibility(binding.videoFrameDesktop5, true)
                setVisibility(binding.cardFrameDesktop5, true)

                setVisibility(binding.videoFrameDesktop2, true)
            }
            else -> {
                // For any other constant, a list of more than three remotes is laid out like FIVE,
                // and cameras beyond index 3 are not shown.
                if (remoteCameraList.size > 3) {
                    val remoteCamera = remoteCameraList[0]
                    val remoteCamera1 = remoteCameraList[1]
                    val remoteCamera2 = remoteCameraList[2]
                    val remoteCamera3 = remoteCameraList[3]
                    onRemoteParticipantChange(
                        remoteCamera,
                        remoteCamera1,
                        remoteCamera2,
                        remoteCamera3,
                    )

                    setVisibility(binding.videoFrameDesktop3, true)
                    setVisibility(binding.cardFrameDesktop3, true)

                    setVisibility(binding.videoFrameDesktop4, true)
                    setVisibility(binding.cardFrameDesktop4, true)

                    setVisibility(binding.videoFrameDesktop5, true)
                    setVisibility(binding.cardFrameDesktop5, true)

                    setVisibility(binding.videoFrameDesktop2, true)
                }
            }
        }
    }

    /**
     * Public entry for rebuilding the screen. Hides are posted before the shows posted by the
     * inflate, so frames still in use end up visible. Existing children of the frames are not
     * removed here.
     */
    fun onLayoutChange(publisher: Publisher?) {
        AzLog.logI("vidyoCameraList", "Remote Camera Changed.")
        disableAllLayout()
        remoteCameraInflate(publisher)
    }

    /**
     * The first remote always goes to desktop2. In each overload below, desktop2 is bound after
     * the side frames.
     */
    private fun onRemoteParticipantChange(remoteCamera: TokboxRemoteCameraModel) {


        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera,
                binding.videoFrameDesktop2
            )
        }
    }

    private fun onRemoteParticipantChange(
        remoteCamera: TokboxRemoteCameraModel,
        remoteCamera1: TokboxRemoteCameraModel
    ) {

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera1,
                binding.videoFrameDesktop3
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera,
                binding.videoFrameDesktop2
            )
        }
    }

    private fun onRemoteParticipantChange(
        remoteCamera: TokboxRemoteCameraModel,
        remoteCamera1: TokboxRemoteCameraModel,
        remoteCamera2: TokboxRemoteCameraModel
    ) {

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera1,
                binding.videoFrameDesktop3
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera2,
                binding.videoFrameDesktop4
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera,
                binding.videoFrameDesktop2
            )
        }
    }

    private fun onRemoteParticipantChange(
        remoteCamera: TokboxRemoteCameraModel,
        remoteCamera1: TokboxRemoteCameraModel,
        remoteCamera2: TokboxRemoteCameraModel,
        remoteCamera3: TokboxRemoteCameraModel
    ) {

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera1,
                binding.videoFrameDesktop3
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera2,
                binding.videoFrameDesktop4
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera3,
                binding.videoFrameDesktop5
            )
        }

        if (tokboxRemoteCamerasUtility != null) {
            tokboxRemoteCamerasUtility!!.assignViewsInConnector(
                remoteCamera,
                binding.videoFrameDesktop2
            )
        }
    }

    /**
     * Used to hide UI of the third to fifth desktop views
     */
    fun disableAllLayout() {
        setVisibility(binding.cardFrameDesktop3, false)
        setVisibility(binding.cardFrameDesktop4, false)
        setVisibility(binding.cardFrameDesktop5, false)

        setVisibility(binding.videoFrameDesktop3, false)
        setVisibility(binding.videoFrameDesktop4, false)
        setVisibility(binding.videoFrameDesktop5, false)
    }

    private fun setVisibility(cardView: CardView?, isVisible: Boolean) {
        // Posting lets these calls come from any thread. Because everything uses the same main
        // looper, a hide posted earlier runs before a show posted later.
        Handler(Looper.getMainLooper()).post {
            if (cardView != null) {
                showHideAzView(cardView, isVisible)
            }
        }
    }

    /**
     * Same as the CardView overload; Kotlin picks that overload for CardView arguments and this
     * one for other views.
     */
    private fun setVisibility(view: View?, isVisible: Boolean) {
        Handler(Looper.getMainLooper()).post {
            if (view != null) {
                showHideAzView(view, isVisible)
            }
        }
    }

    /**
     * Used to swap respective remote camera with first remote
     */
    private fun swapRemoteCameraInList(
        clickPosition: VideoSDKCommonClass.NUMOFVIEWS,
        videoFrameLayout: TokboxVideoFrameLayout
    ) {
        // Example: list [A, B, C] and a click on desktop4 (THREE, index 2) gives [C, B, A]. C is
        // then bound to desktop2 and A to desktop4.
        val oldRemoteCamera: TokboxRemoteCameraModel = remoteCameraList[VideoSDKCommonClass.NUMOFVIEWS.ONE.ordinal]
        val newRemoteCamera: TokboxRemoteCameraModel = remoteCameraList[clickPosition.ordinal]
        remoteCameraList.set(clickPosition.ordinal, oldRemoteCamera)
        remoteCameraList.set(VideoSDKCommonClass.NUMOFVIEWS.ONE.ordinal, newRemoteCamera)
        swapRemoteCameraView(clickPosition, videoFrameLayout)
    }

    /**
     * Swaps the videoCamera layout with clicked and first remote camera
     */
    private fun swapRemoteCameraView(
        clickPosition: VideoSDKCommonClass.NUMOFVIEWS,
        videoFrameLayout: TokboxVideoFrameLayout
    ) {
        // The clicked frame receives the camera that was in the main frame, and desktop2 then
        // receives the clicked camera.
        tokboxRemoteCamerasUtility?.assignViewsInConnector(
            remoteCameraList[clickPosition.ordinal],
            videoFrameLayout
        )
        tokboxRemoteCamerasUtility?.assignViewsInConnector(
            remoteCameraList[VideoSDKCommonClass.NUMOFVIEWS.ONE.ordinal],
            binding.videoFrameDesktop2
        )
    }

    /**
     * Remove all layouts before bind the data
     */
    fun removeAllLayout() {
        removeViews(binding.videoFrameSelf)
        removeViews(binding.videoFrameSelfLarge)

        removeViews(binding.videoFrameDesktop2)
        removeViews(binding.videoFrameDesktop3)
        removeViews(binding.videoFrameDesktop4)
        removeViews(binding.videoFrameDesktop5)
    }

    private fun removeViews(videoFrameLayout: TokboxVideoFrameLayout?) {
        try {
            // Frames that are already empty are skipped, and any exception from removal is logged
            // and swallowed.
            if ((videoFrameLayout?.childCount ?: 0) > 0 && videoFrameLayout != null) {
                videoFrameLayout.removeAllViews()
            }
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Side frames map to list index 1, 2 and 3 through TWO, THREE and FOUR, which match the
     * indices those frames display.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.videoFrameDesktop3 -> {
                swapRemoteCameraInList(
                    VideoSDKCommonClass.NUMOFVIEWS.TWO,
                    binding.videoFrameDesktop3
                )
            }
            R.id.videoFrameDesktop4 -> {
                swapRemoteCameraInList(
                    VideoSDKCommonClass.NUMOFVIEWS.THREE,
                    binding.videoFrameDesktop4
                )
            }
            R.id.videoFrameDesktop5 -> {
                swapRemoteCameraInList(
                    VideoSDKCommonClass.NUMOFVIEWS.FOUR,
                    binding.videoFrameDesktop5
                )
            }

            R.id.videoFrameSelf, R.id.videoFrameSelfLarge -> {
                isVideoFrameSelfLarge = !isVideoFrameSelfLarge

                // Self-frame children are removed immediately, while the hides and shows that
                // follow are posted. The self frames are therefore empty before the local preview
                // is re-bound for the new self-frame size.
                removeViews(binding.videoFrameSelf)
                removeViews(binding.videoFrameSelfLarge)
                disableAllLayout()
                // The utility's current publisher is rebound. The swap order from earlier clicks
                // is rebuilt from the utility list, so it is lost here.
                remoteCameraInflate(tokboxRemoteCamerasUtility?.publisher)
            }
        }
    }
}
