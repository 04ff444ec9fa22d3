/*
 * Shows message attachments full screen in a swipeable pager, where each page is an
 * AttachmentFragment that draws one image or GIF from a local file or from the network with Glide.
 * The activity fills a shared attachmentList from one of four sources: one parcelled attachment, a
 * parcelled list with a start position, a lone URL, or a thread id. For a thread id the images and
 * GIFs come either from the intent or from a live Monarchy query whose observer refills the pager.
 * Pages report a decoded bitmap back through PrintImageListener, and the adapter's setPrimaryItem
 * keeps printBitmap and mPhotoView pointing at the visible page for the print and rotate buttons.
 * The toolbar hides itself five seconds after being shown, and leaving returns a refresh flag and
 * a thread start/stop flag as the activity result.
 */
package com.pririnia.main.other

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.databinding.FullScreenImageActivityBinding
import com.pririnia.databinding.ItemVpAttachmentsBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.removeQueryParam
import com.pririnia.extensions.showAzView
import com.pririnia.main.addressbook.AddressBookProcess
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.base.BaseFragment
import com.pririnia.main.thread.DBThreadUtility
import com.pririnia.main.thread.ThreadUtility
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.realm.utility.Monarchy
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.pririnia.utils.FileDownloadTask
import com.pririnia.utils.PrintUtil
import com.pririnia.utils.SelectImageUtility
import com.pririnia.view.photoview.AzPhotoView
import com.pririnia.view.photoview.AzPhotoViewAttacher
import com.pririnia.view.photoview.lib.OnViewTapListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

import io.realm.Sort

import java.io.File

/**
 * Holds the state shared by the pager listener, the adapter and the fragments: attachmentList,
 * selected, threadId, printBitmap and mPhotoView. Fragments reach back into this activity through
 * casts, so these members must stay visible to them.
 */
@Suppress("OPT_IN_USAGE")
open class FullScreenImageActivity : BaseActivity(), View.OnClickListener {

    /**
     * Created fresh in shownHeader each time the toolbar finishes appearing, and used only to post
     * and cancel the auto-hide runnable; onDestroy cancels any pending hide through it.
     */
    private var handler: Handler? = null

    private lateinit var binding: FullScreenImageActivityBinding

    /**
     * Set from attachBaseContext and used by printImage as the context handed to PrintUtil;
     * printing is skipped while it is null.
     */
    var context: Context? = null

    private var TAG: String? = FullScreenImageActivity::class.simpleName

    var attachmentsAdapter: ViewPagerAttachmentsAdapter? = null

    var attachmentList = arrayListOf<AttachmentModel>()
    /**
     * Reads the list at the pager's current index, so it may only be read while the list has an
     * entry at that index, since ArrayList.get throws otherwise.
     */
    val attachmentModel: AttachmentModel
        get() = attachmentList[vpAttachments.currentItem]

    val vpAttachments: ViewPager
        get() = binding.vpAttachments

    /**
     * Stays -1 unless a thread id extra is present; the threadId > 0 checks in onPageSelected and
     * process decide whether page headers are filled from the attachment.
     */
    var threadId: Long = -1

    /**
     * Set by setAttachmentData for thread pages and read by printImage when no decoded bitmap is
     * cached.
     */
    private var selectedAttachmentData: AttachmentModel? = null

    /**
     * Grows by 90 on each rotate tap and goes to 0 whenever setAttachmentData runs; three taps on
     * one page send 270 to setRotationTo.
     */
    private var iRotation = 0f
    /**
     * Filled by the adapter's PrintImageListener and cleared in setPrimaryItem when the visible
     * page changes; printImage uses it only when its height is above 10.
     */
    var printBitmap: Bitmap? = null
    /**
     * Zoomable view of the page that rotate acts on; the first fragment to run init fills it when
     * it is null, and setPrimaryItem replaces it with the visible page's view.
     */
    var mPhotoView: AzPhotoView? = null

    /**
     * When true the adapter reports exactly one page built from imageUrl, whatever attachmentList
     * holds.
     */
    var isOnlyViewUrl = false
    var imageUrl: String? = null
    var onlyImageTitle: String? = null

    private var messageReceiveBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Live result of the thread query; it is observed with observeForever, so onDestroy must
     * remove the observer or the activity stays subscribed.
     */
    var changes: LiveData<Monarchy.ManagedChangeSet<AttachmentModel>>? = null
    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Returned under KEY_ACTION on back; 1 by default, and becomes 2 as soon as any push broadcast
     * reaches this screen, whichever thread it names.
     */
    private var refreshValue = 1
    /**
     * Set when a broadcast for this thread reports a start or stop event, and returned under
     * KEY_THREAD_STATUS on back.
     */
    private var isThreadStartStop = false

    /**
     * Index of the first page to show; in thread mode it is the indexOf result for the requested
     * attachment id, so -1 means the id was not found yet and the observer resolves it later.
     */
    private var selected = 0

    /**
     * The binding must exist before init writes to the toolbar, and setListener attaches the page
     * listener before process assigns the adapter and start page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FullScreenImageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    /**
     * The base context is kept only when non-null, so a later call with null never clears one
     * already stored.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        if (newBase != null) {
            context = newBase
        }
    }


    /**
     * Picks the data source from the intent extras, builds the adapter with a listener that stores
     * each reported bitmap and shows the print icon, and styles the toolbar for the dark screen.
     */
    private fun init() {
        attachmentsAdapter = ViewPagerAttachmentsAdapter(supportFragmentManager,object :
            AttachmentFragment.PrintImageListener {
            override fun onPrintImage(bitmap: Bitmap) {
                printBitmap = bitmap
                binding.layoutToolbar.ivPrint.showAzView()
            }
        })
        // Replaces the field's initial list, so anything added earlier is dropped before a source
        // is read.
        attachmentList = ArrayList()
        // Without a thread id, the single-attachment extra wins over the multiple-attachments
        // extra, which wins over the URL pair; if none is present the list stays empty.
        if (!intent.hasExtra(Constants.INTENT_KEY.KEY_THREAD_ID)) {
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_DETAILS)) {
                // A missing or unreadable parcel leaves the list empty rather than adding null.
                val attachmentModel:AttachmentModel? = intent.getParcelableExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_DETAILS)
                attachmentModel?.let { attachmentList.add(it) }
                attachmentsAdapter?.setAttachmentDataList(attachmentList)
            } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS)) {
                // The list becomes the intent's own list, and the start page comes from
                // KEY_SELECTED_POS with 0 as the default.
                val attchments =
                    intent.getParcelableArrayListExtra<AttachmentModel>(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS)
                attachmentList = attchments!!
                selected = intent.getIntExtra(Constants.INTENT_KEY.KEY_SELECTED_POS, 0)
                attachmentsAdapter?.setAttachmentDataList(attachmentList)
            } else if (intent.hasExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL) && intent.hasExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD)) {
                imageUrl = intent.getStringExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL)
                isOnlyViewUrl = intent.getBooleanExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD,false)
                onlyImageTitle = intent.getStringExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_TITLE)
                val attachmentObject = AttachmentModel()
                attachmentList.add(attachmentObject)
            }
        } else {
            // Thread mode: the attachment id picks the start page once the list is known.
            threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0)
            val attachmentID = intent.getLongExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, 0)
            // An intent list is used when given; otherwise the attachments come from the database
            // through getThreadAttachments.
            if (intent.hasExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS)) {
                intent.getParcelableArrayListExtra<AttachmentModel>(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS)!!
                    .let { attachmentsList ->
                        for (attachmentData in attachmentsList) {
                            // Only image and GIF entries are kept, and each gets a local path so
                            // the fragment can look for a stored copy before downloading.
                            if (attachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF || attachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE) {
                                attachmentData.fileStorageLocation =
                                    AppMethods.self.getMessageAttachmentPath(this)
                                // The file name is "<message_id>_<id><extension>" with any query
                                // removed; message 12, id 34 and an extension of ".jpg" give
                                // "12_34.jpg".
                                attachmentData.storageFileName = removeQueryParam(
                                    "${attachmentData.message_id}_${attachmentData.id}${
                                        Common.self.getExtention(
                                            attachmentData.attachment!!
                                        )
                                    }"
                                )
                                attachmentList.add(attachmentData)
                            }
                        }
                        attachmentsAdapter?.setAttachmentDataList(attachmentList)
                        attachmentsAdapter?.notifyDataSetChanged()
                    }
            } else {
                // Both arguments are only logged; the query uses threadId alone, and the observer
                // fills the list.
                getThreadAttachments(0L, null)
            }
            // A model carrying only the requested id is built to find its index; the match depends
            // on AttachmentModel's equality, and a miss gives -1.
            val attachmentModel = AttachmentModel(attachmentID)
            selected = attachmentList.indexOf(attachmentModel)
        }

        // Title and subtitle are set to white because process gives the toolbar a black
        // background.
        binding.layoutToolbar.apply {
            toolbarTitle.setTextColor(
                ActivityCompat.getColor(
                    this@FullScreenImageActivity,
                    R.color.white
                )
            )
            tvToolbarSubtitle.setTextColor(
                ActivityCompat.getColor(
                    this@FullScreenImageActivity,
                    R.color.white
                )
            )
            llToolbarSubTitle.showAzView()
        }
        // Only URL mode gets a title here; thread pages write their own title and subtitle through
        // setAttachmentData.
        common.setAppActionBar(
            this, binding.layoutToolbar.toolbar, true,
            if (isOnlyViewUrl) onlyImageTitle else ""
        )
    }

    /**
     * Builds a managed, self-updating query for this thread's image and GIF attachments and
     * subscribes the observer to it.
     */
    private fun getThreadAttachments(MESSAGE_ID: Long?, condition: String?) {
        AzLog.logD(
            TAG,
            "getThreadAttachments--threadId=$threadId--MESSAGE_ID=$MESSAGE_ID--condition=$condition"
        )
        changes = monarchy?.findAllManagedWithChangesSync {
            it.where(AttachmentModel::class.java)
                .equalTo("thread_id", threadId).apply {
                    // The group keeps the OR between the two type ids from escaping the thread_id
                    // condition, so the query reads thread AND (image OR GIF).
                    beginGroup()
                    equalTo(
                        "attachmentTypeId",
                        ThreadUtility.ATTACHMENT_TYPE.IMAGE.value
                    ).or()
                        .equalTo("attachmentTypeId", ThreadUtility.ATTACHMENT_TYPE.GIF.value)
                    // Results are sorted by id, highest first, so page 0 holds the attachment with
                    // the largest id.
                    endGroup()
                }.sort("id", Sort.DESCENDING)
        }
        // observeForever ignores the activity's lifecycle, which is why onDestroy removes this
        // observer by hand.
        changes?.observeForever(observer)
    }

    /**
     * Built when the activity is constructed, before onCreate, so getThreadAttachments can query
     * right away.
     */
    var monarchy: Monarchy? = Monarchy.Builder().build()

    // Refills the pager whenever the thread's image/GIF attachments change
    var observer: Observer<Monarchy.ManagedChangeSet<AttachmentModel>> = Observer { changes ->
        AzLog.logD(TAG, "ManagedChangeSet--AttachmentModel--")
        // An empty or null result leaves the previous list as it is, so a change set with no rows
        // does not clear the pages already shown.
        if (changes.realmResults != null && changes.realmResults.size > 0) {
            attachmentList.clear()
            for (attachment in changes.realmResults) {
                attachmentList.add(attachment)
            }
        }
        // The adapter already holds the same list reference; notifyDataSetChanged together with
        // POSITION_NONE makes every page rebuild from the new contents.
        if (attachmentsAdapter != null) {
            attachmentsAdapter?.setAttachmentDataList(attachmentList)
            attachmentsAdapter?.notifyDataSetChanged()
            // Resolves a start page that init could not find: if the requested id is now at index
            // 2, selected and the pager move to 2 and the header is filled from that item. Once
            // selected is set, later changes do not move the pager.
            if (selected < 0) {
                val target = attachmentList.indexOf(
                    AttachmentModel(intent.getLongExtra(Constants.INTENT_KEY.KEY_ATTACHMENT_ID, 0))
                )
                if (target >= 0) {
                    selected = target
                    binding.vpAttachments.currentItem = target
                    setAttachmentData(attachmentList[target])
                }
            }
            // The counter reads the pager's index, so it stays right even when the selected index
            // was not resolved.
            displayPageCount(binding.vpAttachments.currentItem + 1)
        }
    }

    var mAddressBookProcess = AddressBookProcess.getSelf()

    /**
     * Only stores the listener; nothing in this activity calls it.
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    private fun setListener() {
        binding.vpAttachments.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // A swipe reveals the header if it is hidden, updates the counter, and for thread
            // pages refreshes title, subtitle and the print icon from the new item.
            override fun onPageSelected(offSet: Int) {
                // set header view
                if (!binding.layoutToolbar.toolbarTitle.isShown) shownHeader()
                displayPageCount(offSet + 1)
                if (threadId > 0) {
                    setAttachmentData(attachmentList[offSet])
                }
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        // Both buttons go through onClick, which tells them apart by view id.
        binding.ivRotate.setOnClickListener(this)
        binding.layoutToolbar.ivPrint.setOnClickListener(this)
    }

    /**
     * Starts with the toolbar hidden and black, attaches the adapter, jumps to the start page,
     * builds the broadcast receiver and then shows the header. Any exception is logged so the
     * screen still opens.
     */
    private fun process() {
        try {
            binding.layoutToolbar.toolbar.hideAzView()
            binding.layoutToolbar.toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.black
                )
            )
            // The counter is drawn before the adapter is attached, using the one-based start
            // index.
            displayPageCount(selected + 1)
            binding.vpAttachments.apply {
                adapter = attachmentsAdapter
                currentItem = selected
                // ViewPager only reports onPageSelected when the new index differs from its
                // current one, which starts at 0, so a start page of 0 has its header filled here
                // by hand.
                if (threadId > 0 && selected == 0) {
                    setAttachmentData(attachmentList[selected])
                }
            }

            // Only builds the receiver; registration happens in onResume. It records state for the
            // result intent and does not change the pages.
            messageReceiveBroadcastReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val message = intent.getStringExtra(Constants.KEY_PUSH_MESSAGE)
                    val eventType = intent.getStringExtra(Constants.KEY_EVENT_TYPE)
                    val threadId = intent.getLongExtra(Constants.INTENT_KEY.KEY_THREAD_ID, 0L)
                    // Set before the thread check, so a broadcast for any thread asks the caller
                    // to refresh.
                    refreshValue = 2
                    if (threadId == this@FullScreenImageActivity.threadId) {
                        when {
                            // Start and stop events are checked before message events, so a start
                            // or stop event with text only sets isThreadStartStop.
                            eventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_START || eventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_STOP -> {
                                isThreadStartStop = true
                            }
                            (message?.length ?: 0) > 0 -> {
                                if (eventType == Constants.NOTIFICATION_MESSAGE_TYPE.THREAD_MESSAGE) {
                                }
                            }
                        }
                    }
                }
            }
            // The toolbar was hidden just above, so this call takes the show path and starts the
            // five-second auto-hide.
            shownHeader()
        } catch (e: Exception) {
            common.showExceptionLog(e)
        }
    }

    /**
     * Fills the header first from the attachment's own sendDate and userName, then lets
     * setHeaderDetails replace them with data from the message record when one is found.
     */
    private fun setAttachmentData(mAttachmentData: AttachmentModel) {
        binding.layoutToolbar.tvToolbarSubtitle.text = mAttachmentData.sendDate ?: ""
        binding.layoutToolbar.toolbarTitle.text = mAttachmentData.userName ?: ""
        iRotation = 0F
        selectedAttachmentData = mAttachmentData
        // The print icon shows only for images and GIFs; the rotate button is hidden in both
        // cases.
        showHideImageRotatePrint(
            mAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE ||
                    mAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF
        )
        setHeaderDetails(selectedAttachmentData)
    }

    /**
     * Position is one-based; the third of seven attachments reads as "3" and "7" in
     * current_of_total.
     */
    private fun displayPageCount(position: Int) {
        binding.tvPageCount.text = getString(
            R.string.current_of_total,
            position,
            attachmentList.size
        )
    }

    /**
     * The toolbar's up arrow goes through onBackPressed so the result intent is set there as well.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The slide transition is applied on every pause, not only when finishing.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }


    /**
     * Toggles the header. When the toolbar is hidden it shows the toolbar and the details panel,
     * and when the slide ends it replaces the handler and schedules the auto-hide five seconds
     * later. When the toolbar is visible it slides it and then hides both.
     */
    fun shownHeader() {
        if (!binding.layoutToolbar.toolbar.isShown) {
            binding.layoutToolbar.toolbar.showAzView()
            binding.rlOtherDetails.showAzView()
            binding.layoutToolbar.toolbar.animate().translationY(1f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Removing the old callback before making a new handler keeps only one
                        // pending hide, so repeated taps restart the five-second count instead of
                        // stacking hides.
                        handler?.removeCallbacks(runnable)
                        handler = Handler(Looper.getMainLooper())
                        handler?.postDelayed(runnable, 5000)
                    }
                }).start()
            return
        }
        binding.layoutToolbar.toolbar.animate()
            .translationY(0f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.layoutToolbar.toolbar.hideAzView()
                    binding.rlOtherDetails.hideAzView()
                }
            })
            .start()
    }

    /**
     * Undoes the three subscriptions this activity makes: the forever observer, the pending
     * auto-hide and the local broadcast receiver.
     */
    override fun onDestroy() {
        super.onDestroy()
        changes?.removeObserver(observer)
        handler?.removeCallbacks(runnable)
        if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(messageReceiveBroadcastReceiver!!)
    }

    /**
     * Hides the toolbar and the details panel together, then drops any other queued copy of itself
     * from the handler.
     */
    internal var runnable: Runnable = object : Runnable {
        override fun run() {
            binding.layoutToolbar.toolbar.hideAzView()
            binding.rlOtherDetails.hideAzView()
            if (handler != null) handler!!.removeCallbacks(this)
        }
    }

    /**
     * Rotate adds 90 degrees and applies the total to the visible page's photo view on the main
     * looper; print goes to printImage.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivRotate -> {
                AzLog.logI("ivRotate", "Image iRotation = $iRotation")
                iRotation += 90F
                mPhotoView?.let {
                    Handler(Looper.getMainLooper()).post {
                        mPhotoView?.setRotationTo(iRotation)
                    }
                }
            }
            R.id.ivPrint -> printImage()
        }
    }

    /**
     * Prints the cached bitmap when one taller than 10 pixels exists. Otherwise it decodes the
     * selected attachment's file at fullPath with Glide and prints that. With no cached bitmap and
     * no selected attachment nothing happens.
     */
    private fun printImage() {
        if (printBitmap != null && printBitmap!!.height > 10) {
            if (context != null) PrintUtil.getInstance()
                .doPhotoPrint(context!!, printBitmap!!)
            return
        }else if (selectedAttachmentData != null) {
            val resourceFile =
                if (common.isStringEmpty(selectedAttachmentData?.fullPath)) {
                    AzLog.logI(TAG, "==resourceFile===null=")
                    null
                } else File(selectedAttachmentData?.fullPath!!)
            // Hardware bitmaps cannot be read back into a software canvas, so they are disallowed
            // for a bitmap that will be printed.
            if (resourceFile != null && resourceFile.exists()) Glide.with(this)
                .asBitmap()
                .load(resourceFile)
                .disallowHardwareConfig()
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (context != null) PrintUtil.getInstance()
                            .doPhotoPrint(context!!, resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
            else {
                AzLog.logI(TAG, "Image not found")
            }
        }
    }

    /**
     * The result is set before the parent's back handling finishes the activity, so the caller
     * receives refreshValue and isThreadStartStop.
     */
    override fun onBackPressed() {
        val resultIntent = Intent()
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_ACTION, refreshValue)
        resultIntent.putExtra(Constants.INTENT_KEY.KEY_THREAD_STATUS, isThreadStartStop)
        setResult(RESULT_OK, resultIntent)
        super.onBackPressed()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }

    /**
     * The receiver is used only when the intent carries no multiple-attachments list. It is
     * unregistered before registering so repeated resumes keep a single registration, and a
     * failure to unregister is logged without stopping the registration.
     */
    override fun onResume() {
        super.onResume()
        if (!intent.hasExtra(Constants.INTENT_KEY.KEY_MULTIPLE_ATTACHMENTS)) {
            try {
                LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(messageReceiveBroadcastReceiver!!)
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
            if (messageReceiveBroadcastReceiver != null) LocalBroadcastManager.getInstance(this)
                .registerReceiver(
                    messageReceiveBroadcastReceiver!!,
                    IntentFilter(Constants.PUSH_ACTION.RECEIVER_SEND_MSG_RECEIVE.pushKeyName)
                )
        }
    }

    /**
     * Print visibility follows the flag, while the rotate button is hidden whichever value is
     * passed.
     */
    private fun showHideImageRotatePrint(visibility: Boolean) {
        binding.layoutToolbar.ivPrint.visibility = if (visibility) View.VISIBLE else View.GONE
        binding.ivRotate.hideAzView()
    }


    /**
     * Looks up the message behind the attachment and builds the header from it. The title comes
     * from the first positive id among staff type, provider group and user: a message with
     * staff_type_id 0 and provider_group_id 5 takes the group's name. The subtitle is the message
     * send time. Nothing changes when message_id is not positive or no message is found.
     */
    private fun setHeaderDetails(mAttachmentModel: AttachmentModel?) {
        val messageId = mAttachmentModel?.message_id ?: 0L
        if (messageId > 0) {
            DBThreadUtility.self.getMessageDataFromId(null, messageId)?.let { messageData ->
                val dateTime = DBThreadUtility.self.getMessageSendDateTime(messageData.send_date)
                var title = ""
                if ((messageData.staff_type_id ?: 0L) > 0) {
                    val staffUserData = mAddressBookProcess?.getStaffTypeUserDataFromIdAsync(
                        null,
                        messageData.staff_type_id
                    )
                    staffUserData?.title?.let {
                        title = it
                    }
                } else if ((messageData.provider_group_id ?: 0L) > 0) {
                    val oGroup = mAddressBookProcess?.getProviderGroupModelFromId(
                        null,
                        messageData.provider_group_id
                    )
                    oGroup?.name?.let {
                        title = it
                    }
                } else if ((messageData.user_id ?: 0L) > 0) {
                    val oUser = mAddressBookProcess?.getUserModelFromIdAsync(
                        null,
                        messageData.user_id
                    )
                    oUser?.fullName?.let {
                        title = it
                    }
                }
                // Written even when the lookup gave no name, so an empty title replaces the
                // userName set earlier by setAttachmentData.
                binding.layoutToolbar.toolbarTitle.text = title
                binding.layoutToolbar.tvToolbarSubtitle.text = dateTime
            }
        }
    }

    /**
     * Callback type stored by setOnItemClickListener.
     */
    interface OnItemClickListener {
        fun onItemClick()
    }

    /**
     * Inner class so it can read the activity's isOnlyViewUrl, imageUrl and threadId when building
     * pages and write printBitmap and mPhotoView when the visible page changes.
     */
    inner class ViewPagerAttachmentsAdapter(
        fm: FragmentManager,
        printImageListener: AttachmentFragment.PrintImageListener
    ) : FragmentStatePagerAdapter(fm) {

        /**
         * Set only in setPrimaryItem; fragments compare themselves against it before reporting a
         * bitmap.
         */
        var currentFragment: AttachmentFragment? = null
            private set

        /**
         * Holds the list reference it is given, which is the activity's attachmentList, so changes
         * to that list show up at the next notifyDataSetChanged.
         */
        private var attachmentDataList: List<AttachmentModel> = ArrayList()
        lateinit var mPrintImageListener: AttachmentFragment.PrintImageListener

        init {
            this.mPrintImageListener = printImageListener
        }

        /**
         * URL mode always has one page; other modes have one page per list entry.
         */
        override fun getCount(): Int {
            return if (isOnlyViewUrl) 1 else attachmentDataList.size
        }

        fun setAttachmentDataList(attachmentDataList: ArrayList<AttachmentModel>) {
            this.attachmentDataList = attachmentDataList
        }

        /**
         * URL mode ignores the position and builds a URL page; other modes pass the thread id and
         * the attachment at that position.
         */
        override fun getItem(position: Int): Fragment {
            return if (isOnlyViewUrl) {
                AttachmentFragment.newInstance(
                    imageUrl, isOnlyViewUrl,
                    this@FullScreenImageActivity, mPrintImageListener
                )
            } else AttachmentFragment.newInstance(
                threadId,
                attachmentDataList[position], this@FullScreenImageActivity, mPrintImageListener
            )
        }

        /**
         * Runs on every primary-item call but acts only when the visible fragment changes. It
         * clears the old page's bitmap and replays the new page's cached bitmap through the
         * listener, so print targets the visible page. mPhotoView is kept when the new fragment
         * has no view yet.
         */
        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            if (currentFragment !== `object`) {
                currentFragment = `object` as AttachmentFragment
                printBitmap = null
                currentFragment?.loadedPrintBitmap?.let { mPrintImageListener.onPrintImage(it) }
                if (currentFragment?.ivAttachment != null) {
                    mPhotoView = currentFragment?.ivAttachment
                }
            }
            super.setPrimaryItem(container, position, `object`)
        }

        /**
         * Reporting every page as gone makes the pager recreate all fragments after a data change
         * instead of keeping pages built from old entries.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    /**
     * One pager page. It reads its arguments, looks for a local copy of the attachment, and draws
     * it from storage, from the network, or as a download-pending placeholder. Clicks and taps
     * either show the header or start a download.
     */
    open class AttachmentFragment : BaseFragment(),
        View.OnClickListener,
        OnViewTapListener {

        private lateinit var attachmentBinding: ItemVpAttachmentsBinding
        var TAG = "AttachmentFragment"
        var imageUrl = ""
        var isLoadOnlyUrl = false

        private var threadId: Long = 0
        private var attachmentData: AttachmentModel? = null
        private var photoViewAttacher: AzPhotoViewAttacher? = null
        /**
         * Read from the user's sync settings for the current user id; false when any part of that
         * chain is unavailable.
         */
        private var isAutoDownload = false
        var ivAttachment: AzPhotoView? = null
        /**
         * Last bitmap this page decoded for printing, kept so the adapter can hand it over when
         * the page becomes visible.
         */
        var loadedPrintBitmap: Bitmap? = null
        var selectImageUtility: SelectImageUtility? = null

        var mPrintImageListener: PrintImageListener? = null

        interface PrintImageListener {
            fun onPrintImage(bitmap: Bitmap)
        }

        fun setPrintImageListener(printImageListener: PrintImageListener) {
            this.mPrintImageListener = printImageListener
        }

        /**
         * The pager builds neighbouring pages before they are shown, so a bitmap is forwarded only
         * when this fragment is the adapter's current one; otherwise it is just cached for
         * setPrimaryItem to replay.
         */
        private fun deliverPrintBitmap(bitmap: Bitmap) {
            loadedPrintBitmap = bitmap
            if ((activity as? FullScreenImageActivity)?.attachmentsAdapter?.currentFragment === this) {
                mPrintImageListener?.onPrintImage(bitmap)
            }
        }

        companion object {
            /**
             * URL page; the listener is kept only in the field and not in the arguments Bundle.
             */
            fun newInstance(
                url: String?,
                isUrlLaod: Boolean,
                mActivity: Activity,
                printImageListener: PrintImageListener
            ): AttachmentFragment {
                val arguments = Bundle()
                arguments.putString(Constants.INTENT_KEY.KEY_ATTACHMENT_URL, url)
                arguments.putBoolean(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD, isUrlLaod)
                val attachmentFragment = AttachmentFragment()
                attachmentFragment.arguments = arguments
                attachmentFragment.setPrintImageListener(printImageListener)
                return attachmentFragment
            }

            /**
             * Attachment page; the attachment is parcelled into the arguments with the thread id,
             * and the listener is set directly on the instance.
             */
            fun newInstance(
                threadId: Long,
                attachmentData: AttachmentModel,
                mActivity: Activity,
                printImageListener: PrintImageListener
            ): AttachmentFragment {
                val arguments = Bundle()
                arguments.putParcelable(
                    Constants.INTENT_KEY.KEY_ATTACHMENT_DETAILS, attachmentData
                )
                arguments.putLong(Constants.INTENT_KEY.KEY_THREAD_ID, threadId)
                val attachmentFragment = AttachmentFragment()
                attachmentFragment.arguments = arguments
                attachmentFragment.setPrintImageListener(printImageListener)
                return attachmentFragment
            }

            /**
             * Lives in the companion, so every page shares one value: each process call overwrites
             * it, and loadImageFromStorage reads whatever was set last.
             */
            private var resourceFile: File? = null
        }

        /**
         * Inflates the page with the container as parent for layout params, without attaching it.
         */
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            attachmentBinding =
                ItemVpAttachmentsBinding.inflate(LayoutInflater.from(requireContext()),container,false)
            return attachmentBinding.root
        }

        /**
         * URL mode needs both URL keys in the arguments; otherwise the attachment and thread id
         * are read. The attacher wraps the image view for zoom and taps, and the first page to get
         * here also becomes the activity's rotate target.
         */
        override fun init(view: View) {
            try {
                selectImageUtility = SelectImageUtility.getSelf()
                isAutoDownload = ApplicationClass.getSelf()?.getUsersDataSyncDetails()
                    ?.isAutoDownload(Constants.USER_ID?.toLong()) ?: false
                arguments?.apply {
                    if (containsKey(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD) && containsKey(
                            Constants.INTENT_KEY.KEY_ATTACHMENT_URL
                        )
                    ) {
                        isLoadOnlyUrl =
                            getBoolean(Constants.INTENT_KEY.KEY_ATTACHMENT_URL_LOAD) ?: false
                        imageUrl = getString(Constants.INTENT_KEY.KEY_ATTACHMENT_URL) ?: ""
                    } else {
                        attachmentData =
                            getParcelable<AttachmentModel>(Constants.INTENT_KEY.KEY_ATTACHMENT_DETAILS)
                        threadId = getLong(Constants.INTENT_KEY.KEY_THREAD_ID)
                    }
                }
                ivAttachment = attachmentBinding.ivAttachment
                photoViewAttacher = AzPhotoViewAttacher(ivAttachment!!)

                if ((activity as FullScreenImageActivity).mPhotoView == null) {
                    (activity as FullScreenImageActivity).mPhotoView = ivAttachment
                }
            } catch (e: Exception) {
                common.showExceptionLog(e)
            }
        }

        /**
         * Clicks on the frame or the image and taps reported by the zoom attacher all lead to the
         * same show-header or download logic.
         */
        override fun setListener() {
            attachmentBinding.flFullScreenImage.setOnClickListener(this)
            ivAttachment?.let {
                it.setOnClickListener(this)
            }
            photoViewAttacher?.apply {
                setOnViewTapListener(this@AttachmentFragment)
            }
        }

        /**
         * URL mode looks for the URL's file name in the records directory: when the file is
         * missing it loads the URL straight into the view, and when it exists it draws the file
         * and decodes a bitmap for printing. Attachment mode resolves a local file and then picks
         * between storage, placeholder and download. Any exception hides the progress bar and is
         * logged.
         */
        override fun process() {
            try {
                val resourceFile: File?
                if (isLoadOnlyUrl && common.isStringEmpty(imageUrl).not()) {
                    val fileName = common.getFileNameWithExtensionFromUrl(imageUrl)
                    val dir = common.getCovidRecordsDirectory()
                    val file = File(dir, fileName)

                    if (file.exists().not()) {
                        attachmentBinding.progressBar.showAzView()
                        Glide.with(activity!!).asBitmap()
                            .load(common.getGlideURL(imageUrl))
                            .listener(object : RequestListener<Bitmap> {
                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any?,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    attachmentBinding.progressBar.hideAzView()
                                    return false
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    attachmentBinding.progressBar.hideAzView()
                                    // URL pages report the bitmap straight to the listener without
                                    // the current-page check in deliverPrintBitmap.
                                    mPrintImageListener?.onPrintImage(resource)
                                    return false
                                }
                            })
                            .into(ivAttachment!!)
                    } else {
                        Companion.resourceFile = file
                        // URL mode has no parcelled attachment, so a blank one is made to carry
                        // the URL, the file path and the type that loadImageFromStorage needs.
                        if (attachmentData == null) attachmentData = AttachmentModel()
                        attachmentData?.let { attachment ->
                            attachment.attachment = imageUrl
                            attachment.fullPath = file.absolutePath
                            // An empty URL gives type 0; otherwise the type is worked out from the
                            // URI by SelectImageUtility and stored both as an id and as the enum.
                            val type =
                                if (attachment.attachment == null || common.isStringEmpty(
                                        attachment.attachment
                                    )
                                ) 0
                                else SelectImageUtility.getSelf().getAttachmentTypefromURI(
                                    Uri.parse(attachment.attachment),
                                    attachment.attachment
                                ).value
                            val attachmentType = ThreadUtility.ATTACHMENT_TYPE.getEnum(type)
                            attachment.attachmentTypeId = type
                            attachment.attachmentType = attachmentType
                            attachmentBinding.progressBar.hideAzView()
                            // Drawing uses the shared companion file set just above, not the
                            // attachment's fullPath.
                            loadImageFromStorage(attachment, ivAttachment)

                            activity?.let {
                                Glide.with(it).asBitmap()
                                    .load(Companion.resourceFile)
                                    .disallowHardwareConfig()
                                    .into(object : CustomTarget<Bitmap?>() {
                                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?
                                        ) {
                                            mPrintImageListener?.onPrintImage(resource)
                                        }

                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                    })
                            }
                        }
                    }
                } else {
                    // Uses fullPath when it is not empty. Otherwise, when fullPath is at most 15
                    // characters, it builds the path from fileStorageLocation and storageFileName,
                    // filling either one that is null or the text "null". A location "/data/att"
                    // and name "12_34.jpg" give "/data/att/12_34.jpg".
                    resourceFile =
                        if (common.isStringEmpty(attachmentData?.fullPath)) {
                            AzLog.logI(TAG, "=process=resourceFile===null=")
                            if (attachmentData != null && (attachmentData?.fullPath?.length ?: 0) <= 15) {
                                if (attachmentData?.fileStorageLocation == null || attachmentData?.fileStorageLocation == "null") {
                                    attachmentData?.fileStorageLocation =
                                        AppMethods.self.getMessageAttachmentPath(
                                            ApplicationClass.getSelf()!!
                                        )
                                }
                                if (attachmentData?.storageFileName == null || attachmentData?.storageFileName == "null") attachmentData?.let { attachmentData ->
                                    val messageId = attachmentData.message_id
                                    val id = attachmentData.id
                                    // The rebuilt name has the same "<message_id>_<id><extension>"
                                    // form that the activity's init gives thread attachments.
                                    attachmentData.storageFileName = removeQueryParam(
                                        "${messageId}_${id}${common.getExtention(attachmentData.attachment!!)}"
                                    )
                                }
                                AzLog.logI(TAG, "=process=resourceFile===UPDATE FILE=")
                                File("${attachmentData?.fileStorageLocation}${File.separator}${attachmentData?.storageFileName}")
                            } else {
                                null
                            }
                        } else {
                            File(attachmentData?.fullPath!!)
                        }
                    Companion.resourceFile = resourceFile
                    // A file on disk wins over any download: the attachment is taken off the
                    // pending list and drawn from storage.
                    if (resourceFile != null && resourceFile.exists()) {
                        selectImageUtility?.removeFromDownloadPendingList(attachmentData?.attachment)
                        attachmentBinding.progressBar.hideAzView()
                        loadImageFromStorage(
                            attachmentData!!,
                            ivAttachment
                        )
                    } else {
                        // With no path at all, the download target falls back to the attachment
                        // path helper for this attachment.
                        if (Companion.resourceFile == null) {
                            Companion.resourceFile = File(
                                AppMethods.self.getMessageAttachmentPath(
                                    attachmentData!!
                                )
                            )
                        }
                        // Thread pages with auto-download off show a placeholder unless the same
                        // attachment is already downloading. Pages that are not in a thread,
                        // auto-download users and pending downloads all go to loadImageFromUrl.
                        if (threadId > 0 && !isAutoDownload &&
                            selectImageUtility?.isDownloadPending(attachmentData?.attachment) != true) {
                            attachmentBinding.progressBar.hideAzView()
                            setDefaultThumbImage(attachmentData!!, ivAttachment!!)
                        } else loadImageFromUrl(
                            attachmentData!!, Companion.resourceFile,
                            ivAttachment, attachmentBinding.progressBar
                        )
                    }
                }
            } catch (e: Exception) {
                attachmentBinding.progressBar.hideAzView()
                common.showExceptionLog(e)
            }
        }

        /** Method load image/GIF from url
         */
        fun loadImageFromUrl(
            msgAttachmentData: AttachmentModel, resourceFile: File?,
            imageView: ImageView?, progressbar: ProgressBar
        ) {
            // The attachment is marked pending before the request starts so that other pages see
            // the download as in progress. The mark is removed when the load finishes or fails.
            selectImageUtility?.addDownloadPendingList(msgAttachmentData.attachment)
            // Broken or missing sources show the corrupt-file icon.
            val options = RequestOptions()
                .fallback(R.drawable.ic_corrupt)
                .error(R.drawable.ic_corrupt)
            progressbar.showAzView()
            // Images load as bitmaps so the result can be offered for printing through
            // deliverPrintBitmap; other types besides GIF start no Glide request.
            if (msgAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE) {
                Glide.with(
                    activity!!
                ).asBitmap()
                    .apply(options).load(common.getGlideURL(msgAttachmentData.attachment))
                    .disallowHardwareConfig()
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.hideAzView()
                            selectImageUtility?.removeFromDownloadPendingList(msgAttachmentData.attachment)
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.hideAzView()
                            selectImageUtility?.removeFromDownloadPendingList(msgAttachmentData.attachment)
                            deliverPrintBitmap(resource)
                            return false
                        }
                    })
                    .into(imageView!!)
            } else if (msgAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                // GIFs are not zoomable and are never offered for printing.
                photoViewAttacher?.setZoomable(false)
                Glide.with(activity!!).asGif()
                    .apply(options).load(common.getGlideURL(msgAttachmentData.attachment))
                    .disallowHardwareConfig()
                    .listener(object : RequestListener<GifDrawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<GifDrawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.hideAzView()
                            selectImageUtility?.removeFromDownloadPendingList(msgAttachmentData.attachment)
                            return false
                        }

                        override fun onResourceReady(
                            resource: GifDrawable,
                            model: Any,
                            target: Target<GifDrawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            progressbar.hideAzView()
                            selectImageUtility?.removeFromDownloadPendingList(msgAttachmentData.attachment)
                            return false
                        }
                    })
                    .into(imageView!!)
            }
            // The file download runs only for a non-empty attachment whose download_state is
            // FAILED or NOT_COMPLETED, writing to resourceFile's path. An empty attachment just
            // hides the progress bar, and any other state leaves it to the Glide callbacks.
            if (!common.isStringEmpty(msgAttachmentData.attachment)) {
                if (msgAttachmentData.download_state == Constants.DownloadStateData.FAILED.ordinal || msgAttachmentData.download_state == Constants.DownloadStateData.NOT_COMPLETED.ordinal) {
                    val mDownloadTaskExecutor = FileDownloadTask(
                        progressbar,
                        imageView,
                        attachmentBinding.ivPlay,
                        msgAttachmentData,
                        attachmentBinding.flFullScreenImage,
                        null
                    )
                    mDownloadTaskExecutor.execute(resourceFile!!.path)
                }
            } else progressbar.hideAzView()
        }

        /** Method load image/GIF in ImageView from Storage
         */
        fun loadImageFromStorage(msgAttachmentData: AttachmentModel, imageView: ImageView?) {
            // Reads the shared companion file and shows images zoomable and GIFs fixed; the
            // centerInside options apply only to the GIF request, and other types draw nothing.
            val options: RequestOptions =
                RequestOptions().fallback(R.drawable.ic_corrupt)
                    .error(R.drawable.ic_corrupt).centerInside()
            val uri = Uri.fromFile(Companion.resourceFile)
            if (msgAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.IMAGE) {
                photoViewAttacher?.setZoomable(true)
                Glide.with(activity!!).asDrawable()
                    .load(uri.toString())
                    .disallowHardwareConfig()
                    .into(imageView!!)
            } else if (msgAttachmentData.attachmentType == ThreadUtility.ATTACHMENT_TYPE.GIF) {
                photoViewAttacher?.setZoomable(false)
                Glide.with(activity!!).asGif()
                    .load(uri.toString()).apply(options)
                    .disallowHardwareConfig()
                    .into(imageView!!)
            }
        }

        /**
         * Shows the type's download-pending icon centred inside the view with zoom turned off, so
         * the icon cannot be scaled like a photo.
         */
        fun setDefaultThumbImage(messageData: AttachmentModel, imageView: AzPhotoView) {
            imageView.setImageResource(
                messageData.attachmentType.getDownloadPendingImageId(
                    context
                )
            )
            photoViewAttacher?.setZoomable(false)
            photoViewAttacher?.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }

        /**
         * Only hides the progress bar; the object passed in is not read.
         */
        override fun onUpdate(mObject: Any) {
            attachmentBinding.progressBar.hideAzView()
        }

        /**
         * URL pages just show the header. Other pages resolve the local file from fullPath, or
         * from the attachment path helper when fullPath is empty, and when that file is missing
         * and auto-download is on they download the activity's current item into this page. In
         * every other case the header is shown.
         */
        override fun onClick(view: View) {
            when(view.id)
            {
                R.id.flFullScreenImage, R.id.ivAttachment -> {
                    if (activity is FullScreenImageActivity) {
                        if (isLoadOnlyUrl) (activity as FullScreenImageActivity).shownHeader()
                        else {
                            val attachmentModel =
                                (activity as FullScreenImageActivity).attachmentModel
                            val resourceFile = (if (common.isStringEmpty(attachmentData?.fullPath)) {
                                AzLog.logI("AttachmentFragment", "==onClick==attachmentData-fullPath=null=")
                                null
                            } else File(attachmentData?.fullPath!!))
                                ?: File(AppMethods.self.getMessageAttachmentPath(attachmentData!!))
                            // The download uses the activity's current pager item, while the file
                            // tested comes from this page's own attachment.
                            if (!resourceFile.exists() && isAutoDownload && attachmentModel != null) loadImageFromUrl(
                                attachmentModel,
                                resourceFile,
                                ivAttachment,
                                attachmentBinding.progressBar
                            )
                            else {
                                (activity as FullScreenImageActivity).shownHeader()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Same decision as onClick, for taps that the zoom attacher reports on the image view.
         */
        override fun onViewTap(view: View?, x: Float, y: Float) {
            when (view?.id) {
                R.id.ivAttachment -> {
                    if (activity is FullScreenImageActivity) {
                        if (isLoadOnlyUrl) (activity as FullScreenImageActivity).shownHeader()
                        else {
                            val attachmentModel =
                                (activity as FullScreenImageActivity).attachmentModel
                            val resourceFile = (if (common.isStringEmpty(attachmentData?.fullPath)) {
                                AzLog.logI("AttachmentFragment", "==onClick==attachmentData-fullPath=null=")
                                null
                            } else File(attachmentData?.fullPath!!))
                                ?: File(AppMethods.self.getMessageAttachmentPath(attachmentData!!))
                            // The download again uses the activity's current item together with
                            // this page's file path.
                            if (!resourceFile.exists() && isAutoDownload && attachmentModel != null) loadImageFromUrl(
                                attachmentModel,
                                resourceFile,
                                ivAttachment,
                                attachmentBinding.progressBar
                            )
                            else {
                                (activity as FullScreenImageActivity).shownHeader()
                            }
                        }
                    }
                }
            }
        }
    }
}
