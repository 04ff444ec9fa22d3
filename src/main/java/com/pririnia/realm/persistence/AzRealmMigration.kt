/*
 * Upgrades the on-disk Realm schema one version at a time, from whatever version the stored
 * database is at to the version the app now expects. Realm calls migrate with a DynamicRealm, so
 * every table and field is named by string, and the table names come from the model classes'
 * simple names. Each `if (oldVersion < N)` block applies the changes that bring the schema to
 * version N. The blocks are independent ifs in ascending order, so a database at version 3 runs
 * blocks 4 through 13 in sequence. Most additions are guarded by a null table lookup or a hasField
 * check, and any exception is logged through the shared Common instance and rethrown.
 * removeRealmConfig is a separate path that deletes the whole database.
 */
package com.pririnia.realm.persistence

import com.pririnia.main.addressbook.ProviderGroupModel
import com.pririnia.main.appointment.model.AppointmentModel
import com.pririnia.main.appointment.model.AppointmentStatusModel
import com.pririnia.main.appointment.model.CollaborationReviewModel
import com.pririnia.main.learningcenter.LCMaterialModel
import com.pririnia.main.learningcenter.LCTrainingModel
import com.pririnia.main.login.PatientFieldsModel
import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.sync.SyncAPIModel
import com.pririnia.main.thread.messagemodel.AttachmentModel
import com.pririnia.main.thread.messagemodel.MessageModel
import com.pririnia.main.thread.pin.PinMessageModel
import com.pririnia.main.thread.threadmodel.ThreadModel
import com.pririnia.main.thread.threadmodel.ThreadParticipantModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.master.AdverseReactionModel
import com.pririnia.main.vaxigo.master.ContraindicationModel
import com.pririnia.main.vaxigo.master.CountyModel
import com.pririnia.main.vaxigo.master.FundingSourceModel
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.Realm
import io.realm.RealmMigration

import java.util.Date

/**
 * The ignore flag is only written into log messages; it never skips any migration step.
 */
class AzRealmMigration(private var ignore: Boolean) : RealmMigration {
    /**
     * Tag passed to every AzLog call in this class; it holds the class's simple name.
     */
    internal var TAG: String? = AzRealmMigration::class.simpleName
    /**
     * Shared Common instance, used here only to log exceptions and to set the learning-center flag
     * in the version 12 step.
     */
    private var common = Common.self


    /**
     * The schema is changed through realm.schema and data through realm.delete and transform, all
     * inside Realm's migration transaction. For oldVersion 0 and newVersion 13, every block from
     * version 1 through version 13 runs in order. Later blocks rely on tables and fields that
     * earlier blocks created; for example, LCTrainingModel links to LCMaterialModel. For that
     * reason, a new step must be appended as a new `oldVersion < N` block after the last one, not
     * merged into an existing block.
     */
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        try {
            AzLog.logD(TAG, "=-AzRealmMigration-=migrate==oldVersion==" + oldVersion + "====newVersion==" + newVersion)
            // When ignore is true this only logs; the method does not return, so all the steps
            // below still run.
            if (ignore) {
                AzLog.logD(TAG, "==migrate not needed==ignore==" + ignore);
            }
            // Schema handle for the whole migration; its get returns null when no table of that
            // name exists, which is how each block tells "create" from "alter".
            val schema = realm.schema
            // This message is logged on every migration, whichever blocks actually run.
            AzLog.logD(TAG, "Realm needs migration from " + oldVersion + " to " + newVersion + ", but has NO implementation yet! == " + oldVersion + "==oldVersion==newVersion==" + newVersion)
            if (oldVersion < 1) {
                AzLog.logD(TAG, "==migrate----oldVersion--1===ignore=" + ignore)
            }

            // Version 1 step: it creates PatientFieldsModel if the table is missing and gives
            // ThreadStatusData a sort_order column.
            if(oldVersion < 1) {
                AzLog.logD(TAG,"==migrate----oldVersion--1===ignore="+ignore)

                var tblModel = schema.get(PatientFieldsModel::class.simpleName)
                if(tblModel == null) {
                    AzLog.logD(TAG,"==tblPatientFieldsModel==ADD NEW TABLE==")
                    // field_id is a String primary key. is_deleted is a primitive int made
                    // nullable, so a missing value reads as null instead of 0.
                    schema.create(PatientFieldsModel::class.simpleName)
                        .addField("field_id", String::class.java, FieldAttribute.PRIMARY_KEY)
                        .addField("field_name", String::class.java)
                        .addField("is_mandatory", String::class.java)
                        .addField("is_deleted", Int::class.java).setNullable("is_deleted",true)
                }else {
                    AzLog.logD(TAG, "==tblPatientFieldsModel==already exist table==")
                }


                val tblThreadStatusDataSchema = schema.get(ThreadStatusData::class.simpleName)
                // The table must already exist and lack the field; otherwise nothing changes, so a
                // repeated run does not fail on a duplicate field. sort_order is a required int,
                // so existing rows get 0.
                if (tblThreadStatusDataSchema != null && !tblThreadStatusDataSchema.hasField("sort_order")){
                    tblThreadStatusDataSchema.addField("sort_order", Int::class.java);
                }

            }
            // Version 2 step: it creates three vaccine master tables and a timezone table, each
            // keyed by a required int id, and adds a String id to Country.
            if(oldVersion < 2) {
                AzLog.logD(TAG,"==migrate----oldVersion--2===ignore="+ignore)

                var tblFundingSourceModelModel = schema.get(FundingSourceModel::class.simpleName)
                if(tblFundingSourceModelModel == null) {
                    AzLog.logD(TAG,"==tblFundingSourceModel==ADD NEW TABLE==")
                    // Integer.TYPE is the primitive int class, so this id is a non-null int
                    // primary key.
                    schema.create(FundingSourceModel::class.simpleName)
                        .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String::class.java)
                        .addField("name", String::class.java)
                }else {
                    AzLog.logD(TAG,"==tblFundingSourceModel==already exist table==")
                }

                var tblAdverseReactionModel = schema.get(AdverseReactionModel::class.simpleName)
                if(tblAdverseReactionModel == null) {
                    AzLog.logD(TAG,"==tblAdverseReactionModel==ADD NEW TABLE==")
                    schema.create(AdverseReactionModel::class.simpleName)
                        .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String::class.java)
                        .addField("name", String::class.java)
                        .addField("type", String::class.java)
                }else {
                    AzLog.logD(TAG,"==tblAdverseReactionModel==already exist table==")
                }

                var tblContraindicationModel = schema.get(ContraindicationModel::class.simpleName)
                if(tblContraindicationModel == null) {
                    AzLog.logD(TAG,"==tblContraindicationModel==ADD NEW TABLE==")
                    schema.create(ContraindicationModel::class.simpleName)
                        .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String::class.java)
                        .addField("name", String::class.java)
                        .addField("type", String::class.java)
                }else {
                    AzLog.logD(TAG,"==tblContraindicationModel==already exist table==")
                }

                var tblTimezoneModel = schema.get(TimezoneModel::class.simpleName)
                if(tblTimezoneModel == null) {
                    AzLog.logD(TAG,"==tblTimezoneModel==ADD NEW TABLE==")
                    // Here country_id is stored as a String, whereas CountrySettingModel created
                    // in step 6 uses an int country_id.
                    schema.create(TimezoneModel::class.simpleName)
                        .addField("id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("display_name", String::class.java)
                        .addField("zone_name", String::class.java)
                        .addField("country_id", String::class.java)
                        .addField("abbreviation", String::class.java)
                        .addField("country_code", String::class.java)
                        .addField("isd_code", String::class.java)
                }else {
                    AzLog.logD(TAG,"==tblTimezoneModel==already exist table==")
                }

                val tblCountryModelSchema = schema.get(Country::class.simpleName)
                // Country receives a plain String id here; step 6 later turns that same column
                // into the table's primary key.
                if (tblCountryModelSchema != null && !tblCountryModelSchema.hasField("id")){
                    tblCountryModelSchema.addField("id", String::class.java);
                }
            }
            // Version 3 step: it adds a String country_id to UserModel when the table exists and
            // the field is absent.
            if(oldVersion < 3) {
                AzLog.logD(TAG,"==migrate----oldVersion--3===ignore="+ignore)

                val tblUserModelSchema = schema.get(UserModel::class.simpleName)
                if (tblUserModelSchema != null && !tblUserModelSchema.hasField("country_id")){
                    tblUserModelSchema.addField("country_id", String::class.java);
                }
            }
            // Version 4 step: it adds demographic and identifier columns to UserModel, each added
            // only if it is missing.
            if(oldVersion < 4) {
                AzLog.logD(TAG,"==migrate----oldVersion--4===ignore="+ignore)

                val tblUserModelSchema = schema.get(UserModel::class.simpleName)
                if (tblUserModelSchema != null){
                    if (!tblUserModelSchema.hasField("patient_id")){
                        // String fields are nullable in Realm by default, so existing users get
                        // null here.
                        tblUserModelSchema.addField("patient_id", String::class.java);
                    }
                    if (!tblUserModelSchema.hasField("employee_code")){
                        tblUserModelSchema.addField("employee_code", String::class.java);
                    }
                    if (!tblUserModelSchema.hasField("race_id")){
                        // race_id and the three int fields below are made nullable explicitly, so
                        // existing users read null rather than 0 for values that were never set.
                        tblUserModelSchema.addField("race_id", Integer.TYPE).setNullable("race_id",true);
                    }
                    if (!tblUserModelSchema.hasField("ethinicity_id")){
                        tblUserModelSchema.addField("ethinicity_id", Integer.TYPE).setNullable("ethinicity_id",true);
                    }
                    if (!tblUserModelSchema.hasField("language_id")){
                        tblUserModelSchema.addField("language_id", Integer.TYPE).setNullable("language_id",true);
                    }
                    if (!tblUserModelSchema.hasField("vfc_eligibility")){
                        tblUserModelSchema.addField("vfc_eligibility", Integer.TYPE).setNullable("vfc_eligibility",true);
                    }

                }
            }
            // Version 5 step: it adds a String is_pharmacy_location flag to ProviderGroupModel.
            if(oldVersion < 5) {
                AzLog.logD(TAG,"==migrate----oldVersion--5===ignore="+ignore)

                val tblProviderGroupSchema = schema.get(ProviderGroupModel::class.simpleName)
                if (tblProviderGroupSchema != null && !tblProviderGroupSchema.hasField("is_pharmacy_location")){
                    tblProviderGroupSchema.addField("is_pharmacy_location", String::class.java);
                }
            }
            // Version 6 step: it adds county_id to users and creates the country settings table.
            // It then empties County, State and Country and rebuilds each table's id column as a
            // primary key.
            if(oldVersion < 6) {
                AzLog.logD(TAG,"==migrate----oldVersion--6===ignore="+ignore)

                val tblUserModelSchema = schema.get(UserModel::class.simpleName)
                if (tblUserModelSchema != null && !tblUserModelSchema.hasField("county_id")){
                    // Unlike the version 4 ints, county_id is left required, so every existing
                    // user gets 0.
                    tblUserModelSchema.addField("county_id", Integer.TYPE)
                }

                //IMMUNIZATION COUNTRY SETTING MODEL
                var tblCountrySettingModelModel = schema.get(CountrySettingModel::class.simpleName)
                if(tblCountrySettingModelModel == null) {
                    AzLog.logD(TAG,"==tblCountrySettingModel==ADD NEW TABLE==")
                    // Keyed by a required int country_id. The remaining columns hold per-country
                    // form rules: String flags and labels plus int min/max lengths for phone and
                    // zip.
                    schema.create(CountrySettingModel::class.simpleName)
                        .addField("country_id", Integer.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("code", String::class.java)
                        .addField("cell_min_length", Integer.TYPE)
                        .addField("cell_max_length", Integer.TYPE)

                        .addField("is_zip_required", String::class.java)
                        .addField("need_to_display_zip", String::class.java)
                        .addField("label_for_zip", String::class.java)
                        .addField("allow_alphanumeric_zipcode", String::class.java)
                        .addField("zip_min_length", Integer.TYPE)
                        .addField("zip_max_length", Integer.TYPE)

                        .addField("is_state_required", String::class.java)
                        .addField("need_to_display_state", String::class.java)
                        .addField("label_for_state", String::class.java)

                        .addField("is_county_required", String::class.java)
                        .addField("need_to_display_county", String::class.java)
                        .addField("label_for_county", String::class.java)
                        .addField("date_format", String::class.java)
                        .addField("currency", String::class.java)

                        .addField("prescribing_required", String::class.java)
                        .addField("lbl_provider_id", String::class.java)

                }else {
                    AzLog.logD(TAG,"==tblCountrySettingModel==already exist table==")
                }

                // Every object of these three classes is deleted before the primary keys are added
                // below. As a result, addPrimaryKey runs on empty tables and cannot fail on
                // duplicate ids in old rows, but all county, state and country rows stored before
                // this step are lost.
                realm.delete(CountyModel::class.simpleName)
                realm.delete(StateData::class.simpleName)
                realm.delete(Country::class.simpleName)

                // Each id column is rebuilt through a temporary field so it can be made the primary key
                val tblCountyModelSchema = schema.get(CountyModel::class.simpleName)
                if (tblCountyModelSchema != null){

                    // country_id is added as a required int before the key rebuild, so it survives
                    // the field shuffling below.
                    if (!tblCountyModelSchema.hasField("country_id")){
                        tblCountyModelSchema!!.addField("country_id", Integer.TYPE);
                    }
                    // The temporary name is different for each table (cm, sd, c), so the three
                    // rebuilds cannot collide. The hasField check avoids adding it twice.
                    val tempName = "tmp_field_cm"
                    if (!tblCountyModelSchema.hasField(tempName)) {
                        tblCountyModelSchema!!.addField(tempName, Integer.TYPE)
                    }
                    // transform visits every CountyModel object; after the delete above there are
                    // none, so no values are copied. removeField on the next line still requires
                    // an existing countyId field, or it throws into the catch below.
                    tblCountyModelSchema!!.transform { obj -> obj.setInt(tempName, obj.getInt("countyId")) }
                    tblCountyModelSchema!!.removeField("countyId")
                    // The old countyId must be removed before the temporary field can take its
                    // name.
                    tblCountyModelSchema!!.renameField(tempName, "countyId")
                    // The renamed column is a required int, so the table ends up with a non-null
                    // int primary key named countyId.
                    tblCountyModelSchema!!.addPrimaryKey("countyId");

                }

                var tblStateDataSchema = schema.get(StateData::class.simpleName)
                if (tblStateDataSchema != null ){
                    // The four StateData columns below are added only if missing: two required
                    // ints that default to 0 and two nullable String timestamps.
                    if (!tblStateDataSchema.hasField("s_country_id")){
                        tblStateDataSchema!!.addField("s_country_id", Integer.TYPE);
                    }
                    if (!tblStateDataSchema.hasField("is_immunize_reg_consent")){
                        tblStateDataSchema!!.addField("is_immunize_reg_consent", Integer.TYPE);
                    }
                    if (!tblStateDataSchema.hasField("created_at")){
                        tblStateDataSchema!!.addField("created_at", String::class.java);
                    }
                    if (!tblStateDataSchema.hasField("updated_at")){
                        tblStateDataSchema!!.addField("updated_at", String::class.java);
                    }


                    val tempName = "tmp_field_sd"
                    if (!tblStateDataSchema.hasField(tempName)) {
                        tblStateDataSchema!!.addField(tempName, Integer.TYPE)
                    }
                    // This is the same copy, remove, rename and key sequence as for CountyModel.
                    // stateId must already exist as an int field for removeField to succeed.
                    tblStateDataSchema!!.transform { obj -> obj.setInt(tempName, obj.getInt("stateId")) }
                    tblStateDataSchema!!.removeField("stateId")
                    tblStateDataSchema!!.renameField(tempName, "stateId")
                    tblStateDataSchema!!.addPrimaryKey("stateId");

                }

                var tblCountrySchema = schema.get(Country::class.simpleName)
                if (tblCountrySchema != null){
                    // The temporary field here is a String because Country.id was added as a
                    // String in step 2.
                    val tempName = "tmp_field_c"
                    if (!tblCountrySchema.hasField(tempName)) {
                        tblCountrySchema!!.addField(tempName, String::class.java)
                    }
                    tblCountrySchema!!.transform { obj -> obj.setString(tempName, obj.getString("id")) }
                    tblCountrySchema!!.removeField("id")
                    tblCountrySchema!!.renameField(tempName, "id")
                    // A Realm class holds at most one primary key, so any existing key on Country
                    // is dropped before id becomes the key.
                    tblCountrySchema!!.removePrimaryKey();
                    tblCountrySchema!!.addPrimaryKey("id");
                }

            }
            // Version 7 step: it adds payment and marketplace columns to AppointmentModel; the int
            // and double ones are made nullable.
            if (oldVersion < 7) {
                AzLog.logD(TAG, "==migrate----oldVersion--7===ignore=" + ignore);

                var tblAppointmentModelSchema = schema.get(AppointmentModel::class.simpleName)
                if (tblAppointmentModelSchema != null) {
                    if (!tblAppointmentModelSchema.hasField("payment_option")){
                        tblAppointmentModelSchema!!.addField("payment_option", java.lang.Integer.TYPE).setNullable("payment_option",true)
                    }
                    if (!tblAppointmentModelSchema.hasField("payment_option_price")){
                        // Double::class.javaPrimitiveType is the primitive double class;
                        // setNullable turns it into an optional value.
                        tblAppointmentModelSchema!!.addField("payment_option_price", Double::class.javaPrimitiveType).setNullable("payment_option_price",true)
                    }
                    if (!tblAppointmentModelSchema.hasField("marketplace_id")){
                        tblAppointmentModelSchema!!.addField("marketplace_id", java.lang.Integer.TYPE).setNullable("marketplace_id",true)
                    }
                    if (!tblAppointmentModelSchema.hasField("marketplace_title")){
                        tblAppointmentModelSchema!!.addField("marketplace_title", String::class.java);
                    }
                }

            }
            // Version 8 step: it adds two Date columns to appointments and creates
            // CollaborationReviewModel linked to UserModel.
            if (oldVersion < 8) {
                AzLog.logD(TAG, "==migrate----oldVersion--8===ignore=" + ignore);

                var tblAppointmentModelSchema = schema.get(AppointmentModel::class.simpleName)
                if (tblAppointmentModelSchema != null) {
                    if (!tblAppointmentModelSchema.hasField("transferred_date")){
                        // Date fields are nullable by default, so existing appointments get null
                        // for both dates.
                        tblAppointmentModelSchema!!.addField("transferred_date", Date::class.java);
                    }
                    if (!tblAppointmentModelSchema.hasField("intake_date")){
                        tblAppointmentModelSchema!!.addField("intake_date", Date::class.java);
                    }
                }

                var tblCollaborationReviewModelModel = schema.get(CollaborationReviewModel::class.simpleName)
                if(tblCollaborationReviewModelModel == null) {
                    AzLog.logD(TAG,"==tblCollaborationReviewModel==ADD NEW TABLE==")
                    // The UserModel schema is looked up so that the two link fields below can
                    // point at the user table.
                    var userModelSchema = schema.get(UserModel::class.simpleName)

                    // In Kotlin, Long::class.java is the primitive long class, so id is a required
                    // long primary key. The other long and int fields are made nullable one by
                    // one, and patientUser and providerUser both link to UserModel rows.
                    schema.create(CollaborationReviewModel::class.simpleName)
                        .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY)

                        .addField("provider_id", Long::class.java).setNullable("provider_id", true)
                        .addField("patient_id", Long::class.java).setNullable("patient_id", true)
                        .addField("appointment_type_name", String::class.java)
                        .addField("state_id", Long::class.java).setNullable("state_id", true)
                        .addField("state_code", String::class.java)
                        .addField("thread_id", Long::class.java).setNullable("thread_id", true)

                        .addField("is_reviewed", Integer.TYPE).setNullable("is_reviewed", true)
                        .addField("reviewed_date", Date::class.java)
                        .addField("completed_date", Date::class.java)

                        .addField("created_at", Date::class.java)
                        .addField("updated_at", Date::class.java)

                        .addRealmObjectField("patientUser", userModelSchema)
                        .addRealmObjectField("providerUser", userModelSchema);

                }else {
                    AzLog.logD(TAG,"==tblCollaborationReviewModel==already exist table==")
                }

            }
            // Version 9 step: it adds required int flags to appointments and messages, and
            // existing rows get 0.
            if (oldVersion < 9) {
                AzLog.logD(TAG, "==migrate----oldVersion--9===ignore=" + ignore);

                var tblAppointmentModelSchema = schema.get(AppointmentModel::class.simpleName)
                if (tblAppointmentModelSchema != null) {
                    if (!tblAppointmentModelSchema.hasField("show_need_signature_button")){
                        tblAppointmentModelSchema!!.addField("show_need_signature_button", Integer.TYPE);
                    }

                }

                var tblMessageModel = schema.get(MessageModel::class.simpleName)
                if (tblMessageModel != null) {
                    if (!tblMessageModel.hasField("is_forwarded")){
                        tblMessageModel!!.addField("is_forwarded", Integer.TYPE);
                    }
                }
            }
            // Version 10 step: it adds a required int page to SyncAPIModel and an
            // is_pririnia_triage flag to AppointmentStatusModel.
            if (oldVersion < 10) {
                AzLog.logD(TAG, "==migrate----oldVersion--10===ignore=" + ignore);

                var tblSyncAPIModelSchema = schema.get(SyncAPIModel::class.simpleName)
                if (tblSyncAPIModelSchema != null) {
                    if (!tblSyncAPIModelSchema.hasField("page")){
                        tblSyncAPIModelSchema!!.addField("page", Integer.TYPE);
                    }

                }

                var tblAppointmentStatusModelSchema = schema.get(AppointmentStatusModel::class.simpleName)
                if (tblAppointmentStatusModelSchema != null) {
                    if (!tblAppointmentStatusModelSchema.hasField("is_pririnia_triage")){
                        tblAppointmentStatusModelSchema!!.addField("is_pririnia_triage", Integer.TYPE);
                    }
                }
            }

            // Version 11 step: it changes threads and participants, creates the two
            // learning-center tables, and adds a user field and an appointment field.
            if (oldVersion < 11) {
                AzLog.logD(TAG, "==migrate----oldVersion--11===ignore=" + ignore);

                var tblThreadModelSchema = schema.get(ThreadModel::class.simpleName)
                if (tblThreadModelSchema != null) {
                    if (!tblThreadModelSchema.hasField("is_locked")){
                        tblThreadModelSchema!!.addField("is_locked", Integer.TYPE);
                    }

                }

                var tblThreadParticipantModelSchema = schema.get(ThreadParticipantModel::class.simpleName)
                if (tblThreadParticipantModelSchema != null) {
                    if (!tblThreadParticipantModelSchema.hasField("added_by")){
                        // java.lang.Long.TYPE is the primitive long class. added_by and status_by
                        // are made nullable, so existing participants get null, not 0.
                        tblThreadParticipantModelSchema!!.addField("added_by", java.lang.Long.TYPE).setNullable("added_by",true)
                    }

                    if (!tblThreadParticipantModelSchema.hasField("status_by")){
                        tblThreadParticipantModelSchema!!.addField("status_by", java.lang.Long.TYPE).setNullable("status_by",true)
                    }

                    if (!tblThreadParticipantModelSchema.hasField("can_remove")){
                        tblThreadParticipantModelSchema!!.addField("can_remove", Integer.TYPE).setNullable("can_remove",true)
                    }
                }


                AzLog.logD(TAG, "==migrate----oldVersion--11===ignore=" + ignore);

                var tblLCMaterialModelModel = schema.get(LCMaterialModel::class.simpleName)
                if(tblLCMaterialModelModel == null) {
                    AzLog.logD(TAG,"==tblLCMaterialModel==ADD NEW TABLE==")
                    // sync_read_date is created here as a Date but removed again in step 12 in
                    // favour of is_read. A database that starts below version 11 therefore gains
                    // that field and then loses it in the same migration.
                    schema.create(LCMaterialModel::class.simpleName)
                        .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("parent_id", java.lang.Long.TYPE)
                        .addField("short_desc", String::class.java)
                        .addField("long_desc", String::class.java)
                        .addField("filepath", String::class.java)
                        .addField("read_date", String::class.java)
                        .addField("sync_read_date", java.util.Date::class.java)
                        .addField("is_required", java.lang.Integer.TYPE)
                        .addField("type", java.lang.Integer.TYPE)
                        .addField("order_no", java.lang.Integer.TYPE)
                        .addField("deleted", java.lang.Integer.TYPE)
                }else {
                    AzLog.logD(TAG,"==tblLCMaterialModel==already exist table==")
                }

                var tblLCTrainingModelModel = schema.get(LCTrainingModel::class.simpleName)
                if(tblLCTrainingModelModel == null) {
                    AzLog.logD(TAG,"==tblLCTrainingModel==ADD NEW TABLE==")
                    // LCTrainingModel must be created after LCMaterialModel, because its
                    // listMaterials list is built from schema.get(LCMaterialModel), which is null
                    // until that table exists.
                    schema.create(LCTrainingModel::class.simpleName)
                        .addField("id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY)
                        .addField("parent_id", java.lang.Long.TYPE)
                        .addField("unread_count", java.lang.Long.TYPE)
                        .addField("name", String::class.java)
                        .addField("category", java.lang.Integer.TYPE)
                        .addField("order_no", java.lang.Integer.TYPE)
                        .addField("deleted", java.lang.Integer.TYPE)
                        .addRealmListField("listMaterials", schema.get(LCMaterialModel::class.simpleName))
                }else {
                    AzLog.logD(TAG,"==tblLCTrainingModel==already exist table==")
                }

                // Both of these additions need their table to exist and the field to be absent;
                // otherwise they are skipped.
                var tblUserModelSchema = schema.get(UserModel::class.simpleName)
                if (tblUserModelSchema != null && !tblUserModelSchema.hasField("preferred_first_name")){
                    tblUserModelSchema!!.addField("preferred_first_name", String::class.java);
                }

                var tblApptModelSchema = schema.get(AppointmentModel::class.simpleName)
                if (tblApptModelSchema != null && !tblApptModelSchema.hasField("appointment_date")){
                    tblApptModelSchema!!.addField("appointment_date", Date::class.java);
                }


            }
            // Version 12 step: it adds pin and reply columns to messages, creates PinMessageModel,
            // and replaces LCMaterialModel's sync date with an is_read flag.
            if (oldVersion < 12) {
                AzLog.logD(TAG, "==migrate----oldVersion--12===ignore=" + ignore);

                var tblMessageModelSchema = schema.get(MessageModel::class.simpleName)
                if (tblMessageModelSchema != null) {
                    if (!tblMessageModelSchema.hasField("is_pinned")){
                        tblMessageModelSchema!!.addField("is_pinned", Integer.TYPE);
                    }
                    if (!tblMessageModelSchema.hasField("replay_count")){
                        // replay_count is the column name as it stands and has to match the
                        // model's field name exactly.
                        tblMessageModelSchema!!.addField("replay_count", Integer.TYPE);
                    }
                    if (!tblMessageModelSchema.hasField("reply_message_id")){
                        // reply_message_id is a required long, so existing messages get 0. Step 13
                        // indexes this field and expects it to exist.
                        tblMessageModelSchema!!.addField("reply_message_id", java.lang.Long.TYPE)
                    }
                }
                var tblPinMessageModelModel = schema.get(PinMessageModel::class.simpleName)
                if(tblPinMessageModelModel == null) {
                    AzLog.logD(TAG,"==tblPinMessageModel==ADD NEW TABLE==")
                    // The primary key here is made nullable, so at most one pinned row can have a
                    // null key. thread_id and message_id are indexed because both are lookup
                    // columns. The attachments list needs the AttachmentModel table to exist
                    // already.
                    schema.create(PinMessageModel::class.simpleName)
                        .addField("message_pinned_id", java.lang.Long.TYPE, FieldAttribute.PRIMARY_KEY).setNullable("message_pinned_id", true)
                        .addField("thread_id", java.lang.Long.TYPE).setNullable("thread_id", true).addIndex("thread_id")
                        .addField("message_id", java.lang.Long.TYPE).setNullable("message_id", true).addIndex("message_id")
                        .addField("pinned_by", java.lang.Long.TYPE).setNullable("pinned_by", true)
                        .addField("provider_group_id", java.lang.Long.TYPE).setNullable("provider_group_id", true)
                        .addField("staff_type_id", java.lang.Long.TYPE).setNullable("staff_type_id", true)
                        .addField("user_id", java.lang.Long.TYPE).setNullable("user_id", true)
                        .addField("content", String::class.java)
                        .addField("pinned_at", String::class.java)
                        .addField("is_for_group", java.lang.Integer.TYPE).setNullable("is_for_group", true)
                        .addField("deleted", java.lang.Integer.TYPE).setNullable("deleted", true)
                        .addRealmListField("attachments", schema.get(AttachmentModel::class.simpleName))
                }else {
                    AzLog.logD(TAG,"==tblPinMessageModel==already exist table==")
                }

                var tblLCMaterialModelModel = schema.get(LCMaterialModel::class.simpleName)
                if(tblLCMaterialModelModel != null) {
                    // Removing sync_read_date discards any stored values; the new is_read int
                    // starts at 0 for every material.
                    if (tblLCMaterialModelModel.hasField("sync_read_date")){
                        tblLCMaterialModelModel!!.removeField("sync_read_date");
                    }
                    if (!tblLCMaterialModelModel.hasField("is_read")){
                        tblLCMaterialModelModel!!.addField("is_read", Integer.TYPE);
                    }
                }else {
                    AzLog.logD(TAG,"==tblLCMaterialModel==not exist table==")
                }
                // Sets a flag on the shared Common instance for other code to read. It sits
                // outside the table check above, so it is set even when LCMaterialModel does not
                // exist.
                common.setMigrateLcSyncDateBlank(true)
            }

            // Version 13 step: it indexes four MessageModel columns, adds pin_title to pins, and
            // adds syncId to the sync table.
            if (oldVersion < 13) {
                AzLog.logD(TAG, "==migrate----oldVersion--12===ignore=" + ignore);

                var tblMessageModelSchema = schema.get(MessageModel::class.simpleName)
                if (tblMessageModelSchema != null) {
                    // These index calls have no hasField guard. Each of the four fields must
                    // already exist on MessageModel, and any exception Realm raises here goes to
                    // the catch below.
                    tblMessageModelSchema!!.addIndex("thread_id")
                    tblMessageModelSchema!!.addIndex("message_id")
                    tblMessageModelSchema!!.addIndex("reply_message_id")
                    tblMessageModelSchema!!.addIndex("offline_msg_id")
                }

                var tblPinMessageModelSchema = schema.get(PinMessageModel::class.simpleName)
                if(tblPinMessageModelSchema != null) {
                    if (!tblPinMessageModelSchema.hasField("pin_title")){
                        tblPinMessageModelSchema!!.addField("pin_title", String::class.java);
                    }
                }

                // syncId is a required primitive long with no key or index, so existing sync rows
                // get 0.
                var sycnApiModel = schema.get(SyncAPIModel::class.simpleName)
                if(sycnApiModel != null) {
                    if (!sycnApiModel.hasField("syncId"))
                        sycnApiModel.addField("syncId", Long::class.java)
                }

            }

        } catch (e: Exception) {
            // Whatever step failed, both versions are logged and the exception is passed to Common
            // for reporting. It is then rethrown, so the failure reaches whoever opened the Realm
            // instead of being swallowed inside the migration.
            AzLog.logD(TAG, "Exception migration >> --old--" + oldVersion + "--new--" + newVersion)
            common.showExceptionLog(e)
            throw e
        }

    }

    /**
     * Deletes every file of the Realm described by RealmManager's configuration, which erases all
     * data rather than migrating it. Realm.deleteRealm throws if any instance of that Realm is
     * still open, so all instances must be closed before this is called.
     */
    fun removeRealmConfig() {
        Realm.deleteRealm(RealmManager.self.getRealmConfiguration())
    }


}
