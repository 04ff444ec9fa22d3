package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmProxyMediator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every model this module can build from JSON needs its own branch in the chain below, paired with
 * its proxy class. A model class with no branch here always reaches the final throw, even if the
 * rest of the program uses it.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Creates or updates a Realm model object from a JSON object by dispatching on the
    // requested model class to the matching proxy.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // This call has to stay ahead of the comparison chain. The chain calls clazz.equals, which
        // throws NullPointerException on a null class, so any check of clazz must run first. The
        // realm and json arguments are not touched before this point.
        checkClass(clazz);

        // Matching uses Class.equals, not isAssignableFrom. Only the exact model class passed by
        // the caller hits a branch. A subclass, or a proxy class passed in place of its model,
        // matches nothing and falls through to the final throw. Because each class appears in
        // exactly one branch, the order of branches never changes which proxy runs. It only
        // changes cost: the chain is tested top to bottom, so this first branch costs one
        // comparison, while ProviderGroupModel, the 73rd and last, costs 73 before it is reached.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // clazz.cast checks the proxy's result against the requested class at run time and
            // throws ClassCastException on a mismatch. The leading (E) adds no further check. The
            // update flag and the realm go to the proxy unchanged, so their meaning, and any
            // JSONException from malformed input, come from the proxy and propagate out of this
            // method uncaught.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_StateDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
            return (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
            return (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_pin_PinMessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
            return (E) clazz.cast(com_pririnia_main_sync_SyncAPIModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
            return (E) clazz.cast(com_pririnia_main_signup_TimezoneModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
            return (E) clazz.cast(com_pririnia_main_signup_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_CreatedAtRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
            return (E) clazz.cast(com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_patientform_CountrySettingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_login_PatientFieldsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // The helper only builds the exception, and this line throws it. Every path through
            // the method therefore ends either in a proxy's result or in a thrown exception, never
            // in a null return.
            throw getMissingProxyClassException(clazz);
        }
    }

}
