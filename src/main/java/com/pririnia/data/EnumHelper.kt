/*
 * Turns a user type into an id one above its ordinal, so the first constant maps to 1.
 */
package com.pririnia.data

import com.pririnia.utils.Constants

class EnumHelper {

    fun getUserTypeId(userType: Constants.USER): Int {
        return userType.ordinal + 1
    }
}
