/*
 * Declares an empty class with no members or supertype.
 */
package com.pririnia.receiver

class NWJobService
