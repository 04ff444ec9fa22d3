/*
 * The phone's notification shade and alarm service, for the start (AppHost; stubs/host). Robolectric keeps what the app
 * posts and sets (ShadowNotificationManager, ShadowAlarmManager) but shows and fires nothing. Here each notification is
 * printed as it is posted, `screen` lists the shown ones, and `notification <n> [action] [text]` opens one or presses
 * one of its actions (the text goes into the action's reply field), as a user does on a phone. Due alarms go off: their
 * PendingIntents go to the app's receivers, services or activities.
 */
package com.pririnia.host;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DeviceNotifications {
    /** The shown notifications by tag and id, in the order first posted, each with its latest version. */
    private final Map<String, StatusBarNotification> shown = new LinkedHashMap<>();
    /** The wall clock when the phone started: an RTC alarm set before it was set by Robolectric's clock since boot. */
    private final long bootWall = System.currentTimeMillis();

    /** Prints the notifications posted (or posted anew) since the last look; forgets the ones taken away. */
    void follow() {
        Map<String, StatusBarNotification> now = new LinkedHashMap<>();
        for (StatusBarNotification n : Shadows.shadowOf(manager()).getActiveNotifications()) now.put(n.getTag() + "/" + n.getId(), n);
        shown.keySet().retainAll(now.keySet());
        for (Map.Entry<String, StatusBarNotification> e : now.entrySet()) {
            StatusBarNotification before = shown.get(e.getKey());
            if (before == null || before.getNotification() != e.getValue().getNotification()) {
                System.out.println("host: notification " + describe(e.getValue().getNotification()));
            }
            shown.put(e.getKey(), e.getValue());
        }
    }

    /** The shown notifications, numbered as `notification` takes them. */
    void print() {
        follow();
        int i = 0;
        for (StatusBarNotification n : shown.values()) System.out.println("notification " + ++i + " " + describe(n.getNotification()));
    }

    /**
     * "n [action] [text]": a touch on the nth shown notification (its content intent; one that cancels itself on a touch
     * goes away), or on its action whose title starts the rest (the text after the title is typed into its reply field).
     */
    void command(String arg) throws Exception {
        follow();
        String[] w = arg.trim().split("\\s+", 2);
        List<StatusBarNotification> list = new ArrayList<>(shown.values());
        int n = Integer.parseInt(w[0]);
        if (n < 1 || n > list.size()) throw new IllegalArgumentException("no notification " + n + " (" + list.size() + " shown)");
        StatusBarNotification posted = list.get(n - 1);
        Notification notification = posted.getNotification();
        Context app = RuntimeEnvironment.getApplication();
        if (w.length == 1) {
            if (notification.contentIntent == null) throw new IllegalStateException("the notification opens nothing");
            notification.contentIntent.send();
            if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager().cancel(posted.getTag(), posted.getId());
            return;
        }
        Notification.Action action = null;
        for (Notification.Action a : notification.actions == null ? new Notification.Action[0] : notification.actions) {
            if (a.title != null && w[1].toLowerCase().startsWith(a.title.toString().toLowerCase())
                    && (action == null || a.title.length() > action.title.length())) action = a;
        }
        if (action == null) throw new IllegalArgumentException("the notification has no action " + w[1]);
        String text = w[1].substring(action.title.length()).trim();
        Intent fillIn = new Intent();
        RemoteInput[] inputs = action.getRemoteInputs();
        if (inputs != null && inputs.length > 0) {
            Bundle results = new Bundle();
            for (RemoteInput input : inputs) results.putCharSequence(input.getResultKey(), text);
            RemoteInput.addResultsToIntent(inputs, fillIn, results);
        }
        action.actionIntent.send(app, 0, fillIn);
    }

    /** The alarms due (RTC by the wall clock, ELAPSED by the clock since boot) of the app's alarm managers go off. */
    /** The alarms due (RTC by the wall clock, ELAPSED by the clock since boot) of all the app's alarm managers go off. */
    void fireAlarms() {
        for (ShadowAlarmManager alarms : DeviceAlarmManager.all()) {
            for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
                boolean rtc = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
                long now = !rtc ? SystemClock.elapsedRealtime()
                        : a.triggerAtTime < bootWall ? ShadowSystemClock.currentTimeMillis() : System.currentTimeMillis();
                if (a.triggerAtTime > now) continue;
                PendingIntent target = a.operation;
                Intent intent = target != null ? Shadows.shadowOf(target).getSavedIntent() : null;
                System.out.println("host: alarm for " + (intent != null && intent.getComponent() != null
                        ? intent.getComponent().getShortClassName() : intent != null ? intent : a.getTag()));
                alarms.fireAlarm(a);
            }
        }
    }

    /**
     * The phone has one alarm service; Robolectric keeps the alarms of each AlarmManager (one per context) apart. The
     * start registers this shadow (AppHost's @Config) to find them all.
     */
    @Implements(AlarmManager.class)
    public static class DeviceAlarmManager extends ShadowAlarmManager {
        private static final List<DeviceAlarmManager> ALL = new ArrayList<>();

        public DeviceAlarmManager() {
            synchronized (ALL) {
                ALL.add(this);
            }
        }

        static List<DeviceAlarmManager> all() {
            synchronized (ALL) {
                return new ArrayList<>(ALL);
            }
        }
    }

    private static NotificationManager manager() {
        return RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    private static String describe(Notification n) {
        Bundle extras = n.extras;
        CharSequence title = extras.getCharSequence(Notification.EXTRA_TITLE), text = extras.getCharSequence(Notification.EXTRA_TEXT);
        StringBuilder s = new StringBuilder("\"" + (title != null ? title : "") + "\" \"" + (text != null ? text : "") + "\"");
        // An inbox-style notification shows its lines too (the app's message notifications put the message there).
        CharSequence[] lines = extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES);
        for (CharSequence line : lines != null ? lines : new CharSequence[0]) s.append(" \"").append(line).append("\"");
        if (n.actions != null && n.actions.length > 0) {
            List<String> titles = new ArrayList<>();
            for (Notification.Action a : n.actions) titles.add(String.valueOf(a.title));
            s.append(" [").append(String.join(", ", titles)).append("]");
        }
        return s.toString();
    }
}
