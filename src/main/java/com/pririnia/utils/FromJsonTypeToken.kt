/*
 * Gson type token for Any?, so JSON parses into untyped values.
 */
package com.pririnia.utils

import com.google.gson.reflect.TypeToken

class FromJsonTypeToken : TypeToken<Any?>()
