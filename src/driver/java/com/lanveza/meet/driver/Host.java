package com.lanveza.meet.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.List;

/**
 * The device and its user, for the app under Robolectric (the start command and the tests): opens
 * the manifest's launcher, starts the activities the app asks for and resumes the one below when
 * one finishes, grants the permissions the app asks for, hands over a picture when the app asks the
 * camera or the gallery for one (a video when it asks the gallery for one), answers location requests with a fix in
 * Shanghai, runs the clock, and taps, holds, types, swipes and looks at the top activity or dialog.
 */
public class Host {
    /**
     * The head of the deque is the foreground activity; an empty stack means the app has closed.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The permission request already granted, compared by identity, so each request is answered
     * once.
     */
    private ShadowActivity.PermissionsRequest answered;
    /** Intents the app sent to other apps (browser, installer, …), newest last. */
    public final List<Intent> outside = new ArrayList<>();
    /**
     * Index of the first intent in outside that screen() has not printed yet.
     */
    private int outsideShown;
    /**
     * The toast count at the last look, starting at the current count, so toasts from before this
     * Host are not reported.
     */
    private int toasts = ShadowToast.shownToastCount();
    /** The notification last printed by screen(), so a replaced one prints again. */
    private Notification notificationShown;
    /** Where this device is (the seed's point, in Shanghai): a location request gets this fix. */
    private final Location here = new Location(LocationManager.NETWORK_PROVIDER);
    private final LocationManager locations = app.getSystemService(LocationManager.class);

    public Host() {
        here.setLatitude(31.2304);
        here.setLongitude(121.4737);
        // The app's location requests on the network provider are accepted only while it is
        // enabled.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /** Opens the launcher activity and lets the app run for ten seconds. */
    public Host launch() throws Exception {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(10);
        return this;
    }

    public void open(Intent intent) throws Exception {
        // Throws ClassNotFoundException for an unknown class and ClassCastException for a class
        // that is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest.
        if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            for (ActivityController<? extends Activity> c : stack) {
                if (c.get().getClass() != type) continue;
                // singleTask: the one already running comes to the top with the new intent
                boolean onTop = stack.peek() == c;
                // Only the top activity is resumed, so only it needs a pause and stop; the ones
                // beneath were stopped when covered.
                if (!onTop) stack.pop().pause().stop().destroy();
                while (stack.peek() != c) stack.pop().destroy();
                // An instance already on top gets the new intent while paused, then resumes; one
                // from below is restarted first, as it was stopped.
                if (onTop) c.pause();
                c.newIntent(intent);
                if (!onTop) c.restart();
                c.resume();
                return;
            }
        }
        // The covered activity is paused and stopped before the new one is created, so only the
        // top one is ever resumed.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.push(controller);
        // setup() runs create, start, post-create, resume and makes the window visible.
        controller.setup();
    }

    /** Runs the main looper and the clock for the given seconds, doing the host's part in between. */
    public void settle(int seconds) throws Exception {
        // Ten ticks per second of looper time, so settle(3) runs 30 ticks of 100 ms; it stops
        // early once the app has closed.
        for (int i = 0; i < seconds * 10 && !closed(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // 30 ms of real time per tick lets threads outside the main looper run.
            Thread.sleep(30);
            // Drains every started intent: the app's own open as activities, camera and gallery
            // requests get a file, permission requests are answered below, and the rest are
            // recorded for screen().
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                // String.valueOf turns a null type into "null", so an intent without a type
                // matches neither branch instead of throwing.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) open(next);
                else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction())
                        || Intent.ACTION_GET_CONTENT.equals(next.getAction()) && String.valueOf(next.getType()).startsWith("image/")) picture(next);
                else if (Intent.ACTION_GET_CONTENT.equals(next.getAction()) && String.valueOf(next.getType()).startsWith("video/")) video(next);
                else if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) outside.add(next);
            }
            // Several activities finishing in one tick are all popped here.
            while (!stack.isEmpty() && top().isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    ShadowActivity caller = shadowOf(top());
                    // A result is delivered only when the activity below has a start-for-result
                    // pending.
                    if (caller.getNextStartedActivityForResult() != null) {
                        try {
                            caller.receiveResult(done.getIntent(), shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
                        } catch (NullPointerException notAsked) {
                            // nobody asked for this activity's result (it was not started for one)
                        }
                    }
                    // The activity below was stopped when covered, so it is restarted before
                    // resuming.
                    stack.peek().restart().resume();
                }
            }
            // While any listener is registered, each tick delivers the fix stamped with the
            // current time.
            if (!shadowOf(locations).getLocationRequests(LocationManager.NETWORK_PROVIDER).isEmpty()) {
                here.setTime(System.currentTimeMillis());
                shadowOf(locations).simulateLocation(here);
            }
            // top() on an empty stack would throw, hence the closed() check.
            ShadowActivity.PermissionsRequest request = closed() ? null : shadowOf(top()).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                shadowOf(app).grantPermissions(request.requestedPermissions);
                // A new int array is all zeros, which is PERMISSION_GRANTED for every permission
                // asked.
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
            }
        }
    }

    /**
     * The camera or the gallery hands the activity that asked a picture (a small pink PNG): written
     * to the camera's output file, or a file of the device's own handed over as the picked one.
     */
    private void picture(Intent request) throws Exception {
        // With EXTRA_OUTPUT the camera writes to that file and returns an empty intent; otherwise
        // the result's data is a URI to a new file.
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = output != null ? new File(output.getPath()) : new File(app.getFilesDir(), "DCIM/picture_" + System.currentTimeMillis() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mP40r8RK2IYWhIAKMGNAZWzFP4AAAAASUVORK5CYII="));
        }
        // The result goes to the activity on top of the stack.
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, output != null ? new Intent() : new Intent().setData(Uri.fromFile(file)));
    }

    /** The gallery hands the activity that asked a video: a file of the device's own (placeholder bytes). */
    private void video(Intent request) throws Exception {
        File file = new File(app.getFilesDir(), "DCIM/video_" + System.currentTimeMillis() + ".mp4");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 64 KiB of zero bytes: the file exists and has a size, but holds no playable video.
            out.write(new byte[64 * 1024]);
        }
        shadowOf(top()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Destroys every activity, as when the user removes the app from the recent apps. */
    public void quit() {
        // Only the top activity is resumed; the ones beneath are already stopped and only need
        // destroying.
        if (!stack.isEmpty()) stack.pop().pause().stop().destroy();
        while (!stack.isEmpty()) stack.pop().destroy();
    }

    public boolean closed() {
        return stack.isEmpty();
    }

    public Activity top() {
        // Throws NullPointerException when the app has closed; callers check closed() first.
        return stack.peek().get();
    }

    public Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Dialogs are listed in the order they were shown, so the scan goes newest first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            // a dialog shows over its own activity only
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) owner = ((ContextWrapper) owner).getBaseContext();
            // A dialog whose context is no activity counts as showing over any activity.
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == top())) return dialog;
        }
        return null;
    }

    /** The popup (a menu shown over the screen, e.g. QMUI's quick actions) still showing, or null. */
    public PopupWindow topPopup() {
        // Only the newest popup is looked at; an older one still showing behind it is not.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private View root() {
        PopupWindow popup = topPopup();
        // A popup is above a dialog, and a dialog above the activity.
        if (popup != null) return popup.getContentView().getRootView();
        Dialog dialog = topDialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /**
     * A visible view of the top window by id name, else by its description, else by its whole text, else by its hint,
     * else by part of its text; then the same among views scrolled out of sight (the user scrolls to them).
     */
    public View find(String key) {
        // The on-screen pass comes first, so a visible match beats one scrolled away; within a
        // pass the first view in layout order, parent before children, wins.
        for (boolean scrolled : new boolean[]{false, true}) {
            List<View> views = new ArrayList<>();
            collect(root(), views, scrolled);
            for (View v : views) if (key.equals(idName(v))) return v;
            for (View v : views) if (v.getContentDescription() != null && key.equals(v.getContentDescription().toString())) return v;
            for (View v : views) if (v instanceof TextView && key.equals(((TextView) v).getText().toString().trim())) return v;
            for (View v : views) if (v instanceof TextView && ((TextView) v).getHint() != null && key.equals(((TextView) v).getHint().toString().trim())) return v;
            // The partial match is case-sensitive and compares against the untrimmed text.
            for (View v : views) if (v instanceof TextView && ((TextView) v).getText().toString().contains(key)) return v;
        }
        throw new IllegalArgumentException("no view '" + key + "' on this screen");
    }

    /**
     * Taps the view as a finger does: down and up at the middle of what shows of it, through the window, so the
     * view under the finger takes it (a disabled one ignores it). A row of a list (AdapterView) is tapped as its item;
     * a view scrolled out of sight, by a click on it or the nearest tappable view around it (the user scrolls to it).
     */
    public void tap(String key) {
        View target = find(key);
        // Walks up to the first clickable ancestor; a non-clickable row inside an AdapterView
        // becomes an item click, while a clickable row gets a real touch below.
        for (View v = target; !v.isClickable() && v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        Rect shown = new Rect();
        // false when no part of the view is on screen, which leads to the click fallback below.
        if (target.getGlobalVisibleRect(shown)) {
            frame();
            // Both events share the down time, so the view sees one gesture; up follows down at
            // once, a tap and not a long press.
            long down = SystemClock.uptimeMillis();
            touch(down, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY());
            touch(down, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY());
            // the click the view posts on the finger's lift
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        if (target.isEnabled()) target.performClick();
    }

    /**
     * Puts a finger on the middle of that view, holds it there for three seconds (long enough for a
     * long press) and lifts it, in the window it pressed.
     */
    public void hold(String key) throws Exception {
        // The window is taken before the hold, so the lift goes to the same window even if a
        // dialog or popup opens meanwhile.
        View view = find(key), window = root();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The middle of the whole view in window coordinates, not of its visible part as in tap.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The clock runs three seconds with the finger down, and settle keeps doing the host's
        // part (results, permissions) during it.
        settle(3);
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Drags the finger from the view's middle across two fifths of the screen: left or right (the swipe cards, a
     * pager's pages), down (a list pulled to refresh) or up (a list at its end loads more).
     */
    public void swipe(String key, String direction) {
        // 0 left, 1 right, 2 up, 3 down; the name is case-sensitive.
        int way = Arrays.asList("left", "right", "up", "down").indexOf(direction);
        if (way < 0) throw new IllegalArgumentException("swipe <id or text> left|right|up|down");
        View view = find(key);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // On the 720 px wide screen (360dp at xhdpi), a left swipe from x 360 ends at 360 - 0.4 ×
        // 720 = 72.
        float toX = x + (way == 0 ? -0.4f : way == 1 ? 0.4f : 0) * root().getWidth(), toY = y + (way == 2 ? -0.4f : way == 3 ? 0.4f : 0) * root().getHeight();
        frame();
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, x, y);
        // Ten evenly spaced moves, ending at the target before the lift.
        for (int i = 1; i <= 10; i++) touch(down, MotionEvent.ACTION_MOVE, x + (toX - x) * i / 10, y + (toY - y) * i / 10);
        touch(down, MotionEvent.ACTION_UP, toX, toY);
    }

    /**
     * What the device's frames do between the user's moves, which nothing draws here: scrolls in progress (a tab
     * strip centring its tab) come to their end, so a finger lands on the view rather than stopping a scroll.
     */
    private void frame() {
        for (View v : visible()) v.computeScroll();
    }

    private void touch(long down, int action, float x, float y) {
        // The event returns to the pool after dispatch, so nothing may keep it.
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        root().dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Puts the text into the field of that id name or hint (the app's field, where the window's own frame shares its
     * name, e.g. "content"); a date picker (any view of it) is set to the date, yyyy-MM-dd, as the user picks it there.
     */
    public void type(String id, String text) {
        View field = find(id);
        for (View v = field; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof DatePicker) {
                String[] date = text.split("-");
                ((DatePicker) v).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                return;
            }
        }
        if (!(field instanceof TextView)) {
            // When the matched view is no TextView, the field is looked up by the app's own id of
            // that name in the top window.
            field = root().findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()));
        }
        ((TextView) field).setText(text);
    }

    public void back() {
        Dialog dialog = topDialog();
        // One layer per back: the popup first, else the dialog, else the activity.
        if (topPopup() != null) topPopup().dismiss();
        else if (dialog != null) dialog.onBackPressed();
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
        // A view not VISIBLE hides its whole subtree; in the first pass a view with nothing on
        // screen is skipped with its children.
        if (v.getVisibility() != View.VISIBLE || !(scrolledAway || v.getGlobalVisibleRect(new Rect()))) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out, scrolledAway);
        }
    }

    private static String idName(View v) {
        try {
            // A view without an id, or with an id that has no resource name, gives null; the
            // lookup throws for the latter.
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The top activity (and dialog), its visible texts and clickable ids, and a toast shown since the last look. */
    public String screen() {
        if (closed()) return "== the app has closed\n";
        StringBuilder out = new StringBuilder("== " + top().getClass().getSimpleName() + (topDialog() != null ? " + dialog" : "") + (topPopup() != null ? " + popup" : "") + "\n");
        for (View v : visible()) {
            String id = idName(v);
            // an empty field shows its hint
            CharSequence hint = v instanceof TextView && ((TextView) v).length() == 0 ? ((TextView) v).getHint() : null;
            String text = hint != null ? "(hint) " + hint
                    : v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ').trim()
                    : v.getContentDescription() != null ? v.getContentDescription().toString() : "";
            // Views with neither text nor a clickable id are left out.
            if (!text.isEmpty() || (id != null && v.isClickable())) {
                out.append("  ").append(id != null ? "[" + id + "] " : "").append(text).append('\n');
            }
        }
        for (; outsideShown < outside.size(); outsideShown++) {
            Intent sent = outside.get(outsideShown);
            out.append("  (to another app) ").append(sent.getComponent() != null ? sent.getComponent().flattenToShortString() : sent.getAction() + " " + sent.getData()).append('\n');
        }
        Notification posted = notification();
        // Compared by identity, so a notification posted again as a new object prints again.
        if (posted != null && posted != notificationShown) {
            out.append("  (notification) ").append(posted.extras.getCharSequence(Notification.EXTRA_TITLE)).append(": ")
                    .append(posted.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
        }
        notificationShown = posted;
        // Only the latest toast's text is printed, even when several were shown since the last
        // look.
        if (ShadowToast.shownToastCount() > toasts) out.append("  (toast) ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        toasts = ShadowToast.shownToastCount();
        return out.toString();
    }

    /**
     * Installs WeChat on this device, as the WeChat SDK recognises it (its package, with the
     * signature and open SDK version the SDK checks), so the app sends its requests to it.
     */
    public void installWeChat() throws Exception {
        // The signature is read from the SDK's private field, so the installed package carries the
        // same one the SDK checks.
        java.lang.reflect.Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        android.content.pm.PackageInfo weChat = new android.content.pm.PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[]{new android.content.pm.Signature((String) signature.get(null))};
        weChat.applicationInfo = new android.content.pm.ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new android.os.Bundle();
        weChat.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", com.tencent.mm.opensdk.constants.Build.SDK_INT);
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * WeChat answers the app's pay request (-1 error, -2 cancelled by the user; the start command sends no paid answer): it starts
     * the app's wxapi.WXPayEntryActivity with the response, built by the WeChat SDK's own channel.
     */
    public void answerWeChatPay(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        android.os.Bundle bundle = new android.os.Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        com.tencent.mm.opensdk.channel.MMessageActV2.send(app, args);
    }

    /** The newest notification still in the status bar, or null. */
    public Notification notification() {
        List<Notification> all = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** Taps the newest notification: its content intent is sent, and an auto-cancel one goes away. */
    public void tapNotification() throws Exception {
        Notification posted = notification();
        if (posted == null) throw new IllegalArgumentException("no notification");
        // cancelAll removes every notification, not only the tapped one.
        if ((posted.flags & Notification.FLAG_AUTO_CANCEL) != 0) app.getSystemService(NotificationManager.class).cancelAll();
        posted.contentIntent.send();
    }

    /** Saves the top activity, with the top dialog and popup over it, as a PNG. */
    public void shot(String file) throws Exception {
        View activity = top().getWindow().getDecorView();
        // At least 1×1, since a bitmap of zero width or height cannot be created before the first
        // layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(activity.getWidth(), 1), Math.max(activity.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        activity.draw(canvas);
        Dialog dialog = topDialog();
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            boolean bottom = (dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM;
            // Half-transparent black dims the activity under the dialog.
            canvas.drawColor(0x80000000);
            // On a 1520 px high screen a 400 px dialog is drawn at 560 when centred, or at 1120
            // (flush to the bottom) for bottom gravity.
            canvas.translate((activity.getWidth() - window.getWidth()) / 2f, (activity.getHeight() - window.getHeight()) / (bottom ? 1f : 2f));
            window.draw(canvas);
        }
        if (topPopup() != null) {
            View window = topPopup().getContentView().getRootView();
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            // Clears the dialog's translation, so the popup lands at its own screen position.
            canvas.setMatrix(null);
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
        }
        try (FileOutputStream png = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }
}
