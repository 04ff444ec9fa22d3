package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import java.util.List;
import java.util.Set;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * This is the set of model classes this mediator reports. getModelClasses returns this same
     * instance on every call rather than building a new set.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    /**
     * Builds the generated proxy for one model class, bound to a row through the per-thread object
     * context. The steps must run in this order: fill the context, validate the class, construct
     * the proxy, then clear the context. Any exception from validation or from an unknown class
     * leaves the context empty, just as a normal return does.
     */
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Realm keeps this context per thread, so concurrent calls on other threads each fill and
        // clear their own copy and never see these values.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Every path out of this try, whether it returns a proxy or throws, passes through the
        // finally block. No thread keeps a realm or row that a later construction could pick up.
        try {
            // The context is filled before any proxy is built, so whatever the proxy reads from it
            // during construction sees this realm, row and column info. A baseRealm that is not a
            // BaseRealm fails this cast before anything is set, and the finally block still runs.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after the context is set, so if it throws, the finally block below
            // still clears the context.
            checkClass(clazz);
            // Each branch matches with equals, not isAssignableFrom, so only the exact model class
            // counts. A subclass of a listed model matches no branch and ends in the missing-proxy
            // exception. Because each class matches at most one branch, the order of the branches
            // does not matter. A new model class needs its own branch here.
            if (clazz.equals(com.pririnia.xmpputils.PushPayLoad.class)) {
                // clazz.cast succeeds only when the proxy is a subtype of the requested class.
                // Each model class must therefore stay paired with its own proxy, or the call
                // fails with ClassCastException.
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
                return clazz.cast(new com_pririnia_main_addressbook_ProviderGroupModelRealmProxy());
            } else {
                // This is reached for any class not listed above. The exception from
                // getMissingProxyClassException is thrown while the context is still set, and the
                // finally block clears it before the exception reaches the caller.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing always happens last. No object built later on this thread can inherit this
            // call's realm, row, column info or excluded fields.
            objectContext.clear();
        }
    }

    /**
     * Every call returns the same MODEL_CLASSES instance, so all callers share one set.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

}
