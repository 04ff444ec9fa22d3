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
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import java.util.Iterator;
import java.util.Map;

/**
 * The proxy extends the model and implements RealmObjectProxy. This lets instances pass as
 * VaccinationMasterData while still exposing realmGet$proxyState, which the managed-object check
 * relies on.
 */
@SuppressWarnings("all")
public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    // Writes each object not yet cached as a new row, then syncs every list column with the object's lists.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are fetched once and reused for every
        // object in the iterator. Every object is therefore written to the VaccinationMasterData
        // table.
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // Despite its name, this holds a column key, not a position. The id value is written into
        // this column.
        long primaryKeyColumnIndex = columnInfo.idColKey;
        VaccinationMasterData object;
        // The iterator is consumed once. An empty iterator writes nothing and leaves the cache
        // unchanged.
        while (objects.hasNext()) {
            // Each element is cast to VaccinationMasterData. Any other type in the iterator throws
            // ClassCastException, and rows written for earlier objects remain in the open
            // transaction.
            object = (VaccinationMasterData) objects.next();
            // Objects already in the cache are skipped. They were written earlier in this call, or
            // in an enclosing call that shares the map. An object that appears twice in the
            // iterator therefore yields one row. This method returns nothing, so the cache is how
            // the caller learns each object's key afterwards.
            if (cache.containsKey(object)) {
                continue;
            }
            // An object already managed by this same Realm file, and not frozen, keeps its
            // existing row. Its key is recorded and nothing of it is written, not even its lists.
            // Frozen objects, objects with no Realm, and objects from a Realm at another path all
            // fall through and are written as new rows. The check compares path strings, so two
            // Realm instances opened on the same file count as the same.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                // Recording the existing key lets later references to the same managed object, in
                // this or a nested call, resolve without another path comparison.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Realm only allows rows to be created inside a write transaction, so the caller must
            // already have one open on realm. The returned key identifies the new row for every
            // write that follows in this iteration.
            long objKey = OsObject.createRow(table);
            // The key goes into the cache before any list column is filled. If a nested child
            // refers back to this object, the child's insertOrUpdate finds it in the cache and
            // links to this row instead of writing it again. This keeps a cycle in the object
            // graph from recursing without end.
            cache.put(object, objKey);
            // The id is written straight into the new row through the table's native pointer,
            // which is why tableNativePtr was captured once above. No other scalar field of the
            // object is written here; only the id and the list columns are set.
            Table.nativeSetLong(tableNativePtr, primaryKeyColumnIndex, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);
            // getUncheckedRow skips validity checks on the key. objKey comes from createRow
            // earlier in this same iteration, so it names a row that exists. Each list column gets
            // its own OsList bound to this row and that column's key.
            OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
            RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
            // Fast path: when the object's list has as many entries as the stored list, each slot
            // is overwritten in place by index with setRow. No entry is removed or appended. On a
            // row just made by createRow the stored list starts empty, so this branch runs only
            // for an empty object list, and its loop body then does nothing.
            if (bodyLocationDataList != null && bodyLocationDataList.size() == bodyLocationDataOsList.size()) {
                int objects_count = bodyLocationDataList.size();
                // The count is read once before the loop. Both lists have this size here, so index
                // i is valid in each.
                for(int i = 0; i < objects_count; i++) {
                    BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                    // The same cache is passed to every child insertOrUpdate. A child instance
                    // that appears twice in one list, or in several list columns, is therefore
                    // written once, and every slot points at that one row.
                    Long cacheItemIndexBodyLocationData = cache.get(bodyLocationDataItem);
                    // On a miss, the child is handed to its own proxy class's insertOrUpdate, and
                    // the key that call returns is stored in this slot.
                    if (cacheItemIndexBodyLocationData == null) {
                        cacheItemIndexBodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                    }
                     // setRow replaces the link at position i. The list keeps its length and the
                     // other slots keep their order.
                     bodyLocationDataOsList.setRow(i, cacheItemIndexBodyLocationData);
                }
            } else {
                // Slow path: the stored list is cleared and then refilled in the object's order.
                // For example, an object list of 3 against a stored list of 0 gives a removeAll
                // that drops nothing, then three addRow calls that leave a list of 3 in the same
                // order. A null object list also lands here and leaves the column empty rather
                // than unchanged.
                bodyLocationDataOsList.removeAll();
                // With a null list nothing is appended, so the cleared column stays empty.
                if (bodyLocationDataList != null) {
                    for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                        Long cacheItemIndexBodyLocationData = cache.get(bodyLocationDataItem);
                        if (cacheItemIndexBodyLocationData == null) {
                            cacheItemIndexBodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                        }
                         // addRow appends, so the stored order matches the object's iteration
                         // order.
                         bodyLocationDataOsList.addRow(cacheItemIndexBodyLocationData);
                    }
                }
            }
            // relationDatas uses the same two-path sync. A RelationModel already written by an
            // earlier object in the iterator is reused from the cache.
            OsList relationDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relationDatasColKey);
            RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
            if (relationDatasList != null && relationDatasList.size() == relationDatasOsList.size()) {
                int objects_count = relationDatasList.size();
                for(int i = 0; i < objects_count; i++) {
                    RelationModel relationDatasItem = relationDatasList.get(i);
                    Long cacheItemIndexRelationDatas = cache.get(relationDatasItem);
                    if (cacheItemIndexRelationDatas == null) {
                        cacheItemIndexRelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, relationDatasItem, cache);
                    }
                     relationDatasOsList.setRow(i, cacheItemIndexRelationDatas);
                }
            } else {
                relationDatasOsList.removeAll();
                if (relationDatasList != null) {
                    for (RelationModel relationDatasItem : relationDatasList) {
                        Long cacheItemIndexRelationDatas = cache.get(relationDatasItem);
                        if (cacheItemIndexRelationDatas == null) {
                            cacheItemIndexRelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, relationDatasItem, cache);
                        }
                         relationDatasOsList.addRow(cacheItemIndexRelationDatas);
                    }
                }
            }
            // stateDatas is synced the same way. The list columns are independent of each other,
            // so their order only decides which column writes a shared child first, and that child
            // ends up with one row either way.
            OsList stateDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stateDatasColKey);
            RealmList<StateData> stateDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$stateDatas();
            if (stateDatasList != null && stateDatasList.size() == stateDatasOsList.size()) {
                int objects_count = stateDatasList.size();
                for(int i = 0; i < objects_count; i++) {
                    StateData stateDatasItem = stateDatasList.get(i);
                    Long cacheItemIndexStateDatas = cache.get(stateDatasItem);
                    if (cacheItemIndexStateDatas == null) {
                        cacheItemIndexStateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, stateDatasItem, cache);
                    }
                     stateDatasOsList.setRow(i, cacheItemIndexStateDatas);
                }
            } else {
                stateDatasOsList.removeAll();
                if (stateDatasList != null) {
                    for (StateData stateDatasItem : stateDatasList) {
                        Long cacheItemIndexStateDatas = cache.get(stateDatasItem);
                        if (cacheItemIndexStateDatas == null) {
                            cacheItemIndexStateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, stateDatasItem, cache);
                        }
                         stateDatasOsList.addRow(cacheItemIndexStateDatas);
                    }
                }
            }
            // raceDatas follows the same rules: equal sizes overwrite by index, and any other case
            // clears and appends.
            OsList raceDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.raceDatasColKey);
            RealmList<RaceModel> raceDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$raceDatas();
            if (raceDatasList != null && raceDatasList.size() == raceDatasOsList.size()) {
                int objects_count = raceDatasList.size();
                for(int i = 0; i < objects_count; i++) {
                    RaceModel raceDatasItem = raceDatasList.get(i);
                    Long cacheItemIndexRaceDatas = cache.get(raceDatasItem);
                    if (cacheItemIndexRaceDatas == null) {
                        cacheItemIndexRaceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, raceDatasItem, cache);
                    }
                     raceDatasOsList.setRow(i, cacheItemIndexRaceDatas);
                }
            } else {
                raceDatasOsList.removeAll();
                if (raceDatasList != null) {
                    for (RaceModel raceDatasItem : raceDatasList) {
                        Long cacheItemIndexRaceDatas = cache.get(raceDatasItem);
                        if (cacheItemIndexRaceDatas == null) {
                            cacheItemIndexRaceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, raceDatasItem, cache);
                        }
                         raceDatasOsList.addRow(cacheItemIndexRaceDatas);
                    }
                }
            }
            // languages is synced the same way. A null languages list leaves the column empty.
            OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
            RealmList<LanguagesModel> languagesList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$languages();
            if (languagesList != null && languagesList.size() == languagesOsList.size()) {
                int objects_count = languagesList.size();
                for(int i = 0; i < objects_count; i++) {
                    LanguagesModel languagesItem = languagesList.get(i);
                    Long cacheItemIndexLanguages = cache.get(languagesItem);
                    if (cacheItemIndexLanguages == null) {
                        cacheItemIndexLanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                    }
                     languagesOsList.setRow(i, cacheItemIndexLanguages);
                }
            } else {
                languagesOsList.removeAll();
                if (languagesList != null) {
                    for (LanguagesModel languagesItem : languagesList) {
                        Long cacheItemIndexLanguages = cache.get(languagesItem);
                        if (cacheItemIndexLanguages == null) {
                            cacheItemIndexLanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                        }
                         languagesOsList.addRow(cacheItemIndexLanguages);
                    }
                }
            }
            // ethnicityData follows the same two-path sync. EthnicityModel children go through
            // their own proxy when they are not yet in the cache.
            OsList ethnicityDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ethnicityDataColKey);
            RealmList<EthnicityModel> ethnicityDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$ethnicityData();
            if (ethnicityDataList != null && ethnicityDataList.size() == ethnicityDataOsList.size()) {
                int objects_count = ethnicityDataList.size();
                for(int i = 0; i < objects_count; i++) {
                    EthnicityModel ethnicityDataItem = ethnicityDataList.get(i);
                    Long cacheItemIndexEthnicityData = cache.get(ethnicityDataItem);
                    if (cacheItemIndexEthnicityData == null) {
                        cacheItemIndexEthnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, ethnicityDataItem, cache);
                    }
                     ethnicityDataOsList.setRow(i, cacheItemIndexEthnicityData);
                }
            } else {
                ethnicityDataOsList.removeAll();
                if (ethnicityDataList != null) {
                    for (EthnicityModel ethnicityDataItem : ethnicityDataList) {
                        Long cacheItemIndexEthnicityData = cache.get(ethnicityDataItem);
                        if (cacheItemIndexEthnicityData == null) {
                            cacheItemIndexEthnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, ethnicityDataItem, cache);
                        }
                         ethnicityDataOsList.addRow(cacheItemIndexEthnicityData);
                    }
                }
            }
            // completionStatus follows the same sync. Equal sizes keep the stored list length and
            // replace each link in place.
            OsList completionStatusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.completionStatusColKey);
            RealmList<CompletionStatusModel> completionStatusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$completionStatus();
            if (completionStatusList != null && completionStatusList.size() == completionStatusOsList.size()) {
                int objects_count = completionStatusList.size();
                for(int i = 0; i < objects_count; i++) {
                    CompletionStatusModel completionStatusItem = completionStatusList.get(i);
                    Long cacheItemIndexCompletionStatus = cache.get(completionStatusItem);
                    if (cacheItemIndexCompletionStatus == null) {
                        cacheItemIndexCompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, completionStatusItem, cache);
                    }
                     completionStatusOsList.setRow(i, cacheItemIndexCompletionStatus);
                }
            } else {
                completionStatusOsList.removeAll();
                if (completionStatusList != null) {
                    for (CompletionStatusModel completionStatusItem : completionStatusList) {
                        Long cacheItemIndexCompletionStatus = cache.get(completionStatusItem);
                        if (cacheItemIndexCompletionStatus == null) {
                            cacheItemIndexCompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, completionStatusItem, cache);
                        }
                         completionStatusOsList.addRow(cacheItemIndexCompletionStatus);
                    }
                }
            }
            // routeAdministrator follows the same sync. A RouteAdministratorModel repeated within
            // the list maps to one row.
            OsList routeAdministratorOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.routeAdministratorColKey);
            RealmList<RouteAdministratorModel> routeAdministratorList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$routeAdministrator();
            if (routeAdministratorList != null && routeAdministratorList.size() == routeAdministratorOsList.size()) {
                int objects_count = routeAdministratorList.size();
                for(int i = 0; i < objects_count; i++) {
                    RouteAdministratorModel routeAdministratorItem = routeAdministratorList.get(i);
                    Long cacheItemIndexRouteAdministrator = cache.get(routeAdministratorItem);
                    if (cacheItemIndexRouteAdministrator == null) {
                        cacheItemIndexRouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, routeAdministratorItem, cache);
                    }
                     routeAdministratorOsList.setRow(i, cacheItemIndexRouteAdministrator);
                }
            } else {
                routeAdministratorOsList.removeAll();
                if (routeAdministratorList != null) {
                    for (RouteAdministratorModel routeAdministratorItem : routeAdministratorList) {
                        Long cacheItemIndexRouteAdministrator = cache.get(routeAdministratorItem);
                        if (cacheItemIndexRouteAdministrator == null) {
                            cacheItemIndexRouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, routeAdministratorItem, cache);
                        }
                         routeAdministratorOsList.addRow(cacheItemIndexRouteAdministrator);
                    }
                }
            }
            // vcfEligibility follows the same two-path sync, with VcfEligibilityModel children
            // written through their own proxy on a cache miss.
            OsList vcfEligibilityOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vcfEligibilityColKey);
            RealmList<VcfEligibilityModel> vcfEligibilityList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$vcfEligibility();
            if (vcfEligibilityList != null && vcfEligibilityList.size() == vcfEligibilityOsList.size()) {
                int objects_count = vcfEligibilityList.size();
                for(int i = 0; i < objects_count; i++) {
                    VcfEligibilityModel vcfEligibilityItem = vcfEligibilityList.get(i);
                    Long cacheItemIndexVcfEligibility = cache.get(vcfEligibilityItem);
                    if (cacheItemIndexVcfEligibility == null) {
                        cacheItemIndexVcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, vcfEligibilityItem, cache);
                    }
                     vcfEligibilityOsList.setRow(i, cacheItemIndexVcfEligibility);
                }
            } else {
                vcfEligibilityOsList.removeAll();
                if (vcfEligibilityList != null) {
                    for (VcfEligibilityModel vcfEligibilityItem : vcfEligibilityList) {
                        Long cacheItemIndexVcfEligibility = cache.get(vcfEligibilityItem);
                        if (cacheItemIndexVcfEligibility == null) {
                            cacheItemIndexVcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, vcfEligibilityItem, cache);
                        }
                         vcfEligibilityOsList.addRow(cacheItemIndexVcfEligibility);
                    }
                }
            }
            // appointmentTypeCategory follows the same sync. Its stored order always ends up
            // matching the object's list order.
            OsList appointmentTypeCategoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentTypeCategoryColKey);
            RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$appointmentTypeCategory();
            if (appointmentTypeCategoryList != null && appointmentTypeCategoryList.size() == appointmentTypeCategoryOsList.size()) {
                int objects_count = appointmentTypeCategoryList.size();
                for(int i = 0; i < objects_count; i++) {
                    AppointmentTypeCategoryModel appointmentTypeCategoryItem = appointmentTypeCategoryList.get(i);
                    Long cacheItemIndexAppointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                    if (cacheItemIndexAppointmentTypeCategory == null) {
                        cacheItemIndexAppointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, appointmentTypeCategoryItem, cache);
                    }
                     appointmentTypeCategoryOsList.setRow(i, cacheItemIndexAppointmentTypeCategory);
                }
            } else {
                appointmentTypeCategoryOsList.removeAll();
                if (appointmentTypeCategoryList != null) {
                    for (AppointmentTypeCategoryModel appointmentTypeCategoryItem : appointmentTypeCategoryList) {
                        Long cacheItemIndexAppointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                        if (cacheItemIndexAppointmentTypeCategory == null) {
                            cacheItemIndexAppointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, appointmentTypeCategoryItem, cache);
                        }
                         appointmentTypeCategoryOsList.addRow(cacheItemIndexAppointmentTypeCategory);
                    }
                }
            }
            // listInsuranceCompanyData follows the same sync. A null list clears the column.
            OsList listInsuranceCompanyDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.listInsuranceCompanyDataColKey);
            RealmList<InsuranceCompanyModel> listInsuranceCompanyDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$listInsuranceCompanyData();
            if (listInsuranceCompanyDataList != null && listInsuranceCompanyDataList.size() == listInsuranceCompanyDataOsList.size()) {
                int objects_count = listInsuranceCompanyDataList.size();
                for(int i = 0; i < objects_count; i++) {
                    InsuranceCompanyModel listInsuranceCompanyDataItem = listInsuranceCompanyDataList.get(i);
                    Long cacheItemIndexListInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                    if (cacheItemIndexListInsuranceCompanyData == null) {
                        cacheItemIndexListInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, listInsuranceCompanyDataItem, cache);
                    }
                     listInsuranceCompanyDataOsList.setRow(i, cacheItemIndexListInsuranceCompanyData);
                }
            } else {
                listInsuranceCompanyDataOsList.removeAll();
                if (listInsuranceCompanyDataList != null) {
                    for (InsuranceCompanyModel listInsuranceCompanyDataItem : listInsuranceCompanyDataList) {
                        Long cacheItemIndexListInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                        if (cacheItemIndexListInsuranceCompanyData == null) {
                            cacheItemIndexListInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, listInsuranceCompanyDataItem, cache);
                        }
                         listInsuranceCompanyDataOsList.addRow(cacheItemIndexListInsuranceCompanyData);
                    }
                }
            }
            // countryData holds Country objects from the signup package. They are written through
            // CountryRealmProxy, but share the same cache as every other child.
            OsList countryDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countryDataColKey);
            RealmList<com.pririnia.main.signup.Country> countryDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countryData();
            if (countryDataList != null && countryDataList.size() == countryDataOsList.size()) {
                int objects_count = countryDataList.size();
                for(int i = 0; i < objects_count; i++) {
                    com.pririnia.main.signup.Country countryDataItem = countryDataList.get(i);
                    Long cacheItemIndexCountryData = cache.get(countryDataItem);
                    if (cacheItemIndexCountryData == null) {
                        cacheItemIndexCountryData = com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, countryDataItem, cache);
                    }
                     countryDataOsList.setRow(i, cacheItemIndexCountryData);
                }
            } else {
                countryDataOsList.removeAll();
                if (countryDataList != null) {
                    for (com.pririnia.main.signup.Country countryDataItem : countryDataList) {
                        Long cacheItemIndexCountryData = cache.get(countryDataItem);
                        if (cacheItemIndexCountryData == null) {
                            cacheItemIndexCountryData = com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, countryDataItem, cache);
                        }
                         countryDataOsList.addRow(cacheItemIndexCountryData);
                    }
                }
            }
            // countyDatas follows the same two-path sync, with CountyModel children deduplicated
            // through the shared cache.
            OsList countyDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countyDatasColKey);
            RealmList<CountyModel> countyDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countyDatas();
            if (countyDatasList != null && countyDatasList.size() == countyDatasOsList.size()) {
                int objects_count = countyDatasList.size();
                for(int i = 0; i < objects_count; i++) {
                    CountyModel countyDatasItem = countyDatasList.get(i);
                    Long cacheItemIndexCountyDatas = cache.get(countyDatasItem);
                    if (cacheItemIndexCountyDatas == null) {
                        cacheItemIndexCountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, countyDatasItem, cache);
                    }
                     countyDatasOsList.setRow(i, cacheItemIndexCountyDatas);
                }
            } else {
                countyDatasOsList.removeAll();
                if (countyDatasList != null) {
                    for (CountyModel countyDatasItem : countyDatasList) {
                        Long cacheItemIndexCountyDatas = cache.get(countyDatasItem);
                        if (cacheItemIndexCountyDatas == null) {
                            cacheItemIndexCountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, countyDatasItem, cache);
                        }
                         countyDatasOsList.addRow(cacheItemIndexCountyDatas);
                    }
                }
            }
            // schoolsData follows the same sync. Equal sizes overwrite by index, and any other
            // case clears and appends.
            OsList schoolsDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.schoolsDataColKey);
            RealmList<SchoolsModel> schoolsDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$schoolsData();
            if (schoolsDataList != null && schoolsDataList.size() == schoolsDataOsList.size()) {
                int objects_count = schoolsDataList.size();
                for(int i = 0; i < objects_count; i++) {
                    SchoolsModel schoolsDataItem = schoolsDataList.get(i);
                    Long cacheItemIndexSchoolsData = cache.get(schoolsDataItem);
                    if (cacheItemIndexSchoolsData == null) {
                        cacheItemIndexSchoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, schoolsDataItem, cache);
                    }
                     schoolsDataOsList.setRow(i, cacheItemIndexSchoolsData);
                }
            } else {
                schoolsDataOsList.removeAll();
                if (schoolsDataList != null) {
                    for (SchoolsModel schoolsDataItem : schoolsDataList) {
                        Long cacheItemIndexSchoolsData = cache.get(schoolsDataItem);
                        if (cacheItemIndexSchoolsData == null) {
                            cacheItemIndexSchoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, schoolsDataItem, cache);
                        }
                         schoolsDataOsList.addRow(cacheItemIndexSchoolsData);
                    }
                }
            }
            // thread_type_status holds ThreadStatusData from the thread model package. Its
            // children are written through that type's proxy on a cache miss.
            OsList thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.thread_type_statusColKey);
            RealmList<ThreadStatusData> thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$thread_type_status();
            if (thread_type_statusList != null && thread_type_statusList.size() == thread_type_statusOsList.size()) {
                int objects_count = thread_type_statusList.size();
                for(int i = 0; i < objects_count; i++) {
                    ThreadStatusData thread_type_statusItem = thread_type_statusList.get(i);
                    Long cacheItemIndexThread_type_status = cache.get(thread_type_statusItem);
                    if (cacheItemIndexThread_type_status == null) {
                        cacheItemIndexThread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, thread_type_statusItem, cache);
                    }
                     thread_type_statusOsList.setRow(i, cacheItemIndexThread_type_status);
                }
            } else {
                thread_type_statusOsList.removeAll();
                if (thread_type_statusList != null) {
                    for (ThreadStatusData thread_type_statusItem : thread_type_statusList) {
                        Long cacheItemIndexThread_type_status = cache.get(thread_type_statusItem);
                        if (cacheItemIndexThread_type_status == null) {
                            cacheItemIndexThread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, thread_type_statusItem, cache);
                        }
                         thread_type_statusOsList.addRow(cacheItemIndexThread_type_status);
                    }
                }
            }
            // specialization holds MasterSpecialization children, written through their own proxy
            // when not yet cached.
            OsList specializationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specializationColKey);
            RealmList<MasterSpecialization> specializationList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$specialization();
            if (specializationList != null && specializationList.size() == specializationOsList.size()) {
                int objects_count = specializationList.size();
                for(int i = 0; i < objects_count; i++) {
                    MasterSpecialization specializationItem = specializationList.get(i);
                    Long cacheItemIndexSpecialization = cache.get(specializationItem);
                    if (cacheItemIndexSpecialization == null) {
                        cacheItemIndexSpecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, specializationItem, cache);
                    }
                     specializationOsList.setRow(i, cacheItemIndexSpecialization);
                }
            } else {
                specializationOsList.removeAll();
                if (specializationList != null) {
                    for (MasterSpecialization specializationItem : specializationList) {
                        Long cacheItemIndexSpecialization = cache.get(specializationItem);
                        if (cacheItemIndexSpecialization == null) {
                            cacheItemIndexSpecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, specializationItem, cache);
                        }
                         specializationOsList.addRow(cacheItemIndexSpecialization);
                    }
                }
            }
            // usertype_has_thread_type_status holds MasterThreadStatusUserPriority children and
            // follows the same two-path sync.
            OsList usertype_has_thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usertype_has_thread_type_statusColKey);
            RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$usertype_has_thread_type_status();
            if (usertype_has_thread_type_statusList != null && usertype_has_thread_type_statusList.size() == usertype_has_thread_type_statusOsList.size()) {
                int objects_count = usertype_has_thread_type_statusList.size();
                for(int i = 0; i < objects_count; i++) {
                    MasterThreadStatusUserPriority usertype_has_thread_type_statusItem = usertype_has_thread_type_statusList.get(i);
                    Long cacheItemIndexUsertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                    if (cacheItemIndexUsertype_has_thread_type_status == null) {
                        cacheItemIndexUsertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, usertype_has_thread_type_statusItem, cache);
                    }
                     usertype_has_thread_type_statusOsList.setRow(i, cacheItemIndexUsertype_has_thread_type_status);
                }
            } else {
                usertype_has_thread_type_statusOsList.removeAll();
                if (usertype_has_thread_type_statusList != null) {
                    for (MasterThreadStatusUserPriority usertype_has_thread_type_statusItem : usertype_has_thread_type_statusList) {
                        Long cacheItemIndexUsertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                        if (cacheItemIndexUsertype_has_thread_type_status == null) {
                            cacheItemIndexUsertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, usertype_has_thread_type_statusItem, cache);
                        }
                         usertype_has_thread_type_statusOsList.addRow(cacheItemIndexUsertype_has_thread_type_status);
                    }
                }
            }
            // recordTypeList is the last list column. After it, the loop moves on to the next
            // object in the iterator.
            OsList recordTypeListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recordTypeListColKey);
            RealmList<RecordTypeModel> recordTypeListList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$recordTypeList();
            if (recordTypeListList != null && recordTypeListList.size() == recordTypeListOsList.size()) {
                int objects_count = recordTypeListList.size();
                for(int i = 0; i < objects_count; i++) {
                    RecordTypeModel recordTypeListItem = recordTypeListList.get(i);
                    Long cacheItemIndexRecordTypeList = cache.get(recordTypeListItem);
                    if (cacheItemIndexRecordTypeList == null) {
                        cacheItemIndexRecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, recordTypeListItem, cache);
                    }
                     recordTypeListOsList.setRow(i, cacheItemIndexRecordTypeList);
                }
            } else {
                recordTypeListOsList.removeAll();
                if (recordTypeListList != null) {
                    for (RecordTypeModel recordTypeListItem : recordTypeListList) {
                        Long cacheItemIndexRecordTypeList = cache.get(recordTypeListItem);
                        if (cacheItemIndexRecordTypeList == null) {
                            cacheItemIndexRecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, recordTypeListItem, cache);
                        }
                         recordTypeListOsList.addRow(cacheItemIndexRecordTypeList);
                    }
                }
            }
        }
    }

}
