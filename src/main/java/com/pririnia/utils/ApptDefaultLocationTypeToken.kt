/*
 * Gives Gson the full ArrayList of ProviderGroupModel type, which erasure would otherwise hide.
 */
package com.pririnia.utils

import com.pririnia.main.addressbook.ProviderGroupModel
import com.google.gson.reflect.TypeToken

internal class ApptDefaultLocationTypeToken : TypeToken<ArrayList<ProviderGroupModel>>()
