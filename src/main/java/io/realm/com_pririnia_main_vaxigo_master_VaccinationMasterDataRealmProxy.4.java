package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

    /**
     * Builds an unmanaged VaccinationMasterData from one JSON object and returns the managed copy
     * made by realm.copyToRealm, so the caller must already be in a write transaction. Keys may
     * come in any order, and keys with no matching field are skipped.
     */
    public static VaccinationMasterData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        VaccinationMasterData obj = new VaccinationMasterData();
        final com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The id field cannot hold null, so a JSON null fails the whole parse instead
                    // of falling back to 0. The null token is consumed before the throw.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int, for example
                    // a fraction or a string like "abc".
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("bodyLocationData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A JSON null leaves the list null. This is not the same as an empty array,
                    // which produces an empty RealmList. Every list field below follows this rule.
                    objProxy.realmSet$bodyLocationData(null);
                } else {
                    // A new list is assigned each time the key appears. If a key is repeated, only
                    // its last array is kept.
                    objProxy.realmSet$bodyLocationData(new RealmList<BodyLocationModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The element proxy reads exactly one array element, so the reader lands
                        // on the next element or on the closing bracket. Elements keep their JSON
                        // order, and duplicates are not filtered.
                        BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$bodyLocationData().add(item);
                    }
                    // endArray must follow the inner loop, otherwise the outer hasNext and
                    // nextName calls would still be inside the array.
                    reader.endArray();
                }
            }  else if (name.equals("relationDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relationDatas(null);
                } else {
                    objProxy.realmSet$relationDatas(new RealmList<RelationModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RelationModel item = com_pririnia_main_vaxigo_master_RelationModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$relationDatas().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("stateDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$stateDatas(null);
                } else {
                    objProxy.realmSet$stateDatas(new RealmList<StateData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        StateData item = com_pririnia_main_vaxigo_master_StateDataRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$stateDatas().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("raceDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$raceDatas(null);
                } else {
                    objProxy.realmSet$raceDatas(new RealmList<RaceModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RaceModel item = com_pririnia_main_vaxigo_master_RaceModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$raceDatas().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("languages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$languages(null);
                } else {
                    objProxy.realmSet$languages(new RealmList<LanguagesModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        LanguagesModel item = com_pririnia_main_vaxigo_master_LanguagesModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$languages().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("ethnicityData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ethnicityData(null);
                } else {
                    objProxy.realmSet$ethnicityData(new RealmList<EthnicityModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        EthnicityModel item = com_pririnia_main_vaxigo_master_EthnicityModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$ethnicityData().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("completionStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$completionStatus(null);
                } else {
                    objProxy.realmSet$completionStatus(new RealmList<CompletionStatusModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CompletionStatusModel item = com_pririnia_main_vaxigo_master_CompletionStatusModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$completionStatus().add(item);
                    }
                    reader.endArray();
                }
            }  else if (name.equals("routeAdministrator")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$routeAdministrator(null);
                } else {
                    objProxy.realmSet$routeAdministrator(new RealmList<RouteAdministratorModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RouteAdministratorModel item = com_pririnia_main_vaxigo_master_RouteAdministratorModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$routeAdministrator().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("vcfEligibility")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$vcfEligibility(null);
                } else {
                    objProxy.realmSet$vcfEligibility(new RealmList<VcfEligibilityModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        VcfEligibilityModel item = com_pririnia_main_vaxigo_master_VcfEligibilityModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$vcfEligibility().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("appointmentTypeCategory")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$appointmentTypeCategory(null);
                } else {
                    objProxy.realmSet$appointmentTypeCategory(new RealmList<AppointmentTypeCategoryModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        AppointmentTypeCategoryModel item = com_pririnia_main_vaxigo_master_AppointmentTypeCategoryModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$appointmentTypeCategory().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("listInsuranceCompanyData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$listInsuranceCompanyData(null);
                } else {
                    objProxy.realmSet$listInsuranceCompanyData(new RealmList<InsuranceCompanyModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        InsuranceCompanyModel item = com_pririnia_main_vaxigo_master_InsuranceCompanyModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$listInsuranceCompanyData().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("countryData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countryData(null);
                } else {
                    objProxy.realmSet$countryData(new RealmList<Country>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Country item = com_pririnia_main_signup_CountryRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$countryData().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("countyDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$countyDatas(null);
                } else {
                    objProxy.realmSet$countyDatas(new RealmList<CountyModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        CountyModel item = com_pririnia_main_vaxigo_master_CountyModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$countyDatas().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("schoolsData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$schoolsData(null);
                } else {
                    objProxy.realmSet$schoolsData(new RealmList<SchoolsModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        SchoolsModel item = com_pririnia_main_vaxigo_master_SchoolsModelRealmProxy.createUsingJsonStream(realm, reader);
                                  objProxy.realmGet$schoolsData().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("thread_type_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$thread_type_status(null);
                } else {
                    objProxy.realmSet$thread_type_status(new RealmList<ThreadStatusData>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        ThreadStatusData item = com_pririnia_main_thread_threadmodel_ThreadStatusDataRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$thread_type_status().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("specialization")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$specialization(null);
                } else {
                    objProxy.realmSet$specialization(new RealmList<MasterSpecialization>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MasterSpecialization item = com_pririnia_main_securerx_model_MasterSpecializationRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$specialization().add(item);
                    }
                    reader.endArray();
                }
            }else if (name.equals("usertype_has_thread_type_status")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$usertype_has_thread_type_status(null);
                } else {
                    objProxy.realmSet$usertype_has_thread_type_status(new RealmList<MasterThreadStatusUserPriority>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MasterThreadStatusUserPriority item = com_pririnia_main_securerx_model_MasterThreadStatusUserPriorityRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$usertype_has_thread_type_status().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("recordTypeList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$recordTypeList(null);
                } else {
                    objProxy.realmSet$recordTypeList(new RealmList<RecordTypeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecordTypeModel item = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$recordTypeList().add(item);
                    }
                    reader.endArray();
                }
            }else {
                // skipValue consumes the whole value of an unknown key, including nested objects
                // or arrays. This keeps the reader positioned on the next name.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so a caller reading several objects in a row starts at the
        // next one.
        reader.endObject();
        // Only the returned object is managed; obj itself stays unmanaged. If parsing throws
        // earlier, this copy never runs, so none of the fields read so far reach the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy. The thread-local object context holds the realm, the row
     * and the column info only while the constructor runs.
     */
    static com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VaccinationMasterData.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy obj = new io.realm.com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy();
        // The context is cleared straight after construction, so a later proxy created on this
        // thread is not bound to this row by mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed VaccinationMasterData for object. It reuses what already exists where it
     * can and otherwise delegates to copy, passing update and flags through unchanged.
     */
    public static VaccinationMasterData copyOrUpdate(Realm realm, VaccinationMasterDataColumnInfo columnInfo, VaccinationMasterData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only live, managed objects are checked here. Unmanaged and frozen objects skip both
        // checks and go straight to the cache lookup.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // The thread check comes before the path check. An object from another thread is
            // rejected even when it lives in the same file.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // An object already managed by a Realm at this same path is returned as is, with no
            // copy made. An object managed by a Realm at a different path is copied like an
            // unmanaged one.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies already made during this operation. An object
        // reached more than once through references is therefore copied only once, and the
        // existing copy is returned.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VaccinationMasterData) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

}
