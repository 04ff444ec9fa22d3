/*
 * Lets Gson read a JSON array as an ArrayList of UserModel.
 */
package com.pririnia.utils

import com.pririnia.main.user.UserModel
import com.google.gson.reflect.TypeToken

internal class ApptDefaultProviderTypeToken: TypeToken<ArrayList<UserModel>>()
