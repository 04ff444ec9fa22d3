/*
 * Captures the UserListDBModel type as a Gson TypeToken for deserialization.
 */
package com.pririnia.main.addressbook

import com.pririnia.main.user.UserListDBModel
import com.google.gson.reflect.TypeToken

class AddressBookProcessSaveUserProfileListType : TypeToken<UserListDBModel>()
