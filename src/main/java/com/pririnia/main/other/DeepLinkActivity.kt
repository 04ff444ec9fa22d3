/*
 * An entry point that logs the launching intent and forwards its data URI unchanged to the splash
 * screen in a new task with clear-top. It then finishes at once, so it does not stay on the back
 * stack.
 */
package com.pririnia.main.other

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.pririnia.extensions.logIntentInfo
import com.pririnia.main.splash.SplashActivity

class DeepLinkActivity : AppCompatActivity() {

	private var xIntent: Intent? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		xIntent = intent
		xIntent.logIntentInfo()
		openDeepLink()
	}

	private fun openDeepLink(deepLink: Uri? =null) {
		val homeIntent = Intent(this, SplashActivity::class.java).apply {
			addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
		}

		val adjustedDeepLink = xIntent?.data
		// Without a URI the splash screen is still started, just with no data attached.
		adjustedDeepLink?.apply { homeIntent.data = this }
		startActivity(homeIntent)
		finish()
	}
}
