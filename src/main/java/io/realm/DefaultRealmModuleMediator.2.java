package io.realm;

import com.pririnia.main.addressbook.ProviderGroupModel;
import com.pririnia.main.addressbook.model.BusinessModel;
import com.pririnia.main.addressbook.model.ContactListModel;
import com.pririnia.main.addressbook.model.CustomGroupContactsClass;
import com.pririnia.main.addressbook.model.StaffTypeListDBModel;
import com.pririnia.main.addressbook.model.StaffTypeUserData;
import com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel;
import com.pririnia.main.appointment.geofence.GeoFenceLocationModel;
import com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel;
import com.pririnia.main.appointment.model.AppointmentBusinessStatusModel;
import com.pririnia.main.appointment.model.AppointmentListDBModel;
import com.pririnia.main.appointment.model.AppointmentModel;
import com.pririnia.main.appointment.model.AppointmentStatusModel;
import com.pririnia.main.appointment.model.AppointmentparentParse;
import com.pririnia.main.appointment.model.CollaborationReviewModel;
import com.pririnia.main.appointment.model.LocationStatus;
import com.pririnia.main.appointment.model.ParseStatusAndLocation;
import com.pririnia.main.learningcenter.LCMaterialModel;
import com.pririnia.main.learningcenter.LCTrainingModel;
import com.pririnia.main.login.LoginResponse;
import com.pririnia.main.login.PatientFieldsModel;
import com.pririnia.main.patientform.CountrySettingModel;
import com.pririnia.main.pdfcenter.PdfCenterData;
import com.pririnia.main.securerx.model.Address;
import com.pririnia.main.securerx.model.AllUserSpecialization;
import com.pririnia.main.securerx.model.CreatedAt;
import com.pririnia.main.securerx.model.License;
import com.pririnia.main.securerx.model.MasterSpecialization;
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority;
import com.pririnia.main.securerx.model.Prescription;
import com.pririnia.main.securerx.model.PrescriptionDataListDBModel;
import com.pririnia.main.securerx.model.RxInfo;
import com.pririnia.main.securerx.model.RxUserDataListDBModel;
import com.pririnia.main.securerx.model.SpecializationType;
import com.pririnia.main.securerx.model.UserInfoRxSync;
import com.pririnia.main.signup.Country;
import com.pririnia.main.signup.TimezoneModel;
import com.pririnia.main.sync.SyncAPIModel;
import com.pririnia.main.thread.messagemodel.AttachmentModel;
import com.pririnia.main.thread.messagemodel.MessageModel;
import com.pririnia.main.thread.messagemodel.MessageResponse;
import com.pririnia.main.thread.messagemodel.ReadStatusModel;
import com.pririnia.main.thread.pin.PinMessageModel;
import com.pririnia.main.thread.threadmodel.ThreadListDBModel;
import com.pririnia.main.thread.threadmodel.ThreadModel;
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel;
import com.pririnia.main.thread.threadmodel.ThreadStatusData;
import com.pririnia.main.user.InsuranceData;
import com.pririnia.main.user.MedicalData;
import com.pririnia.main.user.SharedRecordEntery;
import com.pririnia.main.user.UserListDBModel;
import com.pririnia.main.user.UserModel;
import com.pririnia.main.vaxigo.master.AdverseReactionModel;
import com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel;
import com.pririnia.main.vaxigo.master.BodyLocationModel;
import com.pririnia.main.vaxigo.master.CompletionStatusModel;
import com.pririnia.main.vaxigo.master.ContraindicationModel;
import com.pririnia.main.vaxigo.master.CountyModel;
import com.pririnia.main.vaxigo.master.EthnicityModel;
import com.pririnia.main.vaxigo.master.FundingSourceModel;
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel;
import com.pririnia.main.vaxigo.master.LanguagesModel;
import com.pririnia.main.vaxigo.master.RaceModel;
import com.pririnia.main.vaxigo.master.RecordTypeModel;
import com.pririnia.main.vaxigo.master.RelationModel;
import com.pririnia.main.vaxigo.master.RouteAdministratorModel;
import com.pririnia.main.vaxigo.master.SchoolsModel;
import com.pririnia.main.vaxigo.master.StateData;
import com.pririnia.main.vaxigo.master.VaccinationMasterData;
import com.pririnia.main.vaxigo.master.VcfEligibilityModel;
import com.pririnia.main.videochat.CallingLogClass;
import com.pririnia.other.MigrationTestModel;
import com.pririnia.xmpputils.PushPayLoad;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmProxyMediator;

/**
 * Registers every model class of the default module with Realm. Each model class needs its import,
 * a branch below and a proxy named after its fully qualified name. A model class without a branch
 * reaches the final else at runtime.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Maps each model class to the column info of its generated proxy.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // This check runs before any comparison, so a class it rejects never reaches the chain.
        // Without it, a null clazz would fail at the first equals call.
        checkClass(clazz);

        // The branches follow descending, case-sensitive order of fully qualified class name. For
        // example, com.pririnia.xmpputils comes before com.pririnia.other, and AppointmentparentParse
        // comes before AppointmentStatusModel because lowercase sorts after uppercase. Each class
        // can match only one branch, so moving or inserting a branch never changes the result,
        // only how many comparisons run before a match. With 73 branches, ProviderGroupModel is
        // found on the 73rd comparison, and an unknown class is rejected after all 73.
        if (clazz.equals(PushPayLoad.class)) {
            // A proxy name is the model's package path with dots turned into underscores, followed
            // by the simple name and "RealmProxy". For example, com.pririnia.xmpputils.PushPayLoad
            // gives com_pririnia_xmpputils_PushPayLoadRealmProxy. Renaming or moving a model class
            // changes this name, so the branch must change with it.
            return com_pririnia_xmpputils_PushPayLoadRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MigrationTestModel.class)) {
            return com_pririnia_other_MigrationTestModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CallingLogClass.class)) {
            return com_pririnia_main_videochat_CallingLogClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            return com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StateData.class)) {
            return com_pririnia_main_vaxigo_master_StateDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SchoolsModel.class)) {
            return com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            return com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RelationModel.class)) {
            return com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RecordTypeModel.class)) {
            return com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RaceModel.class)) {
            return com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LanguagesModel.class)) {
            return com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            return com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FundingSourceModel.class)) {
            return com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EthnicityModel.class)) {
            return com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountyModel.class)) {
            return com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContraindicationModel.class)) {
            return com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompletionStatusModel.class)) {
            return com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BodyLocationModel.class)) {
            return com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            return com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdverseReactionModel.class)) {
            return com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserModel.class)) {
            return com_pririnia_main_user_UserModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserListDBModel.class)) {
            return com_pririnia_main_user_UserListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SharedRecordEntery.class)) {
            return com_pririnia_main_user_SharedRecordEnteryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MedicalData.class)) {
            return com_pririnia_main_user_MedicalDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(InsuranceData.class)) {
            return com_pririnia_main_user_InsuranceDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadStatusData.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ThreadListDBModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PinMessageModel.class)) {
            return com_pririnia_main_thread_pin_PinMessageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ReadStatusModel.class)) {
            return com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageResponse.class)) {
            return com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageModel.class)) {
            return com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AttachmentModel.class)) {
            return com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SyncAPIModel.class)) {
            return com_pririnia_main_sync_SyncAPIModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TimezoneModel.class)) {
            return com_pririnia_main_signup_TimezoneModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Country.class)) {
            return com_pririnia_main_signup_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserInfoRxSync.class)) {
            return com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SpecializationType.class)) {
            return com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(RxInfo.class)) {
            return com_pririnia_main_securerx_model_RxInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Prescription.class)) {
            return com_pririnia_main_securerx_model_PrescriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MasterSpecialization.class)) {
            return com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(License.class)) {
            return com_pririnia_main_securerx_model_LicenseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CreatedAt.class)) {
            return com_pririnia_main_securerx_model_CreatedAtRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AllUserSpecialization.class)) {
            return com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Address.class)) {
            return com_pririnia_main_securerx_model_AddressRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PdfCenterData.class)) {
            return com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CountrySettingModel.class)) {
            return com_pririnia_main_patientform_CountrySettingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PatientFieldsModel.class)) {
            return com_pririnia_main_login_PatientFieldsModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LoginResponse.class)) {
            return com_pririnia_main_login_LoginResponseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LCTrainingModel.class)) {
            return com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LCMaterialModel.class)) {
            return com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            return com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LocationStatus.class)) {
            return com_pririnia_main_appointment_model_LocationStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            return com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentparentParse.class)) {
            return com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StaffTypeUserData.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            return com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ContactListModel.class)) {
            return com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BusinessModel.class)) {
            return com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProviderGroupModel.class)) {
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class not listed above ends here, including subclasses of listed models.
            // getMissingProxyClassException only builds the exception, so the throw on this line
            // is what stops the call. Removing it would be a compile error because the method must
            // return a ColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

}
