/*
 * Declares a singleton object with no members.
 */
package com.pririnia.utils

object LogFile
