/*
 * Subclassing TypeToken records GsonThreadObjectData as the Gson parse type, a single object and
 * not a list.
 */
package com.pririnia.main.quickreferral

import com.pririnia.main.thread.createconversation.GsonThreadObjectData
import com.google.gson.reflect.TypeToken

class ThreadObjectListType : TypeToken<GsonThreadObjectData?>() {

}
