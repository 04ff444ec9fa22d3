/*
 * Click callback with two nullable tag strings, an untyped payload and a nullable position.
 */
package com.pririnia.main.interfaces.home

interface PatientHomeItemClickListener {
    fun itemClick(clickTag: String?, mViewClickTag: String?, mAnyData: Any?, mPosition: Int?);
}
