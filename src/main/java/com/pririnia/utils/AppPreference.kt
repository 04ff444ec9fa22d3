/*
 * Keeps the app's settings in Android SharedPreferences files and encrypts their string values
 * with AES. Each accessor first passes its base file name to getPrefNameIfExist. That returns the
 * name with PREF_KEY.PREF_VERSION appended, and when only the older unversioned file is on disk it
 * first copies that file across, re-encrypting strings from ECB to CBC. getEncryptionMode then
 * picks CBC for names containing "_V3" and ECB otherwise, and encPutStringPref and
 * decGetStringPref route each string through the matching cipher, keeping the input unchanged when
 * the cipher step fails. Decryption tries Constants.STR_PREF_AES_64 first, then
 * Constants.STR_SO_AES_64_KEY, and after a success with the second key hands the file to
 * copyToSharedPreferencesDynamicKey; booleans, numbers and string sets are stored unencrypted.
 */
package com.pririnia.utils

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.pririnia.ApplicationClass
import com.pririnia.R
import com.pririnia.extensions.copyToSharedPreferencesDynamicKey
import com.pririnia.main.quickreferral.QuickReferralPreferenceData
import com.pririnia.main.sync.UsersDataSyncDetails
import com.pririnia.realm.persistence.preference.SettingsStorage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds no mutable state of its own, so it can be called from any thread. Even so, every call
 * resolves its file name again through getPrefNameIfExist, which checks the disk with File.exists
 * and may run a full file migration. A cheap-looking getter can therefore do file I/O on the
 * calling thread.
 */
object AppPreference {

    /**
     * These are base file names, not keys. The file actually opened is this name plus
     * PREF_KEY.PREF_VERSION, so "PRIRINIA_LOGIN" is read from and written to
     * PRIRINIA_LOGIN_V3.xml. Several of these names also appear in the exclusion list of
     * migrateOldToNewSharedPrefRandomKey, so renaming one changes which files that method
     * migrates.
     */
    val PREF_NAME_LOGIN = "PRIRINIA_LOGIN"
    val PREF_NAME_TIMEOUT = "TIMEOUT_INTERVAL"
    val PREF_MESSAGE_APPT_UNREAD_COUNT = "PREF_MESSAGE_APPT_UNREAD_COUNT"
    val PREF_AUTH_KEY = "PREF_AUTH_KEY"
    val PREF_SESSION_ID = "PREF_SESSION_ID"
    val PREF_HINT = "WORKTHROUGH_HINT"
    val PREF_PAGE_DISPLAY = "INTRO_PAGE_DISPLAY"
    val PREF_APP_UPDATE = "APP_UPDATE"
    val PREF_REFRESH_TOKEN = "PREF_REFRESH_TOKEN"

    val PREF_VIDYO_TOKEN = "VIDYO_TOKEN"

    val PREF_NAME_DEBUGGER = "PREF_NAME_DEBUGGER"
    val PREF_NAME_NOTIFICATION = "PREF_NAME_NOTIFICATION"

    val PREF_NAME_USER_DATA_SYNC = "PREF_NAME_USER_DATA_SYNC"
    val PREF_QUICK_REFERRAL = "PREF_QUICK_REFERRAL"
    val PREF_VAXIGO = "PREF_VAXIGO"

    val PREF_APPT_DEF_LOCATION = "PREF_APPT_DEF_LOCATION"
    val PREF_APPT_DEF_PROVIDER = "PREF_APPT_DEF_PROVIDER"

    val PREF_NAME_USER_MESSAGE_PUSH_SET = "PREF_NAME_USER_MESSAGE_PUSH_SET"
    val PREF_APP_PAYMENT_SETTING = "PREF_APP_PAYMENT_SETTING"
    val PREF_APP_DYNAMIC_LOGIN_USER_DATA = "PREF_APP_DYNAMIC_LOGIN_USER_DATA"

    val PREF_DATA_NEW_SYNC_THREAD_MESSAGE_LOAD_FROM_TOP =
        "PREF_DATA_NEW_SYNC_THREAD_MESSAGE_LOAD_FROM_TOP"

    val PREF_DATA_LEARNING_CENTER = "PREF_DATA_LEARNING_CENTER"
    val PREF_VC_81_SYNC_OFFICE_TAB = "PREF_VC_81_SYNC_OFFICE_TAB"
    val PREF_VC_100_MIGR_COMMON = "PREF_VC_100_MIGR_COMMON"

    val PREF_DRAFT_MESSAGE = "PREF_DRAFT_MESSAGE"

    /**
     * A colon never appears in the Base64 alphabet, so splitting a CBC value on it separates the
     * IV from the cipher text without ambiguity.
     */
    private val IV_SEPARATOR = ":"

    /**
     * Key names used inside the preference files. A key only identifies an entry within the file
     * chosen by the caller, so the same key may hold different data in different files.
     */
    object PREF_KEY {

        val SYNC_DATE = "sync_date"
        val USER_TYPE = "user_type"
        val USER_ID = "userId"
        val VID_TOKEN = "vidToken"
        val TIMEOUT_VALUE = "timeout_val"

        val AUTH_KEY_VALUE = "auth_key_val"
        val SESSION_KEY_VALUE = "session_key_val"

        val IS_TIMEOUT = "is_timeout"
        val TIMEOUT_ELAPSE_VALUE = "timeout_elapse_val"
        val DISPLAY_INTRO = "display_intro"
        val DISPLAY_ADD_VACCINE = "display_add_vaccine"

        val WT_CREATE_CONVERSATION = "wt_create_conversation"
        val WT_CREATE_CONVERSATION_GROUP = "wt_create_wt_create_conversation_group"
        val WT_THREAD_CONVERSATION = "wt_thread_conv"
        val WT_THREAD_CONVERSATION_SENDER = "wt_thread_conversation_send"
        val WT_THREADLIST_ACK = "wt_thr_ack"
        val WT_THREADLIST_INFO = "wt_thread_info"
        val WT_THREADLIST = "wt_thread_list"
        val WT_ADDRESS_BOOK = "wt_ab"
        val WT_APPOINTMENT = "wt_appt"

        val USER_STATUS = "user_status"
        val APP_FCM_TOKEN = "firebase_refresh_token"
        val APP_VERSION_CODE = "app_version_code"
        val APP_SETTING_LATTER = "app_setting_latter"
        val APP_VERSION_CODE_OLD = "app_version_code_old"
        val APP_KOTLIN_APP_VERSION = "APP_KOTLIN_APP_VERSION"

        val APP_VERSION_NAME = "app_version_name"
        val NEED_UPDATE = "need_update"
        val UPGRADE_TYPE = "and_upgrade_status"
        val APP_SUPER_FORCED_VER = "and_force_ver"
        val SERVER_TYPE = "server_url"

        val QUICK_REFERRAL_DATA = "QUICK_REFERRAL_DATA"

        val CALL_VIEW = "call_view"
        val USER_SYNC_DATA = "user_sync_data_dev"

        const val LBL_ON_DEMAND_TAB = "lbl_on_demand_tab"
        const val SHOW_ON_DEMAND_TAB = "show_on_demand_tab"
        const val SHOW_COLLAB_TAB = "show_collab_tab"

        val MESSAGE_RECEIVE_PUSH = "MESSAGE_RECEIVE_PUSH"

        const val LANGUAGE = "language"
        const val COUNTRY_NAME = "country_name"
        const val DATE_FORMAT = "date_format"
        const val CURRENCY = "currency"

        const val UNREAD_MESSAGE_ID = "UNREAD_MESSAGE_ID"
        const val UNREAD_APPT_ID = "UNREAD_APPT_ID"

        val PAY_COLLABORATIVE = "PAY_COLLABORATIVE"
        val PAY_GEOFENCE = "PAY_GEOFENCE"
        val PAY_GETACONSULT = "PAY_GETACONSULT"
        val PAY_MESSAGERX = "PAY_MESSAGERX"
        val PAY_LABRX = "PAY_LABRX"
        val PAY_IMAGERX = "PAY_IMAGERX"
        val PAY_QUICKREFERRAL = "PAY_QUICKREFERRAL"
        val PAY_TELEPHARMACY = "PAY_TELEPHARMACY"
        val PAY_COVIDCREDENTIAL = "PAY_COVIDCREDENTIAL"
        val PAY_PHONECALL = "PAY_PHONECALL"

        const val LC_TOTAL_UNREAD_COUNT: String = "lc_total_unread_count" // pref key
        const val LC_REQUIRED_UNREAD_COUNT: String = "lc_required_unread_count" // pref key
        const val LC_IS_DO_NOT_DISPLAY: String = "lc_is_do_not_display" // pref key
        const val LC_IS_READ_MATERIAL: String = "lc_is_read_material" // pref key

        const val PREF_WESPER_SESSION_GENDER = "pref_wesper_session_gender"
        const val PREF_WESPER_SESSION_DATA = "pref_wesper_session_data"
        const val PREF_RESPONSE_PATIENT_HOME = "pref_response_patient_home"
        const val PREF_LAST_SYNC_TIME_PATIENT_TAB = "pref_last_sync_time_patient_tab "
        const val PREF_IS_KIOSK = "pref_is_kiosk"
        const val MIGR_COLLABORATION = "migr_collaboration"

        /**
         * Suffix added to every file name by getPrefNameIfExist and createNewSharedPrefFile.
         * getEncryptionMode and migrateOldToNewSharedPrefRandomKey test for the literal "_V3"
         * rather than this constant, so a new suffix would also have to be written into both of
         * those places, or the new files would be read as ECB.
         */
        val PREF_VERSION = "_V3"
    }

    /**
     * Gives other classes the separator that encryptWithAESCBC places between the Base64 IV and
     * the Base64 cipher text.
     */
    fun getIV_SEPARATOR(): String = IV_SEPARATOR

    /**
     * Encrypts the UTF-8 bytes of the text with AES in ECB mode and PKCS7 padding under
     * Constants.STR_PREF_AES_64, then returns the result as Base64. The same text always gives the
     * same output. Any caught failure returns null, and encPutStringPref then stores the plain
     * text instead.
     */
    fun encryptWithAESECB(strToEncrypt: String): String? {
        try {
            // The key's UTF-8 byte length must be one that AES accepts (16, 24 or 32 bytes).
            // Otherwise cipher.init throws InvalidKeyException, which is caught below and makes
            // the method return null.
            var secretKey = Constants.STR_PREF_AES_64
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF8")), "AES")
            val plainTextByteArray = strToEncrypt.toByteArray(charset("UTF8"))

            // Every encrypt and decrypt in this object takes the same lock on the Cipher class
            // object, so all of these calls run one at a time across threads, even though each
            // call creates its own Cipher.
            synchronized(Cipher::class.java)  //because Cipher is not thread safe
            {
                val cipher =
                    Cipher.getInstance("AES/ECB/PKCS7Padding")

                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
                // With PKCS7 padding the output is the input length rounded up to the next
                // multiple of 16, and always at least one extra byte. For example, 5 bytes become
                // 16 and exactly 16 bytes become 32, so the buffer is sized before any data is
                // written.
                val encryptedData =
                    ByteArray(cipher.getOutputSize(plainTextByteArray.size)) //allocate room for result
                var encLength =
                    cipher.update(plainTextByteArray, 0, plainTextByteArray.size, encryptedData, 0);
                // doFinal writes the padded last block directly after the bytes update already
                // wrote, at offset encLength, which fills the buffer. The Base64.DEFAULT encoding
                // below adds line breaks, which is why both decrypt methods trim their input.
                cipher.doFinal(encryptedData, encLength); //do final

                // we will encode using Base64
                return Base64.encodeToString(encryptedData, Base64.DEFAULT);
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace();
        } catch (e: BadPaddingException) {
            e.printStackTrace();
        } catch (e: InvalidKeyException) {
            e.printStackTrace();
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace();
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: ShortBufferException) {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions. Other exception types are not caught
        // here and propagate to the caller.
        return null;
    }

    /**
     * Reverses encryptWithAESECB. It trims and Base64-decodes the input, decrypts it, and returns
     * the trimmed text. If the first key fails it retries once with Constants.STR_SO_AES_64_KEY.
     * It returns null when both keys fail, and decGetStringPref then falls back to the stored
     * string as it is.
     */
    fun decryptWithAESECB(
        strToDecrypt: String?,
        secretKey: String = Constants.STR_PREF_AES_64,
        mSharedPreferences: SharedPreferences? = null
    ): String? {
        // A missing value returns null at once, with no retry, so decGetStringPref also returns
        // null for an absent key.
        if (strToDecrypt == null) return null
        // Set to false only after the cipher has finished. A failure inside the copy step further
        // down is therefore caught without triggering a second decryption with the other key.
        var isRetryOnSO = true
        var decryptedString: String? = null

        try {
            val sk = SecretKeySpec(secretKey.toByteArray(charset("UTF8")), "AES")
            // Trimming removes the trailing newline that Base64.DEFAULT adds on encryption. Input
            // that is not valid Base64, such as a plain value stored after a failed encryption,
            // throws IllegalArgumentException here, which leads to the retry.
            val data = strToDecrypt.trim().toByteArray(charset("UTF8"))
            val byteArrayToDecrypt = Base64.decode(data, Base64.DEFAULT)
            synchronized(Cipher::class.java)  //because Cipher is not thread safe
            {
                val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")

                cipher.init(Cipher.DECRYPT_MODE, sk)

                // For decryption, getOutputSize gives an upper bound that still includes the
                // padding. The real text length is only known from decrLen + finalLen, which is
                // why the String is built from that count and not from the whole buffer.
                val plainTextData = ByteArray(cipher.getOutputSize(byteArrayToDecrypt.size))
                val decrLen =
                    cipher.update(byteArrayToDecrypt, 0, byteArrayToDecrypt.size, plainTextData, 0)
                val finalLen = cipher.doFinal(plainTextData, decrLen) //do final


                // A 16-byte cipher block holding 5 bytes of text gives finalLen + decrLen = 5, so
                // only those 5 bytes become the string and the padding bytes are dropped.
                decryptedString = String(plainTextData, 0, decrLen + finalLen)
                isRetryOnSO = false
                // Only a success with the second key hands the file to
                // copyToSharedPreferencesDynamicKey with mode "ECB", and only when the caller
                // passed the SharedPreferences the value came from. createNewSharedPrefFile passes
                // none, so it never triggers this step.
                if (secretKey == Constants.STR_SO_AES_64_KEY) {
                    if (mSharedPreferences != null)
                        mSharedPreferences.copyToSharedPreferencesDynamicKey(
                            mSharedPreferences,
                            "ECB"
                        )
                }
                // The result is trimmed, so a value saved as " abc " is read back as "abc".
                // Leading and trailing whitespace never survives a round trip.
                return decryptedString.trim();
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace();
        } catch (e: BadPaddingException) {
            e.printStackTrace();
        } catch (e: InvalidKeyException) {
            e.printStackTrace();
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace();
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: ShortBufferException) {
            e.printStackTrace();
        } catch (e: IllegalArgumentException) {
            // Catches failures of any other type, including ones thrown by
            // copyToSharedPreferencesDynamicKey. If the text was already decrypted by then,
            // isRetryOnSO is false and the decrypted text is still returned below.
            e.printStackTrace();
        } catch (e: Throwable) {
            // any other failure falls through to the retry below
        }
        // Retries only when the first key was the one in use, so there are at most two attempts.
        // The nested call decides on its own whether to run the copy step.
        if (isRetryOnSO && secretKey == Constants.STR_PREF_AES_64) {
            return decryptWithAESECB(strToDecrypt, Constants.STR_SO_AES_64_KEY,mSharedPreferences);
        }
        // After a retry this is null, because the value is set only on success. It is non-null
        // only when the copy step failed after a successful decryption.
        return decryptedString?.trim();
    }

    /**
     * Encrypts with AES in CBC mode and PKCS7 padding under Constants.STR_PREF_AES_64. The result
     * is the Base64 IV, then IV_SEPARATOR, then the Base64 cipher text. Any caught failure returns
     * null.
     */
    fun encryptWithAESCBC(strToEncrypt: String): String? {
        try {
            val secretKey = Constants.STR_PREF_AES_64
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF8")), "AES")
            val plainTextByteArray = strToEncrypt.toByteArray(charset("UTF8"))

            synchronized(Cipher::class.java)  //because Cipher is not thread safe
            {
                val cipher =
                    Cipher.getInstance("AES/CBC/PKCS7Padding")

                // No IV is given, so the provider creates a fresh random one on every call. The
                // same text therefore encrypts differently each time, and the IV has to be read
                // back from cipher.iv and stored with the data.
                cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
                // The result is the Base64 IV, then IV_SEPARATOR, then the Base64 encrypted data
                val finalString =
                    StringBuilder(
                        Base64.encodeToString(
                            cipher.iv,
                            Base64.DEFAULT
                        )
                    ).append(IV_SEPARATOR)

                // Each Base64.DEFAULT part ends in a newline, so the stored form is the IV line, a
                // colon, then the data line. decryptWithAESCBC trims the data part before decoding
                // it.
                finalString.append(
                    Base64.encodeToString(
                        cipher.doFinal(plainTextByteArray),
                        Base64.DEFAULT
                    )
                );

                // we will encode using Base64
                return finalString.toString();
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace();
        } catch (e: BadPaddingException) {
            e.printStackTrace();
        } catch (e: InvalidKeyException) {
            e.printStackTrace();
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace();
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: ShortBufferException) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Splits the value on IV_SEPARATOR, decodes the IV and the data, and decrypts them. If the
     * first key fails it retries once with Constants.STR_SO_AES_64_KEY. It returns the trimmed
     * text, or null when both attempts fail.
     */
    fun decryptWithAESCBC(strToDecrypt: String?,  secretKey: String = Constants.STR_PREF_AES_64,
                          mSharedPreferences: SharedPreferences? = null): String? {
        // An absent value gives null without a retry, which decGetStringPref passes on unchanged.
        if (strToDecrypt == null) return null
        var isRetryOnSO = true
        var decryptedString: String? = null
        try {
            val secretKeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF8")), "AES")
            synchronized(Cipher::class.java)  //because Cipher is not thread safe
            {
                val cipher =
                    Cipher.getInstance("AES/CBC/PKCS7Padding")

                //split the data received in two halves, one conatining the Initialization Vector, second containing the data to be decrypted
                val split =
                    strToDecrypt.split(IV_SEPARATOR.toRegex())
                //of length less than 2 shows that It has no IV attached to it
                // As for decryption we must need IV, so throw Exception
                if (split.size < 2) {
                    // A value without a colon, such as plain text or an ECB value, ends up here.
                    // The exception is caught further down and the retry with the second key fails
                    // the same way, so the result is null and decGetStringPref returns the raw
                    // stored string.
                    throw java.lang.IllegalArgumentException("Passed data is incorrect. There was no Initialization Vector specified within it");
                }

                // If the value contains more than one colon, only the first two parts are used and
                // the rest is ignored.
                val ivString = split[0];
                val dataToDecryptString = split[1];

                // Only the data part is trimmed, which removes the newline Base64.DEFAULT added
                // after the cipher text.
                val dataToDecryptByteArray =
                    Base64.decode(dataToDecryptString.trim().toByteArray(charset("UTF8")), Base64.DEFAULT);

                val ivParameterSpec =
                    IvParameterSpec(Base64.decode(ivString, Base64.DEFAULT));
                // The IV must be the same one used for encryption. A wrong IV garbles only the
                // first block, but a wrong key usually fails the padding check with
                // BadPaddingException, which leads to the retry.
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

                val decryptedByteArray =
                    cipher.doFinal(dataToDecryptByteArray)

                // Built with the platform default charset, while encryption used UTF-8 explicitly.
                // On Android the two are the same.
                decryptedString = String(decryptedByteArray)
                isRetryOnSO = false
                // As in the ECB path, only a success with the second key, together with a supplied
                // SharedPreferences, triggers copyToSharedPreferencesDynamicKey, here with mode
                // "CBC".
                if (secretKey == Constants.STR_SO_AES_64_KEY) {
                    if (mSharedPreferences != null)
                        mSharedPreferences.copyToSharedPreferencesDynamicKey(
                            mSharedPreferences,
                            "CBC"
                        )
                }
                return decryptedString.trim();
            }

        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace();
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace();
        } catch (e: BadPaddingException) {
            e.printStackTrace();
        } catch (e: InvalidKeyException) {
            e.printStackTrace();
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace();
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace();
        } catch (e: ShortBufferException) {
            e.printStackTrace();
        } catch (e: IllegalArgumentException) {
            e.printStackTrace();
        } catch (e: Throwable) {
            // any other failure falls through to the retry below
        }
        // At most two attempts: the nested call uses the second key, so its own retry check is
        // false.
        if (isRetryOnSO && secretKey == Constants.STR_PREF_AES_64) {
            return decryptWithAESCBC(strToDecrypt, Constants.STR_SO_AES_64_KEY,mSharedPreferences);
        }
        // Non-null only when the copy step threw after a successful decryption, in which case the
        // decrypted text is still returned.
        return decryptedString?.trim();
    }


    /**
     * Stores the set of push message IDs under the given key, unencrypted. This file is excluded
     * from migrateOldToNewSharedPrefRandomKey.
     */
    fun savePushIds(context: Context, key: String, messageIdSet: Set<String>) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_NAME_USER_MESSAGE_PUSH_SET
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putStringSet(key, messageIdSet)
        // commit writes to disk before returning, unlike the apply calls used elsewhere, so this
        // blocks the calling thread until the write has finished.
        editor.commit()
    }

    /**
     * Reads a string set from any named file. A missing key gives an empty set, so the non-null
     * assertion holds unless the stored entry itself is null.
     */
    fun getPushSetPref(context: Context, prefName: String, key: String): Set<String> {
        val sharedPreferences =
            context.getSharedPreferences(getPrefNameIfExist(context, prefName), Context.MODE_PRIVATE)
        return sharedPreferences.getStringSet(key, HashSet<String>())!!
    }

    /**
     * Encrypts the value by the mode of the resolved file, so a versioned name gets CBC, and
     * stores it under key. Reading it back with getStringPref on the same base name reverses this.
     */
    fun setStingPref(context: Context, pref: String, key: String, value: String) {
        val prefNameIfExist = getPrefNameIfExist(context, pref)
        val sharedPreferences = context.getSharedPreferences(prefNameIfExist, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(key, encPutStringPref(value, getEncryptionMode(prefNameIfExist)))
        editor.apply()
    }

    /**
     * Boolean flags in the PREF_PAGE_DISPLAY file are stored as they are. That file is excluded
     * from the key migration.
     */
    fun setIntroStopDisplay(context: Context, key: String, flag: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_PAGE_DISPLAY
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, flag)
        editor.apply()
    }

    /**
     * Writes all update fields in one editor, so they are applied together. Only versionName is
     * encrypted; the version codes, flags, upgrade type and user ID stay plain, so read them with
     * getIntPref, getBooleanPref and getLongPref rather than getStringPref.
     */
    fun setUpdatePreference(
        context: Context, versionCode: Int, needUpdate: Boolean,
        versionName: String, upgradeType: Int, userId: Long, appLastForceUpdateVersion: Int
    ) {
        val prefName = getPrefNameIfExist(context, PREF_APP_UPDATE)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // All these keys share the PREF_APP_UPDATE file with APP_SETTING_LATTER,
        // APP_VERSION_CODE_OLD and APP_KOTLIN_APP_VERSION, which the next three methods write
        // separately.
        editor.putInt(PREF_KEY.APP_VERSION_CODE, versionCode)
        editor.putString(
            PREF_KEY.APP_VERSION_NAME,
            encPutStringPref(versionName, getEncryptionMode(prefName))
        )
        editor.putBoolean(PREF_KEY.NEED_UPDATE, needUpdate)
        editor.putInt(PREF_KEY.UPGRADE_TYPE, upgradeType)
        editor.putLong(PREF_KEY.USER_ID, userId)
        editor.putInt(PREF_KEY.APP_SUPER_FORCED_VER, appLastForceUpdateVersion);

        editor.apply()
    }

    fun setUpdatePreferenceFromSettingLatter(context: Context, iSettingLatter: Int) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_APP_UPDATE
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY.APP_SETTING_LATTER, iSettingLatter)

        editor.apply()
    }

    fun setUpdatePastVersionPreference(context: Context, oldVersionCode: Int) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_APP_UPDATE
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY.APP_VERSION_CODE_OLD, oldVersionCode)
        editor.apply()
    }

    /**
     * Uses safe calls throughout, although getSharedPreferences here never returns null in
     * practice.
     */
    fun setKotlinAppVersionPreference(context: Context, kotlinAppVersion: Int) {
        val sharedPreferences =
            context.getSharedPreferences(getPrefNameIfExist(context, PREF_APP_UPDATE), Context.MODE_PRIVATE)
        sharedPreferences?.edit()
            ?.putInt(
                PREF_KEY.APP_KOTLIN_APP_VERSION,
                kotlinAppVersion
            )?.apply()
    }

    /**
     * The token is encrypted with the mode of the resolved PREF_REFRESH_TOKEN file and read back
     * through getStringPref.
     */
    fun setFcmTokenPreference(context: Context, refreshToken: String) {
        val prefName = getPrefNameIfExist(context, PREF_REFRESH_TOKEN)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(
            PREF_KEY.APP_FCM_TOKEN,
            encPutStringPref(refreshToken, getEncryptionMode(prefName))
        )
        editor.apply()
    }


    /**
     * Sets a per-screen flag in the PREF_HINT file; the key names the screen.
     */
    fun setHintPageValue(context: Context, key: String, isHintDisplay: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_HINT
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, isHintDisplay)
        editor.apply()
    }

    /**
     * The same as setHintPageValue with false. An absent key also reads as false through
     * getBooleanPref.
     */
    fun resetHintPageValue(context: Context, key: String) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_HINT
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(key, false)
        editor.apply()
    }

    /**
     * Returns the decrypted value, null when the key is absent, or the raw stored string when
     * neither key decrypts it. The SharedPreferences is passed on so that a success with the
     * second key can trigger copyToSharedPreferencesDynamicKey.
     */
    fun getStringPref(context: Context, prefName: String, key: String): String? {
        val prefNameIfExist = getPrefNameIfExist(context, prefName)
        val sharedPreferences =
            context.getSharedPreferences(prefNameIfExist, Context.MODE_PRIVATE)
        return decGetStringPref(sharedPreferences.getString(key, null),
            getEncryptionMode(prefNameIfExist), sharedPreferences)
    }

    /**
     * A null context falls back to ApplicationClass.self. A missing key gives -1, so a real stored
     * -1 cannot be told apart from an absent entry.
     */
    fun getIntPref(context: Context?, prefName: String, key: String): Int {
        var context = context
        if (context == null) {
            context = ApplicationClass.self
        }
        val prefNameIfExist = getPrefNameIfExist(context, prefName)
        val sharedPreferences =
            context.getSharedPreferences(prefNameIfExist, Context.MODE_PRIVATE)
        return sharedPreferences.getInt(key, -1)
    }

    /**
     * Falls back to getInt when the key holds an Int, since getLong throws ClassCastException for
     * one. A stored 7 of type Int is therefore returned as 7L, and a missing key gives -1.
     */
    fun getLongPref(context: Context, prefName: String, key: String): Long {
        val prefNameIfExist = getPrefNameIfExist(context, prefName)
        val sharedPreferences =
            context.getSharedPreferences(prefNameIfExist, Context.MODE_PRIVATE)
        return try {
            sharedPreferences.getLong(key, -1)
        } catch (e: ClassCastException) {
            sharedPreferences.getInt(key, -1).toLong()
        }

    }

    /**
     * A missing key, or one never written, gives false.
     */
    fun getBooleanPref(context: Context, prefName: String, key: String): Boolean {
        val sharedPreferences =
            context.getSharedPreferences(getPrefNameIfExist(context, prefName), Context.MODE_PRIVATE)
        return sharedPreferences.getBoolean(key, false)
    }


    /**
     * Removes every entry in the login file, including the user status and the profile picture
     * colour. Other files are left as they are.
     */
    fun clearPreference(context: Context) {
        val prefName = PREF_NAME_LOGIN
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                prefName
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

    }

    /**
     * Clears the whole quick referral file, not only QUICK_REFERRAL_DATA.
     */
    fun clearQuickReferralPreference(context: Context) {
        val prefName = PREF_QUICK_REFERRAL
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                prefName
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()

    }

    /**
     * Keys are chosen by the caller, such as PREF_KEY.UNREAD_MESSAGE_ID or
     * PREF_KEY.UNREAD_APPT_ID, and the value is stored as a plain Long.
     */
    fun setUnreadMaxId(context: Context, unreadKeyName: String, unreadId: Long) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_MESSAGE_APPT_UNREAD_COUNT
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putLong(unreadKeyName, unreadId)
        editor.apply()
    }

    /**
     * A missing key gives 0 here, not the -1 that getLongPref uses.
     */
    fun getUnreadMaxId(context: Context, unreadKeyName: String): Long {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_MESSAGE_APPT_UNREAD_COUNT
            ), Context.MODE_PRIVATE
        )
        return sharedPreferences.getLong(unreadKeyName, 0)
    }

    /**
     * Writes into the same PREF_NAME_TIMEOUT file as setTimeoutInterval and setConnectionReset.
     */
    fun setElapseTimeoutInterval(context: Context, time: Long) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_NAME_TIMEOUT
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putLong(PREF_KEY.TIMEOUT_ELAPSE_VALUE, time)
        editor.apply()
    }

    fun getElapseTimeoutInterval(context: Context): Long {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_NAME_TIMEOUT
            ), Context.MODE_PRIVATE
        )
        // A missing value gives 15. getTimeoutInterval uses the same default for its own key.
        return sharedPreferences.getLong(PREF_KEY.TIMEOUT_ELAPSE_VALUE, 15)
    }

    /**
     * Stored as an Int under TIMEOUT_VALUE, separately from the Long elapse value.
     */
    fun setTimeoutInterval(context: Context, timeout: Int) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_TIMEOUT
        ), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY.TIMEOUT_VALUE, timeout)
        editor.apply()
    }


    /**
     * The dominant colour of the user's profile picture, kept in the login file.
     */
    fun setUserProfilePicColor(context: Context, color: Int) {
        // The colour is a plain Int under a literal key in the login file, so clearPreference
        // removes it as well.
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(context, PREF_NAME_LOGIN), Context.MODE_PRIVATE)
        sharedPreferences.edit().putInt("user_profile_pic_color", color).apply()
    }

    /**
     * Sets the IS_TIMEOUT flag in the timeout file; read it back with getBooleanPref, which gives
     * false when it is missing.
     */
    fun setConnectionReset(context: Context, isTimeout: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_NAME_TIMEOUT
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_KEY.IS_TIMEOUT, isTimeout)
        editor.apply()

    }


    /**
     * A missing value gives 15.
     */
    fun getTimeoutInterval(context: Context): Int {

        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_TIMEOUT
        ), Context.MODE_PRIVATE)
        return sharedPreferences!!.getInt(PREF_KEY.TIMEOUT_VALUE, 15)
    }

    /**
     * Stored in the debugger file, which migrateOldToNewSharedPrefRandomKey excludes.
     */
    fun setServerType(context: Context, serverType: Int) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                PREF_NAME_DEBUGGER
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY.SERVER_TYPE, serverType)
        editor.apply()
    }

    /**
     * A missing value gives Constants.SERVER_TYPE.DEVELOPMENT.
     */
    fun getServerType(context: Context): Int {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_DEBUGGER
        ), Context.MODE_PRIVATE)
        return sharedPreferences.getInt(
            PREF_KEY.SERVER_TYPE,
            Constants.SERVER_TYPE.DEVELOPMENT
        )
    }

    /**
     * Turns the stored ordinal back into the enum. A missing value gives ordinal 0, the first
     * constant, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
     */
    fun getUserStatus(context: Context): Constants.LOGIN_STATUS {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_LOGIN
        ), Context.MODE_PRIVATE)
        val ordinal = sharedPreferences.getInt(
            PREF_KEY.USER_STATUS, 0
        )
        return Constants.LOGIN_STATUS.values()[ordinal]
    }

    /**
     * Stores the enum's ordinal, so reordering or inserting constants in Constants.LOGIN_STATUS
     * changes what a saved status means when it is read back.
     */
    fun saveUserLoginStatus(context: Context, loginStatus: Constants.LOGIN_STATUS) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_LOGIN
        ), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putInt(PREF_KEY.USER_STATUS, loginStatus.ordinal)
        editor.apply()
    }

    /**
     * The tab name is used directly as the key, so any tab name works without being declared.
     */
    fun setNotificationStatus(context: Context, tabName: String, hasNewData: Boolean) {

        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_NOTIFICATION
        ), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(tabName, hasNewData)
        editor.apply()

    }


    /**
     * Shares the notification file with the tab flags, so clearNotificationPref also resets this
     * value.
     */
    fun setCallingInAppView(context: Context, isHide: Boolean) {

        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            PREF_NAME_NOTIFICATION
        ), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(PREF_KEY.CALL_VIEW, isHide)
        editor.apply()

    }


    fun clearNotificationPref(context: Context) {
        val prefName = PREF_NAME_NOTIFICATION
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
                context,
                prefName
            ), Context.MODE_PRIVATE
        )
        val editor = sharedPreferences.edit()
        editor.clear()
        editor.apply()
    }

    /**
     * A null argument returns early and leaves the stored details unchanged. Otherwise the object
     * is written as Gson JSON and encrypted.
     */
    fun setUserDataSyncDetails(context: Context, userSyncDataDetails: UsersDataSyncDetails?) {
        if (userSyncDataDetails == null) return
        val prefName = getPrefNameIfExist(context, PREF_NAME_USER_DATA_SYNC)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val inputString = Gson().toJson(userSyncDataDetails)
        sharedPreferences.edit()
            .putString(PREF_KEY.USER_SYNC_DATA, encPutStringPref(inputString, getEncryptionMode(prefName)))
            .apply()
        // Runs after apply, which updates the in-memory values at once, so a read of the details
        // from here already sees the new value.
        ApplicationClass.self.updateUsersDataSyncDetails()
    }

    /**
     * The list is stored as encrypted JSON under the key Constants.USER_ID. A null list is written
     * as the JSON text "null".
     */
    fun setShareRecordsPush(context: Context, list: List<String>?) {
        val prefName = getPrefNameIfExist(context, PREF_VAXIGO)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val inputString = Gson().toJson(list)
        sharedPreferences.edit().putString(Constants.USER_ID, encPutStringPref(inputString, getEncryptionMode(prefName)))
            .apply()
    }

    /**
     * Returns null when the key is missing, when the JSON is "null", or when the array is empty.
     * So both a null list and an empty list come back as null, never as an empty list.
     */
    fun getSharedUsers(context: Context): ArrayList<String>? {
        val prefName = getPrefNameIfExist(context, PREF_VAXIGO)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        return if (sharedPreferences!!.contains(Constants.USER_ID)) {
            val strData =
                sharedPreferences.getString(Constants.USER_ID, null)
            val shareList = decGetStringPref(strData, getEncryptionMode(prefName), sharedPreferences)
            val userIds: Array<String>? =
                Gson().fromJson(shareList, Array<String>::class.java)
            if (userIds != null && userIds.isNotEmpty()) {
                ArrayList(userIds.toList().map { it.toString() })
            } else null
        } else null
    }

    /**
     * Returns null on any exception, after passing it to Common.self.showExceptionLog.
     */
    fun getUserDataSyncDetails(context: Context): UsersDataSyncDetails? {
        try {
            val prefName = getPrefNameIfExist(context, PREF_NAME_USER_DATA_SYNC)
            val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val encryptedStr = sharedPreferences!!.getString(PREF_KEY.USER_SYNC_DATA, null)
            val decryptedWithAES = decGetStringPref(encryptedStr, getEncryptionMode(prefName), sharedPreferences)

            // Only text wrapped in braces reaches Gson. If decryption fails, decGetStringPref
            // returns the Base64 cipher text, which cannot start with "{", so the result is null
            // rather than a parse error.
            return if (decryptedWithAES?.startsWith("{") == true &&
                decryptedWithAES.endsWith("}")
            ) {
                Gson().fromJson(decryptedWithAES, UsersDataSyncDetails::class.java)
            } else null
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
        return null
    }

    fun setQuickRerferralDetails(context: Context, quickReferralData: QuickReferralPreferenceData?) {
        val prefName = getPrefNameIfExist(context, PREF_QUICK_REFERRAL)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val gson = Gson()
        // A null argument leaves the stored data unchanged; use clearQuickReferralPreference to
        // remove it.
        if (quickReferralData != null) {
            val inputString = gson.toJson(quickReferralData)
            sharedPreferences!!.edit()
                .putString(
                    PREF_KEY.QUICK_REFERRAL_DATA,
                    encPutStringPref(inputString, getEncryptionMode(prefName))
                ).apply()
        }
    }


    /**
     * Returns null only when the key is absent, because decGetStringPref returns the stored string
     * even when it cannot decrypt it.
     */
    fun getQuickReferralDetails(context: Context): QuickReferralPreferenceData? {
        val prefName = getPrefNameIfExist(context, PREF_QUICK_REFERRAL)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val encryptedStr = sharedPreferences!!.getString(PREF_KEY.QUICK_REFERRAL_DATA, null)
        val decryptedWithAES = decGetStringPref(encryptedStr, getEncryptionMode(prefName), sharedPreferences)
        return if (decryptedWithAES != null) Gson().fromJson(decryptedWithAES, QuickReferralPreferenceData::class.java) else null
    }


    /**
     * Stores a plain boolean in any named file; getBooleanPref reads it back.
     */
    fun setBooleanPref(context: Context, prefName: String, prefKey: String, value: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            getPrefNameIfExist(
            context,
            prefName
        ), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(prefKey, value)
        editor.apply()
    }



    /**
     * The string resource is used only when no token is stored. A stored value that fails to
     * decrypt is returned in its stored form.
     */
    fun getVidyoToken(context: Context): String {
        val prefName = getPrefNameIfExist(context, PREF_VIDYO_TOKEN)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val inputString = sharedPreferences.getString(PREF_KEY.VID_TOKEN, null)
        val decryptedWithAES = decGetStringPref(inputString, getEncryptionMode(prefName), sharedPreferences)
        return if (decryptedWithAES == null) {
            context.getString(R.string.vidyo_token)
        } else decryptedWithAES
    }

    /**
     * Encrypted with the mode of the resolved PREF_VIDYO_TOKEN file.
     */
    fun setVidyoToken(context: Context, vidToken: String) {
        val prefName = getPrefNameIfExist(context, PREF_VIDYO_TOKEN)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        sharedPreferences!!.edit()
            .putString(PREF_KEY.VID_TOKEN, encPutStringPref(vidToken, getEncryptionMode(prefName)))
            .apply()
    }


    fun setPaymentSettingPreference(context: Context, key: String, value: String) {
        val prefName = getPrefNameIfExist(context, PREF_APP_PAYMENT_SETTING)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        Common.self.getStringValueWithDefaultValue(value, "1")
        // The value is encrypted by the mode of the resolved payment settings file, under a key
        // chosen by the caller, such as one of the PREF_KEY.PAY_ constants.
        editor.putString(key, encPutStringPref(value, getEncryptionMode(prefName)))
        editor.apply()
    }

    /**
     * Reads through getStringPref, so the value is decrypted before it and the default "1" are
     * passed to Common.self.getStringValueWithDefaultValue.
     */
    fun getPaymentSettingPreference(context: Context, key: String): String? {
        val modelValue = getStringPref(context, PREF_APP_PAYMENT_SETTING, key)
        return Common.self.getStringValueWithDefaultValue(modelValue, "1")
    }

    fun setDynamicLoginDataPreference(context: Context, key: String, value: String) {
        val prefName = getPrefNameIfExist(context, PREF_APP_DYNAMIC_LOGIN_USER_DATA)
        val sharedPreferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        Common.self.getStringValueWithDefaultValue(value, "")
        editor.putString(key, encPutStringPref(value, getEncryptionMode(prefName)))
        editor.apply()
    }

    /**
     * The same as getPaymentSettingPreference for the dynamic login file, with "" as the default
     * passed on.
     */
    fun getDynamicLoginDataPreference(context: Context, key: String): String? {
        val modelValue = getStringPref(context, PREF_APP_DYNAMIC_LOGIN_USER_DATA, key)
        return Common.self.getStringValueWithDefaultValue(modelValue, "")
    }

    /**
     * Writes the list as encrypted Gson JSON under Constants.USER_ID in its own file. A null list
     * is written as "null", and any exception is logged and swallowed.
     */
    fun setApptDefaultLocation(context: Context, listObjects: ArrayList<Any>?) {
        try {
            val prefName = getPrefNameIfExist(context, PREF_APPT_DEF_LOCATION)
            val sharedPreferences = context!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val inputString = Gson().toJson(listObjects)
            sharedPreferences.edit().putString(Constants.USER_ID, encPutStringPref(inputString, getEncryptionMode(prefName)))
                .apply()
        } catch (e: java.lang.Exception) {
            Common.self.showExceptionLog(e)
        }
    }

    fun setApptDefaultProvider(context: Context, listObjects: ArrayList<Any>?) {
        try {
            val prefName = getPrefNameIfExist(context, PREF_APPT_DEF_PROVIDER)
            val sharedPreferences = context!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            val inputString = Gson().toJson(listObjects)
            sharedPreferences.edit().putString(Constants.USER_ID, encPutStringPref(inputString, getEncryptionMode(prefName)))
                .apply()
        } catch (e: java.lang.Exception) {
            Common.self.showExceptionLog(e)
        }
    }

    /**
     * Always returns a non-null list, which is empty when the key is missing or anything fails. If
     * the stored JSON is "null", Gson returns null, addAll throws, and the inner catch leaves the
     * list empty.
     */
    fun getApptDefaultLocation(context: Context): ArrayList<Any> {
        val dataList = ArrayList<Any>()
        try {
            val prefName = getPrefNameIfExist(context, PREF_APPT_DEF_LOCATION)
            val sharedPreferences = context!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(Constants.USER_ID)) {
                try {
                    val strData =
                        sharedPreferences.getString(Constants.USER_ID, null)
                    val shareList = decGetStringPref(strData, getEncryptionMode(prefName), sharedPreferences)
                    // Deserializing into ArrayList<Any> gives Gson's own types: JSON objects
                    // become maps and every number becomes a Double. So a stored 3 comes back as
                    // 3.0, and callers must convert elements themselves.
                    val listType = object : TypeToken<ArrayList<Any>>() {}.type
                    val result =
                        Gson().fromJson<ArrayList<Any>>(shareList, listType)
                    dataList.addAll(result)
                } catch (e: Exception) {
                    Common.self.showExceptionLog(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Common.self.showExceptionLog(e)
        }
        return dataList
    }

    /**
     * Works like getApptDefaultLocation, but reads the PREF_APPT_DEF_PROVIDER file.
     */
    fun getApptDefaultProvider(context: Context): ArrayList<Any> {
        val dataList = ArrayList<Any>()
        try {
            val prefName = getPrefNameIfExist(context, PREF_APPT_DEF_PROVIDER)
            val sharedPreferences = context!!.getSharedPreferences(prefName, Context.MODE_PRIVATE)
            if (sharedPreferences != null && sharedPreferences.contains(Constants.USER_ID)) {
                try {
                    val strData =
                        sharedPreferences.getString(Constants.USER_ID, null)
                    val shareList = decGetStringPref(strData, getEncryptionMode(prefName), sharedPreferences)
                    val listType = object : TypeToken<ArrayList<Any>>() {}.type
                    val result =
                        Gson().fromJson<ArrayList<Any>>(shareList, listType)
                    dataList.addAll(result)
                } catch (e: Exception) {
                    Common.self.showExceptionLog(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Common.self.showExceptionLog(e)
        }
        return dataList
    }

    /**
     * Stores the object's JSON text, encrypted, under Constants.USER_ID in the named file. A null
     * context falls back to ApplicationClass.self.
     */
    fun setJsonObjectByUserId(context: Context?, prefName: String,jsonObject: JSONObject) {
        try {
            val mContext = context ?: ApplicationClass.self
            val pref = AppPreference.getPrefNameIfExist(mContext,prefName)
            val sharedPreferences = mContext.getSharedPreferences(pref, Context.MODE_PRIVATE)
            sharedPreferences.edit()
                .putString(
                    Constants.USER_ID,
                    encPutStringPref(jsonObject.toString(), getEncryptionMode(pref))
                ).apply()
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
    }

    /**
     * Returns the shared preferences stored under the versioned file name of [prefName],
     * migrating an older unversioned file first if needed.
     */
    fun getSharedPrefFromName(context: Context?, prefName: String) : SharedPreferences? {
        // Resolving the name may migrate an old unversioned file before the versioned one is
        // opened.
        try {
            val mContext = context ?: ApplicationClass.self
            val pref = getPrefNameIfExist(mContext,prefName)
            return mContext.getSharedPreferences(pref, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
            return null
        }
    }

    /**
     * Returns null when the key is absent or the text is not valid JSON. A value that fails to
     * decrypt reaches JSONObject as Base64, whose JSONException is caught and logged.
     */
    fun getJsonObjectByUserId(context: Context?, prefName: String): JSONObject? {
        try {
            try {
                val mContext = context ?: ApplicationClass.self
                val pref = getPrefNameIfExist(mContext,prefName)
                val sharedPreferences = mContext.getSharedPreferences(pref, Context.MODE_PRIVATE)
                if (sharedPreferences != null) {
                    if (sharedPreferences.contains(Constants.USER_ID)) {
                        val data = sharedPreferences.getString(Constants.USER_ID, null)
                        val decryptedWithAES = decGetStringPref(
                            data,
                            getEncryptionMode(pref), sharedPreferences)
                        if (decryptedWithAES != null) return JSONObject(
                            decryptedWithAES
                        )
                    }
                }
            } catch (e: Exception) {
                Common.self.showExceptionLog(e)
            }
        } catch (e: Throwable) {

        }
        return null
    }

    /**
     * Saves or clears the draft for one user and thread pair, and does nothing when either ID is
     * null.
     */
    fun setDraftMessage(mContext: Context?, userId: Long?, threadId: Long?, draftMessage: String?) {
        try {
            if (threadId == null || userId == null) return
            val context = mContext ?: ApplicationClass.self
            val pref = getPrefNameIfExist(context,PREF_DRAFT_MESSAGE)
            val editor = context.getSharedPreferences(pref, Context.MODE_PRIVATE).edit()
            // For example, user 7 and thread 42 give the key "u7-t42", so each thread has its own
            // draft per user.
            val privateChatKey = "u$userId-t$threadId"
            // An empty or null draft removes the key instead of storing an empty value, so
            // getDraftMessage then returns null.
            if (Common.self.isStringEmptyOrNull(draftMessage).not()) {
                editor.putString(privateChatKey, encPutStringPref(draftMessage!!, getEncryptionMode(pref)))
            } else {
                editor.remove(privateChatKey)
            }
            editor.apply()

        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
    }

    /**
     * A null ID gives a key such as "unull-t42", which setDraftMessage never writes, so the result
     * is null. Only an exception gives "".
     */
    fun getDraftMessage(mContext: Context?, userId: Long?, threadId: Long?): String? {
        try {
            val context = mContext ?: ApplicationClass.self
            val privateChatKey = "u$userId-t$threadId"
            return getStringPref(context, PREF_DRAFT_MESSAGE,privateChatKey)
        } catch (e: Exception) {
            Common.self.showExceptionLog(e)
        }
        return ""
    }

    /**
     * Removes half of the stored draft messages in the background.
     */
    fun deleteHalfOfDraftMsgSPref(mContext: Context?){
        // The try block only covers starting the coroutine. Exceptions inside the launched block
        // are not caught here.
        try {
            // Runs on the IO dispatcher in a new scope that nothing cancels, so the call returns
            // before any draft has been removed.
            CoroutineScope(Dispatchers.IO).launch {
                val context = mContext ?: ApplicationClass.self
                val spDrafts = getSharedPrefFromName(context, PREF_DRAFT_MESSAGE)
                // Stops only when getSharedPrefFromName returned null. An empty file gives an
                // empty map and removes nothing.
                val allDrafts = spDrafts?.all ?: return@launch
                val editor = spDrafts.edit()
                val draftKeys = ArrayList<String>(allDrafts.keys)
                // size / 2 rounds down: 5 drafts remove 2, and 1 draft removes none. The keys come
                // in the map's iteration order, so which drafts are removed is not tied to their
                // age. The sublist views a copied list, so removing entries through the editor
                // does not disturb it.
                val keysToDelete = draftKeys.subList(0, draftKeys.size / 2)
                keysToDelete.forEach {
                    editor.remove(it)
                }
                editor.apply()
            } //end of coroutine scope
        }catch (e : Exception){
            Common.self.showExceptionLog(e)
        }
    }

    /**
     * Writes nothing when Common.self.isStringEmpty reports keyName, or when userId is null or not
     * positive.
     */
    fun setCommonMigrPref(mContext: Context?,userId: Long?,keyName :String?, data : String) {
        if (Common.self.isStringEmpty(keyName) || userId ==null || userId <= 0) return
        try {
            val context = mContext ?: ApplicationClass.self
            val prefName = getPrefNameIfExist(context, PREF_VC_100_MIGR_COMMON)
            val editor = context.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit()
            // For example, user 5 and key "tabs" give "uid_5-key_tabs". getCommonMigrPref builds
            // the same pattern to read it back.
            editor.putString("uid_$userId-key_$keyName",
                encPutStringPref(data, getEncryptionMode(prefName))
            )
            editor.apply()
        }catch (e : Exception){
            Common.self.showExceptionLog(e)
        }
    }

    /**
     * Does no ID checks, so a null user looks up a key that setCommonMigrPref never writes and
     * gets null back. Only an exception gives "".
     */
    fun getCommonMigrPref(mContext: Context?,userId: Long?,keyName :String?) : String? {
        try {
            val context = mContext ?: ApplicationClass.self
            return getStringPref(context, PREF_VC_100_MIGR_COMMON,"uid_$userId-key_$keyName")
        }catch (e : Exception){
            Common.self.showExceptionLog(e)
        }
        return ""
    }

    /**
     * Any mode other than "CBC" uses ECB. When the cipher returns null, the plain text is stored,
     * and decGetStringPref later returns it unchanged after both keys fail.
     */
    fun encPutStringPref(
        strToEncrypt: String,
        encMode: String
    ): String {
        var encData: String? = null
        when (encMode) {
            "CBC" -> {
                encData = encryptWithAESCBC(strToEncrypt)
                if (encData != null)
                    return encData
            }
            else -> {
                encData = encryptWithAESECB(strToEncrypt)
                if (encData != null)
                    return encData
            }
        }
        return strToEncrypt
    }

    /**
     * Any mode other than "CBC" uses ECB. A null input gives null. Text that neither key decrypts
     * is returned as it was stored, so callers cannot tell a plain value from a failed decryption.
     */
    fun decGetStringPref(
        insertEncData: String?,
        decMode: String,
        mSharedPreferences: SharedPreferences? = null
    ): String? {
        var decryptedData: String? = null
        when (decMode) {
            "CBC" -> {
                decryptedData = decryptWithAESCBC(insertEncData, mSharedPreferences = mSharedPreferences)
                if (decryptedData != null)
                    return decryptedData
            }
            else -> {
                decryptedData = decryptWithAESECB(insertEncData, mSharedPreferences = mSharedPreferences)
                if (decryptedData != null)
                    return decryptedData
            }
        }

        return insertEncData
    }

    /**
     * Resolves a base file name to the name to open and, as a side effect, may migrate an old
     * file. All accessors call this, so every file they use is opened under the versioned name
     * unless createNewSharedPrefFile falls back.
     */
    fun getPrefNameIfExist(context: Context, fileName: String): String {
        // Paths are built from the app's data directory and DIR_SHARED_PREFS. They have to match where
        // the platform keeps preference files, or the existence checks never see them.
        if (File("${context.applicationInfo.dataDir}${Constants.DIR_SHARED_PREFS}/${fileName}${PREF_KEY.PREF_VERSION}.xml").exists()) {
            return "${fileName}${PREF_KEY.PREF_VERSION}"
        } else {
            if (File("${context.applicationInfo.dataDir}${Constants.DIR_SHARED_PREFS}/${fileName}.xml").exists()) {
                // Only an old unversioned file exists. For example, with just PREF_VAXIGO.xml on
                // disk, its entries are copied into PREF_VAXIGO_V3 first.
                return createNewSharedPrefFile(context, fileName)
            } else {
                // Neither file exists yet, so the versioned name is returned. Android creates that
                // file on the first write, and later calls take the first branch.
                return "${fileName}${PREF_KEY.PREF_VERSION}"
            }
        }
    }

    /**
     * Copies every entry of the old file into the versioned file and leaves the old file in place.
     * It returns the versioned name if that file is on disk afterwards, and otherwise the old
     * name, which getEncryptionMode then treats as ECB.
     */
    private fun createNewSharedPrefFile(context: Context, fileName: String): String {
        val prefs: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        val prefsNew: SharedPreferences.Editor =
            context.getSharedPreferences("${fileName}${PREF_KEY.PREF_VERSION}", Context.MODE_PRIVATE)
                .edit()
        // Entries of a type not matched below are not copied.
        val allEntries: Map<String, *> = prefs.getAll()
        for ((key, v) in allEntries) {
            if (v != null) {
                when (v) {
                    is Boolean -> prefsNew.putBoolean(key, v)
                    is String -> {
                        // Decrypted without a SharedPreferences, so a success with the second key
                        // does not trigger copyToSharedPreferencesDynamicKey. A string that
                        // neither key decrypts is not copied.
                        var newStr = decryptWithAESECB(prefs.getString(key, null))
                        if (newStr != null) {
                            // If CBC encryption fails, the decrypted plain text is stored instead.
                            newStr = encryptWithAESCBC(newStr) ?: newStr
                            prefsNew.putString(key, newStr)
                        }
                    }
                    is Int -> prefsNew.putInt(key, v)
                    is Long -> prefsNew.putLong(key, v)
                    is Float -> prefsNew.putFloat(key, v)
                    is HashSet<*> -> {
                        // String sets are copied as they are, unencrypted, keeping only their
                        // String elements.
                        val newList = HashSet<String>()
                        v.toMutableSet().let {
                            it.forEach {
                                if (it is String)
                                    newList.add(it)
                            }
                        }
                        prefsNew.putStringSet(key, newList)
                    }
                }
            }
        }
        // commit writes the file synchronously, which the File.exists check below relies on. With
        // apply the write might not have reached the disk yet.
        prefsNew.commit()
        val filePath = File("${context.applicationInfo.dataDir}${Constants.DIR_SHARED_PREFS}/${fileName}${PREF_KEY.PREF_VERSION}.xml")
        return if (filePath.exists()) "${fileName}${PREF_KEY.PREF_VERSION}" else fileName
    }

    /**
     * The test is a substring check, so any name containing "_V3", in any position, is read and
     * written as CBC.
     */
    fun getEncryptionMode(prefName: String): String {
        return if (prefName.contains("_V3")) "CBC" else "ECB"
    }

    /**
     * Walks the preference directory and passes each selected non-empty file to
     * copyToSharedPreferencesDynamicKey with the file's own encryption mode. Any exception ends
     * the whole walk and is only printed.
     */
    fun migrateOldToNewSharedPrefRandomKey(context: Context){
        try {
            AzLog.logD("Pref","migrateOldToNewSharedPrefRandomKey")
            AzLog.logD("Pref","==========Start==========")
            val dirSharPref = File("${context.applicationInfo.dataDir}${Constants.DIR_SHARED_PREFS}")
            if (dirSharPref.exists() && dirSharPref.isDirectory) {
                // Only one directory level is listed, so every entry is taken to be a preference
                // file.
                val list = dirSharPref.list()!!
                for (dir in list) {
                    // Drops the last four characters, for example "PREF_VAXIGO_V3.xml" becomes
                    // "PREF_VAXIGO_V3". A name shorter than four characters throws here, which
                    // ends the loop through the outer catch.
                    val sharPrefName = dir.substring(0, dir.length - 4)
                    // A file qualifies if its name contains "PREF_" or "_V3" anywhere. For
                    // example, "TIMEOUT_INTERVAL_V3" qualifies, but the exclusion list below then
                    // skips it.
                    if (sharPrefName.contains("PREF_") || sharPrefName.contains("_V3")
                    ) {
                        // Exclusions also match by substring, so any file whose name contains one
                        // of these names, versioned or not, is skipped.
                        if (!sharPrefName.contains("ENC_APP_MAIN_PREF")
                            && !sharPrefName.contains(PREF_PAGE_DISPLAY)
                            && !sharPrefName.contains(SettingsStorage.PREF_NAME)
                            && !sharPrefName.contains(SettingsStorage.PREF_ENC_REALM_CONFIG)
                            && !sharPrefName.contains(PREF_NAME_LOGIN)
                            && !sharPrefName.contains(PREF_HINT)
                            && !sharPrefName.contains(PREF_MESSAGE_APPT_UNREAD_COUNT)
                            && !sharPrefName.contains(PREF_NAME_DEBUGGER)
                            && !sharPrefName.contains(PREF_NAME_TIMEOUT)
                            && !sharPrefName.contains(PREF_NAME_USER_MESSAGE_PUSH_SET)
                            && !sharPrefName.contains(PREF_NAME_NOTIFICATION)
                        ) {
                            AzLog.logD("Pref","Migrate : $sharPrefName")
                            val tempSharePref =
                                context.getSharedPreferences(sharPrefName, Context.MODE_PRIVATE)
                            // Opening a file that is not a preference file gives an empty map, so
                            // it is skipped by the size check.
                            val sharePrefSize = tempSharePref?.all?.size ?: 0
                            if (sharePrefSize > 0 &&
                                tempSharePref != null
                            ) {
                                // The mode comes from the file name, so "PREF_VAXIGO_V3" is handed
                                // over as "CBC" and "PREF_VAXIGO" as "ECB".
                                tempSharePref.copyToSharedPreferencesDynamicKey(
                                    tempSharePref,
                                    getEncryptionMode(sharPrefName))
                            }
                        }else{
                            AzLog.logD("Pref","Don't Migrate : $sharPrefName")
                        }
                    }
                }
            }
            AzLog.logD("Pref","==========End==========")
        }catch (e: Exception){
           // Files processed before the failure keep their changes, and files after it are not
           // visited.
           e.printStackTrace()
        }
    }
}
