/*
 * Shows the ringing screen for an incoming or outgoing call before the call itself takes over.
 * onCreate reads the name, user id, call type and direction from the arguments. It also publishes
 * the fragment and its FragmentManager through the companion so that accept() can act from
 * outside. process() then fills the views, starts VideoCallIntentService with audio extras and
 * loads the profile picture. Answering removes this fragment and sets ACCEPT on the fragment
 * tagged "TokboxVideoFragment"; rejecting, or a reject broadcast received between onStart and
 * onStop, finishes the activity.
 */
package com.pririnia.main.videochat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pririnia.R
import com.pririnia.databinding.VideoCallingFragmentBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.videochat.tokbox.TokBoxVideoCallActivity
import com.pririnia.main.videochat.tokbox.TokboxVideoFragment
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Constants.CALL_STATUS
import com.pririnia.utils.Constants.CALL_TYPE
import com.pririnia.utils.Constants.INTENT_KEY
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

open class VideoCallingFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: VideoCallingFragmentBinding
    /**
     * Created in onCreate and registered only while the fragment is started, so a reject broadcast
     * is acted on only in that window.
     */
    private var callReceiveBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Chooses every incoming/outgoing branch: audio extra, which button shakes, whether the answer
     * button is shown and which status a reject reports.
     */
    private var isInComingCall: Boolean = false
    /**
     * Set only by onClick, so it stays null until a button is tapped or if the call is ended by
     * broadcast.
     */
    var callStatus: CALL_STATUS? = null
        private set
    private var shakeAnimation: Animation? = null
    private var userName: String? = ""
    private var appointmentProviderProfilePic: String = ""
    private var userId: Long = 0
    private var callType: CALL_TYPE = CALL_TYPE.VIDEO
    private var intentVideoCallingService: Intent? = null
    private var options: RequestOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites any earlier instance; onDestroy clears these statics only if they still point
        // at this fragment.
        instance = this
        VideoCallingFragment.fragmentManager = requireFragmentManager()
        userName = requireArguments().getString(INTENT_KEY.KEY_USER_NAME)
        userId = requireArguments().getLong(INTENT_KEY.USER_ID, 0)
        // The int is used as an ordinal into CALL_TYPE, so a missing key picks the second
        // constant, and a value outside the enum's range throws ArrayIndexOutOfBoundsException.
        callType = CALL_TYPE.values()[requireArguments().getInt(
            INTENT_KEY.CALL_TYPE,
            1
        )]
        isInComingCall = requireArguments().getBoolean(INTENT_KEY.KEY_IS_INCOMING_CALL)
        // Must run before process(), which dereferences these Glide options with !!.
        options = AppMethods.getGlideImageRoundendCornerOptionsforCircleCrop(R.drawable.icon_default_userpic)
        // This local shadows the options field, so the field keeps the Glide options set just
        // above.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(
            requireActivity().resources,
            R.drawable.icon_default_userpic,
            options
        )
        // Stops the same service that process() started, then closes the hosting activity.
        callReceiveBroadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    val serviceIntent =
                        Intent(
                            activity,
                            VideoCallIntentService::class.java
                        )
                    activity?.stopService(serviceIntent)
                    activity?.finish()
                }
            }
        shakeAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.shake
        )
    }

    companion object {
        private const val TAG = "VideoCallingFragment"
        /**
         * Non-null from onCreate until this fragment is destroyed, unless a newer instance has
         * replaced it.
         */
        var instance: VideoCallingFragment? = null
            private set
        private var fragmentManager: FragmentManager? = null
        /**
         * Uses the stored manager through safe calls, so it does nothing once onDestroy has
         * cleared it. Unlike the answer button, it does not set callStatus or tell the activity.
         */
        fun accept() {
            val fragment =
                fragmentManager?.findFragmentByTag(TAG)
            if (fragment != null) {
                fragmentManager?.beginTransaction()?.remove(fragment)?.commitAllowingStateLoss()
            }
            // The TokBox fragment is looked up in the same manager that holds this fragment.
            val tokboxFragment =
                fragmentManager?.findFragmentByTag("TokboxVideoFragment") as TokboxVideoFragment?
            tokboxFragment?.setCallStatus(CALL_STATUS.ACCEPT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VideoCallingFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(
        rootView: View
    ) {
    }

    override fun setListener() {
        binding.ivVideoCallAns.setOnClickListener(this)
        binding.ivVideoCallReject.setOnClickListener(this)
    }

    override fun process() {
        // An incoming call plays on the speaker and shakes the answer button; an outgoing call
        // plays on the earpiece, shakes reject and hides answer.
        if (isInComingCall) {
            binding.tvVideoCallName.text = userName

            binding.ivVideoCallAns.animation = shakeAnimation
            intentVideoCallingService =
                Intent(
                    activity,
                    VideoCallIntentService::class.java
                ).putExtra("audio", "speaker")
            intentVideoCallingService?.putExtra("busy", "no")
            activity?.startService(intentVideoCallingService)

            binding.ivVideoCallAns.showAzView()
            binding.tvVideoCalling.text =
             if (callType == CALL_TYPE.AUDIO) "AUDIO INCOMING CALL" else "VIDEO INCOMING CALL"

        } else {
            binding.tvVideoCallName.text = resources.getString(R.string.calling_title) + " "+ userName

            intentVideoCallingService =
                    Intent(
                        activity,
                        VideoCallIntentService::class.java
                    ).putExtra("audio", "ear")
            intentVideoCallingService?.putExtra("busy", "no")

            requireActivity().startService(intentVideoCallingService)
            binding.ivVideoCallReject.animation = shakeAnimation

            binding.ivVideoCallAns.hideAzView()
            binding.tvVideoCalling.text = "Please stand by while we connect you."
        }

        // Without a positive id, the empty default picture string is passed to the Glide URL
        // helper.
        if (userId > 0) {
            val userModel = AddressBookProcess.getSelf().getUserModelFromIdAsync(null, userId)
            appointmentProviderProfilePic = userModel?.profile_pic ?: ""
        }
        Glide.with(requireActivity())
            .load(common.getGlideURL(appointmentProviderProfilePic))
            .apply(options!!)
            .into(binding.ivVideoCall)
    }

    override fun onUpdate(mObject: Any) {
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the receiver is registered at most once per start/stop cycle.
        if (callReceiveBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
                callReceiveBroadcastReceiver!!,
                IntentFilter(VideoCallIntentService.ACTION_REJECT)
            )
        }
    }

    override fun onStop() {
        super.onStop()
        if (callReceiveBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
                callReceiveBroadcastReceiver!!
            )
        }
    }

    override fun onDestroy() {
        // The identity check stops an older instance that is destroyed after a newer one is
        // created from clearing the newer instance's references.
        if (instance === this) {
            instance = null
            VideoCallingFragment.fragmentManager = null
        }
        super.onDestroy()
    }

    private fun logI(message: String) {
        AzLog.logI(TAG, message)
    }

    /**
     * Both buttons stop the ringing service before acting, because it is started in process() for
     * either direction.
     */
    override fun onClick(view: View) {
        intentVideoCallingService =
            Intent(
                activity,
                VideoCallIntentService::class.java
            )
        requireActivity().stopService(intentVideoCallingService)
        when (view.id) {
            R.id.iv_video_call_ans -> {
                // Removes itself by TAG from the fragment's own manager, the same removal accept()
                // performs.
                val fragment =
                    requireFragmentManager().findFragmentByTag(TAG)
                if (fragment != null) {
                    requireFragmentManager().beginTransaction().remove(fragment)
                        .commitAllowingStateLoss()
                }
                (requireActivity().supportFragmentManager
                    .findFragmentByTag("TokboxVideoFragment") as TokboxVideoFragment?)?.setCallStatus(
                    CALL_STATUS.ACCEPT
                )
                // The cast on the next line assumes the host is TokBoxVideoCallActivity; any other
                // host throws ClassCastException.
                callStatus = CALL_STATUS.ACCEPT
                (activity as TokBoxVideoCallActivity).setCallStatus(callStatus)
            }
            R.id.iv_video_call_reject -> {
                // The callee refusing reports DECLINE, and the caller cancelling reports
                // CALLER_DECLINE.
                callStatus =
                    if (isInComingCall) CALL_STATUS.DECLINE else CALL_STATUS.CALLER_DECLINE
                (activity as TokBoxVideoCallActivity).setCallStatus(callStatus)
                requireActivity().finish()
            }
        }
    }

    /**
     * Valid only after onCreateView has set binding; before that, the lateinit access throws.
     */
    fun setCallingTitle(title: String) {
        binding.tvVideoCalling.text = title
    }
}
