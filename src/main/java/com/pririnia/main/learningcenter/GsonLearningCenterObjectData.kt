/*
 * Gives the learning center a Parcelable subtype of GsonDataArrayClass whose element type is
 * LCTrainingModel.
 */
package com.pririnia.main.learningcenter

import android.os.Parcelable

import com.pririnia.network.handler.GsonDataArrayClass

class GsonLearningCenterObjectData : GsonDataArrayClass<LCTrainingModel>(), Parcelable
{
    internal var TAG_DATA = "GsonLearningCenterObjectData"
}
