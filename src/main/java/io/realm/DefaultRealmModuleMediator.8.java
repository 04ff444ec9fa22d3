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

/**
 * This mediator routes each model class in the module to its generated proxy. Every model listed
 * in the imports needs exactly one branch in each dispatch method, and the model and its proxy
 * must be named consistently, or calls for that model reach the missing-proxy exception.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    // Picks the proxy for the model's concrete class and delegates the insert or update to it.
    @Override
    @SuppressWarnings("unchecked")
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // A managed object is an instance of the generated proxy subclass, not of the model class,
        // so its own class would match no branch below. Stepping up one superclass recovers the
        // model class. An unmanaged object is already a plain model instance and is used as is. A
        // null object is not a RealmObjectProxy, so it reaches object.getClass() and throws
        // NullPointerException before any branch runs.
        Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

        // Matching uses exact class equality rather than instanceof. A subclass of a listed model
        // therefore matches none of these branches and ends at the exception below. Because each
        // class can equal at most one entry, the order of branches never changes which proxy is
        // picked. It only sets how many comparisons run: a ProviderGroupModel object is tested
        // against all 73 entries before it matches.
        if (clazz.equals(PushPayLoad.class)) {
            // Each proxy is named after its model's package and class, with dots turned into
            // underscores and RealmProxy appended. For example, com.pririnia.xmpputils.PushPayLoad
            // maps to com_pririnia_xmpputils_PushPayLoadRealmProxy. A new model's branch must follow
            // the same pattern. Each cast in these branches cannot fail, because the object's
            // class, or the superclass of its proxy, was just found equal to the cast type. The
            // realm and cache are handed on unchanged, so the proxy works against the same realm
            // and sees the same map of objects already written during this call chain. The long it
            // returns is passed straight back to the caller.
            return com_pririnia_xmpputils_PushPayLoadRealmProxy.insertOrUpdate(realm, (PushPayLoad) object, cache);
        } else if (clazz.equals(MigrationTestModel.class)) {
            return com_pririnia_other_MigrationTestModelRealmProxy.insertOrUpdate(realm, (MigrationTestModel) object, cache);
        } else if (clazz.equals(CallingLogClass.class)) {
            return com_pririnia_main_videochat_CallingLogClassRealmProxy.insertOrUpdate(realm, (CallingLogClass) object, cache);
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            return com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, (VcfEligibilityModel) object, cache);
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insertOrUpdate(realm, (VaccinationMasterData) object, cache);
        } else if (clazz.equals(StateData.class)) {
            return com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, (StateData) object, cache);
        } else if (clazz.equals(SchoolsModel.class)) {
            return com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, (SchoolsModel) object, cache);
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            return com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, (RouteAdministratorModel) object, cache);
        } else if (clazz.equals(RelationModel.class)) {
            return com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, (RelationModel) object, cache);
        } else if (clazz.equals(RecordTypeModel.class)) {
            return com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, (RecordTypeModel) object, cache);
        } else if (clazz.equals(RaceModel.class)) {
            return com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, (RaceModel) object, cache);
        } else if (clazz.equals(LanguagesModel.class)) {
            return com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, (LanguagesModel) object, cache);
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            return com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, (InsuranceCompanyModel) object, cache);
        } else if (clazz.equals(FundingSourceModel.class)) {
            return com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insertOrUpdate(realm, (FundingSourceModel) object, cache);
        } else if (clazz.equals(EthnicityModel.class)) {
            return com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, (EthnicityModel) object, cache);
        } else if (clazz.equals(CountyModel.class)) {
            return com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, (CountyModel) object, cache);
        } else if (clazz.equals(ContraindicationModel.class)) {
            return com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insertOrUpdate(realm, (ContraindicationModel) object, cache);
        } else if (clazz.equals(CompletionStatusModel.class)) {
            return com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, (CompletionStatusModel) object, cache);
        } else if (clazz.equals(BodyLocationModel.class)) {
            return com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, (BodyLocationModel) object, cache);
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            return com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, (AppointmentTypeCategoryModel) object, cache);
        } else if (clazz.equals(AdverseReactionModel.class)) {
            return com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insertOrUpdate(realm, (AdverseReactionModel) object, cache);
        } else if (clazz.equals(UserModel.class)) {
            return com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, (UserModel) object, cache);
        } else if (clazz.equals(UserListDBModel.class)) {
            return com_pririnia_main_user_UserListDBModelRealmProxy.insertOrUpdate(realm, (UserListDBModel) object, cache);
        } else if (clazz.equals(SharedRecordEntery.class)) {
            return com_pririnia_main_user_SharedRecordEnteryRealmProxy.insertOrUpdate(realm, (SharedRecordEntery) object, cache);
        } else if (clazz.equals(MedicalData.class)) {
            return com_pririnia_main_user_MedicalDataRealmProxy.insertOrUpdate(realm, (MedicalData) object, cache);
        } else if (clazz.equals(InsuranceData.class)) {
            return com_pririnia_main_user_InsuranceDataRealmProxy.insertOrUpdate(realm, (InsuranceData) object, cache);
        } else if (clazz.equals(ThreadStatusData.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, (ThreadStatusData) object, cache);
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, (ThreadParticipantModel) object, cache);
        } else if (clazz.equals(ThreadModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, (ThreadModel) object, cache);
        } else if (clazz.equals(ThreadListDBModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insertOrUpdate(realm, (ThreadListDBModel) object, cache);
        } else if (clazz.equals(PinMessageModel.class)) {
            return com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insertOrUpdate(realm, (PinMessageModel) object, cache);
        } else if (clazz.equals(ReadStatusModel.class)) {
            return com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, (ReadStatusModel) object, cache);
        } else if (clazz.equals(MessageResponse.class)) {
            return com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insertOrUpdate(realm, (MessageResponse) object, cache);
        } else if (clazz.equals(MessageModel.class)) {
            return com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, (MessageModel) object, cache);
        } else if (clazz.equals(AttachmentModel.class)) {
            return com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, (AttachmentModel) object, cache);
        } else if (clazz.equals(SyncAPIModel.class)) {
            return com_pririnia_main_sync_SyncAPIModelRealmProxy.insertOrUpdate(realm, (SyncAPIModel) object, cache);
        } else if (clazz.equals(TimezoneModel.class)) {
            return com_pririnia_main_signup_TimezoneModelRealmProxy.insertOrUpdate(realm, (TimezoneModel) object, cache);
        } else if (clazz.equals(Country.class)) {
            return com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, (Country) object, cache);
        } else if (clazz.equals(UserInfoRxSync.class)) {
            return com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insertOrUpdate(realm, (UserInfoRxSync) object, cache);
        } else if (clazz.equals(SpecializationType.class)) {
            return com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, (SpecializationType) object, cache);
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insertOrUpdate(realm, (RxUserDataListDBModel) object, cache);
        } else if (clazz.equals(RxInfo.class)) {
            return com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, (RxInfo) object, cache);
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insertOrUpdate(realm, (PrescriptionDataListDBModel) object, cache);
        } else if (clazz.equals(Prescription.class)) {
            return com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, (Prescription) object, cache);
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, (MasterThreadStatusUserPriority) object, cache);
        } else if (clazz.equals(MasterSpecialization.class)) {
            return com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, (MasterSpecialization) object, cache);
        } else if (clazz.equals(License.class)) {
            return com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, (License) object, cache);
        } else if (clazz.equals(CreatedAt.class)) {
            return com_pririnia_main_securerx_model_CreatedAtRealmProxy.insertOrUpdate(realm, (CreatedAt) object, cache);
        } else if (clazz.equals(AllUserSpecialization.class)) {
            return com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, (AllUserSpecialization) object, cache);
        } else if (clazz.equals(Address.class)) {
            return com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, (Address) object, cache);
        } else if (clazz.equals(PdfCenterData.class)) {
            return com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insertOrUpdate(realm, (PdfCenterData) object, cache);
        } else if (clazz.equals(CountrySettingModel.class)) {
            return com_pririnia_main_patientform_CountrySettingModelRealmProxy.insertOrUpdate(realm, (CountrySettingModel) object, cache);
        } else if (clazz.equals(PatientFieldsModel.class)) {
            return com_pririnia_main_login_PatientFieldsModelRealmProxy.insertOrUpdate(realm, (PatientFieldsModel) object, cache);
        } else if (clazz.equals(LoginResponse.class)) {
            return com_pririnia_main_login_LoginResponseRealmProxy.insertOrUpdate(realm, (LoginResponse) object, cache);
        } else if (clazz.equals(LCTrainingModel.class)) {
            return com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insertOrUpdate(realm, (LCTrainingModel) object, cache);
        } else if (clazz.equals(LCMaterialModel.class)) {
            return com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insertOrUpdate(realm, (LCMaterialModel) object, cache);
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            return com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insertOrUpdate(realm, (ParseStatusAndLocation) object, cache);
        } else if (clazz.equals(LocationStatus.class)) {
            return com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, (LocationStatus) object, cache);
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            return com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insertOrUpdate(realm, (CollaborationReviewModel) object, cache);
        } else if (clazz.equals(AppointmentparentParse.class)) {
            return com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insertOrUpdate(realm, (AppointmentparentParse) object, cache);
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, (AppointmentStatusModel) object, cache);
        } else if (clazz.equals(AppointmentModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, (AppointmentModel) object, cache);
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insertOrUpdate(realm, (AppointmentListDBModel) object, cache);
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, (AppointmentBusinessStatusModel) object, cache);
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationOfflineModel) object, cache);
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationModel) object, cache);
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationBreachModel) object, cache);
        } else if (clazz.equals(StaffTypeUserData.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, (StaffTypeUserData) object, cache);
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insertOrUpdate(realm, (StaffTypeListDBModel) object, cache);
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            return com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insertOrUpdate(realm, (CustomGroupContactsClass) object, cache);
        } else if (clazz.equals(ContactListModel.class)) {
            return com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, (ContactListModel) object, cache);
        } else if (clazz.equals(BusinessModel.class)) {
            return com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insertOrUpdate(realm, (BusinessModel) object, cache);
        } else if (clazz.equals(ProviderGroupModel.class)) {
            // Last entry of the chain, so it is reached only after every other class has been
            // compared and rejected.
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, (ProviderGroupModel) object, cache);
        } else {
            // Any class without a branch here ends in an exception instead of a returned value, so
            // a caller never receives a row result for a class this module does not cover. Adding
            // a model to the module without adding its branch makes every insertOrUpdate of that
            // model fail here.
            throw getMissingProxyClassException(clazz);
        }
    }
}
