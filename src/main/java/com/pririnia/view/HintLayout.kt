/*
 * Shows a full-screen overlay of step-by-step hints, each an icon and a message placed at screen
 * coordinates taken from HintData. setXYGenerateView first records the screen size in width and
 * height, then inflates one hint item per entry into rlHintcontainer and picks a VIEW_POSITION for
 * it from its x and y. setYMargin then arranges the icon and message to suit that position.
 * Tapping an enabled icon reveals its message and enables the next icon, and the skip button hides
 * the overlay after clearAllView empties it.
 */
package com.pririnia.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pririnia.R
import com.pririnia.extensions.showAzView
import com.pririnia.utils.Common
import com.pririnia.utils.HintData

class HintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private var rlHintcontainer: RelativeLayout? = null
    private var tvHintSkip: TextView? = null
    private var hintDataList: ArrayList<HintData> = ArrayList()
    /**
     * Screen size in pixels, filled by getScreenWidth and getScreenHeight; both stay 0 until
     * setXYGenerateView runs, so the position checks below need that call first.
     */
    internal var width = 0
    internal var height = 0

    enum class VIEW_POSITION {
        TOP, TOP_LEFT, TOP_RIGHT, CENTER, CENTER_LEFT, CENTER_RIGHT, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    init {
        //initialize the layout view
        init(context)
    }

    private fun init(context: Context) {
        // With this layout passed as the attached root, inflate returns this HintLayout itself, so
        // the two lines below act on the overlay as a whole.
        val view = LayoutInflater.from(context).inflate(R.layout.hint_layout, this)
        //make the transparent view and prevent click event
        view.isEnabled = false
        // The no-op listener makes the overlay clickable, so it consumes taps instead of letting
        // them reach the views underneath, even while disabled.
        view.setOnClickListener { }
        rlHintcontainer = view.findViewById(R.id.rlHintcontainer)
        tvHintSkip = view.findViewById(R.id.tvHintSkip)
        tvHintSkip!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tvHintSkip) {

            // Clears before hiding, so the next setXYGenerateView call starts from an empty
            // container and a reset button label.
            clearAllView()
            visibility = GONE
        }
    }

    /**
     * Removes every hint item and resets the button to the skip label. hintDataList holds the
     * caller's own list (see setXYGenerateView), so clear() empties that list too.
     */
    fun clearAllView() {
        if (childCount > 0) {
            val hintLayout = getChildAt(0) as RelativeLayout
            val rlHint = hintLayout.findViewById<RelativeLayout>(R.id.rlHintcontainer)!!
            rlHint.removeAllViews()
            invalidate()
        }
        hintDataList.clear()
        tvHintSkip!!.text = context.getString(R.string.label_skip)
    }

    /**
     * Display hint icons for each view
     *
     * @param _hintDataList
     */
    fun setXYGenerateView(_hintDataList: ArrayList<HintData>) {
        // Keeps a reference to the caller's list, not a copy; clearAllView later empties it.
        hintDataList = _hintDataList
        // The screen size must be known before identifyLocationFromY classifies any hint.
        getScreenWidth(context)
        getScreenHeight(context)

        //generate hint for all views
        for (i in hintDataList.indices) {
            val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val hintView = layoutInflater.inflate(R.layout.hint_item, null)
            val txtMessage = hintView.findViewById<CustomTextView>(R.id.txtHintMessage)!!
            val imgIcon = hintView.findViewById<ImageView>(R.id.imgHintIcon)!!

            if (hintView.parent != null) {
                val parent = hintView.parent as ViewGroup
                parent.removeView(hintView)
            }
            rlHintcontainer!!.addView(hintView)

            val hintData = hintDataList[i]
            txtMessage.text = hintData.message
            //assign tag to identify the item
            imgIcon.tag = i
            // On start only the first icon is visible and tappable; every later icon is hidden,
            // half transparent and disabled, and all messages start hidden.
            if (i > 0) {
                if (i == 1) {
                    enableDisable(imgIcon, false, false)
                } else {
                    enableDisable(imgIcon, false, false)
                }
                txtMessage.visibility = View.INVISIBLE
            } else {
                enableDisable(imgIcon, true, true)
                txtMessage.visibility = View.INVISIBLE
            }

            // On tablets, hints in the right half are nudged 20 px left; for example, x = 900 on a
            // 1280 px wide screen becomes 880.
            if (Common.self.isTablet(context) && hintData.x > width / 2) {
                hintData.x = hintData.x - 20
            }

            val position = identifyLocationFromY(hintData.x, hintData.y)

            // Top and center positions add half the target's height to its y; bottom positions add
            // 0.
            hintView.y = hintData.y + setYMargin(position, hintData, txtMessage, imgIcon)

            // With a single hint, the button reads ok from the start, since there is no next step.
            if (hintDataList.size == 1) {
                tvHintSkip?.text = context.getString(R.string.ok)
            }

            //handle hint items click
            imgIcon.setOnClickListener { it ->
                val position = it.tag as Int
                //enable or disable next item
                run {
                    // For tapped index p, child p keeps its icon visible but disabled and shows
                    // its message, child p+1 gets a visible, enabled icon, and all others are
                    // hidden. For example, with 3 hints, tapping 0 shows message 0 and enables
                    // icon 1. Tapping the last index makes p+1 equal childCount, and the else
                    // branch switches the button to ok.
                    var i = 0
                    val len = rlHintcontainer!!.childCount
                    while (i <len) {
                        val subView = rlHintcontainer!!.getChildAt(i)
                        val subTxtMessage = subView.findViewById<CustomTextView>(R.id.txtHintMessage)!!
                        val subImgIcon = subView.findViewById<ImageView>(R.id.imgHintIcon)!!
                        if (position == i) {
                            enableDisable(subImgIcon, true, false)
                            subTxtMessage.visibility = View.VISIBLE
                        } else if (position + 1 == i) {
                            enableDisable(subImgIcon, true, true)
                            subTxtMessage.visibility = View.INVISIBLE
                            //change button text
                            if(position + 1 == rlHintcontainer!!.childCount) {
                                tvHintSkip?.text = getContext().getString(R.string.ok)
                            }
                        } else {
                            enableDisable(subImgIcon, false, false)
                            subTxtMessage.visibility = View.INVISIBLE
                            //change button text
                            if(position + 1 == rlHintcontainer!!.childCount) {
                                tvHintSkip?.text = getContext().getString(R.string.ok)
                            }
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * When isVisible is false, isEnable is ignored and the icon is always disabled.
     */
    fun enableDisable(imgView: ImageView, isVisible: Boolean, isEnable: Boolean) {
        if (isVisible) {
            imgView.showAzView()
            imgView.alpha = 1.0f
            imgView.isEnabled = isEnable
        } else {
            imgView.visibility = View.INVISIBLE
            imgView.alpha = 0.5f
            imgView.isEnabled = false
        }
    }

    /**
     * Top and center cases place the message below the icon, move the icon to the target x and
     * return half the target height. Bottom cases place the icon below the message with a left
     * margin of x and return 0. For example, BOTTOM_RIGHT with x = 600 sets the message x to 300
     * and the icon margin to 600.
     */
    fun setYMargin(selPos: VIEW_POSITION, hintData: HintData, txtMessage: CustomTextView, imgIcon: ImageView): Int {
        var yMargin = 0
        when (selPos) {
            VIEW_POSITION.TOP_LEFT -> {
                val paramsTopLeft = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsTopLeft.addRule(BELOW, imgIcon.id)
                paramsTopLeft.leftMargin = hintData.height
                txtMessage.layoutParams = paramsTopLeft
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
            VIEW_POSITION.TOP_RIGHT -> {
                val paramsTopRight = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsTopRight.addRule(ALIGN_PARENT_RIGHT)
                paramsTopRight.addRule(BELOW, imgIcon.id)
                paramsTopRight.rightMargin = hintData.height
                txtMessage.layoutParams = paramsTopRight
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
            VIEW_POSITION.TOP -> {
                val paramsTop = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsTop.addRule(BELOW, imgIcon.id)
                txtMessage.layoutParams = paramsTop
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
            VIEW_POSITION.BOTTOM_LEFT -> {
                val paramsBottomLeft = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsBottomLeft.addRule(BELOW, txtMessage.id)
                paramsBottomLeft.leftMargin = hintData.x.toInt()
                imgIcon.layoutParams = paramsBottomLeft
            }
            VIEW_POSITION.BOTTOM -> {
                txtMessage.x = hintData.x / 3
                val paramsBottom = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsBottom.addRule(BELOW, txtMessage.id)
                paramsBottom.leftMargin = hintData.x.toInt()
                imgIcon.layoutParams = paramsBottom
            }
            VIEW_POSITION.BOTTOM_RIGHT -> {
                txtMessage.x = hintData.x / 2
                val paramsBottomRight = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsBottomRight.addRule(BELOW, txtMessage.id)
                paramsBottomRight.leftMargin = hintData.x.toInt()
                imgIcon.layoutParams = paramsBottomRight
            }
            VIEW_POSITION.CENTER_LEFT -> {
                val paramsCenterLeft = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsCenterLeft.addRule(ALIGN_PARENT_LEFT)
                paramsCenterLeft.addRule(BELOW, imgIcon.id)
                txtMessage.layoutParams = paramsCenterLeft
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
            VIEW_POSITION.CENTER_RIGHT -> {
                val paramsCenterRight = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsCenterRight.addRule(ALIGN_PARENT_RIGHT)
                paramsCenterRight.addRule(BELOW, imgIcon.id)
                txtMessage.layoutParams = paramsCenterRight
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
            VIEW_POSITION.CENTER -> {
                val paramsCenter = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                paramsCenter.addRule(CENTER_IN_PARENT)
                paramsCenter.addRule(BELOW, imgIcon.id)
                txtMessage.layoutParams = paramsCenter
                imgIcon.x = hintData.x
                yMargin = hintData.height / 2
            }
        }
        return yMargin
    }

    /**
     * Splits the screen into vertical bands. y from height/2 up to height is the bottom row, y
     * between height/3 and height/2 keeps the horizontal result unchanged, and anything else is
     * the top row, including y above height. For example, with height 1920, y = 1000 is bottom, y
     * = 800 is center (640 < 800 < 960) and y = 500 is top.
     */
    fun identifyLocationFromY(xPos: Float, yPos: Float): VIEW_POSITION {
        val xPosition = identifyLocationFromX(xPos)

        //should identify its top or bottom
        return if (height >= yPos && height / 2 <= yPos) {
            if (xPosition == VIEW_POSITION.CENTER_RIGHT) {
                VIEW_POSITION.BOTTOM_RIGHT
            } else if (xPosition == VIEW_POSITION.CENTER) {
                VIEW_POSITION.BOTTOM
            } else {
                VIEW_POSITION.BOTTOM_LEFT
            }
        } else if (height / 2 > yPos && height / 3 < yPos) {
            xPosition
        } else {
            if (xPosition == VIEW_POSITION.CENTER_RIGHT) {
                VIEW_POSITION.TOP_RIGHT
            } else if (xPosition == VIEW_POSITION.CENTER) {
                VIEW_POSITION.TOP
            } else {
                VIEW_POSITION.TOP_LEFT
            }
        }
    }

    /**
     * x from width/2 up to width is right, x between width/3 and width/2 is center, and everything
     * else is left, including negative x or x beyond width. For example, with width 1080, x = 700
     * is right, 400 is center (360 < 400 < 540) and 300 is left.
     */
    fun identifyLocationFromX(xPos: Float): VIEW_POSITION {
        if (xPos <= width && xPos >= width / 2) {
            return VIEW_POSITION.CENTER_RIGHT
        }
        return if (width / 2 > xPos && width / 3 < xPos) {
            VIEW_POSITION.CENTER
        } else VIEW_POSITION.CENTER_LEFT
    }

    /**
     * The cast throws ClassCastException unless the context is an Activity; besides returning the
     * width, this stores it in the width field.
     */
    fun getScreenWidth(context: Context): Int {
        val windowmanager = (context as Activity).windowManager
        val dimension = DisplayMetrics()
        windowmanager.defaultDisplay.getMetrics(dimension)
        width = dimension.widthPixels
        return width
    }

    /**
     * Same Activity cast requirement as getScreenWidth; stores the result in the height field used
     * by identifyLocationFromY.
     */
    fun getScreenHeight(context: Context): Int {
        val windowmanager = (context as Activity).windowManager
        val dimension = DisplayMetrics()
        windowmanager.defaultDisplay.getMetrics(dimension)
        height = dimension.heightPixels
        return height
    }
}
