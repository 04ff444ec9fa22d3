/*
 * Shows ReplayCardListScreen as the activity's entire Compose content, set once when the activity
 * is created.
 */
package com.pririnia.main.thread.replay

import android.os.Bundle

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class ReplayUIActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReplayCardListScreen()
        }
    }
}
