/*
 * Adds dialog-side removal to the thread-history participant list. After the parent handles an
 * action, REMOVE_USER shrinks the shared list. It then either updates the dialog's title count or
 * closes the dialog when no more than one entry was left.
 */
package com.pririnia.main.thread.threadinfo

import android.app.Dialog
import com.pririnia.R
import com.pririnia.databinding.DialogManageThreadHistoryBinding
import com.pririnia.main.thread.adduser.ParticipantListThreadHistoryAdapter

class ThreadParticipantHistoryAdapter(
    private val selectedList: ArrayList<*>,
    private val activity: ThreadInfoActivity,
    private val addParticipantDialogBinding: DialogManageThreadHistoryBinding,
    private val addParticipantDialog: Dialog
) : ParticipantListThreadHistoryAdapter(selectedList, activity) {

    override fun onActionPerformed(position: Int, userAction: ACTION) {
        // The parent handles the action first, while the position still points at the row before
        // it is removed here.
        super.onActionPerformed(position, userAction)
        when (userAction) {
            ACTION.REMOVE_USER -> {
                // With 3 entries, removal leaves 2 and the title uses label_people; with 2, one
                // remains and label_person is chosen.
                if (selectedList.size > 1) {
                    selectedList.removeAt(position)
                    addParticipantDialogBinding.tvTitile.text = String.format(
                        activity.getString(if (selectedList.size > 1) R.string.label_people else R.string.label_person),
                        selectedList.size
                    )
                    // A full refresh is needed because the removal shifts every later row's
                    // position.
                    notifyDataSetChanged()
                } else {
                    // Removing the last participant closes the dialog
                    selectedList.removeAt(position)
                    addParticipantDialog.dismiss()
                }
            }
        }
    }
}
