package com.pririnia.view.slideuplayout

interface OnSlideUpLayoutListener {

    /**
     * Called when a show or hide animation begins; state is always DRAGGING.
     */
    fun onStartOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState)

    /**
     *
     * @param layout SlidingUpView
     * @param state
     * SlidingState.EXPANDED
     * SlidingState.HIDDEN
     */
    fun onEndOfSlide(layout: SlidingUpLayout, state: SlidingUpLayout.SlidingState)
}
