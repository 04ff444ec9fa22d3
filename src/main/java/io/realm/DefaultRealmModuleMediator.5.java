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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;
import java.util.Set;

/**
 * Copy-or-update dispatch: finds the model's class and hands the model to the
 * matching proxy's copyOrUpdate method.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Copies an unmanaged model into the given Realm, or, when update is true, lets the proxy
     * update the existing row instead. realm, update, cache and flags are passed on unchanged to
     * exactly one proxy's copyOrUpdate, so the caller's cache and flags reach every class alike.
     * Dispatch matches on the model class itself: a proxy is mapped to its superclass first, and a
     * class with no branch below reaches the throw at the end.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Each test uses equals, so only an exact class match is taken, and branch order never
        // changes which proxy runs. A subclass of a listed model that is not itself a proxy
        // matches nothing here and ends in the throw. Each new model class needs its own branch.
        // The ColumnInfo cast and the copyOrUpdate call must name the same proxy, or the cast
        // fails at runtime with ClassCastException.
        if (clazz.equals(PushPayLoad.class)) {
            // The column info is looked up from the schema of the same realm that receives the
            // copy, so the column keys match that Realm's tables. clazz.cast then checks at
            // runtime that the proxy's result is an instance of the model class before it is
            // returned as E.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.copyOrUpdate(realm, (com_pririnia_xmpputils_PushPayLoadRealmProxy.PushPayLoadColumnInfo) realm.getSchema().getColumnInfo(PushPayLoad.class), (PushPayLoad) obj, update, cache, flags));
        } else if (clazz.equals(MigrationTestModel.class)) {
            // MigrationTestModel sits in com.pririnia.other, outside the main packages, yet it is
            // dispatched the same way. Dropping this branch would make copying it throw, even
            // though the class still compiles.
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.copyOrUpdate(realm, (com_pririnia_other_MigrationTestModelRealmProxy.MigrationTestModelColumnInfo) realm.getSchema().getColumnInfo(MigrationTestModel.class), (MigrationTestModel) obj, update, cache, flags));
        } else if (clazz.equals(CallingLogClass.class)) {
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.copyOrUpdate(realm, (com_pririnia_main_videochat_CallingLogClassRealmProxy.CallingLogClassColumnInfo) realm.getSchema().getColumnInfo(CallingLogClass.class), (CallingLogClass) obj, update, cache, flags));
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.VcfEligibilityModelColumnInfo) realm.getSchema().getColumnInfo(VcfEligibilityModel.class), (VcfEligibilityModel) obj, update, cache, flags));
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class), (VaccinationMasterData) obj, update, cache, flags));
        } else if (clazz.equals(StateData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_StateDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_StateDataRealmProxy.StateDataColumnInfo) realm.getSchema().getColumnInfo(StateData.class), (StateData) obj, update, cache, flags));
        } else if (clazz.equals(SchoolsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.SchoolsModelColumnInfo) realm.getSchema().getColumnInfo(SchoolsModel.class), (SchoolsModel) obj, update, cache, flags));
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.RouteAdministratorModelColumnInfo) realm.getSchema().getColumnInfo(RouteAdministratorModel.class), (RouteAdministratorModel) obj, update, cache, flags));
        } else if (clazz.equals(RelationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RelationModelRealmProxy.RelationModelColumnInfo) realm.getSchema().getColumnInfo(RelationModel.class), (RelationModel) obj, update, cache, flags));
        } else if (clazz.equals(RecordTypeModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(RecordTypeModel.class), (RecordTypeModel) obj, update, cache, flags));
        } else if (clazz.equals(RaceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RaceModelRealmProxy.RaceModelColumnInfo) realm.getSchema().getColumnInfo(RaceModel.class), (RaceModel) obj, update, cache, flags));
        } else if (clazz.equals(LanguagesModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.LanguagesModelColumnInfo) realm.getSchema().getColumnInfo(LanguagesModel.class), (LanguagesModel) obj, update, cache, flags));
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.InsuranceCompanyModelColumnInfo) realm.getSchema().getColumnInfo(InsuranceCompanyModel.class), (InsuranceCompanyModel) obj, update, cache, flags));
        } else if (clazz.equals(FundingSourceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.FundingSourceModelColumnInfo) realm.getSchema().getColumnInfo(FundingSourceModel.class), (FundingSourceModel) obj, update, cache, flags));
        } else if (clazz.equals(EthnicityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.EthnicityModelColumnInfo) realm.getSchema().getColumnInfo(EthnicityModel.class), (EthnicityModel) obj, update, cache, flags));
        } else if (clazz.equals(CountyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_CountyModelRealmProxy.CountyModelColumnInfo) realm.getSchema().getColumnInfo(CountyModel.class), (CountyModel) obj, update, cache, flags));
        } else if (clazz.equals(ContraindicationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.ContraindicationModelColumnInfo) realm.getSchema().getColumnInfo(ContraindicationModel.class), (ContraindicationModel) obj, update, cache, flags));
        } else if (clazz.equals(CompletionStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.CompletionStatusModelColumnInfo) realm.getSchema().getColumnInfo(CompletionStatusModel.class), (CompletionStatusModel) obj, update, cache, flags));
        } else if (clazz.equals(BodyLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.BodyLocationModelColumnInfo) realm.getSchema().getColumnInfo(BodyLocationModel.class), (BodyLocationModel) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.AppointmentTypeCategoryModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentTypeCategoryModel.class), (AppointmentTypeCategoryModel) obj, update, cache, flags));
        } else if (clazz.equals(AdverseReactionModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.AdverseReactionModelColumnInfo) realm.getSchema().getColumnInfo(AdverseReactionModel.class), (AdverseReactionModel) obj, update, cache, flags));
        } else if (clazz.equals(UserModel.class)) {
            // Proxy names are the model's full package and class name with dots replaced by
            // underscores, plus RealmProxy. For example, com.pririnia.main.user.UserModel becomes
            // com_pririnia_main_user_UserModelRealmProxy, with ColumnInfo type UserModelColumnInfo
            // nested inside it.
            return (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), (UserModel) obj, update, cache, flags));
        } else if (clazz.equals(UserListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserListDBModelRealmProxy.UserListDBModelColumnInfo) realm.getSchema().getColumnInfo(UserListDBModel.class), (UserListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(SharedRecordEntery.class)) {
            // The proxy name follows the class spelling exactly, SharedRecordEntery included.
            // Renaming the model class also renames its proxy and ColumnInfo types, and this
            // branch must follow.
            return (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_SharedRecordEnteryRealmProxy.SharedRecordEnteryColumnInfo) realm.getSchema().getColumnInfo(SharedRecordEntery.class), (SharedRecordEntery) obj, update, cache, flags));
        } else if (clazz.equals(MedicalData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_MedicalDataRealmProxy.MedicalDataColumnInfo) realm.getSchema().getColumnInfo(MedicalData.class), (MedicalData) obj, update, cache, flags));
        } else if (clazz.equals(InsuranceData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_InsuranceDataRealmProxy.InsuranceDataColumnInfo) realm.getSchema().getColumnInfo(InsuranceData.class), (InsuranceData) obj, update, cache, flags));
        } else if (clazz.equals(ThreadStatusData.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.ThreadStatusDataColumnInfo) realm.getSchema().getColumnInfo(ThreadStatusData.class), (ThreadStatusData) obj, update, cache, flags));
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.ThreadParticipantModelColumnInfo) realm.getSchema().getColumnInfo(ThreadParticipantModel.class), (ThreadParticipantModel) obj, update, cache, flags));
        } else if (clazz.equals(ThreadModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.ThreadModelColumnInfo) realm.getSchema().getColumnInfo(ThreadModel.class), (ThreadModel) obj, update, cache, flags));
        } else if (clazz.equals(ThreadListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.ThreadListDBModelColumnInfo) realm.getSchema().getColumnInfo(ThreadListDBModel.class), (ThreadListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(PinMessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_pin_PinMessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_pin_PinMessageModelRealmProxy.PinMessageModelColumnInfo) realm.getSchema().getColumnInfo(PinMessageModel.class), (PinMessageModel) obj, update, cache, flags));
        } else if (clazz.equals(ReadStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(ReadStatusModel.class), (ReadStatusModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.MessageResponseColumnInfo) realm.getSchema().getColumnInfo(MessageResponse.class), (MessageResponse) obj, update, cache, flags));
        } else if (clazz.equals(MessageModel.class)) {
            // MessageModel and MessageResponse get separate branches even though they share a
            // package. Because matching is exact, neither handles the other's objects.
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class), (MessageModel) obj, update, cache, flags));
        } else if (clazz.equals(AttachmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentModel.class), (AttachmentModel) obj, update, cache, flags));
        } else if (clazz.equals(SyncAPIModel.class)) {
            return (E) clazz.cast(com_pririnia_main_sync_SyncAPIModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_sync_SyncAPIModelRealmProxy.SyncAPIModelColumnInfo) realm.getSchema().getColumnInfo(SyncAPIModel.class), (SyncAPIModel) obj, update, cache, flags));
        } else if (clazz.equals(TimezoneModel.class)) {
            return (E) clazz.cast(com_pririnia_main_signup_TimezoneModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_signup_TimezoneModelRealmProxy.TimezoneModelColumnInfo) realm.getSchema().getColumnInfo(TimezoneModel.class), (TimezoneModel) obj, update, cache, flags));
        } else if (clazz.equals(Country.class)) {
            // Country is matched as com.pririnia.main.signup.Country, the only Country imported here.
            // A class with the same simple name in another package would not match this branch.
            return (E) clazz.cast(com_pririnia_main_signup_CountryRealmProxy.copyOrUpdate(realm, (com_pririnia_main_signup_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), (Country) obj, update, cache, flags));
        } else if (clazz.equals(UserInfoRxSync.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.UserInfoRxSyncColumnInfo) realm.getSchema().getColumnInfo(UserInfoRxSync.class), (UserInfoRxSync) obj, update, cache, flags));
        } else if (clazz.equals(SpecializationType.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.SpecializationTypeColumnInfo) realm.getSchema().getColumnInfo(SpecializationType.class), (SpecializationType) obj, update, cache, flags));
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.RxUserDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(RxUserDataListDBModel.class), (RxUserDataListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(RxInfo.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxInfoRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_RxInfoRealmProxy.RxInfoColumnInfo) realm.getSchema().getColumnInfo(RxInfo.class), (RxInfo) obj, update, cache, flags));
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.PrescriptionDataListDBModelColumnInfo) realm.getSchema().getColumnInfo(PrescriptionDataListDBModel.class), (PrescriptionDataListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(Prescription.class)) {
            // Prescription and PrescriptionDataListDBModel are distinct classes with distinct
            // proxies. Matching a name prefix would send one to the other's copyOrUpdate.
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_PrescriptionRealmProxy.PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class), (Prescription) obj, update, cache, flags));
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.MasterThreadStatusUserPriorityColumnInfo) realm.getSchema().getColumnInfo(MasterThreadStatusUserPriority.class), (MasterThreadStatusUserPriority) obj, update, cache, flags));
        } else if (clazz.equals(MasterSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(MasterSpecialization.class), (MasterSpecialization) obj, update, cache, flags));
        } else if (clazz.equals(License.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_LicenseRealmProxy.LicenseColumnInfo) realm.getSchema().getColumnInfo(License.class), (License) obj, update, cache, flags));
        } else if (clazz.equals(CreatedAt.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_CreatedAtRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_CreatedAtRealmProxy.CreatedAtColumnInfo) realm.getSchema().getColumnInfo(CreatedAt.class), (CreatedAt) obj, update, cache, flags));
        } else if (clazz.equals(AllUserSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.AllUserSpecializationColumnInfo) realm.getSchema().getColumnInfo(AllUserSpecialization.class), (AllUserSpecialization) obj, update, cache, flags));
        } else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AddressRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_AddressRealmProxy.AddressColumnInfo) realm.getSchema().getColumnInfo(Address.class), (Address) obj, update, cache, flags));
        } else if (clazz.equals(PdfCenterData.class)) {
            return (E) clazz.cast(com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.PdfCenterDataColumnInfo) realm.getSchema().getColumnInfo(PdfCenterData.class), (PdfCenterData) obj, update, cache, flags));
        } else if (clazz.equals(CountrySettingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_patientform_CountrySettingModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_patientform_CountrySettingModelRealmProxy.CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class), (CountrySettingModel) obj, update, cache, flags));
        } else if (clazz.equals(PatientFieldsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_login_PatientFieldsModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_login_PatientFieldsModelRealmProxy.PatientFieldsModelColumnInfo) realm.getSchema().getColumnInfo(PatientFieldsModel.class), (PatientFieldsModel) obj, update, cache, flags));
        } else if (clazz.equals(LoginResponse.class)) {
            // LoginResponse is stored through the same path as the other classes. With update
            // true, the proxy decides whether an existing row is overwritten.
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_login_LoginResponseRealmProxy.LoginResponseColumnInfo) realm.getSchema().getColumnInfo(LoginResponse.class), (LoginResponse) obj, update, cache, flags));
        } else if (clazz.equals(LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.LCTrainingModelColumnInfo) realm.getSchema().getColumnInfo(LCTrainingModel.class), (LCTrainingModel) obj, update, cache, flags));
        } else if (clazz.equals(LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.LCMaterialModelColumnInfo) realm.getSchema().getColumnInfo(LCMaterialModel.class), (LCMaterialModel) obj, update, cache, flags));
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.ParseStatusAndLocationColumnInfo) realm.getSchema().getColumnInfo(ParseStatusAndLocation.class), (ParseStatusAndLocation) obj, update, cache, flags));
        } else if (clazz.equals(LocationStatus.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_LocationStatusRealmProxy.LocationStatusColumnInfo) realm.getSchema().getColumnInfo(LocationStatus.class), (LocationStatus) obj, update, cache, flags));
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.CollaborationReviewModelColumnInfo) realm.getSchema().getColumnInfo(CollaborationReviewModel.class), (CollaborationReviewModel) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentparentParse.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.AppointmentparentParseColumnInfo) realm.getSchema().getColumnInfo(AppointmentparentParse.class), (AppointmentparentParse) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.AppointmentStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentStatusModel.class), (AppointmentStatusModel) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentModel.class)) {
            // AppointmentModel, AppointmentListDBModel and AppointmentparentParse are separate
            // branches, each with its own ColumnInfo type. The lowercase "parent" in
            // AppointmentparentParse is part of the class name, and its proxy name keeps it.
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentModelRealmProxy.AppointmentModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentModel.class), (AppointmentModel) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.AppointmentListDBModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentListDBModel.class), (AppointmentListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.AppointmentBusinessStatusModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentBusinessStatusModel.class), (AppointmentBusinessStatusModel) obj, update, cache, flags));
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            // The three geofence classes share the package com.pririnia.main.appointment.geofence.
            // Their proxy names therefore start with com_pririnia_main_appointment_geofence_ rather
            // than ..._appointment_model_.
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.GeoFenceLocationOfflineModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationOfflineModel.class), (GeoFenceLocationOfflineModel) obj, update, cache, flags));
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.GeoFenceLocationModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationModel.class), (GeoFenceLocationModel) obj, update, cache, flags));
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.GeoFenceLocationBreachModelColumnInfo) realm.getSchema().getColumnInfo(GeoFenceLocationBreachModel.class), (GeoFenceLocationBreachModel) obj, update, cache, flags));
        } else if (clazz.equals(StaffTypeUserData.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.StaffTypeUserDataColumnInfo) realm.getSchema().getColumnInfo(StaffTypeUserData.class), (StaffTypeUserData) obj, update, cache, flags));
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.StaffTypeListDBModelColumnInfo) realm.getSchema().getColumnInfo(StaffTypeListDBModel.class), (StaffTypeListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            // CustomGroupContactsClass keeps the suffix Class in its proxy name. The result is
            // com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy, with
            // CustomGroupContactsClassColumnInfo nested in it.
            return (E) clazz.cast(com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.CustomGroupContactsClassColumnInfo) realm.getSchema().getColumnInfo(CustomGroupContactsClass.class), (CustomGroupContactsClass) obj, update, cache, flags));
        } else if (clazz.equals(ContactListModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_ContactListModelRealmProxy.ContactListModelColumnInfo) realm.getSchema().getColumnInfo(ContactListModel.class), (ContactListModel) obj, update, cache, flags));
        } else if (clazz.equals(BusinessModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_model_BusinessModelRealmProxy.BusinessModelColumnInfo) realm.getSchema().getColumnInfo(BusinessModel.class), (BusinessModel) obj, update, cache, flags));
        } else if (clazz.equals(ProviderGroupModel.class)) {
            // ProviderGroupModel lives directly in com.pririnia.main.addressbook, not in its model
            // subpackage. Its proxy is therefore
            // com_pririnia_main_addressbook_ProviderGroupModelRealmProxy, with no _model_ segment,
            // unlike its neighbours above.
            return (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.ProviderGroupModelColumnInfo) realm.getSchema().getColumnInfo(ProviderGroupModel.class), (ProviderGroupModel) obj, update, cache, flags));
        } else {
            // Reached when the object's class has no branch above. That covers classes outside
            // this module and non-proxy subclasses of listed models. Nothing is written to the
            // Realm on this path; the exception from getMissingProxyClassException is thrown
            // instead.
            throw getMissingProxyClassException(clazz);
        }
    }
}
