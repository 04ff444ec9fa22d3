package com.pririnia.main.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.pririnia.utils.Common

/**
 * Base of the app's fragments. Once the view exists, onViewCreated runs the three steps that each
 * fragment provides: init (find and set up views), setListener (attach listeners) and process
 * (load data). Hosting activities pass updates through onUpdate and ask onBackPressed first when
 * the back key is pressed.
 */
abstract class BaseFragment : Fragment() {

    /**
     * The shared helper. Reachable as `common` and as getCommon()/setCommon().
     */
    @get:JvmName("commonProperty")
    @set:JvmName("commonPropertySet")
    var common: Common = Common.self

    fun getCommon(): Common = common

    fun setCommon(common: Common) {
        this.common = common
    }

    /**
     * The hosting activity as a BaseActivity; null while detached or when hosted by another kind
     * of activity.
     */
    val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(view)
        setListener()
        process()
    }

    /**
     * Sets up the fragment's views once they are created.
     */
    abstract fun init(view: View)

    /**
     * Attaches the fragment's listeners.
     */
    abstract fun setListener()

    /**
     * Loads and shows the fragment's data.
     */
    abstract fun process()

    /**
     * Receives data or a refresh request from the hosting activity or a parent fragment.
     */
    abstract fun onUpdate(mObject: Any)

    /**
     * Called by the hosting activity on back press. Returns true when the fragment has nothing of
     * its own to close, so the activity goes on with its own back handling.
     */
    open fun onBackPressed(): Boolean {
        return true
    }
}
