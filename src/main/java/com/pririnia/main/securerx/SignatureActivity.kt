/*
 * Hosts a screen where the user draws a signature and returns the saved PNG path to the caller.
 * onCreate inflates the layout, then init prepares the toolbar, the output file and a
 * SignatureView that fills llContent, and setListener wires the reset and save buttons. The save
 * handler writes the file only when the view reports a drawn signature, and otherwise leaves
 * without a result. configureUIRotation keeps the drawing area square on start and after each
 * orientation change.
 */
package com.pririnia.main.securerx

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import com.pririnia.R
import com.pririnia.databinding.SignatureActivityLayoutBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.utils.AppMethods
import com.pririnia.utils.Constants
import com.pririnia.view.SignatureView
import java.io.File

class SignatureActivity : BaseActivity() {
    private var signatureView: SignatureView? = null
    private lateinit var binding: SignatureActivityLayoutBinding
    private var applicationImgDir: String? = null
    /**
     * Target file for the saved signature. It is assigned in init, so the save handler relies on
     * init running first, as onCreate ensures.
     */
    private lateinit var mypath: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SignatureActivityLayoutBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // Slide-in animation; onPause plays the reverse pair when the screen is left.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        init()
        setListener()
    }

    fun init() {
        common.setActionBar(this, binding.includetoolbar.toolbar, getString(R.string.header_signature), R.drawable.icon_back, R.color.header_blue, R.color.white)
        if (binding.includetoolbar.toolbar.getNavigationIcon() != null) binding.includetoolbar.toolbar.getNavigationIcon()!!.setColorFilter(common.getColor(this@SignatureActivity, R.color.white), PorterDuff.Mode.SRC_ATOP)
        applicationImgDir = AppMethods.self.getSignatureAttachmentPath(this)
        // The name is the current timestamp plus .png, so each opening of the screen writes a new
        // file in the signature attachment directory.
        mypath = File(applicationImgDir, common.getCurrentTimestamp().toString() + ".png")
        val imgPath: String? = getIntent().getStringExtra(Constants.INTENT_KEY.KEY_IMG_STR)
        configureUIRotation(common.getScreenOrientation(this))
        binding.btnSaveSignature.setEnabled(false)
        // The view receives the save button, which starts disabled here and is disabled again on
        // reset.
        signatureView = SignatureView(this, null, binding.btnSaveSignature, false)
        signatureView!!.setBackgroundColor(Color.TRANSPARENT)
        // Add the signature view to the content layout at full size
        binding.llContent.addView(signatureView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        // The image path passed in by the caller, possibly null, is handed to the view.
        signatureView?.setFilePath(imgPath)
    }


    /* Called when there is change in orientation of screen*/
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configureUIRotation(newConfig.orientation)
    }

    /**
     * Sets llContent to a square. In landscape both sides equal the screen height minus the dim_80
     * size; in portrait both equal the screen width. Example: a landscape screen 1080 px high,
     * with dim_80 resolving to 200 px, gives an 880 x 880 area.
     */
    fun configureUIRotation(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val deviceNaviBar: Int = resources.getDimension(R.dimen.dim_80).toInt()
            if (binding.llContent.getLayoutParams() != null) {
                binding.llContent.getLayoutParams().height = common.getScreenHeight(this@SignatureActivity) - deviceNaviBar
                binding.llContent.getLayoutParams().width = common.getScreenHeight(this@SignatureActivity) - deviceNaviBar
            }
        } else {
            if (binding.llContent.getLayoutParams() != null) {
                binding.llContent.getLayoutParams().height = common.getScreenWidth(this@SignatureActivity)
                binding.llContent.getLayoutParams().width = common.getScreenWidth(this@SignatureActivity)
            }
        }
    }

    fun setListener() {
        binding.btnResetSignature.setOnClickListener { v: View? ->
            signatureView?.clear()
            signatureView?.setSignatureDrawn(false)
            binding.btnSaveSignature.setEnabled(false)
        }

        binding.btnSaveSignature.setOnClickListener { v: View? ->
            if (signatureView != null && signatureView!!.isSignatureDrawn()) {
                // Reached only when the view reports a drawn signature. The else branch treats
                // save on an empty pad like back, so no file is written and RESULT_OK is not set.
                binding.llContent.setDrawingCacheEnabled(true)
                if (signatureView != null)
                    signatureView!!.save(mypath)
                val args: Bundle = Bundle()
                args.putString(Constants.INTENT_KEY.KEY_IMG_STR, "done")
                // Uses the same key as the line above, so this path replaces "done" and is the
                // value the caller reads.
                args.putString(Constants.INTENT_KEY.KEY_IMG_STR, mypath.getPath())
                val resultIntent: Intent = Intent()
                resultIntent.putExtras(args)
                setResult(RESULT_OK, resultIntent)
                finish()
            } else {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. An empty result array, as when the request is cancelled,
        // counts as denied and shows a toast.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AppMethods.toastTablet(this@SignatureActivity, "Cannot write images to external storage")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow acts as back, and the call still falls through to super for the
        // return value.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private val REQUEST_EXTERNAL_STORAGE: Int = 1
    }

    override fun onPause() {
        super.onPause()
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
    }
}
