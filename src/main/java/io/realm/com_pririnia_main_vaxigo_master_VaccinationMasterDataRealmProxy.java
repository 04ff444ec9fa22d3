/*
 * Backs each VaccinationMasterData object with a Realm table row that holds one required integer
 * id and eighteen link lists into other model tables. newProxyInstance puts the Realm, row and
 * column keys into a thread-local context, and realm$injectObjectContext reads that context while
 * the object is being built. From then on every getter and setter works on the row through
 * proxyState and the column keys kept in columnInfo. The static methods bring data in from JSON
 * objects, JSON streams, unmanaged object graphs (copy/copyOrUpdate) and the key-based
 * insert/insertOrUpdate batches, which share a caller-supplied cache. createDetachedCopy goes the
 * other way and builds unmanaged copies down to a depth limit.
 */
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

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 @SuppressWarnings("all")
 public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

         private static final String NO_ALIAS = "";
         /**
          * Built once, when the class is initialised, and returned as this same instance by
          * getExpectedObjectSchemaInfo. The schema for the nineteen properties is therefore never
          * rebuilt per call, and every caller sees the same object. Since it is static and final,
          * changing the property list means changing createExpectedObjectSchemaInfo, not this
          * field.
          */
         private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

         /**
          * Column keys for this table, taken from the thread-local object context in
          * realm$injectObjectContext. Every getter and setter passes one of these keys to the row.
          * The field is null until injection runs, so any field access before the constructor has
          * finished would fail.
          */
         private VaccinationMasterDataColumnInfo columnInfo;
         /**
          * Holds the Realm, the row, the default-value flag and the excluded field names for this
          * one proxy. It stays null until realm$injectObjectContext runs. That method also uses
          * the null value to do its setup once only.
          */
         private ProxyState<VaccinationMasterData> proxyState;
         /**
          * Each of these is built on first access to its getter and then reused. They stay null
          * until that first read.
          * Lazily built list wrappers, one per list column. Each stays null until its getter first runs,
          * then is reused for the life of this proxy.
          */
         private RealmList<InsuranceCompanyModel> listInsuranceCompanyDataRealmList;
         /**
          * Each of these lists wraps a native OsList opened on the same row and column that the
          * matching setter writes through. Links changed by a setter, or by the JSON import, are
          * therefore read through a wrapper the getter already returned rather than from a stale
          * copy. The cache saves building a wrapper per read; it does not hold a copy of the
          * links.
          */
         private RealmList<CountyModel> countyDatasRealmList;
         private RealmList<StateData> stateDatasRealmList;
         private RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryRealmList;
         private RealmList<Country> countryDataRealmList;
         private RealmList<SchoolsModel> schoolsDataRealmList;
         private RealmList<LanguagesModel> languagesRealmList;
         private RealmList<RaceModel> raceDatasRealmList;
         private RealmList<CompletionStatusModel> completionStatusRealmList;
         private RealmList<BodyLocationModel> bodyLocationDataRealmList;
         private RealmList<RouteAdministratorModel> routeAdministratorRealmList;
         private RealmList<VcfEligibilityModel> vcfEligibilityRealmList;
         private RealmList<RecordTypeModel> recordTypeListRealmList;
         private RealmList<ThreadStatusData> thread_type_statusRealmList;
         private RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusRealmList;
         private RealmList<MasterSpecialization> specializationRealmList;
         private RealmList<RelationModel> relationDatasRealmList;
         private RealmList<EthnicityModel> ethnicityDataRealmList;

     com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy() {
         // proxyState is set up by realm$injectObjectContext() during the superclass construction
         proxyState.setConstructionFinished();
     }

	@Override
     public void realm$injectObjectContext() {
         // A second call returns at once and keeps the row and column keys captured the first
         // time. It does not read the thread-local context again, which newProxyInstance clears
         // right after construction and which may by then hold another object's row.
         if (this.proxyState != null) {
             return;
         }
         // Per-thread context that newProxyInstance filled just before constructing this proxy. It
         // carries the Realm, row, column info and construction flags for exactly one object at a
         // time, so building proxies on one thread must not overlap.
         final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
         // The cast assumes the context was filled with this class's column info. newProxyInstance
         // guarantees that by asking the schema for VaccinationMasterData's column info before
         // constructing the proxy.
         this.columnInfo = (VaccinationMasterDataColumnInfo) context.getColumnInfo();
         this.proxyState = new ProxyState<VaccinationMasterData>(this);
         proxyState.setRealm$realm(context.getRealm());
         proxyState.setRow$realm(context.getRow());
         // newProxyInstance passes false here, so setter calls made during construction are
         // dropped and the row keeps what it already holds. The setters read this flag only while
         // construction is unfinished.
         proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
         // Names of list fields that the setters leave alone while the object is being built.
         // newProxyInstance passes an empty list. The JSON object path hands createObjectInternal
         // the list keys present in its input for this purpose.
         proxyState.setExcludeFields$realm(context.getExcludeFields());
     }

     @Override
     @SuppressWarnings("cast")
     public int realmGet$id() {
         proxyState.getRealm$realm().checkIfValid();
         // checkIfValid first stops use of a closed Realm or use from another thread. The column
         // stores a 64-bit integer, but every path in this class writes it from an int, so the
         // narrowing cast returns the stored value unchanged.
         return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
     }

     @Override
     public void realmSet$id(int value) {
         // While the proxy is still being built, a call here counts as a default assignment, not a
         // user write. It is either dropped or written with the default marker, depending on the
         // context flag.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()) {
                 // Defaults are not wanted for this object; for example, newProxyInstance sets the
                 // flag to false. The value is discarded and the row keeps whatever it already
                 // had.
                 return;
             }
             Row row = proxyState.getRow$realm();
             // Writes through the table rather than the row, with the last argument true. That
             // argument flags the value as a default rather than an explicit assignment.
             row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
             return;
         }
         // A normal write outside construction. Validity is checked before anything is stored, so
         // a closed Realm or a call from the wrong thread fails without touching the row.
         proxyState.getRealm$realm().checkIfValid();
         proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<BodyLocationModel> realmGet$bodyLocationData() {
         proxyState.getRealm$realm().checkIfValid();
         // Returns the wrapper built on an earlier call. The validity check above still runs on
         // every call, so a cached list is not handed out once the Realm has been closed.
         if (bodyLocationDataRealmList != null) {
             return bodyLocationDataRealmList;
         }
         // Opens the native link list for this row and the bodyLocationData column. The RealmList
         // built on it reads and writes the stored links live rather than holding copies of the
         // linked objects.
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bodyLocationDataColKey);
         // Cached so that later calls get this same instance. That includes the JSON object
         // import, which calls this getter once per array element while it appends items.
         bodyLocationDataRealmList = new RealmList<>(BodyLocationModel.class, osList, proxyState.getRealm$realm());
         return bodyLocationDataRealmList;
     }

     @Override
     public void realmSet$bodyLocationData(RealmList<BodyLocationModel> value) {
         // During construction the value counts as a default. It is ignored when defaults are
         // switched off, or when bodyLocationData is in the exclude set because the JSON object
         // import will fill the list itself.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("bodyLocationData")) {
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 // Unmanaged items cannot be linked until they have a row, because a link stores
                 // an object key. The BaseRealm is cast to Realm because copyToRealm is called on
                 // Realm.
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<BodyLocationModel> managedCopy = new RealmList<>();
                 for (BodyLocationModel item : value) {
                     // Null entries and objects that already have a row are carried over as they
                     // are. Only unmanaged BodyLocationModel instances are copied, and each
                     // copyToRealm call adds a new row.
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 // The caller's list is left untouched. The rest of the setter works on the copy,
                 // whose non-null elements now all have rows that checkValidObject can accept.
                 value = managedCopy;
             }
         }

         // Outside construction nothing is copied. Every element passed here must already be a
         // managed object of this Realm, or checkValidObject rejects it before its key is read.
         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bodyLocationDataColKey);
         // With equal sizes each link is overwritten in place. For example, with three links
         // stored and three items given, positions 0 to 2 are repointed and no links are removed
         // or added.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (BodyLocationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 // Stores the element's object key at index i. The element is cast to
                 // RealmObjectProxy to reach its row, which is why checkValidObject has to pass
                 // first.
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Sizes differ, or the value is null, so every existing link is dropped first. For
             // example, three stored links and two new items end with exactly two links, in the
             // order given.
             osList.removeAll();
             if (value == null) {
                 // A null value therefore empties the list instead of leaving the old links in
                 // place.
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (BodyLocationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 // Appends in the order of value, so the stored list matches the given one index
                 // for index.
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<RelationModel> realmGet$relationDatas() {
         proxyState.getRealm$realm().checkIfValid();
         // Returns the cached wrapper if there is one. The first call builds it on the
         // relationDatas column of this row, and later calls reuse it for the life of the proxy.
         if (relationDatasRealmList != null) {
             return relationDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationDatasColKey);
         relationDatasRealmList = new RealmList<>(RelationModel.class, osList, proxyState.getRealm$realm());
         return relationDatasRealmList;
     }

     @Override
     public void realmSet$relationDatas(RealmList<RelationModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("relationDatas")) {
                 // Skips the default when defaults are off, or when relationDatas is in the
                 // exclude set. The JSON object import adds the name there when its input contains
                 // a relationDatas key.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<RelationModel> managedCopy = new RealmList<>();
                 for (RelationModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Each unmanaged RelationModel becomes a new row through copyToRealm
                         // before it is linked. Items that are already managed are reused without
                         // copying.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationDatasColKey);
         // Example: with two links stored and two items given, both indexes are overwritten. With
         // one item given instead, the list is cleared and a single link is appended.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RelationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Also reached when value is null. The links are removed before that check, so null
             // leaves the column empty.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RelationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<StateData> realmGet$stateDatas() {
         proxyState.getRealm$realm().checkIfValid();
         // Cached wrapper for the stateDatas column. It is built once on first access and handed
         // back on every later call while the Realm is valid.
         if (stateDatasRealmList != null) {
             return stateDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateDatasColKey);
         stateDatasRealmList = new RealmList<>(StateData.class, osList, proxyState.getRealm$realm());
         return stateDatasRealmList;
     }

     @Override
     public void realmSet$stateDatas(RealmList<StateData> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("stateDatas")) {
                 // The construction-time default for stateDatas is dropped when defaults are off
                 // or when the field is in the exclude set.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<StateData> managedCopy = new RealmList<>();
                 for (StateData item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Unlike most lists here, StateData items go through copyToRealmOrUpdate.
                         // An item whose primary key already has a row updates that row instead of
                         // adding a second one. Realm accepts this call only for classes that
                         // declare a primary key.
                         managedCopy.add(realm.copyToRealmOrUpdate(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateDatasColKey);
         // Equal lengths take the overwrite path; for example, 4 stored and 4 given means four
         // setRow calls. Any other length, or null, takes the clear-and-append path.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (StateData) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Clears the stateDatas links before rebuilding. A null value stops right after this
             // step with an empty list.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (StateData) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<RaceModel> realmGet$raceDatas() {
         proxyState.getRealm$realm().checkIfValid();
         // Reuses the raceDatas wrapper after the first call, which opened the native list on this
         // row's raceDatas column.
         if (raceDatasRealmList != null) {
             return raceDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.raceDatasColKey);
         raceDatasRealmList = new RealmList<>(RaceModel.class, osList, proxyState.getRealm$realm());
         return raceDatasRealmList;
     }

     @Override
     public void realmSet$raceDatas(RealmList<RaceModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("raceDatas")) {
                 // Construction-time defaults for raceDatas are ignored when defaults are off, or
                 // when the name is excluded because JSON input supplies the list.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<RaceModel> managedCopy = new RealmList<>();
                 for (RaceModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Unmanaged RaceModel items are added as new rows through copyToRealm.
                         // Managed items and nulls are kept as given.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.raceDatasColKey);
         // Same-size lists are rewritten position by position. A size change, for example from 5
         // links to 2, clears the column and appends the new items.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RaceModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Clearing first means the result holds exactly the given items. A null value leaves
             // the raceDatas column empty.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RaceModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<LanguagesModel> realmGet$languages() {
         proxyState.getRealm$realm().checkIfValid();
         // The languages wrapper is built on first access and reused afterwards. Every access
         // still checks that the Realm is usable.
         if (languagesRealmList != null) {
             return languagesRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
         languagesRealmList = new RealmList<>(LanguagesModel.class, osList, proxyState.getRealm$realm());
         return languagesRealmList;
     }

     @Override
     public void realmSet$languages(RealmList<LanguagesModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("languages")) {
                 // Default assignments to languages are skipped when defaults are off or when
                 // languages is listed in the exclude set.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<LanguagesModel> managedCopy = new RealmList<>();
                 for (LanguagesModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Each unmanaged LanguagesModel is copied into the Realm as a new row
                         // through copyToRealm. Already managed items keep their existing rows.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
         // When the stored and given sizes match, each index is overwritten. Otherwise the list is
         // emptied and rebuilt, so the final order always follows value.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (LanguagesModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Removes all languages links. A null value ends the setter here, leaving the list
             // empty.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (LanguagesModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<EthnicityModel> realmGet$ethnicityData() {
         proxyState.getRealm$realm().checkIfValid();
         // Returns the cached ethnicityData wrapper, or builds one on the ethnicityData column on
         // first use.
         if (ethnicityDataRealmList != null) {
             return ethnicityDataRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ethnicityDataColKey);
         ethnicityDataRealmList = new RealmList<>(EthnicityModel.class, osList, proxyState.getRealm$realm());
         return ethnicityDataRealmList;
     }

     @Override
     public void realmSet$ethnicityData(RealmList<EthnicityModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("ethnicityData")) {
                 // The ethnicityData default is ignored when defaults are off, or when the field
                 // is excluded because the JSON import will fill it.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<EthnicityModel> managedCopy = new RealmList<>();
                 for (EthnicityModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Unmanaged EthnicityModel items are copied in with copyToRealm, each as
                         // a new row, before the setter links them.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ethnicityDataColKey);
         // Example: with one link stored and one item given, index 0 is repointed. With two items
         // given instead, the single link is removed and two are appended.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (EthnicityModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Empties the ethnicityData links. For a null value that is the final state.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (EthnicityModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<CompletionStatusModel> realmGet$completionStatus() {
         proxyState.getRealm$realm().checkIfValid();
         // The completionStatus wrapper is created once, on the first call, and reused while the
         // proxy lives.
         if (completionStatusRealmList != null) {
             return completionStatusRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.completionStatusColKey);
         completionStatusRealmList = new RealmList<>(CompletionStatusModel.class, osList, proxyState.getRealm$realm());
         return completionStatusRealmList;
     }

     @Override
     public void realmSet$completionStatus(RealmList<CompletionStatusModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("completionStatus")) {
                 // Defaults for completionStatus apply only when defaults are accepted and the
                 // field is not in the exclude set.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<CompletionStatusModel> managedCopy = new RealmList<>();
                 for (CompletionStatusModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Each unmanaged CompletionStatusModel is written as a new row through
                         // copyToRealm. Managed entries pass through unchanged.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.completionStatusColKey);
         // Matching sizes overwrite links in place; differing sizes, or null, clear and re-append
         // the completionStatus links.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (CompletionStatusModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // After this clear, a null value returns with no links; otherwise the items are
             // appended in order.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (CompletionStatusModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<RouteAdministratorModel> realmGet$routeAdministrator() {
         proxyState.getRealm$realm().checkIfValid();
         // Builds the routeAdministrator wrapper on the first call and returns the same instance
         // afterwards.
         if (routeAdministratorRealmList != null) {
             return routeAdministratorRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.routeAdministratorColKey);
         routeAdministratorRealmList = new RealmList<>(RouteAdministratorModel.class, osList, proxyState.getRealm$realm());
         return routeAdministratorRealmList;
     }

     @Override
     public void realmSet$routeAdministrator(RealmList<RouteAdministratorModel> value) {
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("routeAdministrator")) {
                 // The routeAdministrator default is dropped if defaults are not accepted or if
                 // the field is excluded for this creation.
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<RouteAdministratorModel> managedCopy = new RealmList<>();
                 for (RouteAdministratorModel item : value) {
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         // Unmanaged RouteAdministratorModel items become new rows through
                         // copyToRealm before they are linked.
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.routeAdministratorColKey);
         // In-place overwrite when the sizes agree; otherwise a full rebuild. Either way the final
         // list equals value in size and order.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RouteAdministratorModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // Drops the routeAdministrator links. A null value stops here with an empty list.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RouteAdministratorModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<VcfEligibilityModel> realmGet$vcfEligibility() {
         proxyState.getRealm$realm().checkIfValid();
         // The vcfEligibility wrapper is cached after the first call. It stays bound to this row's
         // vcfEligibility column.
         if (vcfEligibilityRealmList != null) {
             return vcfEligibilityRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vcfEligibilityColKey);
         vcfEligibilityRealmList = new RealmList<>(VcfEligibilityModel.class, osList, proxyState.getRealm$realm());
         return vcfEligibilityRealmList;
     }

  @Override
  public void realmSet$vcfEligibility(RealmList<VcfEligibilityModel> value) {
    if (proxyState.isUnderConstruction()) {
      // Both rules are checked in one condition: defaults off, or vcfEligibility excluded, means
      // the construction-time value is ignored.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("vcfEligibility")) {
        return;
      }
      // Only unmanaged lists are rebuilt. The original list is kept in a separate variable so the
      // loop can read it while value points at the new managed list.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<VcfEligibilityModel> original = value;
        // A new list replaces value, so the caller's list is not changed. Its non-null items are
        // either already managed or copied with copyToRealm.
        value = new RealmList<VcfEligibilityModel>();
        for (VcfEligibilityModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.vcfEligibilityColKey);
    // objects is 0 for a null value, so the append loop below cannot run on null. For example,
    // null gives 0, and a list of 3 gives 3.
    int objects = (value != null) ? value.size() : 0;
    // Equal counts take the overwrite path. A null value always goes to the else branch, where the
    // links are removed.
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        VcfEligibilityModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        // Appends one link per item. Each item must pass checkValidObject first, so an unmanaged
        // item passed outside construction stops the loop with an exception.
        for (int i = 0; i < objects; i++) {
          VcfEligibilityModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<AppointmentTypeCategoryModel> realmGet$appointmentTypeCategory() {
    // Returns the cached appointmentTypeCategory wrapper. Otherwise it builds one on this row's
    // appointmentTypeCategory column and caches it.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (appointmentTypeCategoryRealmList != null) {
      return appointmentTypeCategoryRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appointmentTypeCategoryColKey);
      appointmentTypeCategoryRealmList = new RealmList<AppointmentTypeCategoryModel>(AppointmentTypeCategoryModel.class, osList, proxyState.getRealm$realm());
      return appointmentTypeCategoryRealmList;
    }
  }

  @Override
  public void realmSet$appointmentTypeCategory(RealmList<AppointmentTypeCategoryModel> value) {
    if (proxyState.isUnderConstruction()) {
      // The appointmentTypeCategory default is skipped when defaults are off or when the field is
      // in the exclude set.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("appointmentTypeCategory")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<AppointmentTypeCategoryModel> original = value;
        value = new RealmList<AppointmentTypeCategoryModel>();
        for (AppointmentTypeCategoryModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Each unmanaged AppointmentTypeCategoryModel is copied with copyToRealm, so it gets a
            // new row rather than updating an existing one.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.appointmentTypeCategoryColKey);
    // A null value counts as 0 objects; the else branch then removes all links and adds none.
    int objects = (value != null) ? value.size() : 0;
    // Example: with three links stored and three items given, the three setRow calls repoint them.
    // With four items given, the list is cleared and four links are added.
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        AppointmentTypeCategoryModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          AppointmentTypeCategoryModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<InsuranceCompanyModel> realmGet$listInsuranceCompanyData() {
    // Lazily wraps the listInsuranceCompanyData column. The wrapper is created once per proxy and
    // reused.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (listInsuranceCompanyDataRealmList != null) {
      return listInsuranceCompanyDataRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.listInsuranceCompanyDataColKey);
      listInsuranceCompanyDataRealmList = new RealmList<InsuranceCompanyModel>(InsuranceCompanyModel.class, osList, proxyState.getRealm$realm());
      return listInsuranceCompanyDataRealmList;
    }
  }

  @Override
  public void realmSet$listInsuranceCompanyData(RealmList<InsuranceCompanyModel> value) {
    if (proxyState.isUnderConstruction()) {
      // Defaults for listInsuranceCompanyData are ignored when not accepted or when the field is
      // excluded by the JSON import.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("listInsuranceCompanyData")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<InsuranceCompanyModel> original = value;
        value = new RealmList<InsuranceCompanyModel>();
        for (InsuranceCompanyModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Unmanaged InsuranceCompanyModel items are added as new rows through copyToRealm
            // before they are linked.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.listInsuranceCompanyDataColKey);
    // objects is 0 for null, which sends the call to the clearing branch. There the list ends
    // empty because the append loop only runs for a non-null value.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        InsuranceCompanyModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          InsuranceCompanyModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<Country> realmGet$countryData() {
    // The countryData wrapper is built on first access and returned on later calls, after the
    // validity check.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (countryDataRealmList != null) {
      return countryDataRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.countryDataColKey);
      countryDataRealmList = new RealmList<Country>(Country.class, osList, proxyState.getRealm$realm());
      return countryDataRealmList;
    }
  }

  @Override
  public void realmSet$countryData(RealmList<Country> value) {
    if (proxyState.isUnderConstruction()) {
      // The countryData default is dropped when defaults are off, or when countryData is excluded
      // because JSON input supplies it.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("countryData")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<Country> original = value;
        value = new RealmList<Country>();
        for (Country item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Country items use copyToRealmOrUpdate, so an unmanaged Country whose primary key
            // already has a row updates that row instead of adding a duplicate.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.countryDataColKey);
    // Same-size lists are repointed index by index. Any other size, or null, clears the
    // countryData links and appends the items again.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        Country linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          Country linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<CountyModel> realmGet$countyDatas() {
    // Builds and caches the countyDatas wrapper on this row's countyDatas column the first time it
    // is read.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (countyDatasRealmList != null) {
      return countyDatasRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.countyDatasColKey);
      countyDatasRealmList = new RealmList<CountyModel>(CountyModel.class, osList, proxyState.getRealm$realm());
      return countyDatasRealmList;
    }
  }

  @Override
  public void realmSet$countyDatas(RealmList<CountyModel> value) {
    if (proxyState.isUnderConstruction()) {
      // Skips the construction-time countyDatas value when defaults are not accepted or when the
      // field is excluded.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("countyDatas")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<CountyModel> original = value;
        value = new RealmList<CountyModel>();
        for (CountyModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // CountyModel items go through copyToRealmOrUpdate. An existing row with the same
            // primary key is updated and linked instead of being duplicated.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.countyDatasColKey);
    // For example, with 0 links stored and 0 items given, nothing happens. With 0 stored and 2
    // given, the empty list is cleared and both items are appended.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        CountyModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          CountyModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<SchoolsModel> realmGet$schoolsData() {
    // The schoolsData wrapper is cached after the first call and reused while the Realm stays
    // valid.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (schoolsDataRealmList != null) {
      return schoolsDataRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.schoolsDataColKey);
      schoolsDataRealmList = new RealmList<SchoolsModel>(SchoolsModel.class, osList, proxyState.getRealm$realm());
      return schoolsDataRealmList;
    }
  }

  @Override
  public void realmSet$schoolsData(RealmList<SchoolsModel> value) {
    if (proxyState.isUnderConstruction()) {
      // The schoolsData default applies only when defaults are accepted and the field is not in
      // the exclude set.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("schoolsData")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<SchoolsModel> original = value;
        value = new RealmList<SchoolsModel>();
        for (SchoolsModel item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // Unmanaged SchoolsModel items are inserted as new rows through copyToRealm. Nulls and
            // managed items are copied over as they are.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.schoolsDataColKey);
    // Counts match means an in-place overwrite. Otherwise the schoolsData links are cleared and
    // rebuilt from value.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        SchoolsModel linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          SchoolsModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<ThreadStatusData> realmGet$thread_type_status() {
    // Returns the cached thread_type_status wrapper, or opens the native list for this column on
    // first use.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (thread_type_statusRealmList != null) {
      return thread_type_statusRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.thread_type_statusColKey);
      thread_type_statusRealmList = new RealmList<ThreadStatusData>(ThreadStatusData.class, osList, proxyState.getRealm$realm());
      return thread_type_statusRealmList;
    }
  }

  @Override
  public void realmSet$thread_type_status(RealmList<ThreadStatusData> value) {
    if (proxyState.isUnderConstruction()) {
      // The thread_type_status default is dropped when defaults are off or when the field is in
      // the exclude set.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("thread_type_status")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<ThreadStatusData> original = value;
        value = new RealmList<ThreadStatusData>();
        for (ThreadStatusData item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // ThreadStatusData items go through copyToRealmOrUpdate, which matches on primary key.
            // An existing row is updated and linked rather than duplicated.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.thread_type_statusColKey);
    // With equal lengths each link is reassigned. With different lengths, or null, all links are
    // removed and the items are appended in order.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        ThreadStatusData linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          ThreadStatusData linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<MasterSpecialization> realmGet$specialization() {
    // The specialization wrapper is built once per proxy, on the first read, and returned
    // afterwards.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (specializationRealmList != null) {
      return specializationRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.specializationColKey);
      specializationRealmList = new RealmList<MasterSpecialization>(MasterSpecialization.class, osList, proxyState.getRealm$realm());
      return specializationRealmList;
    }
  }

  @Override
  public void realmSet$specialization(RealmList<MasterSpecialization> value) {
    if (proxyState.isUnderConstruction()) {
      // Skips the construction-time specialization value when defaults are off or when the field
      // is excluded.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("specialization")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MasterSpecialization> original = value;
        value = new RealmList<MasterSpecialization>();
        for (MasterSpecialization item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // MasterSpecialization items use copyToRealmOrUpdate, so an item whose primary key
            // already exists updates that row instead of adding another.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.specializationColKey);
    // For example, with two stored and two given, both indexes are rewritten. With two stored and
    // none given, the list is cleared and stays empty.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        MasterSpecialization linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          MasterSpecialization linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<MasterThreadStatusUserPriority> realmGet$usertype_has_thread_type_status() {
    // Lazily creates and caches the wrapper over the usertype_has_thread_type_status column.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (usertype_has_thread_type_statusRealmList != null) {
      return usertype_has_thread_type_statusRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.usertype_has_thread_type_statusColKey);
      usertype_has_thread_type_statusRealmList = new RealmList<MasterThreadStatusUserPriority>(MasterThreadStatusUserPriority.class, osList, proxyState.getRealm$realm());
      return usertype_has_thread_type_statusRealmList;
    }
  }

  @Override
  public void realmSet$usertype_has_thread_type_status(RealmList<MasterThreadStatusUserPriority> value) {
    if (proxyState.isUnderConstruction()) {
      // The default for usertype_has_thread_type_status is ignored when defaults are not accepted
      // or when the field is excluded.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("usertype_has_thread_type_status")) {
        return;
      }
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<MasterThreadStatusUserPriority> original = value;
        value = new RealmList<MasterThreadStatusUserPriority>();
        for (MasterThreadStatusUserPriority item : original) {
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // MasterThreadStatusUserPriority items go through copyToRealmOrUpdate and reuse any
            // row that has the same primary key.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.usertype_has_thread_type_statusColKey);
    // A null value gives 0 objects and always ends in the clearing branch. Equal non-null sizes
    // are overwritten in place.
    int objects = (value != null) ? value.size() : 0;
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        MasterThreadStatusUserPriority linkedObject = value.get(i);
        proxyState.checkValidObject(linkedObject);
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        for (int i = 0; i < objects; i++) {
          MasterThreadStatusUserPriority linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  @Override
  public RealmList<RecordTypeModel> realmGet$recordTypeList() {
    // Builds the recordTypeList wrapper on first access and reuses it afterwards.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (recordTypeListRealmList != null) {
      return recordTypeListRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recordTypeListColKey);
      recordTypeListRealmList = new RealmList<RecordTypeModel>(RecordTypeModel.class, osList, proxyState.getRealm$realm());
      return recordTypeListRealmList;
    }
  }

    @Override
    public void realmSet$recordTypeList(RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> value) {
        if (proxyState.isUnderConstruction()) {
            // The same two construction rules as the other list setters, checked one after the
            // other: defaults off returns first.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded when the JSON object import will fill recordTypeList itself, so that a
            // constructor default is not written only to be cleared again.
            if (proxyState.getExcludeFields$realm().contains("recordTypeList")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel> original = value;
                value = new RealmList<com.pririnia.main.vaxigo.master.RecordTypeModel>();
                for (com.pririnia.main.vaxigo.master.RecordTypeModel item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // RecordTypeModel items go through copyToRealmOrUpdate, so an item that
                        // matches an existing primary key updates that row.
                        value.add(realm.copyToRealmOrUpdate(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.recordTypeListColKey);
        // Same-size lists are rewritten index by index. For example, with 1 stored and 1 given,
        // only index 0 changes.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.pririnia.main.vaxigo.master.RecordTypeModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // A different size, or null, clears the recordTypeList links first.
            osList.removeAll();
            if (value == null) {
                // A null value leaves the list empty after the clear above.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: VaccinationMasterData, with the false flag
        // marking it as not embedded. It sizes the schema for 19 persisted and 0 computed
        // properties, matching the id column plus the 18 link lists added below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "VaccinationMasterData", false, 19, 0);
        // id is an INTEGER that is neither the primary key nor indexed, and it is required. That
        // is why every path that reads JSON rejects a null id, and why copy and insert always
        // create a new row instead of looking one up.
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, false, false, true);
        // Each list property links to the table named in its last argument. Those names have to
        // match the class names the linked models register in the schema.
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
        // countryData links to the Country table, whose model comes from the signup package rather
        // than from the vaccination master models.
        builder.addPersistedLinkProperty("", "countryData", RealmFieldType.LIST, "Country");
        builder.addPersistedLinkProperty("", "countyDatas", RealmFieldType.LIST, "CountyModel");
        builder.addPersistedLinkProperty("", "schoolsData", RealmFieldType.LIST, "SchoolsModel");
        builder.addPersistedLinkProperty("", "thread_type_status", RealmFieldType.LIST, "ThreadStatusData");
        builder.addPersistedLinkProperty("", "specialization", RealmFieldType.LIST, "MasterSpecialization");
        builder.addPersistedLinkProperty("", "usertype_has_thread_type_status", RealmFieldType.LIST, "MasterThreadStatusUserPriority");
        builder.addPersistedLinkProperty("", "recordTypeList", RealmFieldType.LIST, "RecordTypeModel");
        // Freezes the description. The result is kept in expectedObjectSchemaInfo and returned by
        // getExpectedObjectSchemaInfo.
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Reads the column keys for this class from an already built schema. The result is what the
     * columnInfo field and the static insert paths use to address columns.
     */
    public static VaccinationMasterDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new VaccinationMasterDataColumnInfo(schemaInfo);
    }

    /**
     * The table name used throughout this class, the same as INTERNAL_CLASS_NAME in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "VaccinationMasterData";
    }

    /**
     * Always creates a new row: id is not a primary key, so there is nothing to look up. update is
     * never used for this object itself; it is only forwarded to the child
     * createOrUpdateUsingJsonObject calls.
     */
    public static VaccinationMasterData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        // Capacity 18, one slot for each list field. A list named here is skipped by the setters
        // while the new object is built, and is filled only from the JSON array further down.
        final List<String> excludeFields = new ArrayList<String>(18);
        // A key is added to the exclude list even when its JSON value is null. The later null
        // branch then clears that list explicitly.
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
        // Creates the managed object with defaults accepted. Fields in excludeFields get no
        // default value; every other field keeps what the model assigns during construction.
        VaccinationMasterData obj = realm.createObjectInternal(VaccinationMasterData.class, true, excludeFields);

        // The created object is a proxy, so this interface cast gives access to the realmSet$ and
        // realmGet$ methods that write to the row.
        final com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) obj;
        if (json.has("id")) {
            // An explicit JSON null for id is an error because the column is required. A missing
            // id key leaves whatever value the row received at creation.
            if (json.isNull("id")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
            } else {
                // getInt throws JSONException when the value cannot be read as an int. The object
                // created above has already been added by then.
                objProxy.realmSet$id(json.getInt("id"));
            }
        }
        // Three cases per list key: absent leaves the list as created, null clears it through the
        // setter, and an array replaces its contents.
        if (json.has("bodyLocationData")) {
            if (json.isNull("bodyLocationData")) {
                // The object is past construction, so this setter call takes the managed path: it
                // removes all links and stops.
                objProxy.realmSet$bodyLocationData(null);
            } else {
                // Cleared first so the list ends with exactly the array's elements. For example, a
                // two-element array gives two links even if defaults had stored others.
                objProxy.realmGet$bodyLocationData().clear();
                JSONArray array = json.getJSONArray("bodyLocationData");
                for (int i = 0; i < array.length(); i++) {
                    // Each element is imported by the BodyLocationModel proxy with the same update
                    // flag. getJSONObject throws JSONException if an element is not a JSON object.
                    BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    // Goes through the getter each time, which returns the cached wrapper after
                    // the first call, so each add appends one link to the native list.
                    objProxy.realmGet$bodyLocationData().add(item);
                }
            }
        }
        // relationDatas follows the same three cases. Its array elements are built by the
        // RelationModel proxy before being appended in array order.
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
        // stateDatas elements are imported by the StateData proxy, which also receives the update
        // flag. The list is cleared first so the array alone decides its contents.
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
        // raceDatas: null clears, an array replaces. Each element goes through the RaceModel
        // proxy's JSON import.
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
        // languages: a JSON array of n objects produces n links in the same order; for example,
        // [a,b] gives links to a and then b.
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
        // ethnicityData is handled the same way. Elements come from the EthnicityModel proxy, and
        // null empties the list.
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
        // completionStatus: the list is cleared, then refilled from the array through the
        // CompletionStatusModel proxy.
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
        // routeAdministrator elements are imported one by one by the RouteAdministratorModel proxy
        // and appended.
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
        // vcfEligibility: null goes to the setter, which removes all links; an array is rebuilt
        // element by element.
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
        // appointmentTypeCategory elements come from the AppointmentTypeCategoryModel proxy's JSON
        // import, each appended in array order.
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
        // listInsuranceCompanyData is filled from its array through the InsuranceCompanyModel
        // proxy, after the existing links are cleared.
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
        // countryData elements are parsed by the Country proxy of the signup package, which also
        // receives update.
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
        // countyDatas: each array element is imported by the CountyModel proxy and linked in
        // order.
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
        // schoolsData: null clears the list; otherwise SchoolsModel objects are imported and
        // linked one by one.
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
        // thread_type_status elements go through the ThreadStatusData proxy. getJSONArray throws
        // if the value is present but not an array.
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
        // specialization is rebuilt from its array through the MasterSpecialization proxy.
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
        // usertype_has_thread_type_status elements are imported by the
        // MasterThreadStatusUserPriority proxy and appended.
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
        // recordTypeList is the last list. Its elements come from the RecordTypeModel proxy, and
        // null empties it.
        if (json.has("recordTypeList")) {
            if (json.isNull("recordTypeList")) {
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
        // Returns the managed object with id set, excluded lists filled from the JSON, and any
        // lists not present in the JSON left as created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged VaccinationMasterData and copies it into the Realm
     * only after the closing brace. The parent row is not created until the whole object has been
     * read.
     */
    public static VaccinationMasterData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // A plain model instance rather than a proxy. Values are held in memory until copyToRealm,
        // so no Realm validity checks run on these setter calls.
        VaccinationMasterData obj = new VaccinationMasterData();
        final com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface objProxy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object. beginObject throws IOException
        // or IllegalStateException otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing. id is required, so a null value
                    // stops the whole import and nothing is written for this object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'id' to null.");
                } else {
                    // nextInt throws if the token is not a number that fits in an int, for example
                    // a decimal or a string of letters.
                    objProxy.realmSet$id((int) reader.nextInt());
                }
            } else if (name.equals("bodyLocationData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // A null array leaves the field null on the unmanaged object. copyToRealm
                    // later treats that as an empty list.
                    objProxy.realmSet$bodyLocationData(null);
                } else {
                    // A fresh list replaces any earlier value. If the same key appears twice in
                    // the stream, only the last array is kept.
                    objProxy.realmSet$bodyLocationData(new RealmList<BodyLocationModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The child parser reads one object of the array per call. The loop ends
                        // when hasNext reaches the closing bracket.
                        BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$bodyLocationData().add(item);
                    }
                    // Consumes the closing bracket so the next nextName call reads the following
                    // key.
                    reader.endArray();
                }
            }  else if (name.equals("relationDatas")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$relationDatas(null);
                } else {
                    // relationDatas: a new list is set first, then RelationModel items are parsed
                    // from the stream and appended.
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
                    // stateDatas is rebuilt from the stream through the StateData proxy's
                    // createUsingJsonStream.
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
                    // raceDatas: a JSON null sets null; an array is read element by element by the
                    // RaceModel proxy.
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
                    // languages items are parsed by the LanguagesModel proxy and appended in
                    // stream order.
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
                    // ethnicityData: each element of the array is read by the EthnicityModel
                    // proxy.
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
                    // completionStatus is filled from the stream through the CompletionStatusModel
                    // proxy.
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
                    // routeAdministrator elements are read one at a time by the
                    // RouteAdministratorModel proxy.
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
                    // vcfEligibility: a new list is set, then VcfEligibilityModel items are parsed
                    // until the array ends.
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
                    // appointmentTypeCategory items come from the AppointmentTypeCategoryModel
                    // proxy's stream parser.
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
                    // listInsuranceCompanyData is rebuilt from the stream by the
                    // InsuranceCompanyModel proxy.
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
                    // countryData elements are read by the signup package's Country proxy.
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
                    // countyDatas: each array element is parsed by the CountyModel proxy and
                    // appended.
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
                    // schoolsData is filled from the stream through the SchoolsModel proxy.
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
                    // thread_type_status elements are parsed by the ThreadStatusData proxy.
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
                    // specialization items come from the MasterSpecialization proxy's stream
                    // parser.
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
                    // usertype_has_thread_type_status is rebuilt through the
                    // MasterThreadStatusUserPriority proxy.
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
                    // recordTypeList items are read by the RecordTypeModel proxy until the closing
                    // bracket.
                    objProxy.realmSet$recordTypeList(new RealmList<RecordTypeModel>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        RecordTypeModel item = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$recordTypeList().add(item);
                    }
                    reader.endArray();
                }
            }else {
                // Keys that are not fields of this model are skipped together with their whole
                // value, nested objects and arrays included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // copyToRealm turns the unmanaged object and its lists into rows and returns the managed
        // proxy. With no primary key on id, this always adds a new row.
        return realm.copyToRealm(obj);
    }

    /**
     * The single place in this class that constructs proxies. It is used by copy to wrap a freshly
     * created row.
     */
    static com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Loads the Realm, the row and this class's column info into the thread-local context,
        // with defaults off and no excluded fields. The proxy constructor reads that context
        // during construction.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(VaccinationMasterData.class), false, Collections.<String> emptyList());
        io.realm.com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy obj = new io.realm.com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy();
        // Cleared right after construction so that a later object built on this thread cannot pick
        // up this row.
        objectContext.clear();
        return obj;
    }

    public static VaccinationMasterData copyOrUpdate(Realm realm, VaccinationMasterDataColumnInfo columnInfo, VaccinationMasterData object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live, non-frozen object already attached to a Realm may not need copying. Frozen
        // objects skip this check and are always copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            // Objects from a Realm on another thread cannot be used here, so the call fails with
            // IllegalArgumentException instead of copying.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same Realm file means the object already lives here, so it is returned unchanged. An
            // object from a different file on the same thread falls through and is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to copies made earlier in the same operation. An object
        // reached twice through different lists is therefore copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (VaccinationMasterData) cachedRealmObject;
        } else {
            // Nothing cached yet, so a full copy is made. update is passed along for the child
            // lists.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    public static VaccinationMasterData copy(Realm realm, VaccinationMasterDataColumnInfo columnInfo,
                                    VaccinationMasterData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache,
                                    Set<ImportFlag> flags) {
        // copy checks the cache again, so a direct call without copyOrUpdate still reuses copies
        // that already exist for objects met earlier.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (VaccinationMasterData) cachedRealmObject;
        }

        // The source may be unmanaged or belong to another Realm. Reading through the interface
        // works for both.
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface realmObjectSource = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) newObject;

        Table table = realm.getTable(VaccinationMasterData.class);
        // OsObjectBuilder collects scalar values and creates the row in one step. id is the only
        // non-link value in this class.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idColKey, realmObjectSource.realmGet$id());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This is needed for cyclic references.
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Because the copy is cached before any list is walked, a source object met again while
        // copying a child list maps to this copy rather than getting another row.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list empty. A non-null list is rebuilt in the
        // source order.
        RealmList<BodyLocationModel> bodyLocationDataList = realmObjectSource.realmGet$bodyLocationData();
        if (bodyLocationDataList != null) {
            RealmList<BodyLocationModel> bodyLocationDataRealmList = realmObjectCopy.realmGet$bodyLocationData();
            bodyLocationDataRealmList.clear();
            for (int i = 0; i < bodyLocationDataList.size(); i++) {
                BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                BodyLocationModel cachebodyLocationData = (BodyLocationModel) cache.get(bodyLocationDataItem);
                // An item already copied in this operation is linked as it is. Otherwise its own
                // proxy copies or updates it with the same update flag and cache.
                if (cachebodyLocationData != null) {
                    bodyLocationDataRealmList.add(cachebodyLocationData);
                } else {
                    bodyLocationDataRealmList.add(com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.copyOrUpdate(realm, (com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.BodyLocationModelColumnInfo) realm.getSchema().getColumnInfo(BodyLocationModel.class), bodyLocationDataItem, update, cache, flags));
                }
            }
        }

        // relationDatas: each item is taken from the cache or passed to the RelationModel proxy's
        // copyOrUpdate, then linked in source order.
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

        // stateDatas items go through the StateData proxy with update forwarded. Cached copies are
        // linked without calling it again.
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

        // raceDatas: source order is kept; for example, items [x, y] become links to the copies of
        // x and y at indexes 0 and 1.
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

        // languages are copied through the LanguagesModel proxy unless the cache already holds
        // their copy.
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

        // ethnicityData items are resolved through the cache first and the EthnicityModel proxy
        // second.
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

        // completionStatus follows the same rule: cached copy if present, otherwise a copy through
        // the CompletionStatusModel proxy.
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

        // routeAdministrator items are linked from cached copies or copied by the
        // RouteAdministratorModel proxy.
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

        // vcfEligibility: each item's copy comes from the VcfEligibilityModel proxy or from the
        // cache, and is appended in order.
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

        // appointmentTypeCategory items are copied through the AppointmentTypeCategoryModel proxy
        // when they are not cached.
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

        // listInsuranceCompanyData is rebuilt on the new row from copies made by the
        // InsuranceCompanyModel proxy.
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

        // countryData items are copied by the signup package's Country proxy, with the column info
        // looked up for Country.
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

        // countyDatas: each item is taken from the cache or copied through the CountyModel proxy.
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

        // schoolsData items go through the cache, then the SchoolsModel proxy.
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

        // thread_type_status items are copied by the ThreadStatusData proxy unless they have
        // already been copied in this operation.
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

        // specialization: the MasterSpecialization proxy copies items that are not cached, and
        // update is passed through.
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

        // usertype_has_thread_type_status items are copied by the MasterThreadStatusUserPriority
        // proxy when they are not cached.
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

        // recordTypeList is the last list rebuilt. Its items are copied through the
        // RecordTypeModel proxy.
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

        // Returns the managed proxy for the new row, with id set and all non-null source lists
        // linked.
        return realmObjectCopy;
    }

    /*
     * Proxy subclass of VaccinationMasterData. The insert paths here copy the id and the list fields
     * into the VaccinationMasterData table. They link each list to rows of the child model tables.
     */
    // Copies the object and its linked lists into the Realm table, reusing rows already in the cache.
    public static long insert(Realm realm, VaccinationMasterData object, Map<RealmModel, Long> cache) {
        // An object that already has a row in this Realm file is not copied, and its existing
        // object key is returned. Frozen objects skip this shortcut and get a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // Creates an empty row and gets its key. Values are then written by key with native calls
        // instead of through a proxy, so no construction or default rules apply.
        long objKey = OsObject.createRow(table);
        // Recorded before the lists are walked, so a later reference to this same object, even
        // from a child, reuses this key instead of inserting the object again.
        cache.put(object, objKey);
        long idColKey = columnInfo.idColKey;
        // Writes id through the raw table pointer. The final false marks it as an explicit value
        // rather than a default.
        Table.nativeSetLong(tableNativePtr, idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);

        RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
        if (bodyLocationDataList != null) {
            // A null list leaves the column empty. Otherwise a native OsList is opened on the new
            // row's bodyLocationData column.
            OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
            for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                // A cache hit reuses the child's row key. On a miss the child's own insert runs
                // and returns the key to link.
                if (cacheItemIndexbodyLocationData == null) {
                    cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, bodyLocationDataItem, cache);
                }
                // Appends in iteration order, so the stored list follows the source list. A child
                // listed twice is linked twice.
                bodyLocationDataOsList.addRow(cacheItemIndexbodyLocationData);
            }
        }

        RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
        if (relationDatasList != null) {
            // relationDatas links are appended in source order, with each key taken from the cache
            // or from the RelationModel proxy's insert.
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
            // stateDatas: uncached items are inserted by the StateData proxy and then linked by
            // key.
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
            // raceDatas keys come from the cache or from the RaceModel proxy's insert, one addRow
            // per item.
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
            // languages: every item gets one link. Uncached items are inserted through the
            // LanguagesModel proxy first.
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
            // ethnicityData is linked by key, and the EthnicityModel proxy inserts items that are
            // not cached yet.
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
            // completionStatus items are inserted through the CompletionStatusModel proxy when
            // they are missing from the cache.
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
            // routeAdministrator: keys from the cache or from the RouteAdministratorModel proxy's
            // insert, appended in order.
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
            // vcfEligibility items are resolved to row keys and appended to the native list.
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
            // appointmentTypeCategory keys come from the cache or from a fresh insert by the
            // AppointmentTypeCategoryModel proxy.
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
            // listInsuranceCompanyData: each item is inserted once at most, as long as the child
            // insert records its key in the shared cache.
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
            // countryData items are inserted through the signup package's Country proxy when they
            // are not cached.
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
            // countyDatas: one addRow per item, with keys from the cache or from the CountyModel
            // proxy.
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
            // schoolsData keys are resolved through the cache or the SchoolsModel proxy's insert.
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
            // thread_type_status items are linked by key after an insert through the
            // ThreadStatusData proxy if needed.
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
            // specialization: uncached items are inserted by the MasterSpecialization proxy.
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
            // usertype_has_thread_type_status keys come from the cache or from the
            // MasterThreadStatusUserPriority proxy.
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
            // recordTypeList is appended last, with keys from the cache or from the
            // RecordTypeModel proxy's insert.
            OsList recordTypeListOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.recordTypeListColKey);
            for (RecordTypeModel recordTypeListItem : recordTypeListList) {
                Long cacheItemIndexrecordTypeList = cache.get(recordTypeListItem);
                if (cacheItemIndexrecordTypeList == null) {
                    cacheItemIndexrecordTypeList = com_pririnia_main_vaxigo_master_RecordTypeModelRealmProxy.insert(realm, recordTypeListItem, cache);
                }
                recordTypeListOsList.addRow(cacheItemIndexrecordTypeList);
            }
        }
        // Returns the new row's key, which is also the value already stored in the cache for this
        // object.
        return objKey;
    }

    /**
     * Batch form of insert. The table, its native pointer and the column info are looked up once
     * for all objects rather than once per object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        VaccinationMasterData object = null;
        while (objects.hasNext()) {
            object = (VaccinationMasterData) objects.next();
            // Objects already in the cache were written earlier in this batch, or as children of
            // another object, and are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Managed objects of this Realm keep their rows. Their keys go into the cache so
                // that later links to them reuse the existing row.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Every other object gets a new row. There is no primary key to match against, so
            // repeated ids produce separate rows.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            long idColKey = columnInfo.idColKey;
            // Writes id as an explicit value, not a default.
            Table.nativeSetLong(tableNativePtr, idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);

            RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
            if (bodyLocationDataList != null) {
                // bodyLocationData links for this object are appended in source order, with child
                // keys taken from the shared cache when present.
                OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
                for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                    Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                    if (cacheItemIndexbodyLocationData == null) {
                        cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insert(realm, bodyLocationDataItem, cache);
                    }
                    bodyLocationDataOsList.addRow(cacheItemIndexbodyLocationData);
                }
            }

            RealmList<RelationModel> relationDatasList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$relationDatas();
            if (relationDatasList != null) {
                // relationDatas: uncached items are inserted through the RelationModel proxy
                // before their keys are appended.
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
                // stateDatas items are linked by key, and the StateData proxy inserts any that are
                // missing.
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
                // raceDatas: one link per source item, and the RaceModel proxy inserts uncached
                // ones.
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
                // languages keys are taken from the cache or produced by the LanguagesModel proxy.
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
                // ethnicityData items are resolved to keys through the cache or the EthnicityModel
                // proxy.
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
                // completionStatus: each uncached item is inserted through the
                // CompletionStatusModel proxy first.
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
                // routeAdministrator items are linked in order after any needed insert by the
                // RouteAdministratorModel proxy.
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
                // vcfEligibility keys come from the cache or from the VcfEligibilityModel proxy's
                // insert.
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
                // appointmentTypeCategory items are appended by key, and missing ones are inserted
                // through their proxy.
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
                // listInsuranceCompanyData: the InsuranceCompanyModel proxy inserts items that are
                // not in the cache.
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
                // countryData keys come from the cache or from the signup package's Country proxy.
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
                // countyDatas items are linked by key after an insert through the CountyModel
                // proxy if needed.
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
                // schoolsData: uncached items go through the SchoolsModel proxy's insert.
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
                // thread_type_status items are inserted through the ThreadStatusData proxy when
                // they are missing.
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
                // specialization keys are resolved through the cache or the MasterSpecialization
                // proxy.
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
                // usertype_has_thread_type_status: each item gets one link, and uncached ones are
                // inserted through their proxy first.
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
                // recordTypeList is appended last for each object, with keys from the cache or the
                // RecordTypeModel proxy.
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

    /*
     * Writes the object as a new row, copying each related-object list into native storage.
     * Objects already managed by the same Realm return their existing row key.
     */
    public static long insertOrUpdate(Realm realm, VaccinationMasterData object, Map<RealmModel, Long> cache) {
        // Objects already stored in this Realm file keep their row, and the key is returned
        // unchanged. Frozen or unattached objects fall through and are written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // A new row is created for every object that reaches this point. There is no primary key
        // on id to find an existing row with, so the update behaviour applies to the children
        // through their own insertOrUpdate.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        // id is written as an explicit value; the final false means it is not treated as a
        // default.
        Table.nativeSetLong(tableNativePtr, columnInfo.idColKey, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);
        // The native list is opened before the source list is read, so their sizes can be compared
        // in the next step.
        OsList osList1 = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
        RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
        // Equal sizes overwrite link i with the key for item i. Otherwise the list is emptied and
        // refilled. A null source list always takes the else branch and leaves the column empty.
        if (bodyLocationDataList != null && bodyLocationDataList.size() == osList1.size()) {
            int objects = bodyLocationDataList.size();
            for (int i = 0; i < objects; i++) {
                BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                if (cacheItemIndexbodyLocationData == null) {
                    // Children go through insertOrUpdate here, not insert, so each child proxy
                    // applies its own update rules.
                    cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                }
                osList1.setRow(i, cacheItemIndexbodyLocationData);
            }
        } else {
            // Clears the bodyLocationData links before appending, so the final list holds exactly
            // the source items in order.
            osList1.removeAll();
            if (bodyLocationDataList != null) {
                for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                    Long cacheItemIndexbodyLocationData = cache.get(bodyLocationDataItem);
                    if (cacheItemIndexbodyLocationData == null) {
                        cacheItemIndexbodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                    }
                    osList1.addRow(cacheItemIndexbodyLocationData);
                }
            }
        }

        // relationDatas is compared by size with the stored list and either overwritten in place
        // or cleared and rebuilt through the RelationModel proxy.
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

        // stateDatas: child keys come from the cache or from the StateData proxy's insertOrUpdate.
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

        // raceDatas follows the compare-then-overwrite-or-rebuild rule, with children from the
        // RaceModel proxy.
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

        // languages: for example, with 0 stored and 3 given, the list is cleared and three links
        // are appended.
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

        // ethnicityData items are resolved through the cache or the EthnicityModel proxy's
        // insertOrUpdate.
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

        // completionStatus links are rewritten or rebuilt, with child keys from the
        // CompletionStatusModel proxy.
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

        // routeAdministrator: sizes are compared, then the list is overwritten or rebuilt in
        // source order.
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

        // vcfEligibility children are written through the VcfEligibilityModel proxy when they are
        // not cached.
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

        // appointmentTypeCategory links follow the same rule, with keys from the
        // AppointmentTypeCategoryModel proxy.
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

        // listInsuranceCompanyData keys come from the cache or from the InsuranceCompanyModel
        // proxy's insertOrUpdate.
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

        // countryData children go through the signup package's Country proxy and are linked in
        // source order.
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

        // countyDatas: an equal size rewrites each index; any other size clears the list and
        // appends again.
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

        // schoolsData items are written through the SchoolsModel proxy if they are not cached.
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

        // thread_type_status links are rebuilt from keys returned by the ThreadStatusData proxy or
        // found in the cache.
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

        // specialization children are resolved through the MasterSpecialization proxy's
        // insertOrUpdate.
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

        // usertype_has_thread_type_status: keys come from the cache or the
        // MasterThreadStatusUserPriority proxy.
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

        // recordTypeList is handled last, with children from the RecordTypeModel proxy.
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

        // Returns the row key for the object, which is the same value stored in the cache.
        return objKey;
    }

    /*
     * The proxy extends the model and implements RealmObjectProxy. This lets instances pass as
     * VaccinationMasterData while still exposing realmGet$proxyState, which the managed-object check
     * relies on.
     */
    // Writes each object not yet cached as a new row, then syncs every list column with the object's lists.
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(VaccinationMasterData.class);
        long tableNativePtr = table.getNativePtr();
        VaccinationMasterDataColumnInfo columnInfo = (VaccinationMasterDataColumnInfo) realm.getSchema().getColumnInfo(VaccinationMasterData.class);
        // Column key for id, read once for the whole batch and used only to write id.
        long primaryKeyColumnIndex = columnInfo.idColKey;
        VaccinationMasterData object;
        while (objects.hasNext()) {
            object = (VaccinationMasterData) objects.next();
            // Skips objects written earlier in this batch, or as children of objects written
            // earlier.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) && (((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) {
                // Objects already in this Realm file are only recorded, so later links to them
                // reuse their existing row key.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            // Each remaining object gets a fresh row, and its key is cached before its lists are
            // walked.
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            Table.nativeSetLong(tableNativePtr, primaryKeyColumnIndex, objKey, ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$id(), false);
            OsList bodyLocationDataOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.bodyLocationDataColKey);
            RealmList<BodyLocationModel> bodyLocationDataList = ((com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) object).realmGet$bodyLocationData();
            // Size comparison against the new row's list decides between overwriting in place and
            // clearing and re-appending.
            if (bodyLocationDataList != null && bodyLocationDataList.size() == bodyLocationDataOsList.size()) {
                int objects_count = bodyLocationDataList.size();
                for(int i = 0; i < objects_count; i++) {
                    BodyLocationModel bodyLocationDataItem = bodyLocationDataList.get(i);
                    Long cacheItemIndexBodyLocationData = cache.get(bodyLocationDataItem);
                    if (cacheItemIndexBodyLocationData == null) {
                        // Children use insertOrUpdate, so each child proxy applies its own
                        // matching and update behaviour.
                        cacheItemIndexBodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                    }
                     bodyLocationDataOsList.setRow(i, cacheItemIndexBodyLocationData);
                }
            } else {
                // A null source list ends here with an empty column, because the append loop runs
                // only for a non-null list.
                bodyLocationDataOsList.removeAll();
                if (bodyLocationDataList != null) {
                    for (BodyLocationModel bodyLocationDataItem : bodyLocationDataList) {
                        Long cacheItemIndexBodyLocationData = cache.get(bodyLocationDataItem);
                        if (cacheItemIndexBodyLocationData == null) {
                            cacheItemIndexBodyLocationData = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.insertOrUpdate(realm, bodyLocationDataItem, cache);
                        }
                         bodyLocationDataOsList.addRow(cacheItemIndexBodyLocationData);
                    }
                }
            }
            // relationDatas for this object: its links are overwritten or rebuilt from keys
            // returned by the RelationModel proxy.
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
            // stateDatas children are resolved through the cache or the StateData proxy's
            // insertOrUpdate.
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
            // raceDatas follows the same compare-and-write rule, with keys from the RaceModel
            // proxy.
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
            // languages: for example, with 0 stored and 2 given, the list is cleared and two links
            // are appended.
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
            // ethnicityData keys come from the cache or from the EthnicityModel proxy.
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
            // completionStatus is rewritten or rebuilt from CompletionStatusModel keys.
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
            // routeAdministrator links are resolved through the RouteAdministratorModel proxy when
            // they are not cached.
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
            // vcfEligibility: the sizes decide overwrite or rebuild, and children come from the
            // VcfEligibilityModel proxy.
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
            // appointmentTypeCategory keys come from the cache or from the
            // AppointmentTypeCategoryModel proxy's insertOrUpdate.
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
            // listInsuranceCompanyData children are written through the InsuranceCompanyModel
            // proxy.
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
            // countryData items are resolved through the signup package's Country proxy.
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
            // countyDatas: keys from the cache or the CountyModel proxy, linked in source order.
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
            // schoolsData follows the same rule, through the SchoolsModel proxy.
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
            // thread_type_status keys come from the ThreadStatusData proxy or from the cache.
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
            // specialization children are written through the MasterSpecialization proxy when they
            // are not cached.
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
            // usertype_has_thread_type_status links are rebuilt from
            // MasterThreadStatusUserPriority keys.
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
            // recordTypeList is the last list for each object, with keys from the cache or the
            // RecordTypeModel proxy.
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

    public static com.pririnia.main.vaxigo.master.VaccinationMasterData createDetachedCopy(com.pririnia.main.vaxigo.master.VaccinationMasterData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null reference, nothing is copied and the caller receives
        // null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache maps each managed object to its unmanaged copy and to the shallowest depth at
        // which that copy was made.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        VaccinationMasterData unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new VaccinationMasterData();
            // The new copy is cached at the current depth before its lists are filled, so a path
            // that leads back to this object reuses the same instance.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // An earlier copy made at the same or a shallower depth has already reached at
                // least as far down, so it is returned unchanged.
                return (VaccinationMasterData)cachedObject.object;
            }
            // This object was seen before only at a deeper level, where fewer list levels fit
            // under maxDepth. The same instance is refilled from this shallower depth, and its
            // recorded depth is lowered.
            unmanagedObject = (VaccinationMasterData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface unmanagedCopy = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) unmanagedObject;
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface realmSource = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface) realmObject;
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Scalar fields are copied at any depth. Only the lists depend on the remaining depth.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of bodyLocationData
        if (currentDepth == maxDepth) {
            // At the limit the lists are set to null, not to an empty list. For example, with
            // maxDepth 0 the root keeps its id, but every list is null.
            unmanagedCopy.realmSet$bodyLocationData(null);
        } else {
            RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel> managedbodyLocationDataList = realmSource.realmGet$bodyLocationData();
            RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel> unmanagedbodyLocationDataList = new RealmList<com.pririnia.main.vaxigo.master.BodyLocationModel>();
            // The new list is attached before it is filled, so the copy already holds the list the
            // loop appends to.
            unmanagedCopy.realmSet$bodyLocationData(unmanagedbodyLocationDataList);
            // Children are copied one level deeper. With currentDepth 0 and maxDepth 2, children
            // at depth 1 copy their own lists, and items at depth 2 get null lists.
            int nextDepth = currentDepth + 1;
            int size = managedbodyLocationDataList.size();
            for (int i = 0; i < size; i++) {
                // The child's createDetachedCopy shares the cache, so an object linked from
                // several places becomes a single unmanaged instance.
                BodyLocationModel item = com_pririnia_main_vaxigo_master_BodyLocationModelRealmProxy.createDetachedCopy(managedbodyLocationDataList.get(i), nextDepth, maxDepth, cache);
                unmanagedbodyLocationDataList.add(item);
            }
        }

        // Deep copy of relationDatas
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$relationDatas(null);
        } else {
            // relationDatas is copied element by element through the RelationModel proxy at
            // nextDepth.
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
            // stateDatas items are detached by the StateData proxy, using the same cache and depth
            // limit.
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
            // raceDatas: each managed RaceModel is turned into an unmanaged copy one level deeper.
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
            // languages are detached in order. For example, three managed items give an unmanaged
            // list of three.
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
            // ethnicityData items are copied through the EthnicityModel proxy, sharing the cache.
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
            // completionStatus: each element is detached at nextDepth by its proxy.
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
            // routeAdministrator items are copied through the RouteAdministratorModel proxy.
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
            // vcfEligibility: the unmanaged list is filled with copies made by the
            // VcfEligibilityModel proxy.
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
            // appointmentTypeCategory items are detached one level deeper through their proxy.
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
            // listInsuranceCompanyData elements are copied through the InsuranceCompanyModel
            // proxy.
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
            // countryData items are detached by the signup package's Country proxy.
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
            // countyDatas: each item is copied through the CountyModel proxy with the shared
            // cache.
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
            // schoolsData elements are detached at nextDepth by the SchoolsModel proxy.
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
            // thread_type_status items are copied through the ThreadStatusData proxy.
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
            // specialization elements are detached by the MasterSpecialization proxy.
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
            // usertype_has_thread_type_status items are copied through the
            // MasterThreadStatusUserPriority proxy.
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
            // recordTypeList is the last list copied, through the RecordTypeModel proxy.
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

        // Returns the unmanaged copy, which is detached from the Realm and holds copied lists down
        // to maxDepth.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("cast")
    public String toString() {
        // A deleted object or a closed Realm gives a fixed text instead of throwing from the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        // Lists are printed as their type and size only. For example, with id 7 and two body
        // locations the text starts "VaccinationMasterData =
        // proxy[{id:7},{bodyLocationData:RealmList<BodyLocationModel>[2]}".
        stringBuilder.append("VaccinationMasterData = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bodyLocationData:");
        // Each size read goes through the list getter, which builds and caches the list wrapper if
        // that list has not been read yet.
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
        // The hash covers the Realm file, the table and the row key. Two proxies for the same row
        // in the same file hash alike, whatever their field values.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination. A null path or table name contributes 0 instead of throwing.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR-ing its high half into its low half. For
        // example, key 5 has no high bits and contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another proxy of exactly this class can be equal, so an unmanaged
        // VaccinationMasterData never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy aVaccinationMasterData = (com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aVaccinationMasterData.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Different Realm files mean different objects, even if the row keys happen to match.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        // A frozen and a live view of the same row are not equal.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Views of different Realm versions, for example two frozen snapshots taken at different
        // times, are not equal even for the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVaccinationMasterData.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the file, state, version and table all match, the row key decides equality.
        if (proxyState.getRow$realm().getObjectKey() != aVaccinationMasterData.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Holds the column keys for the nineteen properties. The proxy's getters and setters and the
     * static insert paths read them from here.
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
            // Sizes the column map for 19 entries, one per persisted property.
            super(19);
            // Looks up this class's part of the schema by its table name, which must match the
            // name given in createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VaccinationMasterData");
            // Java field name and internal column name are the same for every property here. Each
            // call records the column's key and returns it.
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
         * Copy constructor used by copy(boolean). The base class copies the shared details, and
         * copy(src, this) copies the column keys declared here.
         */
        VaccinationMasterDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the new instance would keep all keys at 0 instead of the source's
            // values.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a separate instance, so changing a mutable copy does not affect the column
            // info other proxies use.
            return new VaccinationMasterDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be VaccinationMasterDataColumnInfo; any other ColumnInfo
            // subclass makes this cast throw ClassCastException.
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

    /**
     * Exposes the table name as a compile-time constant, matching getSimpleClassName and the
     * schema built above.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "VaccinationMasterData";

    }

}
