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
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
        implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    @Override
    public void realmSet$recordTypeList(RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> value) {
        if (proxyState.isUnderConstruction()) {
            // Unless defaults are accepted, a value assigned by a field initializer while the
            // object is being built is dropped, so the list keeps what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields named in the JSON are excluded so that the constructor default is not written
            // first and then replaced by the JSON contents.
            if (proxyState.getExcludeFields$realm().contains("recordTypeList")) {
                return;
            }
            // An unmanaged list is never stored as is. A new RealmList is built, and the caller's
            // list stays untouched.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> original = value;
                value = new RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel>();
                for (com.pririnia.main.vaxigo.master.RecordTypeModel item : original) {
                    // Null entries and objects that are already managed are carried over
                    // unchanged. Only unmanaged items are copied in through copyToRealmOrUpdate.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        // The Realm must still be valid before the row is read, whether or not the object is under
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recordTypeListColKey);
        // When the sizes match, rows are overwritten in place instead of cleared and rebuilt. For
        // example, 3 stored rows and 3 new items give 3 setRow calls, while 3 stored rows and 2
        // new items give one removeAll and 2 addRow calls.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.vaxigo.master.RecordTypeModel linkedObject = value.get(i);
                // Every element must pass checkValidObject before its object key is written into
                // the list.
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A null value leaves the stored list empty, not null, because the return comes only
            // after removeAll.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.vaxigo.master.RecordTypeModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private VaccinationMasterDataColumnInfo columnInfo;
    private ProxyState<VaccinationMasterData> proxyState;

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The property count must match the calls below: one integer plus 18 lists gives 19, with
        // 0 computed properties. If a property is added or removed, this number must change too.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VaccinationMasterData", false, 19, 0);
        // id is neither a primary key nor indexed, but it is required. This is why a JSON null for
        // id is rejected further down.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        // Each link target name must match the class name used by the target's schema, or the list
        // cannot be resolved.
        builder.addPersistedLinkProperty("", "bodyLocationData", RealmFieldType.LIST, "BodyLocationModel");
        builder.addPersistedLinkProperty("", "relationDatas", RealmFieldType.LIST, "RelationModel");
        builder.addPersistedLinkProperty("", "stateDatas", RealmFieldType.LIST, "StateData");
        builder.addPersistedLinkProperty("", "raceDatas", RealmFieldType.LIST, "RaceModel");
        builder.addPersistedLinkProperty("", "languages", RealmFieldType.LIST, "LanguagesModel");
        builder.addPersistedLinkProperty("", "ethnicityData", RealmFieldType.LIST, "EthnicityModel");
        builder.addPersistedLinkProperty("", "completionStatus", RealmFieldType.LIST, "CompletionStatusModel");
        builder.addPersistedLinkProperty("", "routeAdministrator", RealmFieldType.LIST, "RouteAdministratorModel");
        builder.addPersistedLinkProperty("", "vcfEligibility", RealmFieldType.LIST, "VcfEligibilityModel");
        builder.addPersistedLinkProperty("", "appointmentTypeCategory", RealmFieldType.LIST, "AppointmentTypeCategoryModel");
        builder.addPersistedLinkProperty("", "listInsuranceCompanyData", RealmFieldType.LIST, "InsuranceCompanyModel");
        builder.addPersistedLinkProperty("", "countryData", RealmFieldType.LIST, "Country");
        builder.addPersistedLinkProperty("", "countyDatas", RealmFieldType.LIST, "CountyModel");
        builder.addPersistedLinkProperty("", "schoolsData", RealmFieldType.LIST, "SchoolsModel");
        builder.addPersistedLinkProperty("", "thread_type_status", RealmFieldType.LIST, "ThreadStatusData");
        builder.addPersistedLinkProperty("", "specialization", RealmFieldType.LIST, "MasterSpecialization");
        builder.addPersistedLinkProperty("", "usertype_has_thread_type_status", RealmFieldType.LIST, "MasterThreadStatusUserPriority");
        builder.addPersistedLinkProperty("", "recordTypeList", RealmFieldType.LIST, "RecordTypeModel");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    public static VaccinationMasterDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VaccinationMasterDataColumnInfo(schemaInfo);
    }

    /**
     * This must match the class name given to the schema builder above.
     */
    public static String getSimpleClassName() {
        return "VaccinationMasterData";
    }

    /**
     * Builds a new VaccinationMasterData from JSON. Only keys that are present are written, and
     * any key that is absent keeps its constructor default. The update flag is passed on to the
     * nested items only.
     */
    public static VaccinationMasterData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // The capacity of 18 equals the number of list properties; id is never excluded.
        final List<String> excludeFields = new ArrayList<String>(18);
        if (json.has("bodyLocationData")) {
            excludeFields.add("bodyLocationData");
        }
        if (json.has("relationDatas")) {
            excludeFields.add("relationDatas");
        }
        if (json.has("stateDatas")) {
            excludeFields.add("stateDatas");
        }
        if (json.has("raceDatas")) {
            excludeFields.add("raceDatas");
        }
        if (json.has("languages")) {
            excludeFields.add("languages");
        }
        if (json.has("ethnicityData")) {
            excludeFields.add("ethnicityData");
        }
        if (json.has("completionStatus")) {
            excludeFields.add("completionStatus");
        }
        if (json.has("routeAdministrator")) {
            excludeFields.add("routeAdministrator");
        }
        if (json.has("vcfEligibility")) {
            excludeFields.add("vcfEligibility");
        }
        if (json.has("appointmentTypeCategory")) {
            excludeFields.add("appointmentTypeCategory");
        }
        if (json.has("listInsuranceCompanyData")) {
            excludeFields.add("listInsuranceCompanyData");
        }
        if (json.has("countryData")) {
            excludeFields.add("countryData");
        }
        if (json.has("countyDatas")) {
            excludeFields.add("countyDatas");
        }
        if (json.has("schoolsData")) {
            excludeFields.add("schoolsData");
        }
        if (json.has("thread_type_status")) {
            excludeFields.add("thread_type_status");
        }
        if (json.has("specialization")) {
            excludeFields.add("specialization");
        }
        if (json.has("usertype_has_thread_type_status")) {
            excludeFields.add("usertype_has_thread_type_status");
        }
        if (json.has("recordTypeList")) {
            excludeFields.add("recordTypeList");
        }
        // The class has no primary key, so every call creates a new row rather than updating an
        // existing one.
        VaccinationMasterData obj = realm.createObjectInternal(VaccinationMasterData.class, true, excludeFields);

        final com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) obj;
        // A missing id leaves the default. A JSON null throws, and a value that is not numeric
        // makes getInt throw JSONException.
        if (json.has("id")) {
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                objProxy.realmSet$id(json.getInt("id"));
            }
        }
        // Every list follows the same pattern. A JSON null goes through the setter, while an array
        // replaces the current contents in array order, keeping duplicates.
        if (json.has("bodyLocationData")) {
            if (json.isNull("bodyLocationData")) {
                objProxy.realmSet$bodyLocationData(null);
            } else {
                // The list is cleared first, so entries from before the import do not remain. For
                // example, an array of 2 objects leaves exactly 2 items.
                objProxy.realmGet$bodyLocationData().clear();
                JSONArray array = json.getJSONArray("bodyLocationData");
                // Every element must be a JSON object, otherwise getJSONObject throws
                // JSONException. Items already added stay in the list when that happens.
                for (int i = 0; i < array.length(); i++) {
                    // Nested items are created or updated by their own class, and the update flag
                    // is passed through unchanged.
                    BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$bodyLocationData().add(item);
                }
            }
        }
        if (json.has("relationDatas")) {
            if (json.isNull("relationDatas")) {
                objProxy.realmSet$relationDatas(null);
            } else {
                objProxy.realmGet$relationDatas().clear();
                JSONArray array = json.getJSONArray("relationDatas");
                for (int i = 0; i < array.length(); i++) {
                    RelationModel item = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$relationDatas().add(item);
                }
            }
        }
        if (json.has("stateDatas")) {
            if (json.isNull("stateDatas")) {
                objProxy.realmSet$stateDatas(null);
            } else {
                objProxy.realmGet$stateDatas().clear();
                JSONArray array = json.getJSONArray("stateDatas");
                for (int i = 0; i < array.length(); i++) {
                    StateData item = com_pririnia_main_vaxigo_master_StateDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$stateDatas().add(item);
                }
            }
        }
        if (json.has("raceDatas")) {
            if (json.isNull("raceDatas")) {
                objProxy.realmSet$raceDatas(null);
            } else {
                objProxy.realmGet$raceDatas().clear();
                JSONArray array = json.getJSONArray("raceDatas");
                for (int i = 0; i < array.length(); i++) {
                    RaceModel item = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$raceDatas().add(item);
                }
            }
        }
        if (json.has("languages")) {
            if (json.isNull("languages")) {
                objProxy.realmSet$languages(null);
            } else {
                objProxy.realmGet$languages().clear();
                JSONArray array = json.getJSONArray("languages");
                for (int i = 0; i < array.length(); i++) {
                    LanguagesModel item = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$languages().add(item);
                }
            }
        }
        if (json.has("ethnicityData")) {
            if (json.isNull("ethnicityData")) {
                objProxy.realmSet$ethnicityData(null);
            } else {
                objProxy.realmGet$ethnicityData().clear();
                JSONArray array = json.getJSONArray("ethnicityData");
                for (int i = 0; i < array.length(); i++) {
                    EthnicityModel item = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$ethnicityData().add(item);
                }
            }
        }
        if (json.has("completionStatus")) {
            if (json.isNull("completionStatus")) {
                objProxy.realmSet$completionStatus(null);
            } else {
                objProxy.realmGet$completionStatus().clear();
                JSONArray array = json.getJSONArray("completionStatus");
                for (int i = 0; i < array.length(); i++) {
                    CompletionStatusModel item = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$completionStatus().add(item);
                }
            }
        }
        if (json.has("routeAdministrator")) {
            if (json.isNull("routeAdministrator")) {
                objProxy.realmSet$routeAdministrator(null);
            } else {
                objProxy.realmGet$routeAdministrator().clear();
                JSONArray array = json.getJSONArray("routeAdministrator");
                for (int i = 0; i < array.length(); i++) {
                    RouteAdministratorModel item = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$routeAdministrator().add(item);
                }
            }
        }
        if (json.has("vcfEligibility")) {
            if (json.isNull("vcfEligibility")) {
                objProxy.realmSet$vcfEligibility(null);
            } else {
                objProxy.realmGet$vcfEligibility().clear();
                JSONArray array = json.getJSONArray("vcfEligibility");
                for (int i = 0; i < array.length(); i++) {
                    VcfEligibilityModel item = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$vcfEligibility().add(item);
                }
            }
        }
        if (json.has("appointmentTypeCategory")) {
            if (json.isNull("appointmentTypeCategory")) {
                objProxy.realmSet$appointmentTypeCategory(null);
            } else {
                objProxy.realmGet$appointmentTypeCategory().clear();
                JSONArray array = json.getJSONArray("appointmentTypeCategory");
                for (int i = 0; i < array.length(); i++) {
                    AppointmentTypeCategoryModel item = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$appointmentTypeCategory().add(item);
                }
            }
        }
        if (json.has("listInsuranceCompanyData")) {
            if (json.isNull("listInsuranceCompanyData")) {
                objProxy.realmSet$listInsuranceCompanyData(null);
            } else {
                objProxy.realmGet$listInsuranceCompanyData().clear();
                JSONArray array = json.getJSONArray("listInsuranceCompanyData");
                for (int i = 0; i < array.length(); i++) {
                    InsuranceCompanyModel item = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$listInsuranceCompanyData().add(item);
                }
            }
        }
        if (json.has("countryData")) {
            if (json.isNull("countryData")) {
                objProxy.realmSet$countryData(null);
            } else {
                objProxy.realmGet$countryData().clear();
                JSONArray array = json.getJSONArray("countryData");
                for (int i = 0; i < array.length(); i++) {
                    Country item = com_pririnia_main_signup_CountryRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$countryData().add(item);
                }
            }
        }
        if (json.has("countyDatas")) {
            if (json.isNull("countyDatas")) {
                objProxy.realmSet$countyDatas(null);
            } else {
                objProxy.realmGet$countyDatas().clear();
                JSONArray array = json.getJSONArray("countyDatas");
                for (int i = 0; i < array.length(); i++) {
                    CountyModel item = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$countyDatas().add(item);
                }
            }
        }
        if (json.has("schoolsData")) {
            if (json.isNull("schoolsData")) {
                objProxy.realmSet$schoolsData(null);
            } else {
                objProxy.realmGet$schoolsData().clear();
                JSONArray array = json.getJSONArray("schoolsData");
                for (int i = 0; i < array.length(); i++) {
                    SchoolsModel item = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$schoolsData().add(item);
                }
            }
        }
        if (json.has("thread_type_status")) {
            if (json.isNull("thread_type_status")) {
                objProxy.realmSet$thread_type_status(null);
            } else {
                objProxy.realmGet$thread_type_status().clear();
                JSONArray array = json.getJSONArray("thread_type_status");
                for (int i = 0; i < array.length(); i++) {
                    ThreadStatusData item = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$thread_type_status().add(item);
                }
            }
        }
        if (json.has("specialization")) {
            if (json.isNull("specialization")) {
                objProxy.realmSet$specialization(null);
            } else {
                objProxy.realmGet$specialization().clear();
                JSONArray array = json.getJSONArray("specialization");
                for (int i = 0; i < array.length(); i++) {
                    MasterSpecialization item = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$specialization().add(item);
                }
            }
        }
        if (json.has("usertype_has_thread_type_status")) {
            if (json.isNull("usertype_has_thread_type_status")) {
                objProxy.realmSet$usertype_has_thread_type_status(null);
            } else {
                objProxy.realmGet$usertype_has_thread_type_status().clear();
                JSONArray array = json.getJSONArray("usertype_has_thread_type_status");
                for (int i = 0; i < array.length(); i++) {
                    MasterThreadStatusUserPriority item = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$usertype_has_thread_type_status().add(item);
                }
            }
        }
        if (json.has("recordTypeList")) {
            if (json.isNull("recordTypeList")) {
                // For this list a null ends up as an empty list, because the setter clears the
                // stored rows and then returns.
                objProxy.realmSet$recordTypeList(null);
            } else {
                objProxy.realmGet$recordTypeList().clear();
                JSONArray array = json.getJSONArray("recordTypeList");
                for (int i = 0; i < array.length(); i++) {
                    RecordTypeModel item = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$recordTypeList().add(item);
                }
            }
        }
        // The returned object is already managed by the given Realm.
        return obj;
    }
}
