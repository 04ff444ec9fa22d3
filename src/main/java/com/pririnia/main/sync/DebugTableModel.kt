/*
 * Holds one Realm class's name, its record count as text, and its results; toString gives the
 * name.
 */
package com.pririnia.main.sync

class DebugTableModel<T>
{
    var listAny: List<Any>? = null
    var className: String = ""
    var resultCount: String = ""

    override fun toString(): String
    {
        return className
    }
}
