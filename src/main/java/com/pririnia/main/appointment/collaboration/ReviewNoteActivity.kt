/*
 * Shows a review note screen whose collaboration comment lives only in mDataComment. The title
 * comes from the launching intent. onCreate inflates the binding, reads the intent extras, wires
 * the click listeners and then draws the toolbar and the comment state, in that order, because
 * process needs the title read by init. Staff users get a read-only comment. Other users can add,
 * edit and save it, with the close/edit icon's selected flag deciding which action that button
 * performs.
 */
package com.pririnia.main.appointment.collaboration

import android.os.Bundle
import android.view.MenuItem

import com.pririnia.R
import com.pririnia.databinding.ActivityReviewNoteBinding
import com.pririnia.extensions.hideAzView
import com.pririnia.extensions.safeClick
import com.pririnia.extensions.showAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants

class ReviewNoteActivity : BaseActivity() {
    // Variables
    private var title: String? = null
    private lateinit var binding: ActivityReviewNoteBinding
    /**
     * Holds the saved, trimmed comment text; an empty value means no comment yet, and
     * updateCommentUI redraws the screen from it.
     */
    var mDataComment = ""

    // Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityReviewNoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {
        val extras = intent?.extras
        if (extras?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = extras.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
    }

    private fun setListener() {
        binding.btnMarkReview.safeClick {
            common.hideKeyboard(this)
            onBackPressed()
        }

        binding.btnAddComment.safeClick {
            binding.clComment.showAzView()
            binding.btnAddComment.hideAzView()
            binding.etComment.isEnabled = true
        }

        // isSelected is set only by updateCommentUI: true shows the edit icon and a tap re-enables
        // editing, while false shows the close icon and a tap collapses the comment box back to
        // the add button.
        binding.ivCloseEdit.safeClick {
            if (binding.ivCloseEdit.isSelected) {
                binding.etComment.isEnabled = true
                binding.etComment.requestFocus()
                binding.ivSaveComment.showAzView()
                binding.clComment.setBackgroundResource(R.drawable.bg_border_rounded_light_gray)
            } else {
                binding.btnAddComment.showAzView()
                binding.clComment.hideAzView()
            }
        }

        binding.ivSaveComment.safeClick {
            val commentStr = binding.etComment.text.toString()
            // Saving is refused with a toast when the text is empty by common.isStringEmpty, so
            // mDataComment keeps its previous value.
            if (common.isStringEmpty(commentStr)) {
                AppMethods.toastTablet(this, "Please enter comment")
                return@safeClick
            }

            binding.btnAddComment.showAzView()
            binding.clComment.hideAzView()

            // The comment is trimmed before it is stored, so after this call updateCommentUI
            // switches to the read-only "has comment" state with the edit icon selected.
            mDataComment = commentStr.trim()
            updateCommentUI()
            binding.etComment.isEnabled = false
        }
    }

    private fun process() {
        common.setVaxigoActionBar(this, binding.llToolbar.toolbar, title ?: getString(R.string.lbl_review_note), 0, R.color.white)
        updateCommentUI()
    }

    fun updateCommentUI() {
        // Staff users always see the comment box read-only with every edit control hidden, even
        // when the comment is empty.
        if (Constants.USER_TYPE == Constants.USER.STAFF) {

            // When the comment is empty and common.isOnlyForDeveloper() returns true, the
            // dummey_text string resource is put into mDataComment, so later checks treat it as a
            // real comment.
            if (common.isStringEmpty(mDataComment) && common.isOnlyForDeveloper())
                mDataComment = getString(R.string.dummey_text)
            binding.etComment.setBackgroundResource(0)
            binding.clComment.setBackgroundResource(0)
            binding.tvTagAddComment.text = getString(R.string.lbl_collaboration_comment)
            binding.clComment.showAzView()
            binding.btnAddComment.hideAzView()
            binding.ivCloseEdit.hideAzView()
            binding.ivSaveComment.hideAzView()
            binding.etComment.setText(mDataComment)
            binding.etComment.isEnabled = false

        } else {
            // With no comment, only the box is hidden and the add button is left as it is. The
            // close icon is deselected, so a later tap on it collapses the box instead of entering
            // edit mode.
            if (common.isStringEmpty(mDataComment)) {
                binding.clComment.hideAzView()
                binding.ivCloseEdit.setImageResource(R.drawable.icon_close)
                binding.ivCloseEdit.isSelected = false
                binding.tvTagAddComment.text = getString(R.string.lbl_add_collaboration_comment)
                binding.clComment.setBackgroundResource(R.drawable.bg_border_rounded_light_gray)
            } else {
                binding.clComment.showAzView()
                binding.btnAddComment.hideAzView()
                binding.ivCloseEdit.setImageResource(R.drawable.ic_edit_gray)
                binding.ivCloseEdit.isSelected = true
                binding.ivSaveComment.hideAzView()
                binding.etComment.isEnabled = false

                binding.clComment.setBackgroundResource(0)
                binding.tvTagAddComment.text = getString(R.string.lbl_collaboration_comment)

                binding.etComment.setText(mDataComment)
            }
        }
    }

    /**
     * The toolbar's home arrow goes through onBackPressed, the same exit path as the mark-review
     * button; any other menu item is passed on to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed();return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
