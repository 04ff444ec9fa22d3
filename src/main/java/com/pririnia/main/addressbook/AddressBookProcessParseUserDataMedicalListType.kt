/*
 * Captures the List<MedicalData> type, which erasure would lose, for Gson.
 */
package com.pririnia.main.addressbook

import com.pririnia.main.user.MedicalData
import com.google.gson.reflect.TypeToken

class AddressBookProcessParseUserDataMedicalListType : TypeToken<List<MedicalData>>()
