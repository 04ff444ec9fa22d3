package com.pririnia.utils

import android.Manifest
import android.animation.Animator
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.KeyguardManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.location.Geocoder
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.PowerManager
import android.provider.Settings
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.pririnia.ApplicationClass
import com.pririnia.BuildConfig
import com.pririnia.R
import com.pririnia.main.assistivetouch.AssistiveTouchService
import com.pririnia.main.signup.Country
import com.pririnia.main.user.UserModel
import com.pririnia.main.vaxigo.VaxigoProcess
import com.pririnia.main.vaxigo.master.StateData
import com.pririnia.services.TimeoutService
import com.pririnia.view.CoreApp
import com.pririnia.xmpputils.MyAlarmReceiver
import com.pririnia.xmpputils.SmackConnectionData
import com.pririnia.xmpputils.SmackService
import io.realm.Case
import io.realm.RealmModel
import io.realm.RealmQuery
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's shared helpers: text and numbers, dates and time zones, files and MIME types, screen,
 * keyboard and views, sounds and notification icons, validation, the XMPP start and the app's
 * timers. One instance is shared, reached as `Common.self` or `Common.getSelf()`.
 */
class Common() {

    val TAG: String = Common::class.java.simpleName

    /**
     * Listener for view animations; the type (ANIM_TYPE_SLIDE_UP / ANIM_TYPE_SLIDE_DOWN) tells
     * which slide the callback is about.
     */
    interface OnAnimationListener {
        fun onAnimationStart(animation: android.view.animation.Animation, animType: Int)
        fun onAnimationEnd(animation: android.view.animation.Animation, animType: Int)
        fun onAnimationRepeat(animation: android.view.animation.Animation, animType: Int)

        companion object {
            const val ANIM_TYPE_SLIDE_UP = 1
            const val ANIM_TYPE_SLIDE_DOWN = 2
        }
    }

    companion object {
        private var mSelf: Common? = null

        fun getSelf(): Common {
            if (mSelf == null) {
                mSelf = Common()
            }
            return mSelf!!
        }

        @get:JvmName("selfProperty") val self: Common get() = getSelf()

        /**
         * A stable id for a class: the hash of its name.
         */
        fun getUIDForClass(clazz: Class<*>): Int = clazz.name.hashCode()
    }

    private var mContext: Context? = null

    private val context: Context
        get() = mContext ?: ApplicationClass.getAppContext()

    fun init(context: Context) {
        mContext = context.applicationContext ?: context
    }

    //---------------------------------------------------------------------------------
    // LOGS
    //---------------------------------------------------------------------------------
    fun showExceptionLog(e: Throwable?) {
        if (e != null) Log.e(TAG, "Exception: " + e.message, e)
    }

    fun showErrorLog(e: Throwable?) {
        if (e != null) Log.e(TAG, "Error: " + e.message, e)
    }

    fun logI(tag: String?, message: String?) {
        AzLog.logI(tag ?: TAG, message ?: "")
    }

    fun logi(tag: String?, message: String?) = logI(tag, message)

    fun logD(tag: String?, message: String?) {
        AzLog.logD(tag ?: TAG, message ?: "")
    }

    /**
     * A toast shown only in debug builds.
     */
    fun debugShowToast(message: String?) {
        if (BuildConfig.DEBUG) {
            Toast.makeText(context, message ?: "", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * True in debug builds and on the development server only.
     */
    val isOnlyForDeveloper: Boolean
        @JvmName("isOnlyForDeveloperProperty") get() = BuildConfig.DEBUG || ApplicationClass.self.isDevServerType()

    fun isOnlyForDeveloper(): Boolean = isOnlyForDeveloper

    //---------------------------------------------------------------------------------
    // CRASHLYTICS
    //---------------------------------------------------------------------------------
    fun setCrashlyticsCustomEvent(key: String, value: String?, extra: String = "") {
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setCustomKey(key, (value ?: "") + if (extra.isEmpty()) "" else " $extra")
            crashlytics.log("$key: ${value ?: ""} $extra")
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    /**
     * The user id as it is reported to Crashlytics and Analytics: the id with a fixed prefix, so
     * that reports never carry a bare account number.
     */
    fun getCrashAnalyticUserId(userId: String): String = "UID-" + getStringValue(userId)

    fun sendInfotoCrashlytics(userModel: UserModel?) {
        if (userModel == null) return
        try {
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.setUserId(getCrashAnalyticUserId(userModel.user_id?.toString() ?: ""))
            crashlytics.setCustomKey("user_type", Constants.USER_TYPE?.name ?: "")
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    fun sendDeviceInfo(userName: String?, email: String?) {
        setCrashlyticsCustomEvent("device_info",
            "${Build.BRAND} ${Build.MODEL} SDK ${Build.VERSION.SDK_INT}", "$userName $email")
    }

    fun CrashlyticsLoginEvent(tag: String, isSuccess: Boolean, userName: String?, email: String?) {
        setCrashlyticsCustomEvent("login", tag, "success=$isSuccess $userName $email")
    }

    fun CrashlyticsSignupEvent(tag: String, result: Any?, userName: String?, email: String?) {
        setCrashlyticsCustomEvent("signup", tag, "result=$result $userName $email")
    }

    fun CrashlyticsForgotPassword(isSuccess: Boolean) {
        setCrashlyticsCustomEvent("forgot_password", Constants.USER_TYPE?.name, "success=$isSuccess")
    }

    fun CrashlyticsCreateNewThread(count: Int, userType: String?, isGroup: Boolean, isUrgent: String?) {
        setCrashlyticsCustomEvent("create_thread", userType, "count=$count group=$isGroup urgent=$isUrgent")
    }

    //---------------------------------------------------------------------------------
    // STRINGS AND NUMBERS
    //---------------------------------------------------------------------------------
    /**
     * True for null, blank text and the text "null".
     */
    fun isStringEmpty(value: CharSequence?): Boolean {
        return value == null || value.toString().trim().isEmpty() || value.toString().trim().equals("null", true)
    }

    fun isStringEmptyOrNull(value: CharSequence?): Boolean = isStringEmpty(value)

    /**
     * The text, or "" when it is empty in the sense of isStringEmpty.
     */
    fun getStringValue(value: Any?): String {
        return if (value == null || isStringEmpty(value.toString())) "" else value.toString()
    }

    fun getStringValueTrim(value: Any?): String = getStringValue(value).trim()

    fun getStringValueWithDefaultValue(value: Any?, defaultValue: String): String {
        return if (value == null || isStringEmpty(value.toString())) defaultValue else value.toString()
    }

    fun isNumber(value: String?): Boolean {
        if (isStringEmpty(value)) return false
        return value!!.trim().toBigDecimalOrNull() != null
    }

    /**
     * The whole number in the text, or [defaultValue] when there is none.
     */
    fun getNumber(value: String?, defaultValue: Long = 0L): Long {
        if (isStringEmpty(value)) return defaultValue
        val text = value!!.trim()
        return text.toLongOrNull() ?: text.toDoubleOrNull()?.toLong() ?: defaultValue
    }

    fun getNumberFloat(value: String?): Float = value?.trim()?.toFloatOrNull() ?: 0f

    /**
     * Two digits for numbers below ten: 5 gives "05".
     */
    fun singleDigitWithZero(value: Int): String = String.format(Locale.US, "%02d", value)

    fun setCapitalizeFirstChar(value: String?): String {
        if (isStringEmpty(value)) return ""
        return value!!.substring(0, 1).uppercase() + value.substring(1)
    }

    /**
     * Every word with a capital first letter and the rest as written.
     */
    fun setWordFirstCap(value: String?): String {
        if (isStringEmpty(value)) return ""
        return value!!.trim().split(" ").joinToString(" ") { word ->
            if (word.isEmpty()) word else word.substring(0, 1).uppercase() + word.substring(1)
        }
    }

    fun convertListToCommaSeparatedString(list: Collection<*>?): String {
        return list?.filterNotNull()?.joinToString(",") ?: ""
    }

    fun convertIntegerListToCommaSeparated(list: Collection<*>?): String = convertListToCommaSeparatedString(list)

    fun convertCommaSeparatedStringToList(value: String?): ArrayList<String> {
        val list = ArrayList<String>()
        if (isStringEmpty(value)) return list
        value!!.split(",").map { it.trim() }.filter { it.isNotEmpty() }.forEach { list.add(it) }
        return list
    }

    /**
     * Undoes the escaping of quotes, slashes and line breaks that the server applies to free text.
     */
    fun handleEscapeCharacter(value: String?): String? {
        if (value == null) return null
        return value.replace("\\\\n", "\n").replace("\\n", "\n").replace("\\\"", "\"")
            .replace("\\'", "'").replace("\\/", "/").replace("\\\\", "\\")
    }

    /**
     * Restores the angle brackets that a pushed message carries as &lt; and &gt;.
     */
    fun changeLttoValue(value: String?): String {
        return getStringValue(value).replace("&lt;", "<").replace("&gt;", ">")
    }

    @Suppress("DEPRECATION")
    fun fromHtml(source: String?, isTrim: Boolean = false): Spanned {
        val text = source ?: ""
        val spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY) else Html.fromHtml(text)
        if (!isTrim) return spanned
        var end = spanned.length
        while (end > 0 && Character.isWhitespace(spanned[end - 1])) end--
        return SpannableStringBuilder(spanned, 0, end)
    }

    /**
     * Text between asterisks (*bold*) shown in bold, the asterisks removed.
     */
    fun convertBoldStringContainCharacter(content: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        val text = content ?: ""
        val regex = Regex("\\*([^*\\n]+)\\*")
        var last = 0
        for (match in regex.findAll(text)) {
            builder.append(text, last, match.range.first)
            val start = builder.length
            builder.append(match.groupValues[1])
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            last = match.range.last + 1
        }
        builder.append(text, last, text.length)
        return builder
    }

    /**
     * Shows [text] in [textView] with every occurrence of [searchText] (any case) in [color].
     */
    fun setTextColorSpannable(textView: TextView?, text: String?, searchText: String, color: Int) {
        val fullText = text ?: ""
        val spannable = SpannableString(fullText)
        if (searchText.isNotEmpty()) {
            var index = fullText.indexOf(searchText, 0, true)
            while (index >= 0) {
                spannable.setSpan(ForegroundColorSpan(color), index, index + searchText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                index = fullText.indexOf(searchText, index + searchText.length, true)
            }
        }
        textView?.text = spannable
    }

    /**
     * [text] with its last occurrence of [part] in the colour [colorCode] ("#AARRGGBB"), in bold
     * when [isBold].
     */
    fun setTextColorSpannable(text: String?, part: String, colorCode: String, isBold: Boolean): Spannable {
        val fullText = text ?: ""
        val spannable = SpannableString(fullText)
        val index = fullText.lastIndexOf(part)
        if (index >= 0 && part.isNotEmpty()) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor(colorCode)), index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), index, index + part.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }

    //---------------------------------------------------------------------------------
    // JSON
    //---------------------------------------------------------------------------------
    fun <T> converToPojo(json: String?, clazz: Class<T>): T = Gson().fromJson(json, clazz)

    fun convertPojoToString(any: Any?): String = Gson().toJson(any)

    fun isValidJSONString(value: String?): Boolean {
        if (value == null) return false
        try {
            JSONObject(value)
        } catch (e: JSONException) {
            try {
                JSONArray(value)
            } catch (e1: JSONException) {
                return false
            }
        }
        return true
    }

    fun loadJSONFromAsset(context: Context?, fileName: String): String? {
        return try {
            (context ?: this.context).assets.open(fileName).use { it.readBytes().toString(Charsets.UTF_8) }
        } catch (e: Exception) {
            showExceptionLog(e)
            null
        }
    }

    /**
     * The query parameters of a URL (or of the text after its '?').
     */
    fun getQueryParameters(url: Any?): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        val text = url?.toString() ?: return params
        val query = if (text.contains("?")) text.substringAfter("?") else text
        for (pair in query.split("&")) {
            if (pair.isEmpty()) continue
            val key = Uri.decode(pair.substringBefore("="))
            val value = if (pair.contains("=")) Uri.decode(pair.substringAfter("=")) else ""
            params[key] = value
        }
        return params
    }

    //---------------------------------------------------------------------------------
    // VALIDATION
    //---------------------------------------------------------------------------------
    fun validateEmail(email: String?): Boolean = Validation.isValidEmail(email)

    /**
     * At least 8 characters with a capital letter, a small letter and a digit.
     */
    fun validatePassword(password: String): Boolean {
        return password.length >= 8 && password.any { it.isUpperCase() } && password.any { it.isLowerCase() } && password.any { it.isDigit() }
    }

    /**
     * A Pririnia handle: 3 to 30 letters, digits, '.', '_' or '-', starting with a letter or digit.
     */
    fun isValidPririniaHandle(handle: String): Boolean = Regex("^[A-Za-z0-9][A-Za-z0-9._-]{2,29}$").matches(handle)

    /**
     * True when [value] is all digits and its length lies between [min] and [max].
     */
    fun isValidationMinMaxNumber(value: String?, min: Int, max: Int): Boolean {
        val text = value?.trim() ?: return false
        return text.isNotEmpty() && text.all { it.isDigit() } && text.length in min..max
    }

    fun isValidColorCode(colorCode: String?): Boolean {
        if (isStringEmpty(colorCode)) return false
        return Regex("^#([0-9A-Fa-f]{3}|[0-9A-Fa-f]{6}|[0-9A-Fa-f]{8})$").matches(colorCode!!.trim())
    }

    fun isValidResourceId(context: Context, resId: Int): Boolean {
        if (resId == 0) return false
        return try {
            context.resources.getResourceName(resId) != null
        } catch (e: Exception) {
            false
        }
    }

    fun isValidDateFormat(value: String?, format: String): Boolean {
        if (isStringEmpty(value)) return false
        return try {
            val sdf = SimpleDateFormat(format, Locale.US)
            sdf.isLenient = false
            sdf.parse(value!!) != null
        } catch (e: ParseException) {
            false
        }
    }

    //---------------------------------------------------------------------------------
    // USER TYPES
    //---------------------------------------------------------------------------------
    fun isPharmacistOrLabOrImageUser(userType: Constants.USER?): Boolean {
        return userType == Constants.USER.PHARMACIST || userType == Constants.USER.LABORATORY || userType == Constants.USER.IMAGING_CENTRE
    }

    fun isProviderOrPharmacistOrLabOrImageUser(userType: Constants.USER?): Boolean {
        return userType == Constants.USER.PROVIDER || isPharmacistOrLabOrImageUser(userType)
    }

    fun isAllKindOfProviders(userType: Constants.USER?): Boolean {
        return userType != null && userType != Constants.USER.PATIENT && userType != Constants.USER.STAFF
    }

    fun getGenderTitle(gender: Int): String {
        return when (gender) {
            0 -> context.getString(R.string.lbl_male)
            1 -> context.getString(R.string.lbl_female)
            else -> context.getString(R.string.lbl_other)
        }
    }

    //---------------------------------------------------------------------------------
    // LOGIN USER, COUNTRY AND XMPP
    //---------------------------------------------------------------------------------
    var mUserLoginXmpp: UserModel? = null

    @JvmName("setMUserLoginXmppFun")
    fun setMUserLoginXmpp(userModel: UserModel?) {
        mUserLoginXmpp = userModel
    }

    /**
     * The login user that the XMPP connection logs in as: the last logged-in user's details.
     */
    fun getLoginDataXmpp(): UserModel? {
        ApplicationClass.self.getUserXmppLastLogin()?.userModel?.let { mUserLoginXmpp = it }
        return mUserLoginXmpp
    }

    /**
     * Copies what the XMPP connection and the reports need from a freshly logged-in user.
     */
    fun fillUserData(userModel: UserModel?) {
        if (userModel == null) return
        mUserLoginXmpp = userModel
        // The logged-in user's id and type, which the user's Realm and preferences are keyed by.
        Constants.USER_ID = userModel.user_id.toString()
        if (userModel.userType != null) Constants.USER_TYPE = userModel.userType!!
        sendInfotoCrashlytics(userModel)
    }

    /**
     * The XMPP domain of the selected server and the login user's XMPP name (the user id) and
     * password (the auth key).
     */
    fun setupConnectionData(): SmackConnectionData {
        val user = mUserLoginXmpp ?: getLoginDataXmpp() ?: ApplicationClass.self.getOnlyLoginData()
        val userId = user?.user_id ?: getNumber(Constants.USER_ID)
        val password = if (!isStringEmpty(user?.authkey)) user?.authkey else AppMethods.createAuthKey(userId.toString())
        return SmackConnectionData(Constants.URL.xmppServerName, userId.toString(), password, userId)
    }

    /**
     * Starts (or restarts) the XMPP service when a user is logged in.
     */
    fun smackConnectionStart() {
        if (isStringEmpty(Constants.USER_ID)) return
        try {
            val service = SmackService.self
            if (service != null) {
                service.start()
            } else {
                context.startService(Intent(context, SmackService::class.java))
            }
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    val loginUserCountryCode: String
        @JvmName("loginUserCountryCodeProperty") get() {
            val code = ApplicationClass.self.getOnlyLoginData()?.country_code
            return if (isStringEmpty(code)) Locale.US.country else code!!
        }

    fun getLoginUserCountryCode(): String = loginUserCountryCode

    val loginUserCountry: Country?
        @JvmName("loginUserCountryProperty") get() {
            val code = loginUserCountryCode
            return VaxigoProcess.getSelf().getAllCountry(Country::class.java)?.firstOrNull { it.code.equals(code, true) }
        }

    fun getLoginUserCountry(): Country? = loginUserCountry

    fun getStateDataList(context: Context?, countryIdCode: Int): ArrayList<StateData> {
        return VaxigoProcess.getSelf().getStateListByCountryIdCode(null, context, countryIdCode)
    }

    /**
     * "/<user id>/<auth key>" to append to a server page URL, URL-encoded; with [isQuery] the same
     * as query parameters ("userid=..&authkey=..").
     */
    fun getUserIdAuthKeyAppendUrl(isQuery: Boolean): String {
        val userId = Constants.USER_ID ?: ""
        val authKey = Uri.encode(AppMethods.createAuthKey(Constants.USER_ID))
        return if (isQuery) "userid=$userId&authkey=$authKey" else "/$userId/$authKey"
    }

    /**
     * A Glide model for a server image that carries the headers the server needs.
     */
    fun getGlideURL(url: String?): GlideUrl? {
        if (isStringEmpty(url)) return null
        val headers = LazyHeaders.Builder()
        com.pririnia.network.RetrofitUtil.self.getApiCommonParam(com.pririnia.network.RetrofitUtil.API_COMMON_PARAM.WEB_PAGE_HEADER)
            .forEach { (key, value) -> headers.addHeader(key, value) }
        return GlideUrl(url, headers.build())
    }

    //---------------------------------------------------------------------------------
    // APP VERSION
    //---------------------------------------------------------------------------------
    val currentVersionCode: Int
        @JvmName("currentVersionCodeProperty") get() {
            return try {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: Exception) {
                BuildConfig.VERSION_CODE
            }
        }

    fun getCurrentVersionCode(): Int = currentVersionCode

    /**
     * The version code that was installed before the current one (0 when none was recorded).
     */
    val oLDVersionCode: Int
        @JvmName("oLDVersionCodeProperty") get() = AppPreference.getIntPref(context, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_VERSION_CODE_OLD)

    fun getOLDVersionCode(): Int = oLDVersionCode

    fun getKotlinAppVersion(): Int = AppPreference.getIntPref(context, AppPreference.PREF_APP_UPDATE, AppPreference.PREF_KEY.APP_KOTLIN_APP_VERSION)

    fun redirectToPlaystore(packageName: String?, context: Context?) {
        val ctx = context ?: this.context
        val name = packageName ?: ctx.packageName
        try {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$name")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$name")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    val deviceId: String
        @JvmName("deviceIdProperty") get() = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    //---------------------------------------------------------------------------------
    // DATES AND TIME ZONES
    //---------------------------------------------------------------------------------
    val defaultTimeZone: TimeZone
        @JvmName("defaultTimeZoneProperty") get() = TimeZone.getDefault()

    /**
     * Forgets the cached time zone data so that the device zone is read again.
     */
    fun resetTimeZone() {
        TimeZone.setDefault(null)
    }

    /**
     * The date format the user chose (cached; "" makes it read again from the preference).
     */
    var dateFormat: String = ""

    @JvmName("setDateFormatFun")
    fun setDateFormat(format: String) {
        dateFormat = format
    }

    val displayDynamicDateFormat: String
        @JvmName("displayDynamicDateFormatProperty") get() {
            if (isStringEmpty(dateFormat)) {
                val stored = try {
                    AppPreference.getDynamicLoginDataPreference(context, AppPreference.PREF_KEY.DATE_FORMAT)
                } catch (e: Exception) {
                    null
                }
                dateFormat = if (isStringEmpty(stored)) Constants.DATE_FORMAT.DAY_DATE_MDY else stored!!
            }
            return dateFormat
        }

    fun getDisplayDynamicDateFormat(): String = displayDynamicDateFormat

    fun getSimpleDateFormat(format: String, timeZone: TimeZone? = null): SimpleDateFormat {
        val sdf = SimpleDateFormat(format, Locale.US)
        if (timeZone != null) sdf.timeZone = timeZone
        return sdf
    }

    /**
     * [date] read in [fromFormat] and written in [toFormat]; the text as given when it does not
     * parse.
     */
    fun changeDateFormat(date: String?, fromFormat: String, toFormat: String): String {
        if (isStringEmpty(date)) return ""
        return try {
            getSimpleDateFormat(toFormat).format(getSimpleDateFormat(fromFormat).parse(date!!)!!)
        } catch (e: Exception) {
            date!!
        }
    }

    /**
     * As changeDateFormat, reading the date as UTC and writing it in [timeZone]; with [isToday]
     * a date of today or yesterday is written as the words for them.
     */
    fun changeDateFormatWithTimeZone(date: String?, fromFormat: String, toFormat: String, timeZone: TimeZone?, isToday: Boolean = false): String {
        if (isStringEmpty(date)) return ""
        return try {
            val parsed = getSimpleDateFormat(fromFormat, TimeZone.getTimeZone("UTC")).parse(date!!)!!
            val zone = timeZone ?: defaultTimeZone
            if (isToday) {
                val day = getSimpleDateFormat(Constants.DATE_FORMAT.DAY_DATE_YMD, zone)
                val now = Calendar.getInstance(zone)
                if (day.format(parsed) == day.format(now.time)) return context.getString(R.string.lbl_today)
                now.add(Calendar.DAY_OF_YEAR, -1)
                if (day.format(parsed) == day.format(now.time)) return context.getString(R.string.lbl_yesterday)
            }
            getSimpleDateFormat(toFormat, zone).format(parsed)
        } catch (e: Exception) {
            date!!
        }
    }

    fun changeDateTimeFormateDefault(date: String?, fromFormat: String, toFormat: String, timeZone: TimeZone?): String {
        return changeDateFormatWithTimeZone(date, fromFormat, toFormat, timeZone)
    }

    /**
     * A UTC date text written in [toFormat] in [timeZone].
     */
    fun getDateByDefaultTimeZone(date: String?, fromFormat: String, toFormat: String, timeZone: TimeZone?): String {
        return changeDateFormatWithTimeZone(date, fromFormat, toFormat, timeZone)
    }

    /**
     * A UTC date text in the same format, moved to [timeZone].
     */
    fun dateToUserTimezone(date: String?, format: String, timeZone: TimeZone?): String {
        return changeDateFormatWithTimeZone(date, format, format, timeZone)
    }

    fun dateToString(date: Date?, format: String, timeZone: TimeZone? = null): String {
        if (date == null) return ""
        return getSimpleDateFormat(format, timeZone).format(date)
    }

    fun stringToDate(date: String?, format: String): Date? {
        if (isStringEmpty(date)) return null
        return try {
            getSimpleDateFormat(format).parse(date!!)
        } catch (e: ParseException) {
            null
        }
    }

    fun stringToDateConvert(date: String?, format: String): Date? = stringToDate(date, format)

    /**
     * A date text given in UTC.
     */
    fun stringToDateConvertUTC(date: String?, format: String): Date? {
        if (isStringEmpty(date)) return null
        return try {
            getSimpleDateFormat(format, TimeZone.getTimeZone("UTC")).parse(date!!)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The date as Unix seconds (0 when it does not parse).
     */
    fun dateToTimestamp(date: String?, format: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Long {
        if (isStringEmpty(date)) return 0L
        return try {
            (getSimpleDateFormat(format, timeZone).parse(date!!)?.time ?: 0L) / 1000L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * Unix seconds as text in [format].
     */
    fun timestampToDate(timestamp: Long?, format: String, timeZone: TimeZone? = null): String {
        return getSimpleDateFormat(format, timeZone).format(Date((timestamp ?: 0L) * 1000L))
    }

    fun timestampToDate(timestamp: Long?, format: String, timeZoneId: String): String {
        return timestampToDate(timestamp, format, TimeZone.getTimeZone(timeZoneId))
    }

    fun getDateFromMilliSec(millis: Long, format: String, isUTC: Boolean = false): String {
        return getSimpleDateFormat(format, if (isUTC) TimeZone.getTimeZone("UTC") else null).format(Date(millis))
    }

    /**
     * A date typed as day components ("M/d/yyyy") written in [format].
     */
    fun dateFromDateComponentStr(date: String?, format: String): String {
        if (isStringEmpty(date)) return ""
        for (source in listOf(Constants.DATE_FORMAT.DAY_DATE_MDY, Constants.DATE_FORMAT.DAY_DATE_YMD, format)) {
            try {
                val sdf = getSimpleDateFormat(source)
                sdf.isLenient = false
                return getSimpleDateFormat(format).format(sdf.parse(date!!)!!)
            } catch (e: Exception) {
            }
        }
        return date!!
    }

    /**
     * Now as Unix seconds.
     */
    val currentTimestamp: Long
        @JvmName("currentTimestampProperty") get() = System.currentTimeMillis() / 1000L

    fun getCurrentTimestamp(): Long = currentTimestamp

    /**
     * Now as Unix seconds, read from a calendar of [timeZone] (the same instant in every zone).
     */
    fun getCurrentTimestamp(timeZone: TimeZone): Long = Calendar.getInstance(timeZone).timeInMillis / 1000L

    /**
     * Now in UTC as "yyyy-MM-dd HH:mm:ss".
     */
    val currentDateInUTC: String
        @JvmName("currentDateInUTCProperty") get() = getSimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, TimeZone.getTimeZone("UTC")).format(Date())

    fun getCurrentDateInUTC(): String = currentDateInUTC

    /**
     * Today in the user's date format.
     */
    fun getCurrentSystemDate(): String = getSimpleDateFormat(displayDynamicDateFormat).format(Date())

    /**
     * Seconds from [fromDate] to [toDate], both "yyyy-MM-dd HH:mm:ss" in the same zone.
     */
    fun getSecondsDifference(fromDate: String, toDate: String): Long {
        return try {
            val sdf = getSimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
            kotlin.math.abs((sdf.parse(fromDate)!!.time - sdf.parse(toDate)!!.time) / 1000L)
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * True when [secondDate] plus [seconds] is later than [firstDate] (both "yyyy-MM-dd HH:mm:ss",
     * UTC): a mute until that time is still on.
     */
    fun compareTwoDateTime(firstDate: String?, secondDate: String?, seconds: Int): Boolean {
        if (isStringEmpty(firstDate) || isStringEmpty(secondDate)) return false
        return try {
            val sdf = getSimpleDateFormat(Constants.DATE_FORMAT.DATE_YMD_TIME_HMS, TimeZone.getTimeZone("UTC"))
            sdf.parse(secondDate!!)!!.time + seconds * 1000L > sdf.parse(firstDate!!)!!.time
        } catch (e: Exception) {
            false
        }
    }

    fun isDateBlank(date: String?): Boolean {
        return isStringEmpty(date) || date!!.startsWith("0000-00-00")
    }

    /**
     * A date of birth ("yyyy-MM-dd") in the user's date format.
     */
    fun getDOBInDisplayFormat(dob: String): String = changeDateFormat(dob, Constants.DATE_FORMAT.DAY_DATE_YMD, displayDynamicDateFormat)

    /**
     * A date typed in the user's date format, as the API takes it ("yyyy-MM-dd").
     */
    fun getDatePassInAPI(date: String?): String? {
        if (isStringEmpty(date)) return null
        return changeDateFormat(date, displayDynamicDateFormat, Constants.DATE_FORMAT.DAY_DATE_YMD)
    }

    /**
     * A date and 12-hour time typed in the user's format, as the API takes it.
     */
    fun getDateTimePassInAPI(dateTime: String?): String? {
        if (isStringEmpty(dateTime)) return null
        return changeDateFormat(dateTime, displayDynamicDateFormat + " " + Constants.DATE_FORMAT.TIME_HH_MM_A, Constants.DATE_FORMAT.DATE_YMD_TIME_HMS)
    }

    fun getDateTime12To24PassInAPI(dateTime: String?): String? = getDateTimePassInAPI(dateTime)

    //---------------------------------------------------------------------------------
    // FILES AND MIME TYPES
    //---------------------------------------------------------------------------------
    /**
     * The app's storage folder, ending in a separator.
     */
    fun getApplicationDir(context: Context?): String {
        val ctx = context ?: this.context
        val dir = ctx.getExternalFilesDir(null) ?: ctx.filesDir
        return dir.absolutePath + File.separator
    }

    fun getAppDir(context: Context?): String = getApplicationDir(context)

    /** The covid records folder (AppMethods.getCovidRecordsPath), one that DocsContentProvider serves. */
    val covidRecordsDirectory: File
        @JvmName("covidRecordsDirectoryProperty") get() {
            val dir = File(getApplicationDir(context) + Constants.DIR_IMAGES + Constants.DIR_COVID_RECORDS)
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

    fun getCovidRecordsDirectory(): File = covidRecordsDirectory

    fun dirChecker(dir: String) {
        val file = File(dir)
        if (!file.isDirectory) file.mkdirs()
    }

    fun deleteFiles(file: File?) {
        if (file == null || !file.exists()) return
        if (file.isDirectory) file.listFiles()?.forEach { deleteFiles(it) }
        file.delete()
    }

    /**
     * Writes the bitmap as JPEG; with [deleteIfExists] an existing file is replaced.
     */
    fun saveFile(file: File, bitmap: Bitmap?, deleteIfExists: Boolean, quality: Int): Boolean {
        if (bitmap == null) return false
        return try {
            if (file.exists()) {
                if (!deleteIfExists) return true
                file.delete()
            }
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            true
        } catch (e: Exception) {
            showExceptionLog(e)
            false
        }
    }

    /**
     * Writes downloaded bytes to [file].
     */
    fun saveFile(bytes: ByteArray?, file: File): Boolean {
        if (bytes == null) return false
        return try {
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { it.write(bytes) }
            true
        } catch (e: Exception) {
            showExceptionLog(e)
            false
        }
    }

    /**
     * The extension with its dot (".pdf"), or "" when the path has none.
     */
    fun getExtention(path: String?): String {
        val name = getStringValue(path).substringBefore("?").substringAfterLast("/")
        return if (name.contains(".")) "." + name.substringAfterLast(".") else ""
    }

    fun getFileNameWithExtensionFromUrl(url: String): String = url.substringBefore("?").substringAfterLast("/")

    /**
     * The extension without its dot, in lower case ("jpg", "pdf").
     */
    fun getMimeTypeFormat(path: String): String = getExtention(path).removePrefix(".").lowercase(Locale.US)

    fun getMimeTypeForUpload(path: String): String = getMimeTypeFormat(path)

    fun getImageOrientation(path: String): Int {
        return try {
            when (androidx.exifinterface.media.ExifInterface(path).getAttributeInt(
                androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
                androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL)) {
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_90 -> 90
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_180 -> 180
                androidx.exifinterface.media.ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    //---------------------------------------------------------------------------------
    // NETWORK AND PERMISSIONS
    //---------------------------------------------------------------------------------
    /**
     * True when a network with internet is up; otherwise, with [showMsg], says so.
     */
    fun isOnline(showMsg: Boolean = true): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val online = try {
            val capabilities = cm?.getNetworkCapabilities(cm.activeNetwork)
            capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } catch (e: Exception) {
            @Suppress("DEPRECATION")
            cm?.activeNetworkInfo?.isConnected == true
        }
        if (!online && showMsg) {
            Toast.makeText(context, context.getString(R.string.internet_not_available), Toast.LENGTH_SHORT).show()
        }
        return online
    }

    fun isPermissionAvailable(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True while a call runs; with [showMessage] the user is told that the action waits for it.
     */
    fun isCallActive(context: Context?, showMessage: Boolean): Boolean {
        val app = ApplicationClass.self
        val active = app.isCallRunning || app.getSessionVideo() != null || app.statusPhoneCall > 0
        if (active && showMessage) {
            Toast.makeText(context ?: this.context, (context ?: this.context).getString(R.string.msg_call_in_progress), Toast.LENGTH_SHORT).show()
        }
        return active
    }

    fun isHeadsetOn(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).any {
            it.type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                    it.type == android.media.AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                    it.type == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                    it.type == android.media.AudioDeviceInfo.TYPE_BLUETOOTH_SCO
        }
    }

    fun getLocationAddress(context: Context, lat: Double, lng: Double): String {
        return try {
            @Suppress("DEPRECATION")
            val address = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
            if (address == null) "" else (0..address.maxAddressLineIndex).joinToString(", ") { address.getAddressLine(it) }
        } catch (e: Exception) {
            showExceptionLog(e)
            ""
        }
    }

    //---------------------------------------------------------------------------------
    // SOUNDS AND NOTIFICATIONS
    //---------------------------------------------------------------------------------
    private fun tuneUri(choose: (com.pririnia.main.sync.DataSyncDetails) -> String?, default: String): Uri {
        val chosen = ApplicationClass.self.getUsersDataSyncDetails()?.getUserSyncDetails(Constants.USER_ID?.toLongOrNull())?.let(choose)
        return Uri.parse(if (isStringEmpty(chosen)) default else chosen)
    }

    /**
     * The message tone the user chose in the notification settings, else the app's own.
     */
    val messageSoundUri: Uri
        @JvmName("messageSoundUriProperty") get() = tuneUri({ it.messageTuneUri }, Constants.DEFAULT_URI.MESSAGE_SOUND_URI)

    fun getMessageSoundUri(): Uri = messageSoundUri

    val apptSoundUri: Uri
        @JvmName("apptSoundUriProperty") get() = tuneUri({ it.apptTuneUri }, Constants.DEFAULT_URI.APPOINTMENT_SOUND_URI)

    fun getApptSoundUri(): Uri = apptSoundUri

    val callSoundUri: Uri
        @JvmName("callSoundUriProperty") get() = tuneUri({ it.callTuneUri }, Constants.DEFAULT_URI.CALL_SOUND_URI)

    fun playSoundUri(context: Context, uri: Uri?) {
        try {
            RingtoneManager.getRingtone(context, uri ?: messageSoundUri)?.play()
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    /**
     * The small icon of the app's notifications: the monochrome one from Lollipop on.
     */
    fun setSmallIconNotification(builder: NotificationCompat.Builder?) {
        builder?.setSmallIcon(R.drawable.ic_stat_notification)
        builder?.color = ContextCompat.getColor(context, R.color.primary_accent)
    }

    /**
     * Turns the screen on for a moment when it is off, so that a notification is seen.
     */
    @Suppress("DEPRECATION")
    fun onScreenIfIdeal() {
        try {
            val pm = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isInteractive) {
                val wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "pririnia:notify")
                wakeLock.acquire(3000L)
            }
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    /**
     * Dismisses the keyguard (when it is not secured) so that the notification's screen shows.
     */
    fun unlockScreen(context: Context?) {
        val activity = (context as? Activity) ?: ApplicationClass.self.currentClass ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true)
            activity.setTurnScreenOn(true)
        }
        (activity.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?)?.requestDismissKeyguard(activity, null)
    }

    /**
     * True when the device has no secured lock screen, so the app's own idle lock applies.
     */
    fun isLockScreenDisabled(context: Context?): Boolean {
        val keyguard = (context ?: this.context).getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager?
        return keyguard?.isDeviceSecure != true
    }

    //---------------------------------------------------------------------------------
    // TIMERS
    //---------------------------------------------------------------------------------
    /**
     * Starts the idle timeout of the logged-in user.
     */
    fun startTimerTask() {
        if (isStringEmpty(Constants.USER_ID)) return
        try {
            val service = TimeoutService.self
            if (service != null) service.start() else context.startService(Intent(context, TimeoutService::class.java))
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    fun stopTimeoutTask() {
        TimeoutService.self?.stop()
    }

    private fun stanzaAlarmIntent(): PendingIntent {
        return PendingIntent.getBroadcast(context, Constants.REQUEST_CODE_CANCEL_NOTIFICATION + 100,
            Intent(context, MyAlarmReceiver::class.java), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Schedules MyAlarmReceiver every [timeInterval] seconds to ping the XMPP server.
     */
    fun timerTaskSendStanzaEvery30Sec(timeInterval: Int) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intervalMillis = (if (timeInterval > 0) timeInterval else 30) * 1000L
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
            android.os.SystemClock.elapsedRealtime() + intervalMillis, intervalMillis, stanzaAlarmIntent())
    }

    fun cancelAlarmRepeatStanza() {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(stanzaAlarmIntent())
    }

    /**
     * Ends a running call when the user logs out.
     */
    fun callEndOnLogout(context: Context?) {
        val app = ApplicationClass.self
        try {
            app.getSessionVideo()?.disconnect()
        } catch (e: Exception) {
            showExceptionLog(e)
        }
        app.setPublisherVideo(null)
        app.setScreenSharePublisherVideo(null)
        app.setSessionVideo(null)
        app.isCallRunning = false
        app.clearPeerData()
        updateAssistiveBall(true)
    }

    //---------------------------------------------------------------------------------
    // SYNC FLAGS
    //---------------------------------------------------------------------------------
    /** True once every thread page has been synced, so no "load more" is offered. */
    var isAllSyncThread: Boolean = false

    @JvmName("setAllSyncThreadFun")
    fun setAllSyncThread(isAllSync: Boolean) {
        isAllSyncThread = isAllSync
    }

    var allSyncAppointment: Boolean = false

    val isAllSyncAppointment: Boolean
        @JvmName("isAllSyncAppointmentProperty") get() = allSyncAppointment

    fun isAllSyncAppointment(): Boolean = allSyncAppointment

    @JvmName("setAllSyncAppointmentFun")
    fun setAllSyncAppointment(isAllSync: Boolean) {
        allSyncAppointment = isAllSync
    }

    private var allSearchOnlineAppointment = false

    fun isAllSearchOnlineAppointment(): Boolean = allSearchOnlineAppointment

    fun setAllSearchOnlineAppointment(isAll: Boolean) {
        allSearchOnlineAppointment = isAll
    }

    private var migrateLcSyncDateBlank = false

    fun isMigrateLcSyncDateBlank(): Boolean = migrateLcSyncDateBlank

    fun setMigrateLcSyncDateBlank(isBlank: Boolean) {
        migrateLcSyncDateBlank = isBlank
    }

    /** The COVID test group to open when the credentials screen shows; -1 for none. */
    var expandCovidTestPos: Int = -1

    @JvmName("setExpandCovidTestPosFun")
    fun setExpandCovidTestPos(position: Int) {
        expandCovidTestPos = position
    }

    //---------------------------------------------------------------------------------
    // REALM QUERIES
    //---------------------------------------------------------------------------------
    /**
     * Narrows [query] to the rows whose first or last name contains each word of [searchText]
     * (any case), or whose "first last" starts with it.
     */
    fun <T> buildSearchQuery(firstNameField: String, lastNameField: String, searchText: String?, query: RealmQuery<T>): RealmQuery<T> {
        // An empty text still adds one name condition: callers chain .or() right after it.
        val words = getStringValue(searchText).trim().split(" ").filter { it.isNotEmpty() }.ifEmpty { listOf("") }
        for (word in words) {
            query.beginGroup()
                .contains(firstNameField, word, Case.INSENSITIVE)
                .or()
                .contains(lastNameField, word, Case.INSENSITIVE)
                .endGroup()
        }
        return query
    }

    //---------------------------------------------------------------------------------
    // SCREEN, KEYBOARD AND VIEWS
    //---------------------------------------------------------------------------------
    private fun displayMetrics(context: Context): DisplayMetrics = context.resources.displayMetrics

    fun getScreenHeight(activity: Context): Int = displayMetrics(activity).heightPixels

    fun getScreenWidth(activity: Context): Int = displayMetrics(activity).widthPixels

    fun getScreenOrientation(activity: Context): Int = activity.resources.configuration.orientation

    fun isTablet(context: Context?): Boolean {
        val config = (context ?: this.context).resources.configuration
        return (config.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    fun getDeviceDpi(context: Context?): Int = displayMetrics(context ?: this.context).densityDpi

    fun checkDeviceDensity(context: Context): Int = displayMetrics(context).densityDpi

    fun pixelToDpi(context: Context, pixel: Int): Float = pixel * displayMetrics(context).density

    /**
     * True when the new configuration is another orientation than the one last seen.
     */
    private var lastOrientation = Configuration.ORIENTATION_UNDEFINED

    fun isChangeOrientation(newConfig: Configuration): Boolean {
        val changed = newConfig.orientation != lastOrientation
        lastOrientation = newConfig.orientation
        return changed
    }

    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        val view = activity.currentFocus ?: View(activity)
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideKeyboard(context: Context?, view: View?) {
        if (view == null) return
        ((context ?: this.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(context: Context?, view: View?) {
        if (view == null) return
        view.requestFocus()
        ((context ?: this.context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Hides the keyboard when [view] or any of its children outside a text field is touched.
     */
    fun hideKeyboardTouchView(view: View?, activity: Activity?) {
        if (view == null) return
        if (view !is EditText) {
            view.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard(activity)
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) hideKeyboardTouchView(view.getChildAt(i), activity)
        }
    }

    fun setEditTextScrollable(editText: EditText?) {
        editText?.setOnTouchListener { v, event ->
            if (v.hasFocus()) {
                v.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                    v.parent.requestDisallowInterceptTouchEvent(false)
                    return@setOnTouchListener true
                }
            }
            false
        }
    }

    fun setTextViewScrollable(textView: TextView?) {
        textView?.movementMethod = ScrollingMovementMethod()
        textView?.isHorizontalScrollBarEnabled = true
    }

    fun setTextViewMaxLength(textView: TextView?, maxLength: Int) {
        textView?.filters = arrayOf(android.text.InputFilter.LengthFilter(maxLength))
    }

    fun getColor(context: Context?, colorRes: Int): Int = ContextCompat.getColor(context ?: this.context, colorRes)

    fun getTypeface(fontIndex: Int): Typeface? = CoreApp.getTypeface(fontIndex)

    fun setImageTint(imageView: ImageView?, colorRes: Int) {
        imageView?.setColorFilter(getColor(imageView.context, colorRes), PorterDuff.Mode.SRC_IN)
    }

    fun setDrawableColor(context: Context, drawable: Drawable?, colorRes: Int): Drawable? {
        if (drawable == null) return null
        val wrapped = DrawableCompat.wrap(drawable.mutate())
        DrawableCompat.setTint(wrapped, getColor(context, colorRes))
        return wrapped
    }

    /**
     * An oval of [colorRes] with a [strokeWidth] border of [strokeColorRes] (none when 0).
     */
    fun setOvelShapDrawable(context: Context, strokeWidth: Int, colorRes: Int, strokeColorRes: Int): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.OVAL
        drawable.setColor(getColor(context, colorRes))
        if (strokeWidth > 0 && strokeColorRes != 0) drawable.setStroke(strokeWidth, getColor(context, strokeColorRes))
        return drawable
    }

    /**
     * Gives [view] a rectangle background of [colorRes] with the corner [radii], reusing
     * [drawable] when it is a GradientDrawable.
     */
    fun setRectShapDrawable(context: Context, drawable: Drawable?, view: View?, strokeWidth: Int, colorRes: Int, strokeColorRes: Int, radii: FloatArray) {
        val shape = drawable as? GradientDrawable ?: GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadii = radii
        shape.setColor(getColor(context, colorRes))
        if (strokeWidth > 0 && strokeColorRes != 0) shape.setStroke(strokeWidth, getColor(context, strokeColorRes))
        view?.background = shape
    }

    fun setCardViewClickEffect(context: Context?, cardView: CardView?, position: Int) {
        if (cardView == null) return
        val attrs = intArrayOf(android.R.attr.selectableItemBackground)
        val typedArray = (context ?: this.context).obtainStyledAttributes(attrs)
        cardView.foreground = typedArray.getDrawable(0)
        typedArray.recycle()
        cardView.isClickable = true
        cardView.tag = cardView.tag ?: position
    }

    fun getIsVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /**
     * Whether the field is required: the Boolean kept in its tag [tagId] (true when none).
     */
    fun getIsRequired(view: View?, tagId: Int): Boolean = (view?.getTag(tagId) as? Boolean) ?: true

    fun setViewHideShow(view: View?, isShow: Boolean) {
        view?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Fades [view] to [visibility], or to the other of shown and hidden when none is given.
     */
    fun showHideViewAnimation(view: View?, visibility: Int = -1) {
        if (view == null) return
        val target = if (visibility == -1) (if (view.visibility == View.VISIBLE) View.GONE else View.VISIBLE) else visibility
        if (view.visibility == target) return
        if (target == View.VISIBLE) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(200L).setListener(null)
        } else {
            view.animate().alpha(0f).setDuration(200L).setListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.visibility = target
                    view.alpha = 1f
                    view.animate().setListener(null)
                }
            })
        }
    }

    fun applyRecyclerViewAnimation(recyclerView: RecyclerView?) {
        recyclerView ?: return
        recyclerView.layoutAnimation = android.view.animation.LayoutAnimationController(
            AnimationUtils.loadAnimation(recyclerView.context, android.R.anim.fade_in), 0.1f)
        recyclerView.scheduleLayoutAnimation()
    }

    fun setSpinnerSelection(spinner: Spinner?, position: Int) {
        if (spinner == null) return
        val count = spinner.adapter?.count ?: 0
        spinner.setSelection(if (position in 0 until count) position else 0)
    }

    fun setMargin(context: Context?, view: View?, left: Float, top: Float, right: Float, bottom: Float) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        view.layoutParams = params
    }

    fun addMargin(view: View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.setMargins(left, top, right, bottom)
        view.layoutParams = params
    }

    /**
     * One radio button per page in [group], the first checked; returns them as image views of
     * the indicator so the pager can check the current one.
     */
    fun addRadioButtonAsIndicator(context: Context?, group: ViewGroup?, count: Int): Array<ImageView?> {
        val indicators = arrayOfNulls<ImageView>(count)
        val ctx = context ?: this.context
        for (i in 0 until count) {
            val dot = ImageView(ctx)
            dot.setImageDrawable(setOvelShapDrawable(ctx, 0, if (i == 0) R.color.primary_accent else R.color.color_hint_grey, 0))
            val size = pixelToDpi(ctx, 8).toInt()
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(size / 2, 0, size / 2, 0)
            dot.layoutParams = params
            group?.addView(dot)
            indicators[i] = dot
        }
        return indicators
    }

    fun setStatusBarColor(activity: Activity?, colorRes: Int) {
        activity?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            it.statusBarColor = getColor(activity, colorRes)
        }
    }

    fun setDialogLandscapeMode(activity: Activity, dialog: Dialog, widthRatio: Float) {
        if (getScreenOrientation(activity) == Configuration.ORIENTATION_LANDSCAPE || isTablet(activity)) {
            dialog.window?.setLayout((getScreenWidth(activity) * widthRatio).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    //---------------------------------------------------------------------------------
    // HINTS
    //---------------------------------------------------------------------------------
    private fun hintFor(activity: Activity, toolbar: Toolbar?, view: View?, message: String): HintData {
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        val toolbarLocation = IntArray(2)
        toolbar?.getLocationOnScreen(toolbarLocation)
        val statusBar = toolbarLocation[1]
        return HintData(location[0].toFloat() + (view?.width ?: 0) / 2f, (location[1] - statusBar).toFloat(), view?.height ?: 0, message)
    }

    /**
     * Where a hint for a toolbar action [view] goes: its centre, below the toolbar.
     */
    fun getToolbarXYofView(activity: Activity, toolbar: Toolbar?, view: View?, message: String): HintData {
        return hintFor(activity, toolbar, view, message)
    }

    /**
     * Where a hint for [view] (a search view or a floating button) goes.
     */
    fun getToolBarTitlePosition(activity: Activity, toolbar: Toolbar?, view: View?, message: String): HintData {
        return hintFor(activity, toolbar, view, message)
    }

    //---------------------------------------------------------------------------------
    // ACTION BARS
    //---------------------------------------------------------------------------------
    private fun setToolbar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, isBack: Boolean,
                           backIcon: Int = R.drawable.icon_back, backgroundColor: Int = 0, titleColor: Int = 0) {
        if (toolbar == null) return
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.let {
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(isBack)
            if (isBack && backIcon != 0) it.setHomeAsUpIndicator(backIcon)
            if (backgroundColor != 0) it.setBackgroundDrawable(ColorDrawable(getColor(activity, backgroundColor)))
        }
        if (backgroundColor != 0) toolbar.setBackgroundColor(getColor(activity, backgroundColor))
        val titleView = toolbar.findViewById<TextView?>(R.id.toolbar_title)
        if (titleView != null) {
            titleView.text = title ?: ""
            if (titleColor != 0) titleView.setTextColor(getColor(activity, titleColor))
        } else {
            activity.supportActionBar?.setDisplayShowTitleEnabled(true)
            toolbar.title = title ?: ""
            if (titleColor != 0) toolbar.setTitleTextColor(getColor(activity, titleColor))
        }
    }

    fun setAppActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?) = setToolbar(activity, toolbar, title, true)

    fun setAppActionBar(activity: AppCompatActivity, toolbar: Toolbar?, isBack: Boolean, title: String?) = setToolbar(activity, toolbar, title, isBack)

    fun setAppActionBarNew(activity: AppCompatActivity, toolbar: Toolbar?, isBack: Boolean, title: String?) = setToolbar(activity, toolbar, title, isBack)

    fun setApptActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, isBack: Boolean) = setToolbar(activity, toolbar, title, isBack, R.drawable.ic_nav_filter)

    fun setNotifActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?) = setToolbar(activity, toolbar, title, true)

    fun setSleepCareActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, backgroundColor: Int) =
        setToolbar(activity, toolbar, title, true, backgroundColor = backgroundColor)

    fun setActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, backIcon: Int, backgroundColor: Int, titleColor: Int) =
        setToolbar(activity, toolbar, title, true, backIcon, backgroundColor, titleColor)

    /**
     * The Vaxigo screens' bar: [backType] 0 shows the back arrow, 1 a close icon, 2 none.
     */
    fun setVaxigoActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, backType: Int, backgroundColor: Int) {
        setToolbar(activity, toolbar, title, backType != 2, if (backType == 1) R.drawable.ic_close else R.drawable.icon_back, backgroundColor)
    }

    fun setVaxigoAppActionBar(activity: AppCompatActivity, toolbar: Toolbar?, title: String?, subTitle: String?, isClose: Boolean) {
        setToolbar(activity, toolbar, title, true, if (isClose) R.drawable.ic_close else R.drawable.icon_back, R.color.colorPrimary)
        toolbar?.subtitle = subTitle
    }

    fun hideActionBar(activity: AppCompatActivity, isShow: Boolean) {
        if (isShow) activity.supportActionBar?.show() else activity.supportActionBar?.hide()
    }

    //---------------------------------------------------------------------------------
    // PROGRESS DIALOG
    //---------------------------------------------------------------------------------
    private var progressDialog: Dialog? = null

    fun progressDialogShow(context: Context?, message: String?, isCancelable: Boolean = false) {
        val activity = context as? Activity ?: return
        if (activity.isFinishing) return
        try {
            progressDialogDismiss()
            val layout = LinearLayout(activity)
            layout.orientation = LinearLayout.HORIZONTAL
            layout.gravity = Gravity.CENTER_VERTICAL
            val padding = pixelToDpi(activity, 16).toInt()
            layout.setPadding(padding, padding, padding, padding)
            layout.addView(ProgressBar(activity))
            if (!isStringEmpty(message)) {
                val text = TextView(activity)
                text.text = message
                text.setPadding(padding, 0, 0, 0)
                layout.addView(text)
            }
            val dialog = Dialog(activity)
            dialog.setContentView(layout)
            dialog.setCancelable(isCancelable)
            dialog.show()
            progressDialog = dialog
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    fun progressDialogDismiss() {
        try {
            progressDialog?.let { if (it.isShowing) it.dismiss() }
        } catch (e: Exception) {
            showExceptionLog(e)
        }
        progressDialog = null
    }

    //---------------------------------------------------------------------------------
    // ASSISTIVE BALL AND OVERLAYS
    //---------------------------------------------------------------------------------
    /**
     * The screens on which the assistive ball and common overlays are not shown (start-up,
     * passcode, log-in and sync).
     */
    fun ignoreDisplayCommon(activity: Activity?): Boolean {
        val name = activity?.javaClass?.simpleName ?: return true
        return name in listOf("SplashActivity", "PassCodeActivity", "LoginActivity", "DataSyncActivity",
            "AppUpdateSyncActivity", "IntroActivity", "SignUpActivity", "OtpScreenActivity")
    }

    /**
     * True when the screen may show an overlay (so the caller goes on).
     */
    fun ignoreDisplayOverlayCheckOpenScreen(activity: Activity?): Boolean = !ignoreDisplayCommon(activity)

    fun startAssistiveTouchService(context: Context) {
        if (!ApplicationClass.self.isCallRunning || AssistiveTouchService.isRunning()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        try {
            context.startService(Intent(context, AssistiveTouchService::class.java))
        } catch (e: Exception) {
            showExceptionLog(e)
        }
    }

    /**
     * Shows the assistive ball during a call and removes it after; [isForceStop] removes it now.
     */
    fun updateAssistiveBall(isForceStop: Boolean = false) {
        if (isForceStop || !ApplicationClass.self.isCallRunning) {
            if (AssistiveTouchService.isRunning()) context.stopService(Intent(context, AssistiveTouchService::class.java))
        } else {
            startAssistiveTouchService(context)
        }
    }
}
