package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmProxyMediator;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Package-private, so only code in io.realm can refer to this mediator directly. The annotation
 * marks it as a module. The set of classes it covers is fixed by MODEL_CLASSES and the map below,
 * not by any annotation argument.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this module covers, and nothing else. This set and the keys of
     * getExpectedObjectSchemaInfoMap must name exactly the same classes. A class in one but not
     * the other leaves the module's class list out of step with its expected schemas.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 73 matches the 73 classes added below. HashSet rounds it up to a table
        // of 128 buckets with a resize threshold of 96 (128 × 0.75), so all entries fit without a
        // rehash. If the list grows past 96, the set still works but resizes once while it is
        // being filled.
        Set<Class<? extends RealmModel>> set = new HashSet<>(73);
        // Each class listed here needs a matching map.put below. A class a.b.C is paired with the
        // proxy a_b_CRealmProxy: its package path with dots replaced by underscores, plus the
        // suffix RealmProxy. Order does not matter in a HashSet. A duplicated add is ignored
        // silently, so the set ends up with fewer entries than lines.
        set.add(com.pririnia.xmpputils.PushPayLoad.class);
        set.add(com.pririnia.other.MigrationTestModel.class);
        set.add(com.pririnia.main.videochat.CallingLogClass.class);
        set.add(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class);
        set.add(com.pririnia.main.vaxigo.master.VaccinationMasterData.class);
        set.add(com.pririnia.main.vaxigo.master.StateData.class);
        set.add(com.pririnia.main.vaxigo.master.SchoolsModel.class);
        set.add(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class);
        set.add(com.pririnia.main.vaxigo.master.RelationModel.class);
        set.add(com.pririnia.main.vaxigo.master.RecordTypeModel.class);
        set.add(com.pririnia.main.vaxigo.master.RaceModel.class);
        set.add(com.pririnia.main.vaxigo.master.LanguagesModel.class);
        set.add(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class);
        set.add(com.pririnia.main.vaxigo.master.FundingSourceModel.class);
        set.add(com.pririnia.main.vaxigo.master.EthnicityModel.class);
        set.add(com.pririnia.main.vaxigo.master.CountyModel.class);
        set.add(com.pririnia.main.vaxigo.master.ContraindicationModel.class);
        set.add(com.pririnia.main.vaxigo.master.CompletionStatusModel.class);
        set.add(com.pririnia.main.vaxigo.master.BodyLocationModel.class);
        set.add(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class);
        set.add(com.pririnia.main.vaxigo.master.AdverseReactionModel.class);
        set.add(com.pririnia.main.user.UserModel.class);
        set.add(com.pririnia.main.user.UserListDBModel.class);
        set.add(com.pririnia.main.user.SharedRecordEntery.class);
        set.add(com.pririnia.main.user.MedicalData.class);
        set.add(com.pririnia.main.user.InsuranceData.class);
        set.add(com.pririnia.main.thread.threadmodel.ThreadStatusData.class);
        set.add(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class);
        set.add(com.pririnia.main.thread.threadmodel.ThreadModel.class);
        set.add(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class);
        set.add(com.pririnia.main.thread.pin.PinMessageModel.class);
        set.add(com.pririnia.main.thread.messagemodel.ReadStatusModel.class);
        set.add(com.pririnia.main.thread.messagemodel.MessageResponse.class);
        set.add(com.pririnia.main.thread.messagemodel.MessageModel.class);
        set.add(com.pririnia.main.thread.messagemodel.AttachmentModel.class);
        set.add(com.pririnia.main.sync.SyncAPIModel.class);
        set.add(com.pririnia.main.signup.TimezoneModel.class);
        set.add(com.pririnia.main.signup.Country.class);
        set.add(com.pririnia.main.securerx.model.UserInfoRxSync.class);
        set.add(com.pririnia.main.securerx.model.SpecializationType.class);
        set.add(com.pririnia.main.securerx.model.RxUserDataListDBModel.class);
        set.add(com.pririnia.main.securerx.model.RxInfo.class);
        set.add(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class);
        set.add(com.pririnia.main.securerx.model.Prescription.class);
        set.add(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class);
        set.add(com.pririnia.main.securerx.model.MasterSpecialization.class);
        set.add(com.pririnia.main.securerx.model.License.class);
        set.add(com.pririnia.main.securerx.model.CreatedAt.class);
        set.add(com.pririnia.main.securerx.model.AllUserSpecialization.class);
        set.add(com.pririnia.main.securerx.model.Address.class);
        set.add(com.pririnia.main.pdfcenter.PdfCenterData.class);
        set.add(com.pririnia.main.patientform.CountrySettingModel.class);
        set.add(com.pririnia.main.login.PatientFieldsModel.class);
        set.add(com.pririnia.main.login.LoginResponse.class);
        set.add(com.pririnia.main.learningcenter.LCTrainingModel.class);
        set.add(com.pririnia.main.learningcenter.LCMaterialModel.class);
        set.add(com.pririnia.main.appointment.model.ParseStatusAndLocation.class);
        set.add(com.pririnia.main.appointment.model.LocationStatus.class);
        set.add(com.pririnia.main.appointment.model.CollaborationReviewModel.class);
        set.add(com.pririnia.main.appointment.model.AppointmentparentParse.class);
        set.add(com.pririnia.main.appointment.model.AppointmentStatusModel.class);
        set.add(com.pririnia.main.appointment.model.AppointmentModel.class);
        set.add(com.pririnia.main.appointment.model.AppointmentListDBModel.class);
        set.add(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class);
        set.add(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class);
        set.add(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class);
        set.add(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class);
        set.add(com.pririnia.main.addressbook.model.StaffTypeUserData.class);
        set.add(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class);
        set.add(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class);
        set.add(com.pririnia.main.addressbook.model.ContactListModel.class);
        set.add(com.pririnia.main.addressbook.model.BusinessModel.class);
        set.add(com.pririnia.main.addressbook.ProviderGroupModel.class);
        // The view is read-only, so callers cannot add or remove model classes after startup. Add
        // and remove throw UnsupportedOperationException. The set is filled once during class
        // initialization, and the JVM makes that finished state visible to every thread that later
        // reads MODEL_CLASSES.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Returns the schema each listed model class is expected to have, keyed by the model class.
     * The proxies' getExpectedObjectSchemaInfo is called once per class on every call, so a caller
     * that needs the map repeatedly pays this cost each time.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as the set: 73 requested becomes 128 buckets with a threshold of 96, so the
        // 73 puts below never trigger a rehash. A new, mutable map is built on every call, so
        // callers get their own copy and changes to it do not carry over to the next call.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(73);
        // Each value comes from the proxy of the key's class, never from a different model's
        // proxy. A mismatched pair would describe one table under another class. If a key is put
        // twice, the later value replaces the earlier one with no error, and the map ends up one
        // entry short of the set.
        map.put(com.pririnia.xmpputils.PushPayLoad.class, com_pririnia_xmpputils_PushPayLoadRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.other.MigrationTestModel.class, com_pririnia_other_MigrationTestModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.videochat.CallingLogClass.class, com_pririnia_main_videochat_CallingLogClassRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class, com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.VaccinationMasterData.class, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.StateData.class, com_pririnia_main_vaxigo_master_StateDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.SchoolsModel.class, com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class, com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.RelationModel.class, com_pririnia_main_vaxigo_master_RelationModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.RecordTypeModel.class, com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.RaceModel.class, com_pririnia_main_vaxigo_master_RaceModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.LanguagesModel.class, com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class, com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.FundingSourceModel.class, com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.EthnicityModel.class, com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.CountyModel.class, com_pririnia_main_vaxigo_master_CountyModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.ContraindicationModel.class, com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.CompletionStatusModel.class, com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.BodyLocationModel.class, com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class, com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.vaxigo.master.AdverseReactionModel.class, com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.user.UserModel.class, com_pririnia_main_user_UserModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.user.UserListDBModel.class, com_pririnia_main_user_UserListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.user.SharedRecordEntery.class, com_pririnia_main_user_SharedRecordEnteryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.user.MedicalData.class, com_pririnia_main_user_MedicalDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.user.InsuranceData.class, com_pririnia_main_user_InsuranceDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.threadmodel.ThreadStatusData.class, com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class, com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.threadmodel.ThreadModel.class, com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class, com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.pin.PinMessageModel.class, com_pririnia_main_thread_pin_PinMessageModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.messagemodel.ReadStatusModel.class, com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.messagemodel.MessageResponse.class, com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.messagemodel.MessageModel.class, com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.thread.messagemodel.AttachmentModel.class, com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.sync.SyncAPIModel.class, com_pririnia_main_sync_SyncAPIModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.signup.TimezoneModel.class, com_pririnia_main_signup_TimezoneModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.signup.Country.class, com_pririnia_main_signup_CountryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.UserInfoRxSync.class, com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.SpecializationType.class, com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.RxUserDataListDBModel.class, com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.RxInfo.class, com_pririnia_main_securerx_model_RxInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class, com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.Prescription.class, com_pririnia_main_securerx_model_PrescriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class, com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.MasterSpecialization.class, com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.License.class, com_pririnia_main_securerx_model_LicenseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.CreatedAt.class, com_pririnia_main_securerx_model_CreatedAtRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.AllUserSpecialization.class, com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.securerx.model.Address.class, com_pririnia_main_securerx_model_AddressRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.pdfcenter.PdfCenterData.class, com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.patientform.CountrySettingModel.class, com_pririnia_main_patientform_CountrySettingModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.login.PatientFieldsModel.class, com_pririnia_main_login_PatientFieldsModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.login.LoginResponse.class, com_pririnia_main_login_LoginResponseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.learningcenter.LCTrainingModel.class, com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.learningcenter.LCMaterialModel.class, com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.ParseStatusAndLocation.class, com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.LocationStatus.class, com_pririnia_main_appointment_model_LocationStatusRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.CollaborationReviewModel.class, com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.AppointmentparentParse.class, com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.AppointmentStatusModel.class, com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.AppointmentModel.class, com_pririnia_main_appointment_model_AppointmentModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.AppointmentListDBModel.class, com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class, com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class, com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class, com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class, com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.model.StaffTypeUserData.class, com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class, com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class, com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.model.ContactListModel.class, com_pririnia_main_addressbook_model_ContactListModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.model.BusinessModel.class, com_pririnia_main_addressbook_model_BusinessModelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(com.pririnia.main.addressbook.ProviderGroupModel.class, com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.getExpectedObjectSchemaInfo());
        // The returned map holds one entry per class in MODEL_CLASSES, 73 in total, as long as the
        // two lists are kept in step.
        return map;
    }

}
