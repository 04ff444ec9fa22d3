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
import io.realm.internal.RealmProxyMediator;

/**
 * Maps every model class in this module to the name Realm uses for it, and back again.
 * getSimpleClassNameImpl and getClazzImpl must list exactly the same classes, and each class must
 * pair with the same string in both. If a class is added to one method but not the other, or its
 * literal differs, a class can be resolved by name but not back, or the reverse, and the lookup
 * throws getMissingProxyClassException. The same class must also be placed in hasPrimaryKeyImpl
 * when it declares a primary key.
 */
@RealmModule
@SuppressWarnings("cast")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returns the schema name for a model class. Each returned literal spells the class's simple
     * name exactly, including unusual spellings such as SharedRecordEntery and
     * AppointmentparentParse. Realm stores this name with the schema, so changing a literal, even
     * to correct the spelling, makes existing data look like it belongs to a different class.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Validation runs before any comparison, so every equals test below is only reached after
        // checkClass returns normally. What it does with a null or foreign class is left to that
        // method.
        checkClass(clazz);

        // The tests compare with equals, not isAssignableFrom. Only the exact model class matches,
        // and a subclass of one of these classes falls through to the exception. Because every
        // test is exact and each class appears once, the order of the branches does not change the
        // result. Any class can be appended without reordering.
        if (clazz.equals(PushPayLoad.class)) {
            return "PushPayLoad";
        }
        if (clazz.equals(MigrationTestModel.class)) {
            return "MigrationTestModel";
        }
        if (clazz.equals(CallingLogClass.class)) {
            return "CallingLogClass";
        }
        if (clazz.equals(VcfEligibilityModel.class)) {
            return "VcfEligibilityModel";
        }
        if (clazz.equals(VaccinationMasterData.class)) {
            return "VaccinationMasterData";
        }
        if (clazz.equals(StateData.class)) {
            return "StateData";
        }
        if (clazz.equals(SchoolsModel.class)) {
            return "SchoolsModel";
        }
        if (clazz.equals(RouteAdministratorModel.class)) {
            return "RouteAdministratorModel";
        }
        if (clazz.equals(RelationModel.class)) {
            return "RelationModel";
        }
        if (clazz.equals(RecordTypeModel.class)) {
            return "RecordTypeModel";
        }
        if (clazz.equals(RaceModel.class)) {
            return "RaceModel";
        }
        if (clazz.equals(LanguagesModel.class)) {
            return "LanguagesModel";
        }
        if (clazz.equals(InsuranceCompanyModel.class)) {
            return "InsuranceCompanyModel";
        }
        if (clazz.equals(FundingSourceModel.class)) {
            return "FundingSourceModel";
        }
        if (clazz.equals(EthnicityModel.class)) {
            return "EthnicityModel";
        }
        if (clazz.equals(CountyModel.class)) {
            return "CountyModel";
        }
        if (clazz.equals(ContraindicationModel.class)) {
            return "ContraindicationModel";
        }
        if (clazz.equals(CompletionStatusModel.class)) {
            return "CompletionStatusModel";
        }
        if (clazz.equals(BodyLocationModel.class)) {
            return "BodyLocationModel";
        }
        if (clazz.equals(AppointmentTypeCategoryModel.class)) {
            return "AppointmentTypeCategoryModel";
        }
        if (clazz.equals(AdverseReactionModel.class)) {
            return "AdverseReactionModel";
        }
        if (clazz.equals(UserModel.class)) {
            return "UserModel";
        }
        if (clazz.equals(UserListDBModel.class)) {
            return "UserListDBModel";
        }
        if (clazz.equals(SharedRecordEntery.class)) {
            return "SharedRecordEntery";
        }
        if (clazz.equals(MedicalData.class)) {
            return "MedicalData";
        }
        if (clazz.equals(InsuranceData.class)) {
            return "InsuranceData";
        }
        if (clazz.equals(ThreadStatusData.class)) {
            return "ThreadStatusData";
        }
        if (clazz.equals(ThreadParticipantModel.class)) {
            return "ThreadParticipantModel";
        }
        if (clazz.equals(ThreadModel.class)) {
            return "ThreadModel";
        }
        if (clazz.equals(ThreadListDBModel.class)) {
            return "ThreadListDBModel";
        }
        if (clazz.equals(PinMessageModel.class)) {
            return "PinMessageModel";
        }
        if (clazz.equals(ReadStatusModel.class)) {
            return "ReadStatusModel";
        }
        if (clazz.equals(MessageResponse.class)) {
            return "MessageResponse";
        }
        if (clazz.equals(MessageModel.class)) {
            return "MessageModel";
        }
        if (clazz.equals(AttachmentModel.class)) {
            return "AttachmentModel";
        }
        if (clazz.equals(SyncAPIModel.class)) {
            return "SyncAPIModel";
        }
        if (clazz.equals(TimezoneModel.class)) {
            return "TimezoneModel";
        }
        if (clazz.equals(Country.class)) {
            return "Country";
        }
        if (clazz.equals(UserInfoRxSync.class)) {
            return "UserInfoRxSync";
        }
        if (clazz.equals(SpecializationType.class)) {
            return "SpecializationType";
        }
        if (clazz.equals(RxUserDataListDBModel.class)) {
            return "RxUserDataListDBModel";
        }
        if (clazz.equals(RxInfo.class)) {
            return "RxInfo";
        }
        if (clazz.equals(PrescriptionDataListDBModel.class)) {
            return "PrescriptionDataListDBModel";
        }
        if (clazz.equals(Prescription.class)) {
            return "Prescription";
        }
        if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return "MasterThreadStatusUserPriority";
        }
        if (clazz.equals(MasterSpecialization.class)) {
            return "MasterSpecialization";
        }
        if (clazz.equals(License.class)) {
            return "License";
        }
        if (clazz.equals(CreatedAt.class)) {
            return "CreatedAt";
        }
        if (clazz.equals(AllUserSpecialization.class)) {
            return "AllUserSpecialization";
        }
        if (clazz.equals(Address.class)) {
            return "Address";
        }
        if (clazz.equals(PdfCenterData.class)) {
            return "PdfCenterData";
        }
        if (clazz.equals(CountrySettingModel.class)) {
            return "CountrySettingModel";
        }
        if (clazz.equals(PatientFieldsModel.class)) {
            return "PatientFieldsModel";
        }
        if (clazz.equals(LoginResponse.class)) {
            return "LoginResponse";
        }
        if (clazz.equals(LCTrainingModel.class)) {
            return "LCTrainingModel";
        }
        if (clazz.equals(LCMaterialModel.class)) {
            return "LCMaterialModel";
        }
        if (clazz.equals(ParseStatusAndLocation.class)) {
            return "ParseStatusAndLocation";
        }
        if (clazz.equals(LocationStatus.class)) {
            return "LocationStatus";
        }
        if (clazz.equals(CollaborationReviewModel.class)) {
            return "CollaborationReviewModel";
        }
        if (clazz.equals(AppointmentparentParse.class)) {
            return "AppointmentparentParse";
        }
        if (clazz.equals(AppointmentStatusModel.class)) {
            return "AppointmentStatusModel";
        }
        if (clazz.equals(AppointmentModel.class)) {
            return "AppointmentModel";
        }
        if (clazz.equals(AppointmentListDBModel.class)) {
            return "AppointmentListDBModel";
        }
        if (clazz.equals(AppointmentBusinessStatusModel.class)) {
            return "AppointmentBusinessStatusModel";
        }
        if (clazz.equals(GeoFenceLocationOfflineModel.class)) {
            return "GeoFenceLocationOfflineModel";
        }
        if (clazz.equals(GeoFenceLocationModel.class)) {
            return "GeoFenceLocationModel";
        }
        if (clazz.equals(GeoFenceLocationBreachModel.class)) {
            return "GeoFenceLocationBreachModel";
        }
        if (clazz.equals(StaffTypeUserData.class)) {
            return "StaffTypeUserData";
        }
        if (clazz.equals(StaffTypeListDBModel.class)) {
            return "StaffTypeListDBModel";
        }
        if (clazz.equals(CustomGroupContactsClass.class)) {
            return "CustomGroupContactsClass";
        }
        if (clazz.equals(ContactListModel.class)) {
            return "ContactListModel";
        }
        if (clazz.equals(BusinessModel.class)) {
            return "BusinessModel";
        }
        if (clazz.equals(ProviderGroupModel.class)) {
            return "ProviderGroupModel";
        }
        // Reached for any class that passed checkClass but is not listed above. The exception is
        // thrown here, so this method never returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Inverse of getSimpleClassNameImpl. Given a schema name, returns the model class it belongs
     * to. String.equals is case-sensitive, so "usermodel" or "UserModel " (trailing space) does
     * not match "UserModel" and ends in the exception. The literals here must stay
     * character-for-character identical to those returned above.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs before className.equals is called, so the comparisons below only see a name that
        // checkClassName let through.
        checkClassName(className);

        if (className.equals("PushPayLoad")) {
            // Each model class already implements RealmModel, so this cast only restates the
            // declared return type and never fails at runtime. It is the cast that the class- and
            // method-level @SuppressWarnings("cast") silence.
            return (Class<? extends RealmModel>) PushPayLoad.class;
        }
        if (className.equals("MigrationTestModel")) {
            return (Class<? extends RealmModel>) MigrationTestModel.class;
        }
        if (className.equals("CallingLogClass")) {
            return (Class<? extends RealmModel>) CallingLogClass.class;
        }
        if (className.equals("VcfEligibilityModel")) {
            return (Class<? extends RealmModel>) VcfEligibilityModel.class;
        }
        if (className.equals("VaccinationMasterData")) {
            return (Class<? extends RealmModel>) VaccinationMasterData.class;
        }
        if (className.equals("StateData")) {
            return (Class<? extends RealmModel>) StateData.class;
        }
        if (className.equals("SchoolsModel")) {
            return (Class<? extends RealmModel>) SchoolsModel.class;
        }
        if (className.equals("RouteAdministratorModel")) {
            return (Class<? extends RealmModel>) RouteAdministratorModel.class;
        }
        if (className.equals("RelationModel")) {
            return (Class<? extends RealmModel>) RelationModel.class;
        }
        if (className.equals("RecordTypeModel")) {
            return (Class<? extends RealmModel>) RecordTypeModel.class;
        }
        if (className.equals("RaceModel")) {
            return (Class<? extends RealmModel>) RaceModel.class;
        }
        if (className.equals("LanguagesModel")) {
            return (Class<? extends RealmModel>) LanguagesModel.class;
        }
        if (className.equals("InsuranceCompanyModel")) {
            return (Class<? extends RealmModel>) InsuranceCompanyModel.class;
        }
        if (className.equals("FundingSourceModel")) {
            return (Class<? extends RealmModel>) FundingSourceModel.class;
        }
        if (className.equals("EthnicityModel")) {
            return (Class<? extends RealmModel>) EthnicityModel.class;
        }
        if (className.equals("CountyModel")) {
            return (Class<? extends RealmModel>) CountyModel.class;
        }
        if (className.equals("ContraindicationModel")) {
            return (Class<? extends RealmModel>) ContraindicationModel.class;
        }
        if (className.equals("CompletionStatusModel")) {
            return (Class<? extends RealmModel>) CompletionStatusModel.class;
        }
        if (className.equals("BodyLocationModel")) {
            return (Class<? extends RealmModel>) BodyLocationModel.class;
        }
        if (className.equals("AppointmentTypeCategoryModel")) {
            return (Class<? extends RealmModel>) AppointmentTypeCategoryModel.class;
        }
        if (className.equals("AdverseReactionModel")) {
            return (Class<? extends RealmModel>) AdverseReactionModel.class;
        }
        if (className.equals("UserModel")) {
            return (Class<? extends RealmModel>) UserModel.class;
        }
        if (className.equals("UserListDBModel")) {
            return (Class<? extends RealmModel>) UserListDBModel.class;
        }
        if (className.equals("SharedRecordEntery")) {
            return (Class<? extends RealmModel>) SharedRecordEntery.class;
        }
        if (className.equals("MedicalData")) {
            return (Class<? extends RealmModel>) MedicalData.class;
        }
        if (className.equals("InsuranceData")) {
            return (Class<? extends RealmModel>) InsuranceData.class;
        }
        if (className.equals("ThreadStatusData")) {
            return (Class<? extends RealmModel>) ThreadStatusData.class;
        }
        if (className.equals("ThreadParticipantModel")) {
            return (Class<? extends RealmModel>) ThreadParticipantModel.class;
        }
        if (className.equals("ThreadModel")) {
            return (Class<? extends RealmModel>) ThreadModel.class;
        }
        if (className.equals("ThreadListDBModel")) {
            return (Class<? extends RealmModel>) ThreadListDBModel.class;
        }
        if (className.equals("PinMessageModel")) {
            return (Class<? extends RealmModel>) PinMessageModel.class;
        }
        if (className.equals("ReadStatusModel")) {
            return (Class<? extends RealmModel>) ReadStatusModel.class;
        }
        if (className.equals("MessageResponse")) {
            return (Class<? extends RealmModel>) MessageResponse.class;
        }
        if (className.equals("MessageModel")) {
            return (Class<? extends RealmModel>) MessageModel.class;
        }
        if (className.equals("AttachmentModel")) {
            return (Class<? extends RealmModel>) AttachmentModel.class;
        }
        if (className.equals("SyncAPIModel")) {
            return (Class<? extends RealmModel>) SyncAPIModel.class;
        }
        if (className.equals("TimezoneModel")) {
            return (Class<? extends RealmModel>) TimezoneModel.class;
        }
        if (className.equals("Country")) {
            return (Class<? extends RealmModel>) Country.class;
        }
        if (className.equals("UserInfoRxSync")) {
            return (Class<? extends RealmModel>) UserInfoRxSync.class;
        }
        if (className.equals("SpecializationType")) {
            return (Class<? extends RealmModel>) SpecializationType.class;
        }
        if (className.equals("RxUserDataListDBModel")) {
            return (Class<? extends RealmModel>) RxUserDataListDBModel.class;
        }
        if (className.equals("RxInfo")) {
            return (Class<? extends RealmModel>) RxInfo.class;
        }
        if (className.equals("PrescriptionDataListDBModel")) {
            return (Class<? extends RealmModel>) PrescriptionDataListDBModel.class;
        }
        if (className.equals("Prescription")) {
            return (Class<? extends RealmModel>) Prescription.class;
        }
        if (className.equals("MasterThreadStatusUserPriority")) {
            return (Class<? extends RealmModel>) MasterThreadStatusUserPriority.class;
        }
        if (className.equals("MasterSpecialization")) {
            return (Class<? extends RealmModel>) MasterSpecialization.class;
        }
        if (className.equals("License")) {
            return (Class<? extends RealmModel>) License.class;
        }
        if (className.equals("CreatedAt")) {
            return (Class<? extends RealmModel>) CreatedAt.class;
        }
        if (className.equals("AllUserSpecialization")) {
            return (Class<? extends RealmModel>) AllUserSpecialization.class;
        }
        if (className.equals("Address")) {
            return (Class<? extends RealmModel>) Address.class;
        }
        if (className.equals("PdfCenterData")) {
            return (Class<? extends RealmModel>) PdfCenterData.class;
        }
        if (className.equals("CountrySettingModel")) {
            return (Class<? extends RealmModel>) CountrySettingModel.class;
        }
        if (className.equals("PatientFieldsModel")) {
            return (Class<? extends RealmModel>) PatientFieldsModel.class;
        }
        if (className.equals("LoginResponse")) {
            return (Class<? extends RealmModel>) LoginResponse.class;
        }
        if (className.equals("LCTrainingModel")) {
            return (Class<? extends RealmModel>) LCTrainingModel.class;
        }
        if (className.equals("LCMaterialModel")) {
            return (Class<? extends RealmModel>) LCMaterialModel.class;
        }
        if (className.equals("ParseStatusAndLocation")) {
            return (Class<? extends RealmModel>) ParseStatusAndLocation.class;
        }
        if (className.equals("LocationStatus")) {
            return (Class<? extends RealmModel>) LocationStatus.class;
        }
        if (className.equals("CollaborationReviewModel")) {
            return (Class<? extends RealmModel>) CollaborationReviewModel.class;
        }
        if (className.equals("AppointmentparentParse")) {
            return (Class<? extends RealmModel>) AppointmentparentParse.class;
        }
        if (className.equals("AppointmentStatusModel")) {
            return (Class<? extends RealmModel>) AppointmentStatusModel.class;
        }
        if (className.equals("AppointmentModel")) {
            return (Class<? extends RealmModel>) AppointmentModel.class;
        }
        if (className.equals("AppointmentListDBModel")) {
            return (Class<? extends RealmModel>) AppointmentListDBModel.class;
        }
        if (className.equals("AppointmentBusinessStatusModel")) {
            return (Class<? extends RealmModel>) AppointmentBusinessStatusModel.class;
        }
        if (className.equals("GeoFenceLocationOfflineModel")) {
            return (Class<? extends RealmModel>) GeoFenceLocationOfflineModel.class;
        }
        if (className.equals("GeoFenceLocationModel")) {
            return (Class<? extends RealmModel>) GeoFenceLocationModel.class;
        }
        if (className.equals("GeoFenceLocationBreachModel")) {
            return (Class<? extends RealmModel>) GeoFenceLocationBreachModel.class;
        }
        if (className.equals("StaffTypeUserData")) {
            return (Class<? extends RealmModel>) StaffTypeUserData.class;
        }
        if (className.equals("StaffTypeListDBModel")) {
            return (Class<? extends RealmModel>) StaffTypeListDBModel.class;
        }
        if (className.equals("CustomGroupContactsClass")) {
            return (Class<? extends RealmModel>) CustomGroupContactsClass.class;
        }
        if (className.equals("ContactListModel")) {
            return (Class<? extends RealmModel>) ContactListModel.class;
        }
        if (className.equals("BusinessModel")) {
            return (Class<? extends RealmModel>) BusinessModel.class;
        }
        if (className.equals("ProviderGroupModel")) {
            return (Class<? extends RealmModel>) ProviderGroupModel.class;
        }
        // Any name not listed above, including a name from a class that was renamed or removed,
        // ends here. Callers get an exception rather than a null class.
        throw getMissingProxyClassException(className);
    }

    /**
     * Reports whether instances of the class carry a primary key. Classes that declare one must
     * appear in this chain. A class left out is reported as having none, even if it declares a
     * key.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the two lookups above, this test uses isAssignableFrom, so a subclass of a listed
        // class also returns true. There is no checkClass call here. An unlisted or foreign class
        // simply yields false instead of an exception. Several mapped classes are deliberately
        // absent and so report no key, for example PushPayLoad, MessageModel, ReadStatusModel,
        // Prescription, CreatedAt, ContactListModel, GeoFenceLocationModel,
        // GeoFenceLocationOfflineModel and most of the vaxigo master tables such as RaceModel or
        // SchoolsModel. Of the 73 classes mapped above, 51 are listed here and the other 22 return
        // false. The || chain stops at the first match, so placement only affects speed, never the
        // answer. Adding a primary key to a model without adding it here, or removing one without
        // deleting its line, leaves this answer out of step with the class.
        return MigrationTestModel.class.isAssignableFrom(clazz) ||
                CallingLogClass.class.isAssignableFrom(clazz) ||
                StateData.class.isAssignableFrom(clazz) ||
                RecordTypeModel.class.isAssignableFrom(clazz) ||
                FundingSourceModel.class.isAssignableFrom(clazz) ||
                CountyModel.class.isAssignableFrom(clazz) ||
                ContraindicationModel.class.isAssignableFrom(clazz) ||
                AdverseReactionModel.class.isAssignableFrom(clazz) ||
                UserModel.class.isAssignableFrom(clazz) ||
                UserListDBModel.class.isAssignableFrom(clazz) ||
                SharedRecordEntery.class.isAssignableFrom(clazz) ||
                MedicalData.class.isAssignableFrom(clazz) ||
                InsuranceData.class.isAssignableFrom(clazz) ||
                ThreadStatusData.class.isAssignableFrom(clazz) ||
                ThreadParticipantModel.class.isAssignableFrom(clazz) ||
                ThreadModel.class.isAssignableFrom(clazz) ||
                ThreadListDBModel.class.isAssignableFrom(clazz) ||
                PinMessageModel.class.isAssignableFrom(clazz) ||
                MessageResponse.class.isAssignableFrom(clazz) ||
                AttachmentModel.class.isAssignableFrom(clazz) ||
                SyncAPIModel.class.isAssignableFrom(clazz) ||
                TimezoneModel.class.isAssignableFrom(clazz) ||
                Country.class.isAssignableFrom(clazz) ||
                UserInfoRxSync.class.isAssignableFrom(clazz) ||
                SpecializationType.class.isAssignableFrom(clazz) ||
                RxUserDataListDBModel.class.isAssignableFrom(clazz) ||
                RxInfo.class.isAssignableFrom(clazz) ||
                PrescriptionDataListDBModel.class.isAssignableFrom(clazz) ||
                MasterThreadStatusUserPriority.class.isAssignableFrom(clazz) ||
                MasterSpecialization.class.isAssignableFrom(clazz) ||
                License.class.isAssignableFrom(clazz) ||
                AllUserSpecialization.class.isAssignableFrom(clazz) ||
                Address.class.isAssignableFrom(clazz) ||
                PdfCenterData.class.isAssignableFrom(clazz) ||
                CountrySettingModel.class.isAssignableFrom(clazz) ||
                PatientFieldsModel.class.isAssignableFrom(clazz) ||
                LoginResponse.class.isAssignableFrom(clazz) ||
                LCTrainingModel.class.isAssignableFrom(clazz) ||
                LCMaterialModel.class.isAssignableFrom(clazz) ||
                LocationStatus.class.isAssignableFrom(clazz) ||
                CollaborationReviewModel.class.isAssignableFrom(clazz) ||
                AppointmentparentParse.class.isAssignableFrom(clazz) ||
                AppointmentModel.class.isAssignableFrom(clazz) ||
                AppointmentListDBModel.class.isAssignableFrom(clazz) ||
                AppointmentBusinessStatusModel.class.isAssignableFrom(clazz) ||
                GeoFenceLocationBreachModel.class.isAssignableFrom(clazz) ||
                StaffTypeUserData.class.isAssignableFrom(clazz) ||
                StaffTypeListDBModel.class.isAssignableFrom(clazz) ||
                CustomGroupContactsClass.class.isAssignableFrom(clazz) ||
                BusinessModel.class.isAssignableFrom(clazz) ||
                ProviderGroupModel.class.isAssignableFrom(clazz);
    }
}
