/*
 * The start: a stand-in for the Android device that hosts the app. It runs the app as Android would, under
 * Robolectric: starts the server replacements (stubs/server, stubs/xmpp, stubs/phone) on the ports that the app's
 * resources name, lets Robolectric create com.pririnia.ApplicationClass from the manifest, launches the manifest's
 * launcher activity, and starts each activity that the app starts. Then it takes a user's actions from standard input, one a line:
 *   screen | click <id-name> | type <id-name> <text> | back | wait <ms> | shot <file.png> | quit
 *   and the device's parts: scan <file.png> | location <lat> <lng> | webtap <text> [n] | webtype <field> <value>
 * Run it with:  mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.pririnia.host.AppHost
 */
package com.pririnia.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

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
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

@RunWith(DeviceRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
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
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure f : result.getFailures()) {
            System.out.println("host: " + f.getTrace());
        }
        if (phone != null) phone.stop();
        if (xmpp != null) xmpp.stop();
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("host: application " + app.getClass().getName());
        // A device has an ANDROID_ID; the app uses it as its XMPP resource.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "host-device");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        step("launch " + launch.getComponent().getClassName(), () -> start(launch));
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
            action.run();
            settle(200);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        System.out.flush();
    }

    private void execute(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "screen": printScreen(); break;
            case "click": find(w[1]).performClick(); break;
            case "type": ((EditText) find(w[1])).setText(w.length > 2 ? w[2] : ""); break;
            case "back": back(); break;
            case "wait": settle(Long.parseLong(w[1])); break;
            case "shot": shot(w[1]); break;
            case "scan": DeviceCamera.scan(top().getWindow().getDecorView(), line.replaceFirst("^\\S+\\s*", "")); break;
            case "location": DeviceLocation.command(line.replaceFirst("^\\S+\\s*", "")); break;
            case "webtap": DeviceWebView.command(top().getWindow().getDecorView(), line.replaceFirst("^\\S+\\s*", "")); break;
            case "webtype": DeviceWebView.type(top().getWindow().getDecorView(), line.replaceFirst("^\\S+\\s*", "")); break;
            default: System.out.println("host: unknown command " + w[0]);
        }
    }

    private void start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
        stack.push(c);
        c.setup();
        System.out.println("host: started " + type.getSimpleName());
    }

    /** Lets the main looper and the app's background work run, and starts or finishes activities as Android would. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            followActivities();
        } while (System.currentTimeMillis() < end);
    }

    private void followActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        while (next != null) {
            if (next.getComponent() != null) {
                start(next);
            } else {
                System.out.println("host: intent for another app: " + next);
            }
            next = Shadows.shadowOf(app).getNextStartedActivity();
        }
        while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            System.out.println("host: finished " + done.get().getClass().getSimpleName());
            if (!stack.isEmpty()) stack.peek().restart().resume();
        }
    }

    private void back() {
        Activity a = top();
        if (a instanceof ComponentActivity) {
            ((ComponentActivity) a).getOnBackPressedDispatcher().onBackPressed();
        } else {
            a.onBackPressed();
        }
    }

    private Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity");
        return stack.peek().get();
    }

    private View find(String idName) {
        Activity a = top();
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : a.getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on " + a.getClass().getSimpleName());
        return v;
    }

    private void printScreen() {
        Activity a = top();
        System.out.println("activity " + a.getClass().getName());
        print(a.getWindow().getDecorView(), 0);
    }

    private void print(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                id = "#" + v.getId();
            }
        }
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (!id.isEmpty() || (text != null && text.length() > 0)) {
            System.out.println("  ".repeat(depth) + (id.isEmpty() ? "-" : id) + " " + v.getClass().getSimpleName()
                    + (text != null && text.length() > 0 ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), depth + 1);
        }
        DeviceWebView.print(v, depth);
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("host: wrote " + file + " (" + w + "x" + h + ")");
    }
}
