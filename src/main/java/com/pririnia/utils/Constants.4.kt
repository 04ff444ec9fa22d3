package com.pririnia.utils

object Constants {

    object COUNTRY_SETTING_FLAG {
        /**
         * Each value spells out its own constant name.
         */
        val CS_UPDATE_ALL = "CS_UPDATE_ALL"
        val CS_UPDATE_MOBILE = "CS_UPDATE_MOBILE"
        val CS_UPDATE_PARENT_MOBILE = "CS_UPDATE_PARENT_MOBILE"
        val CS_UPDATE_COUNTRY_ID = "CS_UPDATE_COUNTRY_ID"
        val CS_UPDATE_VAXIGO_COUNTRY_ID = "CS_UPDATE_VAXIGO_COUNTRY_ID"
        val CS_UPDATE_RX_OWNER_COUNTRY_ID = "CS_UPDATE_RX_OWNER_COUNTRY_ID"
        val CS_UPDATE_RX_OFFICE_COUNTRY_ID = "CS_UPDATE_RX_OFFICE_COUNTRY_ID"
        val CS_UPDATE_RX_BILL_COUNTRY_ID = "CS_UPDATE_RX_BILL_COUNTRY_ID"
        val CS_UPDATE_RX_SHIP_COUNTRY_ID = "CS_UPDATE_RX_SHIP_COUNTRY_ID"
        val CS_UPDATE_INS_ADDR_COUNTRY_ID = "CS_UPDATE_INS_ADDR_COUNTRY_ID"
    }

    /**
     * IDs are grouped in blocks of a thousand (104xxx through 109xxx), and each block counts up
     * from 001.
     */
    object CLASS_UNIQUE_ID {
        /**
         * These are var, so reassigning one at runtime changes the ID every later reader sees.
         */
        var CombinationVaccineViewModel = 104017
        var PharmacistListViewModel = 104018
        var VaccineRecordViewModel = 104019
        var ReportListViewModel = 104020
        var ReportPatientAndVaccineViewModel = 104021
        var VaxigoPatientListViewModel = 104022
        var CovidPatientListViewModel = 104023
        var AddVaccineRecordViewModel = 104024

        var HealthcareFragmentViewModel = 105001
        var HomeClearedForAdapter = 105002

        var RxInsuranceDetail = 106001
        var ImageRxTestViewModel = 106002
        var CreateImageRxSearchViewModel = 106003
        var ImageRxDetailPage = 106004
        var ImageRxInsuranceDetail = 106005
        var LabRxTestViewModel = 106006
        var CreateLabRxSearchViewModel = 106007
        var MedicationListViewModel = 106008
        var PrescriptionDetailActivity = 106009
        var AddEditMedicationVM = 106010
        var RxDetailPage = 106011
        var RxStatusApproveViewModel = 106012
        var SearchPharmacyActivity = 106013
        var SecureRxSettingDataActivity = 106014
        var LabRxDetailPage = 106015
        var LabRxResultsViewModel = 106016
        var LabRxResultsListViewModel = 106017
        /**
         * Underscores only separate digits, so this is 14121412, outside the 104000–109999 blocks
         * the other IDs use.
         */
        var SampleViewModel = 14_12_14_12



        /**
         * 107_001 is the same Int as 107001; the underscore only splits the block number from the
         * sequence number.
         */
        var PrePostObservationViewModel = 107_001
        var PreObservationFragment = 107_002
        var PrePostObservationActivity = 107_003
        var PrePostObservationFragment = 107_004
        var CallLogFragment = 107_005
        var WaitingRoomActivity = 107_006
        var TokboxVideoFragment = 107_007

        var SCYourSessionsViewModel = 108_001
        var SCWesperUserInfoViewModel = 108_002
        var SCWesperUpdateSessionViewModel = 108_003

        var JSDDataSyncServiceUtils = 109_001
    }

    object CUSTOM_NOTIFICATION {
        val NOTIFY_CALL_POST_OBSERVATION = "notify_call_post_observation"
    }
}
