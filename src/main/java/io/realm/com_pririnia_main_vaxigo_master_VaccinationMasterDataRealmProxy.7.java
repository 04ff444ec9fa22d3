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
import java.util.Map;

/**
 * Realm proxy for VaccinationMasterData. Its static insert turns an object and each of its related
 * lists into native rows. A cache keyed by source object is shared by all nested inserts, so an
 * object already written in the same pass is linked rather than written again.
 */
public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
        implements RealmObjectProxy,
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    /*
     * Writes the object as a new row, copying each related-object list into native storage.
     * Objects already managed by the same Realm return their existing row key.
     */
    public static long insertOrUpdate(Realm realm, VaccinationMasterData object, Map<RealmModel, Long> cache) {
        // The write is skipped only when all four conditions hold: the object is a proxy, it is
        // not frozen, it is attached to a Realm, and that Realm has the same file path. A frozen
        // object, an unmanaged one, or one from another file falls through and is copied into a
        // new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // Nothing is written for an object this Realm already manages, since its row already
            // holds its values. Only its key is handed back, for the caller to link.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table and column keys are taken from this Realm's schema, so the keys in columnInfo
        // are valid only for this table in this Realm.
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // Once the early return is not taken, a new row is always created. No existing row is
        // searched for first.
        long objKey = OsObject.createRow(table);
        // The key is cached before any list is walked. A later lookup in this map, here or in a
        // nested insert that is passed the same map, then resolves this object to objKey instead
        // of writing a second row for it.
        cache.put(object, objKey);
        // The id is copied as a plain value into the new row and is not used to find an earlier
        // row. Two calls with the same unmanaged object and separate caches therefore add two rows
        // with the same id.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);
        // The row was created just above, so every list column read here starts with size 0. The
        // equal-size branch therefore runs only for an empty source list, and then writes nothing.
        // A source list of 3 items has size 3 against 0 and goes through the append branch. The
        // same holds for every list column below.
        OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
        RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
        // When the sizes match, links are overwritten index by index, so position i in the stored
        // list ends up holding the row of source item i. A null source list fails this test and
        // falls into the clearing branch.
        if (bodyLocationDataList != null && bodyLocationDataList.size() == osList1.size()) {
            int objects = bodyLocationDataList.size();
            for (int i = 0; i < objects; i++) {
                BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                // An item already in the cache is linked to its existing row. It may have been
                // seen earlier in this list, in another list, or as a parent further up. If the
                // same item appears twice in one list, both positions link to the same row.
                Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                if (cacheItemIndexbodyLocationData == null) {
                    // The nested insert receives the same cache, so an item shared between several
                    // lists is written once per call.
                    cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                }
                // This replaces the link at index i rather than inserting one, so the stored list
                // keeps its length.
                osList1.setRow(i, cacheItemIndexbodyLocationData);
            }
        } else {
            // Clearing removes only the links held by this row. The rows they pointed to stay in
            // their own tables.
            osList1.removeAll();
            // A null source list leaves the column empty, the same result as an empty list.
            if (bodyLocationDataList != null) {
                for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                    Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                    if (cacheItemIndexbodyLocationData == null) {
                        cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                    }
                    // Appending in iteration order keeps the stored list in the same order as the
                    // source list.
                    osList1.addRow(cacheItemIndexbodyLocationData);
                }
            }
        }

        // Each remaining list column repeats the same steps with its own element proxy. Only the
        // column key, the getter and the proxy class differ, so a change to one block's handling
        // of null, empty or equal-size lists has to be made in all of them.
        OsList osList3 = new OsList(table.getUncheckedRow(objKey), columnInfo.relationDatasColKey);
        RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
        if (relationDatasList != null && relationDatasList.size() == osList3.size()) {
            int objects = relationDatasList.size();
            for (int i = 0; i < objects; i++) {
                RelationModel relationDatasItem = relationDatasList.get(i);
                Long cacheItemIndexrelationDatas = cache.get(relationDatasItem);
                if (cacheItemIndexrelationDatas == null) {
                    cacheItemIndexrelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, relationDatasItem, cache);
                }
                osList3.setRow(i, cacheItemIndexrelationDatas);
            }
        } else {
            osList3.removeAll();
            if (relationDatasList != null) {
                for (RelationModel relationDatasItem : relationDatasList) {
                    Long cacheItemIndexrelationDatas = cache.get(relationDatasItem);
                    if (cacheItemIndexrelationDatas == null) {
                        cacheItemIndexrelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insertOrUpdate(realm, relationDatasItem, cache);
                    }
                    osList3.addRow(cacheItemIndexrelationDatas);
                }
            }
        }

        OsList osList5 = new OsList(table.getUncheckedRow(objKey), columnInfo.stateDatasColKey);
        RealmList<StateData> stateDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$stateDatas();
        if (stateDatasList != null && stateDatasList.size() == osList5.size()) {
            int objects = stateDatasList.size();
            for (int i = 0; i < objects; i++) {
                StateData stateDatasItem = stateDatasList.get(i);
                Long cacheItemIndexstateDatas = cache.get(stateDatasItem);
                if (cacheItemIndexstateDatas == null) {
                    cacheItemIndexstateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, stateDatasItem, cache);
                }
                osList5.setRow(i, cacheItemIndexstateDatas);
            }
        } else {
            osList5.removeAll();
            if (stateDatasList != null) {
                for (StateData stateDatasItem : stateDatasList) {
                    Long cacheItemIndexstateDatas = cache.get(stateDatasItem);
                    if (cacheItemIndexstateDatas == null) {
                        cacheItemIndexstateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insertOrUpdate(realm, stateDatasItem, cache);
                    }
                    osList5.addRow(cacheItemIndexstateDatas);
                }
            }
        }

        OsList osList7 = new OsList(table.getUncheckedRow(objKey), columnInfo.raceDatasColKey);
        RealmList<RaceModel> raceDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$raceDatas();
        if (raceDatasList != null && raceDatasList.size() == osList7.size()) {
            int objects = raceDatasList.size();
            for (int i = 0; i < objects; i++) {
                RaceModel raceDatasItem = raceDatasList.get(i);
                Long cacheItemIndexraceDatas = cache.get(raceDatasItem);
                if (cacheItemIndexraceDatas == null) {
                    cacheItemIndexraceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, raceDatasItem, cache);
                }
                osList7.setRow(i, cacheItemIndexraceDatas);
            }
        } else {
            osList7.removeAll();
            if (raceDatasList != null) {
                for (RaceModel raceDatasItem : raceDatasList) {
                    Long cacheItemIndexraceDatas = cache.get(raceDatasItem);
                    if (cacheItemIndexraceDatas == null) {
                        cacheItemIndexraceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insertOrUpdate(realm, raceDatasItem, cache);
                    }
                    osList7.addRow(cacheItemIndexraceDatas);
                }
            }
        }

        OsList osList9 = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
        RealmList<LanguagesModel> languagesList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$languages();
        if (languagesList != null && languagesList.size() == osList9.size()) {
            int objects = languagesList.size();
            for (int i = 0; i < objects; i++) {
                LanguagesModel languagesItem = languagesList.get(i);
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                }
                osList9.setRow(i, cacheItemIndexlanguages);
            }
        } else {
            osList9.removeAll();
            if (languagesList != null) {
                for (LanguagesModel languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insertOrUpdate(realm, languagesItem, cache);
                    }
                    osList9.addRow(cacheItemIndexlanguages);
                }
            }
        }

        OsList osList11 = new OsList(table.getUncheckedRow(objKey), columnInfo.ethnicityDataColKey);
        RealmList<EthnicityModel> ethnicityDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$ethnicityData();
        if (ethnicityDataList != null && ethnicityDataList.size() == osList11.size()) {
            int objects = ethnicityDataList.size();
            for (int i = 0; i < objects; i++) {
                EthnicityModel ethnicityDataItem = ethnicityDataList.get(i);
                Long cacheItemIndexethnicityData = cache.get(ethnicityDataItem);
                if (cacheItemIndexethnicityData == null) {
                    cacheItemIndexethnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, ethnicityDataItem, cache);
                }
                osList11.setRow(i, cacheItemIndexethnicityData);
            }
        } else {
            osList11.removeAll();
            if (ethnicityDataList != null) {
                for (EthnicityModel ethnicityDataItem : ethnicityDataList) {
                    Long cacheItemIndexethnicityData = cache.get(ethnicityDataItem);
                    if (cacheItemIndexethnicityData == null) {
                        cacheItemIndexethnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insertOrUpdate(realm, ethnicityDataItem, cache);
                    }
                    osList11.addRow(cacheItemIndexethnicityData);
                }
            }
        }

        OsList osList13 = new OsList(table.getUncheckedRow(objKey), columnInfo.completionStatusColKey);
        RealmList<CompletionStatusModel> completionStatusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$completionStatus();
        if (completionStatusList != null && completionStatusList.size() == osList13.size()) {
            int objects = completionStatusList.size();
            for (int i = 0; i < objects; i++) {
                CompletionStatusModel completionStatusItem = completionStatusList.get(i);
                Long cacheItemIndexcompletionStatus = cache.get(completionStatusItem);
                if (cacheItemIndexcompletionStatus == null) {
                    cacheItemIndexcompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, completionStatusItem, cache);
                }
                osList13.setRow(i, cacheItemIndexcompletionStatus);
            }
        } else {
            osList13.removeAll();
            if (completionStatusList != null) {
                for (CompletionStatusModel completionStatusItem : completionStatusList) {
                    Long cacheItemIndexcompletionStatus = cache.get(completionStatusItem);
                    if (cacheItemIndexcompletionStatus == null) {
                        cacheItemIndexcompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insertOrUpdate(realm, completionStatusItem, cache);
                    }
                    osList13.addRow(cacheItemIndexcompletionStatus);
                }
            }
        }

        OsList osList15 = new OsList(table.getUncheckedRow(objKey), columnInfo.routeAdministratorColKey);
        RealmList<RouteAdministratorModel> routeAdministratorList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$routeAdministrator();
        if (routeAdministratorList != null && routeAdministratorList.size() == osList15.size()) {
            int objects = routeAdministratorList.size();
            for (int i = 0; i < objects; i++) {
                RouteAdministratorModel routeAdministratorItem = routeAdministratorList.get(i);
                Long cacheItemIndexrouteAdministrator = cache.get(routeAdministratorItem);
                if (cacheItemIndexrouteAdministrator == null) {
                    cacheItemIndexrouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, routeAdministratorItem, cache);
                }
                osList15.setRow(i, cacheItemIndexrouteAdministrator);
            }
        } else {
            osList15.removeAll();
            if (routeAdministratorList != null) {
                for (RouteAdministratorModel routeAdministratorItem : routeAdministratorList) {
                    Long cacheItemIndexrouteAdministrator = cache.get(routeAdministratorItem);
                    if (cacheItemIndexrouteAdministrator == null) {
                        cacheItemIndexrouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insertOrUpdate(realm, routeAdministratorItem, cache);
                    }
                    osList15.addRow(cacheItemIndexrouteAdministrator);
                }
            }
        }

        OsList osList17 = new OsList(table.getUncheckedRow(objKey), columnInfo.vcfEligibilityColKey);
        RealmList<VcfEligibilityModel> vcfEligibilityList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$vcfEligibility();
        if (vcfEligibilityList != null && vcfEligibilityList.size() == osList17.size()) {
            int objects = vcfEligibilityList.size();
            for (int i = 0; i < objects; i++) {
                VcfEligibilityModel vcfEligibilityItem = vcfEligibilityList.get(i);
                Long cacheItemIndexvcfEligibility = cache.get(vcfEligibilityItem);
                if (cacheItemIndexvcfEligibility == null) {
                    cacheItemIndexvcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, vcfEligibilityItem, cache);
                }
                osList17.setRow(i, cacheItemIndexvcfEligibility);
            }
        } else {
            osList17.removeAll();
            if (vcfEligibilityList != null) {
                for (VcfEligibilityModel vcfEligibilityItem : vcfEligibilityList) {
                    Long cacheItemIndexvcfEligibility = cache.get(vcfEligibilityItem);
                    if (cacheItemIndexvcfEligibility == null) {
                        cacheItemIndexvcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insertOrUpdate(realm, vcfEligibilityItem, cache);
                    }
                    osList17.addRow(cacheItemIndexvcfEligibility);
                }
            }
        }

        OsList osList19 = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentTypeCategoryColKey);
        RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$appointmentTypeCategory();
        if (appointmentTypeCategoryList != null && appointmentTypeCategoryList.size() == osList19.size()) {
            int objects = appointmentTypeCategoryList.size();
            for (int i = 0; i < objects; i++) {
                AppointmentTypeCategoryModel appointmentTypeCategoryItem = appointmentTypeCategoryList.get(i);
                Long cacheItemIndexappointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                if (cacheItemIndexappointmentTypeCategory == null) {
                    cacheItemIndexappointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, appointmentTypeCategoryItem, cache);
                }
                osList19.setRow(i, cacheItemIndexappointmentTypeCategory);
            }
        } else {
            osList19.removeAll();
            if (appointmentTypeCategoryList != null) {
                for (AppointmentTypeCategoryModel appointmentTypeCategoryItem : appointmentTypeCategoryList) {
                    Long cacheItemIndexappointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                    if (cacheItemIndexappointmentTypeCategory == null) {
                        cacheItemIndexappointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insertOrUpdate(realm, appointmentTypeCategoryItem, cache);
                    }
                    osList19.addRow(cacheItemIndexappointmentTypeCategory);
                }
            }
        }

        OsList osList21 = new OsList(table.getUncheckedRow(objKey), columnInfo.listInsuranceCompanyDataColKey);
        RealmList<InsuranceCompanyModel> listInsuranceCompanyDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$listInsuranceCompanyData();
        if (listInsuranceCompanyDataList != null && listInsuranceCompanyDataList.size() == osList21.size()) {
            int objects = listInsuranceCompanyDataList.size();
            for (int i = 0; i < objects; i++) {
                InsuranceCompanyModel listInsuranceCompanyDataItem = listInsuranceCompanyDataList.get(i);
                Long cacheItemIndexlistInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                if (cacheItemIndexlistInsuranceCompanyData == null) {
                    cacheItemIndexlistInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, listInsuranceCompanyDataItem, cache);
                }
                osList21.setRow(i, cacheItemIndexlistInsuranceCompanyData);
            }
        } else {
            osList21.removeAll();
            if (listInsuranceCompanyDataList != null) {
                for (InsuranceCompanyModel listInsuranceCompanyDataItem : listInsuranceCompanyDataList) {
                    Long cacheItemIndexlistInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                    if (cacheItemIndexlistInsuranceCompanyData == null) {
                        cacheItemIndexlistInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insertOrUpdate(realm, listInsuranceCompanyDataItem, cache);
                    }
                    osList21.addRow(cacheItemIndexlistInsuranceCompanyData);
                }
            }
        }

        // Country elements go through the proxy in the signup package. They still share the same
        // cache as the master lists, so a Country object that is also reachable elsewhere in this
        // graph becomes one row.
        OsList osList23 = new OsList(table.getUncheckedRow(objKey), columnInfo.countryDataColKey);
        RealmList<Country> countryDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countryData();
        if (countryDataList != null && countryDataList.size() == osList23.size()) {
            int objects = countryDataList.size();
            for (int i = 0; i < objects; i++) {
                Country countryDataItem = countryDataList.get(i);
                Long cacheItemIndexcountryData = cache.get(countryDataItem);
                if (cacheItemIndexcountryData == null) {
                    cacheItemIndexcountryData = com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, countryDataItem, cache);
                }
                osList23.setRow(i, cacheItemIndexcountryData);
            }
        } else {
            osList23.removeAll();
            if (countryDataList != null) {
                for (Country countryDataItem : countryDataList) {
                    Long cacheItemIndexcountryData = cache.get(countryDataItem);
                    if (cacheItemIndexcountryData == null) {
                        cacheItemIndexcountryData = com_pririnia_main_signup_CountryRealmProxy.insertOrUpdate(realm, countryDataItem, cache);
                    }
                    osList23.addRow(cacheItemIndexcountryData);
                }
            }
        }

        OsList osList25 = new OsList(table.getUncheckedRow(objKey), columnInfo.countyDatasColKey);
        RealmList<CountyModel> countyDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countyDatas();
        if (countyDatasList != null && countyDatasList.size() == osList25.size()) {
            int objects = countyDatasList.size();
            for (int i = 0; i < objects; i++) {
                CountyModel countyDatasItem = countyDatasList.get(i);
                Long cacheItemIndexcountyDatas = cache.get(countyDatasItem);
                if (cacheItemIndexcountyDatas == null) {
                    cacheItemIndexcountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, countyDatasItem, cache);
                }
                osList25.setRow(i, cacheItemIndexcountyDatas);
            }
        } else {
            osList25.removeAll();
            if (countyDatasList != null) {
                for (CountyModel countyDatasItem : countyDatasList) {
                    Long cacheItemIndexcountyDatas = cache.get(countyDatasItem);
                    if (cacheItemIndexcountyDatas == null) {
                        cacheItemIndexcountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insertOrUpdate(realm, countyDatasItem, cache);
                    }
                    osList25.addRow(cacheItemIndexcountyDatas);
                }
            }
        }

        OsList osList27 = new OsList(table.getUncheckedRow(objKey), columnInfo.schoolsDataColKey);
        RealmList<SchoolsModel> schoolsDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$schoolsData();
        if (schoolsDataList != null && schoolsDataList.size() == osList27.size()) {
            int objects = schoolsDataList.size();
            for (int i = 0; i < objects; i++) {
                SchoolsModel schoolsDataItem = schoolsDataList.get(i);
                Long cacheItemIndexschoolsData = cache.get(schoolsDataItem);
                if (cacheItemIndexschoolsData == null) {
                    cacheItemIndexschoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, schoolsDataItem, cache);
                }
                osList27.setRow(i, cacheItemIndexschoolsData);
            }
        } else {
            osList27.removeAll();
            if (schoolsDataList != null) {
                for (SchoolsModel schoolsDataItem : schoolsDataList) {
                    Long cacheItemIndexschoolsData = cache.get(schoolsDataItem);
                    if (cacheItemIndexschoolsData == null) {
                        cacheItemIndexschoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insertOrUpdate(realm, schoolsDataItem, cache);
                    }
                    osList27.addRow(cacheItemIndexschoolsData);
                }
            }
        }

        // ThreadStatusData elements go through the proxy in the thread model package, using the
        // same cache and the same null and empty rules as above.
        OsList osList29 = new OsList(table.getUncheckedRow(objKey), columnInfo.thread_type_statusColKey);
        RealmList<ThreadStatusData> thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$thread_type_status();
        if (thread_type_statusList != null && thread_type_statusList.size() == osList29.size()) {
            int objects = thread_type_statusList.size();
            for (int i = 0; i < objects; i++) {
                ThreadStatusData thread_type_statusItem = thread_type_statusList.get(i);
                Long cacheItemIndexthread_type_status = cache.get(thread_type_statusItem);
                if (cacheItemIndexthread_type_status == null) {
                    cacheItemIndexthread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, thread_type_statusItem, cache);
                }
                osList29.setRow(i, cacheItemIndexthread_type_status);
            }
        } else {
            osList29.removeAll();
            if (thread_type_statusList != null) {
                for (ThreadStatusData thread_type_statusItem : thread_type_statusList) {
                    Long cacheItemIndexthread_type_status = cache.get(thread_type_statusItem);
                    if (cacheItemIndexthread_type_status == null) {
                        cacheItemIndexthread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insertOrUpdate(realm, thread_type_statusItem, cache);
                    }
                    osList29.addRow(cacheItemIndexthread_type_status);
                }
            }
        }

        // MasterSpecialization elements go through the proxy in the securerx model package, using
        // the same cache and the same null and empty rules.
        OsList osList31 = new OsList(table.getUncheckedRow(objKey), columnInfo.specializationColKey);
        RealmList<MasterSpecialization> specializationList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$specialization();
        if (specializationList != null && specializationList.size() == osList31.size()) {
            int objects = specializationList.size();
            for (int i = 0; i < objects; i++) {
                MasterSpecialization specializationItem = specializationList.get(i);
                Long cacheItemIndexspecialization = cache.get(specializationItem);
                if (cacheItemIndexspecialization == null) {
                    cacheItemIndexspecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, specializationItem, cache);
                }
                osList31.setRow(i, cacheItemIndexspecialization);
            }
        } else {
            osList31.removeAll();
            if (specializationList != null) {
                for (MasterSpecialization specializationItem : specializationList) {
                    Long cacheItemIndexspecialization = cache.get(specializationItem);
                    if (cacheItemIndexspecialization == null) {
                        cacheItemIndexspecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insertOrUpdate(realm, specializationItem, cache);
                    }
                    osList31.addRow(cacheItemIndexspecialization);
                }
            }
        }

        // MasterThreadStatusUserPriority elements also go through a securerx model proxy. A
        // priority object shared with another list in this graph is linked to the row already
        // written for it.
        OsList osList33 = new OsList(table.getUncheckedRow(objKey), columnInfo.usertype_has_thread_type_statusColKey);
        RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$usertype_has_thread_type_status();
        if (usertype_has_thread_type_statusList != null && usertype_has_thread_type_statusList.size() == osList33.size()) {
            int objects = usertype_has_thread_type_statusList.size();
            for (int i = 0; i < objects; i++) {
                MasterThreadStatusUserPriority usertype_has_thread_type_statusItem = usertype_has_thread_type_statusList.get(i);
                Long cacheItemIndexusertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                if (cacheItemIndexusertype_has_thread_type_status == null) {
                    cacheItemIndexusertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, usertype_has_thread_type_statusItem, cache);
                }
                osList33.setRow(i, cacheItemIndexusertype_has_thread_type_status);
            }
        } else {
            osList33.removeAll();
            if (usertype_has_thread_type_statusList != null) {
                for (MasterThreadStatusUserPriority usertype_has_thread_type_statusItem : usertype_has_thread_type_statusList) {
                    Long cacheItemIndexusertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                    if (cacheItemIndexusertype_has_thread_type_status == null) {
                        cacheItemIndexusertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insertOrUpdate(realm, usertype_has_thread_type_statusItem, cache);
                    }
                    osList33.addRow(cacheItemIndexusertype_has_thread_type_status);
                }
            }
        }

        // This is the last list column; after it, every list on the new row reflects its source
        // list, or is empty where the source was null.
        OsList osList35 = new OsList(table.getUncheckedRow(objKey), columnInfo.recordTypeListColKey);
        RealmList<RecordTypeModel> recordTypeListList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$recordTypeList();
        if (recordTypeListList != null && recordTypeListList.size() == osList35.size()) {
            int objects = recordTypeListList.size();
            for (int i = 0; i < objects; i++) {
                RecordTypeModel recordTypeListItem = recordTypeListList.get(i);
                Long cacheItemIndexrecordTypeList = cache.get(recordTypeListItem);
                if (cacheItemIndexrecordTypeList == null) {
                    cacheItemIndexrecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, recordTypeListItem, cache);
                }
                osList35.setRow(i, cacheItemIndexrecordTypeList);
            }
        } else {
            osList35.removeAll();
            if (recordTypeListList != null) {
                for (RecordTypeModel recordTypeListItem : recordTypeListList) {
                    Long cacheItemIndexrecordTypeList = cache.get(recordTypeListItem);
                    if (cacheItemIndexrecordTypeList == null) {
                        cacheItemIndexrecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insertOrUpdate(realm, recordTypeListItem, cache);
                    }
                    osList35.addRow(cacheItemIndexrecordTypeList);
                }
            }
        }

        // The returned key is what a parent insert stores in its own link list for this object. It
        // is the same value that was cached above for later lookups.
        return objKey;
    }

}
