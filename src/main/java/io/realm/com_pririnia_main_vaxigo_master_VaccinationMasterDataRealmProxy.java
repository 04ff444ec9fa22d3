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
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

 /**
  * A subclass of VaccinationMasterData that sends each field access to a row of a Realm table
  * through proxyState and the column keys in columnInfo. The plain fields of the superclass are
  * not used for storage.
  */
 public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

         private static final String NO_ALIAS = "";
         private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

         /**
          * Column keys for this table, set once in realm$injectObjectContext.
          */
         private VaccinationMasterDataColumnInfo columnInfo;
         private ProxyState<VaccinationMasterData> proxyState;
         /**
          * Each of these is built on first access to its getter and then reused. They stay null
          * until that first read.
          */
         private RealmList<InsuranceCompanyModel> listInsuranceCompanyDataRealmList;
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

     /**
      * By the time this body runs, the superclass constructor has already called
      * realm$injectObjectContext(), so proxyState is set. Marking construction finished makes
      * later setter calls write straight to the row instead of taking the default-value path.
      */
     com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy() {
         // proxyState is set up by realm$injectObjectContext() during the superclass construction
         proxyState.setConstructionFinished();
     }

	@Override
     public void realm$injectObjectContext() {
         // Returns early if the context is already injected, so a second call never replaces the
         // column keys or the row of a proxy that is already bound.
         if (this.proxyState != null) {
             return;
         }
         // Everything the proxy needs comes from the object context, which must be prepared before
         // the proxy is constructed. Without it, columnInfo and the row would be missing and every
         // accessor would fail.
         final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
         this.columnInfo = (VaccinationMasterDataColumnInfo) context.getColumnInfo();
         this.proxyState = new ProxyState<VaccinationMasterData>(this);
         proxyState.setRealm$realm(context.getRealm());
         proxyState.setRow$realm(context.getRow());
         proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
         proxyState.setExcludeFields$realm(context.getExcludeFields());
     }

     @Override
     @SuppressWarnings("cast")
     public int realmGet$id() {
         // The validity check runs on every read, so a closed Realm or wrong-thread access throws
         // instead of reading a stale row.
         proxyState.getRealm$realm().checkIfValid();
         // The column is read as a long and narrowed to int. A stored value outside int range
         // would be truncated.
         return (int) proxyState.getRow$realm().getLong(columnInfo.idColKey);
     }

     @Override
     public void realmSet$id(int value) {
         // During construction the field's default is written only when default values are
         // accepted. When they are not, the call is dropped.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()) {
                 return;
             }
             Row row = proxyState.getRow$realm();
             // The final true marks this write as a default value rather than an explicit user
             // change.
             row.getTable().setLong(columnInfo.idColKey, row.getObjectKey(), value, true);
             return;
         }
         proxyState.getRealm$realm().checkIfValid();
         // After construction, the value goes directly to the row, but only if the Realm is still
         // valid.
         proxyState.getRow$realm().setLong(columnInfo.idColKey, value);
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<BodyLocationModel> realmGet$bodyLocationData() {
         // The Realm is checked before the cached list is returned, so a closed Realm throws even
         // when a list was built earlier.
         proxyState.getRealm$realm().checkIfValid();
         // The list wraps the live OsList for this column, so one instance is built on first
         // access and reused. Changes made through it write to the row.
         if (bodyLocationDataRealmList != null) {
             return bodyLocationDataRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bodyLocationDataColKey);
         bodyLocationDataRealmList = new RealmList<>(BodyLocationModel.class, osList, proxyState.getRealm$realm());
         return bodyLocationDataRealmList;
     }

     @Override
     public void realmSet$bodyLocationData(RealmList<BodyLocationModel> value) {
         // While the object is being built, the list is written only if default values are
         // accepted and "bodyLocationData" is not among the excluded fields. Otherwise the call is
         // ignored.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("bodyLocationData")) {
                 return;
             }
             // if the list contains unmanaged RealmObjects, convert them to managed.
             if (value != null && !value.isManaged()) {
                 // Only happens while the object is being built. Unmanaged items are copied into
                 // this Realm so their object keys can be linked below, and the copies are
                 // collected in a new list.
                 final Realm realm = (Realm) proxyState.getRealm$realm();
                 final RealmList<BodyLocationModel> managedCopy = new RealmList<>();
                 for (BodyLocationModel item : value) {
                     // Null items and items that are already managed are kept as they are. Only
                     // unmanaged items are copied, which keeps the list's order and length
                     // unchanged.
                     if (item == null || RealmObject.isManaged(item)) {
                         managedCopy.add(item);
                     } else {
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.bodyLocationDataColKey);
         // When the new list is the same length as the stored one, each slot is overwritten in
         // place with setRow. For example, 3 items over a stored list of 3 gives three setRow
         // calls and no removals or inserts.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (BodyLocationModel) value.get(i);
                 // Each item must be a managed object of this Realm before its object key is read
                 // through the RealmObjectProxy cast. Only the construction path copies unmanaged
                 // items, so a later call must already pass managed objects.
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
             // A length mismatch, or a null value, clears the stored links first. For example, 2
             // items over a stored list of 3 gives a clear and then two addRow calls. A null value
             // leaves the list empty rather than null.
             osList.removeAll();
             if (value == null) {
                 return;
             }
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (BodyLocationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         }
     }

     @SuppressWarnings("cast")
     @Override
     public RealmList<RelationModel> realmGet$relationDatas() {
         proxyState.getRealm$realm().checkIfValid();
         if (relationDatasRealmList != null) {
             return relationDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationDatasColKey);
         relationDatasRealmList = new RealmList<>(RelationModel.class, osList, proxyState.getRealm$realm());
         return relationDatasRealmList;
     }

     @Override
     public void realmSet$relationDatas(RealmList<RelationModel> value) {
         // Same rule as the other list setters: during construction this list is skipped when
         // default values are off or when "relationDatas" is excluded. Unmanaged items are copied
         // in with copyToRealm.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("relationDatas")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.relationDatasColKey);
         // Equal lengths are overwritten in place. Otherwise the stored list is cleared and
         // rebuilt, and a null value leaves it empty.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RelationModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (stateDatasRealmList != null) {
             return stateDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateDatasColKey);
         stateDatasRealmList = new RealmList<>(StateData.class, osList, proxyState.getRealm$realm());
         return stateDatasRealmList;
     }

     @Override
     public void realmSet$stateDatas(RealmList<StateData> value) {
         // During construction this list is skipped when default values are off or when
         // "stateDatas" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("stateDatas")) {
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
                         // Unlike the other list setters, this one uses copyToRealmOrUpdate. An
                         // unmanaged StateData whose primary key already exists updates that
                         // stored object instead of failing as a duplicate.
                         managedCopy.add(realm.copyToRealmOrUpdate(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.stateDatasColKey);
         // Equal lengths are overwritten in place. Otherwise the stored list is cleared and
         // rebuilt, and a null value leaves it empty.
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (StateData) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (raceDatasRealmList != null) {
             return raceDatasRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.raceDatasColKey);
         raceDatasRealmList = new RealmList<>(RaceModel.class, osList, proxyState.getRealm$realm());
         return raceDatasRealmList;
     }

     @Override
     public void realmSet$raceDatas(RealmList<RaceModel> value) {
         // During construction this list is skipped when default values are off or when
         // "raceDatas" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("raceDatas")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.raceDatasColKey);
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RaceModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (languagesRealmList != null) {
             return languagesRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
         languagesRealmList = new RealmList<>(LanguagesModel.class, osList, proxyState.getRealm$realm());
         return languagesRealmList;
     }

     @Override
     public void realmSet$languages(RealmList<LanguagesModel> value) {
         // During construction this list is skipped when default values are off or when
         // "languages" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("languages")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.languagesColKey);
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (LanguagesModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (ethnicityDataRealmList != null) {
             return ethnicityDataRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ethnicityDataColKey);
         ethnicityDataRealmList = new RealmList<>(EthnicityModel.class, osList, proxyState.getRealm$realm());
         return ethnicityDataRealmList;
     }

     @Override
     public void realmSet$ethnicityData(RealmList<EthnicityModel> value) {
         // During construction this list is skipped when default values are off or when
         // "ethnicityData" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("ethnicityData")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.ethnicityDataColKey);
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (EthnicityModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (completionStatusRealmList != null) {
             return completionStatusRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.completionStatusColKey);
         completionStatusRealmList = new RealmList<>(CompletionStatusModel.class, osList, proxyState.getRealm$realm());
         return completionStatusRealmList;
     }

     @Override
     public void realmSet$completionStatus(RealmList<CompletionStatusModel> value) {
         // During construction this list is skipped when default values are off or when
         // "completionStatus" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("completionStatus")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.completionStatusColKey);
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (CompletionStatusModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         if (routeAdministratorRealmList != null) {
             return routeAdministratorRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.routeAdministratorColKey);
         routeAdministratorRealmList = new RealmList<>(RouteAdministratorModel.class, osList, proxyState.getRealm$realm());
         return routeAdministratorRealmList;
     }

     @Override
     public void realmSet$routeAdministrator(RealmList<RouteAdministratorModel> value) {
         // During construction this list is skipped when default values are off or when
         // "routeAdministrator" is excluded.
         if (proxyState.isUnderConstruction()) {
             // default value of the field is used
             if (!proxyState.getAcceptDefaultValue$realm()
                             || proxyState.getExcludeFields$realm().contains("routeAdministrator")) {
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
                         managedCopy.add(realm.copyToRealm(item));
                     }
                 }
                 value = managedCopy;
             }
         }

         proxyState.getRealm$realm().checkIfValid();
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.routeAdministratorColKey);
         if (value != null && value.size() == osList.size()) {
             // For lists of equal lengths, set each element directly
             int objectCount = value.size();
             for (int i = 0; i < objectCount; i++) {
                 RealmModel linkedObject = (RouteAdministratorModel) value.get(i);
                 proxyState.checkValidObject(linkedObject);
                 osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
             }
         } else {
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
         // The Realm is checked before the cached list is returned, as in the other list getters.
         proxyState.getRealm$realm().checkIfValid();
         if (vcfEligibilityRealmList != null) {
             return vcfEligibilityRealmList;
         }
         OsList osList = proxyState.getRow$realm().getModelList(columnInfo.vcfEligibilityColKey);
         vcfEligibilityRealmList = new RealmList<>(VcfEligibilityModel.class, osList, proxyState.getRealm$realm());
         return vcfEligibilityRealmList;
     }

}
