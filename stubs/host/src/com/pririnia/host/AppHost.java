/*
 * The start: a stand-in for the Android phone that hosts the app. It runs the app as a phone would, under Robolectric,
 * on a phone-sized screen (411x891 dp): starts the server replacements (stubs/server, stubs/xmpp, stubs/phone) on the
 * ports that the app's resources name, lets Robolectric create com.pririnia.ApplicationClass from the manifest,
 * launches the manifest's launcher activity, starts each activity that the app starts (and hands a finishing
 * activity's result back to the activity or fragment that asked for it), creates and starts each service that it
 * starts (and stops it when the app stops it), answers its permission requests as a user who taps Allow (and its
 * requests to the phone's settings for "display over other apps" and exact alarms as a user who allows them), runs
 * the main looper with its clock following the wall clock (never ahead of it), lets due alarms go off, prints the
 * notifications that it posts, and holds its requests to other apps' pickers and cameras until `pick`.
 * Then it takes a user's actions from standard input, one a line:
 *   screen                  the top activity's visible views (id, class, text; a Compose view's nodes), each window
 *                           above it (dialogs, popups, bottom sheets; the top one last), the latest toast and
 *                           the shown notifications
 *   click <id-name> [n]     the nth visible view with that id (in any window, top first; default 1; a toolbar's
 *                           navigation button without id: `navigation`; then out of sight in a scroll view, as
 *                           for tap, and so for type); a disabled view takes no touch
 *   tap <text> [n]          the nth visible view (or Compose node) whose text or content description contains the
 *                           text (where one lies under another with it, the one drawn on top first); then those
 *                           out of sight in a scroll view, scrolled into sight
 *   longtap <text> [n]      the same, pressed long
 *   type <id-name> <text>   text into a field, focused first as by a touch; a disabled field takes none (a Compose
 *                           field: its test tag or a word of its label or placeholder)
 *   scroll <id-name>        a list or scroll view one screen further
 *   draw <id-name>          a finger's stroke across the view
 *   menu <title>            an options-menu item
 *   pick <file>             the file, handed back by the picker or camera that the app opened for a result
 *   open <uri>              a link opened as another app would, to the activity that the manifest names for it
 *   notification <n> [action [text]]  the nth shown notification opened, or its action pressed (text: the reply)
 *   back | home | launch (the app's icon: its task to the front, or its launcher activity) | wait <ms> |
 *   shot <file.png> | quit
 *   and the device's parts: scan <file.png> (the camera's picture for the code scanner) | location <lat> <lng> |
 *   webtype <field> <value> (a field of the web page shown); `tap` also follows a shown web page's links and buttons
 * Run it with:  mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.pririnia.host.AppHost
 */
package com.pririnia.host;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.pririnia.stubphone.PhoneStub;
import com.pririnia.stubserver.StubServer;
import com.pririnia.stubxmpp.StubXmppServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = {DeviceNotifications.DeviceAlarmManager.class, AppHost.DeviceActivity.class})
public class AppHost {
    /** An activity on the back stack, with the one that started it for a result (or null) and its request code. */
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Activity caller, Intent intent, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.requestCode = requestCode;
        }

        Activity activity() { return controller.get(); }
    }

    /**
     * The phone's task around an activity: finishAffinity and finishAndRemoveTask close the activities below it too (the
     * app's activities share one task and affinity; its manifest names no other). Robolectric finishes the one alone.
     */
    @Implements(Activity.class)
    public static class DeviceActivity extends ShadowActivity {
        boolean closesTask;

        @Implementation
        @Override
        protected void finishAffinity() {
            closesTask = true;
            super.finishAffinity();
        }

        @Implementation
        @Override
        protected void finishAndRemoveTask() {
            closesTask = true;
            super.finishAndRemoveTask();
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The app's latest request for a result from another app (a picker or camera), until `pick` answers it. */
    private Activity pendingCaller;
    private Intent pendingRequest;
    private DeviceGallery gallery;
    private final DeviceNotifications notifications = new DeviceNotifications();
    /** The looper's clock and the wall clock (System.nanoTime) when the start began: the one follows the other. */
    private long clockStart, wallStart;
    private int toastsSeen;

    public static void main(String[] args) throws Exception {
        // exec:java's class loader looks in the class path first, even for the JDK's own javax.* classes (android-all
        // has some of them too), and the sandbox then clashes with the JDK (Smack's XML parser); run in a loader that
        // asks the JDK first, as the JVM's own does (surefire's run).
        ClassLoader loader = AppHost.class.getClassLoader();
        if (loader instanceof URLClassLoader && Class.forName("javax.xml.namespace.QName", false, loader).getClassLoader() != null) {
            URLClassLoader jdkFirst = new URLClassLoader(((URLClassLoader) loader).getURLs(), ClassLoader.getPlatformClassLoader());
            Thread.currentThread().setContextClassLoader(jdkFirst);
            jdkFirst.loadClass(AppHost.class.getName()).getMethod("main", String[].class).invoke(null, (Object) args);
            return;
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A Spinner's selection notifies its listener as on a phone (AdapterView posts it when the selection changes in a
        // layout), not at once from each setSelection as Robolectric's shadow does by default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        if (args.length > 0) System.setProperty("host.serverPort", args[0]);
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure f : result.getFailures()) {
            System.out.println("host: " + f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The server replacements, started inside the app's sandbox as the tests start them. */
    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.parseInt(System.getProperty("host.serverPort", "18080")));
        System.out.println("host: server on port " + server.port());
        StubXmppServer xmpp = null;
        PhoneStub phone = null;
        try {
            xmpp = StubXmppServer.start(5222, StubXmppServer.Auth.ofAuthKeys(server::userIdForAuthKey));
            xmpp.trustForThisJvm();
            server.setPushSink(xmpp::push);
            System.out.println("host: XMPP server on port " + xmpp.port());
        } catch (Exception e) {
            System.out.println("host: XMPP server did not start: " + e);
        }
        try {
            phone = PhoneStub.start(18090, server.phoneJwtSecret());
            System.out.println("host: calling server on port " + phone.port());
        } catch (Exception e) {
            System.out.println("host: calling server did not start: " + e);
        }
        try {
            runApp();
        } finally {
            if (phone != null) phone.stop();
            if (xmpp != null) xmpp.stop();
            server.stop();
        }
    }

    private void runApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("host: application " + app.getClass().getName());
        // A device has an ANDROID_ID; the app uses it as its XMPP resource.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
        gallery = Robolectric.buildContentProvider(DeviceGallery.class).create(MediaStore.AUTHORITY).get();
        clockStart = SystemClock.uptimeMillis();
        wallStart = System.nanoTime();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step("launch " + launch.getComponent().getClassName(), () -> start(launch, null, -1));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) continue;
            if (line.equals("quit")) break;
            final String command = line;
            step(command, () -> execute(command));
        }
    }

    interface Action { void run() throws Exception; }

    private void step(String what, Action action) {
        System.out.println("> " + what);
        try {
            catchUp();
            action.run();
            settle(200);
        } catch (Throwable t) {
            // The host's own refusals (no such view, no pending request) in a line; the app's faults in full.
            if (t.getStackTrace().length > 0 && t.getStackTrace()[0].getClassName().startsWith(AppHost.class.getPackage().getName() + ".")) {
                System.out.println("host: " + t.getMessage());
            } else {
                t.printStackTrace(System.out);
            }
        }
        System.out.flush();
    }

    private void execute(String line) throws Exception {
        String[] w = line.split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "screen": printScreen(); break;
            case "click": activate(nth(arg, this::hasId, false, true), false); break;
            case "tap": {
                View v;
                try {
                    v = nth(arg, byText, true, true);
                } catch (IllegalArgumentException none) {
                    // No view has the text: a link or button of a web page shown (DeviceWebView) may.
                    DeviceWebView.command(top().getWindow().getDecorView(), arg);
                    break;
                }
                activate(v, false);
                break;
            }
            case "longtap": activate(nth(arg, byText, false, true), true); break;
            case "type": {
                String[] a = arg.split("\\s+", 2);
                View field = nth(a[0], this::hasId, false, true);
                if (field instanceof ComposeNodes.Node) {
                    ((ComposeNodes.Node) field).type(a.length > 1 ? a[1] : "");
                } else {
                    enabled(field);
                    // The user's touch gives the field the focus, then the keys type the text.
                    field.requestFocus();
                    ((EditText) field).setText(a.length > 1 ? a[1] : "");
                }
                break;
            }
            case "scroll": scroll(nth(arg, this::hasId, false)); break;
            case "draw": draw(nth(arg, this::hasId, false)); break;
            case "menu": menu(arg); break;
            case "pick": pick(new File(arg)); break;
            case "open": open(Uri.parse(arg)); break;
            case "notification": notifications.command(arg); followActivities(false); break;
            case "back": back(); break;
            case "home": home(); break;
            case "launch": launch(); break;
            case "wait": settle(Long.parseLong(arg)); break;
            case "shot": shot(arg); break;
            case "scan": DeviceCamera.scan(top().getWindow().getDecorView(), arg); break;
            case "location": DeviceLocation.command(arg); break;
            case "webtype": DeviceWebView.type(top().getWindow().getDecorView(), arg); break;
            case "device": System.out.println("host: device " + com.pririnia.stubserver.SecondDevice.command(arg)); break;
            default: System.out.println("host: unknown command " + w[0]);
        }
    }

    // ---- Activities, results, permissions, services: as Android runs them ----

    private void start(Intent intent, Activity caller, int requestCode) throws Exception {
        // The activity gets its own copy of the intent, as on a phone: what it changes in it stays its own.
        Intent own = new Intent(intent);
        if (own.getComponent() == null) ownActivity(own);
        Class<? extends Activity> type = Class.forName(own.getComponent().getClassName()).asSubclass(Activity.class);
        if (reuse(own, type)) return;
        Entry below = stack.peek();
        if (below != null && !below.stopped) {
            windowFocus(below.controller, false);
            below.controller.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, own);
        // The task's root is its bottom activity (Robolectric takes each activity for one); finishing ones leave.
        Shadows.shadowOf(c.get()).setIsTaskRoot(stack.stream().allMatch(e -> e.activity().isFinishing()));
        stack.push(new Entry(c, caller, intent, requestCode));
        // One that finishes in its onCreate (a notification's relay) is neither started nor resumed, as on a phone: the
        // one below comes back (followActivities) before what it sent (a broadcast) runs.
        if (c.create().get().isFinishing()) {
            stack.peek().stopped = true;
            System.out.println("host: started " + type.getSimpleName());
            return;
        }
        c.start().postCreate(null).resume().visible();
        windowFocus(c, true);
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        System.out.println("host: started " + type.getSimpleName());
    }

    /**
     * The intent's flags and the activity's launch mode, as Android follows them in the app's one task: CLEAR_TASK (with
     * NEW_TASK) finishes the task's activities; CLEAR_TOP (or singleTask) finishes those above an activity of the class,
     * and it too unless SINGLE_TOP (singleTop, singleTask); SINGLE_TOP (singleTop) on a top of the class. True: the kept
     * one got the intent (onNewIntent) and is brought to the front (the finishing ones leave in followActivities).
     */
    private boolean reuse(Intent intent, Class<? extends Activity> type) throws Exception {
        int flags = intent.getFlags();
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TOP || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode == ActivityInfo.LAUNCH_SINGLE_TASK;
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        List<Entry> running = new ArrayList<>();
        for (Entry e : stack) if (!e.activity().isFinishing()) running.add(e);
        Entry found = running.stream().filter(e -> e.activity().getClass() == type).findFirst().orElse(null);
        if (clearTask || (clearTop && found != null)) {
            for (Entry e : running) {
                if (e == found && !clearTask && singleTop) break;
                e.activity().finish();
                if (e == found && !clearTask) return false;
            }
            if (clearTask) return false;
        } else if (!singleTop || found == null || found != stack.peek()) {
            return false;
        }
        // The kept activity gets the intent: paused and resumed around it if it is in front, else brought to the front.
        if (found == stack.peek() && !found.stopped) found.controller.pause().newIntent(intent).resume();
        else found.controller.newIntent(intent);
        if (found == stack.peek() && found.stopped) {
            found.controller.restart().resume();
            found.stopped = false;
            windowFocus(found.controller, true);
        }
        System.out.println("host: new intent to " + type.getSimpleName());
        return true;
    }

    /**
     * Runs the main looper as a phone does, its clock following the wall clock and never ahead of it (a task posted for
     * later runs once that much real time has passed), lets due alarms go off, and follows what the app starts.
     */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Thread.sleep(20);
            catchUp();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            catchUp();
            // While a view animation runs, the phone draws its frames: it starts, moves with the clock and ends.
            if (!stack.isEmpty() && !stack.peek().stopped && windows().stream().anyMatch(AppHost::animating)) drawWindows();
            followActivities(true);
            followServices();
            notifications.fireAlarms();
            followActivities(false);
            notifications.follow();
            if (ShadowToast.shownToastCount() > toastsSeen) {
                toastsSeen = ShadowToast.shownToastCount();
                System.out.println("host: toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The looper's clock up to the wall clock; where the app put it ahead (SystemClock.sleep), the wall clock catches up. */
    private void catchUp() throws InterruptedException {
        long ahead = SystemClock.uptimeMillis() - (clockStart + (System.nanoTime() - wallStart) / 1_000_000);
        if (ahead > 0) Thread.sleep(ahead);
        else if (ahead < 0) ShadowSystemClock.advanceBy(Duration.ofMillis(-ahead));
    }

    /**
     * Follows the activities started [byApp] (the top activity asks for a result with a request code), else by the
     * phone for a notification's or alarm's PendingIntent (no activity asked: none gets a result).
     */
    private void followActivities(boolean byApp) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowActivity.IntentForResult next;
        while ((next = nextStarted()) != null) {
            Shadows.shadowOf(app).getNextStartedActivity();
            Intent intent = next.intent;
            Activity caller = byApp && !stack.isEmpty() ? top() : null;
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()) && !stack.isEmpty()) {
                // The screen that asked is on top, whatever opened it (also a notification's activity): the user allows.
                allow(top(), intent);
            } else if (allowInSettings(intent, next.requestCode >= 0 ? caller : null)) {
                System.out.println("host: settings " + intent.getAction() + ": allowed");
            } else if (Intent.ACTION_MAIN.equals(intent.getAction()) && intent.hasCategory(Intent.CATEGORY_HOME)) {
                home();
            } else if (intent.getComponent() != null || ownActivity(new Intent(intent))) {
                start(intent, next.requestCode >= 0 ? caller : null, next.requestCode);
            } else if (next.requestCode >= 0 && caller != null) {
                pendingCaller = caller;
                pendingRequest = intent;
                System.out.println("host: request to another app, for `pick`: " + intent);
            } else {
                System.out.println("host: intent for another app: " + intent);
            }
        }
        // An activity that closed the task (finishAffinity, finishAndRemoveTask): the activities below it close too.
        List<Entry> closing = new ArrayList<>();
        boolean closed = false;
        for (Entry e : stack) {
            if (closed) closing.add(e);
            closed |= e.activity().isFinishing() && ((DeviceActivity) Shadow.extract(e.activity())).closesTask;
        }
        boolean topGone = false;
        for (Entry e : new ArrayList<>(stack)) {
            if (!e.activity().isFinishing() && !closing.contains(e)) continue;
            boolean isTop = e == stack.peek();
            stack.remove(e);
            if (!e.stopped) e.controller.pause().stop();
            e.controller.destroy();
            System.out.println("host: finished " + e.activity().getClass().getSimpleName());
            topGone |= isTop;
            if (e.caller != null && stack.stream().anyMatch(o -> o.activity() == e.caller && !o.activity().isFinishing() && !closing.contains(o))) {
                ShadowActivity s = Shadows.shadowOf(e.activity());
                if (stack.peek().activity() == e.caller && stack.peek().stopped) {
                    stack.peek().controller.restart();
                    stack.peek().stopped = false;
                }
                Shadows.shadowOf(e.caller).receiveResult(e.intent, s.getResultCode(), s.getResultIntent());
                System.out.println("host: result " + s.getResultCode() + " to " + e.caller.getClass().getSimpleName());
            }
        }
        if (!stack.isEmpty()) Shadows.shadowOf(stack.peekLast().activity()).setIsTaskRoot(true);
        if (topGone && !stack.isEmpty()) {
            Entry e = stack.peek();
            if (e.stopped) e.controller.restart();
            e.stopped = false;
            e.controller.resume();
            windowFocus(e.controller, true);
        }
    }

    /**
     * The activity's window gets (or loses) the phone's window focus as it comes to the front (or goes behind another):
     * what shows only in a focused window (a field's suggestion list) shows then.
     */
    private static void windowFocus(ActivityController<? extends Activity> c, boolean has) {
        if (!c.get().isFinishing() && c.get().getWindow().getDecorView().getParent() != null) c.windowFocusChanged(has);
    }

    /** The next activity started (by the app or the phone), as Robolectric records it; null: none. */
    private static ShadowActivity.IntentForResult nextStarted() throws Exception {
        java.lang.reflect.Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivityForResult");
        next.setAccessible(true);
        return (ShadowActivity.IntentForResult) next.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()));
    }

    /** An implicit intent that one of the app's own activities takes: named, as Android would resolve it. */
    private boolean ownActivity(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, 0);
        if (r == null || r.activityInfo == null || !app.getPackageName().equals(r.activityInfo.packageName)) return false;
        intent.setClassName(r.activityInfo.packageName, r.activityInfo.name);
        return true;
    }

    /** A user taps Allow: the permissions are granted and the result goes to the activity that asked. */
    private void allow(Activity caller, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (names == null) names = new String[0];
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent data = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length]);
        Shadows.shadowOf(caller).receiveResult(request, Activity.RESULT_OK, data);
        System.out.println("host: allowed " + String.join(", ", names));
    }

    /**
     * The phone's settings for "display over other apps" and exact alarms: the user allows and comes back; the screen
     * for exact alarms then answers the activity that asked with RESULT_OK, the other with no result.
     */
    private boolean allowInSettings(Intent intent, Activity caller) throws Exception {
        int result;
        if (Settings.ACTION_MANAGE_OVERLAY_PERMISSION.equals(intent.getAction())) {
            ShadowSettings.setCanDrawOverlays(true);
            result = Activity.RESULT_CANCELED;
        } else if (Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM.equals(intent.getAction())) {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
            result = Activity.RESULT_OK;
        } else {
            return false;
        }
        Entry top = stack.peek();
        if (top == null || top.stopped) return true;
        // The settings screen covered the app: it is paused and stopped, then restarted with the result and resumed.
        top.controller.pause().stop().restart();
        if (caller != null) Shadows.shadowOf(caller).receiveResult(intent, result, null);
        top.controller.resume();
        return true;
    }

    private void followServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = Shadows.shadowOf(app).getNextStartedService()) != null) {
            ComponentName name = service(intent);
            if (name == null) continue;
            try {
                ServiceController<? extends Service> c = services.get(name.getClassName());
                if (c == null) {
                    c = Robolectric.buildService(Class.forName(name.getClassName()).asSubclass(Service.class), intent).create();
                    services.put(name.getClassName(), c);
                    System.out.println("host: service " + name.getShortClassName() + " created");
                }
                c.withIntent(intent).startCommand(0, ++startId);
            } catch (Throwable t) {
                System.out.println("host: service " + name.getShortClassName() + " failed:");
                t.printStackTrace(System.out);
            }
        }
        while ((intent = Shadows.shadowOf(app).getNextStoppedService()) != null) {
            ComponentName name = service(intent);
            if (name != null) stopService(name.getClassName());
        }
        for (Map.Entry<String, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (Shadows.shadowOf(e.getValue().get()).isStoppedBySelf()) stopService(e.getKey());
        }
    }

    private ComponentName service(Intent intent) {
        if (intent.getComponent() != null) return intent.getComponent();
        ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveService(intent, 0);
        if (r != null) return new ComponentName(r.serviceInfo.packageName, r.serviceInfo.name);
        System.out.println("host: no service for " + intent);
        return null;
    }

    private void stopService(String name) {
        ServiceController<? extends Service> c = services.remove(name);
        if (c == null) return;
        c.destroy();
        System.out.println("host: service " + name.substring(name.lastIndexOf('.') + 1) + " stopped");
    }

    // ---- Other apps: the picker or camera (pick), a link (open) ----

    private void pick(File file) throws Exception {
        if (pendingRequest == null) throw new IllegalStateException("no request to another app's picker or camera");
        if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
        Application app = RuntimeEnvironment.getApplication();
        Intent request = pendingRequest;
        Intent asked = Intent.ACTION_CHOOSER.equals(request.getAction()) && request.getParcelableExtra(Intent.EXTRA_INTENT) != null
                ? (Intent) request.getParcelableExtra(Intent.EXTRA_INTENT) : request;
        Intent data = null;
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction()) || MediaStore.ACTION_VIDEO_CAPTURE.equals(asked.getAction())) {
            Uri out = asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            if (out != null) {
                try (OutputStream o = app.getContentResolver().openOutputStream(out)) {
                    Files.copy(file.toPath(), o);
                }
            } else {
                data = new Intent().putExtra("data", BitmapFactory.decodeFile(file.getPath()));
            }
        } else {
            Uri uri = gallery.add(file);
            data = new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data.setClipData(ClipData.newRawUri(file.getName(), uri));
        }
        pendingRequest = null;
        Shadows.shadowOf(pendingCaller).receiveResult(request, Activity.RESULT_OK, data);
        System.out.println("host: handed back " + (data != null && data.getData() != null ? data.getData() : file));
    }

    private void open(Uri uri) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!ownActivity(intent)) throw new IllegalArgumentException("no activity of the app opens " + uri);
        start(intent, null, -1);
    }

    // ---- The screen: windows and views; a user's touches ----

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity: the app's task is closed (`launch` opens the app)");
        return stack.peek().activity();
    }

    /** The root views of the top activity and of each window above it (dialogs, popups, bottom sheets), top last. */
    @SuppressWarnings("unchecked")
    private List<View> windows() throws Exception {
        View decor = top().getWindow().getDecorView();
        List<View> out = new ArrayList<>();
        out.add(decor);
        Class<?> type = Class.forName("android.view.WindowManagerGlobal");
        Object global = type.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field vf = type.getDeclaredField("mViews"), pf = type.getDeclaredField("mParams");
        vf.setAccessible(true);
        pf.setAccessible(true);
        List<View> views = new ArrayList<>((List<View>) vf.get(global));
        List<WindowManager.LayoutParams> params = new ArrayList<>((List<WindowManager.LayoutParams>) pf.get(global));
        for (int i = views.indexOf(decor) + 1; i > 0 && i < views.size(); i++) {
            if (params.get(i).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && views.get(i).getVisibility() == View.VISIBLE) {
                out.add(views.get(i));
            }
        }
        return out;
    }

    private static boolean visible(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /** The visible views that [match], top window first, each window's in the order of its tree. */
    private List<View> visibleViews(Predicate<View> match) throws Exception {
        List<View> found = new ArrayList<>();
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) collect(roots.get(i), match, found);
        return found;
    }

    private static void collect(View v, Predicate<View> match, List<View> found) {
        if (!visible(v)) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), match, found);
        }
        found.addAll(ComposeNodes.find(v, match));
    }

    /**
     * The views in the order a user finds them by their text: where one lies under another with the text (a pane over a
     * list), the one drawn on top comes first.
     */
    private static List<View> onTopFirst(List<View> found) {
        List<View> top = new ArrayList<>(), under = new ArrayList<>();
        for (View v : found) (found.stream().anyMatch(w -> under(v, w)) ? under : top).add(v);
        top.addAll(under);
        return top;
    }

    /** Whether [a] lies under [b] in their window: where their branches part, b's is drawn later and covers a's middle. */
    private static boolean under(View a, View b) {
        List<View> pa = new ArrayList<>(), pb = new ArrayList<>();
        for (View x = a; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) pa.add(0, x);
        for (View x = b; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) pb.add(0, x);
        int i = 0;
        while (i < pa.size() && i < pb.size() && pa.get(i) == pb.get(i)) i++;
        if (i == 0 || i == pa.size() || i == pb.size()) return false;
        ViewGroup parent = (ViewGroup) pa.get(i - 1);
        View ca = pa.get(i), cb = pb.get(i);
        // A parent draws its children by elevation (Z), then in their order.
        boolean later = cb.getZ() != ca.getZ() ? cb.getZ() > ca.getZ() : parent.indexOfChild(cb) > parent.indexOfChild(ca);
        Rect covered = new Rect(), at = new Rect();
        return later && cb.getGlobalVisibleRect(covered) && a.getGlobalVisibleRect(at) && covered.contains(at.centerX(), at.centerY());
    }

    private View nth(String arg, java.util.function.BiPredicate<View, String> match, boolean spinners) throws Exception {
        return nth(arg, match, spinners, false);
    }

    /**
     * "key [n]": the nth (default 1st) visible view that matches key ([spinners]: then the closed Spinners' items;
     * [outOfSight]: then the views that a scroll view holds out of sight, the one taken scrolled into sight).
     */
    private View nth(String arg, java.util.function.BiPredicate<View, String> match, boolean spinners, boolean outOfSight) throws Exception {
        String key = arg.trim();
        int n = 1;
        int space = key.lastIndexOf(' ');
        if (space > 0 && key.substring(space + 1).matches("\\d+")) {
            n = Integer.parseInt(key.substring(space + 1));
            key = key.substring(0, space);
        }
        final String k = key;
        frame();
        List<View> found = visibleViews(v -> match.test(v, k));
        if (match == byText) found = onTopFirst(found);
        choices.clear();
        if (spinners) found.addAll(spinnerItems(k));
        int inSight = found.size();
        if (outOfSight && inSight < n) found.addAll(outOfSight(v -> match.test(v, k)));
        if (found.size() < n) throw new IllegalArgumentException("no view " + arg + " (" + found.size() + " found)");
        View v = found.get(n - 1);
        if (n > inSight) {
            // As a user scrolls to it: the scroll views around it bring it into sight, with the row or button it is in.
            View row = v;
            for (View x = v; x != null && !(x instanceof ScrollView || x instanceof NestedScrollView); x = x.getParent() instanceof View ? (View) x.getParent() : null) {
                if (x.isClickable() || x.getParent() instanceof AdapterView) {
                    row = x;
                    break;
                }
            }
            row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
            frame();
        }
        // The touch lands now: the time spent finding the view passed on the looper's clock too.
        catchUp();
        return v;
    }

    /** The views that [match] and that a scroll view on screen holds shown but out of sight (below or above the fold). */
    private List<View> outOfSight(Predicate<View> match) throws Exception {
        java.util.LinkedHashSet<View> found = new java.util.LinkedHashSet<>();
        for (View s : visibleViews(x -> x instanceof ScrollView || x instanceof HorizontalScrollView || x instanceof NestedScrollView)) {
            List<View> all = new ArrayList<>();
            collectAll(s, x -> x.isShown() && !visible(x) && match.test(x), all);
            found.addAll(all);
        }
        return new ArrayList<>(found);
    }

    /**
     * What a phone's next frame does before a user looks or touches: the windows are drawn (offscreen), so that what
     * runs in a draw (a ViewPager's scroll to the tab tapped, a scroller's next step) has run and laid the screen out;
     * the drawing's time passes on the looper's clock, as on the wall clock.
     */
    private void frame() throws Exception {
        for (int pass = 0; pass < 2; pass++) {
            drawWindows();
            catchUp();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void drawWindows() throws Exception {
        for (View r : windows()) {
            if (r.getWidth() <= 0 || r.getHeight() <= 0) continue;
            draw(r, new Canvas(Bitmap.createBitmap(r.getWidth(), r.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /**
     * A window drawn as a phone draws its frame, at the frame's time (the looper's clock): a view animation shows what it
     * shows at that time (it starts with the first frame that draws it).
     */
    private static void draw(View root, Canvas canvas) {
        Object attachInfo = org.robolectric.util.ReflectionHelpers.getField(root, "mAttachInfo");
        if (attachInfo != null) org.robolectric.util.ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        root.draw(canvas);
    }

    /**
     * Whether a view animation on screen waits for its first frame or runs, or a list's layout animation waits to start:
     * a phone draws frames until they end.
     */
    private static boolean animating(View v) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v.getAnimation() != null && !v.getAnimation().hasEnded()) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        // ViewGroup.FLAG_RUN_ANIMATION: scheduleLayoutAnimation() asked, the next frame starts it.
        if (g.getLayoutAnimation() != null && ((int) org.robolectric.util.ReflectionHelpers.getField(g, "mGroupFlags") & 0x8) != 0) return true;
        for (int i = 0; i < g.getChildCount(); i++) if (animating(g.getChildAt(i))) return true;
        return false;
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return isNavigationButton(v) ? "navigation" : "";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "#" + v.getId();
        }
    }

    /** A toolbar's navigation button (the app gives it no id): named `navigation`. */
    private static boolean isNavigationButton(View v) {
        if (!(v instanceof ImageButton) || ((ImageButton) v).getDrawable() == null) return false;
        ViewParent p = v.getParent();
        return (p instanceof Toolbar && ((Toolbar) p).getNavigationIcon() == ((ImageButton) v).getDrawable())
                || (p instanceof android.widget.Toolbar && ((android.widget.Toolbar) p).getNavigationIcon() == ((ImageButton) v).getDrawable());
    }

    private boolean hasId(View v, String idName) {
        if (v instanceof ComposeNodes.Node) return ((ComposeNodes.Node) v).named(idName);
        return idName.equals(idName(v));
    }

    /** The match by a view's text (tap, longtap): nth orders what it finds with it top first. */
    private final java.util.function.BiPredicate<View, String> byText = this::hasText;

    private boolean hasText(View v, String text) {
        String t = text.toLowerCase();
        CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence description = v.getContentDescription();
        return (shown != null && shown.toString().toLowerCase().contains(t))
                || (description != null && description.toString().toLowerCase().contains(t));
    }

    /** The items of the Spinners on screen whose text contains [text] (their lists closed), each with its selection. */
    private List<View> spinnerItems(String text) throws Exception {
        List<View> items = new ArrayList<>();
        for (View v : visibleViews(x -> x instanceof AbsSpinner)) {
            AbsSpinner spinner = (AbsSpinner) v;
            SpinnerAdapter adapter = spinner.getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                View item = adapter.getView(i, null, spinner);
                List<View> texts = new ArrayList<>();
                collectAll(item, x -> hasText(x, text), texts);
                final int position = i;
                if (!texts.isEmpty()) {
                    items.add(item);
                    choices.put(item, () -> {
                        enabled(spinner);
                        spinner.setSelection(position);
                    });
                }
            }
        }
        return items;
    }

    /** Views that stand for a choice not on screen (a closed Spinner's item), with the choice. */
    private final Map<View, Runnable> choices = new HashMap<>();

    private static void collectAll(View v, Predicate<View> match, List<View> found) {
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collectAll(g.getChildAt(i), match, found);
        }
    }

    /**
     * A touch on [view] (long: a long press): its nearest clickable ancestor takes it; a row of a list takes it
     * through the list's own item click (a Spinner's item: its selection).
     */
    private void activate(View view, boolean longPress) {
        Runnable choice = choices.get(view);
        choices.clear();
        if (choice != null) {
            choice.run();
            return;
        }
        if (view instanceof ComposeNodes.Node) {
            ((ComposeNodes.Node) view).press(longPress);
            return;
        }
        for (View v = view; v != null; ) {
            if (longPress ? v.isLongClickable() : v.isClickable()) {
                enabled(v);
                if (longPress) v.performLongClick(); else v.performClick();
                return;
            }
            ViewParent p = v.getParent();
            if (p instanceof AbsSpinner) {
                enabled((View) p);
                ((View) p).performClick();
                return;
            }
            if (p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                enabled(list);
                int at = list.getPositionForView(v);
                long id = list.getItemIdAtPosition(at);
                if (!longPress) {
                    list.performItemClick(v, at, id);
                } else if (list.getOnItemLongClickListener() != null) {
                    list.getOnItemLongClickListener().onItemLongClick(list, v, at, id);
                } else {
                    list.showContextMenuForChild(v);
                }
                return;
            }
            v = p instanceof View ? (View) p : null;
        }
        enabled(view);
        if (longPress) view.performLongClick(); else view.performClick();
    }

    /** A disabled view takes no touch, as on a phone: the start says so and does nothing. */
    private void enabled(View v) {
        if (v.isEnabled()) return;
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        throw new IllegalStateException(v.getClass().getSimpleName() + " " + idName(v) + (text != null && text.length() > 0 ? " \"" + text + "\"" : "")
                + " is disabled: the touch does nothing");
    }

    private void scroll(View v) {
        if (v instanceof AbsListView) {
            ((AbsListView) v).scrollListBy(v.getHeight());
        } else {
            v.scrollBy(0, v.getHeight());
        }
    }

    /** A finger's stroke across [v]: down, moves in a wave from left to right, up. */
    private void draw(View v) {
        int steps = 24;
        long t0 = SystemClock.uptimeMillis();
        for (int i = 0; i <= steps; i++) {
            float x = v.getWidth() * (0.15f + 0.7f * i / steps);
            float y = v.getHeight() * (0.5f + 0.25f * (float) Math.sin(i * Math.PI / 6));
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t0, t0 + i * 16L, action, x, y, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** The options-menu item whose title contains [title]: from a toolbar on screen, else the activity's menu. */
    private void menu(String title) throws Exception {
        for (View v : visibleViews(x -> x instanceof Toolbar)) {
            Menu m = ((Toolbar) v).getMenu();
            MenuItem item = findItem(m, title);
            if (item != null && m instanceof MenuBuilder) {
                ((MenuBuilder) m).performItemAction(item, 0);
                return;
            }
        }
        Activity a = top();
        MenuBuilder m = new MenuBuilder(a);
        a.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, m);
        a.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, m);
        MenuItem item = findItem(m, title);
        if (item == null) throw new IllegalArgumentException("no menu item " + title);
        a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    private static MenuItem findItem(Menu m, String title) {
        for (int i = 0; i < m.size(); i++) {
            MenuItem item = m.getItem(i);
            if (item.getTitle() != null && item.getTitle().toString().toLowerCase().contains(title.toLowerCase())) return item;
            if (item.hasSubMenu()) {
                MenuItem sub = findItem(item.getSubMenu(), title);
                if (sub != null) return sub;
            }
        }
        return null;
    }

    /** Home: the app goes to the background, its top activity paused and stopped (a notification brings it back). */
    private void home() {
        Entry top = stack.peek();
        if (top == null || top.stopped) return;
        windowFocus(top.controller, false);
        top.controller.pause().stop();
        top.stopped = true;
        System.out.println("host: home, the app in the background");
    }

    /** The app's icon on the phone's home screen: the app's task comes to the front, else its launcher activity starts. */
    private void launch() throws Exception {
        Entry top = stack.peek();
        if (top == null) {
            Application app = RuntimeEnvironment.getApplication();
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), null, -1);
        } else if (top.stopped) {
            top.controller.restart().resume();
            top.stopped = false;
            windowFocus(top.controller, true);
            System.out.println("host: the app in front");
        }
    }

    /**
     * Back: the key goes to the top window (a dialog, popup), else to the activity's, whose key handling runs the
     * activity's own onBackPressed, as on a phone.
     */
    private void back() throws Exception {
        List<View> roots = windows();
        View w = roots.get(roots.size() - 1);
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        w.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private void printScreen() throws Exception {
        frame();
        List<View> roots = windows();
        // A view's number among the visible views with its id (top window first), as `click` counts them.
        Map<View, Integer> number = new HashMap<>();
        Map<String, Integer> count = new HashMap<>();
        for (View v : visibleViews(x -> x.getId() != View.NO_ID)) {
            number.put(v, count.merge(idName(v), 1, Integer::sum));
        }
        for (int i = 0; i < roots.size(); i++) {
            View root = roots.get(i);
            System.out.println(i == 0 ? "activity " + top().getClass().getName()
                    : "window " + i + " " + root.getClass().getSimpleName() + " " + root.getWidth() + "x" + root.getHeight());
            print(root, 1, number, count);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("toast \"" + toast + "\"");
        notifications.print();
    }

    private void print(View v, int depth, Map<View, Integer> number, Map<String, Integer> count) {
        if (!visible(v)) {
            // Robolectric lays a WebView out at 0x0: one that is shown still lists its page.
            if (v instanceof android.webkit.WebView && v.isShown()) DeviceWebView.print(v, depth - 1);
            return;
        }
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        CharSequence description = v.getContentDescription();
        if (!id.isEmpty() || (text != null && text.length() > 0) || (description != null && description.length() > 0)) {
            System.out.println("  ".repeat(depth) + (id.isEmpty() ? "-" : id)
                    + (!id.isEmpty() && count.getOrDefault(id, 0) > 1 ? " [" + number.get(v) + "]" : "")
                    + " " + v.getClass().getSimpleName()
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : "")
                    + (description != null && description.length() > 0 ? " (" + description + ")" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1, number, count);
        }
        ComposeNodes.print(v, depth + 1);
        DeviceWebView.print(v, depth);
    }

    /** A picture of the screen: the top activity and the windows above it. */
    private void shot(String file) throws Exception {
        List<View> roots = windows();
        View root = roots.get(0);
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View r : roots) {
            int[] at = new int[2];
            r.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            draw(r, canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("host: wrote " + file + " (" + w + "x" + h + ")");
    }
}
