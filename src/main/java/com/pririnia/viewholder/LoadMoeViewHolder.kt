/*
 * A footer view holder for paged lists that shows a progress indicator and a load-more button. It
 * accepts any one of four adapter types as an untyped argument and keeps a reference only to the
 * first type it matches. On a button click it asks that adapter for its load-more listener and
 * passes the holder itself to it.
 */
package com.pririnia.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pririnia.R
import com.pririnia.databinding.ViewLoadmoreFooterBinding
import com.pririnia.main.covid.assessment.AssessmentSurveyAdapter
import com.pririnia.main.home.adapter.HomeRecentTestResultsAdapter
import com.pririnia.main.labrx.adapter.LabCovidResultsAdapter
import com.pririnia.main.sleepcare.adapter.YourSessionAdapter
import com.pririnia.view.recyclerview.OnLoadMoreClickListener

class LoadMoeViewHolder(
    val binding: ViewLoadmoreFooterBinding, mAny: Any,
    indicatorColor: Int = -0x868d9
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var mHomeRecentTestResultsAdapter: HomeRecentTestResultsAdapter? = null
    private var mLabCovidResultsAdapter: LabCovidResultsAdapter? = null
    private var mAssessmentSurveyAdapter: AssessmentSurveyAdapter? = null
    private var mYourSessionAdapter: YourSessionAdapter? = null

    /**
     * If mAny matches none of the four types, every adapter field stays null and button clicks do
     * nothing.
     */
    init {
        if (mAny is HomeRecentTestResultsAdapter) {
            mHomeRecentTestResultsAdapter = mAny
        } else if (mAny is LabCovidResultsAdapter) {
            mLabCovidResultsAdapter = mAny
        } else if (mAny is AssessmentSurveyAdapter) {
            mAssessmentSurveyAdapter = mAny
        } else if (mAny is YourSessionAdapter) {
            mYourSessionAdapter = mAny
        }
        binding.avIndicatorView.setIndicatorColor(indicatorColor)
        binding.btnLoadMore.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btnLoadMore) {
            // The listener is read at click time, not stored at construction, so an adapter can
            // set or replace it after the holder is created.
            var onLoadMoreClickListener: OnLoadMoreClickListener<*>? = null
            if (mHomeRecentTestResultsAdapter != null) {
                if (mHomeRecentTestResultsAdapter != null)
                    onLoadMoreClickListener =
                        mHomeRecentTestResultsAdapter?.onLoadMoreClickListener
            } else if (mLabCovidResultsAdapter != null) {
                if (mLabCovidResultsAdapter != null)
                    onLoadMoreClickListener = mLabCovidResultsAdapter?.onLoadMoreClickListener
            } else if (mAssessmentSurveyAdapter != null) {
                if (mAssessmentSurveyAdapter != null)
                    onLoadMoreClickListener = mAssessmentSurveyAdapter?.onLoadMoreClickListener
            } else if (mYourSessionAdapter != null) {
                if (mYourSessionAdapter != null)
                    onLoadMoreClickListener = mYourSessionAdapter?.onLoadMoreClickListener
            }
            // The click does nothing if no adapter was matched or the matched adapter has no
            // listener set.
            if (onLoadMoreClickListener != null)
                (onLoadMoreClickListener as OnLoadMoreClickListener<LoadMoeViewHolder>).onLoadMoreClick(
                    v,
                    this
                )
        }
    }
}
