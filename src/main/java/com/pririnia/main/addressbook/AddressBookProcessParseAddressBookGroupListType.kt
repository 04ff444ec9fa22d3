/*
 * Captures the List<CustomGroupContactsClass> type, which erasure would lose, for Gson.
 */
package com.pririnia.main.addressbook

import com.pririnia.main.addressbook.model.CustomGroupContactsClass
import com.google.gson.reflect.TypeToken

class AddressBookProcessParseAddressBookGroupListType : TypeToken<List<CustomGroupContactsClass>>()
