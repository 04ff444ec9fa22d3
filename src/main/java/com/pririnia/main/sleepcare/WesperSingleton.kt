/*
 * Supplies hard-coded rows for the sleep-care screens through one shared instance. An init method
 * fills listBuyHSTDataModel with section headers, each ending in a type code (1–4, 101–102 or
 * 201). A caller then passes a header's type code to getExpandedBuyHSTData, which answers codes
 * 1–4 itself and hands any other code down to getExpandedSeeSleepDoctorOnlineData and then
 * getExpandedHaveWesperLabData. The header list is shared state: each init method clears it before
 * refilling, so it holds only the headers of the screen initialised last. destroyAll drops the
 * instance so the next getInstance call builds a fresh one.
 */
package com.pririnia.main.sleepcare

import com.pririnia.R
import com.pririnia.main.sleepcare.model.SleepDynamicDataModel

class WesperSingleton private constructor() {

    companion object {
        private var myInstance: WesperSingleton? = null

        /**
         * Creates the instance on the first call and returns that same object on later calls until
         * destroyAll resets the reference; the !! holds because the field was just set whenever it
         * was null.
         */
        fun getInstance(): WesperSingleton {
            if (myInstance == null) {
                myInstance = WesperSingleton()
            }
            return myInstance!!
        }
    }

    var b: String = "Default value"

    /**
     * Clearing after the reset still empties the old instance's list, so any screen that kept a
     * reference to that instance sees no headers, while the next getInstance call starts with a
     * new, empty list.
     */
    fun destroyAll() {
        myInstance = null
        listBuyHSTDataModel.clear()
    }

    /**
     * Header rows for whichever screen was initialised last; every init method replaces its
     * contents, and the last constructor argument of each row is the type code later passed to the
     * getExpanded methods.
     */
    var listBuyHSTDataModel = ArrayList<SleepDynamicDataModel>()

    fun initBuyHSTData() {
        // Clearing first keeps repeated calls from appending a second copy of the headers; the
        // four headers carry type codes 1 to 4, matching the branches of getExpandedBuyHSTData.
        listBuyHSTDataModel.clear()
        val listBuyHSTDataDummyModel = listOf(
            SleepDynamicDataModel(1, 0, false, "What you’ll learn", null, 1),
            SleepDynamicDataModel(2, 0, false, "What’s included", null, 2),
            SleepDynamicDataModel(3, 0, false, "How it works", null, 3),
            SleepDynamicDataModel(4, 0, false, "Already have Wesper?", null, 4),
        )
        listBuyHSTDataModel.addAll(listBuyHSTDataDummyModel)
    }

    fun initSeeSleepDoctorOnlineData(){
        // Replaces any headers already present; codes 101 and 102 are resolved by
        // getExpandedSeeSleepDoctorOnlineData after getExpandedBuyHSTData passes them on.
        listBuyHSTDataModel.clear()
        val listBuyHSTDataDummyModel = listOf(
            SleepDynamicDataModel(1, 0, false, "How it Works", null, 101),
            SleepDynamicDataModel(2,0, false, "Choose your sleep concern", null, 102)
         )
        listBuyHSTDataModel.addAll(listBuyHSTDataDummyModel)
    }

    fun initHaveWesperLabData() {
        // Leaves a single header whose code 201 is resolved only by getExpandedHaveWesperLabData,
        // the last method in the delegation chain.
        listBuyHSTDataModel.clear()
        val listBuyHSTDataDummyModel = listOf(
            SleepDynamicDataModel(1, 0, false, "How it Works", null, 201),
        )
        listBuyHSTDataModel.addAll(listBuyHSTDataDummyModel)
    }

    /**
     * Returns a new list on every call, so callers may change it without affecting later calls.
     * Codes are matched in a chain: type 102 misses the branches 1 to 4, falls to the else branch,
     * and getExpandedSeeSleepDoctorOnlineData returns its twelve concern rows; an unknown code
     * such as 7 passes through all three methods and yields an empty list.
     */
    fun getExpandedBuyHSTData(type: Int): ArrayList<SleepDynamicDataModel> {
        var listBuyHSTDataDummyModel: List<SleepDynamicDataModel>
        var expandedRows = ArrayList<SleepDynamicDataModel>()
        when (type) {
            1 -> {
                // In these rows the second argument is a drawable resource id for the first row
                // only and 0 for the others; the first argument numbers the rows from 1 and the
                // last repeats the header's code.
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, R.drawable.ic_sc_learn_a, false, "Insight into Your Sleep Health", "Understand your sleep physiology, including 11 factors that influence sleep quality, duration, and outcomes.", 1),
                    SleepDynamicDataModel(2, 0, false, "Diagnosis for Your Condition", "An PRIRINIA sleep care provider will interpret your sleep test data, analyze your responses to our sleep health questionnaire, and provide a clinical assessment of your situation. ", 1),
                    SleepDynamicDataModel(3, 0, false, "Personalized Treatment Plan", "Receive an actionable, individualized plan for addressing your sleep challenges (including prescriptions if indicated), and a virtual consultation with an PRIRINIA sleep care provider.", 1),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            2 -> {
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, R.drawable.ic_sc_inc_a, false, "Sleep-Tracking Patches", "Compact and comfortable, with gentle adhesives and soft-touch materials", 2),
                    SleepDynamicDataModel(2, R.drawable.ic_sc_inc_b, false, "Wristband Pulse Oximeter", "Captures data every 10 seconds about heart rate, oxygen saturation, and more", 2),
                    SleepDynamicDataModel(3, R.drawable.ic_sc_inc_c, false, "Sleep Data Insights Report", "Detailed analysis of your sleep health and habits, available when you wake up", 2),
                    SleepDynamicDataModel(4, R.drawable.ic_sc_inc_d, false, "Virtual Visit with Sleep Care Provider", "Talk to a board-certified sleep medicine physician or nurse practitioner for diagnosis, plan, and prescription if indicated", 2),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            3 -> {
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, 0, false, "Order your home sleep test and we will deliver it to your door.", null, 3),
                    SleepDynamicDataModel(2, 0, false, "Wear the FDA-approved Wesper Lab to sleep.", null, 3),
                    SleepDynamicDataModel(3, 0, false, "Wake up and review your detailed Sleep Data Insights Report.", null, 3),
                    SleepDynamicDataModel(4, 0, false, "Schedule your virtual appointment with an PRIRINIA sleep care provider.", null, 3),
                    SleepDynamicDataModel(5, 0, false, "Your sleep care provider will analyze and interpret your sleep test data.", null, 3),
                    SleepDynamicDataModel(6, 0, false, "Get a personalized plan, with prescriptions as indicated.", null, 3),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            // The header with code 4 has no detail rows, so the caller gets an empty list here
            // instead of falling through to the other methods.
            4 -> {
                listBuyHSTDataDummyModel = listOf()
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            else -> return this.getExpandedSeeSleepDoctorOnlineData(type)
        }
    }

    /**
     * Answers codes 101 and 102 and sends any other code on to getExpandedHaveWesperLabData; it
     * can be called directly or reached from getExpandedBuyHSTData.
     */
    fun getExpandedSeeSleepDoctorOnlineData(type: Int): ArrayList<SleepDynamicDataModel> {
        var listBuyHSTDataDummyModel: List<SleepDynamicDataModel>
        var expandedRows = ArrayList<SleepDynamicDataModel>()
        when (type) {
            101 -> {
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, 0, false, "Choose a sleep care provider who is licensed in your state.", null, 101),
                    SleepDynamicDataModel(2, 0, false, "Select your preferred time and complete registration.", null, 101),
                    SleepDynamicDataModel(3, 0, false, "At your scheduled time, join the video call via web or mobile app.", null, 101),
                    SleepDynamicDataModel(4, 0, false, "Talk to your PRIRINIA sleep care provider about your situation.", null, 101),
                    SleepDynamicDataModel(5, 0, false, "Get a treatment plan, with a prescription as indicated.", null, 101),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            102 -> {
                // Each of the twelve concern rows carries its own drawable resource id, whereas
                // the code 101 rows pass 0.
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, R.drawable.ic_sc_concern_a, false, "Sleep Apnea", null, 102),
                    SleepDynamicDataModel(2, R.drawable.ic_sc_concern_b, false, "Snoring", null, 102),
                    SleepDynamicDataModel(3, R.drawable.ic_sc_concern_c, false, "Insomnia", null, 102),
                    SleepDynamicDataModel(4, R.drawable.ic_sc_concern_d, false, "Restless Leg Syndrome", null, 102),
                    SleepDynamicDataModel(5, R.drawable.ic_sc_concern_e, false, "Parasomnia", null, 102),
                    SleepDynamicDataModel(6, R.drawable.ic_sc_concern_f, false, "Bruxism / Teeth Grinding", null, 102),
                    SleepDynamicDataModel(7, R.drawable.ic_sc_concern_g, false, "Narcolepsy / Hypersomnia", null, 102),
                    SleepDynamicDataModel(8, R.drawable.ic_sc_concern_h, false, "Circadian Rhythm Disorder", null, 102),
                    SleepDynamicDataModel(9, R.drawable.ic_sc_concern_i, false, "Sleep Paralysis", null, 102),
                    SleepDynamicDataModel(10, R.drawable.ic_sc_concern_j, false, "REM Sleep Behavior Disorder", null, 102),
                    SleepDynamicDataModel(11, R.drawable.ic_sc_concern_k, false, "Nightmare Disorder", null, 102),
                    SleepDynamicDataModel(12, R.drawable.ic_sc_concern_l, false, "Other Sleep Issues", null, 102),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
            else -> return this.getExpandedHaveWesperLabData(type)
        }

    }

    /**
     * End of the delegation chain: only code 201 produces rows, and every other code reaches the
     * final return with the list still empty.
     */
    fun getExpandedHaveWesperLabData(type: Int) : ArrayList<SleepDynamicDataModel>{
        var expandedRows = ArrayList<SleepDynamicDataModel>()
        var listBuyHSTDataDummyModel: List<SleepDynamicDataModel>

        when (type) {
            201 -> {
                listBuyHSTDataDummyModel = listOf(
                    SleepDynamicDataModel(1, 0, false, "Get a Prescription", "Create an account with PRIRINIA and answer a short questionnaire. You are eligible for a prescription if you are 21 years of age or older.", 201),
                    SleepDynamicDataModel(2, 0, false, "Take Your Test", "Go to sleep with the Wesper Lab, which includes two sleep patches and a wristband pulse oximeter.", 201),
                    SleepDynamicDataModel(3, 0, false, "Review Your Data", "When you wake up, review your detailed Sleep Data Insights Report while we interpret your sleep data.", 201),
                    SleepDynamicDataModel(4, 0, false, "Telehealth & Treatment", "Speak with a board-certified sleep medicine physician or nurse practitioner for diagnosis, treatment plan and medications if indicated.", 201),
                )
                expandedRows.addAll(listBuyHSTDataDummyModel)
                return expandedRows
            }
        }

        return expandedRows
    }
}
