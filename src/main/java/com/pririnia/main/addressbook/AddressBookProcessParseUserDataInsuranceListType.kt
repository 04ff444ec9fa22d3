/*
 * Captures the List<InsuranceData> type, which erasure would lose, for Gson.
 */
package com.pririnia.main.addressbook

import com.pririnia.main.user.InsuranceData
import com.google.gson.reflect.TypeToken

class AddressBookProcessParseUserDataInsuranceListType : TypeToken<List<InsuranceData>>()
