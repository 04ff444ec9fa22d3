package io.realm;

import com.pririnia.main.securerx.model.MasterSpecialization;
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority;
import com.pririnia.main.signup.Country;
import com.pririnia.main.thread.threadmodel.ThreadStatusData;
import com.pririnia.main.vaxigo.master.AppointmentTypeCategoryModel;
import com.pririnia.main.vaxigo.master.CountyModel;
import com.pririnia.main.vaxigo.master.InsuranceCompanyModel;
import com.pririnia.main.vaxigo.master.RecordTypeModel;
import com.pririnia.main.vaxigo.master.SchoolsModel;
import com.pririnia.main.vaxigo.master.VaccinationMasterData;
import com.pririnia.main.vaxigo.master.VcfEligibilityModel;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm proxy for VaccinationMasterData. Each list field is read from and written to the backing
 * row through columnInfo's column keys instead of plain Java fields, and proxyState ties that row
 * to its Realm.
 */
public class com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxy extends VaccinationMasterData
    implements RealmObjectProxy, com_pririnia_main_vaxigo_master_VaccinationMasterDataRealmProxyInterface {

  /**
   * Lazily built list wrappers, one per list column. Each stays null until its getter first runs,
   * then is reused for the life of this proxy.
   */
  private RealmList<AppointmentTypeCategoryModel> appointmentTypeCategoryRealmList;
  private VaccinationMasterDataColumnInfo columnInfo;
  private RealmList<Country> countryDataRealmList;
  private RealmList<CountyModel> countyDatasRealmList;
  private RealmList<InsuranceCompanyModel> listInsuranceCompanyDataRealmList;
  private ProxyState<VaccinationMasterData> proxyState;
  private RealmList<RecordTypeModel> recordTypeListRealmList;
  private RealmList<SchoolsModel> schoolsDataRealmList;
  private RealmList<MasterSpecialization> specializationRealmList;
  private RealmList<ThreadStatusData> thread_type_statusRealmList;
  private RealmList<MasterThreadStatusUserPriority> usertype_has_thread_type_statusRealmList;

  /**
   * Replaces the vcfEligibility links of this row with the objects in value, keeping their order.
   * A null value leaves the list empty.
   */
  @Override
  public void realmSet$vcfEligibility(RealmList<VcfEligibilityModel> value) {
    // While the object is still being built, the incoming value may be an unmanaged list that has
    // to be brought into the Realm first.
    if (proxyState.isUnderConstruction()) {
      // Returning here leaves the column as it was, so an excluded field or a disabled default
      // keeps no value from this setter.
      if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("vcfEligibility")) {
        return;
      }
      // The caller's list is never changed. Value is rebound to a new list holding managed
      // elements only.
      if (value != null && !value.isManaged()) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        final RealmList<VcfEligibilityModel> original = value;
        value = new RealmList<VcfEligibilityModel>();
        for (VcfEligibilityModel item : original) {
          // Null and already managed items pass through unchanged, so an item that is already
          // stored is not inserted a second time.
          if (item == null || RealmObject.isManaged(item)) {
            value.add(item);
          } else {
            // copyToRealm inserts a new managed copy, and that copy is what gets linked, not the
            // caller's object.
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    // Throws if the Realm is closed or used from the wrong thread, before any list is touched.
    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.vcfEligibilityColKey);
    // A null value counts as zero elements, so it behaves like an empty list.
    int objects = (value != null) ? value.size() : 0;
    // With equal sizes, each link is overwritten in place. For example, a 3-element list replacing
    // 3 links means three setRow calls. Any other size, such as 2 replacing 3, clears the list and
    // then adds the 2 new links.
    if ((value != null) && (objects == links.size())) {
      // Update existing links
      for (int i = 0; i < objects; i++) {
        VcfEligibilityModel linkedObject = value.get(i);
        // Outside construction nothing is copied, so every element must already be a valid managed
        // object of this Realm. This check runs before the cast to RealmObjectProxy.
        proxyState.checkValidObject(linkedObject);
        // Only the object key is stored, so the list links to the row and holds no copy of it.
        links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
      }
    } else {
      // Clear existing list before update
      links.removeAll();
      // Add new objects to list
      if (value != null) {
        // Only reached when the old size differs or value is null. A null value leaves the list
        // empty after removeAll.
        for (int i = 0; i < objects; i++) {
          VcfEligibilityModel linkedObject = value.get(i);
          proxyState.checkValidObject(linkedObject);
          links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getObjectKey());
        }
      }
    }
  }

  /**
   * Returns a live view of the appointmentTypeCategory links. Later writes to the same column,
   * including through the setter, show up in the cached list without rebuilding it.
   */
  @Override
  public RealmList<AppointmentTypeCategoryModel> realmGet$appointmentTypeCategory() {
    // Runs even on a cache hit, so a closed Realm fails here and never returns a stale wrapper.
    proxyState.getRealm$realm().checkIfValid();
    // use the cached value if available
    if (appointmentTypeCategoryRealmList != null) {
      return appointmentTypeCategoryRealmList;
    } else {
      OsList osList = proxyState.getRow$realm().getModelList(columnInfo.appointmentTypeCategoryColKey);
      // The wrapper is bound to this Realm instance, and the cached list is only valid while that
      // Realm stays open.
      appointmentTypeCategoryRealmList = new RealmList<AppointmentTypeCategoryModel>(AppointmentTypeCategoryModel.class, osList, proxyState.getRealm$realm());
      return appointmentTypeCategoryRealmList;
    }
  }

  /**
   * Same steps as realmSet$vcfEligibility. Unmanaged elements are inserted with copyToRealm.
   */
  @Override
  public void realmSet$appointmentTypeCategory(RealmList<AppointmentTypeCategoryModel> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.appointmentTypeCategoryColKey);
    int objects = (value != null) ? value.size() : 0;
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the listInsuranceCompanyData
   * column.
   */
  @Override
  public RealmList<InsuranceCompanyModel> realmGet$listInsuranceCompanyData() {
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

  /**
   * Same steps as realmSet$vcfEligibility. Unmanaged elements are inserted with copyToRealm.
   */
  @Override
  public void realmSet$listInsuranceCompanyData(RealmList<InsuranceCompanyModel> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.listInsuranceCompanyDataColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the countryData column.
   */
  @Override
  public RealmList<Country> realmGet$countryData() {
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

  /**
   * Same steps as realmSet$vcfEligibility, except for how unmanaged elements are copied in.
   */
  @Override
  public void realmSet$countryData(RealmList<Country> value) {
    if (proxyState.isUnderConstruction()) {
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
            // copyToRealmOrUpdate writes onto an existing row with the same primary key instead of
            // adding a duplicate.
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.countryDataColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the countyDatas column.
   */
  @Override
  public RealmList<CountyModel> realmGet$countyDatas() {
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

  /**
   * Same steps as realmSet$countryData. Unmanaged elements go through copyToRealmOrUpdate.
   */
  @Override
  public void realmSet$countyDatas(RealmList<CountyModel> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.countyDatasColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the schoolsData column.
   */
  @Override
  public RealmList<SchoolsModel> realmGet$schoolsData() {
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

  /**
   * Same steps as realmSet$vcfEligibility. Unmanaged elements are inserted with copyToRealm, so
   * each one becomes a new row.
   */
  @Override
  public void realmSet$schoolsData(RealmList<SchoolsModel> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealm(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.schoolsDataColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the thread_type_status
   * column.
   */
  @Override
  public RealmList<ThreadStatusData> realmGet$thread_type_status() {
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

  /**
   * Same steps as realmSet$countryData. Unmanaged elements go through copyToRealmOrUpdate.
   */
  @Override
  public void realmSet$thread_type_status(RealmList<ThreadStatusData> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.thread_type_statusColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the specialization column.
   */
  @Override
  public RealmList<MasterSpecialization> realmGet$specialization() {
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

  /**
   * Same steps as realmSet$countryData. Unmanaged elements go through copyToRealmOrUpdate.
   */
  @Override
  public void realmSet$specialization(RealmList<MasterSpecialization> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.specializationColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the
   * usertype_has_thread_type_status column.
   */
  @Override
  public RealmList<MasterThreadStatusUserPriority> realmGet$usertype_has_thread_type_status() {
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

  /**
   * Same steps as realmSet$countryData. Unmanaged elements go through copyToRealmOrUpdate.
   */
  @Override
  public void realmSet$usertype_has_thread_type_status(RealmList<MasterThreadStatusUserPriority> value) {
    if (proxyState.isUnderConstruction()) {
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
            value.add(realm.copyToRealmOrUpdate(item));
          }
        }
      }
    }

    proxyState.getRealm$realm().checkIfValid();
    OsList links = proxyState.getRow$realm().getModelList(columnInfo.usertype_has_thread_type_statusColKey);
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

  /**
   * Same caching rule as realmGet$appointmentTypeCategory, applied to the recordTypeList column.
   */
  @Override
  public RealmList<RecordTypeModel> realmGet$recordTypeList() {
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
}
