/*
 * Captures the StaffTypeListDBModel type as a Gson TypeToken for deserialization.
 */
package com.pririnia.main.addressbook

import com.pririnia.main.addressbook.model.StaffTypeListDBModel
import com.google.gson.reflect.TypeToken

class AddressBookProcessParseStaffTypesListType : TypeToken<StaffTypeListDBModel>()
