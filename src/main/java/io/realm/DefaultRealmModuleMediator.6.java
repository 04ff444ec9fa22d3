package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * This annotation marks the mediator as the module for the default model set. The class holds no
 * state, and its insert is a pure dispatch on the object's class.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Writes one model object through the proxy class generated for its exact model class. The
     * cache map and the long result pass through unchanged, so this method adds no logic of its
     * own beyond choosing the branch. A null object is not caught here: instanceof is false for
     * null, so object.getClass() throws a NullPointerException before any branch runs.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is a generated proxy whose superclass is the model class
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses Class.equals, not isAssignableFrom, so only the exact model class matches.
        // A plain subclass of a listed model finds no branch and reaches the exception at the end.
        // At most one branch can be true, so the order of the branches does not change the result.
        // Each model in this module needs its own branch here and its own generated proxy class,
        // or inserting it fails at run time.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // This cast cannot fail for an unmanaged object, because its class was just matched
            // exactly. For a managed object, clazz is the proxy's superclass, and the proxy is an
            // instance of the model it extends.
            return com_pririnia_xmpputils_PushPayLoadRealmProxy.insert(realm, (com.pririnia.xmpputils.PushPayLoad) object, cache);
         
        } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
            // This is a separate branch like the others, so this model is handled only while it
            // keeps its exact class and its matching proxy.
            return com_pririnia_other_MigrationTestModelRealmProxy.insert(realm, (com.pririnia.other.MigrationTestModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
            return com_pririnia_main_videochat_CallingLogClassRealmProxy.insert(realm, (com.pririnia.main.videochat.CallingLogClass) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
            return com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.VcfEligibilityModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
            return com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.VaccinationMasterData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
            return com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.StateData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
            return com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.SchoolsModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
            return com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RouteAdministratorModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
            return com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RelationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
            return com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RecordTypeModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
            return com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RaceModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
            return com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.LanguagesModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
            return com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.InsuranceCompanyModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
            return com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.FundingSourceModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
            return com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.EthnicityModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
            return com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.CountyModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
            return com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.ContraindicationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
            return com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.CompletionStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
            return com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.BodyLocationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
            return com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
            return com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.AdverseReactionModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
            return com_pririnia_main_user_UserModelRealmProxy.insert(realm, (com.pririnia.main.user.UserModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
            return com_pririnia_main_user_UserListDBModelRealmProxy.insert(realm, (com.pririnia.main.user.UserListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
            return com_pririnia_main_user_SharedRecordEnteryRealmProxy.insert(realm, (com.pririnia.main.user.SharedRecordEntery) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
            return com_pririnia_main_user_MedicalDataRealmProxy.insert(realm, (com.pririnia.main.user.MedicalData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
            return com_pririnia_main_user_InsuranceDataRealmProxy.insert(realm, (com.pririnia.main.user.InsuranceData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadStatusData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
            return com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insert(realm, (com.pririnia.main.thread.pin.PinMessageModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
            return com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.ReadStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
            return com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.MessageResponse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
            return com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.MessageModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
            return com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.AttachmentModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
            return com_pririnia_main_sync_SyncAPIModelRealmProxy.insert(realm, (com.pririnia.main.sync.SyncAPIModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
            return com_pririnia_main_signup_TimezoneModelRealmProxy.insert(realm, (com.pririnia.main.signup.TimezoneModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
            return com_pririnia_main_signup_CountryRealmProxy.insert(realm, (com.pririnia.main.signup.Country) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
            return com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insert(realm, (com.pririnia.main.securerx.model.UserInfoRxSync) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
            return com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, (com.pririnia.main.securerx.model.SpecializationType) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insert(realm, (com.pririnia.main.securerx.model.RxUserDataListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
            return com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, (com.pririnia.main.securerx.model.RxInfo) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insert(realm, (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
            return com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, (com.pririnia.main.securerx.model.Prescription) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
            return com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, (com.pririnia.main.securerx.model.MasterThreadStatusUserPriority) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
            return com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, (com.pririnia.main.securerx.model.MasterSpecialization) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
            return com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, (com.pririnia.main.securerx.model.License) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
            return com_pririnia_main_securerx_model_CreatedAtRealmProxy.insert(realm, (com.pririnia.main.securerx.model.CreatedAt) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
            return com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, (com.pririnia.main.securerx.model.AllUserSpecialization) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
            return com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, (com.pririnia.main.securerx.model.Address) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
            return com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insert(realm, (com.pririnia.main.pdfcenter.PdfCenterData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
            return com_pririnia_main_patientform_CountrySettingModelRealmProxy.insert(realm, (com.pririnia.main.patientform.CountrySettingModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
            return com_pririnia_main_login_PatientFieldsModelRealmProxy.insert(realm, (com.pririnia.main.login.PatientFieldsModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
            return com_pririnia_main_login_LoginResponseRealmProxy.insert(realm, (com.pririnia.main.login.LoginResponse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
            return com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insert(realm, (com.pririnia.main.learningcenter.LCTrainingModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
            return com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insert(realm, (com.pririnia.main.learningcenter.LCMaterialModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
            return com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insert(realm, (com.pririnia.main.appointment.model.ParseStatusAndLocation) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
            return com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, (com.pririnia.main.appointment.model.LocationStatus) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
            return com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.CollaborationReviewModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
            return com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentparentParse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentBusinessStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.StaffTypeUserData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.StaffTypeListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
            return com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.CustomGroupContactsClass) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
            return com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.ContactListModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
            return com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.BusinessModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.ProviderGroupModel) object, cache);
         
        } else {
            // This is reached for any class with no branch above, including subclasses of listed
            // models. The exception is built by the inherited helper and then thrown here, so this
            // method never returns a value for an unknown class.
            throw getMissingProxyClassException(clazz);
        }
    }

}
