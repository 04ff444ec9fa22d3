package com.pririnia.main.home

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.showAzView
import com.pririnia.extensions.showHideAzView
import com.pririnia.utils.AppPreference
import com.pririnia.utils.Constants
import com.google.android.material.tabs.TabLayout

/**
 * Drives the bottom TabLayout: builds one custom tab per menu for the current user type, swaps
 * selected and unselected styling, shows or hides per-tab notification dots from stored
 * preferences, and slides the bar in and out; every call is a no-op when tabLayout is null.
 */
class NavigationUtils(private val context: Context, private val tabLayout: TabLayout?) {

    companion object {
        /**
         * Patient icons indexed by tab position: 0 home, 1 messages, 2 appointments, 3 the covid
         * icon (used by ADDRESS_BOOK) and 4 more.
         */
        internal var patientTabIconSel = intArrayOf(
            R.drawable.ic_home_sel,
            R.drawable.ic_msg_sel,
            R.drawable.ic_appt_sel,
            R.drawable.ic_covid_tab_sel,
            R.drawable.ic_more_sel
        )
        internal var patientTabIconUnsel = intArrayOf(
            R.drawable.ic_home,
            R.drawable.ic_messaging,
            R.drawable.ic_appointment,
            R.drawable.ic_covid_tab,
            R.drawable.ic_more
        )
        /**
         * Icons for other users, again indexed by tab position, where position 3 is VAXIGO and 2
         * is ADDRESS_BOOK with the covid icon.
         */
        internal var notPatientTabIconSel = intArrayOf(
            R.drawable.ic_msg_sel,
            R.drawable.ic_appt_sel,
            R.drawable.ic_covid_tab_sel,
            R.drawable.ic_vaxigo_sel,
            R.drawable.ic_more_sel
        )
        internal var notPatientTabIconUnsel = intArrayOf(
            R.drawable.ic_messaging,
            R.drawable.ic_appointment,
            R.drawable.ic_covid_tab,
            R.drawable.ic_vaxigo,
            R.drawable.ic_more
        )
    }

    /**
     * isShown is true only when the bar and all its ancestors are visible, so a bar inside a
     * hidden parent reports false.
     */
    val isTabLayoutVisible: Boolean
        get() = if (tabLayout != null) {
            tabLayout.isShown
        } else {
            false
        }

    fun getTabEnumAt(position: Int): APP_MENU {
        return APP_MENU.getAppMenu(position)
    }

    /**
     * Existing tabs are cleared only when more than one is present, so an already-built bar is
     * rebuilt rather than duplicated.
     */
    fun setupTabView(layout: Int, selected: APP_MENU, context: Context) {

        if ((tabLayout?.tabCount ?: 0) > 1) {
            tabLayout?.removeAllTabs()
        }

        // Loop indices are tab positions. Patients skip VAXIGO (position 5) and others skip HOME
        // (position 5), so five tabs are added and each tab's index equals its menu's menuValue().
        for (index in APP_MENU.values().indices) {

            val appMenu = APP_MENU.getAppMenu(index)

            if (Constants.USER_TYPE == Constants.USER.PATIENT && appMenu == APP_MENU.VAXIGO)
                continue

            if (Constants.USER_TYPE != Constants.USER.PATIENT && appMenu == APP_MENU.HOME)
                continue

            val inflater = LayoutInflater.from(context)
            val customView = inflater.inflate(layout, null)
            val mTabTextView = customView.findViewById<TextView>(R.id.tvTabTitle)
            mTabTextView?.text = appMenu.getTitle(context)
            mTabTextView?.showAzView()

            val mTabIconImageView = customView.findViewById<ImageView>(R.id.ivTabIcon)
            mTabIconImageView?.setImageResource(appMenu.unselIcon)

            // The tab is selected on creation when its position equals the requested menu's
            // position, e.g. APPOINTMENT gives 2 for patients and 1 otherwise.
            tabLayout?.addTab(tabLayout.newTab().setCustomView(customView), index == selected.menuValue())

            // The dot shows the stored per-menu notification flag, keyed by the enum's name.
            val ntfVisibility = AppPreference.getBooleanPref(context, AppPreference.PREF_NAME_NOTIFICATION, appMenu.toString())
            setNtfIndicatorVisibility(index, ntfVisibility)
        }
    }

    /**
     * Reading a tab clears its stored notification flag before the tab is restyled with the white
     * title and selected icon.
     */
    fun setSelectedTab(selectedMenu: NavigationUtils.APP_MENU) {

        val ntfVisibility = AppPreference.getBooleanPref(context, AppPreference.PREF_NAME_NOTIFICATION, selectedMenu.toString())
        if (ntfVisibility) {
            AppPreference.setNotificationStatus(context, selectedMenu.toString(), false)
        }

        val mTab = tabLayout?.getTabAt(selectedMenu.menuValue())
        val customView = mTab?.customView
        if (customView != null) {

            // set selected state
            val tvTitle = customView.findViewById<TextView>(R.id.tvTabTitle)!!
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white))

            val ivTabIcon = customView.findViewById<ImageView>(R.id.ivTabIcon)!!
            ivTabIcon.setBackgroundColor(ContextCompat.getColor(context, R.color.empty_bg_dark))
            ivTabIcon.setImageResource(selectedMenu.selIcon)

            // MORE keeps its dot visible even while selected; every other tab hides it.
            if (selectedMenu != APP_MENU.MORE)
                setNtfIndicatorVisibility(selectedMenu.menuValue(), false)
        }
    }

    fun setUnselectedTab(unselectedTab: NavigationUtils.APP_MENU) {

        val mTab = tabLayout?.getTabAt(unselectedTab.menuValue())
        val customView = mTab?.customView
        if (customView != null) {

            // Unselected text colour is built from four integer resources holding alpha, red,
            // green and blue.
            val selectedColor = Color.argb(
                context.resources.getInteger(R.integer.unchecked_a),
                context.resources.getInteger(R.integer.unchecked_r),
                context.resources.getInteger(R.integer.unchecked_g),
                context.resources.getInteger(R.integer.unchecked_b)
            )

            val tvTitle = customView.findViewById<TextView>(R.id.tvTabTitle)!!
            tvTitle.setTextColor(selectedColor)

            val ivTabIcon = customView.findViewById<ImageView>(R.id.ivTabIcon)!!
            ivTabIcon.setBackgroundColor(Color.TRANSPARENT)
            ivTabIcon.setImageResource(unselectedTab.unselIcon)
        }
    }

    /**
     * Missing tabs, custom views or indicator views are skipped silently.
     */
    fun setNtfIndicatorVisibility(tabAt: Int, isVisible: Boolean) {

        val mTab = tabLayout?.getTabAt(tabAt)
        val customView = mTab?.customView
        if (customView != null) {
            val view = customView.findViewById<View>(R.id.viewNtfIndicator)
            if (view != null) {
                view.showHideAzView(isVisible)
            }
        }
    }

    fun setNtfIndicatorVisibility(ntfReceivedOf: APP_MENU) {

        // A notification for the tab already on screen shows no dot.
        if (ntfReceivedOf != getTabEnumAt(tabLayout?.selectedTabPosition ?: 0)) {
            setNtfIndicatorVisibility(ntfReceivedOf.menuValue(), true)
        }
    }

    /**
     * Reapplies stored dot states to every tab except the selected one. A menu with no tab for
     * this user type resolves to a null tab and is ignored.
     */
    fun checkNtfIndicatorVisibility() {

        for (tabMenu in APP_MENU.values()) {

            if (tabMenu != getTabEnumAt(tabLayout?.selectedTabPosition ?: 0)) {
                val ntfVisibility = AppPreference.getBooleanPref(context, AppPreference.PREF_NAME_NOTIFICATION, tabMenu.toString())
                setNtfIndicatorVisibility(tabMenu.menuValue(), ntfVisibility)
            }
        }
    }

    /**
     * MORE and HOME share the constructor value 4, so positions come from menuValue(), not from
     * value.
     */
    enum class APP_MENU(val value: Int) {
        MESSAGE(0),
        APPOINTMENT(1),
        ADDRESS_BOOK(2),
        VAXIGO(3),
        MORE(4),
        HOME(4);

        // Tab position of this menu, depending on the current user type
        fun menuValue(): Int = if (Constants.USER_TYPE == Constants.USER.PATIENT) when (this) {
            HOME -> 0
            MESSAGE -> 1
            APPOINTMENT -> 2
            ADDRESS_BOOK -> 3
            MORE -> 4
            VAXIGO -> 5
        } else when (this) {
            HOME -> 5
            MESSAGE -> 0
            APPOINTMENT -> 1
            ADDRESS_BOOK -> 2
            MORE -> 4
            VAXIGO -> 3
        }

        /**
         * Titles come from a per-user-type string array indexed by tab position; with a null
         * context the application instance supplies resources.
         */
        fun getTitle(context: Context?): String {
            val tabMenu = (context ?: ApplicationClass.self).resources.getStringArray(if (Constants.USER_TYPE == Constants.USER.PATIENT) R.array.app_tabs_patient else R.array.app_tabs)
            return tabMenu[menuValue()]
        }

        /**
         * Both icon getters read the arrays by tab position, so their order must match menuValue()
         * for each user type.
         */
        val selIcon: Int
            get() = if (Constants.USER_TYPE == Constants.USER.PATIENT) patientTabIconSel[menuValue()] else notPatientTabIconSel[menuValue()]

        val unselIcon: Int
            get() = if (Constants.USER_TYPE == Constants.USER.PATIENT) patientTabIconUnsel[menuValue()] else notPatientTabIconUnsel[menuValue()]


        companion object {

            /**
             * Returns the first menu whose position matches. Patients get HOME at 0 and MESSAGE at
             * 1; others get MESSAGE at 0.
             */
            fun getAppMenu(menuPosition: Int): APP_MENU {

                for (tabMenu in APP_MENU.values()) {
                    if (tabMenu.menuValue() == menuPosition)
                        return tabMenu
                }
                // Any position with no match, such as a negative one, falls back to MESSAGE.
                return MESSAGE
            }
        }
    }

    /**
     * Sliding down by the bar's bottom coordinate moves it off screen over 300 ms, and the bar
     * becomes GONE only when the animation ends, so layouts reclaim the space afterwards.
     */
    fun hideBottomTabBar() {
        tabLayout?.animate()?.translationY(tabLayout.bottom.toFloat())?.setDuration(300)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                tabLayout?.visibility = View.GONE
            }
        })?.start()
    }

    /**
     * Visibility is restored when the slide starts, so the bar can be seen moving back to
     * translation 0.
     */
    fun showBottomBar() {
        tabLayout?.animate()?.translationY(0f)?.setDuration(300)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationEnd(animation)
                tabLayout?.visibility = View.VISIBLE
            }
        })?.start()
    }
}
