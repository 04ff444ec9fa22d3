package com.pririnia.utils

/**
 * Everything here is nested inside Constants, so callers refer to it by qualified name without
 * creating an instance.
 */
class Constants {

    enum class CALL_TYPE {
        AUDIO, VIDEO
    }

    enum class CHOICE_MODE {
        SINGLE_CHOICE, MULTI_CHOICE
    }


    /**
     * IDs are grouped by a leading prefix, one block per feature area, and numbered upward from
     * 001 within the block. A new entry takes the next free number in its own block.
     */
    object CLASS_UNIQUE_ID {
        var AddUpdateCovidStatusActivity = 110001
        var CovidCredentialsFragment = 110002
        var CovidCredentialTabActivity = 110003
        var CovidCredentialTabFragment = 110004
        var CovidStatusExpLVAdapter = 110005
        var KioskScanResultViewModel = 110006
        var ScanQRCodeActivity = 110007
        var LoginViewModel = 110008
        var PdfCenterViewModel = 110009
        var KioskSettingViewModel = 110010
        var DataSyncViewModel = 110011
        var OtpViewModel = 110012
        var SettingViewModel = 110013
        var QuickReferralViewModel = 110014
        var DebuggerViewModel = 110015
        var SignUpViewModel = 110016
        var ChangePasswordViewModel = 110017
        var SwitchUserViewModel = 110018
        var UserInfoCommanViewModel = 110019
        var MainViewModel = 110020
        var PatientHomeFragment = 110021
        var ProfileActivity = 110022
        var PatientHomeDetailFragment = 110023
        var InviteUserActivity = 110024
        var MoreFragment = 110025
        var PatientDetailViewModel = 110026
        var SplashActivity = 110027
        var SelectPatientAcitivty = 110028
        var ComposeChipsView = 110029
        var CallingUtils = 110030
        var MakePhoneCallViewModel = 110031
        var MakePhoneCallActivity = 110031
        var CovidCredentialsDetailViewModel = 110032


        /**
         * This block uses the 101 prefix. Its numbers follow the feature-area scheme, not the
         * order the blocks appear in this object.
         */
        var ThreadViewModel = 101001;
        var ThreadInfoViewModel = 101002;
        var ThreadConversionActivity = 101003;
        var CreateConversationActivity = 101004;
        var ThreadSearchOnlineFragment = 101005;
        var CallingConversation = 101006;
        var OnlineMessageSearchViewModel = 101007;
        var PinMessageViewModel = 101008;
        var ReplayInThreadConversionActivity = 101009;
        var ReplayInThreadMessagesListViewModel = 101010;

        var AddressBookProcess = 102001;

        var AppointmentProcess = 103001;
        var GeoLocationProcess = 103002;
        var AppointmentStatusViewModel = 103003;
        var AppointmentViewModel = 103004;
        var MemberShipViewModel = 103005;
        var AppointmentOnDemandFragment = 103006;
        var AppointmentReminderViewModel = 103007;
        var SearchOnlineAppointmentActivity = 103008;
        var AssessmentSurveyViewModel = 103009;
        var CollaborationReviewViewModel = 103010;

        var VaxigoProcess = 104000;
        var VaxigoViewModel = 104001;
        var AddDoseViewModel = 104002;
        var ImmunizationRegistryFromViewModel = 104003;
        var VaxigoDoeseViewModel = 104004;
        var VaxigoPatientDetailViewModel = 104005;
        var VaxigoPharmacistListActivity = 104006;
        var CombinationVaccineActivity = 104007;
        var AddVaccinePhotoActivity = 104008;
        var PatientGetVaccineViewModel = 104009;
        var ReportCDCFDAActivity = 104010;
        var ReportCompletedByDetailActivity = 104011;
        var ReportPatientAndVaccineDetailActivity = 104012;
        var UserVaccineRecordActivity = 104013;
        var VaxigoDoseListActivity = 104014;
        var ReportAdministeredByFormActivity = 104015;
        var VaxigoReportListActivity = 104016;
        var CombinationVaccineViewModel = 104017;
        var PharmacistListViewModel = 104018;
        var VaccineRecordViewModel = 104019;
        var ReportListViewModel = 104020;
        var ReportPatientAndVaccineViewModel = 104021;
        var VaxigoPatientListViewModel = 104022;
        var CovidPatientListViewModel = 104023;
        var AddVaccineRecordViewModel = 104024;

        var HealthcareFragmentViewModel = 105001;
        var HomeClearedForAdapter = 105002;

        var RxInsuranceDetail = 106001;
        var ImageRxTestViewModel = 106002;
        var CreateImageRxSearchViewModel = 106003;
        var ImageRxDetailPage = 106004;
        var ImageRxInsuranceDetail = 106005;
        var LabRxTestViewModel = 106006;
        var CreateLabRxSearchViewModel = 106007;
        var MedicationListViewModel = 106008;
        var PrescriptionDetailActivity = 106009;
        var AddEditMedicationVM = 106010;
        var RxDetailPage = 106011;
        var RxStatusApproveViewModel = 106012;
        var SearchPharmacyActivity = 106013;
        var SecureRxSettingDataActivity = 106014;
        var LabRxDetailPage = 106015;
        var LabRxResultsViewModel = 106016;
        var LabRxResultsListViewModel = 106017;

        /**
         * This value sits outside every prefix block, so it cannot collide with their sequential
         * numbering.
         */
        var SampleViewModel = 14121412;

        var PrePostObservationViewModel = 107001;
        var PreObservationFragment = 107002;
        var PrePostObservationActivity = 107003;
        var PrePostObservationFragment = 107004;
        var CallLogFragment = 107005;
        var WaitingRoomActivity = 107006;
        var TokboxVideoFragment = 107007;

        var SCYourSessionsViewModel = 108001;
        var SCWesperUserInfoViewModel = 108002;
        var SCWesperUpdateSessionViewModel = 108003;

        var JSDDataSyncServiceUtils = 109001;
    }

    /**
     * These are string keys, so each process is matched by exact text, including any whitespace.
     */
    object BACKGROUND_PROCCESSES {
        val TIME_OUT_BG_PROCESS = "TIME_OUT_BG_PROCESS"
        val SEND_MESSAGE_PROCESS = "SEND_MESSAGE_PROCESS"
        val RX_SYNC_PROCESS = "RX_SYNC_PROCESS "
    }

    enum class CALL_STATUS {
        DECLINE, ACCEPT, BUSY, LEFT, CALLER_DECLINE, NO_RESPONSE, REMOVE_ADDED, IGNORE, HOLD, NONE
    }

    /**
     * getCallType matches on ordinal, not on value. The two agree for every constant here (OMNI is
     * 0, SECURE_MESSAGE is 3), so reordering or inserting constants changes lookups unless value
     * is kept equal to ordinal.
     */
    enum class CALLING_TYPE(val value: Int) {
        OMNI(0),
        WAITING(1),
        PHONE_CALL(2),
        SECURE_MESSAGE(3);

        companion object {
            // Looks up the type by ordinal, falling back to OMNI when none matches.
            fun getCallType(callTypePosition: Int): CALLING_TYPE {
                // A position outside 0..3, including a negative one, matches nothing and returns
                // OMNI, so callers never get null.
                for (callType: CALLING_TYPE in CALLING_TYPE.values()) {
                    if (callType.ordinal == callTypePosition) {
                        return callType;
                    }
                }
                return OMNI;
            }
        }

    }

}
