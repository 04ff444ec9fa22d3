/*
 * Holds the lookup lists from one master-data response. Gson fills each list from its JSON key,
 * and Realm stores the object together with its linked lists. Lists marked @Ignore are still read
 * from JSON, but Realm neither saves nor restores them, so a copy read back from Realm has them
 * null. Parceling carries only id, so an object rebuilt from a Parcel has its id and every list
 * null.
 */
package com.pririnia.main.vaxigo.master

import android.os.Parcel
import android.os.Parcelable

import com.pririnia.main.patientform.CountrySettingModel
import com.pririnia.main.securerx.model.MasterSpecialization
import com.pririnia.main.securerx.model.MasterThreadStatusUserPriority
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.TimezoneModel
import com.pririnia.main.thread.threadmodel.ThreadStatusData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Ignore

open class VaccinationMasterData() : RealmObject(), Parcelable {
    var id: Int = 0

    @SerializedName("body_location")
    @Expose
    var bodyLocationData: RealmList<BodyLocationModel>? = null

    @SerializedName("relations")
    @Expose
    var relationDatas: RealmList<RelationModel>? = null

    @SerializedName("states")
    @Expose
    var stateDatas: RealmList<StateData>? = null

    @SerializedName("races")
    @Expose
    var raceDatas: RealmList<RaceModel>? = null

    @SerializedName("languages")
    @Expose
    var languages: RealmList<LanguagesModel>? = null

    @SerializedName("ethinicity")
    @Expose
    var ethnicityData: RealmList<EthnicityModel>? = null

    @SerializedName("completion_status")
    @Expose
    var completionStatus: RealmList<CompletionStatusModel>? = null

    @SerializedName("route_administrator")
    @Expose
    var routeAdministrator: RealmList<RouteAdministratorModel>? = null

    @SerializedName("vfc_eligibility")
    @Expose
    var vcfEligibility: RealmList<VcfEligibilityModel>? = null

    @SerializedName("appointment_type_category")
    @Expose
    var appointmentTypeCategory: RealmList<AppointmentTypeCategoryModel>? = null

    @SerializedName("insurance_companys")
    @Expose
    var listInsuranceCompanyData: RealmList<InsuranceCompanyModel>? = null

    @SerializedName("country")
    @Expose
    var countryData: RealmList<Country>? = null

    @SerializedName("county")
    @Expose
    var countyDatas: RealmList<CountyModel>? = null

    @SerializedName("schools")
    @Expose
    var schoolsData: RealmList<SchoolsModel>? = null

    @SerializedName("thread_type_status")
    @Expose
    var thread_type_status: RealmList<ThreadStatusData>? = null

    @SerializedName("specialization")
    @Expose
    var specialization: RealmList<MasterSpecialization>? = null

    @SerializedName("usertype_has_thread_type_status")
    @Expose
    var usertype_has_thread_type_status: RealmList<MasterThreadStatusUserPriority>? = null

    @Ignore
    @SerializedName("country_setting")
    @Expose
    var listCountrySettingModel: RealmList<CountrySettingModel>? = null

    @Ignore
    @SerializedName("contraindication")
    @Expose
    var listContraindicationModel: RealmList<ContraindicationModel>? = null

    @Ignore
    @SerializedName("adverse_reaction")
    @Expose
    var listAdverseReactionModel: RealmList<AdverseReactionModel>? = null

    @Ignore
    @SerializedName("funding_source")
    @Expose
    var listFundingSourceModel: RealmList<FundingSourceModel>? = null

    @Ignore
    @SerializedName("timezone")
    @Expose
    var listTimezoneModel: RealmList<TimezoneModel>? = null

    var recordTypeList: RealmList<RecordTypeModel>? = null

    /**
     * Restores only id, so every list is null on the receiving side.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single int, matching what the Parcel constructor reads.
        parcel.writeInt(id)
    }

    /**
     * Returns zero because nothing parceled here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this as the static CREATOR field. createFromParcel builds the object through
     * the id-only Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<VaccinationMasterData?> {
        override fun createFromParcel(parcel: Parcel): VaccinationMasterData {
            return VaccinationMasterData(parcel)
        }

        /**
         * Returns an array of nulls for the framework to fill.
         */
        override fun newArray(size: Int): Array<VaccinationMasterData?> {
            return arrayOfNulls(size)
        }
    }
}
