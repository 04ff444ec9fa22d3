/*
 * Checks under DeviceRunner that the app's resources and manifest match its code. Every generated
 * view binding must inflate and fill all its public view fields, and every concrete Activity,
 * Service and BroadcastReceiver class must be declared in the manifest. A few activity layouts
 * must hold the structure and starting state their screens rely on. The first two tests share
 * appClasses, which finds the compiled app classes on disk and loads them without running static
 * initializers. Each sweep gathers all failures into one assertion message.
 */
package com.pririnia

import android.app.Activity
import android.app.Service
import android.content.BroadcastReceiver
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pririnia.databinding.ActivityAboutNewBinding
import com.pririnia.databinding.ActivityAppointmentReminderBinding
import com.pririnia.databinding.ActivityLcdetailVideoPdfBinding
import com.pririnia.databinding.ActivityMainBinding
import com.pririnia.databinding.ActivityVaxigoPatientDetailBinding
import com.pririnia.databinding.CreateConversionActivityBinding
import com.pririnia.databinding.MainThreadListActivityBinding
import com.pririnia.databinding.PatinetGetVaccineActivityBinding
import com.pririnia.databinding.SignupActivityBinding
import com.pririnia.databinding.ThreadConversionActivityBinding
import com.pririnia.host.DeviceRunner
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Modifier

/** Every binding class inflates its layout and finds its views; the manifest names every component. */
@RunWith(DeviceRunner::class)
class ResourcesTest {
    /** The app's own classes, read from the directory that the class path loads them from. */
    private fun appClasses(): List<Class<*>> {
        // The class file's URL must point into a folder, not a jar, for toURI to give a File;
        // three parentFile steps climb from the com/pririnia folder to the root that holds com.
        val root = File(javaClass.classLoader.getResource("com/pririnia/ApplicationClass.class")!!.toURI()).parentFile.parentFile.parentFile
        // Package folders that hold source files, resolved against the working directory, so the
        // tests need the module folder as their working directory; a file under
        // src/main/java/com/pririnia/utils gives com/pririnia/utils.
        val sourcePackages = File("src/main/java").walk().filter { it.isFile }
            .map { it.parentFile.relativeTo(File("src/main/java")).path }.toSet()
        // Only class files in one of those package folders are kept; nested classes arrive as
        // Outer$Inner names, which Class.forName accepts, and a class that fails to load is
        // dropped rather than failing the sweep.
        return root.walk().filter { it.isFile && it.name.endsWith(".class") }
            .filter { it.parentFile.relativeTo(root).path in sourcePackages }
            .map { it.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.') }
            .mapNotNull { runCatching { Class.forName(it, false, javaClass.classLoader) }.getOrNull() }
            .toList()
    }

    @Test
    fun everyBindingInflatesItsLayoutWithAllItsViews() {
        val app = RuntimeEnvironment.getApplication()
        // Inflating through a ContextThemeWrapper on AppTheme lets theme attributes in the layouts
        // resolve.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val bindings = appClasses().filter {
            it.packageName == "com.pririnia.databinding" && ViewBinding::class.java.isAssignableFrom(it) && !it.name.endsWith("Impl")
        }
        // The lower bound keeps the test from passing with almost nothing checked when the class
        // search finds too few bindings.
        assertTrue(bindings.size > 300)
        val failures = bindings.mapNotNull { type ->
            runCatching {
                // type.methods lists public methods only; with no inflate taking a lone
                // LayoutInflater, plain is null and the two-argument form is used. Generated
                // inflate methods are static, so invoke gets null as its receiver.
                val plain = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                val binding = plain?.invoke(null, inflater) // a <merge> layout inflates into its parent:
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(app))
                // Walks the binding class and its superclasses, keeps public fields typed as a
                // View or a nested ViewBinding from an include, and names each one still null
                // after inflation.
                val missing = generateSequence<Class<*>>(binding.javaClass) { it.superclass }.flatMap { it.declaredFields.asSequence() }
                    .filter { Modifier.isPublic(it.modifiers) && (View::class.java.isAssignableFrom(it.type) || ViewBinding::class.java.isAssignableFrom(it.type)) }
                    .filter { it.get(binding) == null }.map { it.name }.toList()
                // A complete binding maps to null and drops out; otherwise it reads like
                // "SomeBinding: no a, b". A thrown error is unwrapped from its reflection wrapper
                // and cut to 300 characters.
                if (missing.isEmpty()) null else "${type.simpleName}: no ${missing.joinToString()}"
            }.getOrElse { "${type.simpleName}: ${(it.cause ?: it).toString().take(300)}" }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun manifestNamesEveryActivityServiceAndReceiver() {
        val app = RuntimeEnvironment.getApplication()
        // These flags make PackageInfo fill its activities, services and receivers arrays, which
        // stay null when the manifest declares none of a kind, hence orEmpty.
        val info = app.packageManager.getPackageInfo(app.packageName,
            PackageManager.GET_ACTIVITIES or PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS)
        val declared = (info.activities.orEmpty().toList() + info.services.orEmpty() + info.receivers.orEmpty()).map { it.name }.toSet()
        val components = appClasses().filter {
            // Abstract bases, interfaces and anonymous subclasses cannot be declared as
            // components, so they are left out.
            !Modifier.isAbstract(it.modifiers) && !it.isInterface && !it.isAnonymousClass &&
                listOf(Activity::class.java, Service::class.java, BroadcastReceiver::class.java).any { base -> base.isAssignableFrom(it) }
        }
        assertTrue(components.size > 100)
        val missing = components.map { it.name }.filter { it !in declared }
        assertTrue("not in the manifest: $missing", missing.isEmpty())
    }

    /** The activity layouts hold what their code reads and start as their code expects. */
    @Test
    fun activityLayoutsHoldWhatTheirCodeReadsAndStartAsItExpects() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Sign-up reads the gender as the checked button's index in rgSignupGender.
        val signUp = SignupActivityBinding.inflate(inflater)
        // RadioGroup keeps one choice only among its direct RadioButton children, so each button's
        // parent must be the group itself.
        assertTrue(listOf(signUp.rbSignupMale, signUp.rbSignupFemale, signUp.rbSignupOtherGender).all { it.parent === signUp.rgSignupGender })
        assertTrue(listOf(signUp.rbSignupPatient, signUp.rbSignupOther).all { it.parent === signUp.rgSignupAs })
        // Get a Consult, Collaborate and Telepharmacy pass their row's tag as the page title.
        val main = ActivityMainBinding.inflate(inflater)
        // A row without an android:tag has a null tag and fails the String check.
        assertTrue(listOf(main.llGetConsultContainer, main.llCollaborateContainer, main.llTelePharmaContainer).all { it.tag is String })
        // The learning material's sheet needs a CoordinatorLayout parent.
        BottomSheetBehavior.from<View>(ActivityLcdetailVideoPdfBinding.inflate(inflater).bottomSheet)
        // Lists whose code sets an adapter and no layout manager.
        assertNotNull(ActivityAboutNewBinding.inflate(inflater).recyclerView.layoutManager)
        // The test only inflates these bindings, so a non-null layoutManager can come only from
        // the layout XML.
        assertNotNull(ActivityAppointmentReminderBinding.inflate(inflater).rvNotificationReminder.layoutManager)
        // Loaders whose visibility makes the code ignore clicks, and overlays the code only shows on demand.
        val startGone = listOf(CreateConversionActivityBinding.inflate(inflater).pbCreateConv,
            ActivityVaxigoPatientDetailBinding.inflate(inflater).progressBar, PatinetGetVaccineActivityBinding.inflate(inflater).progressBar,
            MainThreadListActivityBinding.inflate(inflater).flThreadContent, ThreadConversionActivityBinding.inflate(inflater).llParentForwardMsg)
        // GONE is required; an INVISIBLE view still takes its space and fails here.
        assertTrue(startGone.all { it.visibility == View.GONE })
    }
}
