package io.realm;

import android.util.JsonReader;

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
import io.realm.internal.RealmProxyMediator;

import java.io.IOException;

/**
 * Maps each model class to its generated proxy so that Realm calls can be routed by class. Every
 * branch pairs one model with the proxy whose name is its fully qualified name with dots turned
 * into underscores, plus "RealmProxy". For example, com.pririnia.main.user.UserModel pairs with
 * com_pririnia_main_user_UserModelRealmProxy.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Builds one object of the requested model type in the given realm from the JSON the reader is
     * positioned at. The reader is handed to the proxy and is not closed here. Any IOException
     * from parsing passes straight out to the caller.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The shared class check comes before the chain, so the first clazz.equals below never
        // runs until that check has been applied.
        checkClass(clazz);

        // Matching uses Class.equals, which is exact. A subclass or a proxy subclass of a model
        // matches no branch and falls through to the final exception. Because each match is exact,
        // at most one branch can fire and branch order never changes the result. Order only
        // changes cost, since this is a linear scan over 73 classes. ProviderGroupModel needs all
        // 73 comparisons, and an unknown class makes 73 before the throw. Branches run in
        // descending order of fully qualified name, from com.pririnia.xmpputils down to
        // com.pririnia.main.addressbook. A new model belongs at its place in that order and needs its
        // import above.
        if (clazz.equals(PushPayLoad.class)) {
            // clazz.cast checks at run time that the proxy returned an instance of clazz and
            // throws ClassCastException if not. The outer (E) cast is unchecked, which is why the
            // method carries @SuppressWarnings("unchecked"). Every branch returns, so control
            // never falls from one branch into the next.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MigrationTestModel.class)) {
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallingLogClass.class)) {
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            // The vaxigo master models, from VcfEligibilityModel down to AdverseReactionModel, sit
            // together here in descending name order.
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StateData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_StateDataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SchoolsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(RouteAdministratorModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(RelationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(RecordTypeModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(RaceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(LanguagesModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(InsuranceCompanyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(FundingSourceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(EthnicityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(CountyModel.class)) {
         return (E) clazz.cast(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ContraindicationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(CompletionStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(BodyLocationModel.class)) {
         return (E) clazz.cast(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
         return (E) clazz.cast(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(AdverseReactionModel.class)) {
         return (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(UserModel.class)) {
            // The com.pririnia.main.user models start here. UserModel and UserListDBModel each have
            // their own proxy, and matching one never matches the other.
            return (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(UserListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(SharedRecordEntery.class)) {
            // SharedRecordEntery is spelled as the class is named. The proxy name must carry the
            // same spelling, or the generated class will not be found at compile time.
            return (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(MedicalData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(InsuranceData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ThreadStatusData.class)) {
            // The thread models run from threadmodel through pin to messagemodel, following
            // descending package name.
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(ThreadParticipantModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ThreadModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ThreadListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(PinMessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_pin_PinMessageModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ReadStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(MessageResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(MessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(AttachmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(SyncAPIModel.class)) {
            return (E) clazz.cast(com_pririnia_main_sync_SyncAPIModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(TimezoneModel.class)) {
         return (E) clazz.cast(com_pririnia_main_signup_TimezoneModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(Country.class)) {
            return (E) clazz.cast(com_pririnia_main_signup_CountryRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(UserInfoRxSync.class)) {
            // The securerx models run from UserInfoRxSync down to Address. Address here is
            // com.pririnia.main.securerx.model.Address, the only Address imported, so no other
            // Address class can match this branch.
            return (E) clazz.cast(com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(SpecializationType.class)) {
         return (E) clazz.cast(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(RxUserDataListDBModel.class)) {
         return (E) clazz.cast(com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(RxInfo.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxInfoRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(Prescription.class)) {
         return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(MasterSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(License.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(CreatedAt.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_CreatedAtRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(AllUserSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(Address.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AddressRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(PdfCenterData.class)) {
            return (E) clazz.cast(com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(CountrySettingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_patientform_CountrySettingModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(PatientFieldsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_login_PatientFieldsModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(LoginResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(ParseStatusAndLocation.class)) {
         // The appointment.model branches come before appointment.geofence because "model" sorts
         // after "geofence" and the order is descending.
         return (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(LocationStatus.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(CollaborationReviewModel.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentparentParse.class)) {
         // AppointmentparentParse keeps its lower-case "parent" in both the class and the proxy
         // name, and the two must agree.
         return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentListDBModel.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(GeoFenceLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(StaffTypeUserData.class)) {
         // The com.pririnia.main.addressbook.model classes come before ProviderGroupModel, which sits
         // one package higher in com.pririnia.main.addressbook and sorts last.
         return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(StaffTypeListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(CustomGroupContactsClass.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ContactListModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(BusinessModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ProviderGroupModel.class)) {
            // This is the last mapped class and the most expensive one to reach, after 72 failed
            // comparisons.
            return (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        else {
            // Reached only for a class not listed above, such as a model added to the schema
            // without a branch here. The helper returns the exception and this line throws it, so
            // the method never returns null for an unmatched class.
            throw getMissingProxyClassException(clazz);
        }
    }


}
