/*
 * Collects top-level extension helpers used across the app: bitmap scaling and rotation, label
 * suffixes, file-type checks, AES/CBC string encryption, view visibility and click throttling,
 * preference migration, hex and Base64 conversion, and SDK-level shims for Intent, Bundle and
 * PackageManager. Most functions stand alone. The encryption path chains getInitializationVector
 * into StrEnc_ASECBC, which reads or seeds its key through KeystorePreference. Many extensions
 * have @JvmName companions that take the receiver as a plain parameter, so Java code can call them
 * as static methods. Both preference-copy functions read every source entry and write it through
 * one editor, committed once with apply.
 */
package com.pririnia.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.util.Base64
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.pririnia.R
import com.pririnia.network.RetrofitUtil
import com.pririnia.utils.AppMethods
import com.pririnia.utils.AppPreference
import com.pririnia.utils.AzLog
import com.pririnia.utils.Common
import com.pririnia.utils.Constants
import com.welvero.KeystorePreference
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONArray

/**
 * Lookup table from a nibble value 0..15 to its uppercase hex digit, used by toBytesToHexString.
 */
private val hexArray = "0123456789ABCDEF".toCharArray()

/**
 * Fits image inside maxWidth x maxHeight while keeping its aspect ratio. For example, a 2000x1000
 * image fitted into 800x800 gives ratioBitmap 2.0 and ratioMax 1.0, so the else branch keeps width
 * 800 and sets height to 800/2.0 = 400.
 */
fun Bitmap?.resizeBitmap(
    image: Bitmap,
    maxWidth: Int,
    maxHeight: Int,
): Bitmap {
    // A zero or negative bound returns the input unchanged instead of scaling it.
    if (maxHeight > 0 && maxWidth > 0) {
        val width = image.getWidth()
        val height = image.getHeight()
        val ratioBitmap = width.toFloat() / height.toFloat()
        val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()

        var finalWidth = maxWidth
        var finalHeight = maxHeight
        // When ratioMax is greater than ratioBitmap, the box is relatively wider than the image,
        // so height limits and width is derived from it. For example, 500x1000 into 800x800 gives
        // ratio 0.5, so width = 800*0.5 = 400.
        if (ratioMax > ratioBitmap) {
            finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
        } else {
            finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
        }
        return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
    } else {
        return image
    }
}

/**
 * Copies the bitmap at its own size, then draws the copy through a rotation matrix. createBitmap
 * sizes the result to the rotated bounds, so a 90 degree turn of a 400x300 bitmap yields 300x400.
 */
fun Bitmap.rotateBitmap(degree: Int): Bitmap
{
    val matrix = Matrix()
    matrix.postRotate(degree.toFloat())
    var scaledBitmap = Bitmap.createScaledBitmap(this, this.width, this.height, true)
    val rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
    scaledBitmap = rotatedBitmap
    return scaledBitmap
}

/**
 * String?.plus renders a null receiver as the text null, so a null input gives "null :". addDash
 * and addRequired behave the same way.
 */
fun String?.addColon(): String
{
    return this+" :"
}

fun String?.addDash(): String
{
    return this+" -"
}

fun String?.addRequired(): String
{
    return this+" *"
}

/**
 * Java-callable form of addRequired that takes the string as an argument.
 */
@JvmName("addRequiredOf")
fun addRequired(value: String?): String = value.addRequired()

/**
 * Does a case-insensitive substring match anywhere in the text, not only at the end. Both
 * "photo.JPG" and any text merely containing "png" return true.
 */
fun String.isImageTypeExtension(): Boolean {
    return this.contains("png",true)
            || this.contains("gif",true)
            || this.contains("heif",true)
            || this.contains("jpg",true)
            || this.contains("jpeg",true)
}

/**
 * Uses the same substring test as isImageTypeExtension, but accepts pdf and does not accept heif.
 */
fun String.isValidFileExtension(): Boolean {
    return this.contains("png",true)
            || this.contains("gif",true)
            || this.contains("pdf",true)
            || this.contains("jpg",true)
            || this.contains("jpeg",true)
}

/**
 * Draws 16 random bytes and Base64-encodes them to 24 characters plus padding and a line break. It
 * then keeps the first 16 characters, whose single-byte ASCII codes give exactly the 16-byte IV
 * that AES/CBC needs.
 */
fun getInitializationVector(): String? {
    val iv = ByteArray(16)
    val secureRandom = SecureRandom()
    secureRandom.nextBytes(iv)
    val intermediate = Base64.encodeToString(iv, Base64.DEFAULT)
    return intermediate.toString().substring(0..15)
}

/**
 * Encrypts the receiver with AES/CBC/PKCS5, treating null as empty. It returns the 16-character IV
 * text followed by NO_WRAP Base64 ciphertext, so a decoder has to split off the first 16
 * characters as the IV.
 */
fun String?.StrEnc_ASECBC(): String {
    var str = this ?: ""
    var IV = ""
    val currentIV = getInitializationVector()
    if(currentIV != null)
    {
        IV = currentIV
    }
    else{
        IV = "N795NcSzL8s83o9K"
    }
    try {
        // The stored key is read first and is replaced by Constants.STR_AES_64 only when it is
        // missing or shorter than 7 characters. The key's UTF-8 bytes serve directly as the AES
        // key.
        var secretKey = KeystorePreference.get("profile_key_algo_a64")
        // Very first install or upgraded version; we have to store default value
        if ((secretKey == null) || (secretKey.length < 7))
        {
            secretKey = Constants.STR_AES_64
            KeystorePreference.save("profile_key_algo_a64", Constants.STR_AES_64)
        }
        val skeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, IvParameterSpec(IV.toByteArray(Charset.forName("UTF8"))))
        // For example, encrypting "abc" pads it to one 16-byte block, which gives 16 IV characters
        // followed by 24 Base64 characters.
        return IV + Base64.encodeToString(cipher.doFinal(str.toByteArray(charset("UTF-8"))), Base64.NO_WRAP)
    } catch (ex: UnsupportedEncodingException) {
        ex.printStackTrace()
    } catch (ex: IllegalBlockSizeException) {
        ex.printStackTrace()
    } catch (ex: BadPaddingException) {
        ex.printStackTrace()
    } catch (ex: InvalidKeyException) {
        ex.printStackTrace()
    } catch (ex: NoSuchPaddingException) {
        ex.printStackTrace()
    } catch (ex: NoSuchAlgorithmException) {
        ex.printStackTrace()
    } catch (ex: ShortBufferException) {
        ex.printStackTrace()
    } catch (ex: IllegalArgumentException) {
        ex.printStackTrace()
    }
    // Any caught failure, including a key whose UTF-8 length AES rejects, falls through here and
    // returns an empty string.
    return ""
}

/**
 * Builds "luid#userId#epochSeconds" and uses "0" for a null receiver. For example, user "42" with
 * the default luid at time 1234567890 seconds gives "0#42#1234567890".
 */
fun String?.StrTokenExpUID(luid: String = "0"): String{
    var userID = this ?: "0"
    return "$luid#$userID#"+(System.currentTimeMillis() / 1000)
}

/**
 * Static forms for Java callers; each passes its first parameter on as the receiver.
 */
@JvmName("strTokenExpUIDOf")
fun StrTokenExpUID(userId: String?, luid: String = "0"): String = userId.StrTokenExpUID(luid)

@JvmName("strEncASECBCOf")
fun StrEnc_ASECBC(value: String?): String = value.StrEnc_ASECBC()

/**
 * Dims the view to half opacity when disabled and restores full opacity when enabled. A null view
 * is ignored.
 */
fun View?.enableDisableView(isEnable: Boolean = true) {
    this?.alpha = if(isEnable) 1f else 0.5f
    this?.isEnabled = isEnable
}

/**
 * Uses GONE rather than INVISIBLE, so the hidden view gives up its layout space.
 */
fun View?.hideAzView() {
    this?.visibility = View.GONE
}

/**
 * Also sets the enabled state, and a later showAzView does not reset it. A view hidden with false
 * stays disabled after it is shown again.
 */
fun View?.hideAzView(isEnable: Boolean) {
    this?.visibility = View.GONE
    this?.isEnabled = isEnable
}

fun View?.showAzView() {
    this?.visibility = View.VISIBLE
}

fun View?.showHideAzView(isShowView: Boolean) {
    this?.visibility = if(isShowView) View.VISIBLE else View.GONE
}

/**
 * Java entry points for the view helpers; each forwards to the extension of the same name.
 */
@JvmName("hideAzViewOf")
fun hideAzView(view: View?) = view.hideAzView()

@JvmName("showAzViewOf")
fun showAzView(view: View?) = view.showAzView()

@JvmName("showHideAzViewOf")
fun showHideAzView(view: View?, isShowView: Boolean) = view.showHideAzView(isShowView)

@JvmName("enableDisableViewOf")
fun enableDisableView(view: View?, isEnable: Boolean = true) = view.enableDisableView(isEnable)

@JvmName("safeClickOf")
fun safeClick(view: View?, listener: View.OnClickListener) = view.safeClick(listener)

@JvmName("animateShowHideButtonOf")
fun animateShowHideButton(view: View, show: Boolean) = view.animateShowHideButton(show)

/**
 * Starts the launcher activity in a fresh task and then ends the process with exit(0). If the
 * package has no launch intent, nothing happens.
 */
fun Context.recreateTask()
{
    val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
    if (intent != null) {
        startActivity(Intent.makeRestartActivityTask(intent.component))
        Runtime.getRuntime().exit(0)
    }
}

/**
 * Hides the soft keyboard through the view's window token. A null view does nothing, and any
 * exception is passed to Common.self.showErrorLog.
 */
fun Context.hideKeyboard(view: View?) {
    try {
        val imm: InputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    } catch (ex: Exception) {
        Common.self.showErrorLog(ex)
    }
}

fun TextView.maxLength(max: Int)
{
    // Replaces the whole filter array, so any filters set earlier are dropped. setMaxLength does
    // the same for EditText.
    filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
}

fun EditText.setMaxLength(maxLength: Int) {
    this.filters = arrayOf(InputFilter.LengthFilter(maxLength))
}

/**
 * Adds three headers computed from Constants.USER_ID at call time. Prefixing with an empty string
 * converts each value to text.
 */
fun HttpURLConnection.addCustomHeader()
{
    this.setRequestProperty("authkey", ""+AppMethods.createAuthKey(Constants.USER_ID))
    this.setRequestProperty("userid", ""+Constants.USER_ID)
    this.setRequestProperty("sessuserid", ""+Constants.USER_ID)
}

/**
 * Positions outside 0..2 fall back to item 0. For example, 5 selects 0 and 2 selects 2.
 */
fun Spinner.setGenderSelection(pos: Int)
{
    if (pos > 2 || pos < 0) {
        this.setSelection(0)
    }
    else{
        this.setSelection(pos)
    }
}

/**
 * Returns one less than the spinner position, but only 0 or 1 are accepted. Position 1 gives 0 and
 * position 2 gives 1. Positions 0 and 3 give 0, and so does a null spinner, which is treated as
 * position 1.
 */
fun Spinner?.getGenderSelection(): Int
{
    var gSelection = this?.selectedItemPosition ?: 1
    gSelection-=1
    return if (gSelection > -1 && gSelection < 2) gSelection else 0
}

/**
 * Base64.DEFAULT wraps long output and ends it with a line break, so the result is not a single
 * bare token.
 */
fun String.toBase64(): String {
    return Base64.encodeToString(this.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
}

/**
 * Base64.decode throws IllegalArgumentException on malformed input, and nothing catches it here.
 */
fun String.fromBase64(): String {
    val decodedBytes = Base64.decode(this, Base64.DEFAULT)
    return String(decodedBytes, Charsets.UTF_8)
}

/**
 * Loads the URL with the common web-page headers from RetrofitUtil. URLs containing either report
 * address from Constants.URL are matched case-sensitively and load without headers. A null WebView
 * ignores the call.
 */
fun WebView?.loadUrlWithHeader(url: String) {
    if (url.contains(Constants.URL.webWesperReportLive, false) || url.contains(Constants.URL.webWesperReportBeta, false)) {
        AzLog.logD("WebView-Header","Don't pass header")
        this?.loadUrl(url)
        return
    }
    this?.loadUrl(url,RetrofitUtil.self.getApiCommonParam(RetrofitUtil.API_COMMON_PARAM.WEB_PAGE_HEADER))
}

/**
 * Turns each byte into two uppercase hex digits, high nibble first. Masking with 0xFF makes a
 * signed byte such as -1 read as 255, so it gives "FF", while byte 10 gives "0A".
 */
fun ByteArray?.toBytesToHexString(): String? {
    if (this == null) return null
    return try {
        val hexChars = CharArray(this.size * 2)
        for (j in this.indices) {
            val v = this[j].toInt() and 0xFF
            hexChars[j * 2] = hexArray[v ushr 4]
            hexChars[j * 2 + 1] = hexArray[v and 0x0F]
        }
        String(
            hexChars
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Parses pairs of hex digits, and an odd length drops the last character: "ABC" gives the single
 * byte 0xAB. Any pair that is not hex makes the catch return null.
 */
fun String?.toHexStringToByteArray(): ByteArray? {
    if (this == null) return null
    return try {
        val len: Int = this.length / 2
        val result = ByteArray(len)
        for (i in 0 until len) result[i] = this.substring(i * 2, i * 2 + 2).toInt(16).toByte()
        result
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Uses form URL encoding, so "a b&c" becomes "a+b%26c". On any exception the original string is
 * returned.
 */
fun String.getURLEncodedData(): String
{
    return try {
        val hexValue = URLEncoder.encode(this, "UTF-8")
        hexValue
    } catch (ex: Exception) {
        this
    }
}

// Function to copy all data from one SharedPreferences to another
fun SharedPreferences.copyToSharedPreferences(dest: SharedPreferences) {
    val srcPreferences = this
    val destPreferences = dest.edit()
    val all = srcPreferences.all
    // Values whose type is not String, string Set, Int, Long, Float or Boolean are skipped.
    // Destination keys that are absent from the source are left untouched.
    for ((key, value) in all) {
        if(value == null) continue
        when (value) {
            is String -> destPreferences.putString(key, value)
            is Set<*> -> destPreferences.putStringSet(key, value as Set<String>)
            is Int -> destPreferences.putInt(key, value)
            is Long -> destPreferences.putLong(key, value)
            is Float -> destPreferences.putFloat(key, value)
            is Boolean -> destPreferences.putBoolean(key, value)
        }
    }
    // apply updates the destination in memory at once but writes it to disk in the background.
    destPreferences.apply() // Apply changes
}

// Function to copy all data from one SharedPreferences to another
fun SharedPreferences.copyToSharedPreferencesDynamicKey(dest: SharedPreferences,algo: String, isEncryptedNewSharePref: Boolean = false) {
    val srcPreferences = this
    val destPreferences = dest.edit()
    val all = srcPreferences.all
    // Non-string values are copied as they are. Strings are copied verbatim when
    // isEncryptedNewSharePref is true. Otherwise each string is decrypted with STR_SO_AES_64_KEY,
    // using CBC when algo is "CBC" and ECB for any other value, then re-encrypted with CBC through
    // encPutStringPref.
    for ((key, value) in all) {
        if(value == null) continue
        when (value) {
            is String -> {
                if (isEncryptedNewSharePref) {
                    destPreferences.putString(key, value)
                }
                else{
                    //migration upgradation
                    var decryptedVal: String? = null
                    if (algo == "CBC") {
                        decryptedVal =
                            AppPreference.decryptWithAESCBC(value, Constants.STR_SO_AES_64_KEY, null)
                    }
                    else{
                        decryptedVal =
                            AppPreference.decryptWithAESECB(value, Constants.STR_SO_AES_64_KEY, null)
                    }
                    var loc_encryptedStr: String? = null
                    // A string that fails to decrypt or decrypts to empty is not written, so its
                    // key is missing from the destination.
                    if (decryptedVal.orEmpty().isNotEmpty()) {
                        if (decryptedVal != null) {
                            loc_encryptedStr = AppPreference.encPutStringPref(decryptedVal, "CBC")
                        }

                        destPreferences.putString(key, loc_encryptedStr)
                    }
                }
            }
            is Set<*> -> destPreferences.putStringSet(key, value as Set<String>)
            is Int -> destPreferences.putInt(key, value)
            is Long -> destPreferences.putLong(key, value)
            is Float -> destPreferences.putFloat(key, value)
            is Boolean -> destPreferences.putBoolean(key, value)
        }
    }
    destPreferences.apply() // Apply changes
}

// Ignores clicks that come within 500 ms of the last handled one
fun View.setOnSingleClick(onClick: () -> Unit) {
    // lastClickTime lives in this listener's closure, so each call starts a fresh timer that
    // throttles only that listener.
    var lastClickTime = 0L

    setOnClickListener {
        if (System.currentTimeMillis() > lastClickTime + 500) {
            onClick.invoke()
            // The timestamp is taken after onClick returns, so the 500 ms window is counted from
            // when the handler finishes.
            lastClickTime = System.currentTimeMillis()
        }
    }
}

/**
 * Disables the clicked view for 400 ms and then runs the listener with the receiver view, so taps
 * made during that time are not delivered. A null receiver sets nothing.
 */
fun View?.safeClick(listener: View.OnClickListener) {
    this?.setOnClickListener { v ->
        v?.apply {
            isEnabled = false
            postDelayed({ isEnabled = true }, 400)
        }
        listener.onClick(this)
    }
}

fun TextView.setUnderline()
{
    // ORs the underline flag in, keeping any paint flags already set.
    paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
}

/**
 * On API 33 and above, the typed getter is used, and !! makes a missing extra throw. Older
 * versions use the untyped getter with an unchecked cast.
 */
fun <T : Serializable> Intent.azGetSerializableExtra(name: String, clazz: Class<T>): T = when {
    Build.VERSION.SDK_INT >= 33          -> getSerializableExtra(name, clazz)!!
    else -> getSerializableExtra(name) as T
}

/**
 * API 29 and above use BlendModeColorFilter, and older versions use the PorterDuff overload. Both
 * tint with SRC_ATOP, which keeps the drawable's alpha shape and replaces its colour.
 */
fun Drawable?.azColorFilter(colorInt: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        this?.colorFilter =
            BlendModeColorFilter(colorInt, BlendMode.SRC_ATOP)
    } else {
        this?.setColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
    }
}

/**
 * Passing true gives dark status-bar icons, meant for a light background.
 */
fun Window.setLightStatusBars(isLight: Boolean) {
    val windowInsetsController =
        WindowCompat.getInsetsController(this, decorView)
    if (windowInsetsController != null) {
        windowInsetsController.isAppearanceLightStatusBars = isLight
    }
}

fun View.animateShowHideButton(show: Boolean) {

    // height is read at call time. On a view that has not been laid out, it is 0, so the view
    // moves only 50 px.
    val translationY =
        if (show) 0f else height + 50f // Move out or in by button height + optional margin
    val alpha = if (show) 1f else 0f

    val moveAnim = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, translationY)
    val fadeAnim = ObjectAnimator.ofFloat(this, View.ALPHA, alpha)

    val animatorSet = AnimatorSet()
    animatorSet.duration = 800
    animatorSet.playTogether(moveAnim, fadeAnim)
    if (show) visibility = View.VISIBLE
    // The listener is added after start(), so it misses onAnimationStart but still receives
    // onAnimationEnd when the 800 ms run finishes.
    animatorSet.start()
    animatorSet.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            // A view being shown is made VISIBLE before the animation starts, and a view being
            // hidden stays VISIBLE until the 800 ms animation ends.
            visibility = if (show) View.VISIBLE else View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    })
}

/**
 * Only exactly "1" or lowercase "true" count. "TRUE" and " 1" return false, because the trim
 * applies only to the empty check and not to the comparison.
 */
fun String?.isStringTrueOr1(): Boolean
{
    if (this == null || this.trim().isNullOrEmpty()) return false

    return this == "1" || this == "true"
}

@JvmName("isStringTrueOr1Of")
fun isStringTrueOr1(value: String?): Boolean = value.isStringTrueOr1()

/**
 * The colour is passed as the background argument of calculateContrast, which ColorUtils requires
 * to be fully opaque; a translucent colour makes it throw. Yellow, for example, contrasts far more
 * with black than with white, so it counts as light.
 */
fun Int.isLightColor(): Boolean {
    // Calculate contrast between white and this color
    val whiteContrast = ColorUtils.calculateContrast(Color.WHITE, this)
    val blackContrast = ColorUtils.calculateContrast(Color.BLACK, this)

    // The color is "light" if blackContrast > whiteContrast
    return blackContrast > whiteContrast
}

/**
 * The resulting list has the same length as the array, and numbers or nested values become their
 * string form.
 */
fun JSONArray.toStringArrayList(): ArrayList<String> {
    return ArrayList<String>().apply {
        for (i in 0 until this@toStringArrayList.length()) {
            add(this@toStringArrayList.optString(i)) // Use optString to avoid exceptions
        }
    }
}

/**
 * The wrapper removes itself after the first value it delivers. If the LiveData already holds a
 * value, that current value is the one received once the owner is started.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

/**
 * Returns null when the fragment has no activity attached.
 */
fun Fragment.screenBrightness(x: Float): Window? {
    return activity?.let {
        it.screenBrightness(x)
    }
}

/**
 * Clamps the value to -1..1, so 1.5 becomes 1.0. Reassigning attributes is what makes the window
 * apply the changed brightness.
 */
fun Activity.screenBrightness(x: Float): Window?{
    return window?.apply {
        val ps: WindowManager.LayoutParams? = attributes
        ps?.screenBrightness = x.coerceIn(-1.0f, 1.0f)
        attributes = ps
    }
}

/**
 * Returns an empty string without reading resources when the activity is null or finishing.
 */
fun Fragment.getStringz(activity: Activity?, key: Int): String {
    return if (activity == null || activity.isFinishing) {
        ""
    } else {
        activity.getString(key)
    }
}

fun Intent.clearActivityStack()
{
    // Assigns the flags rather than adding them, so any flags already on the intent are replaced.
    this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
}

/**
 * On API 33 and above, the flags are wrapped in PackageInfoFlags; older versions take the int
 * directly. An unknown package raises NameNotFoundException.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

/**
 * This helper and the three below it choose the class-typed getter on API 33 and above and the
 * untyped getter below that, with the reified T supplying the class.
 */
inline fun <reified T: Parcelable> Intent.parcelable(key:String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableExtra(key) as T?
    }
}

inline fun <reified T: Parcelable> Bundle.parcelable(key:String): T? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelable(key) as T?
    }
}

inline fun <reified T: Parcelable> Bundle.parcelableArrayList(key:String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayList(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayList(key)
    }
}

inline fun <reified T: Parcelable> Intent.parcelableArrayList(key:String): ArrayList<T>? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableArrayListExtra(key, T::class.java)
    } else {
        @Suppress("DEPRECATION")
        getParcelableArrayListExtra(key)
    }
}

/**
 * Logs the action, data, each extra, categories, component, flags, MIME type and scheme under the
 * IntentLogger tag, skipping fields that are null.
 */
fun Intent?.logIntentInfo() {
    if (this == null) {
        AzLog.logD("IntentLogger","No Intent found")
        return
    }

    // Log Action
    action?.let { AzLog.logD("IntentLogger","Action: $it") }

    // Log Data (Uri)
    data?.let { AzLog.logD("IntentLogger","Data: $it") }

    // Log Extras
    extras?.let { bundle ->
        AzLog.logD("IntentLogger","Extras:")
        for (key in bundle.keySet()) {
            AzLog.logD("IntentLogger","Key: $key, Value: ${bundle.get(key)}")
        }
    }

    // Log Categories
    categories?.let { AzLog.logD("IntentLogger","Categories: $it") }

    // Log Component
    component?.let { AzLog.logD("IntentLogger","Component: $it") }

    // Log Flags
    AzLog.logD("IntentLogger","Flags: $flags")

    // Log MIME Type
    type?.let { AzLog.logD("IntentLogger","Type: $it") }

    // Scheme
    scheme?.let { AzLog.logD("IntentLogger","Scheme: $it") }
}

/**
 * When the receiver is true, isPDF picks the article icon and otherwise the video icon. A false
 * receiver always gives the check icon, whatever isPDF is.
 */
fun Boolean.toDrawableResourceLCMaterial(isPDF: Boolean): Int {
    return when {
        this && isPDF -> R.drawable.ic_list_article_24px
        this -> R.drawable.ic_video_library_24px
        else -> R.drawable.ic_check_circle_24px
    }
}

/**
 * Follows the same receiver logic for labels, except that false still distinguishes the read-again
 * label for PDF from the watch-again label.
 */
fun Boolean.toTextResourceLCMaterial(isPDF: Boolean): Int {
    return when {
        this && isPDF -> R.string.lbl_read
        this -> R.string.lbl_watch
        isPDF -> R.string.lbl_great_job_read_again
        else -> R.string.lbl_great_job_watch_again
    }
}
