package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import java.util.Map;

/**
 * Maps Realm model classes to their proxy implementations. Makes a detached copy of a model,
 * choosing the matching proxy by the model's superclass.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns an unmanaged copy of a managed Realm object by handing it to the generated proxy for
     * its model class. The root object always starts at depth 0, so maxDepth counts the levels of
     * linked objects copied below it. With maxDepth 0 only the root's own fields are copied, and
     * with maxDepth 2 links are followed two levels down. The cache is passed unchanged to the
     * proxy. This method neither reads nor clears it, so the caller owns its lifetime and can
     * share it across several calls. A null realmObject fails with a NullPointerException at
     * getClass, before any branch is tried.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Proxies extend the model class, so the superclass names the model
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Lookup uses exact class equality, not instanceof, so a class matches at most one branch.
        // The order of the branches therefore does not change which proxy is chosen, only how many
        // comparisons run. There are 73 branches, so an unmatched class costs 73 equals checks
        // before the exception below. Because the class comes from getSuperclass, the input must
        // be a managed proxy instance. An unmanaged model object yields its own parent class here,
        // matches no branch, and ends in the exception.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // Each proxy class name is the model's full name with dots replaced by underscores,
            // followed by RealmProxy. For example, a model a.b.Item is copied by
            // a_b_ItemRealmProxy. The cast to the model type is what lets the proxy's typed
            // createDetachedCopy accept the generic argument. It cannot fail here, because clazz
            // was just shown to equal that model class. The trailing clazz.cast checks the
            // returned copy against the same class and lets a null result pass through unchanged.
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createDetachedCopy((com.pririnia.xmpputils.PushPayLoad) realmObject, 0, maxDepth, cache));
            // Returning inside each branch keeps the chain from falling through to the exception
            // once a proxy has handled the object.
            return object;
        } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.createDetachedCopy((com.pririnia.other.MigrationTestModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.createDetachedCopy((com.pririnia.main.videochat.CallingLogClass) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.VcfEligibilityModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.VaccinationMasterData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_StateDataRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.StateData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.SchoolsModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.RouteAdministratorModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.RelationModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.RecordTypeModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.RaceModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.LanguagesModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.InsuranceCompanyModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.FundingSourceModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.EthnicityModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.CountyModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.ContraindicationModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.CompletionStatusModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.BodyLocationModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.createDetachedCopy((com.pririnia.main.vaxigo.master.AdverseReactionModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
            // Every branch follows the same pattern: compare the class, cast the input to that
            // model, call its proxy with depth 0, then cast the result back to E. A new branch
            // must keep the model class, the cast type and the proxy name in agreement. Pairing
            // one model's check with another model's proxy compiles, but it fails at run time.
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.createDetachedCopy((com.pririnia.main.user.UserModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.user.UserListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.createDetachedCopy((com.pririnia.main.user.SharedRecordEntery) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.createDetachedCopy((com.pririnia.main.user.MedicalData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.createDetachedCopy((com.pririnia.main.user.InsuranceData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createDetachedCopy((com.pririnia.main.thread.threadmodel.ThreadStatusData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.threadmodel.ThreadParticipantModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.threadmodel.ThreadModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.threadmodel.ThreadListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_pin_PinMessageModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.pin.PinMessageModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.messagemodel.ReadStatusModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.createDetachedCopy((com.pririnia.main.thread.messagemodel.MessageResponse) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.messagemodel.MessageModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createDetachedCopy((com.pririnia.main.thread.messagemodel.AttachmentModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_sync_SyncAPIModelRealmProxy.createDetachedCopy((com.pririnia.main.sync.SyncAPIModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_signup_TimezoneModelRealmProxy.createDetachedCopy((com.pririnia.main.signup.TimezoneModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_signup_CountryRealmProxy.createDetachedCopy((com.pririnia.main.signup.Country) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.UserInfoRxSync) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.SpecializationType) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.RxUserDataListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_RxInfoRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.RxInfo) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.PrescriptionDataListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.Prescription) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.MasterThreadStatusUserPriority) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.MasterSpecialization) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.License) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_CreatedAtRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.CreatedAt) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.AllUserSpecialization) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_securerx_model_AddressRealmProxy.createDetachedCopy((com.pririnia.main.securerx.model.Address) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.createDetachedCopy((com.pririnia.main.pdfcenter.PdfCenterData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_patientform_CountrySettingModelRealmProxy.createDetachedCopy((com.pririnia.main.patientform.CountrySettingModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_login_PatientFieldsModelRealmProxy.createDetachedCopy((com.pririnia.main.login.PatientFieldsModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.createDetachedCopy((com.pririnia.main.login.LoginResponse) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createDetachedCopy((com.pririnia.main.learningcenter.LCTrainingModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createDetachedCopy((com.pririnia.main.learningcenter.LCMaterialModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.ParseStatusAndLocation) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.LocationStatus) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.CollaborationReviewModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.AppointmentparentParse) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.AppointmentStatusModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.AppointmentModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.AppointmentListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.model.AppointmentBusinessStatusModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.geofence.GeoFenceLocationModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.createDetachedCopy((com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.model.StaffTypeUserData) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.model.StaffTypeListDBModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.model.CustomGroupContactsClass) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.model.ContactListModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.model.BusinessModel) realmObject, 0, maxDepth, cache));
            return object;
        } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
            // When a model class is added to the schema, it needs a branch of its own here.
            // Without one, copying an object of that class reaches the exception below even though
            // its proxy exists.
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.ProviderGroupModel) realmObject, 0, maxDepth, cache));
            return object;
        } else {
            // This is reached only when no branch matched, which means the object's superclass is
            // not one of the listed models. The method therefore never returns null for an unknown
            // class; it always throws instead. The class passed along is the superclass looked up
            // above, not the runtime proxy class. For an unmanaged input that is the model's
            // parent type rather than the model itself.
            throw getMissingProxyClassException(clazz);
        }
    }

}
