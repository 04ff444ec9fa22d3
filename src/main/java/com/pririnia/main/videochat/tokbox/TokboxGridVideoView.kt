/*
 * Lays out a video-call grid by placing the local publisher and the remote camera streams into a
 * fixed set of frame layouts, with visibility set by how many remote streams remain. On
 * construction it fetches the shared TokboxRemoteCamerasUtility and registers itself with it. That
 * utility supplies the remote camera list and attaches the views through assignViewsInLocalCamera
 * and assignViewsInConnector. Both public change handlers reset visibility and then run
 * remoteCameraInflate, which drops the camera entry of any user who also has a share stream, picks
 * a layout from the remaining count and fills the frames. Exceptions inside those handlers are
 * logged rather than thrown.
 */
package com.pririnia.main.videochat.tokbox

import androidx.cardview.widget.CardView

import com.pririnia.ApplicationClass
import com.pririnia.databinding.LayoutVideoGridViewBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.videochat.CallingUtils
import com.pririnia.main.videochat.VideoFrameLayout
import com.pririnia.main.videochat.VideoSDKCommonClass.NUMOFVIEWS
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.opentok.android.Publisher

class TokboxGridVideoView(val binding: LayoutVideoGridViewBinding) {

    private val TAG = TokboxGridVideoView::class.simpleName
    /**
     * Shared Common instance, used here only to log caught exceptions.
     */
    private var common: Common = Common.self
    /**
     * Set once in init from the utility's shared instance. Every read of remoteCameraList
     * force-unwraps, so a null utility or list ends in an exception that the handlers' catch
     * blocks log.
     */
    private var tokboxRemoteCamerasUtility: TokboxRemoteCamerasUtility? = null

    init {
        init()
    }

    private fun init() {
        tokboxRemoteCamerasUtility = TokboxRemoteCamerasUtility.self
        // Registers this grid with the shared utility so the utility holds a reference to it.
        tokboxRemoteCamerasUtility?.setGridVideoView(this)
    }


    /**
     * Every frame is hidden and both blocks are shown, then remoteCameraInflate shows only the
     * frames that the current count needs. publisher may be null and is passed on unchanged.
     */
    fun onLayoutChange(publisher: Publisher?) {
        try {
            AzLog.logI("videoCameraList", "Remote Camera Changed.")
            disableAllLayout()
            binding.llBlock2.showAzView()
            binding.llBlock1.showAzView()
            remoteCameraInflate(publisher)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    fun onLocalCameraChange(publisher: Publisher) {
        try {
            // With no remote streams, the publisher goes alone into videoGridFrameDesktop2, with
            // the second block and the self card hidden; otherwise it goes into the self frame.
            if (tokboxRemoteCamerasUtility?.remoteCameraList!!.size == 0) {
                disableAllLayout()
                binding.llBlock2.hideAzView()
                binding.llBlock1.showAzView()
                binding.cardGridFrameSelf.hideAzView()
                tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                    publisher,
                    binding.videoGridFrameDesktop2
                )
            } else {
                tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                    publisher,
                    binding.videoGridFrameSelf
                )
            }
            // Runs in both cases, so the branch chosen by the remote count may assign the
            // publisher to a frame a second time.
            remoteCameraInflate(publisher)
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    private fun remoteCameraInflate(publisher: Publisher?) {
        // Copies the utility's list so that the removals below leave the utility's own list
        // unchanged.
        val videoCameraList: ArrayList<TokboxRemoteCameraModel> = ArrayList()
        videoCameraList.addAll(tokboxRemoteCamerasUtility?.remoteCameraList!!)

        // For every "_share" stream, drop the matching camera entry of the same user
        val removeIndexList: ArrayList<Int> = ArrayList()
        for (item in videoCameraList) {
            var userid = item.userId
            if (userid!!.contains("_share")) {
                if (userid.contains("_share")) {
                    userid = userid.replace(Regex("_share"), "")
                }
                // A probe model with only the owner id set; equals compares just userId ignoring
                // case, so for "42_share" the probe with "42" matches an entry "42", and indexOf
                // gives that entry's first position.
                val shareOwnerCamera = TokboxRemoteCameraModel()
                shareOwnerCamera.userId = userid
                if (videoCameraList.contains(shareOwnerCamera)) {
                    removeIndexList.add(videoCameraList.indexOf(shareOwnerCamera))
                }
            }
        }
        if (videoCameraList.size > 0 && removeIndexList.size > 0) {
            // Indices are removed from highest to lowest so earlier removals don't shift later
            // ones; the size check skips any index past the end.
            for (i in removeIndexList.sortedDescending()) {
                if (videoCameraList.size > i)
                    videoCameraList.removeAt(i)
            }
        }
        // Chooses the NUMOFVIEWS constant whose position in values() equals the remaining count,
        // and each branch reads one entry fewer than the number in its name, the extra view being
        // the local camera. A count of values().size or more throws an index exception, which the
        // calling handlers catch and log.
        when (NUMOFVIEWS.values()[videoCameraList.size]) {
            // No entries are read here, so the local camera alone fills videoGridFrameDesktop2 and
            // llBlock2 is hidden.
            NUMOFVIEWS.ONE -> {
                setVisible(binding.videoGridFrameDesktop2)
                binding.llBlock2.hideAzView()
                // With camera privacy on, the frame meant for the local camera is emptied and
                // hidden instead of receiving the publisher; every branch repeats this check.
                if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                    tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                        publisher,
                        binding.videoGridFrameDesktop2
                    )
                } else {
                    setHideVisible(binding.videoGridFrameDesktop2)
                }
            }
            NUMOFVIEWS.TWO -> {
                setVisible(binding.videoGridFrameDesktop2)
                setVisible(binding.videoGridFrameDesktop4)
                if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                    tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                        publisher,
                        binding.videoGridFrameDesktop4
                    )
                } else {
                    // Among the branches that read remote entries, only this one hides llBlock2
                    // under privacy.
                    binding.llBlock2.hideAzView()
                    setHideVisible(binding.videoGridFrameDesktop4)
                }
                onRemoteParticipantChange(
                    videoCameraList[0]
                )
            }
            NUMOFVIEWS.THREE -> {
                setVisible(binding.videoGridFrameDesktop2)
                setVisible(binding.videoGridFrameDesktop3)
                setVisible(binding.videoGridFrameDesktop4)
                if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                    tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                        publisher,
                        binding.videoGridFrameDesktop4
                    )
                } else {
                    setHideVisible(binding.videoGridFrameDesktop4)
                }
                onRemoteParticipantChange(
                        videoCameraList[0],
                        videoCameraList[1]
                )
            }
            // Three remotes take Desktop2 to Desktop4 and the local camera takes Desktop5. The
            // three-argument overload doesn't set visibility, so the frames are shown here first.
            NUMOFVIEWS.FOUR -> {
                setVisible(binding.videoGridFrameDesktop2)
                setVisible(binding.videoGridFrameDesktop3)
                setVisible(binding.videoGridFrameDesktop4)
                setVisible(binding.videoGridFrameDesktop5)
                if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                    tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                        publisher,
                        binding.videoGridFrameDesktop5
                    )
                } else {
                    setHideVisible(binding.videoGridFrameDesktop5)
                }
                onRemoteParticipantChange(
                        videoCameraList[0],
                        videoCameraList[1],
                        videoCameraList[2]
                )
            }
            // Four remotes fill Desktop2 to Desktop5, and the local camera moves to the separate
            // self frame, shown before assignment.
            NUMOFVIEWS.FIVE -> {
                if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                    binding.videoGridFrameSelf.showAzView()
                    tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                        publisher,
                        binding.videoGridFrameSelf
                    )
                } else {
                    setHideVisible(binding.videoGridFrameSelf)
                }
                onRemoteParticipantChange(
                    videoCameraList[0],
                    videoCameraList[1],
                    videoCameraList[2],
                    videoCameraList[3]
                )
                setVisible(binding.videoGridFrameDesktop2)
                setVisible(binding.videoGridFrameDesktop3)
                setVisible(binding.videoGridFrameDesktop4)
                setVisible(binding.videoGridFrameDesktop5)
            }
            else  -> {
                // With more than three entries, only the first four get frames; for example, with
                // six remotes only entries 0 to 3 are shown.
                if (videoCameraList.size > 3) {
                    if (!CallingUtils.getSelf(ApplicationClass.self).isCameraPrivacy) {
                        binding.videoGridFrameSelf.showAzView()
                        tokboxRemoteCamerasUtility?.assignViewsInLocalCamera(
                            publisher,
                            binding.videoGridFrameSelf
                        )
                    } else {
                        setHideVisible(binding.videoGridFrameSelf)
                    }
                    onRemoteParticipantChange(
                            videoCameraList[0],
                            videoCameraList[1],
                            videoCameraList[2],
                            videoCameraList[3]
                    )
                    setVisible(binding.videoGridFrameDesktop2)
                    setVisible(binding.videoGridFrameDesktop3)
                    setVisible(binding.videoGridFrameDesktop4)
                    setVisible(binding.videoGridFrameDesktop5)
                }
            }
        }
    }

    private fun setVisible(videoFrameLayout: VideoFrameLayout?) {
        videoFrameLayout?.showAzView()
    }
    /**
     * Empties the frame before hiding it so that no view stays attached inside a hidden frame.
     */
    private fun setHideVisible(videoFrameLayout: VideoFrameLayout?) {
        removeViews(videoFrameLayout)
        videoFrameLayout?.hideAzView()
    }

    private fun setVisible(cardView: CardView) {
        cardView.showAzView()
    }

    /**
     * Hides the self card and all five video frames but leaves llBlock1 and llBlock2 untouched, so
     * callers set the blocks themselves afterwards.
     */
    fun disableAllLayout() {
        binding.cardGridFrameSelf.hideAzView()
        binding.videoGridFrameSelf.hideAzView()
        binding.videoGridFrameDesktop2.hideAzView()
        binding.videoGridFrameDesktop3.hideAzView()
        binding.videoGridFrameDesktop4.hideAzView()
        binding.videoGridFrameDesktop5.hideAzView()
    }

    /**
     * Remote entries go to frames in argument order starting at videoGridFrameDesktop2. The one-
     * and two-camera overloads show their frames themselves, while the three- and four-camera ones
     * only assign and leave visibility to the caller.
     */
    private fun onRemoteParticipantChange(
        remoteCamera1: TokboxRemoteCameraModel
    ) {
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera1, binding.videoGridFrameDesktop2)
        setVisible(binding.videoGridFrameDesktop2)
    }

    private fun onRemoteParticipantChange(
        remoteCamera1: TokboxRemoteCameraModel, remoteCamera2: TokboxRemoteCameraModel
    ) {
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera1, binding.videoGridFrameDesktop2)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera2, binding.videoGridFrameDesktop3)
        setVisible(binding.videoGridFrameDesktop2)
        setVisible(binding.videoGridFrameDesktop3)
    }

    private fun onRemoteParticipantChange(
        remoteCamera1: TokboxRemoteCameraModel, remoteCamera2: TokboxRemoteCameraModel, remoteCamera3: TokboxRemoteCameraModel
    ) {
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera1, binding.videoGridFrameDesktop2)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera2, binding.videoGridFrameDesktop3)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera3, binding.videoGridFrameDesktop4)
    }

    private fun onRemoteParticipantChange(
        remoteCamera1: TokboxRemoteCameraModel, remoteCamera2: TokboxRemoteCameraModel,
        remoteCamera3: TokboxRemoteCameraModel, remoteCamera4: TokboxRemoteCameraModel
    ) {
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera1, binding.videoGridFrameDesktop2)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera2, binding.videoGridFrameDesktop3)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera3, binding.videoGridFrameDesktop4)
        tokboxRemoteCamerasUtility?.assignViewsInConnector(remoteCamera4, binding.videoGridFrameDesktop5)
    }

    /**
     * Detaches child views from all five video frames without changing any visibility or touching
     * cardGridFrameSelf.
     */
    fun removeAllLayout() {
        removeViews(binding.videoGridFrameSelf)
        removeViews(binding.videoGridFrameDesktop2)
        removeViews(binding.videoGridFrameDesktop3)
        removeViews(binding.videoGridFrameDesktop4)
        removeViews(binding.videoGridFrameDesktop5)
    }


    private  fun  removeViews(videoFrameLayout: VideoFrameLayout?){
        try {
            // Skips a null or already empty frame; any exception from removeAllViews is logged and
            // not rethrown.
            if ((videoFrameLayout?.childCount ?: 0) > 0 && videoFrameLayout!=null) {
                videoFrameLayout.removeAllViews()
            }
        }catch (e:Exception){
            common.showExceptionLog(e)
        }
    }
}
