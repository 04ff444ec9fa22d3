/*
 * Hosts one ComposeChipsView and acts as its container listener. After binding the layout, it
 * reads an optional title and sets the apply button to hide the keyboard and go back. It then sets
 * the toolbar and resets the chip view for single-selection provider entry. The view's selections
 * are cleared when the screen starts and again when it is destroyed. The listener callbacks react
 * to nothing. The two that return a Boolean always return true.
 */
package com.pririnia.sample

import android.os.Bundle
import android.view.MenuItem
import com.pririnia.R
import com.pririnia.databinding.ActivityChipviewDemoBinding
import com.pririnia.extensions.safeClick
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.Constants
import com.pririnia.view.composeview.ComposeChipsView
import com.pririnia.view.composeview.ComposeSearchUtility

class SampleChipViewActivity : BaseActivity(), ComposeChipsView.IFloatContainer {

    /**
     * This stays null when the intent has no title extra.
     */
    private var title: String? = null
    private lateinit var binding: ActivityChipviewDemoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityChipviewDemoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
        setListener()
        process()
    }

    private fun init() {
        val bundle = intent?.extras
        if (bundle?.containsKey(Constants.INTENT_KEY.KEY_TITLE) == true) {
            title = bundle.getString(Constants.INTENT_KEY.KEY_TITLE)
        }
    }

    private fun setListener() {
        binding.btnApply.safeClick {
            common.hideKeyboard(this@SampleChipViewActivity)
            onBackPressed()
        }
        // Registering this activity sends the chip view's callbacks to the overrides below.
        binding.chipViewProvider.setContainerListener(this)
    }

    /**
     * Toolbar detail view set as per provider
     **/
    private fun process() {
        // Without a title extra, the toolbar shows the label_filter string instead.
        common.setVaxigoActionBar(this, binding.llToolbar.toolbar, title
            ?: getString(R.string.label_filter), 0, R.color.white)
    // The user type is set to provider before the selections are reset.
    binding.chipViewProvider.setUserType(Constants.USER.PROVIDER)
        // Clearing first means no earlier selection survives into the fresh single-selection
        // setup.
        binding.chipViewProvider.removeAllSelection()
        // This resets the tag for provider data with single selection, using the
        // recipients-provider string as its hint.
        binding.chipViewProvider.clearTag(ComposeSearchUtility.ComposeDataType.PROVIDER, ComposeSearchUtility.SelectionType.SINGLE, getString(R.string.enter_recipients_provider))
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy, and binding still holds the view, so the selections are
        // dropped as the screen closes.
        binding.chipViewProvider.removeAllSelection()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Respond to the action bar's Up/Home button
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Returns true for any data, data type or custom flag.
     */
    override fun onTokenCreateBefore(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ): Boolean {
        return true
    }

    /**
     * Left empty, like the removal, selection, text and visibility callbacks below, so these
     * events cause no reaction here.
     */
    override fun onTokenCreateAfter(
        composedView: ComposeChipsView,
        data: Any,
        dataType: ComposeSearchUtility.ComposeDataType,
        isCustom: Boolean
    ) {
    }

    override fun onViewTextChanged() {

    }

    override fun onUpdateViewVisibility(
        composeView: ComposeChipsView,
        visibleStatus: Int,
        dataType: ComposeSearchUtility.ComposeDataType?,
        isCustom: Boolean
    ) {
    }

    override fun onTokenRemoved(composedView: ComposeChipsView, mObject: Any, position: Int){

    }
    override fun onTokenSelected(
        composedView: ComposeChipsView,
        mObject: Any,
        position: Int,
        isSelected: Boolean
    ) {
    }

    /**
     * Returns true for every token, whatever isChecked is.
     */
    override fun onSelectedItem(composedView: ComposeChipsView, token: Any, dataType: ComposeSearchUtility.ComposeDataType?, isChecked: Boolean): Boolean = true
}
