/*
 * Reads JSON files bundled in the app's assets and turns them into model lists with Gson.
 * loadJSONFromAsset loads a whole asset as a UTF-8 string, or null when opening or reading fails,
 * and each getter passes its fixed file name to it before parsing. The country list is sorted by
 * name and then gets a fixed United States entry at the front.
 */
package com.pririnia.data

import android.content.Context
import com.pririnia.main.covid.model.HealthRecordsData
import com.pririnia.main.covid.model.HealthRecordsModel
import com.pririnia.main.signup.Country
import com.pririnia.main.signup.CountryData
import com.pririnia.main.signup.TimeZoneData
import com.pririnia.main.signup.TimezoneModel
import com.google.gson.Gson

class Assetshelper {

    /**
     * Takes the asset path relative to the assets folder; any exception is logged and turned into
     * a null result.
     */
    fun loadJSONFromAsset(context: Context, localJsonFileName: String): String? { //localJsonFileName like (config.json)
        var json: String? = null
        try {
            val inputStream = context.assets.open(localJsonFileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
        return json
    }

    fun getStaticCountryData(context: Context): List<Country> {
        val countryData = Gson()
                .fromJson(loadJSONFromAsset(context, "country.json"), CountryData::class.java)
        val countries = countryData.country as ArrayList<Country>
        // Name order is case-sensitive, so "Zambia" sorts before "angola", and every country needs
        // a non-null name.
        countries.sortWith(Comparator { country1, country2 ->
            country1.name!!.compareTo(country2.name!!)
        })
        //Adding US to position 0
        val countryUS = Country()
        countryUS.name = "United States"
        countryUS.isdCode = 1
        countryUS.id = "231"
        countryUS.code = "US"
        // Inserted after the sort so it stays at index 0 instead of being ordered among the rest.
        countries.add(0, countryUS)
        return countries
    }

    fun getStaticAllTimezone(context: Context): ArrayList<TimezoneModel>? {
        return Gson().fromJson(loadJSONFromAsset(context, "time_zone.json"), TimeZoneData::class.java).listTimezoneModel
    }

    fun getStaticAllHealthRecordMenu(context: Context): ArrayList<HealthRecordsModel>? {
        return Gson().fromJson(loadJSONFromAsset(context, "health_records_menu.json"), HealthRecordsData::class.java).listHealthRecordsModel
    }
}
