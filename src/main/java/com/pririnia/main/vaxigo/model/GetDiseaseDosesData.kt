/*
 * Models a JSON payload that Gson fills through the @SerializedName keys: three lists holding
 * doses, vaccines and location groups. Each dose may carry one nested administration Detail, and
 * each vaccine carries a list of Cvx codes. Every class in the tree implements Parcelable so the
 * whole structure can be written to an Android Parcel and rebuilt from it. The outer writeToParcel
 * delegates to each element's own writeToParcel, and each reading constructor rebuilds its fields
 * from the Parcel. Every writeToParcel must write its fields in exactly the order its reading
 * constructor reads them, because a Parcel stores values by position only, not by name.
 */
package com.pririnia.main.vaxigo.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Root object of the payload. All three lists stay null when their JSON keys are missing, and a
 * null list survives a Parcel round trip as null.
 */
class GetDiseaseDosesData : Parcelable {

    @Expose
    @SerializedName("doses")
    var doses: ArrayList<Dose>? = null

    @Expose
    @SerializedName("vaccine")
    var vaccine: ArrayList<Vaccine>? = null

    @Expose
    @SerializedName("location_group")
    var location_group: ArrayList<LocationGroup>? = null

    /**
     * Lets the Parcel constructor delegate through this() and gives Gson a plain constructor to
     * instantiate through.
     */
    constructor()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes the element count followed by each element's own writeToParcel
        // output, or a -1 marker for a null list. The three lists must keep this order to match
        // the constructor below.
        dest.writeTypedList(doses);
        dest.writeTypedList(vaccine);
        dest.writeTypedList(location_group);
    }

    /**
     * Reads the lists back in the same order they were written. createTypedArrayList returns null
     * when it meets the -1 marker, so null lists stay null.
     */
    constructor(`in`: Parcel) : this() {
        doses = `in`.createTypedArrayList(GetDiseaseDosesData.Dose.CREATOR);
        vaccine = `in`.createTypedArrayList(Vaccine.CREATOR);
        location_group = `in`.createTypedArrayList(LocationGroup.CREATOR);
    }

    /**
     * Naming the companion object CREATOR makes Kotlin emit a static CREATOR field on the class,
     * which is what Parcel looks up to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<GetDiseaseDosesData> {
        override fun createFromParcel(parcel: Parcel): GetDiseaseDosesData {
            return GetDiseaseDosesData(parcel)
        }

        override fun newArray(size: Int): Array<GetDiseaseDosesData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One dose entry from the "doses" array. Every field except deleted is a nullable String or
     * Int that stays null when the JSON omits it.
     */
    class Dose : Comparable<Dose>, Parcelable {

        @Expose
        @SerializedName("dose_id")
        var doseId: String? = null

        @Expose
        @SerializedName("sort_order")
        var sortOrder: String? = null

        @Expose
        @SerializedName("app_sort")
        var app_sort: String? = null

        @Expose
        @SerializedName("age_category_id")
        var ageCategoryId: String? = null

        @Expose
        @SerializedName("age_category_name")
        var ageCategoryName: String? = null

        @Expose
        @SerializedName("recommended_age")
        var recommendedAge: String? = null

        @Expose
        @SerializedName("exclude_vaccine_ids")
        var excludeVaccineIds: String? = null

        /**
         * Nullable here, but writeToParcel replaces null with 0, so a null value comes back as 0
         * after a Parcel round trip.
         */
        @Expose
        @SerializedName("is_custom_dose")
        var isCustomDose: Int? = null


        @Expose
        @SerializedName("detail")
        var detail: Detail? = null

        @Expose
        @SerializedName("combine")
        var combine: String? = null

        @Expose
        @SerializedName("created_at")
        var createdAt: String? = null

        @Expose
        @SerializedName("updated_at")
        var updatedAt: String? = null

        /**
         * Defaults to 0 when the JSON has no "deleted" key, because Gson leaves the initializer's
         * value in place.
         */
        @Expose
        @SerializedName("deleted")
        var deleted:Int=0

        /**
         * Orders doses by ageCategoryId using String.compareTo, which compares character by
         * character, so "10" sorts before "9". Both doses must have a non-null ageCategoryId,
         * otherwise the !! throws NullPointerException. This means a sort over a list that
         * contains a dose without an age category will fail.
         */
        override fun compareTo(dose: Dose): Int {
            return ageCategoryId!!.compareTo(dose.ageCategoryId!!)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {

            // The field order written here (strings, then the Int, then detail, then strings, then
            // deleted) must stay in step with the protected constructor.
            dest.writeString(doseId)
            dest.writeString(sortOrder)
            dest.writeString(app_sort)
            dest.writeString(ageCategoryId)
            dest.writeString(ageCategoryName)
            dest.writeString(recommendedAge)

            dest.writeString(excludeVaccineIds)
            // writeInt cannot store null, so null is written as 0. For example, a dose with
            // isCustomDose = null is read back with isCustomDose = 0.
            dest.writeInt(isCustomDose ?: 0)
            // writeParcelable writes the Detail's class name followed by its fields, or a null
            // marker when detail is null, so a missing detail round-trips as null.
            dest.writeParcelable(detail, flags)
            dest.writeString(combine)
            dest.writeString(createdAt)
            dest.writeString(updatedAt)
            dest.writeInt(deleted)
        }

        /**
         * Mirrors writeToParcel field for field, and delegates to the no-arg constructor so the
         * property initializers run first.
         */
        protected constructor(`in`: Parcel) : this() {
            doseId = `in`.readString();
            sortOrder = `in`.readString();
            app_sort = `in`.readString();
            ageCategoryId = `in`.readString();

            ageCategoryName = `in`.readString();
            recommendedAge = `in`.readString();

            excludeVaccineIds = `in`.readString();
            // Always yields a non-null Int, because writeToParcel never writes null here.
            isCustomDose = `in`.readInt();
            // The class loader is used to resolve the class name that writeParcelable stored. The
            // call returns null when a null detail was written.
            detail = `in`.readParcelable(Detail::class.java.classLoader);
            combine = `in`.readString();
            createdAt = `in`.readString();
            updatedAt = `in`.readString();
            deleted = `in`.readInt();
        }

        companion object CREATOR : Parcelable.Creator<Dose> {


            override fun createFromParcel(parcel: Parcel): Dose {
                return Dose(parcel)
            }

            override fun newArray(size: Int): Array<Dose?> {
                return arrayOfNulls(size)
            }
        }

        constructor()

        /**
         * Administration record attached to a dose. All 33 fields are nullable Strings, and they
         * are parceled one after another with writeString/readString.
         */
        class Detail : Parcelable {
            @Expose
            @SerializedName("id")
            var id: String? = null

            @Expose
            @SerializedName("expiration_date")
            var expirationDate: String? = null

            @Expose
            @SerializedName("vaccines_id")
            var vaccinesId: String? = null

            @Expose
            @SerializedName("name")
            var name: String? = null

            @Expose
            @SerializedName("lot_size")
            var lotSize: String? = null

            @Expose
            @SerializedName("ndc")
            var ndc: String? = null

            @Expose
            @SerializedName("manufacturer")
            var manufacturer: String? = null

            @Expose
            @SerializedName("facility")
            var facility: String? = null

            @Expose
            @SerializedName("facility_id")
            var facilityId: String? = null

            @Expose
            @SerializedName("volume")
            var volume: String? = null

            @Expose
            @SerializedName("is_valid")
            var isValid: String? = null

            @Expose
            @SerializedName("confirm_status")
            var confirm_status: String? = null

            @Expose
            @SerializedName("explaination_for_invalid")
            var explainationForInvalid: String? = null

            @Expose
            @SerializedName("other_location")
            var otherLocation: String? = null

            @Expose
            @SerializedName("vfc_eligibility")
            var vcfEligibility: String? = null

            @Expose
            @SerializedName("funding_source")
            var funding_source: String? = null

            @Expose
            @SerializedName("adverse_reaction")
            var adverse_reaction: String? = null

            @Expose
            @SerializedName("contraindication")
            var contraindication: String? = null

            @Expose
            @SerializedName("date_administered")
            var dateAdministered: String? = null

            @Expose
            @SerializedName("who_administered")
            var whoAdministered: String? = null

            @Expose
            @SerializedName("who_administered_id")
            var whoAdministeredId: String? = null

            @Expose
            @SerializedName("ordering_provider_id")
            var ordering_provider_id: String? = null

            @Expose
            @SerializedName("location")
            var location: String? = null

            @Expose
            @SerializedName("route_administered")
            var routeAdministered: String? = null

            // Gson fills this property from the "explain_by" key, so a rename must keep the
            // @SerializedName value to keep the JSON mapping.
            @Expose
            @SerializedName("explain_by")
            var completionStatus: String? = null

            @Expose
            @SerializedName("entered_by")
            var enteredBy: String? = null

            @Expose
            @SerializedName("entered_by_id")
            var enteredById: String? = null

            @Expose
            @SerializedName("ordering_provider")
            var orderingProvider: String? = null

            @Expose
            @SerializedName("notes")
            var notes: String? = null

            @Expose
            @SerializedName("code_value")
            var codeValue: String? = null

            @Expose
            @SerializedName("historical_notes")
            var historical_notes: String? = null

            @Expose
            @SerializedName("registry")
            var registry: String? = null

            @Expose
            @SerializedName("explain_by_reason")
            var explain_by_reason: String? = null

            constructor()

            // Reads the 33 strings in the same order writeToParcel writes them. Adding a field
            // means inserting it at the same position in both methods.
            constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                expirationDate = parcel.readString()
                vaccinesId = parcel.readString()
                name = parcel.readString()
                lotSize = parcel.readString()
                ndc = parcel.readString()
                manufacturer = parcel.readString()
                facility = parcel.readString()
                facilityId = parcel.readString()
                volume = parcel.readString()
                isValid = parcel.readString()
                confirm_status = parcel.readString()
                explainationForInvalid = parcel.readString()
                otherLocation = parcel.readString()
                vcfEligibility = parcel.readString()
                funding_source = parcel.readString()
                adverse_reaction = parcel.readString()
                contraindication = parcel.readString()
                dateAdministered = parcel.readString()
                whoAdministered = parcel.readString()
                whoAdministeredId = parcel.readString()
                ordering_provider_id = parcel.readString()
                location = parcel.readString()
                routeAdministered = parcel.readString()
                completionStatus = parcel.readString()
                enteredBy = parcel.readString()
                enteredById = parcel.readString()
                orderingProvider = parcel.readString()
                notes = parcel.readString()
                codeValue = parcel.readString()
                historical_notes = parcel.readString()
                registry = parcel.readString()
                explain_by_reason = parcel.readString()
            }

            // Field order here defines the Parcel layout that the Parcel constructor above depends
            // on.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(expirationDate)
                parcel.writeString(vaccinesId)
                parcel.writeString(name)
                parcel.writeString(lotSize)
                parcel.writeString(ndc)
                parcel.writeString(manufacturer)
                parcel.writeString(facility)
                parcel.writeString(facilityId)
                parcel.writeString(volume)
                parcel.writeString(isValid)
                parcel.writeString(confirm_status)
                parcel.writeString(explainationForInvalid)
                parcel.writeString(otherLocation)
                parcel.writeString(vcfEligibility)
                parcel.writeString(funding_source)
                parcel.writeString(adverse_reaction)
                parcel.writeString(contraindication)
                parcel.writeString(dateAdministered)
                parcel.writeString(whoAdministered)
                parcel.writeString(whoAdministeredId)
                parcel.writeString(ordering_provider_id)
                parcel.writeString(location)
                parcel.writeString(routeAdministered)
                parcel.writeString(completionStatus)
                parcel.writeString(enteredBy)
                parcel.writeString(enteredById)
                parcel.writeString(orderingProvider)
                parcel.writeString(notes)
                parcel.writeString(codeValue)
                parcel.writeString(historical_notes)
                parcel.writeString(registry)
                parcel.writeString(explain_by_reason)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<Detail> {
                override fun createFromParcel(parcel: Parcel): Detail {
                    return Detail(parcel)
                }

                override fun newArray(size: Int): Array<Detail?> {
                    return arrayOfNulls(size)
                }
            }

        }

        /**
         * Name and vaccine id pair nested inside Dose. It is parceled as two strings, name first
         * and then vaccinesId, and the constructor reads them in that order.
         */
        class RecommendedAgeArray : Parcelable {
            @Expose
            @SerializedName("name")
            var name: String? = null

            @Expose
            @SerializedName("vaccines_id")
            var vaccinesId: String? = null

            constructor()

            constructor(parcel: Parcel) : this() {
                name = parcel.readString()
                vaccinesId = parcel.readString()
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {

                dest.writeString(name)
                dest.writeString(vaccinesId)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<RecommendedAgeArray> {
                override fun createFromParcel(parcel: Parcel): RecommendedAgeArray {
                    return RecommendedAgeArray(parcel)
                }

                override fun newArray(size: Int): Array<RecommendedAgeArray?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * One vaccine from the "vaccine" array. Its scalar fields are nullable Strings, and its CVX
     * codes are held in listCvx.
     */
    class Vaccine : Parcelable {

        @Expose
        @SerializedName("vaccines_id")
        var vaccinesId: String? = null

        @Expose
        @SerializedName("name")
        var name: String? = null

        @Expose
        @SerializedName("vaccine_substitutes_name")
        var vaccine_substitutes_name: String? = null

        @Expose
        @SerializedName("manufacturer")
        var manufacturer: String? = null

        @Expose
        @SerializedName("package_insert_pdf")
        var packageInsertPdf: String? = null

        @Expose
        @SerializedName("education_materials_url")
        var educationMaterialsUrl: String? = null

        @Expose
        @SerializedName("ingredients")
        var ingredients: String? = null

        @Expose
        @SerializedName("contraindications")
        var contraindications: String? = null

        @Expose
        @SerializedName("sort_order")
        var sortOrder: String? = null

        @Expose
        @SerializedName("created_at")
        var createdAt: String? = null

        @Expose
        @SerializedName("updated_at")
        var updatedAt: String? = null

        @Expose
        @SerializedName("vaccine_substitutes_deleted")
        var vaccine_substitutes_deleted: String? = null

        @Expose
        @SerializedName("vaccine_deleted")
        var vaccine_deleted: String? = null

        /**
         * Starts as an empty list, so an object made by the no-arg constructor, or one whose JSON
         * has no "cvx" key, holds an empty list rather than null.
         */
        @Expose
        @SerializedName("cvx")
        var listCvx: List<Cvx> = ArrayList()

        constructor()

        constructor(parcel: Parcel) : this() {
            vaccinesId = parcel.readString()
            name = parcel.readString()
            vaccine_substitutes_name = parcel.readString()
            manufacturer = parcel.readString()
            packageInsertPdf = parcel.readString()
            educationMaterialsUrl = parcel.readString()
            ingredients = parcel.readString()
            contraindications = parcel.readString()
            sortOrder = parcel.readString()
            createdAt = parcel.readString()
            updatedAt = parcel.readString()
            vaccine_substitutes_deleted = parcel.readString()
            vaccine_deleted = parcel.readString()
            // The !! requires a non-null list to have been written. An empty listCvx is written
            // with count 0 and reads back as an empty list.
            listCvx = parcel.createTypedArrayList(Cvx.CREATOR)!!
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(vaccinesId)
            dest.writeString(name)
            dest.writeString(vaccine_substitutes_name)
            dest.writeString(manufacturer)
            dest.writeString(packageInsertPdf)
            dest.writeString(educationMaterialsUrl)
            dest.writeString(ingredients)
            dest.writeString(contraindications)
            dest.writeString(sortOrder)
            dest.writeString(createdAt)
            dest.writeString(updatedAt)
            dest.writeString(vaccine_substitutes_deleted)
            dest.writeString(vaccine_deleted)
            // Written last, after the thirteen strings, matching its position in the reading
            // constructor.
            dest.writeTypedList(listCvx)

        }

        companion object CREATOR : Parcelable.Creator<Vaccine> {


            override fun createFromParcel(parcel: Parcel): Vaccine {
                return Vaccine(parcel)
            }

            override fun newArray(size: Int): Array<Vaccine?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Falls back to an empty string when name is null, so string conversion never yields
         * "null".
         */
        override fun toString(): String {
            return name ?: ""
        }

        /**
         * Equality ignores every field except vaccinesId. Identity returns true and null returns
         * false. Any other object is cast to Vaccine, so passing a different type throws
         * ClassCastException, and both ids must be non-null for the !! calls.
         */
        override fun equals(other: Any?): Boolean {
            if (other === this) return true

            if (other == null) return false
            val vaccine = other as Vaccine
            // Both ids are trimmed and compared case-insensitively. For example, " 12 " and "12"
            // are equal, and so are "ab" and "AB".
            return vaccinesId!!.trim().equals(vaccine.vaccinesId!!.trim(), ignoreCase = true)
        }
    }

    /**
     * Wraps a single CVX code string. It has no no-arg constructor, only the Parcel constructor.
     */
    class Cvx : Parcelable {
        /**
         * codeValue is the only thing written, and it may be null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(codeValue)
        }

        override fun describeContents(): Int = 0

        /**
         * Even though codeValue is declared further down, its = null initializer runs before this
         * constructor body, so the value read here is the one that remains.
         */
        protected constructor(`in`: Parcel) {
            codeValue = `in`.readString()
        }

        companion object CREATOR : Parcelable.Creator<Cvx> {


            override fun createFromParcel(parcel: Parcel): Cvx {
                return Cvx(parcel)
            }

            override fun newArray(size: Int): Array<Cvx?> {
                return arrayOfNulls(size)
            }
        }

        @Expose
        @SerializedName("code_value")
        var codeValue: String? = null


        /**
         * Returns an empty string instead of null when no code is set.
         */
        override fun toString(): String {
            return if (codeValue == null) "" else codeValue!!
        }
    }

    /**
     * Location entry with a numeric id and two optional Int flags. Equality is decided by the id
     * alone.
     */
    class LocationGroup : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Long id is written first, followed by the two flags as tagged values. The
            // constructor reads them back in this order.
            dest.writeLong(location_id);
            // writeValue records a type tag with the value, so a null flag can be written and is
            // read back as null, unlike writeInt.
            dest.writeValue(is_inventory);
            dest.writeValue(is_registry);
        }

        /**
         * Only location_id is compared, so two groups with id 5 but different is_inventory or
         * is_registry values are equal. Any non-LocationGroup argument, and null, return false.
         */
        override fun equals(other: Any?): Boolean {
            if (other == null) return false
            if (other is LocationGroup) {
                if (location_id == other.location_id) {
                    return true
                }
            }
            return false
        }

        constructor()

        constructor(`in`: Parcel) : this() {
            location_id = `in`.readLong();
            // readValue returns whatever the type tag says. Anything other than an Int, including
            // null, leaves the flag as null.
            var is_inventory_obj = `in`.readValue(Int::class.java.classLoader)
            is_inventory = if (is_inventory_obj is Int) is_inventory_obj else null
            var is_registry_obj = `in`.readValue(Int::class.java.classLoader)
            is_registry = if (is_registry_obj is Int) is_registry_obj else null
        }

        companion object CREATOR : Parcelable.Creator<LocationGroup> {
            override fun createFromParcel(parcel: Parcel): LocationGroup {
                return LocationGroup(parcel)
            }

            override fun newArray(size: Int): Array<LocationGroup?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A plain Long that defaults to 0 when the JSON has no "location_id" key.
         */
        @Expose
        @SerializedName("location_id")
        var location_id: Long=0L


        /**
         * Starts at -1 when the JSON has no "is_inventory" key. An explicit JSON null sets it to
         * null.
         */
        @Expose
        @SerializedName("is_inventory")
        var is_inventory: Int? = -1

        /**
         * Same defaults as is_inventory: -1 when the "is_registry" key is absent, and null for an
         * explicit JSON null.
         */
        @Expose
        @SerializedName("is_registry")
        var is_registry: Int?= -1

    }


}
