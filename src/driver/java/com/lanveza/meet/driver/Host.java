package com.lanveza.meet.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * The device and its user, for the app under Robolectric (the start command and the tests): opens
 * the manifest's launcher, starts the activities the app asks for and resumes the one below when
 * one finishes, grants the permissions the app asks for, answers location requests with a fix in
 * Shanghai, runs the clock, and taps, types, swipes and looks at the top activity or dialog.
 */
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowActivity.PermissionsRequest answered;
    /** Intents the app sent to other apps (browser, installer, …), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    private int outsideShown;
    private int toasts = ShadowToast.shownToastCount();
    /** Where this device is (the seed's point, in Shanghai): a location request gets this fix. */
    private final Location here = new Location(LocationManager.NETWORK_PROVIDER);
    private final LocationManager locations = app.getSystemService(LocationManager.class);

    public Host() {
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Opens the launcher activity and lets the app run for ten seconds. */
    public Host launch() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(10);
        return this;
    }

    public void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() != type) continue;
                // singleTask: the one already running comes to the top with the new intent
                boolean onTop = stack.peek() == c;
                if (!onTop) stack.pop().pause().stop().destroy();
                while (stack.peek() != c) stack.pop().destroy();
                if (onTop) c.pause();
                c.newIntent(intent);
                if (!onTop) c.restart();
                c.resume();
                return;
            }
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        controller.setup();
    }

    /** Runs the main looper and the clock for the given seconds, doing the host's part in between. */
    public void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !closed(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) open(next);
                else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) outside.add(next);
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ShadowActivity caller = shadowOf(top());
                    ShadowActivity.IntentForResult asked = caller.getNextStartedActivityForResult();
                    // a result goes back only to an activity that asked this one for it (not one the device opened)
                    if (asked != null && done.getIntent().getComponent().equals(asked.intent.getComponent())) {
                        caller.receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                    }
                    stack.peek().restart().resume();
                }
            }
            if (!shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty()) {
                here.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(here);
            }
            ShadowActivity.PermissionsRequest request = closed() ? null : shadowOf(top()).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            }
        }
    }

    /** Destroys every activity, as when the user removes the app from the recent apps. */
    public void quit() {
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) stack.pop().destroy();
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    public Activity top() {
        return stack.peek().get();
    }

    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // a dialog shows over its own activity only
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == top())) return dialog;
        }
        return null;
    }

    /** The popup (a quick-action menu) showing over the top activity, if no dialog is over it. */
    public PopupWindow topPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing() || topDialog() != null) return null;
        Context owner = popup.getContentView().getContext();
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
        return owner == top() ? popup : null;
    }

    private View root() {
        Dialog dialog = topDialog();
        PopupWindow popup = topPopup();
        return dialog != null ? dialog.getWindow().getDecorView() : popup != null ? popup.getContentView().getRootView() : top().getWindow().getDecorView();
    }

    /**
     * A visible view of the top window by id name, else by its whole text (or an image's
     * description), else by part of its text; then the same among views scrolled out of sight
     * (the user scrolls to them).
     */
    public View find(String key) {
        for (boolean scrolled : new boolean[]{false, true}) {
            List<View> views = new ArrayList<>();
            collect(root(), views, scrolled);
            for (View v : views) if (key.equals(idName(v))) return v;
            for (View v : views) if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) return v;
            for (View v : views) if (!(v instanceof TextView) && v.getContentDescription() != null && key.equals(v.getContentDescription().toString())) return v;
            for (View v : views) if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) return v;
        }
        throw new IllegalArgumentException("no view '" + key + "' on this screen");
    }

    public void tap(String key) {
        View target = find(key);
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }

    /** Drags the finger from the view's middle across two fifths of the screen, to the left or right. */
    public void swipe(String key, boolean right) {
        View view = find(key);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, to = x + (right ? 1 : -1) * root().getWidth() * 0.4f;
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 10; i++) touch(down, MotionEvent.ACTION_MOVE, x + (to - x) * i / 10, y);
        touch(down, MotionEvent.ACTION_UP, to, y);
    }

    private void touch(long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root().dispatchTouchEvent(event);
        event.recycle();
    }

    public void type(String id, String text) {
        ((TextView) find(id)).setText(text);
    }

    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) dialog.onBackPressed();
        else if (topPopup() != null) topPopup().dismiss();
        else top().onBackPressed();
    }

    private List<View> visible() {
        List<View> out = new ArrayList<>();
        collect(root(), out, false);
        return out;
    }

    /** The visible views of the top window that are of the given type, in layout order. */
    public <T> List<T> visible(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (View v : visible()) if (type.isInstance(v)) out.add(type.cast(v));
        return out;
    }

    private static void collect(View v, List<View> out, boolean scrolledAway) {
        if (v.getVisibility() != View.VISIBLE || !(scrolledAway || v.getGlobalVisibleRect(new Rect()))) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, scrolledAway);
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The top activity (and dialog), its visible texts and clickable ids, and a toast shown since the last look. */
    public String screen() {
        if (closed()) return "== the app has closed\n";
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + (topDialog() != null ? " + dialog" : topPopup() != null ? " + popup" : "") + "\n");
        for (View v : visible()) {
            String id = idName(v);
            String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ').trim() : "";
            if (!text.isEmpty() || (id != null && v.isClickable())) {
                out.append("  ").append(id != null ? "[" + id + "] " : "").append(text).append('\n');
            }
        }
        for (; outsideShown < outside.size(); outsideShown++) {
            out.append("  (to another app) ").append(outside.get(outsideShown).getAction()).append(' ').append(outside.get(outsideShown).getData()).append('\n');
        }
        if (ShadowToast.shownToastCount() > toasts) out.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = ShadowToast.shownToastCount();
        return out.toString();
    }

    /** Saves the top activity, with the top dialog over it, as a PNG. */
    public void shot(String file) throws Exception {
        View activity = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(activity.getWidth(), 1), Math.max(activity.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            canvas.drawColor(0x80000000);
            canvas.translate((activity.getWidth() - window.getWidth()) / 2f, (activity.getHeight() - window.getHeight()) / (bottom ? 1f : 2f));
            window.draw(canvas);
        }
        PopupWindow popup = topPopup();
        if (popup != null) {
            View window = popup.getContentView().getRootView();
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // the window manager keeps a popup on the screen
            canvas.translate(Math.max(0, Math.min(at[0], activity.getWidth() - window.getWidth())), Math.max(0, Math.min(at[1], activity.getHeight() - window.getHeight())));
            window.draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
