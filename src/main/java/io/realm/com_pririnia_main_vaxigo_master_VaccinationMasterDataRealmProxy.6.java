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
 * Proxy subclass of VaccinationMasterData. The insert paths here copy the id and the list fields
 * into the VaccinationMasterData table. They link each list to rows of the child model tables.
 */
public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    // Copies the object and its linked lists into the Realm table, reusing rows already in the cache.
    public static long insert(Realm realm, VaccinationMasterData object, Map<RealmModel, Long> cache) {
        // This method does not check the cache on entry. The list loops in this file look an item
        // up in the cache before calling an insert, and a caller must do the same. Calling this
        // twice with the same unmanaged object creates two rows. An object that is already a live,
        // unfrozen proxy of a Realm with the same path as the target is never copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // The existing row's key is returned as is. The object is not added to the cache and
            // its lists are not read or rewritten. The bulk version below does record such an
            // object in the cache.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        // The table and column keys are looked up on every call. The column keys come from the
        // schema of the Realm passed in, so they match that file and not another one.
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        // The cast holds because the schema returns the column info built for this model class.
        // Each list column key used below comes from it.
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // The row must exist before any field or list is written, because every later write
        // addresses it by objKey.
        long objKey = OsObject.createRow(table);
        // The object is mapped to its new key before any list is walked. Every later lookup in the
        // shared cache then finds this row instead of writing the object a second time. That
        // includes lookups inside the nested insert calls below, which receive the same map.
        cache.put(object, objKey);
        // Only the id goes through the direct native write. Every other field of this model
        // reaches the row through the list blocks below.
        long idColKey = columnInfo.idColKey;
        // The id is written as an ordinary column value after the row exists. Nothing here
        // searches for another row with the same id. Two distinct objects with equal ids each get
        // their own row.
        Table.nativeSetLong(tableNativePtr, idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);

        // The getter is called on the interface, so it works the same for an unmanaged object and
        // for a proxy that failed the check above.
        RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
        // A null list skips the column entirely. An empty list creates the OsList wrapper but adds
        // no links. In both cases the new row's list keeps whatever it was created with.
        if (bodyLocationDataList != null) {
            // The accessor is unchecked, which is acceptable only because objKey was created a few
            // lines above in this same table. The OsList writes straight into that row's list
            // column.
            OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
            for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                // The cache maps each model already written during this insert to its row key. A
                // child met earlier, in this list, in another list, or under another parent, is
                // linked to that row and not inserted again.
                Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                if (cacheItemIndexbodyLocationData == null) {
                    // Only a child not yet in the cache is written, through its own class's
                    // insert. The same realm and cache are passed down, so the child's own lists
                    // follow the same reuse rule.
                    cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, bodyLocationDataItem, cache);
                }
                // addRow appends, so the links keep the source list's order. A child that appears
                // twice in the list becomes two links to the same row.
                bodyLocationDataOsList.addRow(cacheItemIndexbodyLocationData);
            }
        }

        // Each list block below follows the same pattern as the one above and reads only its own
        // field. The blocks are independent. Their order only decides the order in which new child
        // rows are created in the child tables.
        RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
        if (relationDatasList != null) {
            OsList relationDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relationDatasColKey);
            for (RelationModel relationDatasItem : relationDatasList) {
                Long cacheItemIndexrelationDatas = cache.get(relationDatasItem);
                if (cacheItemIndexrelationDatas == null) {
                    cacheItemIndexrelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, relationDatasItem, cache);
                }
                relationDatasOsList.addRow(cacheItemIndexrelationDatas);
            }
        }

        RealmList<StateData> stateDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$stateDatas();
        if (stateDatasList != null) {
            OsList stateDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stateDatasColKey);
            for (StateData stateDatasItem : stateDatasList) {
                Long cacheItemIndexstateDatas = cache.get(stateDatasItem);
                if (cacheItemIndexstateDatas == null) {
                    cacheItemIndexstateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, stateDatasItem, cache);
                }
                stateDatasOsList.addRow(cacheItemIndexstateDatas);
            }
        }

        RealmList<RaceModel> raceDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$raceDatas();
        if (raceDatasList != null) {
            OsList raceDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.raceDatasColKey);
            for (RaceModel raceDatasItem : raceDatasList) {
                Long cacheItemIndexraceDatas = cache.get(raceDatasItem);
                if (cacheItemIndexraceDatas == null) {
                    cacheItemIndexraceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, raceDatasItem, cache);
                }
                raceDatasOsList.addRow(cacheItemIndexraceDatas);
            }
        }

        RealmList<LanguagesModel> languagesList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$languages();
        if (languagesList != null) {
            OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
            for (LanguagesModel languagesItem : languagesList) {
                Long cacheItemIndexlanguages = cache.get(languagesItem);
                if (cacheItemIndexlanguages == null) {
                    cacheItemIndexlanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, languagesItem, cache);
                }
                languagesOsList.addRow(cacheItemIndexlanguages);
            }
        }

        RealmList<EthnicityModel> ethnicityDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$ethnicityData();
        if (ethnicityDataList != null) {
            OsList ethnicityDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ethnicityDataColKey);
            for (EthnicityModel ethnicityDataItem : ethnicityDataList) {
                Long cacheItemIndexethnicityData = cache.get(ethnicityDataItem);
                if (cacheItemIndexethnicityData == null) {
                    cacheItemIndexethnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, ethnicityDataItem, cache);
                }
                ethnicityDataOsList.addRow(cacheItemIndexethnicityData);
            }
        }

        RealmList<CompletionStatusModel> completionStatusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$completionStatus();
        if (completionStatusList != null) {
            OsList completionStatusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.completionStatusColKey);
            for (CompletionStatusModel completionStatusItem : completionStatusList) {
                Long cacheItemIndexcompletionStatus = cache.get(completionStatusItem);
                if (cacheItemIndexcompletionStatus == null) {
                    cacheItemIndexcompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, completionStatusItem, cache);
                }
                completionStatusOsList.addRow(cacheItemIndexcompletionStatus);
            }
        }

        RealmList<RouteAdministratorModel> routeAdministratorList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$routeAdministrator();
        if (routeAdministratorList != null) {
            OsList routeAdministratorOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.routeAdministratorColKey);
            for (RouteAdministratorModel routeAdministratorItem : routeAdministratorList) {
                Long cacheItemIndexrouteAdministrator = cache.get(routeAdministratorItem);
                if (cacheItemIndexrouteAdministrator == null) {
                    cacheItemIndexrouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, routeAdministratorItem, cache);
                }
                routeAdministratorOsList.addRow(cacheItemIndexrouteAdministrator);
            }
        }

        RealmList<VcfEligibilityModel> vcfEligibilityList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$vcfEligibility();
        if (vcfEligibilityList != null) {
            OsList vcfEligibilityOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vcfEligibilityColKey);
            for (VcfEligibilityModel vcfEligibilityItem : vcfEligibilityList) {
                Long cacheItemIndexvcfEligibility = cache.get(vcfEligibilityItem);
                if (cacheItemIndexvcfEligibility == null) {
                    cacheItemIndexvcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, vcfEligibilityItem, cache);
                }
                vcfEligibilityOsList.addRow(cacheItemIndexvcfEligibility);
            }
        }

        RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$appointmentTypeCategory();
        if (appointmentTypeCategoryList != null) {
            OsList appointmentTypeCategoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentTypeCategoryColKey);
            for (AppointmentTypeCategoryModel appointmentTypeCategoryItem : appointmentTypeCategoryList) {
                Long cacheItemIndexappointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                if (cacheItemIndexappointmentTypeCategory == null) {
                    cacheItemIndexappointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, appointmentTypeCategoryItem, cache);
                }
                appointmentTypeCategoryOsList.addRow(cacheItemIndexappointmentTypeCategory);
            }
        }

        RealmList<InsuranceCompanyModel> listInsuranceCompanyDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$listInsuranceCompanyData();
        if (listInsuranceCompanyDataList != null) {
            OsList listInsuranceCompanyDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.listInsuranceCompanyDataColKey);
            for (InsuranceCompanyModel listInsuranceCompanyDataItem : listInsuranceCompanyDataList) {
                Long cacheItemIndexlistInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                if (cacheItemIndexlistInsuranceCompanyData == null) {
                    cacheItemIndexlistInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, listInsuranceCompanyDataItem, cache);
                }
                listInsuranceCompanyDataOsList.addRow(cacheItemIndexlistInsuranceCompanyData);
            }
        }

        RealmList<Country> countryDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countryData();
        if (countryDataList != null) {
            // Country comes from a different package but is linked exactly like the other lists,
            // through its own proxy's insert.
            OsList countryDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countryDataColKey);
            for (Country countryDataItem : countryDataList) {
                Long cacheItemIndexcountryData = cache.get(countryDataItem);
                if (cacheItemIndexcountryData == null) {
                    cacheItemIndexcountryData = com_pririnia_main_signup_CountryRealmProxy.insert(realm, countryDataItem, cache);
                }
                countryDataOsList.addRow(cacheItemIndexcountryData);
            }
        }

        RealmList<CountyModel> countyDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countyDatas();
        if (countyDatasList != null) {
            OsList countyDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countyDatasColKey);
            for (CountyModel countyDatasItem : countyDatasList) {
                Long cacheItemIndexcountyDatas = cache.get(countyDatasItem);
                if (cacheItemIndexcountyDatas == null) {
                    cacheItemIndexcountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, countyDatasItem, cache);
                }
                countyDatasOsList.addRow(cacheItemIndexcountyDatas);
            }
        }

        RealmList<SchoolsModel> schoolsDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$schoolsData();
        if (schoolsDataList != null) {
            OsList schoolsDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.schoolsDataColKey);
            for (SchoolsModel schoolsDataItem : schoolsDataList) {
                Long cacheItemIndexschoolsData = cache.get(schoolsDataItem);
                if (cacheItemIndexschoolsData == null) {
                    cacheItemIndexschoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, schoolsDataItem, cache);
                }
                schoolsDataOsList.addRow(cacheItemIndexschoolsData);
            }
        }

        // This list and the two that follow hold models from other packages. The same cache and
        // reuse rule applies across package boundaries.
        RealmList<ThreadStatusData> thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$thread_type_status();
        if (thread_type_statusList != null) {
            OsList thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.thread_type_statusColKey);
            for (ThreadStatusData thread_type_statusItem : thread_type_statusList) {
                Long cacheItemIndexthread_type_status = cache.get(thread_type_statusItem);
                if (cacheItemIndexthread_type_status == null) {
                    cacheItemIndexthread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, thread_type_statusItem, cache);
                }
                thread_type_statusOsList.addRow(cacheItemIndexthread_type_status);
            }
        }

        RealmList<MasterSpecialization> specializationList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$specialization();
        if (specializationList != null) {
            OsList specializationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specializationColKey);
            for (MasterSpecialization specializationItem : specializationList) {
                Long cacheItemIndexspecialization = cache.get(specializationItem);
                if (cacheItemIndexspecialization == null) {
                    cacheItemIndexspecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, specializationItem, cache);
                }
                specializationOsList.addRow(cacheItemIndexspecialization);
            }
        }

        RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$usertype_has_thread_type_status();
        if (usertype_has_thread_type_statusList != null) {
            OsList usertype_has_thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usertype_has_thread_type_statusColKey);
            for (MasterThreadStatusUserPriority usertype_has_thread_type_statusItem : usertype_has_thread_type_statusList) {
                Long cacheItemIndexusertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                if (cacheItemIndexusertype_has_thread_type_status == null) {
                    cacheItemIndexusertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, usertype_has_thread_type_statusItem, cache);
                }
                usertype_has_thread_type_statusOsList.addRow(cacheItemIndexusertype_has_thread_type_status);
            }
        }

        RealmList<RecordTypeModel> recordTypeListList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$recordTypeList();
        if (recordTypeListList != null) {
            OsList recordTypeListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recordTypeListColKey);
            for (RecordTypeModel recordTypeListItem : recordTypeListList) {
                Long cacheItemIndexrecordTypeList = cache.get(recordTypeListItem);
                if (cacheItemIndexrecordTypeList == null) {
                    cacheItemIndexrecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, recordTypeListItem, cache);
                }
                recordTypeListOsList.addRow(cacheItemIndexrecordTypeList);
            }
        }
        // The returned key is also the value the cache now holds for this object.
        return objKey;
    }

    /**
     * Bulk form of insert above. It returns nothing, and callers read the row key of each object
     * from the cache afterwards. The table and column info are looked up once for the whole batch,
     * not per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VaccinationMasterData.class);
        // The native pointer is taken once and reused for every id write in the loop. It stays
        // tied to the table fetched above.
        long tableNativePtr = table.getNativePtr();
        // The column keys are read once for the batch, so every object in the iterator is written
        // with the same schema layout.
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        VaccinationMasterData object = null;
        // Objects are processed strictly in iterator order. An object written here can be reused
        // as a cached child by objects that come later in the iteration, but not the other way
        // round unless it appears again.
        while (objects.hasNext()) {
            // Every element of the iterator must be a VaccinationMasterData. Any other model type
            // fails this cast with a ClassCastException, and rows already written for earlier
            // elements remain.
            object = (VaccinationMasterData) objects.next();
            // An object already in the cache is skipped. That covers one written earlier in this
            // loop, one reached as a child of an earlier object, or one from an earlier call that
            // shares the map. A repeated object in the iterator therefore yields one row.
            if(cache.containsKey(object)) {
                continue;
            }
            // A frozen object, a proxy whose Realm is null, or a proxy from a Realm at a different
            // path fails this test. It is copied into a new row like any unmanaged object.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // The existing key is stored so that list loops sharing this cache link to the
                // managed row instead of copying it. Nothing is written to the table for this
                // object.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // As in the single insert, the row is created first and cached at once. The lists of
            // this object can then refer back to it through the cache.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            long idColKey = columnInfo.idColKey;
            // Same plain id write as above, with no check for an existing row with this id.
            Table.nativeSetLong(tableNativePtr, idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);

            // The list blocks below mirror the single-object version exactly. A null list is
            // skipped, cached children are relinked, and uncached children go through their own
            // class's insert. Any change to one version has to be made in both.
            RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
            if (bodyLocationDataList != null) {
                // The unchecked row accessor is used on a key created a few lines above in this
                // loop iteration.
                OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
                for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                    // Children written while handling earlier objects in this same batch are found
                    // here. A child shared by several objects in the iterator therefore gets one
                    // row.
                    Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                    if (cacheItemIndexbodyLocationData == null) {
                        cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, bodyLocationDataItem, cache);
                    }
                    // Links are appended in source order, and a repeated child gives repeated
                    // links to one row.
                    bodyLocationDataOsList.addRow(cacheItemIndexbodyLocationData);
                }
            }

            RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
            if (relationDatasList != null) {
                OsList relationDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.relationDatasColKey);
                for (RelationModel relationDatasItem : relationDatasList) {
                    Long cacheItemIndexrelationDatas = cache.get(relationDatasItem);
                    if (cacheItemIndexrelationDatas == null) {
                        cacheItemIndexrelationDatas = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.insert(realm, relationDatasItem, cache);
                    }
                    relationDatasOsList.addRow(cacheItemIndexrelationDatas);
                }
            }

            RealmList<StateData> stateDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$stateDatas();
            if (stateDatasList != null) {
                OsList stateDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.stateDatasColKey);
                for (StateData stateDatasItem : stateDatasList) {
                    Long cacheItemIndexstateDatas = cache.get(stateDatasItem);
                    if (cacheItemIndexstateDatas == null) {
                        cacheItemIndexstateDatas = com_pririnia_main_vaxigo_master_StateDataRealmProxy.insert(realm, stateDatasItem, cache);
                    }
                    stateDatasOsList.addRow(cacheItemIndexstateDatas);
                }
            }

            RealmList<RaceModel> raceDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$raceDatas();
            if (raceDatasList != null) {
                OsList raceDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.raceDatasColKey);
                for (RaceModel raceDatasItem : raceDatasList) {
                    Long cacheItemIndexraceDatas = cache.get(raceDatasItem);
                    if (cacheItemIndexraceDatas == null) {
                        cacheItemIndexraceDatas = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.insert(realm, raceDatasItem, cache);
                    }
                    raceDatasOsList.addRow(cacheItemIndexraceDatas);
                }
            }

            RealmList<LanguagesModel> languagesList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$languages();
            if (languagesList != null) {
                OsList languagesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.languagesColKey);
                for (LanguagesModel languagesItem : languagesList) {
                    Long cacheItemIndexlanguages = cache.get(languagesItem);
                    if (cacheItemIndexlanguages == null) {
                        cacheItemIndexlanguages = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.insert(realm, languagesItem, cache);
                    }
                    languagesOsList.addRow(cacheItemIndexlanguages);
                }
            }

            RealmList<EthnicityModel> ethnicityDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$ethnicityData();
            if (ethnicityDataList != null) {
                OsList ethnicityDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.ethnicityDataColKey);
                for (EthnicityModel ethnicityDataItem : ethnicityDataList) {
                    Long cacheItemIndexethnicityData = cache.get(ethnicityDataItem);
                    if (cacheItemIndexethnicityData == null) {
                        cacheItemIndexethnicityData = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.insert(realm, ethnicityDataItem, cache);
                    }
                    ethnicityDataOsList.addRow(cacheItemIndexethnicityData);
                }
            }

            RealmList<CompletionStatusModel> completionStatusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$completionStatus();
            if (completionStatusList != null) {
                OsList completionStatusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.completionStatusColKey);
                for (CompletionStatusModel completionStatusItem : completionStatusList) {
                    Long cacheItemIndexcompletionStatus = cache.get(completionStatusItem);
                    if (cacheItemIndexcompletionStatus == null) {
                        cacheItemIndexcompletionStatus = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.insert(realm, completionStatusItem, cache);
                    }
                    completionStatusOsList.addRow(cacheItemIndexcompletionStatus);
                }
            }

            RealmList<RouteAdministratorModel> routeAdministratorList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$routeAdministrator();
            if (routeAdministratorList != null) {
                OsList routeAdministratorOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.routeAdministratorColKey);
                for (RouteAdministratorModel routeAdministratorItem : routeAdministratorList) {
                    Long cacheItemIndexrouteAdministrator = cache.get(routeAdministratorItem);
                    if (cacheItemIndexrouteAdministrator == null) {
                        cacheItemIndexrouteAdministrator = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.insert(realm, routeAdministratorItem, cache);
                    }
                    routeAdministratorOsList.addRow(cacheItemIndexrouteAdministrator);
                }
            }

            RealmList<VcfEligibilityModel> vcfEligibilityList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$vcfEligibility();
            if (vcfEligibilityList != null) {
                OsList vcfEligibilityOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.vcfEligibilityColKey);
                for (VcfEligibilityModel vcfEligibilityItem : vcfEligibilityList) {
                    Long cacheItemIndexvcfEligibility = cache.get(vcfEligibilityItem);
                    if (cacheItemIndexvcfEligibility == null) {
                        cacheItemIndexvcfEligibility = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.insert(realm, vcfEligibilityItem, cache);
                    }
                    vcfEligibilityOsList.addRow(cacheItemIndexvcfEligibility);
                }
            }

            RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$appointmentTypeCategory();
            if (appointmentTypeCategoryList != null) {
                OsList appointmentTypeCategoryOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.appointmentTypeCategoryColKey);
                for (AppointmentTypeCategoryModel appointmentTypeCategoryItem : appointmentTypeCategoryList) {
                    Long cacheItemIndexappointmentTypeCategory = cache.get(appointmentTypeCategoryItem);
                    if (cacheItemIndexappointmentTypeCategory == null) {
                        cacheItemIndexappointmentTypeCategory = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.insert(realm, appointmentTypeCategoryItem, cache);
                    }
                    appointmentTypeCategoryOsList.addRow(cacheItemIndexappointmentTypeCategory);
                }
            }

            RealmList<InsuranceCompanyModel> listInsuranceCompanyDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$listInsuranceCompanyData();
            if (listInsuranceCompanyDataList != null) {
                OsList listInsuranceCompanyDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.listInsuranceCompanyDataColKey);
                for (InsuranceCompanyModel listInsuranceCompanyDataItem : listInsuranceCompanyDataList) {
                    Long cacheItemIndexlistInsuranceCompanyData = cache.get(listInsuranceCompanyDataItem);
                    if (cacheItemIndexlistInsuranceCompanyData == null) {
                        cacheItemIndexlistInsuranceCompanyData = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.insert(realm, listInsuranceCompanyDataItem, cache);
                    }
                    listInsuranceCompanyDataOsList.addRow(cacheItemIndexlistInsuranceCompanyData);
                }
            }

            RealmList<Country> countryDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countryData();
            if (countryDataList != null) {
                OsList countryDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countryDataColKey);
                for (Country countryDataItem : countryDataList) {
                    Long cacheItemIndexcountryData = cache.get(countryDataItem);
                    if (cacheItemIndexcountryData == null) {
                        cacheItemIndexcountryData = com_pririnia_main_signup_CountryRealmProxy.insert(realm, countryDataItem, cache);
                    }
                    countryDataOsList.addRow(cacheItemIndexcountryData);
                }
            }

            RealmList<CountyModel> countyDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$countyDatas();
            if (countyDatasList != null) {
                OsList countyDatasOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.countyDatasColKey);
                for (CountyModel countyDatasItem : countyDatasList) {
                    Long cacheItemIndexcountyDatas = cache.get(countyDatasItem);
                    if (cacheItemIndexcountyDatas == null) {
                        cacheItemIndexcountyDatas = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.insert(realm, countyDatasItem, cache);
                    }
                    countyDatasOsList.addRow(cacheItemIndexcountyDatas);
                }
            }

            RealmList<SchoolsModel> schoolsDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$schoolsData();
            if (schoolsDataList != null) {
                OsList schoolsDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.schoolsDataColKey);
                for (SchoolsModel schoolsDataItem : schoolsDataList) {
                    Long cacheItemIndexschoolsData = cache.get(schoolsDataItem);
                    if (cacheItemIndexschoolsData == null) {
                        cacheItemIndexschoolsData = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.insert(realm, schoolsDataItem, cache);
                    }
                    schoolsDataOsList.addRow(cacheItemIndexschoolsData);
                }
            }

            RealmList<ThreadStatusData> thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$thread_type_status();
            if (thread_type_statusList != null) {
                OsList thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.thread_type_statusColKey);
                for (ThreadStatusData thread_type_statusItem : thread_type_statusList) {
                    Long cacheItemIndexthread_type_status = cache.get(thread_type_statusItem);
                    if (cacheItemIndexthread_type_status == null) {
                        cacheItemIndexthread_type_status = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.insert(realm, thread_type_statusItem, cache);
                    }
                    thread_type_statusOsList.addRow(cacheItemIndexthread_type_status);
                }
            }

            RealmList<MasterSpecialization> specializationList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$specialization();
            if (specializationList != null) {
                OsList specializationOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.specializationColKey);
                for (MasterSpecialization specializationItem : specializationList) {
                    Long cacheItemIndexspecialization = cache.get(specializationItem);
                    if (cacheItemIndexspecialization == null) {
                        cacheItemIndexspecialization = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.insert(realm, specializationItem, cache);
                    }
                    specializationOsList.addRow(cacheItemIndexspecialization);
                }
            }

            RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$usertype_has_thread_type_status();
            if (usertype_has_thread_type_statusList != null) {
                OsList usertype_has_thread_type_statusOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.usertype_has_thread_type_statusColKey);
                for (MasterThreadStatusUserPriority usertype_has_thread_type_statusItem : usertype_has_thread_type_statusList) {
                    Long cacheItemIndexusertype_has_thread_type_status = cache.get(usertype_has_thread_type_statusItem);
                    if (cacheItemIndexusertype_has_thread_type_status == null) {
                        cacheItemIndexusertype_has_thread_type_status = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.insert(realm, usertype_has_thread_type_statusItem, cache);
                    }
                    usertype_has_thread_type_statusOsList.addRow(cacheItemIndexusertype_has_thread_type_status);
                }
            }

            RealmList<RecordTypeModel> recordTypeListList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$recordTypeList();
            if (recordTypeListList != null) {
                OsList recordTypeListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recordTypeListColKey);
                for (RecordTypeModel recordTypeListItem : recordTypeListList) {
                    Long cacheItemIndexrecordTypeList = cache.get(recordTypeListItem);
                    if (cacheItemIndexrecordTypeList == null) {
                        cacheItemIndexrecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, recordTypeListItem, cache);
                    }
                    recordTypeListOsList.addRow(cacheItemIndexrecordTypeList);
                }
            }
        }
    }
}
