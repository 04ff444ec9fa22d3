package com.pririnia.main.vaxigo

import android.view.View
import android.widget.AdapterView
import com.pririnia.databinding.ActivityVaxigoAddDoseBinding
import com.pririnia.main.base.BaseActivity
import com.pririnia.main.vaxigo.master.BodyLocationModel
import com.pririnia.main.vaxigo.model.GetDiseaseDosesData

class VaxigoAddDoseActivity : BaseActivity(), View.OnClickListener,
    AdapterView.OnItemSelectedListener {
    private lateinit var binding: ActivityVaxigoAddDoseBinding
    private var dose: GetDiseaseDosesData.Dose? = null
    private var bodyLocationDataList: List<BodyLocationModel>? = null

    // The stored location is either a numeric id or a location key such as "l_arm".
    private fun setBodyLocation() {
        val location = dose?.detail?.location ?: ""
        val bodyLocationData = BodyLocationModel()
        if (getCommon().isNumber(location)) {
            bodyLocationData.id =
                location.toInt()
            setBodyLocation(bodyLocationData)
        } else {
            // Keys outside these five change neither the spinner nor the text field.
            when (dose?.detail?.location ?: "") {
                "l_thigh" -> {
                    bodyLocationData.id = 5
                    setBodyLocation(bodyLocationData)
                }
                "l_arm" -> {
                    bodyLocationData.id = 1
                    setBodyLocation(bodyLocationData)
                }
                "r_arm" -> {
                    bodyLocationData.id = 2
                    setBodyLocation(bodyLocationData)
                }
                "r_thigh" -> {
                    bodyLocationData.id = 6
                    setBodyLocation(bodyLocationData)
                }
                "other" -> {
                    // Unlike the other keys, "other" is selected by position, so this id is never
                    // looked up.
                    bodyLocationData.id = 0
                    // "Other" is the last entry of the spinner
                    val index = (if ((bodyLocationDataList?.size ?: 0) >
                        0
                    ) (bodyLocationDataList?.size ?: 0) else 0) - 1
                    // With 7 entries this selects index 6. An empty list gives -1, which is
                    // clamped to 0.
                    binding.spBodyLocation.setSelection(if (index > 0) index else 0)
                    binding.edtOther.setText(
                        dose?.detail?.otherLocation
                    )
                }
            }
        }
    }

    /**
     * Selects the list entry equal to bodyLocationData, so the match depends on BodyLocationModel
     * equality. A location not in the list leaves the spinner unchanged.
     */
    private fun setBodyLocation(bodyLocationData: BodyLocationModel) {
        if (bodyLocationDataList?.contains(
                bodyLocationData
            ) == true
        ) {
            val index = bodyLocationDataList?.indexOf(
                bodyLocationData
            ) ?: 0
            if (index > -1) {
                binding.spBodyLocation.setSelection(
                    index
                )
                // The last entry stands for "other", so a numeric id that lands on it also
                // restores the free-text location.
                if (bodyLocationDataList != null && index == bodyLocationDataList?.size?.minus(
                        1
                    )
                ) {
                    binding.edtOther.setText(
                        dose?.detail?.otherLocation
                    )
                }
            }
        }
    }
}
