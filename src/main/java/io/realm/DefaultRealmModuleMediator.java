/*
 * Routes Realm's per-class operations for 73 model classes to each model's generated proxy class.
 * Most methods take a model class, a simple class name or a model object. They find the model by a
 * chain of exact comparisons and forward the call with the other arguments unchanged, so all
 * persistence work happens in the proxies. MODEL_CLASSES, the expected-schema map and every chain
 * must list the same classes. newInstance alone touches shared state: it fills BaseRealm's object
 * context before building a proxy and clears it afterwards. Collection inserts route every element
 * by the first element's class.
 */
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
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so one instance can serve any number of calls. Per-call state lives in
 * locals and, during newInstance, in BaseRealm's object context. Methods handed a class call
 * checkClass first, except hasPrimaryKeyImpl and isEmbedded, and getClazzImpl checks its name with
 * checkClassName instead. Methods handed an object work out the model class from the object and
 * call neither check: copyOrUpdate, both inserts, both insertOrUpdates, createDetachedCopy and
 * updateEmbeddedObject. For those methods the final throw in each chain is the only rejection made
 * in this class.
 */
@RealmModule
@SuppressWarnings("all")
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * Every model class this module covers, and nothing else. This set and the keys of
     * getExpectedObjectSchemaInfoMap must name exactly the same classes. A class in one but not
     * the other leaves the module's class list out of step with its expected schemas.
     * This is the set of model classes this mediator reports. getModelClasses returns this same
     * instance on every call rather than building a new set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 73 matches the 73 adds below. In the standard HashSet this capacity
        // goes to a HashMap, which rounds 73 up to 128 buckets with a resize threshold of 96 at
        // the default 0.75 load factor. All 73 classes therefore go in without a rehash. A list
        // that grew past 96 classes would cause one resize, which costs time but does not change
        // membership.
        Set<Class<? extends RealmModel>> set = new HashSet<>(73);
        // The order of these adds has no effect. HashSet iteration follows hash codes, so code
        // that walks getModelClasses sees the classes in an order unrelated to this listing.
        // Nothing in this class iterates the set; the dispatch chains below keep their own fixed
        // order.
        set.add(com.pririnia.xmpputils.PushPayLoad.class);
        // Set.add ignores an element equal to one already present, so a class listed twice would
        // be kept once and the set would be smaller than the number of adds. Here the 73 adds name
        // 73 different fully qualified classes, so the finished set holds exactly 73 entries.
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
        // The set holds model classes, not proxy classes. A managed UserModel object is an
        // instance of com_pririnia_main_user_UserModelRealmProxy, and that Class object is not in
        // this set. This is why the object-based methods below step to the superclass before they
        // compare.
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
        // Each entry is a class literal, resolved at compile time, so deleting or moving a model
        // class breaks compilation here rather than at run time. Names written as strings, as in
        // getClazzImpl and updateEmbeddedObject, get no such check and must be kept in step by
        // hand.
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
        // ProviderGroupModel is the 73rd and last add, so the set holds 73 classes after this
        // line. That is the same count getExpectedObjectSchemaInfoMap puts into its map.
        set.add(com.pririnia.main.addressbook.ProviderGroupModel.class);
        // The unmodifiable view makes any add or remove through getModelClasses throw
        // UnsupportedOperationException. The backing HashSet is reachable only through the local
        // variable of this static block. Once class initialisation ends, the contents can no
        // longer change, so the one shared instance needs no defensive copy.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    /**
     * Builds the expected schema of each model class anew on every call, by calling each proxy's
     * static getExpectedObjectSchemaInfo and collecting the results. Nothing is cached in this
     * class, so each invocation runs all 73 proxy calls again. The caller gets a mutable map it
     * owns, and changing it does not affect MODEL_CLASSES or later calls.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Sized like the model set. In the standard HashMap a capacity of 73 becomes 128 buckets
        // with a threshold of 96, so the 73 puts below fill it without rehashing.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(73);
        // put replaces the value of an equal key. A class entered twice would leave one entry
        // holding the later schema, and the map would have fewer than 73 entries with no error
        // raised.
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
        // Calling a static method on the proxy makes the JVM load and initialise that proxy class
        // if that has not happened yet. The first call of this method therefore initialises all 73
        // proxy classes, in the order of these puts.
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
        // Key and value on each line must name the same model, here
        // com.pririnia.main.signup.Country and its proxy. Nothing in this method checks that they
        // agree, so a mismatched pair would store the wrong schema under the key.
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
        // Last put, for ProviderGroupModel. If any getExpectedObjectSchemaInfo call above throws,
        // the method ends with that exception. The partly filled map is dropped, because it never
        // leaves this method.
        map.put(com.pririnia.main.addressbook.ProviderGroupModel.class, com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.getExpectedObjectSchemaInfo());
        // Returned without an unmodifiable wrapper, unlike MODEL_CLASSES, so the caller may add or
        // remove entries freely.
        return map;
    }

    /*
     * Registers every model class of the default module with Realm. Each model class needs its import,
     * a branch below and a proxy named after its fully qualified name. A model class without a branch
     * reaches the final else at runtime.
     */
    // Maps each model class to the column info of its generated proxy.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before the first comparison. The final else is therefore reached only by
        // a class that gets through checkClass but equals none of the 73 branch classes. Anything
        // checkClass rejects never reaches the chain.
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
            // schemaInfo goes to the proxy unchanged, and this method reads nothing from it. Which
            // table and columns the returned ColumnInfo describes is decided entirely by the
            // proxy's createColumnInfo.
            return com_pririnia_other_MigrationTestModelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CallingLogClass.class)) {
            return com_pririnia_main_videochat_CallingLogClassRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            // Fourth comparison and the first of the 18 vaxigo.master branches, which run through
            // AdverseReactionModel. A class from that package is found after 4 to 21 comparisons.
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
            // UserModel is the 22nd comparison. PushPayLoad, MigrationTestModel, CallingLogClass
            // and the 18 vaxigo.master classes each fail their equals before this one is tried.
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
            // ThreadStatusData begins the four thread.threadmodel classes at positions 27 to 30.
            // PinMessageModel follows alone at 31, from thread.pin, and the four
            // thread.messagemodel classes take positions 32 to 35.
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
            // Country at position 38 is compared before CountrySettingModel at position 52. The
            // shared name prefix does not matter, because Class.equals compares class identity and
            // not names.
            return com_pririnia_main_signup_CountryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(UserInfoRxSync.class)) {
            // Start of the twelve securerx.model branches, positions 39 to 50. Each one gets its
            // column info from a separate proxy even where simple names look alike, as with
            // Prescription and PrescriptionDataListDBModel.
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
            // Positions 51 to 56 each hold a small package: one pdfcenter class, one patientform
            // class, two login classes and two learningcenter classes.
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
            // The eight appointment.model branches, positions 57 to 64, come before the three
            // appointment.geofence ones, because model sorts after geofence in the descending
            // order used throughout.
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
            // ProviderGroupModel, the only class directly in com.pririnia.main.addressbook, is
            // compared last. If each of the 73 classes were equally likely, an average lookup
            // would take (1 + 73) / 2 = 37 comparisons.
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // getMissingProxyClassException only builds the exception; the throw here is what ends
            // the call. The method has no path that returns null, so a caller always gets either a
            // ColumnInfo or an exception.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to its simple name through separate if statements. Each one returns, so
     * the first match ends the call just as an else-if chain would. The names are string literals,
     * not clazz.getSimpleName(), so renaming a model class leaves the old string here until it is
     * changed by hand. getClazzImpl must then change in the same way.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // checkClass runs once, before any comparison. Each if below returns, so at most one
        // string is produced, and the throw at the end is reached only after all 73 checks fail.
        checkClass(clazz);

        if (clazz.equals(PushPayLoad.class)) {
            // Only the simple name is returned; the package com.pririnia.xmpputils is dropped.
            // Names from different packages could clash only if two models shared a simple name,
            // and the imports at the top already prevent that, because Java rejects two
            // single-type imports with the same simple name.
            return "PushPayLoad";
        }
        if (clazz.equals(MigrationTestModel.class)) {
            // Each string here must equal the string getClazzImpl compares for the same class, so
            // that getClazzImpl(getSimpleClassNameImpl(c)) gives back c. For this class both sides
            // use "MigrationTestModel".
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
            // The literal stays "UserModel" even if the class is renamed, because a rename only
            // forces the class literal in the condition to change. Leaving the string behind would
            // make this method report a name getClazzImpl no longer accepts.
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
            // getClazzImpl maps "Country" back to this class. Both methods must spell it the same
            // way: a variant such as "country" would make the round trip end at getClazzImpl's
            // final throw.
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
            // "Address" here stands for the securerx.model class, the only Address imported. The
            // returned string has no package, so a caller cannot tell from it alone which package
            // the model came from.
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
            // The lower-case p in "AppointmentparentParse" must be matched exactly in
            // getClazzImpl, since String.equals is case-sensitive. "AppointmentParentParse" would
            // match nothing there.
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
            // Last of the 73 checks. A ProviderGroupModel caller pays for 72 failed comparisons
            // before getting its name back.
            return "ProviderGroupModel";
        }
        // There is no else here. Falling past the last if reaches this throw, which is the only
        // exit for a class that matched none of the 73 checks.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * The inverse of getSimpleClassNameImpl: turns a simple name back into its model class. Every
     * X.class here already has a type bounded by RealmModel, since the same literals are added to
     * a Set of RealmModel classes above. The casts therefore cannot fail, and the annotation
     * silences the compiler's warning about them.
     */
    @SuppressWarnings("cast")
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // checkClassName sees the raw string before any comparison. A null name that got past it
        // would throw NullPointerException at the first className.equals call below, before any
        // class is chosen.
        checkClassName(className);

        // Matching is whole-string and case-sensitive. "usermodel", or "UserModel" with a trailing
        // space, matches no branch and ends at the final throw.
        if (className.equals("PushPayLoad")) {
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
        // "UserModel" and "UserListDBModel" share a prefix, but equals compares whole strings, so
        // neither can match the other's branch whatever their order.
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
        // "Country" is checked 38th and "CountrySettingModel" 52nd. Because matching is exact, the
        // shared prefix has no effect, and these two checks could trade places without changing
        // any result.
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
            // "ProviderGroupModel" is the 73rd string compared, so both that name and any unknown
            // name cost 73 String.equals calls. The unknown name then goes on to the throw.
            return (Class<? extends RealmModel>) ProviderGroupModel.class;
        }
        // The String overload of getMissingProxyClassException is used, because no class was
        // found. The exception is built from the name exactly as the caller passed it.
        throw getMissingProxyClassException(className);
    }

    /**
     * Tests the class against a fixed list of 51 model classes. The other 22 of the 73 answer
     * false, for example PushPayLoad, MessageModel, Prescription and ContactListModel. No
     * checkClass call is made and there is no throw, so a class outside the module also gets false
     * rather than an exception.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // Unlike the equals used elsewhere, isAssignableFrom also accepts subclasses, so a
        // generated proxy such as com_pririnia_main_user_UserModelRealmProxy answers the same as
        // UserModel. The || chain stops at the first true: MigrationTestModel needs one test,
        // while an unlisted class such as ContactListModel runs all 51 before false.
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

    /**
     * Builds a new proxy object for clazz, tied to an existing row. The realm, row, column info,
     * default-value flag and excluded fields are not passed to the proxy's no-argument
     * constructor. They are placed in BaseRealm's object context while the proxy is built and
     * removed again in the finally block.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context is fetched once, before the try. The finally block therefore clears the very
        // object that set filled, even when construction or checkClass throws.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives typed as Object and is cast to BaseRealm here. Any other type
            // throws ClassCastException before the context is filled, and the finally block still
            // runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is filled but inside the try. If it throws, the
            // finally block still empties the context before the exception leaves the method.
            checkClass(clazz);
            if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
                // clazz.cast checks at run time that the new proxy is an instance of the requested
                // model class and returns it typed as E, with no unchecked cast.
                return clazz.cast(new com_pririnia_xmpputils_PushPayLoadRealmProxy());
            } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
                return clazz.cast(new com_pririnia_other_MigrationTestModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
                return clazz.cast(new com_pririnia_main_videochat_CallingLogClassRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_StateDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_RelationModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_RaceModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_CountyModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
                return clazz.cast(new com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
                // Only the proxy for the exact class requested is built. Asking for UserModel
                // never yields a UserListDBModel proxy, even though both live in
                // com.pririnia.main.user, because each branch compares a single Class object.
                return clazz.cast(new com_pririnia_main_user_UserModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_user_UserListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
                return clazz.cast(new com_pririnia_main_user_SharedRecordEnteryRealmProxy());
            } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
                return clazz.cast(new com_pririnia_main_user_MedicalDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
                return clazz.cast(new com_pririnia_main_user_InsuranceDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
                return clazz.cast(new com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_pin_PinMessageModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
                return clazz.cast(new com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
                // MessageModel is one of the 22 classes hasPrimaryKeyImpl answers false for.
                // newInstance treats keyed and unkeyed classes alike, since it passes every
                // class's row through the same context.
                return clazz.cast(new com_pririnia_main_thread_messagemodel_MessageModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
                return clazz.cast(new com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
                return clazz.cast(new com_pririnia_main_sync_SyncAPIModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
                return clazz.cast(new com_pririnia_main_signup_TimezoneModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
                return clazz.cast(new com_pririnia_main_signup_CountryRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_SpecializationTypeRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_RxInfoRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_PrescriptionRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_MasterSpecializationRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_LicenseRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_CreatedAtRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy());
            } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
                return clazz.cast(new com_pririnia_main_securerx_model_AddressRealmProxy());
            } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
                return clazz.cast(new com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
                return clazz.cast(new com_pririnia_main_patientform_CountrySettingModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
                return clazz.cast(new com_pririnia_main_login_PatientFieldsModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
                return clazz.cast(new com_pririnia_main_login_LoginResponseRealmProxy());
            } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
                return clazz.cast(new com_pririnia_main_learningcenter_LCTrainingModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
                return clazz.cast(new com_pririnia_main_learningcenter_LCMaterialModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_LocationStatusRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_AppointmentModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
                return clazz.cast(new com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
                return clazz.cast(new com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
                return clazz.cast(new com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
                return clazz.cast(new com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
                return clazz.cast(new com_pririnia_main_addressbook_model_ContactListModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
                return clazz.cast(new com_pririnia_main_addressbook_model_BusinessModelRealmProxy());
            } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
                // Last branch of the try. Whichever of the 73 returns is taken, control leaves
                // through the finally block below, so the context is cleared after the proxy is
                // built and before the caller receives it.
                return clazz.cast(new com_pririnia_main_addressbook_ProviderGroupModelRealmProxy());
            } else {
                // Thrown inside the try, so the finally block still clears the context before the
                // exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on every exit, whether a branch returned or any step threw. This keeps the row
            // and realm set above from staying in the shared context once this call is over.
            objectContext.clear();
        }
    }

    /**
     * Hands back the set built in the static block, not a copy. Callers can read it, but any add
     * or remove through it throws UnsupportedOperationException.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /*
     * Copy-or-update dispatch: finds the model's class and hands the model to the
     * matching proxy's copyOrUpdate method.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // No checkClass call precedes this chain, so an object outside the module is rejected only
        // by the final else. A null obj is not caught: instanceof yields false and obj.getClass()
        // then throws NullPointerException before any comparison.
        if (clazz.equals(PushPayLoad.class)) {
            // The realm's schema supplies the ColumnInfo for PushPayLoad, cast to the proxy's
            // nested PushPayLoadColumnInfo type. obj is cast to the model type, which a managed
            // proxy also passes because it extends the model. update, cache and flags go to the
            // proxy as received, and clazz.cast checks the returned object before it goes back as
            // E.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.copyOrUpdate(realm, (com_pririnia_xmpputils_PushPayLoadRealmProxy.PushPayLoadColumnInfo) realm.getSchema().getColumnInfo(PushPayLoad.class), (PushPayLoad) obj, update, cache, flags));
        } else if (clazz.equals(MigrationTestModel.class)) {
            // MigrationTestModel sits in com.pririnia.other, outside the main packages, yet it is
            // dispatched the same way. Dropping this branch would make copying it throw, even
            // though the class still compiles.
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.copyOrUpdate(realm, (com_pririnia_other_MigrationTestModelRealmProxy.MigrationTestModelColumnInfo) realm.getSchema().getColumnInfo(MigrationTestModel.class), (MigrationTestModel) obj, update, cache, flags));
        } else if (clazz.equals(CallingLogClass.class)) {
            // CallingLogClass is the third comparison and one of the 51 classes hasPrimaryKeyImpl
            // reports as keyed. This dispatch passes update through whether or not a class is
            // keyed. What a true flag does in either case is left to the proxy.
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.copyOrUpdate(realm, (com_pririnia_main_videochat_CallingLogClassRealmProxy.CallingLogClassColumnInfo) realm.getSchema().getColumnInfo(CallingLogClass.class), (CallingLogClass) obj, update, cache, flags));
        } else if (clazz.equals(VcfEligibilityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.VcfEligibilityModelColumnInfo) realm.getSchema().getColumnInfo(VcfEligibilityModel.class), (VcfEligibilityModel) obj, update, cache, flags));
        } else if (clazz.equals(VaccinationMasterData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class), (VaccinationMasterData) obj, update, cache, flags));
        } else if (clazz.equals(StateData.class)) {
            // StateData, sixth in the chain, is the first vaxigo.master class on
            // hasPrimaryKeyImpl's list. VcfEligibilityModel and VaccinationMasterData before it
            // are not on that list.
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
            // The cache map goes to the proxy by reference. Entries it records while copying a
            // CountyModel stay visible to any later proxy call that is given the same map.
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
            // AdverseReactionModel is the 21st comparison and the last vaxigo.master one. Of the
            // 18 vaxigo.master classes, hasPrimaryKeyImpl lists only six: StateData,
            // RecordTypeModel, FundingSourceModel, CountyModel, ContraindicationModel and this
            // one.
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.AdverseReactionModelColumnInfo) realm.getSchema().getColumnInfo(AdverseReactionModel.class), (AdverseReactionModel) obj, update, cache, flags));
        } else if (clazz.equals(UserModel.class)) {
            // Proxy names are the model's full package and class name with dots replaced by
            // underscores, plus RealmProxy. For example, com.pririnia.main.user.UserModel becomes
            // com_pririnia_main_user_UserModelRealmProxy, with ColumnInfo type UserModelColumnInfo
            // nested inside it.
            return (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserModelRealmProxy.UserModelColumnInfo) realm.getSchema().getColumnInfo(UserModel.class), (UserModel) obj, update, cache, flags));
        } else if (clazz.equals(UserListDBModel.class)) {
            // All five com.pririnia.main.user classes, UserModel through InsuranceData, are on
            // hasPrimaryKeyImpl's list, so every branch in this block sends a keyed class.
            return (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_user_UserListDBModelRealmProxy.UserListDBModelColumnInfo) realm.getSchema().getColumnInfo(UserListDBModel.class), (UserListDBModel) obj, update, cache, flags));
        } else if (clazz.equals(SharedRecordEntery.class)) {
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
            // ReadStatusModel and MessageModel are the two thread.messagemodel classes missing
            // from hasPrimaryKeyImpl's list. MessageResponse and AttachmentModel, dispatched
            // around them, are on it.
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.ReadStatusModelColumnInfo) realm.getSchema().getColumnInfo(ReadStatusModel.class), (ReadStatusModel) obj, update, cache, flags));
        } else if (clazz.equals(MessageResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.MessageResponseColumnInfo) realm.getSchema().getColumnInfo(MessageResponse.class), (MessageResponse) obj, update, cache, flags));
        } else if (clazz.equals(MessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.MessageModelColumnInfo) realm.getSchema().getColumnInfo(MessageModel.class), (MessageModel) obj, update, cache, flags));
        } else if (clazz.equals(AttachmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.AttachmentModelColumnInfo) realm.getSchema().getColumnInfo(AttachmentModel.class), (AttachmentModel) obj, update, cache, flags));
        } else if (clazz.equals(SyncAPIModel.class)) {
            // SyncAPIModel, 36th, is the only com.pririnia.main.sync class. The getColumnInfo
            // lookup uses the model class literal rather than clazz, but the two are equal on this
            // branch, so both name the same schema entry.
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
            // Prescription is not on hasPrimaryKeyImpl's list, while PrescriptionDataListDBModel
            // in the branch above is. They share a name prefix but have separate proxies and
            // separate ColumnInfo types.
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_PrescriptionRealmProxy.PrescriptionColumnInfo) realm.getSchema().getColumnInfo(Prescription.class), (Prescription) obj, update, cache, flags));
        } else if (clazz.equals(MasterThreadStatusUserPriority.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.MasterThreadStatusUserPriorityColumnInfo) realm.getSchema().getColumnInfo(MasterThreadStatusUserPriority.class), (MasterThreadStatusUserPriority) obj, update, cache, flags));
        } else if (clazz.equals(MasterSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(MasterSpecialization.class), (MasterSpecialization) obj, update, cache, flags));
        } else if (clazz.equals(License.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_LicenseRealmProxy.LicenseColumnInfo) realm.getSchema().getColumnInfo(License.class), (License) obj, update, cache, flags));
        } else if (clazz.equals(CreatedAt.class)) {
            // CreatedAt and Prescription are the two unkeyed securerx.model classes. The other ten
            // classes of that package in this chain are on hasPrimaryKeyImpl's list.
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
            // LoginResponse, 54th, and PatientFieldsModel just above are the two
            // com.pririnia.main.login classes, and both are keyed. Each branch looks up its column
            // info again on every call; nothing is held between calls.
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.copyOrUpdate(realm, (com_pririnia_main_login_LoginResponseRealmProxy.LoginResponseColumnInfo) realm.getSchema().getColumnInfo(LoginResponse.class), (LoginResponse) obj, update, cache, flags));
        } else if (clazz.equals(LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.LCTrainingModelColumnInfo) realm.getSchema().getColumnInfo(LCTrainingModel.class), (LCTrainingModel) obj, update, cache, flags));
        } else if (clazz.equals(LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.LCMaterialModelColumnInfo) realm.getSchema().getColumnInfo(LCMaterialModel.class), (LCMaterialModel) obj, update, cache, flags));
        } else if (clazz.equals(ParseStatusAndLocation.class)) {
            // First of the eight appointment.model branches. It is one of the two unkeyed classes
            // there, with AppointmentStatusModel, while LocationStatus right after it is keyed.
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
            // Of the three geofence classes only GeoFenceLocationBreachModel is on
            // hasPrimaryKeyImpl's list. This class and GeoFenceLocationOfflineModel are not.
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
            // ContactListModel is the one addressbook.model class hasPrimaryKeyImpl leaves out.
            // StaffTypeUserData, StaffTypeListDBModel, CustomGroupContactsClass and BusinessModel
            // are on its list.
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
            // Reached by an object whose model class, after the superclass step, equals none of
            // the 73. Only one superclass step is taken, so a model subclass that is not a
            // generated proxy also lands here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object through its proxy's static insert and returns the long that proxy
     * produces. The dispatch mirrors copyOrUpdate but passes no ColumnInfo and no update flag. Its
     * cache maps models to Long values rather than to proxies, and the caller supplies it and may
     * reuse it.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel,Long> cache) {
        // A managed object is a generated proxy whose superclass is the model class
        @SuppressWarnings("unchecked")
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // This chain compares against fully qualified class literals, while copyOrUpdate uses the
        // imported simple names. Both name the same Class objects, so the comparisons behave the
        // same.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // The object is cast to the model type, not the proxy type. Both unmanaged model
            // instances and managed proxies pass the cast, and the proxy's insert receives
            // whichever it was given.
            return com_pririnia_xmpputils_PushPayLoadRealmProxy.insert(realm, (com.pririnia.xmpputils.PushPayLoad) object, cache);
         
        } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
            return com_pririnia_other_MigrationTestModelRealmProxy.insert(realm, (com.pririnia.other.MigrationTestModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
            return com_pririnia_main_videochat_CallingLogClassRealmProxy.insert(realm, (com.pririnia.main.videochat.CallingLogClass) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
            return com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.VcfEligibilityModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
            return com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.VaccinationMasterData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
            return com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.StateData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
            return com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.SchoolsModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
            return com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RouteAdministratorModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
            return com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RelationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
            return com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RecordTypeModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
            return com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.RaceModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
            return com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.LanguagesModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
            return com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.InsuranceCompanyModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
            return com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.FundingSourceModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
            return com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.EthnicityModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
            return com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.CountyModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
            return com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.ContraindicationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
            return com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.CompletionStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
            return com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.BodyLocationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
            return com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
            return com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.insert(realm, (com.pririnia.main.vaxigo.master.AdverseReactionModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
            // UserModel is matched after 21 failed comparisons. The long from its proxy is
            // returned as it is; nothing here checks or adjusts it.
            return com_pririnia_main_user_UserModelRealmProxy.insert(realm, (com.pririnia.main.user.UserModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
            return com_pririnia_main_user_UserListDBModelRealmProxy.insert(realm, (com.pririnia.main.user.UserListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
            return com_pririnia_main_user_SharedRecordEnteryRealmProxy.insert(realm, (com.pririnia.main.user.SharedRecordEntery) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
            return com_pririnia_main_user_MedicalDataRealmProxy.insert(realm, (com.pririnia.main.user.MedicalData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
            return com_pririnia_main_user_InsuranceDataRealmProxy.insert(realm, (com.pririnia.main.user.InsuranceData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadStatusData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadParticipantModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
            return com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.insert(realm, (com.pririnia.main.thread.threadmodel.ThreadListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
            return com_pririnia_main_thread_pin_PinMessageModelRealmProxy.insert(realm, (com.pririnia.main.thread.pin.PinMessageModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
            return com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.ReadStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
            return com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.MessageResponse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
            return com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.MessageModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
            return com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.insert(realm, (com.pririnia.main.thread.messagemodel.AttachmentModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
            return com_pririnia_main_sync_SyncAPIModelRealmProxy.insert(realm, (com.pririnia.main.sync.SyncAPIModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
            return com_pririnia_main_signup_TimezoneModelRealmProxy.insert(realm, (com.pririnia.main.signup.TimezoneModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
            return com_pririnia_main_signup_CountryRealmProxy.insert(realm, (com.pririnia.main.signup.Country) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
            return com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.insert(realm, (com.pririnia.main.securerx.model.UserInfoRxSync) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
            return com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.insert(realm, (com.pririnia.main.securerx.model.SpecializationType) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.insert(realm, (com.pririnia.main.securerx.model.RxUserDataListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
            return com_pririnia_main_securerx_model_RxInfoRealmProxy.insert(realm, (com.pririnia.main.securerx.model.RxInfo) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
            return com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.insert(realm, (com.pririnia.main.securerx.model.PrescriptionDataListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
            return com_pririnia_main_securerx_model_PrescriptionRealmProxy.insert(realm, (com.pririnia.main.securerx.model.Prescription) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
            return com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, (com.pririnia.main.securerx.model.MasterThreadStatusUserPriority) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
            return com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, (com.pririnia.main.securerx.model.MasterSpecialization) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
            return com_pririnia_main_securerx_model_LicenseRealmProxy.insert(realm, (com.pririnia.main.securerx.model.License) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
            return com_pririnia_main_securerx_model_CreatedAtRealmProxy.insert(realm, (com.pririnia.main.securerx.model.CreatedAt) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
            return com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.insert(realm, (com.pririnia.main.securerx.model.AllUserSpecialization) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
            return com_pririnia_main_securerx_model_AddressRealmProxy.insert(realm, (com.pririnia.main.securerx.model.Address) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
            // PdfCenterData, 51st, is the only com.pririnia.main.pdfcenter class. As in every
            // branch, the compared literal and the cast type must be the same class. If they
            // differed, a matching object would fail the cast with ClassCastException.
            return com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.insert(realm, (com.pririnia.main.pdfcenter.PdfCenterData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
            return com_pririnia_main_patientform_CountrySettingModelRealmProxy.insert(realm, (com.pririnia.main.patientform.CountrySettingModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
            return com_pririnia_main_login_PatientFieldsModelRealmProxy.insert(realm, (com.pririnia.main.login.PatientFieldsModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
            return com_pririnia_main_login_LoginResponseRealmProxy.insert(realm, (com.pririnia.main.login.LoginResponse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
            return com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.insert(realm, (com.pririnia.main.learningcenter.LCTrainingModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
            return com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.insert(realm, (com.pririnia.main.learningcenter.LCMaterialModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
            return com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.insert(realm, (com.pririnia.main.appointment.model.ParseStatusAndLocation) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
            return com_pririnia_main_appointment_model_LocationStatusRealmProxy.insert(realm, (com.pririnia.main.appointment.model.LocationStatus) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
            return com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.CollaborationReviewModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
            return com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentparentParse) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
            return com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.insert(realm, (com.pririnia.main.appointment.model.AppointmentBusinessStatusModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
            return com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.insert(realm, (com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.StaffTypeUserData) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
            return com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.StaffTypeListDBModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
            return com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.CustomGroupContactsClass) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
            return com_pririnia_main_addressbook_model_ContactListModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.ContactListModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
            return com_pririnia_main_addressbook_model_BusinessModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.model.BusinessModel) object, cache);
         
        } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
            // Last of the 73 comparisons, so inserting a ProviderGroupModel pays for 72 failed
            // equals calls first. Only an unknown class, which fails all 73, takes a longer path
            // through this method.
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, (com.pririnia.main.addressbook.ProviderGroupModel) object, cache);
         
        } else {
            // There is no default return. An unknown class ends the call with an exception, so
            // callers never receive a made-up row value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection with one cache shared across all elements. The first element
     * alone decides which proxy serves the call: it is inserted by itself, and then the iterator,
     * already past it, goes to the same proxy's bulk insert. An empty collection returns without
     * writing anything.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both phases. The bulk insert below therefore starts at the second
        // element and never sees the first again.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        // Sized by the collection. For 100 objects the initial capacity is 100, which the standard
        // HashMap rounds to 128 buckets with a resize threshold of 96. The same map goes to the
        // single insert and then to the bulk insert, so whatever the first call records is visible
        // to the second.
        final HashMap<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // object and clazz are declared outside the if so that clazz, found from the first
        // element, is still in scope for the bulk chain after the if-else.
        RealmModel object = null;
        // A raw Class rather than the Class<? extends RealmModel> of the single-object insert;
        // equals behaves the same on either.
        Class clazz = null;
        // False for an empty collection. Control then goes to the else, which returns before any
        // proxy runs or clazz is set.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            clazz = (object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass();
            // This chain handles the first element only. A match runs the proxy's single-object
            // insert with the shared cache, and the long it returns is dropped, because this
            // method returns void.
            if (clazz.equals(PushPayLoad.class)) {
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
                // If the first element is a UserModel, every later element also goes to the
                // UserModel proxy in the second chain, whatever its own class. Routing never looks
                // at the second or later elements.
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
                // An unknown first element stops the whole call before this method writes
                // anything, since the bulk phase is never reached.
                throw getMissingProxyClassException(clazz);
            }
            // With exactly one element the iterator is now exhausted, so the method returns here
            // and skips the second chain. With two or more it falls through to the bulk insert.
            if (!iterator.hasNext()) {
                return;
            }
        } else {
            // The exit for an empty collection: no proxy runs, the cache stays empty and clazz is
            // never read.
            return;
        }

        // the remaining elements are inserted in bulk by the proxy of the first element's class
        if (clazz.equals(PushPayLoad.class)) {
            // The bulk insert takes the iterator rather than a list and continues where the first
            // step stopped. For a collection of five, this call receives elements two to five.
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
            // The bulk chain repeats the comparisons of the first chain with the same clazz. A
            // UserModel collection therefore costs 22 comparisons here after 22 above.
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
            // ProviderGroupModel is again 73rd. A collection of that class runs 73 comparisons in
            // each chain, 146 in all.
            com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insert(realm, iterator, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }

    }

    /*
     * This mediator routes each model class in the module to its generated proxy. Every model listed
     * in the imports needs exactly one branch in each dispatch method, and the model and its proxy
     * must be named consistently, or calls for that model reach the missing-proxy exception.
     */
    // Picks the proxy for the model's concrete class and delegates the insert or update to it.
    @Override
    @SuppressWarnings("unchecked")
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The cast to Class<RealmModel> is unchecked, hence the method-level SuppressWarnings.
        // Generic types are erased, so it only retypes the Class object and cannot fail at run
        // time.
        Class<RealmModel> clazz = (Class<RealmModel>) (object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass());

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
            // MigrationTestModel and CallingLogClass after it are on hasPrimaryKeyImpl's list,
            // while PushPayLoad above is not. This method sends all three the same way and leaves
            // keyed and unkeyed handling to each proxy.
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
            // Cost grows with branch position: a UserModel reaches its proxy after 22 equals
            // calls, an Address after 50, and a ProviderGroupModel after 73.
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
            // Address here is the securerx.model class and is on hasPrimaryKeyImpl's list. This
            // branch ends the run of twelve securerx.model classes that began with UserInfoRxSync.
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
            // GeoFenceLocationOfflineModel is not on hasPrimaryKeyImpl's list, yet it goes through
            // insertOrUpdate like every other class. This method never consults hasPrimaryKeyImpl
            // itself.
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
            return com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, (ProviderGroupModel) object, cache);
        } else {
            // An object outside the module ends here before this method writes anything. The
            // exception is built from the resolved clazz, so for a proxy object it is built from
            // the model class rather than the proxy class.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same two-phase shape as insert(Realm, Collection): the first element is written on its own,
     * then the rest go to the bulk insertOrUpdate of that element's proxy, all sharing one cache.
     * Here the bulk chain sits inside the first if. A one-element collection leaves by reaching
     * the end of the method rather than by an early return.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One map serves the first element's insertOrUpdate and then the bulk call. Anything
        // recorded while writing the first element can therefore be found again while writing the
        // rest.
        Map<RealmModel,Long> cache = new HashMap<RealmModel,Long>(objects.size());
        // An empty collection skips the whole block, and the method ends with nothing written, no
        // proxy called and no exception raised.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // clazz is declared inside this if block, which is why the bulk chain has to sit
            // inside it too. In insert, the matching variable is declared before the if.
            if (clazz.equals(PushPayLoad.class)) {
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
                // For a UserModel first element, this call writes that element. The UserModel
                // proxy's bulk call below then receives every later element, and nothing here
                // checks that they are UserModel objects too.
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
                // An unrecognised first element throws before the iterator moves on, so this
                // method touches no later element.
                throw getMissingProxyClassException(clazz);
            }
            // True only for two or more elements. With one element the block is skipped and the
            // method ends after the single write.
            if (iterator.hasNext()) {
                // A second pass over the same 73 comparisons with the same clazz. It always picks
                // the proxy matched above, because clazz has not changed in between.
                if (clazz.equals(PushPayLoad.class)) {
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
                    // Reached for a ProviderGroupModel collection of two or more elements, after
                    // 73 comparisons in each chain.
                    com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.insertOrUpdate(realm, iterator, (Map<RealmModel, Long>) cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
                return;
            }
        }
    }

    /*
     * Every model this module can build from JSON needs its own branch in the chain below, paired with
     * its proxy class. A model class with no branch here always reaches the final throw, even if the
     * rest of the program uses it.
     */
    // Creates or updates a Realm model object from a JSON object by dispatching on the
    // requested model class to the matching proxy.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before any JSON is read, so a class it rejects is refused before json is
        // touched. Any JSONException can only come from the proxy call in the matching branch.
        checkClass(clazz);

        // json and update go to the proxy unchanged. This method never inspects the JSON and does
        // not choose between create and update; it only picks the proxy.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // clazz.cast checks at run time that the proxy's result is a PushPayLoad and types it
            // as E for the caller.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.other.MigrationTestModel.class)) {
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.videochat.CallingLogClass.class)) {
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VcfEligibilityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.VaccinationMasterData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.StateData.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_StateDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.SchoolsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RouteAdministratorModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RelationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RecordTypeModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.RaceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.LanguagesModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.InsuranceCompanyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.FundingSourceModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_FundingSourceModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.EthnicityModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CountyModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.ContraindicationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_ContraindicationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.CompletionStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.BodyLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.vaxigo.master.AdverseReactionModel.class)) {
            return (E) clazz.cast(com_pririnia_main_vaxigo_master_AdverseReactionModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.UserModel.class)) {
            // UserModel is on hasPrimaryKeyImpl's list. Whether update with an absent or repeated
            // key value creates, replaces or fails is settled in its proxy, not here.
            return (E) clazz.cast(com_pririnia_main_user_UserModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.UserListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_user_UserListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.SharedRecordEntery.class)) {
            return (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.MedicalData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.user.InsuranceData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadStatusData.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadParticipantModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadParticipantModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.threadmodel.ThreadListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_threadmodel_ThreadListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.pin.PinMessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_pin_PinMessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.ReadStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_ReadStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.MessageModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_MessageModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.thread.messagemodel.AttachmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_thread_messagemodel_AttachmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.sync.SyncAPIModel.class)) {
            return (E) clazz.cast(com_pririnia_main_sync_SyncAPIModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.signup.TimezoneModel.class)) {
            return (E) clazz.cast(com_pririnia_main_signup_TimezoneModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.signup.Country.class)) {
            // The JSON keys read for a Country are whatever the signup Country proxy expects. This
            // branch supplies only the realm, the JSONObject and the update flag.
            return (E) clazz.cast(com_pririnia_main_signup_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.UserInfoRxSync.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_UserInfoRxSyncRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.SpecializationType.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_SpecializationTypeRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxUserDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxUserDataListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.RxInfo.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_RxInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.PrescriptionDataListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionDataListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.Prescription.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_PrescriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterThreadStatusUserPriority.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.MasterSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.License.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_LicenseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.CreatedAt.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_CreatedAtRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.AllUserSpecialization.class)) {
            return (E) clazz.cast(com_pririnia_main_securerx_model_AllUserSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.securerx.model.Address.class)) {
            // Address is the 50th comparison. A JSON import for it passes the 49 branches above,
            // none of which reads the JSON, so nothing is parsed before this proxy call.
            return (E) clazz.cast(com_pririnia_main_securerx_model_AddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.pdfcenter.PdfCenterData.class)) {
            return (E) clazz.cast(com_pririnia_main_pdfcenter_PdfCenterDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.patientform.CountrySettingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_patientform_CountrySettingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.login.PatientFieldsModel.class)) {
            return (E) clazz.cast(com_pririnia_main_login_PatientFieldsModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.login.LoginResponse.class)) {
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.learningcenter.LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.ParseStatusAndLocation.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.LocationStatus.class)) {
            // LocationStatus, 58th, is keyed, while ParseStatusAndLocation, the branch just above,
            // is not. Both go through the same three-argument proxy call.
            return (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.CollaborationReviewModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentparentParse.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.model.AppointmentBusinessStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentBusinessStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationOfflineModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationOfflineModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.appointment.geofence.GeoFenceLocationBreachModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_geofence_GeoFenceLocationBreachModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeUserData.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeUserDataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.StaffTypeListDBModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_StaffTypeListDBModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.CustomGroupContactsClass.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_CustomGroupContactsClassRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.ContactListModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_ContactListModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.model.BusinessModel.class)) {
            return (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.pririnia.main.addressbook.ProviderGroupModel.class)) {
            // Last branch. Importing a ProviderGroupModel from JSON costs 73 class comparisons
            // before any parsing starts.
            return (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // There is no fallback to a generic parser. An unmatched class ends the call here, and
            // this method creates no object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Maps each model class to its generated proxy so that Realm calls can be routed by class. Every
     * branch pairs one model with the proxy whose name is its fully qualified name with dots turned
     * into underscores, plus "RealmProxy". For example, com.pririnia.main.user.UserModel pairs with
     * com_pririnia_main_user_UserModelRealmProxy.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Stream form of JSON import: it takes an android.util.JsonReader instead of a JSONObject
        // and has no update flag to pass on. This method never reads from the reader itself, and
        // checkClass runs before any proxy gets it.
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
            // The reader is handed to the proxy, which takes tokens from it. Afterwards the reader
            // is positioned wherever the proxy left it, which matters if the caller reads more
            // values from the same stream.
            return (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MigrationTestModel.class)) {
            return (E) clazz.cast(com_pririnia_other_MigrationTestModelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CallingLogClass.class)) {
            return (E) clazz.cast(com_pririnia_main_videochat_CallingLogClassRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(VcfEligibilityModel.class)) {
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
            // RecordTypeModel is the tenth comparison. The blank lines and brace spacing between
            // branches in this method do not change the chain, which is still one if-else
            // sequence.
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
            return (E) clazz.cast(com_pririnia_main_user_SharedRecordEnteryRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(MedicalData.class)) {
            // MedicalData and InsuranceData, 25th and 26th, are both on hasPrimaryKeyImpl's list.
            // The stream path sends them exactly as it sends unkeyed classes, and any key handling
            // happens in the proxy.
            return (E) clazz.cast(com_pririnia_main_user_MedicalDataRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(InsuranceData.class)) {
            return (E) clazz.cast(com_pririnia_main_user_InsuranceDataRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ThreadStatusData.class)) {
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
            // RxInfo is the 42nd comparison. An IOException raised while its proxy reads the
            // stream passes straight through, since this method catches nothing.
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
            // License, 47th, is keyed. The reader is passed without any wrapping or buffering
            // here, so the proxy sees the caller's own JsonReader.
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
            // LoginResponse follows PatientFieldsModel; both login classes take the same path
            // here. Only the proxy decides how the streamed fields become columns.
            return (E) clazz.cast(com_pririnia_main_login_LoginResponseRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(LCTrainingModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCTrainingModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(LCMaterialModel.class)) {
            return (E) clazz.cast(com_pririnia_main_learningcenter_LCMaterialModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(ParseStatusAndLocation.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_ParseStatusAndLocationRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(LocationStatus.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_LocationStatusRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(CollaborationReviewModel.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_CollaborationReviewModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentparentParse.class)) {
         return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentparentParseRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentStatusModel.class)) {
            return (E) clazz.cast(com_pririnia_main_appointment_model_AppointmentStatusModelRealmProxy.createUsingJsonStream(realm, reader));

        }else if (clazz.equals(AppointmentModel.class)) {
            // AppointmentModel is the 62nd comparison. AppointmentStatusModel just above it is a
            // separate class with its own proxy, so neither branch can serve the other.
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
            // BusinessModel, 72nd, is the last addressbook.model class; ProviderGroupModel, in the
            // parent package, follows it.
            return (E) clazz.cast(com_pririnia_main_addressbook_model_BusinessModelRealmProxy.createUsingJsonStream(realm, reader));
        }else if (clazz.equals(ProviderGroupModel.class)) {
            // Last branch. A stream import for ProviderGroupModel pays for 72 failed comparisons
            // first.
            return (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createUsingJsonStream(realm, reader));
        }
        else {
            // Reached when clazz got through checkClass but equals none of the 73. The reader is
            // never handed to any proxy, so it stays where the caller left it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /*
     * Maps Realm model classes to their proxy implementations. Makes a detached copy of a model,
     * choosing the matching proxy by the model's superclass.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Proxies extend the model class, so the superclass names the model
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Only the superclass is used, with no instanceof test as in copyOrUpdate, so realmObject
        // must be a managed proxy. For a plain model object the superclass is RealmObject or
        // Object, which matches no branch and reaches the final throw. A null realmObject throws
        // NullPointerException before any comparison.
        if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
            // The literal 0 is the starting depth and maxDepth the limit. Every branch passes them
            // in this order, so the depth count always starts at the object given to this method.
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_xmpputils_PushPayLoadRealmProxy.createDetachedCopy((com.pririnia.xmpputils.PushPayLoad) realmObject, 0, maxDepth, cache));
            // The copy sits in a local only so that the unchecked-cast suppression can annotate a
            // declaration, since Java allows that annotation on declarations but not on bare
            // statements. It is returned at once.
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
            // UserModel, 22nd, gets its detached copy from its own proxy. The cache passed in may
            // already hold copies from earlier calls, and this method does not clear it.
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
            // Country is the 38th comparison. The cast to com.pririnia.main.signup.Country cannot
            // fail, because clazz was just found equal to that class and clazz is realmObject's
            // superclass.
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
            // Address, 50th, passes the same three values as every branch: the object, depth 0 and
            // maxDepth. No branch changes the depth values passed on.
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
            // AppointmentModel, 62nd. Both its model cast and its proxy call name the
            // appointment.model package, as the compared literal does.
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
            // Last branch. Detaching a ProviderGroupModel costs 73 comparisons before the proxy
            // copies anything.
            @SuppressWarnings("unchecked") E object = (E) clazz.cast(com_pririnia_main_addressbook_ProviderGroupModelRealmProxy.createDetachedCopy((com.pririnia.main.addressbook.ProviderGroupModel) realmObject, 0, maxDepth, cache));
            return object;
        } else {
            // Reached by any object whose superclass is not one of the 73 models, which includes
            // every unmanaged model object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Every one of the 73 branches returns false, so no class in this module is reported as
     * embedded. The chain still lists each class so that an unknown class gets an exception rather
     * than false. No checkClass call precedes it.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Matching uses exact equals. Passing com_pririnia_xmpputils_PushPayLoadRealmProxy.class
        // instead of PushPayLoad.class falls through all 73 branches to the throw.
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
            // UserModel answers false like every other class here. Keyed or not, no model in this
            // module is treated as embedded.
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
            // Country answers false here. updateEmbeddedObject throws a not-embedded exception for
            // the same class, so the two methods agree.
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
            // The last of 73 identical false answers. A new model class marked embedded would need
            // true here and a real branch in updateEmbeddedObject.
            return false;
        } else {
            // Unlike hasPrimaryKeyImpl, which answers false for an unknown class, this method
            // throws for one.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always ends in an exception. For each of the 73 classes it throws
     * getNotEmbeddedClassException with that class's fully qualified name, which agrees with
     * isEmbedded answering false for all of them. Any other class gets
     * getMissingProxyClassException instead. unmanagedObject, realm, cache and flags are never
     * read.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // The class is taken from managedObject's superclass, so managedObject must be a proxy;
        // unmanagedObject plays no part in choosing it. A null managedObject throws
        // NullPointerException here.
        Class clazz = managedObject.getClass().getSuperclass();

        if (clazz.equals(PushPayLoad.class)) {
            // The name is a string literal, not clazz.getName(), so it must follow the package by
            // hand. If PushPayLoad moved out of com.pririnia.xmpputils, this message would still
            // name the old package until the string is changed.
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
            // This string includes the package com.pririnia.main.user, unlike the "UserModel"
            // returned by getSimpleClassNameImpl. Both must change if the class moves or is
            // renamed.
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
            // The qualified name pins Address to com.pririnia.main.securerx.model, the only
            // Address imported.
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
            // ProviderGroupModel's name has no model segment, matching its package
            // com.pririnia.main.addressbook; the five addressbook.model classes above it include
            // that segment.
            throw getNotEmbeddedClassException("com.pririnia.main.addressbook.ProviderGroupModel");
        } else {
            // Reached when managedObject's superclass is not one of the 73, for example when an
            // unmanaged model object is passed as managedObject.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns a constant; no argument or state changes it, and nothing in this class reads it.
     */
    @Override
    public boolean transformerApplied() {
        // Always true for this mediator.
        return true;
    }

}
