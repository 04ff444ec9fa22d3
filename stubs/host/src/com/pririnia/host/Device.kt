/*
 * The device's part of the host (stubs/host): what an Android phone gives the app and plain Robolectric does not —
 * its AndroidKeyStore, content providers installed before Application.onCreate, a default uncaught-exception handler,
 * the VM's name, the app's process name, a media scanner that reports back, and a network with internet. Used by the
 * start (AppHost) and by the tests.
 */
package com.pririnia.host

import android.content.Context
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import com.pririnia.main.other.BackgroundManager
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.net.NetworkCapabilities
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.junit.rules.TestRule
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.junit.runners.model.FrameworkMethod
import java.lang.reflect.Method
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The device's AndroidKeyStore (the host's part: a phone has it, Robolectric does not): the AES keys that the app's
 * encrypted preferences create and ask for by alias, kept in memory. Registered once per JVM, before the app starts.
 */
class DeviceKeyStore : java.security.Provider("AndroidKeyStore", "1.0", "device key store") {
    init {
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    class Store : java.security.KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): java.security.Key? = keys[alias]
        // The device's key store hands its secret keys out without a password.
        override fun engineGetEntry(alias: String, protParam: java.security.KeyStore.ProtectionParameter?): java.security.KeyStore.Entry? =
            (keys[alias] as? javax.crypto.SecretKey)?.let { java.security.KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<java.security.cert.Certificate>? = null
        override fun engineGetCertificate(alias: String): java.security.cert.Certificate? = null
        override fun engineGetCreationDate(alias: String): java.util.Date? = if (keys.containsKey(alias)) java.util.Date() else null
        override fun engineSetKeyEntry(alias: String, key: java.security.Key, password: CharArray?, chain: Array<out java.security.cert.Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out java.security.cert.Certificate>?) {
            keys[alias] = javax.crypto.spec.SecretKeySpec(key, "AES")
        }
        override fun engineSetCertificateEntry(alias: String, cert: java.security.cert.Certificate) {}
        override fun engineDeleteEntry(alias: String) {
            keys.remove(alias)
        }
        override fun engineAliases(): java.util.Enumeration<String> = java.util.Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: java.security.cert.Certificate): String? = null
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) {}
    }

    class Generator : javax.crypto.KeyGeneratorSpi() {
        private var alias = ""
        private var bits = 256
        override fun engineInit(random: java.security.SecureRandom?) {}
        override fun engineInit(keysize: Int, random: java.security.SecureRandom?) {
            bits = keysize
        }
        override fun engineInit(params: java.security.spec.AlgorithmParameterSpec, random: java.security.SecureRandom?) {
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            val size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
            if (size > 0) bits = size
        }
        override fun engineGenerateKey(): javax.crypto.SecretKey {
            val bytes = ByteArray(bits / 8).also { java.security.SecureRandom().nextBytes(it) }
            return javax.crypto.spec.SecretKeySpec(bytes, "AES").also { keys[alias] = it }
        }
    }

    companion object {
        val keys = java.util.concurrent.ConcurrentHashMap<String, java.security.Key>()

        /** Class rule for every test that starts the app. */
        val rule: TestRule = TestRule { base, _ ->
            if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(DeviceKeyStore())
            base
        }
    }
}

/**
 * Robolectric as the device starts an app: the manifest's content providers (Firebase's FirebaseInitProvider, the
 * androidx-startup InitializationProvider that starts WorkManager and ProcessLifecycleOwner) are installed before
 * Application.onCreate, as Android does; plain Robolectric leaves them out. The device's key store is registered too.
 */
class DeviceRunner(type: Class<*>) : RobolectricTestRunner(type) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        if (java.security.Security.getProvider("AndroidKeyStore") == null) java.security.Security.addProvider(DeviceKeyStore())
        // A crash on a background thread is reported as the device's default handler would, and Crashlytics's
        // handler chains to it (without one, it ends the JVM).
        System.setProperty("robolectric.installDefaultUncaughtExceptionHandler", "true")
        // The device's VM: libraries that ask (Retrofit) deliver their callbacks on the main thread, as on Android.
        System.setProperty("java.vm.name", "Dalvik")
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
        sandbox.bootstrappedClass<Any>(DeviceNetwork::class.java).getMethod("connect").invoke(null)
        sandbox.bootstrappedClass<Any>(DeviceProcess::class.java).getMethod("start").invoke(null)
    }
}

/**
 * The app's process: named after its package as on a device (Robolectric leaves the name null, and WorkManager then
 * takes the app for a secondary process and schedules nothing), and new, as a device starts one per app start:
 * Robolectric makes a new Application for each test while static fields stay, so the app's singleton that watches the
 * Application's activities (BackgroundManager) is made anew for this one, before its first activity.
 */
object DeviceProcess {
    @JvmStatic
    fun start() {
        RuntimeEnvironment.getApplication().applicationInfo.processName = RuntimeEnvironment.getApplication().packageName
        BackgroundManager::class.java.getDeclaredField("mSelf").apply { isAccessible = true }.set(null, null)
        BackgroundManager.getSelf()
        // No message is in flight in a new process: the last one may have ended before its send's answer ran on its main looper.
        com.pririnia.utils.Constants.isMessageSending = false
        // The Realm stand-in's stores stay, as the database's files do, but no change listener of the last process.
        val stores = Class.forName("io.realm.InMemoryStore").getDeclaredField("STORES").apply { isAccessible = true }.get(null) as Map<*, *>
        stores.values.forEach { store -> (store!!.javaClass.getDeclaredField("listeners").apply { isAccessible = true }.get(store) as MutableList<*>).clear() }
    }
}

/** The device's network: connected, with internet (Robolectric reports no capabilities by default). */
object DeviceNetwork {
    @JvmStatic
    fun connect() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
    }
}

/** The device's media scanner: it scans each file and reports each path back (Robolectric's only records them). */
@Implements(MediaScannerConnection::class)
class DeviceMediaScanner {
    companion object {
        @JvmStatic
        @Implementation
        fun scanFile(context: Context, paths: Array<String>?, mimeTypes: Array<String>?, callback: MediaScannerConnection.OnScanCompletedListener?) {
            paths?.forEach { callback?.onScanCompleted(it, null) }
        }
    }
}
