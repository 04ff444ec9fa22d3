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
import java.util.Map;

/**
 * Mediator for the default Realm module. It routes each call to the generated proxy class of the
 * model it is given. A proxy class is named after the model's full package and class name, with
 * dots turned into underscores and "RealmProxy" appended, as the PushPayLoad branch below shows.
 * Every model class imported here needs a branch in both chains of insertOrUpdate.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Inserts or updates every object in the collection, in the collection's iteration order: the
     * first element is written on its own, then the rest are written in a single call.
     * Precondition: all elements share the model class of the first element. Only the first
     * element's class is checked, and the rest are handed to that class's proxy without any check
     * here. An empty collection writes nothing and throws nothing. A null first element throws
     * NullPointerException from getClass(). The realm is passed through unchecked.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        // This single iterator is shared by both steps. The next() below consumes the first
        // element, so the bulk call later starts at the second element. Passing a fresh iterator
        // there would write the first element twice.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // This stays null only when the collection is empty, and in that case it is never read.
        RealmModel object = null;
        // The same cache goes to both the single-object call and the bulk call, so a Long recorded
        // for an object in the first call is still visible to the second. The size is only an
        // initial capacity; linked objects can add more entries than the collection holds. With
        // the default load factor, 100 objects give a 128-slot table that resizes past 96 entries.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // With an empty collection this whole block is skipped and the realm is never touched.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // Matching is by exact class equality, not instanceof. Proxies are already turned into
            // their model class by getSuperclass() above, but a non-proxy subclass of a model
            // class matches no branch and reaches the exception. Each class appears once, so
            // branch order does not change the result. Order only sets how many comparisons are
            // made: a ProviderGroupModel, the last of the 73 classes, costs 73 comparisons here
            // and 73 more in the bulk chain.
            if (clazz.equals(PushPayLoad.class)) {
                // The cast succeeds for both a plain object and a managed one, because a managed
                // object's proxy class extends the model class.
                com_pririnia_xmpputils_PushPayLoadRealmProxy.insertOrUpdate(realm, (PushPayLoad) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MigrationTestModel.class)) {
                com_pririnia_other_MigrationTestModelRealmProxy.insertOrUpdate(realm, (MigrationTestModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CallingLogClass.class)) {
                com_pririnia_main_videochat_CallingLogClassRealmProxy.insertOrUpdate(realm, (CallingLogClass) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(VcfEligibilityModel.class)) {
                com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, (VcfEligibilityModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(VaccinationMasterData.class)) {
                com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insertOrUpdate(realm, (VaccinationMasterData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(StateData.class)) {
                com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, (StateData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(SchoolsModel.class)) {
                com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, (SchoolsModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RouteAdministratorModel.class)) {
                com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, (RouteAdministratorModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RelationModel.class)) {
                com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, (RelationModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RecordTypeModel.class)) {
                com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, (RecordTypeModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RaceModel.class)) {
                com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, (RaceModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(LanguagesModel.class)) {
                com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, (LanguagesModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(InsuranceCompanyModel.class)) {
                com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, (InsuranceCompanyModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(FundingSourceModel.class)) {
                com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insertOrUpdate(realm, (FundingSourceModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(EthnicityModel.class)) {
                com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, (EthnicityModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CountyModel.class)) {
                com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, (CountyModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ContraindicationModel.class)) {
                com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insertOrUpdate(realm, (ContraindicationModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CompletionStatusModel.class)) {
                com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, (CompletionStatusModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(BodyLocationModel.class)) {
                com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, (BodyLocationModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
                com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, (AppointmentTypeCategoryModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AdverseReactionModel.class)) {
                com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insertOrUpdate(realm, (AdverseReactionModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(UserModel.class)) {
                com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, (UserModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(UserListDBModel.class)) {
                com_pririnia_main_user_UserListDBModelRealmProxy.insertOrUpdate(realm, (UserListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(SharedRecordEntery.class)) {
                com_pririnia_main_user_SharedRecordEnteryRealmProxy.insertOrUpdate(realm, (SharedRecordEntery) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MedicalData.class)) {
                com_pririnia_main_user_MedicalDataRealmProxy.insertOrUpdate(realm, (MedicalData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(InsuranceData.class)) {
                com_pririnia_main_user_InsuranceDataRealmProxy.insertOrUpdate(realm, (InsuranceData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ThreadStatusData.class)) {
                com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, (ThreadStatusData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ThreadParticipantModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, (ThreadParticipantModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ThreadModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, (ThreadModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ThreadListDBModel.class)) {
                com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insertOrUpdate(realm, (ThreadListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(PinMessageModel.class)) {
                com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insertOrUpdate(realm, (PinMessageModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ReadStatusModel.class)) {
                com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, (ReadStatusModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MessageResponse.class)) {
                com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insertOrUpdate(realm, (MessageResponse) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MessageModel.class)) {
                com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, (MessageModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AttachmentModel.class)) {
                com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, (AttachmentModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(SyncAPIModel.class)) {
                com_pririnia_main_sync_SyncAPIModelRealmProxy.insertOrUpdate(realm, (SyncAPIModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(TimezoneModel.class)) {
                com_pririnia_main_signup_TimezoneModelRealmProxy.insertOrUpdate(realm, (TimezoneModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(Country.class)) {
                com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, (Country) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(UserInfoRxSync.class)) {
                com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insertOrUpdate(realm, (UserInfoRxSync) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(SpecializationType.class)) {
                com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, (SpecializationType) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RxUserDataListDBModel.class)) {
                com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insertOrUpdate(realm, (RxUserDataListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(RxInfo.class)) {
                com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, (RxInfo) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
                com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insertOrUpdate(realm, (PrescriptionDataListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(Prescription.class)) {
                com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, (Prescription) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
                com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, (MasterThreadStatusUserPriority) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(MasterSpecialization.class)) {
                com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, (MasterSpecialization) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(License.class)) {
                com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, (License) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CreatedAt.class)) {
                com_pririnia_main_securerx_model_CreatedAtRealmProxy.insertOrUpdate(realm, (CreatedAt) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AllUserSpecialization.class)) {
                com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, (AllUserSpecialization) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(Address.class)) {
                com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, (Address) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(PdfCenterData.class)) {
                com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insertOrUpdate(realm, (PdfCenterData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CountrySettingModel.class)) {
                com_pririnia_main_patientform_CountrySettingModelRealmProxy.insertOrUpdate(realm, (CountrySettingModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(PatientFieldsModel.class)) {
                com_pririnia_main_login_PatientFieldsModelRealmProxy.insertOrUpdate(realm, (PatientFieldsModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(LoginResponse.class)) {
                com_pririnia_main_login_LoginResponseRealmProxy.insertOrUpdate(realm, (LoginResponse) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(LCTrainingModel.class)) {
                com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insertOrUpdate(realm, (LCTrainingModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(LCMaterialModel.class)) {
                com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insertOrUpdate(realm, (LCMaterialModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ParseStatusAndLocation.class)) {
                com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insertOrUpdate(realm, (ParseStatusAndLocation) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(LocationStatus.class)) {
                com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, (LocationStatus) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CollaborationReviewModel.class)) {
                com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insertOrUpdate(realm, (CollaborationReviewModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentparentParse.class)) {
                com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insertOrUpdate(realm, (AppointmentparentParse) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentStatusModel.class)) {
                com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, (AppointmentStatusModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentModel.class)) {
                com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, (AppointmentModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentListDBModel.class)) {
                com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insertOrUpdate(realm, (AppointmentListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
                com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, (AppointmentBusinessStatusModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationOfflineModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(GeoFenceLocationModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
                com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insertOrUpdate(realm, (GeoFenceLocationBreachModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(StaffTypeUserData.class)) {
                com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, (StaffTypeUserData) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(StaffTypeListDBModel.class)) {
                com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insertOrUpdate(realm, (StaffTypeListDBModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(CustomGroupContactsClass.class)) {
                com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insertOrUpdate(realm, (CustomGroupContactsClass) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ContactListModel.class)) {
                com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, (ContactListModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(BusinessModel.class)) {
                com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insertOrUpdate(realm, (BusinessModel) object, (Map<RealmModel, Long>) cache);
            } else if (clazz.equals(ProviderGroupModel.class)) {
                com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, (ProviderGroupModel) object, (Map<RealmModel, Long>) cache);
            } else {
                // The class is not one of the module's models. Nothing has been written yet when
                // this throws, since no branch above ran.
                throw getMissingProxyClassException(clazz);
            }
            // A collection of one element skips this block, so it needs only a branch in the chain
            // above. With three elements, the first element is written above and this call
            // receives the iterator holding the second and third.
            if (iterator.hasNext()) {
                // This chain must list the same classes as the one above. A class present only
                // above would work for one-element collections but throw here for larger ones.
                if (clazz.equals(PushPayLoad.class)) {
                    // The iterator is already past the first element. Elements from the second
                    // onward are not re-checked here, so one of another class is passed to this
                    // proxy anyway.
                    com_pririnia_xmpputils_PushPayLoadRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MigrationTestModel.class)) {
                    com_pririnia_other_MigrationTestModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CallingLogClass.class)) {
                    com_pririnia_main_videochat_CallingLogClassRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(VcfEligibilityModel.class)) {
                    com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(VaccinationMasterData.class)) {
                    com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(StateData.class)) {
                    com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(SchoolsModel.class)) {
                    com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RouteAdministratorModel.class)) {
                    com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RelationModel.class)) {
                    com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RecordTypeModel.class)) {
                    com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RaceModel.class)) {
                    com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(LanguagesModel.class)) {
                    com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(InsuranceCompanyModel.class)) {
                    com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(FundingSourceModel.class)) {
                    com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(EthnicityModel.class)) {
                    com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CountyModel.class)) {
                    com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ContraindicationModel.class)) {
                    com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CompletionStatusModel.class)) {
                    com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(BodyLocationModel.class)) {
                    com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
                    com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AdverseReactionModel.class)) {
                    com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(UserModel.class)) {
                    com_pririnia_main_user_UserModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(UserListDBModel.class)) {
                    com_pririnia_main_user_UserListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(SharedRecordEntery.class)) {
                    com_pririnia_main_user_SharedRecordEnteryRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MedicalData.class)) {
                    com_pririnia_main_user_MedicalDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(InsuranceData.class)) {
                    com_pririnia_main_user_InsuranceDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ThreadStatusData.class)) {
                    com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ThreadParticipantModel.class)) {
                    com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ThreadModel.class)) {
                    com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ThreadListDBModel.class)) {
                    com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(PinMessageModel.class)) {
                    com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ReadStatusModel.class)) {
                    com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MessageResponse.class)) {
                    com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MessageModel.class)) {
                    com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AttachmentModel.class)) {
                    com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(SyncAPIModel.class)) {
                    com_pririnia_main_sync_SyncAPIModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(TimezoneModel.class)) {
                    com_pririnia_main_signup_TimezoneModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(Country.class)) {
                    com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(UserInfoRxSync.class)) {
                    com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(SpecializationType.class)) {
                    com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RxUserDataListDBModel.class)) {
                    com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(RxInfo.class)) {
                    com_pririnia_main_securerx_model_RxInfoRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
                    com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(Prescription.class)) {
                    com_pririnia_main_securerx_model_PrescriptionRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
                    com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(MasterSpecialization.class)) {
                    com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(License.class)) {
                    com_pririnia_main_securerx_model_LicenseRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CreatedAt.class)) {
                    com_pririnia_main_securerx_model_CreatedAtRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AllUserSpecialization.class)) {
                    com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(Address.class)) {
                    com_pririnia_main_securerx_model_AddressRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(PdfCenterData.class)) {
                    com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CountrySettingModel.class)) {
                    com_pririnia_main_patientform_CountrySettingModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(PatientFieldsModel.class)) {
                    com_pririnia_main_login_PatientFieldsModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(LoginResponse.class)) {
                    com_pririnia_main_login_LoginResponseRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(LCTrainingModel.class)) {
                    com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(LCMaterialModel.class)) {
                    com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ParseStatusAndLocation.class)) {
                    com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(LocationStatus.class)) {
                    com_pririnia_main_appointment_model_LocationStatusRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CollaborationReviewModel.class)) {
                    com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentparentParse.class)) {
                    com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentStatusModel.class)) {
                    com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentModel.class)) {
                    com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentListDBModel.class)) {
                    com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
                    com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
                    com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(GeoFenceLocationModel.class)) {
                    com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
                    com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(StaffTypeUserData.class)) {
                    com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(StaffTypeListDBModel.class)) {
                    com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(CustomGroupContactsClass.class)) {
                    com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ContactListModel.class)) {
                    com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(BusinessModel.class)) {
                    com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else if (clazz.equals(ProviderGroupModel.class)) {
                    com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else {
                    // Unlike the exception in the first chain, this one is reached only after the
                    // first element's write has already been issued through its proxy.
                    throw getMissingProxyClassException(clazz);
                }
                return;
            }
        }
    }

}
