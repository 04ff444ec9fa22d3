/*
 * Declares an empty activity that adds nothing to what BaseActivity provides.
 */
package com.pririnia.main.sync

import com.pririnia.main.base.BaseActivity

class AppUpdateSyncActivity : BaseActivity()
