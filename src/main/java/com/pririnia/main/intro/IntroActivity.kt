/*
 * Shows a five-page intro pager and leaves it when the user taps Continue on the last page or
 * Skip, storing true under PREF_KEY.DISPLAY_INTRO first. onCreate builds IntroViewModel, which
 * holds the pager adapter, and hands it to the layout binding. setListener then wires the clicks
 * and a page listener that swaps the dot indicator for the Continue button on the final page. If
 * the launching intent carries a "Page" extra, the activity just goes back. Otherwise it first
 * opens LoginActivity.
 */
package com.pririnia.main.intro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.pririnia.R
import com.pririnia.databinding.ActivityIntroBinding
import com.pririnia.extensions.showHideAzView
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.login.LoginActivity
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants

class IntroActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityIntroBinding;
    private lateinit var introViewModel: IntroViewModel;
    var fadeIn: Animation? = null
    /**
     * Fade-in length in milliseconds, applied to fadeIn in onCreate.
     */
    val duration = 1500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The enter transition slides in from the right; onPause plays the mirrored pair when the
        // activity is left.
        overridePendingTransition(R.anim.slid_in_right, R.anim.slid_out_left)
        binding = ActivityIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        introViewModel = IntroViewModel(this)
        binding.lifecycleOwner = this;
        binding.introViewModel = introViewModel;
        fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        fadeIn?.duration = duration.toLong();

        setListener()
    }

    private fun setListener() {
        try {
            binding.btIntroContinue.setOnClickListener(this)
            binding.ivIntroSkip.setOnClickListener(this)
            binding.vpIntro.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // Positions run 0 to 4 because ScreenSlidePagerAdapter has five pages. On
                    // pages 0 to 3 the dots show and Continue is hidden; on page 4 this is
                    // reversed and Continue gets fadeIn attached. For example, swiping from page 3
                    // to page 4 hides the dots and shows the button.
                    showHideAzView(binding.diPagerDots, position < 4);
                    showHideAzView(binding.btIntroContinue, position == 4);
                    binding.btIntroContinue.animation = if (position == 4) fadeIn else null;
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // The dot indicator is bound to the pager 300 ms later on the main thread, not
            // immediately.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.diPagerDots.setViewPager(binding.vpIntro)
            }, 300)
        } catch (e: Exception) {
            common.showExceptionLog(e);
        }

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btIntroContinue, R.id.ivIntroSkip -> {
                // Continue and Skip store the same flag before navigating, so either one counts as
                // finishing the intro.
                AppPreference.setIntroStopDisplay(this, AppPreference.PREF_KEY.DISPLAY_INTRO, true)
                // This check reads the activity's own launching intent, before the local val below
                // shadows that name.
                if (intent.hasExtra("Page")) {
                    onBackPressed()
                } else {
                    // Inside this block, intent is the new Intent for LoginActivity. After
                    // starting it with LOGIN set to "splash", onBackPressed closes the intro.
                    val intent = Intent(this, LoginActivity::class.java)
                    intent.putExtra(Constants.INTENT_KEY.LOGIN, "splash")
                    startActivity(intent)
                    onBackPressed()
                }
            }
        }
    }

    override fun onPause() {
        overridePendingTransition(R.anim.slid_in_left, R.anim.slid_out_right)
        super.onPause()
    }
}
