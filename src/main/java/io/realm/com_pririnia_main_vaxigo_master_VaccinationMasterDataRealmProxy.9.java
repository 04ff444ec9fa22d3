package io.realm;

import com.pririnia.main.securerx.model.MasterSpecialization;
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority;
import com.pririnia.main.signup.Country;
import com.pririnia.main.thread.threadmodel.ThreadStatusData;
import com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel;
import com.pririnia.main.vaxigo.master.BodyLocationModel;
import com.pririnia.main.vaxigo.master.CompletionStatusModel;
import com.pririnia.main.vaxigo.master.CountyModel;
import com.pririnia.main.vaxigo.master.EthnicityModel;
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

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.Map;

@SuppressWarnings("all")
public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends com.pririnia.main.vaxigo.master.VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    private ProxyState<VaccinationMasterData> proxyState;

    /**
     * Builds an unmanaged copy of a managed object, following list links at most maxDepth levels
     * down. It returns null when the input is null or currentDepth is already past maxDepth. The
     * cache maps each managed object to its copy, so an object reached twice (including through a
     * cycle) yields one shared copy rather than endless recursion.
     */
    public static com.pririnia.main.vaxigo.master.VaccinationMasterData createDetachedCopy(com.pririnia.main.vaxigo.master.VaccinationMasterData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        VaccinationMasterData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VaccinationMasterData();
            // The copy is cached before its lists are filled. A child list that links back to this
            // object then finds this entry and stops, instead of copying it again.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // If the object was already copied at this depth or a shallower one, its lists
                // already reach at least as far down as this visit could take them. The existing
                // copy is returned unchanged.
                return (VaccinationMasterData)cachedObject.object;
            }
            // If this visit is shallower than the cached one, the same instance is refilled so it
            // can hold deeper lists. Reusing it, rather than creating a new one, keeps every
            // earlier reference to it pointing at the deeper result.
            unmanagedObject = (VaccinationMasterData) cachedObject.object;
            // Recording the shallower depth stops later visits at equal or greater depth from
            // triggering yet another refill.
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface unmanagedCopy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) unmanagedObject;
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface realmSource = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // The id is copied at every depth, including maxDepth, so even a cut-off copy still
        // carries its id.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of bodyLocationData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$bodyLocationData(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel> managedbodyLocationDataList = realmSource.realmGet$bodyLocationData();
            RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel> unmanagedbodyLocationDataList = new RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel>();
            // The new list is attached to the copy before it is filled and is then filled in
            // place. A cyclic visit that reaches this object during the loop therefore already
            // sees the list field set.
            unmanagedCopy.realmSet$bodyLocationData(unmanagedbodyLocationDataList);
            int nextDepth = currentDepth + 1;
            int size = managedbodyLocationDataList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper. With maxDepth 0 only the id is kept. With
                // maxDepth 1 each list holds copies of the linked objects, but those copies have
                // their own list fields set to null. Because nextDepth never exceeds maxDepth
                // here, the child call does not hit its depth cut-off.
                BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createDetachedCopy(managedbodyLocationDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedbodyLocationDataList.add(item);
            }
        }

        // Deep copy of relationDatas
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$relationDatas(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.RelationModel> managedrelationDatasList = realmSource.realmGet$relationDatas();
            RealmList<com.pririnia.main.vaxigo.master.RelationModel> unmanagedrelationDatasList = new RealmList<com.pririnia.main.vaxigo.master.RelationModel>();
            unmanagedCopy.realmSet$relationDatas(unmanagedrelationDatasList);
            int nextDepth = currentDepth + 1;
            int size = managedrelationDatasList.size();
            for (int i = 0; i < size; i++) {
                RelationModel item = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createDetachedCopy(managedrelationDatasList.get(i), nextDepth, maxDepth, cache);
                unmanagedrelationDatasList.add(item);
            }
        }

        // Deep copy of stateDatas
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$stateDatas(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.StateData> managedstateDatasList = realmSource.realmGet$stateDatas();
            RealmList<com.pririnia.main.vaxigo.master.StateData> unmanagedstateDatasList = new RealmList<com.pririnia.main.vaxigo.master.StateData>();
            unmanagedCopy.realmSet$stateDatas(unmanagedstateDatasList);
            int nextDepth = currentDepth + 1;
            int size = managedstateDatasList.size();
            for (int i = 0; i < size; i++) {
                StateData item = com_pririnia_main_vaxigo_master_StateDataRealmProxy.createDetachedCopy(managedstateDatasList.get(i), nextDepth, maxDepth, cache);
                unmanagedstateDatasList.add(item);
            }
        }

        // Deep copy of raceDatas
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$raceDatas(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.RaceModel> managedraceDatasList = realmSource.realmGet$raceDatas();
            RealmList<com.pririnia.main.vaxigo.master.RaceModel> unmanagedraceDatasList = new RealmList<com.pririnia.main.vaxigo.master.RaceModel>();
            unmanagedCopy.realmSet$raceDatas(unmanagedraceDatasList);
            int nextDepth = currentDepth + 1;
            int size = managedraceDatasList.size();
            for (int i = 0; i < size; i++) {
                RaceModel item = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createDetachedCopy(managedraceDatasList.get(i), nextDepth, maxDepth, cache);
                unmanagedraceDatasList.add(item);
            }
        }

        // Deep copy of languages
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$languages(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.LanguagesModel> managedlanguagesList = realmSource.realmGet$languages();
            RealmList<com.pririnia.main.vaxigo.master.LanguagesModel> unmanagedlanguagesList = new RealmList<com.pririnia.main.vaxigo.master.LanguagesModel>();
            unmanagedCopy.realmSet$languages(unmanagedlanguagesList);
            int nextDepth = currentDepth + 1;
            int size = managedlanguagesList.size();
            for (int i = 0; i < size; i++) {
                LanguagesModel item = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createDetachedCopy(managedlanguagesList.get(i), nextDepth, maxDepth, cache);
                unmanagedlanguagesList.add(item);
            }
        }

        // Deep copy of ethnicityData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$ethnicityData(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.EthnicityModel> managedethnicityDataList = realmSource.realmGet$ethnicityData();
            RealmList<com.pririnia.main.vaxigo.master.EthnicityModel> unmanagedethnicityDataList = new RealmList<com.pririnia.main.vaxigo.master.EthnicityModel>();
            unmanagedCopy.realmSet$ethnicityData(unmanagedethnicityDataList);
            int nextDepth = currentDepth + 1;
            int size = managedethnicityDataList.size();
            for (int i = 0; i < size; i++) {
                EthnicityModel item = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createDetachedCopy(managedethnicityDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedethnicityDataList.add(item);
            }
        }

        // Deep copy of completionStatus
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$completionStatus(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.CompletionStatusModel> managedcompletionStatusList = realmSource.realmGet$completionStatus();
            RealmList<com.pririnia.main.vaxigo.master.CompletionStatusModel> unmanagedcompletionStatusList = new RealmList<com.pririnia.main.vaxigo.master.CompletionStatusModel>();
            unmanagedCopy.realmSet$completionStatus(unmanagedcompletionStatusList);
            int nextDepth = currentDepth + 1;
            int size = managedcompletionStatusList.size();
            for (int i = 0; i < size; i++) {
                CompletionStatusModel item = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createDetachedCopy(managedcompletionStatusList.get(i), nextDepth, maxDepth, cache);
                unmanagedcompletionStatusList.add(item);
            }
        }

        // Deep copy of routeAdministrator
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$routeAdministrator(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.RouteAdministratorModel> managedrouteAdministratorList = realmSource.realmGet$routeAdministrator();
            RealmList<com.pririnia.main.vaxigo.master.RouteAdministratorModel> unmanagedrouteAdministratorList = new RealmList<com.pririnia.main.vaxigo.master.RouteAdministratorModel>();
            unmanagedCopy.realmSet$routeAdministrator(unmanagedrouteAdministratorList);
            int nextDepth = currentDepth + 1;
            int size = managedrouteAdministratorList.size();
            for (int i = 0; i < size; i++) {
                RouteAdministratorModel item = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createDetachedCopy(managedrouteAdministratorList.get(i), nextDepth, maxDepth, cache);
                unmanagedrouteAdministratorList.add(item);
            }
        }

        // Deep copy of vcfEligibility
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$vcfEligibility(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.VcfEligibilityModel> managedvcfEligibilityList = realmSource.realmGet$vcfEligibility();
            RealmList<com.pririnia.main.vaxigo.master.VcfEligibilityModel> unmanagedvcfEligibilityList = new RealmList<com.pririnia.main.vaxigo.master.VcfEligibilityModel>();
            unmanagedCopy.realmSet$vcfEligibility(unmanagedvcfEligibilityList);
            int nextDepth = currentDepth + 1;
            int size = managedvcfEligibilityList.size();
            for (int i = 0; i < size; i++) {
                VcfEligibilityModel item = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createDetachedCopy(managedvcfEligibilityList.get(i), nextDepth, maxDepth, cache);
                unmanagedvcfEligibilityList.add(item);
            }
        }

        // Deep copy of appointmentTypeCategory
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$appointmentTypeCategory(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel> managedappointmentTypeCategoryList = realmSource.realmGet$appointmentTypeCategory();
            RealmList<com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel> unmanagedappointmentTypeCategoryList = new RealmList<com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel>();
            unmanagedCopy.realmSet$appointmentTypeCategory(unmanagedappointmentTypeCategoryList);
            int nextDepth = currentDepth + 1;
            int size = managedappointmentTypeCategoryList.size();
            for (int i = 0; i < size; i++) {
                AppointmentTypeCategoryModel item = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createDetachedCopy(managedappointmentTypeCategoryList.get(i), nextDepth, maxDepth, cache);
                unmanagedappointmentTypeCategoryList.add(item);
            }
        }

        // Deep copy of listInsuranceCompanyData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$listInsuranceCompanyData(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.InsuranceCompanyModel> managedlistInsuranceCompanyDataList = realmSource.realmGet$listInsuranceCompanyData();
            RealmList<com.pririnia.main.vaxigo.master.InsuranceCompanyModel> unmanagedlistInsuranceCompanyDataList = new RealmList<com.pririnia.main.vaxigo.master.InsuranceCompanyModel>();
            unmanagedCopy.realmSet$listInsuranceCompanyData(unmanagedlistInsuranceCompanyDataList);
            int nextDepth = currentDepth + 1;
            int size = managedlistInsuranceCompanyDataList.size();
            for (int i = 0; i < size; i++) {
                InsuranceCompanyModel item = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createDetachedCopy(managedlistInsuranceCompanyDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedlistInsuranceCompanyDataList.add(item);
            }
        }

        // Deep copy of countryData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$countryData(null);
        } else {
            RealmList<com.pririnia.main.signup.Country> managedcountryDataList = realmSource.realmGet$countryData();
            RealmList<com.pririnia.main.signup.Country> unmanagedcountryDataList = new RealmList<com.pririnia.main.signup.Country>();
            unmanagedCopy.realmSet$countryData(unmanagedcountryDataList);
            int nextDepth = currentDepth + 1;
            int size = managedcountryDataList.size();
            for (int i = 0; i < size; i++) {
                Country item = com_pririnia_main_signup_CountryRealmProxy.createDetachedCopy(managedcountryDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedcountryDataList.add(item);
            }
        }

        // Deep copy of countyDatas
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$countyDatas(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.CountyModel> managedcountyDatasList = realmSource.realmGet$countyDatas();
            RealmList<com.pririnia.main.vaxigo.master.CountyModel> unmanagedcountyDatasList = new RealmList<com.pririnia.main.vaxigo.master.CountyModel>();
            unmanagedCopy.realmSet$countyDatas(unmanagedcountyDatasList);
            int nextDepth = currentDepth + 1;
            int size = managedcountyDatasList.size();
            for (int i = 0; i < size; i++) {
                CountyModel item = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createDetachedCopy(managedcountyDatasList.get(i), nextDepth, maxDepth, cache);
                unmanagedcountyDatasList.add(item);
            }
        }

        // Deep copy of schoolsData
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$schoolsData(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.SchoolsModel> managedschoolsDataList = realmSource.realmGet$schoolsData();
            RealmList<com.pririnia.main.vaxigo.master.SchoolsModel> unmanagedschoolsDataList = new RealmList<com.pririnia.main.vaxigo.master.SchoolsModel>();
            unmanagedCopy.realmSet$schoolsData(unmanagedschoolsDataList);
            int nextDepth = currentDepth + 1;
            int size = managedschoolsDataList.size();
            for (int i = 0; i < size; i++) {
                SchoolsModel item = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createDetachedCopy(managedschoolsDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedschoolsDataList.add(item);
            }
        }

        // Deep copy of thread_type_status
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$thread_type_status(null);
        } else {
            RealmList<com.pririnia.main.thread.threadmodel.ThreadStatusData> managedthread_type_statusList = realmSource.realmGet$thread_type_status();
            RealmList<com.pririnia.main.thread.threadmodel.ThreadStatusData> unmanagedthread_type_statusList = new RealmList<com.pririnia.main.thread.threadmodel.ThreadStatusData>();
            unmanagedCopy.realmSet$thread_type_status(unmanagedthread_type_statusList);
            int nextDepth = currentDepth + 1;
            int size = managedthread_type_statusList.size();
            for (int i = 0; i < size; i++) {
                ThreadStatusData item = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createDetachedCopy(managedthread_type_statusList.get(i), nextDepth, maxDepth, cache);
                unmanagedthread_type_statusList.add(item);
            }
        }

        // Deep copy of specialization
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$specialization(null);
        } else {
            RealmList<com.pririnia.main.securerx.model.MasterSpecialization> managedspecializationList = realmSource.realmGet$specialization();
            RealmList<com.pririnia.main.securerx.model.MasterSpecialization> unmanagedspecializationList = new RealmList<com.pririnia.main.securerx.model.MasterSpecialization>();
            unmanagedCopy.realmSet$specialization(unmanagedspecializationList);
            int nextDepth = currentDepth + 1;
            int size = managedspecializationList.size();
            for (int i = 0; i < size; i++) {
                MasterSpecialization item = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createDetachedCopy(managedspecializationList.get(i), nextDepth, maxDepth, cache);
                unmanagedspecializationList.add(item);
            }
        }

        // Deep copy of usertype_has_thread_type_status
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$usertype_has_thread_type_status(null);
        } else {
            RealmList<com.pririnia.main.securerx.model.MasterThreadStatusUserPriority> managedusertype_has_thread_type_statusList = realmSource.realmGet$usertype_has_thread_type_status();
            RealmList<com.pririnia.main.securerx.model.MasterThreadStatusUserPriority> unmanagedusertype_has_thread_type_statusList = new RealmList<com.pririnia.main.securerx.model.MasterThreadStatusUserPriority>();
            unmanagedCopy.realmSet$usertype_has_thread_type_status(unmanagedusertype_has_thread_type_statusList);
            int nextDepth = currentDepth + 1;
            int size = managedusertype_has_thread_type_statusList.size();
            for (int i = 0; i < size; i++) {
                MasterThreadStatusUserPriority item = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createDetachedCopy(managedusertype_has_thread_type_statusList.get(i), nextDepth, maxDepth, cache);
                unmanagedusertype_has_thread_type_statusList.add(item);
            }
        }

        // Deep copy of recordTypeList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$recordTypeList(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> managedrecordTypeListList = realmSource.realmGet$recordTypeList();
            RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> unmanagedrecordTypeListList = new RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel>();
            unmanagedCopy.realmSet$recordTypeList(unmanagedrecordTypeListList);
            int nextDepth = currentDepth + 1;
            int size = managedrecordTypeListList.size();
            for (int i = 0; i < size; i++) {
                RecordTypeModel item = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createDetachedCopy(managedrecordTypeListList.get(i), nextDepth, maxDepth, cache);
                unmanagedrecordTypeListList.add(item);
            }
        }

        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // Reading fields of a deleted object, or of one whose realm is closed, would fail. An
        // invalid proxy therefore prints a fixed text and reads no fields.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VaccinationMasterData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyLocationData:");
        // Each list is printed only as its element count, so toString never walks into linked
        // objects, however large or cyclic they are.
        stringBuilder.append("RealmList<BodyLocationModel>[").append(realmGet$bodyLocationData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{relationDatas:");
        stringBuilder.append("RealmList<RelationModel>[").append(realmGet$relationDatas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateDatas:");
        stringBuilder.append("RealmList<StateData>[").append(realmGet$stateDatas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raceDatas:");
        stringBuilder.append("RealmList<RaceModel>[").append(realmGet$raceDatas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{languages:");
        stringBuilder.append("RealmList<LanguagesModel>[").append(realmGet$languages().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ethnicityData:");
        stringBuilder.append("RealmList<EthnicityModel>[").append(realmGet$ethnicityData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{completionStatus:");
        stringBuilder.append("RealmList<CompletionStatusModel>[").append(realmGet$completionStatus().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{routeAdministrator:");
        stringBuilder.append("RealmList<RouteAdministratorModel>[").append(realmGet$routeAdministrator().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vcfEligibility:");
        stringBuilder.append("RealmList<VcfEligibilityModel>[").append(realmGet$vcfEligibility().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appointmentTypeCategory:");
        stringBuilder.append("RealmList<AppointmentTypeCategoryModel>[").append(realmGet$appointmentTypeCategory().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{listInsuranceCompanyData:");
        stringBuilder.append("RealmList<InsuranceCompanyModel>[").append(realmGet$listInsuranceCompanyData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countryData:");
        stringBuilder.append("RealmList<Country>[").append(realmGet$countryData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countyDatas:");
        stringBuilder.append("RealmList<CountyModel>[").append(realmGet$countyDatas().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schoolsData:");
        stringBuilder.append("RealmList<SchoolsModel>[").append(realmGet$schoolsData().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{thread_type_status:");
        stringBuilder.append("RealmList<ThreadStatusData>[").append(realmGet$thread_type_status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{specialization:");
        stringBuilder.append("RealmList<MasterSpecialization>[").append(realmGet$specialization().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{usertype_has_thread_type_status:");
        stringBuilder.append("RealmList<MasterThreadStatusUserPriority>[").append(realmGet$usertype_has_thread_type_status().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{recordTypeList:");
        stringBuilder.append("RealmList<RecordTypeModel>[").append(realmGet$recordTypeList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the row's identity (realm file path, table name, object key) and
        // not from field values. Editing a field therefore does not change the hash of a managed
        // object.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        // A null path or table name contributes 0 instead of throwing.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int by XOR-ing its high and low halves. For example,
        // key 5 gives 5, and key 4294967296 (2^32) gives 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal. A plain unmanaged
        // VaccinationMasterData is never equal to a proxy, even one with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy aVaccinationMasterData = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVaccinationMasterData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Objects from different realm files are never equal. Two null paths count as a match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen object and a live object for the same row are not equal, and neither are two
        // objects seen at different versions. equals can therefore be false while hashCode
        // matches. That is allowed, because equal objects still always hash the same.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVaccinationMasterData.proxyState.getRow$realm().getTable().getName();
        // The table name is checked before the key, since object keys are only comparable within
        // one table.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Equality finally rests on the object key, so two proxies for the same row in the same
        // realm state are equal even if they are separate instances.
        if (proxyState.getRow$realm().getObjectKey() != aVaccinationMasterData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column key for each field of VaccinationMasterData. The keys are looked up from
     * the schema of the open realm, so the proxy reads and writes by these keys rather than by
     * name. There is one key per field, 19 in all.
     */
    static final class VaccinationMasterDataColumnInfo extends ColumnInfo {
        long idColKey;
        long bodyLocationDataColKey;
        long relationDatasColKey;
        long stateDatasColKey;
        long raceDatasColKey;
        long languagesColKey;
        long ethnicityDataColKey;
        long completionStatusColKey;
        long routeAdministratorColKey;
        long vcfEligibilityColKey;
        long appointmentTypeCategoryColKey;
        long listInsuranceCompanyDataColKey;
        long countryDataColKey;
        long countyDatasColKey;
        long schoolsDataColKey;
        long thread_type_statusColKey;
        long specializationColKey;
        long usertype_has_thread_type_statusColKey;
        long recordTypeListColKey;

        VaccinationMasterDataColumnInfo(OsSchemaInfo schemaInfo) {
            // The 19 passed here matches the number of addColumnDetails calls below. The two must
            // be kept in step when a field is added or removed.
            super(19);
            // This lookup name must match INTERNAL_CLASS_NAME. If it differs, the schema entry for
            // this class is not found.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VaccinationMasterData");
            // Each field has the same name in Java and in the schema, so both arguments are
            // identical throughout this block.
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.bodyLocationDataColKey = addColumnDetails("bodyLocationData", "bodyLocationData", objectSchemaInfo);
            this.relationDatasColKey = addColumnDetails("relationDatas", "relationDatas", objectSchemaInfo);
            this.stateDatasColKey = addColumnDetails("stateDatas", "stateDatas", objectSchemaInfo);
            this.raceDatasColKey = addColumnDetails("raceDatas", "raceDatas", objectSchemaInfo);
            this.languagesColKey = addColumnDetails("languages", "languages", objectSchemaInfo);
            this.ethnicityDataColKey = addColumnDetails("ethnicityData", "ethnicityData", objectSchemaInfo);
            this.completionStatusColKey = addColumnDetails("completionStatus", "completionStatus", objectSchemaInfo);
            this.routeAdministratorColKey = addColumnDetails("routeAdministrator", "routeAdministrator", objectSchemaInfo);
            this.vcfEligibilityColKey = addColumnDetails("vcfEligibility", "vcfEligibility", objectSchemaInfo);
            this.appointmentTypeCategoryColKey = addColumnDetails("appointmentTypeCategory", "appointmentTypeCategory", objectSchemaInfo);
            this.listInsuranceCompanyDataColKey = addColumnDetails("listInsuranceCompanyData", "listInsuranceCompanyData", objectSchemaInfo);
            this.countryDataColKey = addColumnDetails("countryData", "countryData", objectSchemaInfo);
            this.countyDatasColKey = addColumnDetails("countyDatas", "countyDatas", objectSchemaInfo);
            this.schoolsDataColKey = addColumnDetails("schoolsData", "schoolsData", objectSchemaInfo);
            this.thread_type_statusColKey = addColumnDetails("thread_type_status", "thread_type_status", objectSchemaInfo);
            this.specializationColKey = addColumnDetails("specialization", "specialization", objectSchemaInfo);
            this.usertype_has_thread_type_statusColKey = addColumnDetails("usertype_has_thread_type_status", "usertype_has_thread_type_status", objectSchemaInfo);
            this.recordTypeListColKey = addColumnDetails("recordTypeList", "recordTypeList", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The keys come from src through copy(src, this),
         * and the mutable flag is handed to the base class.
         */
        VaccinationMasterDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call, the new instance would keep every key at its default value
            // instead of the source's keys.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VaccinationMasterDataColumnInfo(this, mutable);
        }

        /**
         * Every key field must be listed here. A field left out would keep its old value in dst
         * and point that field at the wrong column after a copy.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VaccinationMasterDataColumnInfo src = (VaccinationMasterDataColumnInfo) rawSrc;
            final VaccinationMasterDataColumnInfo dst = (VaccinationMasterDataColumnInfo) rawDst;
            dst.idColKey = src.idColKey;
            dst.bodyLocationDataColKey = src.bodyLocationDataColKey;
            dst.relationDatasColKey = src.relationDatasColKey;
            dst.stateDatasColKey = src.stateDatasColKey;
            dst.raceDatasColKey = src.raceDatasColKey;
            dst.languagesColKey = src.languagesColKey;
            dst.ethnicityDataColKey = src.ethnicityDataColKey;
            dst.completionStatusColKey = src.completionStatusColKey;
            dst.routeAdministratorColKey = src.routeAdministratorColKey;
            dst.vcfEligibilityColKey = src.vcfEligibilityColKey;
            dst.appointmentTypeCategoryColKey = src.appointmentTypeCategoryColKey;
            dst.listInsuranceCompanyDataColKey = src.listInsuranceCompanyDataColKey;
            dst.countryDataColKey = src.countryDataColKey;
            dst.countyDatasColKey = src.countyDatasColKey;
            dst.schoolsDataColKey = src.schoolsDataColKey;
            dst.thread_type_statusColKey = src.thread_type_statusColKey;
            dst.specializationColKey = src.specializationColKey;
            dst.usertype_has_thread_type_statusColKey = src.usertype_has_thread_type_statusColKey;
            dst.recordTypeListColKey = src.recordTypeListColKey;
        }
    }

    public static final class ClassNameHelper {
        /**
         * The class name this model is stored under in the realm schema. It is the same string
         * that VaccinationMasterDataColumnInfo uses for its schema lookup.
         */
        public static final String INTERNAL_CLASS_NAME = "VaccinationMasterData";

    }
}
