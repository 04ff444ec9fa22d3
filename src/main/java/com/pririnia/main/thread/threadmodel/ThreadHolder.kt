/*
 * Binds one row of a thread search list and routes its clicks, for either of two search adapters.
 * The constructor gets the owning adapter as an untyped value and keeps it in the typed field that
 * matches its class. It then sizes the message and group-name texts from a configured font size
 * and registers this holder as click listener on the row and the profile area. A content click is
 * forwarded to the owning adapter's item click listener. A profile click reads the item at this
 * row's position, takes its thread id and type id, and opens ThreadInfoActivity for a result.
 */
package com.pririnia.main.thread.threadmodel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ItemThreadListBinding
import com.pririnia.main.thread.adapter.ThreadSearchAdapter
import com.pririnia.main.thread.adapter.ThreadSearchOnlineAdapter
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.search.ThreadSearchData
import com.pririnia.main.thread.threadinfo.ThreadInfoActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.recyclerview.OnItemClickListener

/**
 * If the value passed as owner is neither adapter type, both typed fields stay null and every
 * click is ignored.
 */
class ThreadHolder(val itemThreadListBinding: ItemThreadListBinding, private val mAny: Any, private val context: Context) :
        RecyclerView.ViewHolder(itemThreadListBinding.root), View.OnClickListener {

    private var mThreadSearchAdapter: ThreadSearchAdapter? = null
    private var mThreadSearchOnlineAdapter: ThreadSearchOnlineAdapter? = null

    init {
        if (mAny is ThreadSearchAdapter) {
            mThreadSearchAdapter = mAny
        } else if (mAny is ThreadSearchOnlineAdapter) {
            mThreadSearchOnlineAdapter = mAny
        }


        itemThreadListBinding.rlProfileParent.setOnClickListener(this)
        itemView.setOnClickListener(this)
        // The size is applied with COMPLEX_UNIT_PX, so the configured value is used as raw pixels
        // rather than scaled sp.
        val fontsize =
            AppMethods.self.getFontsize(AppMethods.FONT_SIZE_MODULE.THREAD_LIST_MESSAGE).toFloat()
        itemThreadListBinding.txtLastConversation.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            fontsize
        )
        itemThreadListBinding.txtGroupName.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontsize)

    }


    override fun onClick(v: View) {
        val itemId = v.id
        // In the content branch this only marks that a listener was found; in the profile branch
        // it holds the item read from the adapter.
        var `object`: Any? = null
        var onItemClickListener: OnItemClickListener<ThreadHolder>? = null
        when (itemId) {
            R.id.cvThreadItemContent -> {

                if (mAny is ThreadSearchAdapter) {

                    if (mThreadSearchAdapter != null) {
                        onItemClickListener = mThreadSearchAdapter!!.onItemClickListener
                        `object` = onItemClickListener
                    }

                } else if (mAny is ThreadSearchOnlineAdapter) {
                    if (mThreadSearchOnlineAdapter != null) {
                        onItemClickListener = mThreadSearchOnlineAdapter!!.onItemClickListener
                        `object` = onItemClickListener
                    }
                }

                // The adapter's listener may be null, in which case the click is dropped instead
                // of being forwarded.
                if (`object` != null) {
                    onItemClickListener!!.onItemClick(v, this)
                }

            }


            R.id.rlProfileParent -> {
                // layoutPosition is the row's position as last laid out, which can lag behind the
                // adapter during pending updates.
                val mPosition = layoutPosition
                // Zero means no thread found; the type id stays 0 whenever the model's type id is
                // null.
                var thread_id: Long = 0
                var thread_type_id = 0
                if (mAny is ThreadSearchAdapter) {
                    if (mThreadSearchAdapter != null) {

                        `object` = mThreadSearchAdapter!!.getItem(mPosition)
                        if (`object` is ThreadModel) {
                            thread_id = `object`.thread_id
                            val threadTypeId = `object`.thread_type_id
                            if (threadTypeId != null) {
                                thread_type_id = threadTypeId
                            }
                        }else if(`object` is MessageModel ) {
                            // Message items carry their thread indirectly, so a message with a
                            // null thread yields id 0 and type 0.
                            thread_id = `object`.thread?.thread_id ?: 0L
                            val thread = `object`.thread
                            if (thread != null) {
                                val threadTypeId = thread.thread_type_id
                                if (threadTypeId != null) {
                                    thread_type_id = threadTypeId
                                }
                            }
                        }
                    }

                } else if (mAny is ThreadSearchOnlineAdapter) {
                    if (mThreadSearchOnlineAdapter != null) {

                        `object` = mThreadSearchOnlineAdapter!!.getItem(mPosition)
                        if (`object` is ThreadSearchData) {
                            thread_id = `object`.thread_id
                            val threadTypeId = `object`.thread_type_id
                            if (threadTypeId != null) {
                                thread_type_id = threadTypeId
                            }
                        }
                    }

                }

                // Only positive ids open the info screen; for example, a message whose thread is
                // null gives 0 and the click does nothing.
                if (thread_id > 0) {

                    // The context must be an Activity, or the cast below throws; the result comes
                    // back under REQUEST_THREAD_NAME_UPDATE.
                    val intent = Intent(context, ThreadInfoActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_ID, thread_id)
                    intent.putExtra(Constants.INTENT_KEY.KEY_THREAD_TYPE_ID, thread_type_id)
                    (context as Activity).startActivityForResult(
                        intent,
                        Constants.REQUEST_CODE.REQUEST_THREAD_NAME_UPDATE
                    )
                }

            }
        }


    }
}
