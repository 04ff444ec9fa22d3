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
 * Mediator for the default Realm module, covering the 72 model classes imported above. Every class
 * must appear in both methods below. A class added to one method but not the other is accepted by
 * one lookup and rejected as missing by the other.
 */
@RealmModule()
@SuppressWarnings("all")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Reports whether a model class is stored as an embedded object. Every known class returns
     * false. The per-class branches make an unregistered class fail instead of being reported as
     * top-level. A null clazz fails with NullPointerException at the first equals call.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses exact Class equality, not isAssignableFrom, so a subclass of a listed
        // model does not match and falls through to the final throw. That includes a generated
        // proxy subclass, so callers must pass the model class itself. The chain is linear:
        // ProviderGroupModel, the last of the 72 entries, costs 72 comparisons, and so does any
        // unknown class before it throws.
        if (clazz.equals(PushPayLoad.class)) {
            return false;
        } else if (clazz.equals(MigrationTestModel.class)) {
            return false;
        } else if (clazz.equals(CallingLogClass.class)) {
            return false;
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            return false;
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return false;
        } else if (clazz.equals(StateData.class)) {
            return false;
        } else if (clazz.equals(SchoolsModel.class)) {
            return false;
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            return false;
        } else if (clazz.equals(RelationModel.class)) {
            return false;
        } else if (clazz.equals(RecordTypeModel.class)) {
            return false;
        } else if (clazz.equals(RaceModel.class)) {
            return false;
        } else if (clazz.equals(LanguagesModel.class)) {
            return false;
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            return false;
        } else if (clazz.equals(FundingSourceModel.class)) {
            return false;
        } else if (clazz.equals(EthnicityModel.class)) {
            return false;
        } else if (clazz.equals(CountyModel.class)) {
            return false;
        } else if (clazz.equals(ContraindicationModel.class)) {
            return false;
        } else if (clazz.equals(CompletionStatusModel.class)) {
            return false;
        } else if (clazz.equals(BodyLocationModel.class)) {
            return false;
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            return false;
        } else if (clazz.equals(AdverseReactionModel.class)) {
            return false;
        } else if (clazz.equals(UserModel.class)) {
            return false;
        } else if (clazz.equals(UserListDBModel.class)) {
            return false;
        } else if (clazz.equals(SharedRecordEntery.class)) {
            return false;
        } else if (clazz.equals(MedicalData.class)) {
            return false;
        } else if (clazz.equals(InsuranceData.class)) {
            return false;
        } else if (clazz.equals(ThreadStatusData.class)) {
            return false;
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            return false;
        } else if (clazz.equals(ThreadModel.class)) {
            return false;
        } else if (clazz.equals(ThreadListDBModel.class)) {
            return false;
        } else if (clazz.equals(PinMessageModel.class)) {
            return false;
        } else if (clazz.equals(ReadStatusModel.class)) {
            return false;
        } else if (clazz.equals(MessageResponse.class)) {
            return false;
        } else if (clazz.equals(MessageModel.class)) {
            return false;
        } else if (clazz.equals(AttachmentModel.class)) {
            return false;
        } else if (clazz.equals(SyncAPIModel.class)) {
            return false;
        } else if (clazz.equals(TimezoneModel.class)) {
            return false;
        } else if (clazz.equals(Country.class)) {
            return false;
        } else if (clazz.equals(UserInfoRxSync.class)) {
            return false;
        } else if (clazz.equals(SpecializationType.class)) {
            return false;
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            return false;
        } else if (clazz.equals(RxInfo.class)) {
            return false;
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return false;
        } else if (clazz.equals(Prescription.class)) {
            return false;
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return false;
        } else if (clazz.equals(MasterSpecialization.class)) {
            return false;
        } else if (clazz.equals(License.class)) {
            return false;
        } else if (clazz.equals(CreatedAt.class)) {
            return false;
        } else if (clazz.equals(AllUserSpecialization.class)) {
            return false;
        } else if (clazz.equals(Address.class)) {
            return false;
        } else if (clazz.equals(PdfCenterData.class)) {
            return false;
        } else if (clazz.equals(CountrySettingModel.class)) {
            return false;
        } else if (clazz.equals(PatientFieldsModel.class)) {
            return false;
        } else if (clazz.equals(LoginResponse.class)) {
            return false;
        } else if (clazz.equals(LCTrainingModel.class)) {
            return false;
        } else if (clazz.equals(LCMaterialModel.class)) {
            return false;
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            return false;
        } else if (clazz.equals(LocationStatus.class)) {
            return false;
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            return false;
        } else if (clazz.equals(AppointmentparentParse.class)) {
            return false;
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            return false;
        } else if (clazz.equals(AppointmentModel.class)) {
            return false;
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            return false;
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            return false;
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            return false;
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            return false;
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return false;
        } else if (clazz.equals(StaffTypeUserData.class)) {
            return false;
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            return false;
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            return false;
        } else if (clazz.equals(ContactListModel.class)) {
            return false;
        } else if (clazz.equals(BusinessModel.class)) {
            return false;
        } else if (clazz.equals(ProviderGroupModel.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Copies an unmanaged object's fields onto an existing managed embedded object. No class in
     * this module is embedded, so this method never returns normally. A known class raises the
     * not-embedded exception and any other class raises the missing-proxy exception. As a result,
     * unmanagedObject, cache and flags are never read.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The managed object's runtime class is the generated proxy subclass of its model, so its
        // superclass is the model class that the branches compare against. An unmanaged instance
        // yields whatever the model itself extends, which matches no branch and ends in the
        // missing-proxy exception. A null managedObject fails here with NullPointerException.
        Class clazz = managedObject.getClass().getSuperclass();

        // Branch order does not affect the result, because each class matches exactly one branch.
        // The order mirrors isEmbedded, so comparing the two lists shows any missing or extra
        // entry.
        if (clazz.equals(PushPayLoad.class)) {
            // The string is the model's fully qualified class name and is used only in the
            // exception message. When a model is moved or renamed, the Class literal and this
            // string have to change together, because the compiler checks only the literal.
            throw getNotEmbeddedClassException("com.pririnia.xmpputils.PushPayLoad");
        } else if (clazz.equals(MigrationTestModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.other.MigrationTestModel");
        } else if (clazz.equals(CallingLogClass.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.videochat.CallingLogClass");
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.VcfEligibilityModel");
        } else if (clazz.equals(VaccinationMasterData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.VaccinationMasterData");
        } else if (clazz.equals(StateData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.StateData");
        } else if (clazz.equals(SchoolsModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.SchoolsModel");
        } else if (clazz.equals(RouteAdministratorModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.RouteAdministratorModel");
        } else if (clazz.equals(RelationModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.RelationModel");
        } else if (clazz.equals(RecordTypeModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.RecordTypeModel");
        } else if (clazz.equals(RaceModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.RaceModel");
        } else if (clazz.equals(LanguagesModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.LanguagesModel");
        } else if (clazz.equals(InsuranceCompanyModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.InsuranceCompanyModel");
        } else if (clazz.equals(FundingSourceModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.FundingSourceModel");
        } else if (clazz.equals(EthnicityModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.EthnicityModel");
        } else if (clazz.equals(CountyModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.CountyModel");
        } else if (clazz.equals(ContraindicationModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.ContraindicationModel");
        } else if (clazz.equals(CompletionStatusModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.CompletionStatusModel");
        } else if (clazz.equals(BodyLocationModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.BodyLocationModel");
        } else if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel");
        } else if (clazz.equals(AdverseReactionModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.vaxigo.master.AdverseReactionModel");
        } else if (clazz.equals(UserModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.user.UserModel");
        } else if (clazz.equals(UserListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.user.UserListDBModel");
        } else if (clazz.equals(SharedRecordEntery.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.user.SharedRecordEntery");
        } else if (clazz.equals(MedicalData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.user.MedicalData");
        } else if (clazz.equals(InsuranceData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.user.InsuranceData");
        } else if (clazz.equals(ThreadStatusData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.threadmodel.ThreadStatusData");
        } else if (clazz.equals(ThreadParticipantModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.threadmodel.ThreadParticipantModel");
        } else if (clazz.equals(ThreadModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.threadmodel.ThreadModel");
        } else if (clazz.equals(ThreadListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.threadmodel.ThreadListDBModel");
        } else if (clazz.equals(PinMessageModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.pin.PinMessageModel");
        } else if (clazz.equals(ReadStatusModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.messagemodel.ReadStatusModel");
        } else if (clazz.equals(MessageResponse.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.messagemodel.MessageResponse");
        } else if (clazz.equals(MessageModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.messagemodel.MessageModel");
        } else if (clazz.equals(AttachmentModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.thread.messagemodel.AttachmentModel");
        } else if (clazz.equals(SyncAPIModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.sync.SyncAPIModel");
        } else if (clazz.equals(TimezoneModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.signup.TimezoneModel");
        } else if (clazz.equals(Country.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.signup.Country");
        } else if (clazz.equals(UserInfoRxSync.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.UserInfoRxSync");
        } else if (clazz.equals(SpecializationType.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.SpecializationType");
        } else if (clazz.equals(RxUserDataListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.RxUserDataListDBModel");
        } else if (clazz.equals(RxInfo.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.RxInfo");
        } else if (clazz.equals(PrescriptionDataListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.PrescriptionDataListDBModel");
        } else if (clazz.equals(Prescription.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.Prescription");
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.MasterThreadStatusUserPriority");
        } else if (clazz.equals(MasterSpecialization.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.MasterSpecialization");
        } else if (clazz.equals(License.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.License");
        } else if (clazz.equals(CreatedAt.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.CreatedAt");
        } else if (clazz.equals(AllUserSpecialization.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.AllUserSpecialization");
        } else if (clazz.equals(Address.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.securerx.model.Address");
        } else if (clazz.equals(PdfCenterData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.pdfcenter.PdfCenterData");
        } else if (clazz.equals(CountrySettingModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.patientform.CountrySettingModel");
        } else if (clazz.equals(PatientFieldsModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.login.PatientFieldsModel");
        } else if (clazz.equals(LoginResponse.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.login.LoginResponse");
        } else if (clazz.equals(LCTrainingModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.learningcenter.LCTrainingModel");
        } else if (clazz.equals(LCMaterialModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.learningcenter.LCMaterialModel");
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.ParseStatusAndLocation");
        } else if (clazz.equals(LocationStatus.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.LocationStatus");
        } else if (clazz.equals(CollaborationReviewModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.CollaborationReviewModel");
        } else if (clazz.equals(AppointmentparentParse.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.AppointmentparentParse");
        } else if (clazz.equals(AppointmentStatusModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.AppointmentStatusModel");
        } else if (clazz.equals(AppointmentModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.AppointmentModel");
        } else if (clazz.equals(AppointmentListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.AppointmentListDBModel");
        } else if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.model.AppointmentBusinessStatusModel");
        } else if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel");
        } else if (clazz.equals(GeoFenceLocationModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.geofence.GeoFenceLocationModel");
        } else if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel");
        } else if (clazz.equals(StaffTypeUserData.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.model.StaffTypeUserData");
        } else if (clazz.equals(StaffTypeListDBModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.model.StaffTypeListDBModel");
        } else if (clazz.equals(CustomGroupContactsClass.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.model.CustomGroupContactsClass");
        } else if (clazz.equals(ContactListModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.model.ContactListModel");
        } else if (clazz.equals(BusinessModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.model.BusinessModel");
        } else if (clazz.equals(ProviderGroupModel.class)) {
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.ProviderGroupModel");
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always true here; it reports that the model classes were processed by Realm's build-time
     * bytecode transformer.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

}
