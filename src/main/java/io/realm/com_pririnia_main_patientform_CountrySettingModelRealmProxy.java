/*
 * Maps CountrySettingModel objects onto a Realm table of twenty columns keyed by the integer
 * country_id, and moves data between that table, plain model instances and JSON. A managed
 * instance of the proxy class reads and writes its row through proxyState and the column keys held
 * in CountrySettingModelColumnInfo. Both are filled by realm$injectObjectContext from the object
 * context, which newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject set just before
 * building a proxy and clear afterwards. The static methods copy plain objects in (copyOrUpdate,
 * copy, update), write them by native table pointer (insert, insertOrUpdate), parse JSON into rows
 * and build detached plain copies. A cache map passed into the copy, insert and detach methods
 * keeps one result per source object.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.pririnia.main.patientform.CountrySettingModel;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of CountrySettingModel that backs a managed object: every realmGet$ and realmSet$
 * override here reads from or writes to the database row held in proxyState rather than a Java
 * field, and the static members serve schema setup, import and export for the same table.
 */
@SuppressWarnings("all")
public class com_pririnia_main_patientform_CountrySettingModelRealmProxy extends CountrySettingModel
    implements RealmObjectProxy, com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface {

  /**
   * Holds the native column key of each of the twenty persisted properties, looked up by name once
   * per schema so that each accessor call can go straight to its column without a name lookup; the
   * copy methods let the base class make mutable or immutable duplicates of the key set.
   */
  static final class CountrySettingModelColumnInfo extends ColumnInfo {
    /**
     * Key of the primary-key column; findFirstLong and nativeFindFirstInt search this column to
     * match incoming objects against rows already stored.
     */
    long country_idColKey;
    long codeColKey;
    long cell_min_lengthColKey;
    long cell_max_lengthColKey;
    long is_zip_requiredColKey;
    long need_to_display_zipColKey;
    long label_for_zipColKey;
    long allow_alphanumeric_zipcodeColKey;
    long zip_min_lengthColKey;
    long zip_max_lengthColKey;
    long is_state_requiredColKey;
    long need_to_display_stateColKey;
    long label_for_stateColKey;
    long is_county_requiredColKey;
    long need_to_display_countyColKey;
    long label_for_countyColKey;
    long date_formatColKey;
    long currencyColKey;
    long prescribing_requiredColKey;
    long lbl_provider_idColKey;

    /**
     * Resolves every column key from the schema passed in, so the keys are only valid for the
     * table described by that schema; the property names here must match those registered in
     * createExpectedObjectSchemaInfo.
     */
    CountrySettingModelColumnInfo(OsSchemaInfo schemaInfo) {
      // Twenty is passed to ColumnInfo as the column count and matches the twenty addColumnDetails
      // calls below; adding or removing a property means changing this number too.
      super(20);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CountrySettingModel");
      // Each call registers the Java field name and the internal column name, identical strings
      // here, and returns the column key that is stored in the matching field.
      this.country_idColKey = addColumnDetails("country_id", "country_id", objectSchemaInfo);
      this.codeColKey = addColumnDetails("code", "code", objectSchemaInfo);
      this.cell_min_lengthColKey = addColumnDetails("cell_min_length", "cell_min_length", objectSchemaInfo);
      this.cell_max_lengthColKey = addColumnDetails("cell_max_length", "cell_max_length", objectSchemaInfo);
      this.is_zip_requiredColKey = addColumnDetails("is_zip_required", "is_zip_required", objectSchemaInfo);
      this.need_to_display_zipColKey = addColumnDetails("need_to_display_zip", "need_to_display_zip", objectSchemaInfo);
      this.label_for_zipColKey = addColumnDetails("label_for_zip", "label_for_zip", objectSchemaInfo);
      this.allow_alphanumeric_zipcodeColKey = addColumnDetails("allow_alphanumeric_zipcode", "allow_alphanumeric_zipcode", objectSchemaInfo);
      this.zip_min_lengthColKey = addColumnDetails("zip_min_length", "zip_min_length", objectSchemaInfo);
      this.zip_max_lengthColKey = addColumnDetails("zip_max_length", "zip_max_length", objectSchemaInfo);
      this.is_state_requiredColKey = addColumnDetails("is_state_required", "is_state_required", objectSchemaInfo);
      this.need_to_display_stateColKey = addColumnDetails("need_to_display_state", "need_to_display_state", objectSchemaInfo);
      this.label_for_stateColKey = addColumnDetails("label_for_state", "label_for_state", objectSchemaInfo);
      this.is_county_requiredColKey = addColumnDetails("is_county_required", "is_county_required", objectSchemaInfo);
      this.need_to_display_countyColKey = addColumnDetails("need_to_display_county", "need_to_display_county", objectSchemaInfo);
      this.label_for_countyColKey = addColumnDetails("label_for_county", "label_for_county", objectSchemaInfo);
      this.date_formatColKey = addColumnDetails("date_format", "date_format", objectSchemaInfo);
      this.currencyColKey = addColumnDetails("currency", "currency", objectSchemaInfo);
      this.prescribing_requiredColKey = addColumnDetails("prescribing_required", "prescribing_required", objectSchemaInfo);
      this.lbl_provider_idColKey = addColumnDetails("lbl_provider_id", "lbl_provider_id", objectSchemaInfo);
    }

    /**
     * Duplicates src with the given mutability; the base constructor cannot see the subclass
     * fields, so copy(src, this) then moves all twenty keys across.
     */
    CountrySettingModelColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new CountrySettingModelColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
      final CountrySettingModelColumnInfo src = (CountrySettingModelColumnInfo) rawSrc;
      final CountrySettingModelColumnInfo dst = (CountrySettingModelColumnInfo) rawDst;
      dst.country_idColKey = src.country_idColKey;
      dst.codeColKey = src.codeColKey;
      dst.cell_min_lengthColKey = src.cell_min_lengthColKey;
      dst.cell_max_lengthColKey = src.cell_max_lengthColKey;
      dst.is_zip_requiredColKey = src.is_zip_requiredColKey;
      dst.need_to_display_zipColKey = src.need_to_display_zipColKey;
      dst.label_for_zipColKey = src.label_for_zipColKey;
      dst.allow_alphanumeric_zipcodeColKey = src.allow_alphanumeric_zipcodeColKey;
      dst.zip_min_lengthColKey = src.zip_min_lengthColKey;
      dst.zip_max_lengthColKey = src.zip_max_lengthColKey;
      dst.is_state_requiredColKey = src.is_state_requiredColKey;
      dst.need_to_display_stateColKey = src.need_to_display_stateColKey;
      dst.label_for_stateColKey = src.label_for_stateColKey;
      dst.is_county_requiredColKey = src.is_county_requiredColKey;
      dst.need_to_display_countyColKey = src.need_to_display_countyColKey;
      dst.label_for_countyColKey = src.label_for_countyColKey;
      dst.date_formatColKey = src.date_formatColKey;
      dst.currencyColKey = src.currencyColKey;
      dst.prescribing_requiredColKey = src.prescribing_requiredColKey;
      dst.lbl_provider_idColKey = src.lbl_provider_idColKey;
    }
  }

  /**
   * Passed as the alias argument for the class and for every property when the expected schema is
   * built.
   */
  private static final String NO_ALIAS = "";
  /**
   * Built once when the class is initialised and shared by every caller of
   * getExpectedObjectSchemaInfo; NO_ALIAS is a String constant, so it already holds its value when
   * the builder runs.
   */
  private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for the Realm this proxy belongs to; assigned only in realm$injectObjectContext
   * and read by every getter and setter.
   */
  private CountrySettingModelColumnInfo columnInfo;
  /**
   * Holds the Realm, the row, the construction flag and the default-value flag; stays null until
   * realm$injectObjectContext runs, and that null is how the method recognises a first call.
   */
  private ProxyState<CountrySettingModel> proxyState;

  /**
   * Marks construction as finished so that later realmSet$ calls write to the row instead of
   * taking their under-construction branch. proxyState has to be set before this line or it throws
   * NullPointerException; the creators in this class fill BaseRealm.objectContext before
   * constructing, and realm$injectObjectContext reads that context.
   */
  com_pririnia_main_patientform_CountrySettingModelRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // A later call keeps the existing state, so the proxy stays bound to the row it was given at
    // first injection.
    if (this.proxyState != null) {
      return;
    }

    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    this.columnInfo = (CountrySettingModelColumnInfo) context.getColumnInfo();
    this.proxyState = new ProxyState<CountrySettingModel>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    // Every set call in this class passes false, so setters called during construction return
    // without writing; true would let values assigned during construction land in the row.
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  /**
   * Validates the Realm before touching the row; the stored long is narrowed to int, so a stored
   * 4294967297 would come back as 1.
   */
  @SuppressWarnings("cast")
  public int realmGet$country_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.country_idColKey);
  }

  /**
   * The primary key is fixed once the row exists. During construction the call is ignored; after
   * it, once checkIfValid passes, it always throws RealmException, so a different key needs a new
   * object instead.
   */
  public void realmSet$country_id(int value) {
    if (proxyState.isUnderConstruction()) {
      // default value of the field is used
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    // This is a primary key field and cannot be changed once the object exists
    throw new io.realm.exceptions.RealmException("Primary key field 'country_id' cannot be changed after object was created.");
  }

  /**
   * Returns the stored text or null; code is an optional column in the schema, so null is an
   * ordinary result rather than an error.
   */
  @SuppressWarnings("cast")
  public String realmGet$code() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.codeColKey);
  }

  /**
   * Two-phase setter shared in shape by all string properties. While the proxy is being built, a
   * value is written only when the context allowed default values, and it goes through the Table
   * with the trailing true marking it as a default write; after construction it writes straight to
   * the row once the Realm is validated. Null clears the column.
   */
  public void realmSet$code(String value) {
    if (proxyState.isUnderConstruction()) {
      // Returning here keeps assignments made during construction from reaching a row that may
      // already hold data, as with the rows wrapped by copyOrUpdate and
      // createOrUpdateUsingJsonObject.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // Null goes through setNull, which the schema allows because code is declared as not
      // required.
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.codeColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.codeColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    // Outside construction the Realm is validated before the write, the same check every getter
    // makes.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.codeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.codeColKey, value);
    }
  }

  /**
   * Required integer column, so there is no null case; the long is narrowed to int exactly as in
   * realmGet$country_id.
   */
  @SuppressWarnings("cast")
  public int realmGet$cell_min_length() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.cell_min_lengthColKey);
  }

  /**
   * Integer form of the two-phase setter; it has no null branch because the parameter is a
   * primitive int and the column is required.
   */
  public void realmSet$cell_min_length(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      // Same Table write with the default flag that realmSet$code uses during construction, here
      // with a long value.
      row$realm.getTable().setLong(columnInfo.cell_min_lengthColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.cell_min_lengthColKey, value);
  }

  /**
   * Reads the maximum from its own column; the minimum and maximum are independent columns and
   * nothing in this class checks that one is not above the other.
   */
  @SuppressWarnings("cast")
  public int realmGet$cell_max_length() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.cell_max_lengthColKey);
  }

  /**
   * Mirrors realmSet$cell_min_length for the maximum column, with the same construction check and
   * no null branch.
   */
  public void realmSet$cell_max_length(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.cell_max_lengthColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.cell_max_lengthColKey, value);
  }

  /**
   * Stored as a nullable string, not a boolean, so any text or null can come back and callers have
   * to interpret it themselves.
   */
  @SuppressWarnings("cast")
  public String realmGet$is_zip_required() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_zip_requiredColKey);
  }

  /**
   * Follows the realmSet$code pattern: null clears the column, any other string is stored
   * unchanged without trimming or validation.
   */
  public void realmSet$is_zip_required(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_zip_requiredColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_zip_requiredColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_zip_requiredColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_zip_requiredColKey, value);
    }
  }

  /**
   * Optional string column returned as stored; null when it was never set or was cleared.
   */
  @SuppressWarnings("cast")
  public String realmGet$need_to_display_zip() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.need_to_display_zipColKey);
  }

  /**
   * Same construction check and null handling as realmSet$code, applied to need_to_display_zip.
   */
  public void realmSet$need_to_display_zip(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.need_to_display_zipColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.need_to_display_zipColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.need_to_display_zipColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.need_to_display_zipColKey, value);
    }
  }

  /**
   * Returns the label text or null, with no fallback value substituted here.
   */
  @SuppressWarnings("cast")
  public String realmGet$label_for_zip() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.label_for_zipColKey);
  }

  /**
   * Writes label_for_zip; during construction only when the context accepts default values,
   * otherwise straight to the row after validation.
   */
  public void realmSet$label_for_zip(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.label_for_zipColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.label_for_zipColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.label_for_zipColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.label_for_zipColKey, value);
    }
  }

  /**
   * Held as text, so any value meant as a flag must be parsed by the caller; nothing here converts
   * it.
   */
  @SuppressWarnings("cast")
  public String realmGet$allow_alphanumeric_zipcode() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.allow_alphanumeric_zipcodeColKey);
  }

  /**
   * Null clears allow_alphanumeric_zipcode and a non-null string is stored exactly as given, under
   * the usual two-phase rules.
   */
  public void realmSet$allow_alphanumeric_zipcode(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.allow_alphanumeric_zipcodeColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.allow_alphanumeric_zipcodeColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.allow_alphanumeric_zipcodeColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.allow_alphanumeric_zipcodeColKey, value);
    }
  }

  /**
   * Required integer read as a long and narrowed to int, like the other length getters.
   */
  @SuppressWarnings("cast")
  public int realmGet$zip_min_length() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.zip_min_lengthColKey);
  }

  /**
   * Integer two-phase setter; under construction the value is written only when default values are
   * accepted.
   */
  public void realmSet$zip_min_length(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.zip_min_lengthColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.zip_min_lengthColKey, value);
  }

  /**
   * Reads zip_max_length; like the minimum, it is a required column, so a managed row always has
   * some value here.
   */
  @SuppressWarnings("cast")
  public int realmGet$zip_max_length() {
    proxyState.getRealm$realm().checkIfValid();
    return (int) proxyState.getRow$realm().getLong(columnInfo.zip_max_lengthColKey);
  }

  /**
   * Mirrors realmSet$zip_min_length for the maximum column.
   */
  public void realmSet$zip_max_length(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      row$realm.getTable().setLong(columnInfo.zip_max_lengthColKey, row$realm.getObjectKey(), value, true);
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setLong(columnInfo.zip_max_lengthColKey, value);
  }

  /**
   * Another flag-like property kept as an optional string; null is a possible result.
   */
  @SuppressWarnings("cast")
  public String realmGet$is_state_required() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_state_requiredColKey);
  }

  /**
   * Two-phase string setter for is_state_required; null clears the column.
   */
  public void realmSet$is_state_required(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_state_requiredColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_state_requiredColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_state_requiredColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_state_requiredColKey, value);
    }
  }

  /**
   * Returns the stored text or null, unchanged.
   */
  @SuppressWarnings("cast")
  public String realmGet$need_to_display_state() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.need_to_display_stateColKey);
  }

  /**
   * Writes need_to_display_state with the same construction and null rules as realmSet$code.
   */
  public void realmSet$need_to_display_state(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.need_to_display_stateColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.need_to_display_stateColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.need_to_display_stateColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.need_to_display_stateColKey, value);
    }
  }

  /**
   * Optional label text; null when not set.
   */
  @SuppressWarnings("cast")
  public String realmGet$label_for_state() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.label_for_stateColKey);
  }

  /**
   * Stores or clears label_for_state; construction writes happen only when defaults are accepted.
   */
  public void realmSet$label_for_state(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.label_for_stateColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.label_for_stateColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.label_for_stateColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.label_for_stateColKey, value);
    }
  }

  /**
   * Optional string column read through the row after validating the Realm.
   */
  @SuppressWarnings("cast")
  public String realmGet$is_county_required() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.is_county_requiredColKey);
  }

  /**
   * Same two-phase handling for is_county_required; a null argument clears the stored value.
   */
  public void realmSet$is_county_required(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.is_county_requiredColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.is_county_requiredColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.is_county_requiredColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.is_county_requiredColKey, value);
    }
  }

  /**
   * Returns need_to_display_county as text or null.
   */
  @SuppressWarnings("cast")
  public String realmGet$need_to_display_county() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.need_to_display_countyColKey);
  }

  /**
   * Writes or clears need_to_display_county under the rules shared by every string setter here.
   */
  public void realmSet$need_to_display_county(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.need_to_display_countyColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.need_to_display_countyColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.need_to_display_countyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.need_to_display_countyColKey, value);
    }
  }

  /**
   * Optional label text read from its column.
   */
  @SuppressWarnings("cast")
  public String realmGet$label_for_county() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.label_for_countyColKey);
  }

  /**
   * Stores label_for_county; a null argument clears it instead.
   */
  public void realmSet$label_for_county(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.label_for_countyColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.label_for_countyColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.label_for_countyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.label_for_countyColKey, value);
    }
  }

  /**
   * Returns the stored text as-is; nothing here parses or checks it as a date pattern.
   */
  @SuppressWarnings("cast")
  public String realmGet$date_format() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.date_formatColKey);
  }

  /**
   * Stores date_format verbatim or clears it on null; no format validation happens on the way in.
   */
  public void realmSet$date_format(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.date_formatColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.date_formatColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.date_formatColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.date_formatColKey, value);
    }
  }

  /**
   * Optional string column returned unchanged.
   */
  @SuppressWarnings("cast")
  public String realmGet$currency() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.currencyColKey);
  }

  /**
   * Stores or clears currency under the shared two-phase rules.
   */
  public void realmSet$currency(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.currencyColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.currencyColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.currencyColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.currencyColKey, value);
    }
  }

  /**
   * Flag-like value kept as an optional string; null is a possible result.
   */
  @SuppressWarnings("cast")
  public String realmGet$prescribing_required() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.prescribing_requiredColKey);
  }

  /**
   * Two-phase string setter for prescribing_required; null clears the column.
   */
  public void realmSet$prescribing_required(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.prescribing_requiredColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.prescribing_requiredColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.prescribing_requiredColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.prescribing_requiredColKey, value);
    }
  }

  /**
   * Optional string column, last of the twenty, returned unchanged or null.
   */
  @SuppressWarnings("cast")
  public String realmGet$lbl_provider_id() {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lbl_provider_idColKey);
  }

  /**
   * Stores or clears lbl_provider_id; like the other setters, construction writes depend on the
   * default-value flag from the context.
   */
  public void realmSet$lbl_provider_id(String value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row$realm = proxyState.getRow$realm();
      if (value == null) {
        row$realm.getTable().setNull(columnInfo.lbl_provider_idColKey, row$realm.getObjectKey(), true);
      } else {
        row$realm.getTable().setString(columnInfo.lbl_provider_idColKey, row$realm.getObjectKey(), value, true);
      }
      return;
    }
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.lbl_provider_idColKey);
    } else {
      proxyState.getRow$realm().setString(columnInfo.lbl_provider_idColKey, value);
    }
  }

  /**
   * Describes the table layout expected for CountrySettingModel. The builder is sized for 20
   * persisted and 0 computed properties, and those counts must match the addPersistedProperty
   * calls below. country_id is the only primary key, the five integer properties are required, the
   * fifteen string properties are optional, and none is indexed.
   */
  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // Arguments: alias, name, type, isPrimaryKey, isIndexed, isRequired
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "CountrySettingModel", false, 20, 0);
    // Primary key: INTEGER, primary key true, required true, so the column never holds null.
    builder.addPersistedProperty(NO_ALIAS, "country_id", RealmFieldType.INTEGER, true, false, true);
    // isRequired false lets code hold null, which is why its setters and the JSON readers have a
    // null branch.
    builder.addPersistedProperty(NO_ALIAS, "code", RealmFieldType.STRING, false, false, false);
    // Required integer; both JSON readers reject a null for it with IllegalArgumentException.
    builder.addPersistedProperty(NO_ALIAS, "cell_min_length", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "cell_max_length", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "is_zip_required", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "need_to_display_zip", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "label_for_zip", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "allow_alphanumeric_zipcode", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "zip_min_length", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "zip_max_length", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty(NO_ALIAS, "is_state_required", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "need_to_display_state", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "label_for_state", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "is_county_required", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "need_to_display_county", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "label_for_county", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "date_format", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "currency", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "prescribing_required", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty(NO_ALIAS, "lbl_provider_id", RealmFieldType.STRING, false, false, false);
    // The result is kept in expectedObjectSchemaInfo, so this runs once per class load.
    return builder.build();
  }

  /**
   * Returns the same instance on every call.
   */
  public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * The keys come from the schema passed in, so the result matches only the table that schema
   * describes.
   */
  public static CountrySettingModelColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new CountrySettingModelColumnInfo(schemaInfo);
  }

  /**
   * Must equal the class name used in the schema builder and in getObjectSchemaInfo above.
   */
  public static String getSimpleClassName() {
    return "CountrySettingModel";
  }

  /**
   * Exposes the same table name as a constant for code that needs it without a method call.
   */
  public static final class ClassNameHelper {
    public static final String INTERNAL_CLASS_NAME = "CountrySettingModel";
  }

  /**
   * Creates or updates a managed object from a JSONObject. With update true, a row whose
   * country_id matches the JSON is reused; otherwise a new object is created with the key taken
   * from the JSON. Afterwards only the keys present in the JSON are applied, so absent properties
   * keep their current or default values. Returns the managed proxy.
   */
  @SuppressWarnings("cast")
  public static CountrySettingModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
      boolean update) throws JSONException {
    // Empty list: no field is excluded when a new object is created.
    final List<String> excludeFields = Collections.<String> emptyList();
    com_pririnia_main_patientform_CountrySettingModelRealmProxy obj = null;
    if (update) {
      Table table = realm.getTable(CountrySettingModel.class);
      CountrySettingModelColumnInfo columnInfo = (CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class);
      long pkColumnKey = columnInfo.country_idColKey;
      long rowIndex = Table.NO_MATCH;
      // JSONObject.isNull is true both for a JSON null and for a missing key, so either case skips
      // the lookup and rowIndex stays NO_MATCH. Example: {"code":"X"} with update true finds
      // nothing and then fails below because country_id is absent.
      if (!json.isNull("country_id")) {
        rowIndex = table.findFirstLong(pkColumnKey, json.getLong("country_id"));
      }
      // A match wraps the existing row in a proxy; the false default-value flag keeps construction
      // from writing into that row.
      if (rowIndex != Table.NO_MATCH) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
          objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CountrySettingModel.class), false, Collections.<String> emptyList());
          obj = new io.realm.com_pririnia_main_patientform_CountrySettingModelRealmProxy();
        } finally {
          // Clearing in finally means a failed construction does not leave this row in the context
          // for the next proxy built.
          objectContext.clear();
        }
      }
    }
    // Reached when update is false or when no row matched the key.
    if (obj == null) {
      if (json.has("country_id")) {
        if (json.isNull("country_id")) {
          // A JSON null key passes a null primary key value to createObjectInternal, while a
          // number is read with getInt; such a null key never matched a row above.
          obj = (io.realm.com_pririnia_main_patientform_CountrySettingModelRealmProxy) realm.createObjectInternal(CountrySettingModel.class, null, true, excludeFields);
        } else {
          obj = (io.realm.com_pririnia_main_patientform_CountrySettingModelRealmProxy) realm.createObjectInternal(CountrySettingModel.class, json.getInt("country_id"), true, excludeFields);
        }
      } else {
        // The key has to be present; a missing key throws before any property is written.
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'country_id'.");
      }
    }

    // The setters below act on a finished managed proxy, so each writes straight to the row after
    // validation; country_id is not set again here, since its setter would throw.
    final com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) obj;
    // Nullable string pattern: an absent key leaves the column alone, JSON null clears it, and any
    // other value is read with getString.
    if (json.has("code")) {
      if (json.isNull("code")) {
        objProxy.realmSet$code(null);
      } else {
        objProxy.realmSet$code((String) json.getString("code"));
      }
    }
    // Required integer pattern: JSON null throws IllegalArgumentException after earlier properties
    // may already have been written; other values go through getInt, which throws JSONException
    // when the value cannot be turned into an int.
    if (json.has("cell_min_length")) {
      if (json.isNull("cell_min_length")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cell_min_length' to null.");
      } else {
        objProxy.realmSet$cell_min_length((int) json.getInt("cell_min_length"));
      }
    }
    if (json.has("cell_max_length")) {
      if (json.isNull("cell_max_length")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'cell_max_length' to null.");
      } else {
        objProxy.realmSet$cell_max_length((int) json.getInt("cell_max_length"));
      }
    }
    if (json.has("is_zip_required")) {
      if (json.isNull("is_zip_required")) {
        objProxy.realmSet$is_zip_required(null);
      } else {
        objProxy.realmSet$is_zip_required((String) json.getString("is_zip_required"));
      }
    }
    if (json.has("need_to_display_zip")) {
      if (json.isNull("need_to_display_zip")) {
        objProxy.realmSet$need_to_display_zip(null);
      } else {
        objProxy.realmSet$need_to_display_zip((String) json.getString("need_to_display_zip"));
      }
    }
    if (json.has("label_for_zip")) {
      if (json.isNull("label_for_zip")) {
        objProxy.realmSet$label_for_zip(null);
      } else {
        objProxy.realmSet$label_for_zip((String) json.getString("label_for_zip"));
      }
    }
    if (json.has("allow_alphanumeric_zipcode")) {
      if (json.isNull("allow_alphanumeric_zipcode")) {
        objProxy.realmSet$allow_alphanumeric_zipcode(null);
      } else {
        objProxy.realmSet$allow_alphanumeric_zipcode((String) json.getString("allow_alphanumeric_zipcode"));
      }
    }
    if (json.has("zip_min_length")) {
      if (json.isNull("zip_min_length")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'zip_min_length' to null.");
      } else {
        objProxy.realmSet$zip_min_length((int) json.getInt("zip_min_length"));
      }
    }
    if (json.has("zip_max_length")) {
      if (json.isNull("zip_max_length")) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'zip_max_length' to null.");
      } else {
        objProxy.realmSet$zip_max_length((int) json.getInt("zip_max_length"));
      }
    }
    if (json.has("is_state_required")) {
      if (json.isNull("is_state_required")) {
        objProxy.realmSet$is_state_required(null);
      } else {
        objProxy.realmSet$is_state_required((String) json.getString("is_state_required"));
      }
    }
    if (json.has("need_to_display_state")) {
      if (json.isNull("need_to_display_state")) {
        objProxy.realmSet$need_to_display_state(null);
      } else {
        objProxy.realmSet$need_to_display_state((String) json.getString("need_to_display_state"));
      }
    }
    if (json.has("label_for_state")) {
      if (json.isNull("label_for_state")) {
        objProxy.realmSet$label_for_state(null);
      } else {
        objProxy.realmSet$label_for_state((String) json.getString("label_for_state"));
      }
    }
    if (json.has("is_county_required")) {
      if (json.isNull("is_county_required")) {
        objProxy.realmSet$is_county_required(null);
      } else {
        objProxy.realmSet$is_county_required((String) json.getString("is_county_required"));
      }
    }
    if (json.has("need_to_display_county")) {
      if (json.isNull("need_to_display_county")) {
        objProxy.realmSet$need_to_display_county(null);
      } else {
        objProxy.realmSet$need_to_display_county((String) json.getString("need_to_display_county"));
      }
    }
    if (json.has("label_for_county")) {
      if (json.isNull("label_for_county")) {
        objProxy.realmSet$label_for_county(null);
      } else {
        objProxy.realmSet$label_for_county((String) json.getString("label_for_county"));
      }
    }
    if (json.has("date_format")) {
      if (json.isNull("date_format")) {
        objProxy.realmSet$date_format(null);
      } else {
        objProxy.realmSet$date_format((String) json.getString("date_format"));
      }
    }
    if (json.has("currency")) {
      if (json.isNull("currency")) {
        objProxy.realmSet$currency(null);
      } else {
        objProxy.realmSet$currency((String) json.getString("currency"));
      }
    }
    if (json.has("prescribing_required")) {
      if (json.isNull("prescribing_required")) {
        objProxy.realmSet$prescribing_required(null);
      } else {
        objProxy.realmSet$prescribing_required((String) json.getString("prescribing_required"));
      }
    }
    if (json.has("lbl_provider_id")) {
      if (json.isNull("lbl_provider_id")) {
        objProxy.realmSet$lbl_provider_id(null);
      } else {
        objProxy.realmSet$lbl_provider_id((String) json.getString("lbl_provider_id"));
      }
    }
    // Returns the managed proxy, either the reused row or the newly created one.
    return obj;
  }

  /**
   * Parses one JSON object from the stream into a plain CountrySettingModel, then hands it to
   * copyToRealmOrUpdate, which is asked to update a row with the same country_id rather than
   * depending on a flag as createOrUpdateUsingJsonObject does. Unknown names are skipped, and the
   * order of keys in the stream does not matter.
   */
  @SuppressWarnings("cast")
  public static CountrySettingModel createUsingJsonStream(Realm realm, JsonReader reader)
      throws IOException {
    // A plain model, not this proxy: the realmSet$ calls below run the model's own setters and
    // touch no database until the final copy.
    final CountrySettingModel obj = new CountrySettingModel();
    final com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) obj;
    // beginObject requires the next token to open an object; anything else makes the reader throw.
    reader.beginObject();
    // Tracks whether country_id was read, because the plain model holds some country_id value
    // either way and cannot show absence itself.
    boolean jsonHasPrimaryKey = false;
    while (reader.hasNext()) {
      String name = reader.nextName();
      if (name.equals("country_id")) {
        // skipValue consumes the null before throwing, so the reader is already past this value
        // when the exception leaves.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'country_id' to null.");
        } else {
          objProxy.realmSet$country_id((int) reader.nextInt());
          jsonHasPrimaryKey = true;
        }
      } else if (name.equals("code")) {
        // Nullable string: a string token is read with nextString, while a null token is consumed
        // and stored as null.
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$code((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$code(null);
        }
      } else if (name.equals("cell_min_length")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cell_min_length' to null.");
        } else {
          objProxy.realmSet$cell_min_length((int) reader.nextInt());
        }
      } else if (name.equals("cell_max_length")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'cell_max_length' to null.");
        } else {
          objProxy.realmSet$cell_max_length((int) reader.nextInt());
        }
      } else if (name.equals("is_zip_required")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_zip_required((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$is_zip_required(null);
        }
      } else if (name.equals("need_to_display_zip")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$need_to_display_zip((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$need_to_display_zip(null);
        }
      } else if (name.equals("label_for_zip")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$label_for_zip((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$label_for_zip(null);
        }
      } else if (name.equals("allow_alphanumeric_zipcode")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$allow_alphanumeric_zipcode((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$allow_alphanumeric_zipcode(null);
        }
      } else if (name.equals("zip_min_length")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'zip_min_length' to null.");
        } else {
          objProxy.realmSet$zip_min_length((int) reader.nextInt());
        }
      } else if (name.equals("zip_max_length")) {
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          throw new IllegalArgumentException("Trying to set non-nullable field 'zip_max_length' to null.");
        } else {
          objProxy.realmSet$zip_max_length((int) reader.nextInt());
        }
      } else if (name.equals("is_state_required")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_state_required((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$is_state_required(null);
        }
      } else if (name.equals("need_to_display_state")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$need_to_display_state((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$need_to_display_state(null);
        }
      } else if (name.equals("label_for_state")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$label_for_state((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$label_for_state(null);
        }
      } else if (name.equals("is_county_required")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$is_county_required((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$is_county_required(null);
        }
      } else if (name.equals("need_to_display_county")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$need_to_display_county((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$need_to_display_county(null);
        }
      } else if (name.equals("label_for_county")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$label_for_county((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$label_for_county(null);
        }
      } else if (name.equals("date_format")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$date_format((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$date_format(null);
        }
      } else if (name.equals("currency")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$currency((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$currency(null);
        }
      } else if (name.equals("prescribing_required")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$prescribing_required((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$prescribing_required(null);
        }
      } else if (name.equals("lbl_provider_id")) {
        if (reader.peek() != JsonToken.NULL) {
          objProxy.realmSet$lbl_provider_id((String) reader.nextString());
        } else {
          reader.skipValue();
          objProxy.realmSet$lbl_provider_id(null);
        }
      } else {
        // Unknown properties are consumed whole, including nested objects or arrays, so extra keys
        // do not break parsing.
        reader.skipValue();
      }
    }
    reader.endObject();
    // Checked only after the whole object is read; an object lacking country_id throws here and
    // nothing is written to the Realm.
    if (!jsonHasPrimaryKey) {
      throw new IllegalArgumentException("JSON object doesn't have the primary key field 'country_id'.");
    }
    // The plain object becomes managed only here; the returned instance is the managed copy, not
    // obj.
    return realm.copyToRealmOrUpdate(obj);
  }

  /**
   * Wraps an existing row in a new proxy, taking the column info from the given Realm's schema and
   * refusing default values so construction leaves the row's values untouched. The context is
   * filled just for this construction and cleared right after.
   */
  static com_pririnia_main_patientform_CountrySettingModelRealmProxy newProxyInstance(BaseRealm realm, Row row) {
    // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(CountrySettingModel.class), false, Collections.<String> emptyList());
    com_pririnia_main_patientform_CountrySettingModelRealmProxy obj = new com_pririnia_main_patientform_CountrySettingModelRealmProxy();
    objectContext.clear();
    return obj;
  }

  /**
   * Produces a managed equivalent of object. A live proxy already in this file on this thread is
   * returned as it is, and a result already in cache is returned. With update true and a row
   * holding the same country_id, that row is overwritten by update; otherwise copy inserts a new
   * row.
   */
  public static CountrySettingModel copyOrUpdate(Realm realm, CountrySettingModelColumnInfo columnInfo, CountrySettingModel object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen proxies are treated as plain data, so a frozen object from this same file is copied
    // rather than returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
      if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
        final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
        // A live proxy from another thread is rejected with IllegalArgumentException before any of
        // its fields are read.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // Same thread and same file path means the object already lives in this Realm, so no copy
        // is made; a different path falls through to copying.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    io.realm.BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // Reusing the cached result maps a source object that is referenced several times in one
    // import to a single row.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (CountrySettingModel) cachedRealmObject;
    }

    CountrySettingModel realmObject = null;
    boolean canUpdate = update;
    // The key is read through the shared accessor interface, so this lookup works for plain models
    // and for proxies from another file alike.
    if (canUpdate) {
      Table table = realm.getTable(CountrySettingModel.class);
      long rowIndex = table.findFirstLong(columnInfo.country_idColKey, ((com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) object).realmGet$country_id());
      // No row with this key: fall back to inserting a new one through copy.
      if (rowIndex == Table.NO_MATCH) {
        canUpdate = false;
      } else {
        try {
          // Default values are refused so that building the proxy cannot change the matched row
          // before update copies the source values in.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject = new io.realm.com_pririnia_main_patientform_CountrySettingModelRealmProxy();
          // Cached before update runs, so later references to the same source in this import
          // resolve to this proxy.
          cache.put(object, (RealmObjectProxy) realmObject);
        } finally {
          objectContext.clear();
        }
      }
    }

    // Example: update true and source key 7 with row 7 present sends all twenty values into row 7
    // through update; with no row 7, or update false, copy creates the row.
    return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
  }

  /**
   * Inserts a new row holding all twenty source values and returns its proxy. The source is read
   * only through the accessor interface, so it may be a plain model or a proxy from another file.
   * The cache is checked first so that a repeated source maps to a single row.
   */
  public static CountrySettingModel copy(Realm realm, CountrySettingModelColumnInfo columnInfo, CountrySettingModel newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    RealmObjectProxy cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (CountrySettingModel) cachedRealmObject;
    }

    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface unmanagedSource = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) newObject;

    Table table = realm.getTable(CountrySettingModel.class);
    // The builder collects values by column key and creates the row in one step, using the flags
    // supplied by the caller.
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.country_idColKey, unmanagedSource.realmGet$country_id());
    builder.addString(columnInfo.codeColKey, unmanagedSource.realmGet$code());
    builder.addInteger(columnInfo.cell_min_lengthColKey, unmanagedSource.realmGet$cell_min_length());
    builder.addInteger(columnInfo.cell_max_lengthColKey, unmanagedSource.realmGet$cell_max_length());
    builder.addString(columnInfo.is_zip_requiredColKey, unmanagedSource.realmGet$is_zip_required());
    builder.addString(columnInfo.need_to_display_zipColKey, unmanagedSource.realmGet$need_to_display_zip());
    builder.addString(columnInfo.label_for_zipColKey, unmanagedSource.realmGet$label_for_zip());
    builder.addString(columnInfo.allow_alphanumeric_zipcodeColKey, unmanagedSource.realmGet$allow_alphanumeric_zipcode());
    builder.addInteger(columnInfo.zip_min_lengthColKey, unmanagedSource.realmGet$zip_min_length());
    builder.addInteger(columnInfo.zip_max_lengthColKey, unmanagedSource.realmGet$zip_max_length());
    builder.addString(columnInfo.is_state_requiredColKey, unmanagedSource.realmGet$is_state_required());
    builder.addString(columnInfo.need_to_display_stateColKey, unmanagedSource.realmGet$need_to_display_state());
    builder.addString(columnInfo.label_for_stateColKey, unmanagedSource.realmGet$label_for_state());
    builder.addString(columnInfo.is_county_requiredColKey, unmanagedSource.realmGet$is_county_required());
    builder.addString(columnInfo.need_to_display_countyColKey, unmanagedSource.realmGet$need_to_display_county());
    builder.addString(columnInfo.label_for_countyColKey, unmanagedSource.realmGet$label_for_county());
    builder.addString(columnInfo.date_formatColKey, unmanagedSource.realmGet$date_format());
    builder.addString(columnInfo.currencyColKey, unmanagedSource.realmGet$currency());
    builder.addString(columnInfo.prescribing_requiredColKey, unmanagedSource.realmGet$prescribing_required());
    builder.addString(columnInfo.lbl_provider_idColKey, unmanagedSource.realmGet$lbl_provider_id());

    // newProxyInstance wraps the new row with default values refused, so the values just written
    // stay as they are.
    com_pririnia_main_patientform_CountrySettingModelRealmProxy realmObject = newProxyInstance(realm, builder.createNewObject());
    // Recorded so that later references to newObject during this import reuse the same proxy.
    cache.put(newObject, realmObject);
    return realmObject;
  }

  /**
   * Writes one object straight through the native table pointer and returns its object key,
   * without building a proxy. A live proxy already stored in this file is not written again; its
   * key is returned. An existing row with the same country_id makes it throw instead of
   * overwriting.
   */
  public static long insert(Realm realm, CountrySettingModel object, Map<RealmModel,Long> cache) {
    // A live proxy whose Realm has the same path is taken as already inserted, and only its
    // existing key is returned.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(CountrySettingModel.class);
    // The native pointer lets the static Table.native calls below write without going through Row
    // objects.
    long tableNativePtr = table.getNativePtr();
    CountrySettingModelColumnInfo columnInfo = (CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class);
    long pkColumnKey = columnInfo.country_idColKey;
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) object;
    // Boxed from the int getter, then used both for the lookup and for the duplicate-key
    // exception.
    Integer primaryKeyValue = objProxy.realmGet$country_id();
    long objKey = Table.NO_MATCH;
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$country_id());
    }
    // A row is created only for a free key; createRowWithPrimaryKey stores country_id at creation,
    // which is why no later call writes that column. Example: inserting two objects with key 3 in
    // turn creates the row first, then finds it and throws.
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$country_id());
    } else {
      // Throws, so nothing below runs for a duplicate and the existing row keeps its values.
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The cache entry is written before the column values, and callers can look up this object's
    // key through it afterwards.
    cache.put(object, objKey);
    String realmGet$code = objProxy.realmGet$code();
    // Null strings are skipped, leaving the column as it was when the row was created.
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
    }
    // Required integers are written unconditionally; the trailing false marks them as ordinary
    // writes, not defaults.
    Table.nativeSetLong(tableNativePtr, columnInfo.cell_min_lengthColKey, objKey, objProxy.realmGet$cell_min_length(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cell_max_lengthColKey, objKey, objProxy.realmGet$cell_max_length(), false);
    String realmGet$is_zip_required = objProxy.realmGet$is_zip_required();
    if (realmGet$is_zip_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, realmGet$is_zip_required, false);
    }
    String realmGet$need_to_display_zip = objProxy.realmGet$need_to_display_zip();
    if (realmGet$need_to_display_zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, realmGet$need_to_display_zip, false);
    }
    String realmGet$label_for_zip = objProxy.realmGet$label_for_zip();
    if (realmGet$label_for_zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_zipColKey, objKey, realmGet$label_for_zip, false);
    }
    String realmGet$allow_alphanumeric_zipcode = objProxy.realmGet$allow_alphanumeric_zipcode();
    if (realmGet$allow_alphanumeric_zipcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, realmGet$allow_alphanumeric_zipcode, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.zip_min_lengthColKey, objKey, objProxy.realmGet$zip_min_length(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.zip_max_lengthColKey, objKey, objProxy.realmGet$zip_max_length(), false);
    String realmGet$is_state_required = objProxy.realmGet$is_state_required();
    if (realmGet$is_state_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, realmGet$is_state_required, false);
    }
    String realmGet$need_to_display_state = objProxy.realmGet$need_to_display_state();
    if (realmGet$need_to_display_state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, realmGet$need_to_display_state, false);
    }
    String realmGet$label_for_state = objProxy.realmGet$label_for_state();
    if (realmGet$label_for_state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_stateColKey, objKey, realmGet$label_for_state, false);
    }
    String realmGet$is_county_required = objProxy.realmGet$is_county_required();
    if (realmGet$is_county_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, realmGet$is_county_required, false);
    }
    String realmGet$need_to_display_county = objProxy.realmGet$need_to_display_county();
    if (realmGet$need_to_display_county != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, realmGet$need_to_display_county, false);
    }
    String realmGet$label_for_county = objProxy.realmGet$label_for_county();
    if (realmGet$label_for_county != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_countyColKey, objKey, realmGet$label_for_county, false);
    }
    String realmGet$date_format = objProxy.realmGet$date_format();
    if (realmGet$date_format != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_formatColKey, objKey, realmGet$date_format, false);
    }
    String realmGet$currency = objProxy.realmGet$currency();
    if (realmGet$currency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
    }
    String realmGet$prescribing_required = objProxy.realmGet$prescribing_required();
    if (realmGet$prescribing_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, realmGet$prescribing_required, false);
    }
    String realmGet$lbl_provider_id = objProxy.realmGet$lbl_provider_id();
    if (realmGet$lbl_provider_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, realmGet$lbl_provider_id, false);
    }
    // Key of the row just created.
    return objKey;
  }

  /**
   * Bulk form of insert: the table, pointer and column keys are looked up once, then each object
   * is written in turn. Objects already in cache are skipped, so a source that appears twice in
   * the iterator is written once instead of triggering the duplicate-key exception.
   */
  public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CountrySettingModel.class);
    long tableNativePtr = table.getNativePtr();
    CountrySettingModelColumnInfo columnInfo = (CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class);
    long pkColumnKey = columnInfo.country_idColKey;
    CountrySettingModel object = null;
    while (objects.hasNext()) {
      // Every element must be a CountrySettingModel; anything else throws ClassCastException at
      // this cast.
      object = (CountrySettingModel) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      // Live proxies from the same file only have their existing key recorded in the cache.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) object;
      Integer primaryKeyValue = objProxy.realmGet$country_id();
      long objKey = Table.NO_MATCH;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$country_id());
      }
      if (objKey == Table.NO_MATCH) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$country_id());
      } else {
        // The throw ends the loop; objects handled before it in the iterator have already been
        // written to the table.
        Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
      }
      // Recording the key here is what lets a later occurrence of the same object in the iterator
      // be skipped.
      cache.put(object, objKey);
      String realmGet$code = objProxy.realmGet$code();
      if (realmGet$code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.cell_min_lengthColKey, objKey, objProxy.realmGet$cell_min_length(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cell_max_lengthColKey, objKey, objProxy.realmGet$cell_max_length(), false);
      String realmGet$is_zip_required = objProxy.realmGet$is_zip_required();
      if (realmGet$is_zip_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, realmGet$is_zip_required, false);
      }
      String realmGet$need_to_display_zip = objProxy.realmGet$need_to_display_zip();
      if (realmGet$need_to_display_zip != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, realmGet$need_to_display_zip, false);
      }
      String realmGet$label_for_zip = objProxy.realmGet$label_for_zip();
      if (realmGet$label_for_zip != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_zipColKey, objKey, realmGet$label_for_zip, false);
      }
      String realmGet$allow_alphanumeric_zipcode = objProxy.realmGet$allow_alphanumeric_zipcode();
      if (realmGet$allow_alphanumeric_zipcode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, realmGet$allow_alphanumeric_zipcode, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.zip_min_lengthColKey, objKey, objProxy.realmGet$zip_min_length(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.zip_max_lengthColKey, objKey, objProxy.realmGet$zip_max_length(), false);
      String realmGet$is_state_required = objProxy.realmGet$is_state_required();
      if (realmGet$is_state_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, realmGet$is_state_required, false);
      }
      String realmGet$need_to_display_state = objProxy.realmGet$need_to_display_state();
      if (realmGet$need_to_display_state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, realmGet$need_to_display_state, false);
      }
      String realmGet$label_for_state = objProxy.realmGet$label_for_state();
      if (realmGet$label_for_state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_stateColKey, objKey, realmGet$label_for_state, false);
      }
      String realmGet$is_county_required = objProxy.realmGet$is_county_required();
      if (realmGet$is_county_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, realmGet$is_county_required, false);
      }
      String realmGet$need_to_display_county = objProxy.realmGet$need_to_display_county();
      if (realmGet$need_to_display_county != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, realmGet$need_to_display_county, false);
      }
      String realmGet$label_for_county = objProxy.realmGet$label_for_county();
      if (realmGet$label_for_county != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_countyColKey, objKey, realmGet$label_for_county, false);
      }
      String realmGet$date_format = objProxy.realmGet$date_format();
      if (realmGet$date_format != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_formatColKey, objKey, realmGet$date_format, false);
      }
      String realmGet$currency = objProxy.realmGet$currency();
      if (realmGet$currency != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
      }
      String realmGet$prescribing_required = objProxy.realmGet$prescribing_required();
      if (realmGet$prescribing_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, realmGet$prescribing_required, false);
      }
      String realmGet$lbl_provider_id = objProxy.realmGet$lbl_provider_id();
      if (realmGet$lbl_provider_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, realmGet$lbl_provider_id, false);
      }
    }
  }

  /**
   * Like insert, except that a row with the same country_id is reused and overwritten instead of
   * causing an exception, and null strings are written explicitly so that stale values left in a
   * reused row are cleared.
   */
  public static long insertOrUpdate(Realm realm, CountrySettingModel object, Map<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
        && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
      return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
    }
    Table table = realm.getTable(CountrySettingModel.class);
    long tableNativePtr = table.getNativePtr();
    CountrySettingModelColumnInfo columnInfo = (CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class);
    long pkColumnKey = columnInfo.country_idColKey;
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) object;
    long objKey = Table.NO_MATCH;
    if (Integer.valueOf(objProxy.realmGet$country_id()) != null) {
      objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$country_id());
    }
    // A row is created only when the key is missing; otherwise objKey already points at the row to
    // overwrite. Example: key 9 present means every column of row 9 is replaced by the source's
    // values.
    if (objKey == Table.NO_MATCH) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$country_id());
    }
    cache.put(object, objKey);
    String realmGet$code = objProxy.realmGet$code();
    if (realmGet$code != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
    } else {
      // Unlike insert, null is stored explicitly, because on a reused row skipping it would keep
      // the previous text.
      Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
    }
    // Integers always overwrite, so a reused row takes the source's values even when they are
    // zero.
    Table.nativeSetLong(tableNativePtr, columnInfo.cell_min_lengthColKey, objKey, objProxy.realmGet$cell_min_length(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.cell_max_lengthColKey, objKey, objProxy.realmGet$cell_max_length(), false);
    String realmGet$is_zip_required = objProxy.realmGet$is_zip_required();
    if (realmGet$is_zip_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, realmGet$is_zip_required, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, false);
    }
    String realmGet$need_to_display_zip = objProxy.realmGet$need_to_display_zip();
    if (realmGet$need_to_display_zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, realmGet$need_to_display_zip, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, false);
    }
    String realmGet$label_for_zip = objProxy.realmGet$label_for_zip();
    if (realmGet$label_for_zip != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_zipColKey, objKey, realmGet$label_for_zip, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.label_for_zipColKey, objKey, false);
    }
    String realmGet$allow_alphanumeric_zipcode = objProxy.realmGet$allow_alphanumeric_zipcode();
    if (realmGet$allow_alphanumeric_zipcode != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, realmGet$allow_alphanumeric_zipcode, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.zip_min_lengthColKey, objKey, objProxy.realmGet$zip_min_length(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.zip_max_lengthColKey, objKey, objProxy.realmGet$zip_max_length(), false);
    String realmGet$is_state_required = objProxy.realmGet$is_state_required();
    if (realmGet$is_state_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, realmGet$is_state_required, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, false);
    }
    String realmGet$need_to_display_state = objProxy.realmGet$need_to_display_state();
    if (realmGet$need_to_display_state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, realmGet$need_to_display_state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, false);
    }
    String realmGet$label_for_state = objProxy.realmGet$label_for_state();
    if (realmGet$label_for_state != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_stateColKey, objKey, realmGet$label_for_state, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.label_for_stateColKey, objKey, false);
    }
    String realmGet$is_county_required = objProxy.realmGet$is_county_required();
    if (realmGet$is_county_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, realmGet$is_county_required, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, false);
    }
    String realmGet$need_to_display_county = objProxy.realmGet$need_to_display_county();
    if (realmGet$need_to_display_county != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, realmGet$need_to_display_county, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, false);
    }
    String realmGet$label_for_county = objProxy.realmGet$label_for_county();
    if (realmGet$label_for_county != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.label_for_countyColKey, objKey, realmGet$label_for_county, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.label_for_countyColKey, objKey, false);
    }
    String realmGet$date_format = objProxy.realmGet$date_format();
    if (realmGet$date_format != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.date_formatColKey, objKey, realmGet$date_format, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.date_formatColKey, objKey, false);
    }
    String realmGet$currency = objProxy.realmGet$currency();
    if (realmGet$currency != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
    }
    String realmGet$prescribing_required = objProxy.realmGet$prescribing_required();
    if (realmGet$prescribing_required != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, realmGet$prescribing_required, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, false);
    }
    String realmGet$lbl_provider_id = objProxy.realmGet$lbl_provider_id();
    if (realmGet$lbl_provider_id != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, realmGet$lbl_provider_id, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, false);
    }
    // Key of the row written, whether it was new or reused.
    return objKey;
  }

  /**
   * Bulk form of insertOrUpdate: one lookup of table and column keys, then each object is upserted
   * by country_id. Cached objects are skipped, so a repeated source is written once, while
   * distinct objects that share a key leave the later one's values in the row.
   */
  public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
    Table table = realm.getTable(CountrySettingModel.class);
    long tableNativePtr = table.getNativePtr();
    CountrySettingModelColumnInfo columnInfo = (CountrySettingModelColumnInfo) realm.getSchema().getColumnInfo(CountrySettingModel.class);
    long pkColumnKey = columnInfo.country_idColKey;
    CountrySettingModel object = null;
    while (objects.hasNext()) {
      object = (CountrySettingModel) objects.next();
      // Skips objects already written earlier in this call or in an earlier call that shared this
      // cache.
      if (cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
          && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
        continue;
      }
      com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface objProxy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) object;
      long objKey = Table.NO_MATCH;
      if (Integer.valueOf(objProxy.realmGet$country_id()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, objProxy.realmGet$country_id());
      }
      // No row for this key yet: create one; a found row is overwritten column by column below.
      if (objKey == Table.NO_MATCH) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, objProxy.realmGet$country_id());
      }
      // Recorded before the column writes, matching the single-object insertOrUpdate.
      cache.put(object, objKey);
      String realmGet$code = objProxy.realmGet$code();
      if (realmGet$code != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.codeColKey, objKey, realmGet$code, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.codeColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.cell_min_lengthColKey, objKey, objProxy.realmGet$cell_min_length(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.cell_max_lengthColKey, objKey, objProxy.realmGet$cell_max_length(), false);
      String realmGet$is_zip_required = objProxy.realmGet$is_zip_required();
      if (realmGet$is_zip_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, realmGet$is_zip_required, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_zip_requiredColKey, objKey, false);
      }
      String realmGet$need_to_display_zip = objProxy.realmGet$need_to_display_zip();
      if (realmGet$need_to_display_zip != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, realmGet$need_to_display_zip, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_zipColKey, objKey, false);
      }
      String realmGet$label_for_zip = objProxy.realmGet$label_for_zip();
      if (realmGet$label_for_zip != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_zipColKey, objKey, realmGet$label_for_zip, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.label_for_zipColKey, objKey, false);
      }
      String realmGet$allow_alphanumeric_zipcode = objProxy.realmGet$allow_alphanumeric_zipcode();
      if (realmGet$allow_alphanumeric_zipcode != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, realmGet$allow_alphanumeric_zipcode, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.allow_alphanumeric_zipcodeColKey, objKey, false);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.zip_min_lengthColKey, objKey, objProxy.realmGet$zip_min_length(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.zip_max_lengthColKey, objKey, objProxy.realmGet$zip_max_length(), false);
      String realmGet$is_state_required = objProxy.realmGet$is_state_required();
      if (realmGet$is_state_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, realmGet$is_state_required, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_state_requiredColKey, objKey, false);
      }
      String realmGet$need_to_display_state = objProxy.realmGet$need_to_display_state();
      if (realmGet$need_to_display_state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, realmGet$need_to_display_state, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_stateColKey, objKey, false);
      }
      String realmGet$label_for_state = objProxy.realmGet$label_for_state();
      if (realmGet$label_for_state != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_stateColKey, objKey, realmGet$label_for_state, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.label_for_stateColKey, objKey, false);
      }
      String realmGet$is_county_required = objProxy.realmGet$is_county_required();
      if (realmGet$is_county_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, realmGet$is_county_required, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.is_county_requiredColKey, objKey, false);
      }
      String realmGet$need_to_display_county = objProxy.realmGet$need_to_display_county();
      if (realmGet$need_to_display_county != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, realmGet$need_to_display_county, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.need_to_display_countyColKey, objKey, false);
      }
      String realmGet$label_for_county = objProxy.realmGet$label_for_county();
      if (realmGet$label_for_county != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.label_for_countyColKey, objKey, realmGet$label_for_county, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.label_for_countyColKey, objKey, false);
      }
      String realmGet$date_format = objProxy.realmGet$date_format();
      if (realmGet$date_format != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.date_formatColKey, objKey, realmGet$date_format, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.date_formatColKey, objKey, false);
      }
      String realmGet$currency = objProxy.realmGet$currency();
      if (realmGet$currency != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.currencyColKey, objKey, realmGet$currency, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.currencyColKey, objKey, false);
      }
      String realmGet$prescribing_required = objProxy.realmGet$prescribing_required();
      if (realmGet$prescribing_required != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, realmGet$prescribing_required, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.prescribing_requiredColKey, objKey, false);
      }
      String realmGet$lbl_provider_id = objProxy.realmGet$lbl_provider_id();
      if (realmGet$lbl_provider_id != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, realmGet$lbl_provider_id, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.lbl_provider_idColKey, objKey, false);
      }
    }
  }

  /**
   * Builds a plain, unmanaged CountrySettingModel holding the row's current values, usable apart
   * from the Realm. Returns null past maxDepth or for null input. The cache records the depth at
   * which each copy was made, so a source seen again is copied once, or refilled when it is
   * reached at a shallower depth.
   */
  public static CountrySettingModel createDetachedCopy(CountrySettingModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // Example: maxDepth 0 with currentDepth 0 makes a copy; currentDepth 1 with maxDepth 0 returns
    // null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    // Keyed by the managed source object, so every path that reaches the same source finds the
    // same entry.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    CountrySettingModel unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new CountrySettingModel();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // Reuse cached object or recreate it because it was encountered at a lower depth.
      if (currentDepth >= cachedObject.minDepth) {
        // A source first copied at depth 2 and reached again at depth 2 or 3 returns that copy
        // unchanged; reached at depth 1 it falls through and is refilled.
        return (CountrySettingModel)cachedObject.object;
      }
      // The same plain instance is kept so that earlier references to it stay valid, and its
      // recorded depth is lowered to the current one.
      unmanagedObject = (CountrySettingModel)cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface unmanagedCopy = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) unmanagedObject;
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface realmSource = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) realmObject;
    // The source must be a proxy; a plain model passed here throws ClassCastException at this
    // cast.
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    // The copy is a plain model, so this runs its own setter, not the proxy setter that would
    // throw for country_id.
    unmanagedCopy.realmSet$country_id(realmSource.realmGet$country_id());
    unmanagedCopy.realmSet$code(realmSource.realmGet$code());
    unmanagedCopy.realmSet$cell_min_length(realmSource.realmGet$cell_min_length());
    unmanagedCopy.realmSet$cell_max_length(realmSource.realmGet$cell_max_length());
    unmanagedCopy.realmSet$is_zip_required(realmSource.realmGet$is_zip_required());
    unmanagedCopy.realmSet$need_to_display_zip(realmSource.realmGet$need_to_display_zip());
    unmanagedCopy.realmSet$label_for_zip(realmSource.realmGet$label_for_zip());
    unmanagedCopy.realmSet$allow_alphanumeric_zipcode(realmSource.realmGet$allow_alphanumeric_zipcode());
    unmanagedCopy.realmSet$zip_min_length(realmSource.realmGet$zip_min_length());
    unmanagedCopy.realmSet$zip_max_length(realmSource.realmGet$zip_max_length());
    unmanagedCopy.realmSet$is_state_required(realmSource.realmGet$is_state_required());
    unmanagedCopy.realmSet$need_to_display_state(realmSource.realmGet$need_to_display_state());
    unmanagedCopy.realmSet$label_for_state(realmSource.realmGet$label_for_state());
    unmanagedCopy.realmSet$is_county_required(realmSource.realmGet$is_county_required());
    unmanagedCopy.realmSet$need_to_display_county(realmSource.realmGet$need_to_display_county());
    unmanagedCopy.realmSet$label_for_county(realmSource.realmGet$label_for_county());
    unmanagedCopy.realmSet$date_format(realmSource.realmGet$date_format());
    unmanagedCopy.realmSet$currency(realmSource.realmGet$currency());
    unmanagedCopy.realmSet$prescribing_required(realmSource.realmGet$prescribing_required());
    unmanagedCopy.realmSet$lbl_provider_id(realmSource.realmGet$lbl_provider_id());

    return unmanagedObject;
  }

  /**
   * Overwrites the row behind realmObject with every value of newObject, the primary key included,
   * and returns realmObject itself. The builder is never handed the row; it receives the
   * country_id value along with the other columns.
   */
  static CountrySettingModel update(Realm realm, CountrySettingModelColumnInfo columnInfo, CountrySettingModel realmObject, CountrySettingModel newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface realmObjectTarget = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) realmObject;
    com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface realmObjectSource = (com_pririnia_main_patientform_CountrySettingModelRealmProxyInterface) newObject;
    Table table = realm.getTable(CountrySettingModel.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // The same key the row was found by in copyOrUpdate, so the primary key column keeps its
    // value.
    builder.addInteger(columnInfo.country_idColKey, realmObjectSource.realmGet$country_id());
    builder.addString(columnInfo.codeColKey, realmObjectSource.realmGet$code());
    builder.addInteger(columnInfo.cell_min_lengthColKey, realmObjectSource.realmGet$cell_min_length());
    builder.addInteger(columnInfo.cell_max_lengthColKey, realmObjectSource.realmGet$cell_max_length());
    builder.addString(columnInfo.is_zip_requiredColKey, realmObjectSource.realmGet$is_zip_required());
    builder.addString(columnInfo.need_to_display_zipColKey, realmObjectSource.realmGet$need_to_display_zip());
    builder.addString(columnInfo.label_for_zipColKey, realmObjectSource.realmGet$label_for_zip());
    builder.addString(columnInfo.allow_alphanumeric_zipcodeColKey, realmObjectSource.realmGet$allow_alphanumeric_zipcode());
    builder.addInteger(columnInfo.zip_min_lengthColKey, realmObjectSource.realmGet$zip_min_length());
    builder.addInteger(columnInfo.zip_max_lengthColKey, realmObjectSource.realmGet$zip_max_length());
    builder.addString(columnInfo.is_state_requiredColKey, realmObjectSource.realmGet$is_state_required());
    builder.addString(columnInfo.need_to_display_stateColKey, realmObjectSource.realmGet$need_to_display_state());
    builder.addString(columnInfo.label_for_stateColKey, realmObjectSource.realmGet$label_for_state());
    builder.addString(columnInfo.is_county_requiredColKey, realmObjectSource.realmGet$is_county_required());
    builder.addString(columnInfo.need_to_display_countyColKey, realmObjectSource.realmGet$need_to_display_county());
    builder.addString(columnInfo.label_for_countyColKey, realmObjectSource.realmGet$label_for_county());
    builder.addString(columnInfo.date_formatColKey, realmObjectSource.realmGet$date_format());
    builder.addString(columnInfo.currencyColKey, realmObjectSource.realmGet$currency());
    builder.addString(columnInfo.prescribing_requiredColKey, realmObjectSource.realmGet$prescribing_required());
    builder.addString(columnInfo.lbl_provider_idColKey, realmObjectSource.realmGet$lbl_provider_id());
    // Applies the collected values to the existing top-level object in one step, using the flags
    // given by the caller.
    builder.updateExistingTopLevelObject();
    // Returns the proxy already placed in cache, which now shows the new values.
    return realmObject;
  }

  /**
   * Lists every property as {name:value} pairs in schema order inside CountrySettingModel =
   * proxy[...]. Example: key 5, all strings null and all lengths 0 gives CountrySettingModel =
   * proxy[{country_id:5},{code:null},{cell_min_length:0},...]. Null strings are printed as the
   * text null.
   */
  @Override
  public String toString() {
    // An object that is no longer valid returns a fixed text, so no getter runs on it.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Fields are appended in the same order as the schema built in createExpectedObjectSchemaInfo.
    StringBuilder stringBuilder = new StringBuilder("CountrySettingModel = proxy[");
    stringBuilder.append("{country_id:");
    stringBuilder.append(realmGet$country_id());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{code:");
    // Each nullable getter is called twice, once for the test and once for the value, so each call
    // validates the Realm again.
    stringBuilder.append(realmGet$code() != null ? realmGet$code() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cell_min_length:");
    stringBuilder.append(realmGet$cell_min_length());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{cell_max_length:");
    stringBuilder.append(realmGet$cell_max_length());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_zip_required:");
    stringBuilder.append(realmGet$is_zip_required() != null ? realmGet$is_zip_required() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{need_to_display_zip:");
    stringBuilder.append(realmGet$need_to_display_zip() != null ? realmGet$need_to_display_zip() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label_for_zip:");
    stringBuilder.append(realmGet$label_for_zip() != null ? realmGet$label_for_zip() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{allow_alphanumeric_zipcode:");
    stringBuilder.append(realmGet$allow_alphanumeric_zipcode() != null ? realmGet$allow_alphanumeric_zipcode() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{zip_min_length:");
    stringBuilder.append(realmGet$zip_min_length());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{zip_max_length:");
    stringBuilder.append(realmGet$zip_max_length());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_state_required:");
    stringBuilder.append(realmGet$is_state_required() != null ? realmGet$is_state_required() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{need_to_display_state:");
    stringBuilder.append(realmGet$need_to_display_state() != null ? realmGet$need_to_display_state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label_for_state:");
    stringBuilder.append(realmGet$label_for_state() != null ? realmGet$label_for_state() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{is_county_required:");
    stringBuilder.append(realmGet$is_county_required() != null ? realmGet$is_county_required() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{need_to_display_county:");
    stringBuilder.append(realmGet$need_to_display_county() != null ? realmGet$need_to_display_county() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{label_for_county:");
    stringBuilder.append(realmGet$label_for_county() != null ? realmGet$label_for_county() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{date_format:");
    stringBuilder.append(realmGet$date_format() != null ? realmGet$date_format() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{currency:");
    stringBuilder.append(realmGet$currency() != null ? realmGet$currency() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{prescribing_required:");
    stringBuilder.append(realmGet$prescribing_required() != null ? realmGet$prescribing_required() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{lbl_provider_id:");
    stringBuilder.append(realmGet$lbl_provider_id() != null ? realmGet$lbl_provider_id() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  /**
   * Gives library code such as copyOrUpdate and insert the Realm and row of this proxy, which they
   * compare to decide whether an object is already stored in the target file.
   */
  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  /**
   * Hashes the Realm file path, the table name and the object key, so two proxies for the same row
   * hash alike while property values play no part. It uses the usual 17 and 31 combination.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Each component is folded in as result = 31 * result + part, with 0 standing for a null path
    // or table name.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int by XOR of its two halves; for key 0x100000002 the halves
    // 0x1 and 0x2 give 3.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }
}
