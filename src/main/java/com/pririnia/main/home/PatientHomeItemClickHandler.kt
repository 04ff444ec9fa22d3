/*
 * Handles taps on the patient home list, choosing a branch by the runtime type of the tapped data.
 * Service taps, and product taps without sub-services, open a web page whose URL joins a base URL,
 * the user segment and the item id. The product with id "0" opens the sleep-care screen instead.
 * Product expand taps also toggle that group in the fragment's expandable list, with a shared
 * Ref.IntRef remembering the last expanded group so that only one stays open.
 */
package com.pririnia.main.home

import android.content.Intent
import com.pririnia.main.appointment.WebDetailActivity
import com.pririnia.main.home.model.PririniaProductsModel
import com.pririnia.main.home.model.PririniaServicesModel
import com.pririnia.main.interfaces.home.PatientHomeItemClickListener
import com.pririnia.main.sleepcare.SCHomeActivity
import com.pririnia.main.sleepcare.WesperUtils
import com.pririnia.utils.Constants
import java.io.Serializable
import kotlin.jvm.internal.Ref

class PatientHomeItemClickHandler(private val fragment: PatientHomeDetailFragment, private val prevGroupExpand: Ref.IntRef) : PatientHomeItemClickListener
{
    // Does nothing when the fragment has no activity or the data is neither model type;
    // fragment.common must be non-null on every acting path, or the !! throws.
    override fun itemClick(clickTag: String?, viewClickTag: String?, mAnyData: Any?, position: Int?) {
        if (mAnyData is PririniaServicesModel && fragment.activity != null)
        {
            // A null clickTag or viewClickTag fails its equals check; isOnline(true) is called
            // before the View check, so it runs for any matching clickTag.
            if (clickTag.equals("HomeServicesExpLVAdapter", ignoreCase = true) && fragment.common!!.isOnline(true) && viewClickTag.equals("View", ignoreCase = true))
            {
                if (!fragment.common!!.isStringEmpty(mAnyData.id) && !fragment.common!!.isStringEmpty(mAnyData.final_url))
                {
                    // For id "12" the URL is pririniaServiceUrl, then "/", the segment from
                    // getUserIdAuthKeyAppendUrl(false), then "/12".
                    val defaultSchedulingUrl = Constants.URL.pririniaServiceUrl + "/" + fragment.common!!.getUserIdAuthKeyAppendUrl(false) + "/" + (mAnyData.id ?: "")
                    var defaultSchedulingTitle = "Services"
                    // position indexes listPririniaProductsModel here; the title falls back to
                    // "Services" when the list, position or title is null.
                    if (fragment.listPririniaProductsModel != null && position != null)
                    {
                        val mPririniaProductsModel = fragment.listPririniaProductsModel!![position]
                        if (mPririniaProductsModel?.title != null)
                        {
                            defaultSchedulingTitle = mPririniaProductsModel.title!!
                        }
                    }

                    val mIntent = Intent(fragment.activity, WebDetailActivity::class.java)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, defaultSchedulingUrl)
                    mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, defaultSchedulingTitle)
                    // Started from the fragment, so the result returns to the fragment's
                    // onActivityResult with REQUEST_CREATE_MESSAGE.
                    fragment.startActivityForResult(mIntent, Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE)
                }
            }
        }
        else if (mAnyData is PririniaProductsModel && fragment.activity != null)
        {
            if (viewClickTag.equals("Expand", ignoreCase = true))
            {
                // A product with an empty title is ignored entirely, including the expand toggle
                // below.
                if (!fragment.common!!.isStringEmpty(mAnyData.title))
                {
                    when(mAnyData.id)
                    {
                        "0" -> {
                            //Sleep Health Summery data
                            val intent = Intent(fragment.activity, SCHomeActivity::class.java)
                            fragment.mHealthPassDetailsModel?.let { intent.putExtra(Constants.INTENT_KEY.KEY_PATIENT_HEALTH_PASS_DETAILS, it) }
                            // Each extra is added only when the fragment holds it; the list is
                            // cast to Serializable for putExtra.
                            fragment.listHealthPassDetailsModel?.let { intent.putExtra(Constants.INTENT_KEY.KEY_LIST_HEALTHPASS_DETAILS_MODEL, it as Serializable) }
                            // Also copied into a static field on WesperUtils, which becomes null
                            // when the fragment holds none.
                            WesperUtils.mHealthPassDetailsModel = fragment.mHealthPassDetailsModel
                            fragment.activity?.startActivity(intent)
                        }
                        else -> {
                            // Products without sub-services open their web page directly
                            if ((mAnyData.pririnia_services?.size ?: 0) <= 0 && !fragment.common!!.isStringEmpty(mAnyData.id) && !fragment.common!!.isStringEmpty(mAnyData.final_url) && fragment.common!!.isOnline(true))
                            {
                                val defaultSchedulingUrl = Constants.URL.pririniaServiceUrl + "/" + fragment.common!!.getUserIdAuthKeyAppendUrl(false) + "/" + (mAnyData.id ?: "")
                                val defaultSchedulingTitle = mAnyData.title ?: "Services"
                                val mIntent = Intent(fragment.activity, WebDetailActivity::class.java)
                                mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_URL, defaultSchedulingUrl)
                                mIntent.putExtra(Constants.INTENT_KEY.KEY_WEB_TITLE, defaultSchedulingTitle)
                                fragment.startActivityForResult(mIntent, Constants.REQUEST_CODE.REQUEST_CREATE_MESSAGE)
                            }
                        }
                    }

                    // Runs after either navigation branch, and also when nothing was opened, for
                    // example when offline or when the product has sub-services; a null position
                    // counts as group 0.
                    if (fragment.binding.rvServices.isGroupExpanded(position ?: 0))
                    {
                        fragment.binding.rvServices.collapseGroup(position ?: 0)
                    }
                    else
                    {
                        // -1 means no group has been expanded yet. Example: with group 2 open,
                        // tapping group 4 collapses 2, expands 4 and stores 4.
                        if (prevGroupExpand.element > -1)
                        {
                            fragment.binding.rvServices.collapseGroup(prevGroupExpand.element)
                        }
                        fragment.binding.rvServices.expandGroup(position ?: 0, true)
                        prevGroupExpand.element = position ?: -1
                    }
                }
            }
        }
    }
}
