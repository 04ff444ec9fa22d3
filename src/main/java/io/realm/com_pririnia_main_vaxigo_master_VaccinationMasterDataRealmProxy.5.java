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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Map;
import java.util.Set;

public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    /**
     * Copies one VaccinationMasterData and everything reachable through its lists into the given
     * realm. It returns the managed copy. Creating the row means this must run inside a write
     * transaction. The same cache is shared by every nested copy made during one operation.
     */
    public static VaccinationMasterData copy(Realm realm, VaccinationMasterDataColumnInfo columnInfo,
                                    VaccinationMasterData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        // A source object already copied in this operation is returned as its earlier copy. This
        // keeps one managed row per source object and ends recursion when the object graph loops
        // back here.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VaccinationMasterData) cachedRealmObject;
        }

        // The getters below are read through the generated proxy interface. A newObject that does
        // not implement it fails here with a ClassCastException before anything is written.
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface realmObjectSource = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) newObject;

        Table table = realm.getTable(VaccinationMasterData.class);
        // Only the id column goes through the builder. List columns are filled after the row
        // exists, because list entries link from an existing row.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references.
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // From this point, any nested copy that refers back to newObject gets realmObjectCopy from
        // the cache instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the copy's list as created. An empty source list clears the
        // target and adds nothing.
        RealmList<BodyLocationModel> bodyLocationDataList = realmObjectSource.realmGet$bodyLocationData();
        if (bodyLocationDataList != null) {
            RealmList<BodyLocationModel> bodyLocationDataRealmList = realmObjectCopy.realmGet$bodyLocationData();
            // Clearing first makes the target hold exactly the source items, in source order, even
            // if it already had entries.
            bodyLocationDataRealmList.clear();
            // The source list is read by index and its size is checked on every pass, so it must
            // not change while the copy runs.
            for (int i = 0; i < bodyLocationDataList.size(); i++) {
                BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                // Each item is looked up in the shared cache. An item that appears twice in this
                // list, or also in another list, resolves to the same managed object. Duplicates
                // stay duplicates, pointing at one row.
                BodyLocationModel cachebodyLocationData = (BodyLocationModel) cache.get(bodyLocationDataItem);
                if (cachebodyLocationData != null) {
                    bodyLocationDataRealmList.add(cachebodyLocationData);
                } else {
                    // Uncached items are handed to the child type's own copyOrUpdate. The same
                    // update flag, cache and import flags are passed along, so the child follows
                    // the same rules and registers its copy for later lookups. Its column info
                    // comes from this realm's schema and is cast to that proxy's ColumnInfo type.
                    bodyLocationDataRealmList.add(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.BodyLocationModelColumnInfo) realm.getSchema().getColumnInfo(BodyLocationModel.class), bodyLocationDataItem, update, cache, flags));
                }
            }
        }

        // Same rules as bodyLocationData: null leaves the list alone, each entry is resolved
        // through the cache, and uncached entries are copied by the RelationModel proxy.
        RealmList<RelationModel> relationDatasList = realmObjectSource.realmGet$relationDatas();
        if (relationDatasList != null) {
            RealmList<RelationModel> relationDatasRealmList = realmObjectCopy.realmGet$relationDatas();
            relationDatasRealmList.clear();
            for (int i = 0; i < relationDatasList.size(); i++) {
                RelationModel relationDatasItem = relationDatasList.get(i);
                RelationModel cacherelationDatas = (RelationModel) cache.get(relationDatasItem);
                if (cacherelationDatas != null) {
                    relationDatasRealmList.add(cacherelationDatas);
                } else {
                    relationDatasRealmList.add(com_pririnia_main_vaxigo_master_RelationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RelationModelRealmProxy.RelationModelColumnInfo) realm.getSchema().getColumnInfo(RelationModel.class), relationDatasItem, update, cache, flags));
                }
            }
        }

        // Same rules for StateData entries. The lists are processed in a fixed order, so an object
        // shared by several lists is copied where it first appears and reused after that.
        RealmList<StateData> stateDatasList = realmObjectSource.realmGet$stateDatas();
        if (stateDatasList != null) {
            RealmList<StateData> stateDatasRealmList = realmObjectCopy.realmGet$stateDatas();
            stateDatasRealmList.clear();
            for (int i = 0; i < stateDatasList.size(); i++) {
                StateData stateDatasItem = stateDatasList.get(i);
                StateData cachestateDatas = (StateData) cache.get(stateDatasItem);
                if (cachestateDatas != null) {
                    stateDatasRealmList.add(cachestateDatas);
                } else {
                    stateDatasRealmList.add(com_pririnia_main_vaxigo_master_StateDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_StateDataRealmProxy.StateDataColumnInfo) realm.getSchema().getColumnInfo(StateData.class), stateDatasItem, update, cache, flags));
                }
            }
        }

        // Same rules for RaceModel entries.
        RealmList<RaceModel> raceDatasList = realmObjectSource.realmGet$raceDatas();
        if (raceDatasList != null) {
            RealmList<RaceModel> raceDatasRealmList = realmObjectCopy.realmGet$raceDatas();
            raceDatasRealmList.clear();
            for (int i = 0; i < raceDatasList.size(); i++) {
                RaceModel raceDatasItem = raceDatasList.get(i);
                RaceModel cacheraceDatas = (RaceModel) cache.get(raceDatasItem);
                if (cacheraceDatas != null) {
                    raceDatasRealmList.add(cacheraceDatas);
                } else {
                    raceDatasRealmList.add(com_pririnia_main_vaxigo_master_RaceModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RaceModelRealmProxy.RaceModelColumnInfo) realm.getSchema().getColumnInfo(RaceModel.class), raceDatasItem, update, cache, flags));
                }
            }
        }

        // Same rules for LanguagesModel entries.
        RealmList<LanguagesModel> languagesList = realmObjectSource.realmGet$languages();
        if (languagesList != null) {
            RealmList<LanguagesModel> languagesRealmList = realmObjectCopy.realmGet$languages();
            languagesRealmList.clear();
            for (int i = 0; i < languagesList.size(); i++) {
                LanguagesModel languagesItem = languagesList.get(i);
                LanguagesModel cachelanguages = (LanguagesModel) cache.get(languagesItem);
                if (cachelanguages != null) {
                    languagesRealmList.add(cachelanguages);
                } else {
                    languagesRealmList.add(com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.LanguagesModelColumnInfo) realm.getSchema().getColumnInfo(LanguagesModel.class), languagesItem, update, cache, flags));
                }
            }
        }

        // Same rules for EthnicityModel entries.
        RealmList<EthnicityModel> ethnicityDataList = realmObjectSource.realmGet$ethnicityData();
        if (ethnicityDataList != null) {
            RealmList<EthnicityModel> ethnicityDataRealmList = realmObjectCopy.realmGet$ethnicityData();
            ethnicityDataRealmList.clear();
            for (int i = 0; i < ethnicityDataList.size(); i++) {
                EthnicityModel ethnicityDataItem = ethnicityDataList.get(i);
                EthnicityModel cacheethnicityData = (EthnicityModel) cache.get(ethnicityDataItem);
                if (cacheethnicityData != null) {
                    ethnicityDataRealmList.add(cacheethnicityData);
                } else {
                    ethnicityDataRealmList.add(com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.EthnicityModelColumnInfo) realm.getSchema().getColumnInfo(EthnicityModel.class), ethnicityDataItem, update, cache, flags));
                }
            }
        }

        // Same rules for CompletionStatusModel entries.
        RealmList<CompletionStatusModel> completionStatusList = realmObjectSource.realmGet$completionStatus();
        if (completionStatusList != null) {
            RealmList<CompletionStatusModel> completionStatusRealmList = realmObjectCopy.realmGet$completionStatus();
            completionStatusRealmList.clear();
            for (int i = 0; i < completionStatusList.size(); i++) {
                CompletionStatusModel completionStatusItem = completionStatusList.get(i);
                CompletionStatusModel cachecompletionStatus = (CompletionStatusModel) cache.get(completionStatusItem);
                if (cachecompletionStatus != null) {
                    completionStatusRealmList.add(cachecompletionStatus);
                } else {
                    completionStatusRealmList.add(com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.CompletionStatusModelColumnInfo) realm.getSchema().getColumnInfo(CompletionStatusModel.class), completionStatusItem, update, cache, flags));
                }
            }
        }

        // Same rules for RouteAdministratorModel entries.
        RealmList<RouteAdministratorModel> routeAdministratorList = realmObjectSource.realmGet$routeAdministrator();
        if (routeAdministratorList != null) {
            RealmList<RouteAdministratorModel> routeAdministratorRealmList = realmObjectCopy.realmGet$routeAdministrator();
            routeAdministratorRealmList.clear();
            for (int i = 0; i < routeAdministratorList.size(); i++) {
                RouteAdministratorModel routeAdministratorItem = routeAdministratorList.get(i);
                RouteAdministratorModel cacherouteAdministrator = (RouteAdministratorModel) cache.get(routeAdministratorItem);
                if (cacherouteAdministrator != null) {
                    routeAdministratorRealmList.add(cacherouteAdministrator);
                } else {
                    routeAdministratorRealmList.add(com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.RouteAdministratorModelColumnInfo) realm.getSchema().getColumnInfo(RouteAdministratorModel.class), routeAdministratorItem, update, cache, flags));
                }
            }
        }

        // Same rules for VcfEligibilityModel entries.
        RealmList<VcfEligibilityModel> vcfEligibilityList = realmObjectSource.realmGet$vcfEligibility();
        if (vcfEligibilityList != null) {
            RealmList<VcfEligibilityModel> vcfEligibilityRealmList = realmObjectCopy.realmGet$vcfEligibility();
            vcfEligibilityRealmList.clear();
            for (int i = 0; i < vcfEligibilityList.size(); i++) {
                VcfEligibilityModel vcfEligibilityItem = vcfEligibilityList.get(i);
                VcfEligibilityModel cachevcfEligibility = (VcfEligibilityModel) cache.get(vcfEligibilityItem);
                if (cachevcfEligibility != null) {
                    vcfEligibilityRealmList.add(cachevcfEligibility);
                } else {
                    vcfEligibilityRealmList.add(com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.VcfEligibilityModelColumnInfo) realm.getSchema().getColumnInfo(VcfEligibilityModel.class), vcfEligibilityItem, update, cache, flags));
                }
            }
        }

        // Same rules for AppointmentTypeCategoryModel entries.
        RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryList = realmObjectSource.realmGet$appointmentTypeCategory();
        if (appointmentTypeCategoryList != null) {
            RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryRealmList = realmObjectCopy.realmGet$appointmentTypeCategory();
            appointmentTypeCategoryRealmList.clear();
            for (int i = 0; i < appointmentTypeCategoryList.size(); i++) {
                AppointmentTypeCategoryModel appointmentTypeCategoryItem = appointmentTypeCategoryList.get(i);
                AppointmentTypeCategoryModel cacheappointmentTypeCategory = (AppointmentTypeCategoryModel) cache.get(appointmentTypeCategoryItem);
                if (cacheappointmentTypeCategory != null) {
                    appointmentTypeCategoryRealmList.add(cacheappointmentTypeCategory);
                } else {
                    appointmentTypeCategoryRealmList.add(com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.AppointmentTypeCategoryModelColumnInfo) realm.getSchema().getColumnInfo(AppointmentTypeCategoryModel.class), appointmentTypeCategoryItem, update, cache, flags));
                }
            }
        }

        // Same rules for InsuranceCompanyModel entries. The getter name already contains "list",
        // so the local names carry a doubled suffix.
        RealmList<InsuranceCompanyModel> listInsuranceCompanyDataList = realmObjectSource.realmGet$listInsuranceCompanyData();
        if (listInsuranceCompanyDataList != null) {
            RealmList<InsuranceCompanyModel> listInsuranceCompanyDataRealmList = realmObjectCopy.realmGet$listInsuranceCompanyData();
            listInsuranceCompanyDataRealmList.clear();
            for (int i = 0; i < listInsuranceCompanyDataList.size(); i++) {
                InsuranceCompanyModel listInsuranceCompanyDataItem = listInsuranceCompanyDataList.get(i);
                InsuranceCompanyModel cachelistInsuranceCompanyData = (InsuranceCompanyModel) cache.get(listInsuranceCompanyDataItem);
                if (cachelistInsuranceCompanyData != null) {
                    listInsuranceCompanyDataRealmList.add(cachelistInsuranceCompanyData);
                } else {
                    listInsuranceCompanyDataRealmList.add(com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.InsuranceCompanyModelColumnInfo) realm.getSchema().getColumnInfo(InsuranceCompanyModel.class), listInsuranceCompanyDataItem, update, cache, flags));
                }
            }
        }

        // Country lives in another package, but it is copied the same way through its own proxy
        // and the same cache. A Country reached earlier from elsewhere in the graph is reused
        // here.
        RealmList<Country> countryDataList = realmObjectSource.realmGet$countryData();
        if (countryDataList != null) {
            RealmList<Country> countryDataRealmList = realmObjectCopy.realmGet$countryData();
            countryDataRealmList.clear();
            for (int i = 0; i < countryDataList.size(); i++) {
                Country countryDataItem = countryDataList.get(i);
                Country cachecountryData = (Country) cache.get(countryDataItem);
                if (cachecountryData != null) {
                    countryDataRealmList.add(cachecountryData);
                } else {
                    countryDataRealmList.add(com_pririnia_main_signup_CountryRealmProxy.copyOrUpdate(realm, (com_pririnia_main_signup_CountryRealmProxy.CountryColumnInfo) realm.getSchema().getColumnInfo(Country.class), countryDataItem, update, cache, flags));
                }
            }
        }

        // Same rules for CountyModel entries.
        RealmList<CountyModel> countyDatasList = realmObjectSource.realmGet$countyDatas();
        if (countyDatasList != null) {
            RealmList<CountyModel> countyDatasRealmList = realmObjectCopy.realmGet$countyDatas();
            countyDatasRealmList.clear();
            for (int i = 0; i < countyDatasList.size(); i++) {
                CountyModel countyDatasItem = countyDatasList.get(i);
                CountyModel cachecountyDatas = (CountyModel) cache.get(countyDatasItem);
                if (cachecountyDatas != null) {
                    countyDatasRealmList.add(cachecountyDatas);
                } else {
                    countyDatasRealmList.add(com_pririnia_main_vaxigo_master_CountyModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_CountyModelRealmProxy.CountyModelColumnInfo) realm.getSchema().getColumnInfo(CountyModel.class), countyDatasItem, update, cache, flags));
                }
            }
        }

        // Same rules for SchoolsModel entries.
        RealmList<SchoolsModel> schoolsDataList = realmObjectSource.realmGet$schoolsData();
        if (schoolsDataList != null) {
            RealmList<SchoolsModel> schoolsDataRealmList = realmObjectCopy.realmGet$schoolsData();
            schoolsDataRealmList.clear();
            for (int i = 0; i < schoolsDataList.size(); i++) {
                SchoolsModel schoolsDataItem = schoolsDataList.get(i);
                SchoolsModel cacheschoolsData = (SchoolsModel) cache.get(schoolsDataItem);
                if (cacheschoolsData != null) {
                    schoolsDataRealmList.add(cacheschoolsData);
                } else {
                    schoolsDataRealmList.add(com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.SchoolsModelColumnInfo) realm.getSchema().getColumnInfo(SchoolsModel.class), schoolsDataItem, update, cache, flags));
                }
            }
        }

        // ThreadStatusData comes from the thread model package. Its entries go through that
        // package's proxy with the same cache, so objects shared with other parts of the graph are
        // not copied twice.
        RealmList<ThreadStatusData> thread_type_statusList = realmObjectSource.realmGet$thread_type_status();
        if (thread_type_statusList != null) {
            RealmList<ThreadStatusData> thread_type_statusRealmList = realmObjectCopy.realmGet$thread_type_status();
            thread_type_statusRealmList.clear();
            for (int i = 0; i < thread_type_statusList.size(); i++) {
                ThreadStatusData thread_type_statusItem = thread_type_statusList.get(i);
                ThreadStatusData cachethread_type_status = (ThreadStatusData) cache.get(thread_type_statusItem);
                if (cachethread_type_status != null) {
                    thread_type_statusRealmList.add(cachethread_type_status);
                } else {
                    thread_type_statusRealmList.add(com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.copyOrUpdate(realm, (com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.ThreadStatusDataColumnInfo) realm.getSchema().getColumnInfo(ThreadStatusData.class), thread_type_statusItem, update, cache, flags));
                }
            }
        }

        // MasterSpecialization entries are copied by the securerx model proxy under the same
        // rules.
        RealmList<MasterSpecialization> specializationList = realmObjectSource.realmGet$specialization();
        if (specializationList != null) {
            RealmList<MasterSpecialization> specializationRealmList = realmObjectCopy.realmGet$specialization();
            specializationRealmList.clear();
            for (int i = 0; i < specializationList.size(); i++) {
                MasterSpecialization specializationItem = specializationList.get(i);
                MasterSpecialization cachespecialization = (MasterSpecialization) cache.get(specializationItem);
                if (cachespecialization != null) {
                    specializationRealmList.add(cachespecialization);
                } else {
                    specializationRealmList.add(com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.MasterSpecializationColumnInfo) realm.getSchema().getColumnInfo(MasterSpecialization.class), specializationItem, update, cache, flags));
                }
            }
        }

        // MasterThreadStatusUserPriority entries follow the same rules. They share the cache with
        // the thread_type_status list above, so an object linked from both places ends up as one
        // row.
        RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusList = realmObjectSource.realmGet$usertype_has_thread_type_status();
        if (usertype_has_thread_type_statusList != null) {
            RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusRealmList = realmObjectCopy.realmGet$usertype_has_thread_type_status();
            usertype_has_thread_type_statusRealmList.clear();
            for (int i = 0; i < usertype_has_thread_type_statusList.size(); i++) {
                MasterThreadStatusUserPriority usertype_has_thread_type_statusItem = usertype_has_thread_type_statusList.get(i);
                MasterThreadStatusUserPriority cacheusertype_has_thread_type_status = (MasterThreadStatusUserPriority) cache.get(usertype_has_thread_type_statusItem);
                if (cacheusertype_has_thread_type_status != null) {
                    usertype_has_thread_type_statusRealmList.add(cacheusertype_has_thread_type_status);
                } else {
                    usertype_has_thread_type_statusRealmList.add(com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.copyOrUpdate(realm, (com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.MasterThreadStatusUserPriorityColumnInfo) realm.getSchema().getColumnInfo(MasterThreadStatusUserPriority.class), usertype_has_thread_type_statusItem, update, cache, flags));
                }
            }
        }

        // Same rules for RecordTypeModel entries. This is the last list, so every object reachable
        // from newObject has been copied or reused by the time it ends.
        RealmList<RecordTypeModel> recordTypeListList = realmObjectSource.realmGet$recordTypeList();
        if (recordTypeListList != null) {
            RealmList<RecordTypeModel> recordTypeListRealmList = realmObjectCopy.realmGet$recordTypeList();
            recordTypeListRealmList.clear();
            for (int i = 0; i < recordTypeListList.size(); i++) {
                RecordTypeModel recordTypeListItem = recordTypeListList.get(i);
                RecordTypeModel cacherecordTypeList = (RecordTypeModel) cache.get(recordTypeListItem);
                if (cacherecordTypeList != null) {
                    recordTypeListRealmList.add(cacherecordTypeList);
                } else {
                    recordTypeListRealmList.add(com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.RecordTypeModelColumnInfo) realm.getSchema().getColumnInfo(RecordTypeModel.class), recordTypeListItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is the same instance stored in the cache. Callers that later look up
        // newObject in that cache get this object back.
        return realmObjectCopy;
    }
}
