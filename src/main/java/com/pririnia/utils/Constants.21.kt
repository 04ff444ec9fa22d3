package com.pririnia.utils

import com.pririnia.ApplicationClass

// The URL object's properties build endpoint addresses from the base and app URLs.
class Constants {

    /**
     * Every property here is a getter, so the base or app URL is read again on each access. If
     * baseURL or appUrl is switched at runtime, the next request uses the new host without a
     * restart. Each access also builds a fresh string.
     */
    object URL {

                val syncPinnedMessage: String
            get() = ApplicationClass.self.baseURL + "/message/syncpinnedmessage"

        val setPinUnpinMessage: String
            get() = ApplicationClass.self.baseURL + "/message/pinunpinmessage"

                val firstSyncMessagesList: String
            get() = ApplicationClass.self.baseURL + "/message/threadlistv3sync"

        val userProfile: String
            get() = ApplicationClass.self.baseURL + "/user/profile"

        val setLanguage: String
            get() = ApplicationClass.self.baseURL + "/user/setlanguage"

        val getCovidDetails: String
            get() = ApplicationClass.self.baseURL + "/user/getcoviddetails"

        val setReadCovidRec: String
            get() = ApplicationClass.self.baseURL + "/user/setreadcovidrec"

        val updateCovidDetails: String
            get() = ApplicationClass.self.baseURL + "/user/updatecoviddetails"

        val getCovidAndDemographic: String
            get() = ApplicationClass.self.baseURL + "/user/getcovidanddemographic"

        val dismissClearance: String
            get() = ApplicationClass.self.baseURL + "/user/dismissclearance"

                val messageCreate: String
            get() = ApplicationClass.self.baseURL + "/message/createv3"

        val quickReferral: String
            get() = ApplicationClass.self.baseURL + "/message/quickreferral"

        val sendMessage: String
            get() = ApplicationClass.self.baseURL + "/message/sendmessagev3"

        val threadName: String
            get() = ApplicationClass.self.baseURL + "/message/threadname"

        val threadAction: String
            get() = ApplicationClass.self.baseURL + "/message/threadaction"

        /**
         * This path is mixed case, while the other paths here are lowercase. Copy it exactly as
         * written when editing.
         */
        val muteUnmuteThread: String
            get() = ApplicationClass.self.baseURL + "/message/muteUnmuteThread"
        val messageDelete: String
            get() = ApplicationClass.self.baseURL + "/message/delete"

        val saveCallErrorLogs: String
            get() = ApplicationClass.self.baseURL + "/message/savecallerrorlogs"

                val exportAsPdf: String
            get() = ApplicationClass.self.baseURL + "/pdf/thread"

        val messageSetAcknowledgement: String
            get() = ApplicationClass.self.baseURL + "/message/setacknowledgementv2"

        val messageChangeReadStatus: String
            get() = ApplicationClass.self.baseURL + "/message/changemessagestatustoread"

        val getVoiceCallJwtToken: String
            get() =  ApplicationClass.self.baseURL + "/message/getvoicecalljwttoken"

        val managePhoneCallActions: String
            get() =  ApplicationClass.self.baseURL + "/message/managephonecallactions"

                val appointment: String
            get() = ApplicationClass.self.baseURL + "/appointment/listv4"
        val saveChartApproveAction: String
            get() = ApplicationClass.self.baseURL + "/appointment/savechartapproveaction"
        val getcollaborativereviews: String
            get() = ApplicationClass.self.baseURL + "/appointment/getcollaborativereviews"



        /**
         * This uses the same "/appointment" prefix as the list endpoint above, but the final
         * segment is "show".
         */
        val appoitmentListDetail: String
            get() = ApplicationClass.self.baseURL + "/appointment/show"

        /**
         * Built from serverUrl, not baseURL, so switching baseURL leaves this and the next three
         * untouched. The trailing "?" lets callers append "key=value&..." pairs directly.
         */
        val createAppoitmentUrl: String
            get() = serverUrl + "/patientmobileappointment?"

        /**
         * The trailing slash expects the caller to append a path segment, e.g. serverUrl +
         * "/assessments/" + "abc".
         */
        val dailyCheckInCovidUrl: String
            get() = serverUrl + "/assessments/"

        val deepLinkDailyCheckInCovidUrl: String
            get() = serverUrl + "/patient/"

        val patientHealthRecWebview: String
            get() = serverUrl + "/patient_health_rec_webview/"

        /**
         * There is no host here, only a path with a trailing "?". A caller must prepend a host
         * before it can be requested.
         */
        val createAppoitmentPharmacyUrl: String
            get() = "/patientmobileappointment?"

        val apptStatus: String
            get() = ApplicationClass.self.baseURL + "/appointment/apptstatusupdate"


        val apptClaim: String
            get() = ApplicationClass.self.baseURL + "/appointment/claimappointment"

        val getAppointmentTestDetails: String
            get() = ApplicationClass.self.baseURL + "/appointment/getappointmenttestdetails"

                    val processPostObservationResult: String
            get() = ApplicationClass.self.baseURL + "/message/processpostobservationresult"
        val processDrugObservationResult: String
            get() = ApplicationClass.self.baseURL + "/message/processdrugobservationresult"
        val restartVideoObservation: String
            get() = ApplicationClass.self.baseURL + "/message/restartvideoobservation"

        val groupList: String
            get() = ApplicationClass.self.baseURL + "/message/getgrouplist"

        val notificationForVideoCall: String
            get() = ApplicationClass.self.baseURL + "/message/notificationforvideocall"

                /**
                 * This sits at the API root rather than under "/message", unlike the other call
                 * endpoints.
                 */
                val vidyoToken: String
            get() = ApplicationClass.self.baseURL + "/getToken"

        val notificationForVideoCallAOrR: String
            get() = ApplicationClass.self.baseURL + "/message/notificationforvideocallaorr"

        val addressBook: String
            get() = ApplicationClass.self.baseURL + "/addressbook/addressbook"

        val staffTypes: String
            get() = ApplicationClass.self.baseURL + "/addressbook/stafftypes"

        val addressBookSync: String
            get() = ApplicationClass.self.baseURL + "/addressbook/addbooksync"

        val vaxigoList: String
            get() = ApplicationClass.self.baseURL + "/user/sharedvaccinepatients"
        val getScanCovidQrcodeResult: String
            get() = ApplicationClass.self.baseURL + "/user/getscancovidqrcoderesult"

        val addressBookViaPririniaName: String
            get() = ApplicationClass.self.baseURL + "/user/getdetailfromhandle"

                val sendOtp: String
            get() = ApplicationClass.self.baseURL + "/user/sendotp"

        val vaxigoPatientList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/patientlist"

        val covidPatientList: String
            get() = ApplicationClass.self.baseURL + "/user/covidpatientlist"

        val immunityUploadRecordFile: String
            get() = ApplicationClass.self.baseURL + "/vaccination/immunityuploadrecordfile"

        val getdocuments: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getdocuments"

        val immunityStatus: String
            get() = ApplicationClass.self.baseURL + "/vaccination/immunitystatus"

        /**
         * removeRecord resolves to this same path, so editing one does not change the other.
         */
        val deleteFile: String
            get() = ApplicationClass.self.baseURL + "/vaccination/deletefile"

                val addChildPatient: String
            get() = ApplicationClass.self.baseURL + "/vaccination/addchildpatient"

        val savevaccinepatient: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savevaccinepatient"

                val doseList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getdiseasedoses"

        val saveVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savevaccinationdetail"

        val getInventoryVaccineList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getinventoryvaccinelist"

        val getVaccineWiseNDCList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getvaccinewisendclist"

        val getVaccineLocation: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getvaccinelocation"

        val shareVaxigoUserList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/shareeuserlist"

        val shareVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/sharevaccinationdetail"

        val validateVaccination: String
            get() = ApplicationClass.self.baseURL + "/vaccination/validatevaccinationdetail"

        val clearVaccinationDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/clearvaccinationdetail"

        val savePatientImmunizationRecord: String
            get() = ApplicationClass.self.baseURL + "/vaccination/saveimmunizationrecord"

        val reportAdverseDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getreportadversedetail"

        val saveReportAdverseDetail: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savereportadversedetail"

        /**
         * This is at the API root, not under "/vaccination" like the master list below.
         */
        val syncDynamicData: String
            get() = ApplicationClass.self.baseURL + "/mastersync"

        val vaccineMasterList: String
            get() = ApplicationClass.self.baseURL + "/vaccination/masterlist"

        
        val pharmcyList: String
            get() = ApplicationClass.self.baseURL + "/user/pharmcy"

        val pharmcySearchList: String
            get() = ApplicationClass.self.baseURL + "/message/npisearch"
        val smrxSettings: String
            get() = ApplicationClass.self.baseURL + "/message/smrxsettings"

        val laboratorySearchList: String
            get() = ApplicationClass.self.baseURL + "/laboratory/searchlab"

        val laboratoryCreateOrder: String
            get() = ApplicationClass.self.baseURL + "/laboratory/createorder"

        val laboratoryLabsettings: String
            get() = ApplicationClass.self.baseURL + "/laboratory/labsettings"

        val laboratoryGetDraftOrder: String
            get() = ApplicationClass.self.baseURL + "/laboratory/getdraftorder"

        val laboratorySearchTestList: String
            get() = ApplicationClass.self.baseURL + "/laboratory/searchtests"

        val laboratoryGetRecordDetails: String
            get() = ApplicationClass.self.baseURL + "/laboratory/getrecorddetails"

        val laboratorySetResultAcknowledge: String
            get() = ApplicationClass.self.baseURL + "/laboratory/acknowledge"

        val userGetTestResults: String
            get() = ApplicationClass.self.baseURL + "/user/gettestresults"
        val userGetSurveys: String
            get() = ApplicationClass.self.baseURL + "/user/getsurveys"

        val imagingCenterSearchList: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/searchimagingcenter"

        val imagingCenterCreateOrder: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/createorder"

        val imagingCenterTestList: String
            get() = ApplicationClass.self.baseURL + "/imagingcenter/searchstudy"

        val compoundDetail: String
                        get() = ApplicationClass.self.baseURL + "/formulary/searchcompound"

        val vaccineFileUpload: String
            get() = ApplicationClass.self.baseURL + "/vaccination/uploadfile"

        val rxData: String
            get() = ApplicationClass.self.baseURL + "/message/getrxdata"

        val rxSync: String
            get() = ApplicationClass.self.baseURL + "/message/rxsync"

        val rxSearchMedication: String
            get() = ApplicationClass.self.baseURL + "/message/rxnorms"

        val pastPrescription: String
            get() = ApplicationClass.self.baseURL + "/message/getpastprescription"

        val getCountrySetting: String
            get() = ApplicationClass.self.baseURL + "/getcountrysetting"

        val getAddresses: String
            get() = ApplicationClass.self.baseURL + "/user/getaddresses"

        val callLog: String
            get() = ApplicationClass.self.baseURL + "/getcalls"

        val joinedUser: String
            get() = ApplicationClass.self.baseURL + "/getjoineduser"

        val kioskClinicList: String
            get() = ApplicationClass.self.baseURL + "/checkinurllist"

        val updateProfile: String
            get() = ApplicationClass.self.baseURL + "/user/updateprofile"

        val updateuserprofile: String
            get() = ApplicationClass.self.baseURL + "/user/updateuserprofile"

        val VAXIGO_HOW_WORKS_VIDEO_PATIENT: String

        val VAXIGO_REPORT_FORM_MORE: String
        val vseeCredential: String
            get() = ApplicationClass.self.baseURL + "/getvseecredential"

        /**
         * This is built on appUrl rather than baseURL. The trailing "?" means query pairs are
         * appended with no separator.
         */
        val consultUrl: String
            get() = ApplicationClass.self.appUrl + "/getconsult?"
        val pririniaServiceUrl: String
            get() = ApplicationClass.self.appUrl + "/pririnia-service"

                                         val userData: String
            get() = ApplicationClass.self.baseURL + "/user/getuserdata"
        /**
         * This holds one "%s" placeholder inside the path and must go through String.format before
         * use. For example, String.format(rxPayment, "42") gives appUrl + "/message/42/rxpayment".
         * Using it unformatted sends a literal "%s".
         */
        val rxPayment: String
            get() = ApplicationClass.self.appUrl + "/message/%s/rxpayment"
        val pdfFromCenter: String
            get() = ApplicationClass.self.baseURL + "/pdfcenter"

        /**
         * The target document URL is appended after "url=". If it has its own "?" or "&", those
         * characters must be URL-encoded, or the viewer reads them as its own parameters.
         */
        val getGoogleViewerUrl: String
                        get() = "https://docs.google.com/gview?embedded=true&url="

        val pdfDelete: String
            get() = ApplicationClass.self.baseURL + "/pdfdelete"

            val memberShipList: String
                get() = ApplicationClass.self.baseURL + "/membership/list"

                val learningCenterGetData: String
            get() = ApplicationClass.self.baseURL + "/learningcenter/getdata"
        val learningCenterUpdateData: String
            get() = ApplicationClass.self.baseURL + "/learningcenter/updatedata"
        /**
         * This and the next one are built on appUrl, so they follow appUrl, not the API base.
         */
        val memberships: String
            get() = ApplicationClass.self.appUrl + "/memberships"
        val appointment_web: String
            get() = ApplicationClass.self.appUrl + "/appointment"

        val checkForSurvey: String
            get() = ApplicationClass.self.baseURL + "/appointment/checkforsurvey"

                val updateRxSetupData: String
            get() = ApplicationClass.self.baseURL + "/message/updatespecialization"

        val sendRxMessage: String

            get() = ApplicationClass.self.baseURL + "/message/rxmessage"
        val rxGetPrescription: String
            get() = ApplicationClass.self.baseURL + "/message/getpatientmedications"

        /**
         * This is the same path as deleteFile, so both names reach one endpoint.
         */
        val removeRecord: String
            get() = ApplicationClass.self.baseURL + "/vaccination/deletefile"

        val getPatientInfo: String
            get() = ApplicationClass.self.baseURL + "/vaccination/getpatientinfo"

        val sendPatientIdentifier: String
            get() = ApplicationClass.self.baseURL + "/vaccination/sendpatientidentifier"

        val savePatientVaccine: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savepatientvaccine"

        val saveCombinationVaccine: String
            get() = ApplicationClass.self.baseURL + "/vaccination/savecombinevaccination"

        val sendGeoLocation: String
            get() = ApplicationClass.self.baseURL + "/appointment/sendgeolocation"

        val setOOM: String
            get() = ApplicationClass.self.baseURL + "/message/setoom"

            val getWesperSessionList: String
                get() = ApplicationClass.self.baseURL + "/wesper/getsessionlist"
            val getWesperUserDetails: String
                get() = ApplicationClass.self.baseURL + "/wesper/getuserdetails"
            val getWesperUpdateUserSession: String
                get() = ApplicationClass.self.baseURL + "/wesper/updateusersession"

            /**
             * The app's package name is appended after "id=", e.g. "...details?id=" + "com.pririnia".
             * A package name with no special characters needs no encoding.
             */
            val getGooglePlayStoreAppLink: String
                get() = "https://play.google.com/store/apps/details?id="
            /**
             * There is no trailing slash here. The three URLs below end with "/" so an identifier
             * can be appended.
             */
            val webWesperHstSleep: String
                get() = "https://clinic.example/sleep"
            val webWesperHstSleeptest: String
                get() = "https://clinic.example/sleeptest/"
            val webWesperSeeSleepDoctorOnline: String
                get() = "https://clinic.example/sleepvisit/"
            val webWesperSleepGetPrescription: String
                get() = "https://clinic.example/sleeptestrx/"
            /**
             * This URL pairs with the test-env one below it. The same holds for the next pair; the
             * caller picks one per environment.
             */
            val webWesperAppointment: String
                get() = "https://homesleeptestregistration.clinic.example"
            val webWesperAppointmentTest: String
                get() = "https://homesleeptestregistration.test-env.clinic.example"
            val webWesperAppointmentWithOutKit: String
            get() = "https://homesleeptestprescription.clinic.example"
            val webWesperAppointmentWithOutKitTest: String
            get() = "https://homesleeptestprescription.test-env.clinic.example"
            /**
             * This name differs from webWesperAppointmentTest only by letter case. It points to a
             * product page, not the registration host.
             */
            val webWesperAppointmentTEST: String
                get() = "https://store.test-env.clinic.example/product/MjI3Ni0yNi1wcm9kdWN0/1/1"
            val webWesperSleepPririnia: String
                get() = "https://sleep.clinic.example/"
            /**
             * The live and beta report hosts share the "v6.0/" path. The trailing slash lets a
             * report path be appended.
             */
            val webWesperReportLive: String
                get() = "https://report.sleepvendor.example/v6.0/"
            val webWesperReportBeta: String
                get() = "https://report-beta.sleepvendor.example/v6.0/"
        }

}
