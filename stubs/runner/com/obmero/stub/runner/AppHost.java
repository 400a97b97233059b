// Stand-in for the Android host (launcher, activity stack, touch, screen) the tests and the start command run the app in.
package com.obmero.stub.runner;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.obmero.stub.server.ShopServer;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the Android host (launcher, activity stack, touch and screen) that the start command and the tests run
 * the app in under Robolectric: it starts activities the app asks for, finishes them, hands results back, grants the
 * runtime permissions the app asks for (as a user tapping allow), answers an image pick from a gallery holding one photo,
 * taps views by id name, visible text or screen point, scrolls, types into fields, calls a web page's JavaScript
 * interface, and reads or draws the screen. It holds no app logic.
 */
public class AppHost {
    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    private final List<Entry> stack = new ArrayList<>();
    /** The app's Rx tasks (a request, then its delivery to the main thread) not run yet, with when each was scheduled. */
    private static final Map<Runnable, Long> rxPending = new ConcurrentHashMap<>();

    {
        rxPending.clear();
        RxJavaPlugins.setScheduleHandler(r -> {
            Runnable w = new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        rxPending.remove(this);
                    }
                }
            };
            rxPending.put(w, System.currentTimeMillis());
            return w;
        });
    }
    /** Intents the app sent to other apps (browser, dialer, share sheet, ...). */
    public final List<Intent> external = new ArrayList<>();
    /** WeChat, installed with the app: it answers what the app sends it. */
    public final WeChat weChat = new WeChat();
    private Toast lastToast;

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the app's launcher activity as a launcher would, and lets it settle. */
    public Activity launch(Class<? extends Activity> launcher) {
        weChat.install(app());
        launch(new Intent(app(), launcher), null, -1);
        settle(2000, 8000); // the splash waits 1.5 s on a thread of its own
        return top();
    }

    /** Starts an activity for the given intent (as the system would) and lets it settle. */
    public Activity start(Intent intent) {
        weChat.install(app());
        launch(intent, null, -1);
        settle();
        return top();
    }

    /** Opens an activity from a route "com.obmero.activity.X?k=v&k2=v2" (ints where the value is a number). */
    public Activity open(String route) {
        String[] parts = route.split("\\?", 2);
        Intent intent;
        try {
            intent = new Intent(app(), Class.forName(parts[0]));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("no screen " + parts[0], e);
        }
        if (parts.length > 1) {
            for (String kv : parts[1].split("&")) {
                String[] p = kv.split("=", 2);
                String v = p.length > 1 ? p[1] : "";
                if (v.matches("-?\\d{1,9}")) {
                    intent.putExtra(p[0], Integer.parseInt(v));
                } else {
                    intent.putExtra(p[0], v);
                }
            }
        }
        return start(intent);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top(Class<T> type) {
        Activity a = top();
        if (!type.isInstance(a)) {
            throw new AssertionError("top activity is " + (a == null ? "none" : a.getClass().getName()) + ", not " + type.getName());
        }
        return (T) a;
    }

    private void launch(Intent intent, Activity caller, int requestCode) {
        ComponentName cn = intent.getComponent();
        if (cn == null || !cn.getPackageName().equals(app().getPackageName())) {
            if (caller != null && REQUEST_PERMISSIONS.equals(intent.getAction())) {
                allow(caller, intent);
                return;
            }
            if (caller != null && requestCode >= 0 && isImagePick(intent)) {
                pickPhoto(caller, intent);
                return;
            }
            external.add(intent);
            log("external intent: " + intent);
            if (cn != null && cn.getPackageName().equals("com.tencent.mm")) {
                weChat.receive(intent);
            }
            return;
        }
        Class<? extends Activity> cls;
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            cls = Class.forName(cn.getClassName()).asSubclass(Activity.class);
            launchMode = app().getPackageManager().getActivityInfo(cn, 0).launchMode;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("cannot start " + cn.getClassName(), e);
        }
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || clearTop) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Entry e = stack.get(i);
                if (e.controller.get().getClass() == cls && (launchMode != ActivityInfo.LAUNCH_SINGLE_TOP || i == stack.size() - 1)) {
                    while (stack.size() - 1 > i) {
                        Entry above = stack.remove(stack.size() - 1);
                        above.controller.get().finish();
                        above.controller.pause().stop().destroy();
                    }
                    if (top() != null && !isResumed(e)) {
                        e.controller.restart();
                    }
                    e.controller.newIntent(intent);
                    if (!isResumed(e)) {
                        e.controller.resume();
                    }
                    return;
                }
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.controller.pause();
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        stack.add(new Entry(c, caller, requestCode));
        c.setup();
        if (below != null) {
            below.controller.stop();
        }
    }

    private static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";

    /** The system's permission dialog, with the user tapping allow: grants them and hands the result to the caller. */
    private void allow(Activity caller, Intent request) {
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        shadowOf(app()).grantPermissions(names);
        log("permission granted: " + String.join(", ", names));
        Entry e = stack.get(stack.size() - 1);
        e.controller.pause(); // the dialog shows over the caller
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[names.length])); // all PERMISSION_GRANTED
        if (!caller.isFinishing()) {
            e.controller.resume();
        }
    }

    private static boolean isImagePick(Intent intent) {
        String action = String.valueOf(intent.getAction());
        return (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT))
                && (String.valueOf(intent.getType()).startsWith("image/") || String.valueOf(intent.getData()).contains("images"));
    }

    /** The gallery, a stand-in holding one photo (a PNG written under target/), returns that photo's content Uri. */
    private void pickPhoto(Activity caller, Intent pick) {
        File photo = new File("target/gallery/photo.png");
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFFFFF3E0);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFF9800);
        canvas.drawCircle(120, 135, 80, paint);
        paint.setColor(0xFF4CAF50);
        canvas.drawOval(120, 30, 180, 62, paint);
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new UncheckedIOException(e);
        }
        Uri uri = Uri.parse("content://media/external/images/media/1");
        shadowOf(app().getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(photo);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        log("gallery: picked " + uri + " (" + photo + ")");
        // The gallery covers the caller while the user picks; the result comes back as it returns.
        Entry e = stack.get(stack.size() - 1);
        e.controller.pause().stop();
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        e.controller.restart();
        if (!caller.isFinishing()) {
            e.controller.resume();
        }
    }

    private boolean isResumed(Entry e) {
        return e.controller.get().isResumed();
    }

    /** Runs the main looper and waits for the app's requests to the stand-in server to end. */
    public void settle() {
        settle(0, 4000);
    }

    public void settle(long minMillis, long maxMillis) {
        long start = System.currentTimeMillis();
        long end = start + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            // A reply the app has yet to handle (it may send the next request) counts as activity.
            boolean changed = !shadowOf(Looper.getMainLooper()).isIdle();
            changed |= step();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            changed |= step();
            ShopServer server = ShopServer.running();
            boolean busy = changed || (server != null && server.busy(150)) || pagerMoving() || rxBusy();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 250 && now - start >= minMillis) {
                break;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            log("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** True while a ViewPager on screen has not come to rest on its current page. */
    private boolean pagerMoving() {
        List<View> todo = windows();
        while (!todo.isEmpty()) {
            View v = todo.remove(todo.size() - 1);
            if (v instanceof android.support.v4.view.ViewPager) {
                android.support.v4.view.ViewPager p = (android.support.v4.view.ViewPager) v;
                if (p.getWidth() > 0 && scrollState(p) != android.support.v4.view.ViewPager.SCROLL_STATE_IDLE) {
                    p.computeScroll(); // a smooth scroll moves on as the pager is drawn; legacy graphics never draws
                    return true;
                }
            }
            if (v instanceof ViewGroup && v.isShown()) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    todo.add(((ViewGroup) v).getChildAt(i));
                }
            }
        }
        return false;
    }

    /** Its page offsets are relative (a jump of several pages moves them), so its own state tells whether it is at rest. */
    private static int scrollState(android.support.v4.view.ViewPager p) {
        try {
            Field f = android.support.v4.view.ViewPager.class.getDeclaredField("mScrollState");
            f.setAccessible(true);
            return f.getInt(p);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request the app started has not reached the server or its answer the screen yet (tasks older than 3 s were dropped). */
    private static boolean rxBusy() {
        long now = System.currentTimeMillis();
        for (long t : rxPending.values()) {
            if (now - t < 3000) {
                return true;
            }
        }
        return false;
    }

    /** Starts the activities the app asked for and removes the finished ones; true if anything changed. */
    private boolean step() {
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = false;
        while (true) {
            Activity from = top();
            // Robolectric logs every start in both lists (the for-result one with requestCode -1): take it from both.
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent == null) {
                break;
            }
            ShadowActivity.IntentForResult next = from == null ? null : shadowOf(from).getNextStartedActivityForResult();
            launch(intent, from, next != null ? next.requestCode : -1);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing()) {
                continue;
            }
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            e.controller.pause().stop().destroy();
            changed = true;
            if (wasTop && !stack.isEmpty()) {
                Entry under = stack.get(stack.size() - 1);
                if (e.requestCode >= 0 && e.caller == under.controller.get()) {
                    ShadowActivity sa = shadowOf(a);
                    shadowOf(under.controller.get()).receiveResult(new Intent(app(), a.getClass()),
                            sa.getResultCode(), sa.getResultIntent());
                }
                under.controller.restart();
                if (!under.controller.get().isFinishing()) {
                    under.controller.resume(); // Android does not resume a screen that finished on the result
                }
            }
        }
        return changed;
    }

    /** Back key: closes the top dialog or popup if one shows, else the top activity. */
    public void back() {
        View top = topWindow();
        Activity a = top();
        if (a != null && top != null && top != a.getWindow().getDecorView()) {
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (a != null) {
            a.onBackPressed();
            if (!a.isFinishing() && !handlesBack(a.getClass())) {
                a.finish(); // what the system does with a back press the app leaves alone
            }
        }
        settle();
    }

    private static boolean handlesBack(Class<?> c) {
        for (; c != null && c.getName().startsWith("com.obmero"); c = c.getSuperclass()) {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.getName().equals("onBackPressed") || m.getName().equals("onKeyDown")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps the topmost shown view whose id name or visible text is the given word. */
    public void tap(String idOrText) {
        View v = find(idOrText);
        if (v == null) {
            throw new AssertionError("nothing to tap named \"" + idOrText + "\" on " + describeTop() + "; screen: " + texts());
        }
        click(v);
        settle();
    }

    /** A finger's tap at a point of the screenshot (see {@link #screenshot}): down and up, to the topmost window there. */
    public void tapAt(int x, int y) {
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0; i--) {
            View v = w.get(i);
            float[] at = origin(w.get(0), v);
            float vx = x - at[0], vy = y - at[1];
            if (vx >= 0 && vy >= 0 && vx < v.getWidth() && vy < v.getHeight()) {
                long down = SystemClock.uptimeMillis();
                touch(v, down, MotionEvent.ACTION_DOWN, vx, vy);
                touch(v, down, MotionEvent.ACTION_UP, vx, vy);
                settle();
                return;
            }
        }
        throw new AssertionError("no window at " + x + "," + y + " on " + describeTop());
    }

    /**
     * Scrolls the list, scroll view or RecyclerView with the id name down by its own height, as a finger drags it up
     * (held still at the end, so it does not fling); the rows it brings in are laid out.
     */
    public void scroll(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new AssertionError("nothing to scroll named \"" + idName + "\" on " + describeTop());
        }
        float x = v.getWidth() / 2f, from = v.getHeight() - 1;
        float to = from - v.getHeight() - ViewConfiguration.get(v.getContext()).getScaledTouchSlop(); // the slop does not scroll
        long down = SystemClock.uptimeMillis();
        touch(v, down, MotionEvent.ACTION_DOWN, x, from);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(v, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        touch(v, down, MotionEvent.ACTION_MOVE, x, to);
        touch(v, down, MotionEvent.ACTION_UP, x, to);
        settle();
    }

    private static void touch(View v, long downTime, int action, float x, float y) {
        MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        e.setSource(InputDevice.SOURCE_TOUCHSCREEN);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Calls the method of the JavaScript interface "js" that the shown web view was given, with a string argument, as
     * the page's script would: on a thread of its own with a looper (a web view's bridge thread). An exception goes to
     * the page, as in a web view: it is logged.
     */
    public void js(String method, String arg) throws InterruptedException {
        android.webkit.WebView web = null;
        List<View> w = windows();
        for (int i = w.size() - 1; i >= 0 && web == null; i--) {
            web = webView(w.get(i));
        }
        Object js = web == null ? null : shadowOf(web).getJavascriptInterface("js");
        if (js == null) {
            throw new AssertionError("no JavaScript interface \"js\" on " + describeTop());
        }
        Method call;
        try {
            call = js.getClass().getMethod(method, String.class);
        } catch (NoSuchMethodException e) {
            throw new AssertionError("\"js\" has no method " + method + "(String)");
        }
        if (!call.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
            throw new AssertionError("\"js\" has no method " + method + "(String) for scripts");
        }
        HandlerThread bridge = new HandlerThread("JavaBridge");
        bridge.start();
        CountDownLatch done = new CountDownLatch(1);
        new Handler(bridge.getLooper()).post(() -> {
            try {
                call.invoke(js, arg);
            } catch (ReflectiveOperationException e) {
                log("js: " + method + " threw " + (e.getCause() != null ? e.getCause() : e));
            } finally {
                done.countDown();
            }
        });
        done.await();
        bridge.quitSafely();
        settle();
    }

    private static android.webkit.WebView webView(View v) {
        if (v instanceof android.webkit.WebView && v.isShown()) {
            return (android.webkit.WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void type(String idName, String text) {
        View v = find(idName);
        if (!(v instanceof TextView)) {
            throw new AssertionError("no field \"" + idName + "\" on " + describeTop());
        }
        v.requestFocus();
        ((TextView) v).setText(text);
        settle();
    }

    public View find(String idOrText) {
        List<View> roots = windows();
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = id != 0 ? findById(roots.get(i), id) : null;
            if (found == null) {
                found = findByText(roots.get(i), idOrText);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Shown, and not a page of a ViewPager scrolled out of sight (those stay laid out beside the current one). */
    private static boolean shown(View v) {
        ViewParent p = v.getParent();
        if (p instanceof android.support.v4.view.ViewPager && ((View) p).getWidth() > 0) {
            View pager = (View) p;
            if (v.getRight() <= pager.getScrollX() || v.getLeft() >= pager.getScrollX() + pager.getWidth()) {
                return false;
            }
        }
        return v.isShown();
    }

    private static View findById(View v, int id) {
        if (!shown(v)) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findById(g.getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static View findByText(View v, String text) {
        if (!shown(v)) {
            return null;
        }
        if (v instanceof TextView && !(v instanceof EditText) && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Clicks a view as a finger would: the view or its nearest clickable parent, or the list row it lies in. */
    public static void click(View v) {
        View target = v;
        while (target != null) {
            // As a touch: a view made unclickable passes it on to its parent, a disabled one swallows it.
            if (target.isClickable()) {
                if (target.isEnabled()) {
                    target.performClick();
                }
                return;
            }
            ViewParent p = target.getParent();
            if (p instanceof ExpandableListView || p instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p;
                int pos = list.getPositionForView(target);
                if (p instanceof ExpandableListView) {
                    ExpandableListView ex = (ExpandableListView) p;
                    long packed = ex.getExpandableListPosition(pos);
                    int type = ExpandableListView.getPackedPositionType(packed);
                    int group = ExpandableListView.getPackedPositionGroup(packed);
                    if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
                        ex.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                        return;
                    } else if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
                        ex.performItemClick(target, pos, group);
                        return;
                    }
                }
                list.performItemClick(target, pos, list.getItemIdAtPosition(pos));
                return;
            }
            target = p instanceof View ? (View) p : null;
        }
    }

    /** The shown windows of the top activity, bottom first: its own, then its dialogs and popups. */
    public List<View> windows() {
        List<View> out = new ArrayList<>();
        Activity a = top();
        if (a == null) {
            return out;
        }
        out.add(a.getWindow().getDecorView());
        List<View> decors = new ArrayList<>();
        for (Entry e : stack) {
            decors.add(e.controller.get().getWindow().getDecorView());
        }
        for (View v : allWindows()) {
            if (!decors.contains(v) && v.isShown() && owner(v) == a) {
                out.add(v);
            }
        }
        return out;
    }

    private View topWindow() {
        List<View> w = windows();
        return w.isEmpty() ? null : w.get(w.size() - 1);
    }

    private static Activity owner(View v) {
        android.content.Context c = v.getContext();
        while (c instanceof android.content.ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> allWindows() {
        try {
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Object g = wmg.getMethod("getInstance").invoke(null);
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(g));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of the screen, windows bottom first (an empty field shows its hint in brackets). */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View w : windows()) {
            collect(w, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!shown(v)) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString().trim();
            if (s.isEmpty() && v instanceof EditText && t.getHint() != null) {
                s = "[" + t.getHint() + "]";
            }
            if (v instanceof CompoundButton) {
                s = (((CompoundButton) v).isChecked() ? "(x) " : "( ) ") + s;
            }
            if (!s.isEmpty()) {
                out.add(s.replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    public String describeTop() {
        Activity a = top();
        return a == null ? "(no activity)" : a.getClass().getSimpleName();
    }

    /** Draws the screen (the activity, then its dialogs and popups centred over it) into a PNG file. */
    public File screenshot(File file) throws Exception {
        List<View> w = windows();
        if (w.isEmpty()) {
            return null;
        }
        View base = w.get(0);
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        base.draw(canvas);
        for (int i = 1; i < w.size(); i++) {
            View v = w.get(i);
            canvas.drawColor(0x66000000);
            canvas.save();
            float[] at = origin(base, v);
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Where a window lies in the screenshot: the activity's at 0,0, a dialog or popup centred over it. */
    private static float[] origin(View base, View v) {
        if (v == base) {
            return new float[]{0, 0};
        }
        int width = Math.max(1, base.getWidth()), height = Math.max(1, base.getHeight());
        return new float[]{(width - v.getWidth()) / 2f, Math.max(0, (height - v.getHeight()) / 2f)};
    }

    private static void log(String s) {
        System.out.println("[host] " + s);
    }

    public static Bundle extras(Intent i) {
        return i.getExtras() == null ? new Bundle() : i.getExtras();
    }
}
