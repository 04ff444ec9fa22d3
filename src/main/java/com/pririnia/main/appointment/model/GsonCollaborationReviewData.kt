/*
 * Binds GSONDataObjectClass to GsonCollaborationReviewModel as its type argument, adding a tag
 * string and the Parcelable interface.
 */
package com.pririnia.main.appointment.model

import android.os.Parcelable
import com.pririnia.network.handler.GSONDataObjectClass

class GsonCollaborationReviewData : GSONDataObjectClass<GsonCollaborationReviewModel>(), Parcelable {
    internal var TAG_DATA = "GsonCollaborationReviewData"
}
