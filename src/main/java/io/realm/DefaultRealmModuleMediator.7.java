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
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Routes insert calls to the proxy class of each model. The supported models are exactly the
 * classes listed in the two chains below. Any other class is rejected with the exception from
 * getMissingProxyClassException.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The target class is taken from the first element only. Every later element goes to that
     * class's proxy, and none of them is checked against clazz here. An empty collection does
     * nothing, and a one-element collection never reaches the bulk step.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both the first element and the bulk call, so the bulk insert starts
        // after the first element. Passing a fresh iterator or the collection itself to the bulk
        // step would insert the first element twice. A null collection fails here with a
        // NullPointerException.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // The single insert and the bulk insert share one map, so entries added for the first
        // element are visible to the later call. The capacity hint is the element count. For 100
        // objects, HashMap rounds the hint up to a table of 128 with a resize threshold of 96, so
        // a full map can still grow once.
        final HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // Both stay null only on the empty path, and that path returns before either is read.
        RealmModel object = null;
        Class clazz = null;
        // hasNext is checked once, so the first element is consumed only when it exists. The
        // remaining elements stay in the iterator for the bulk step.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // Matching uses Class.equals, not instanceof. A subclass of a listed model therefore
            // falls through to the exception, even though its parent is listed. Each class appears
            // once, so the order of the branches does not change the result. A new model needs a
            // branch here and a matching branch in the bulk chain below.
            if (clazz.equals(PushPayLoad.class)) {
                // The cast holds because clazz is either the object's own class or the direct
                // superclass of its proxy class. In both cases the object is a PushPayLoad.
                com_pririnia_xmpputils_PushPayLoadRealmProxy.insert(realm, (PushPayLoad) object, cache);
            } else if (clazz.equals(MigrationTestModel.class)) {
                com_pririnia_other_MigrationTestModelRealmProxy.insert(realm, (MigrationTestModel) object, cache);
            } else if (clazz.equals(CallingLogClass.class)) {
                com_pririnia_main_videochat_CallingLogClassRealmProxy.insert(realm, (CallingLogClass) object, cache);
            } else if (clazz.equals(VcfEligibilityModel.class)) {
                com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, (VcfEligibilityModel) object, cache);
            } else if (clazz.equals(VaccinationMasterData.class)) {
                com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insert(realm, (VaccinationMasterData) object, cache);
            } else if (clazz.equals(StateData.class)) {
                com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, (StateData) object, cache);
            } else if (clazz.equals(SchoolsModel.class)) {
                com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, (SchoolsModel) object, cache);
            } else if (clazz.equals(RouteAdministratorModel.class)) {
                com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, (RouteAdministratorModel) object, cache);
            } else if (clazz.equals(RelationModel.class)) {
                com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, (RelationModel) object, cache);
            } else if (clazz.equals(RecordTypeModel.class)) {
                com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, (RecordTypeModel) object, cache);
            } else if (clazz.equals(RaceModel.class)) {
                com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, (RaceModel) object, cache);
            } else if (clazz.equals(LanguagesModel.class)) {
                com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, (LanguagesModel) object, cache);
            } else if (clazz.equals(InsuranceCompanyModel.class)) {
                com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, (InsuranceCompanyModel) object, cache);
            } else if (clazz.equals(FundingSourceModel.class)) {
                com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insert(realm, (FundingSourceModel) object, cache);
            } else if (clazz.equals(EthnicityModel.class)) {
                com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, (EthnicityModel) object, cache);
            } else if (clazz.equals(CountyModel.class)) {
                com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, (CountyModel) object, cache);
            } else if (clazz.equals(ContraindicationModel.class)) {
                com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insert(realm, (ContraindicationModel) object, cache);
            } else if (clazz.equals(CompletionStatusModel.class)) {
                com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, (CompletionStatusModel) object, cache);
            } else if (clazz.equals(BodyLocationModel.class)) {
                com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, (BodyLocationModel) object, cache);
            } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
                com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, (AppointmentTypeCategoryModel) object, cache);
            } else if (clazz.equals(AdverseReactionModel.class)) {
                com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insert(realm, (AdverseReactionModel) object, cache);
            } else if (clazz.equals(UserModel.class)) {
                com_pririnia_main_user_UserModelRealmProxy.insert(realm, (UserModel) object, cache);
            } else if (clazz.equals(UserListDBModel.class)) {
                com_pririnia_main_user_UserListDBModelRealmProxy.insert(realm, (UserListDBModel) object, cache);
            } else if (clazz.equals(SharedRecordEntery.class)) {
                com_pririnia_main_user_SharedRecordEnteryRealmProxy.insert(realm, (SharedRecordEntery) object, cache);
            } else if (clazz.equals(MedicalData.class)) {
                com_pririnia_main_user_MedicalDataRealmProxy.insert(realm, (MedicalData) object, cache);
            } else if (clazz.equals(InsuranceData.class)) {
                com_pririnia_main_user_InsuranceDataRealmProxy.insert(realm, (InsuranceData) object, cache);
            } else if (clazz.equals(ThreadStatusData.class)) {
                com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, (ThreadStatusData) object, cache);
            } else if (clazz.equals(ThreadParticipantModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, (ThreadParticipantModel) object, cache);
            } else if (clazz.equals(ThreadModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, (ThreadModel) object, cache);
            } else if (clazz.equals(ThreadListDBModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insert(realm, (ThreadListDBModel) object, cache);
            } else if (clazz.equals(PinMessageModel.class)) {
                com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insert(realm, (PinMessageModel) object, cache);
            } else if (clazz.equals(ReadStatusModel.class)) {
                com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, (ReadStatusModel) object, cache);
            } else if (clazz.equals(MessageResponse.class)) {
                com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insert(realm, (MessageResponse) object, cache);
            } else if (clazz.equals(MessageModel.class)) {
                com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, (MessageModel) object, cache);
            } else if (clazz.equals(AttachmentModel.class)) {
                com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, (AttachmentModel) object, cache);
            } else if (clazz.equals(SyncAPIModel.class)) {
                com_pririnia_main_sync_SyncAPIModelRealmProxy.insert(realm, (SyncAPIModel) object, cache);
            } else if (clazz.equals(TimezoneModel.class)) {
                com_pririnia_main_signup_TimezoneModelRealmProxy.insert(realm, (TimezoneModel) object, cache);
            } else if (clazz.equals(Country.class)) {
                com_pririnia_main_signup_CountryRealmProxy.insert(realm, (Country) object, cache);
            } else if (clazz.equals(UserInfoRxSync.class)) {
                com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insert(realm, (UserInfoRxSync) object, cache);
            } else if (clazz.equals(SpecializationType.class)) {
                com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, (SpecializationType) object, cache);
            } else if (clazz.equals(RxUserDataListDBModel.class)) {
                com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insert(realm, (RxUserDataListDBModel) object, cache);
            } else if (clazz.equals(RxInfo.class)) {
                com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, (RxInfo) object, cache);
            } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
                com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insert(realm, (PrescriptionDataListDBModel) object, cache);
            } else if (clazz.equals(Prescription.class)) {
                com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, (Prescription) object, cache);
            } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
                com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, (MasterThreadStatusUserPriority) object, cache);
            } else if (clazz.equals(MasterSpecialization.class)) {
                com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, (MasterSpecialization) object, cache);
            } else if (clazz.equals(License.class)) {
                com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, (License) object, cache);
            } else if (clazz.equals(CreatedAt.class)) {
                com_pririnia_main_securerx_model_CreatedAtRealmProxy.insert(realm, (CreatedAt) object, cache);
            } else if (clazz.equals(AllUserSpecialization.class)) {
                com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, (AllUserSpecialization) object, cache);
            } else if (clazz.equals(Address.class)) {
                com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, (Address) object, cache);
            } else if (clazz.equals(PdfCenterData.class)) {
                com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insert(realm, (PdfCenterData) object, cache);
            } else if (clazz.equals(CountrySettingModel.class)) {
                com_pririnia_main_patientform_CountrySettingModelRealmProxy.insert(realm, (CountrySettingModel) object, cache);
            } else if (clazz.equals(PatientFieldsModel.class)) {
                com_pririnia_main_login_PatientFieldsModelRealmProxy.insert(realm, (PatientFieldsModel) object, cache);
            } else if (clazz.equals(LoginResponse.class)) {
                com_pririnia_main_login_LoginResponseRealmProxy.insert(realm, (LoginResponse) object, cache);
            } else if (clazz.equals(LCTrainingModel.class)) {
                com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insert(realm, (LCTrainingModel) object, cache);
            } else if (clazz.equals(LCMaterialModel.class)) {
                com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insert(realm, (LCMaterialModel) object, cache);
            } else if (clazz.equals(ParseStatusAndLocation.class)) {
                com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insert(realm, (ParseStatusAndLocation) object, cache);
            } else if (clazz.equals(LocationStatus.class)) {
                com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, (LocationStatus) object, cache);
            } else if (clazz.equals(CollaborationReviewModel.class)) {
                com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insert(realm, (CollaborationReviewModel) object, cache);
            } else if (clazz.equals(AppointmentparentParse.class)) {
                com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insert(realm, (AppointmentparentParse) object, cache);
            } else if (clazz.equals(AppointmentStatusModel.class)) {
                com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, (AppointmentStatusModel) object, cache);
            } else if (clazz.equals(AppointmentModel.class)) {
                com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, (AppointmentModel) object, cache);
            } else if (clazz.equals(AppointmentListDBModel.class)) {
                com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insert(realm, (AppointmentListDBModel) object, cache);
            } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
                com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, (AppointmentBusinessStatusModel) object, cache);
            } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insert(realm, (GeoFenceLocationOfflineModel) object, cache);
            } else if (clazz.equals(GeoFenceLocationModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, (GeoFenceLocationModel) object, cache);
            } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insert(realm, (GeoFenceLocationBreachModel) object, cache);
            } else if (clazz.equals(StaffTypeUserData.class)) {
                com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, (StaffTypeUserData) object, cache);
            } else if (clazz.equals(StaffTypeListDBModel.class)) {
                com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insert(realm, (StaffTypeListDBModel) object, cache);
            } else if (clazz.equals(CustomGroupContactsClass.class)) {
                com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insert(realm, (CustomGroupContactsClass) object, cache);
            } else if (clazz.equals(ContactListModel.class)) {
                com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, (ContactListModel) object, cache);
            } else if (clazz.equals(BusinessModel.class)) {
                com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insert(realm, (BusinessModel) object, cache);
            } else if (clazz.equals(ProviderGroupModel.class)) {
                com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, (ProviderGroupModel) object, cache);
            } else {
                // Thrown before anything has been inserted by this call, so an unsupported class
                // leaves the collection untouched. Later elements are never read.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the work is done. Returning here skips the second chain,
            // which would otherwise be handed an exhausted iterator.
            if (!iterator.hasNext()) {
                // The cache is discarded here along with anything recorded in it for the single
                // element.
                return;
            }
        } else {
            // Empty collection: nothing is read or inserted, clazz stays null, and the cache is
            // never used.
            return;
        }

        // the remaining elements are inserted in bulk by the proxy of the first element's class
        if (clazz.equals(PushPayLoad.class)) {
            // Receives the iterator positioned just after the first element, together with the
            // cache already filled by the single insert above.
            com_pririnia_xmpputils_PushPayLoadRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MigrationTestModel.class)) {
            com_pririnia_other_MigrationTestModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CallingLogClass.class)) {
            com_pririnia_main_videochat_CallingLogClassRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(VaccinationMasterData.class)) {
            com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(StateData.class)) {
            com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(SchoolsModel.class)) {
            com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RelationModel.class)) {
            com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RecordTypeModel.class)) {
            com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RaceModel.class)) {
            com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(LanguagesModel.class)) {
            com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(FundingSourceModel.class)) {
            com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(EthnicityModel.class)) {
            com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CountyModel.class)) {
            com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ContraindicationModel.class)) {
            com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CompletionStatusModel.class)) {
            com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(BodyLocationModel.class)) {
            com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AdverseReactionModel.class)) {
            com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(UserModel.class)) {
            com_pririnia_main_user_UserModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(UserListDBModel.class)) {
            com_pririnia_main_user_UserListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(SharedRecordEntery.class)) {
            com_pririnia_main_user_SharedRecordEnteryRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MedicalData.class)) {
            com_pririnia_main_user_MedicalDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(InsuranceData.class)) {
            com_pririnia_main_user_InsuranceDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ThreadStatusData.class)) {
            com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ThreadModel.class)) {
            com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ThreadListDBModel.class)) {
            com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(PinMessageModel.class)) {
            com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ReadStatusModel.class)) {
            com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MessageResponse.class)) {
            com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MessageModel.class)) {
            com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AttachmentModel.class)) {
            com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(SyncAPIModel.class)) {
            com_pririnia_main_sync_SyncAPIModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(TimezoneModel.class)) {
            com_pririnia_main_signup_TimezoneModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(Country.class)) {
            com_pririnia_main_signup_CountryRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(UserInfoRxSync.class)) {
            com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(SpecializationType.class)) {
            com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(RxInfo.class)) {
            com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(Prescription.class)) {
            com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(MasterSpecialization.class)) {
            com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(License.class)) {
            com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CreatedAt.class)) {
            com_pririnia_main_securerx_model_CreatedAtRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AllUserSpecialization.class)) {
            com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(Address.class)) {
            com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(PdfCenterData.class)) {
            com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CountrySettingModel.class)) {
            com_pririnia_main_patientform_CountrySettingModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(PatientFieldsModel.class)) {
            com_pririnia_main_login_PatientFieldsModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(LoginResponse.class)) {
            com_pririnia_main_login_LoginResponseRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(LCTrainingModel.class)) {
            com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(LCMaterialModel.class)) {
            com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(LocationStatus.class)) {
            com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentparentParse.class)) {
            com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentModel.class)) {
            com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(StaffTypeUserData.class)) {
            com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ContactListModel.class)) {
            com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(BusinessModel.class)) {
            com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insert(realm, iterator, cache);
        } else if (clazz.equals(ProviderGroupModel.class)) {
            com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, iterator, cache);
        } else {
            // This branch is reached only when the first chain accepted clazz but this chain does
            // not list it, because a class missing from both chains has already thrown above. By
            // then the first element has been inserted and the rest have not, so both chains must
            // always list the same classes.
            throw getMissingProxyClassException(clazz);
        }

    }
}
