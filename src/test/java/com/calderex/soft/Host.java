package com.calderex.soft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

/** The Android host as the tests need it: starts main, creates each activity the app starts by Intent, and runs the main looper. */
public final class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (browser, installer, gallery), which this host doesn't have; a test may answer one (answer). */
    public final List<Intent> outside = new ArrayList<>();

    /** Starts the app from its launcher activity and lets it settle. */
    public static Host start() {
        Host h = new Host();
        h.stack.add(Robolectric.buildActivity(main.class).setup());
        h.settle();
        return h;
    }

    /** Starts the app again after it exited (sign out): as in a new process, the runtime starts over and the process globals run again. */
    public static Host restart() {
        anywheresoftware.b4a.BA.setApplication(null);
        anywheresoftware.b4a.BA.setApplication(RuntimeEnvironment.getApplication());
        return start();
    }

    /** The activity on top. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the looper (the clock moves on 100 ms a round) and follows started activities until nothing more happens. */
    public void settle() {
        for (int quiet = 0; quiet < 3; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = follow() ? 0 : quiet + 1;
        }
    }

    /** Settles until the condition holds (HTTP replies arrive on other threads), or fails after ms. */
    public void waitFor(String what, BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            settle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    /** Waits until every HTTP request sent so far has had its reply handed to the app. */
    public void waitForReplies() throws InterruptedException {
        ThreadPoolExecutor requests = (ThreadPoolExecutor) httputils2service._executor;
        waitFor("the replies", () -> requests.getCompletedTaskCount() == requests.getTaskCount(), 20000);
        settle();
    }

    @SuppressWarnings("unchecked")
    private boolean follow() {
        boolean moved = false;
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // services: the runtime creates them in the process itself (ServiceHelper), as B4A's starter needs
        while (app.getNextStartedService() != null || app.getNextStoppedService() != null) { }
        for (Intent i; (i = app.getNextStartedActivity()) != null; moved = true) {
            if (i.getComponent() == null) { outside.add(i); continue; }
            // the top pauses (a finishing one too, as Android pauses it before the next one shows); one that stays stops
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause();
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).stop();
            stack.add(Robolectric.buildActivity((Class<? extends Activity>) load(i.getComponent().getClassName()), i).setup());
        }
        for (int k = stack.size() - 1; k >= 0; k--) {
            if (stack.get(k).get().isFinishing()) {
                ActivityController<? extends Activity> c = stack.remove(k);
                if (k == stack.size()) c.pause();
                c.stop().destroy();
                if (k == stack.size() && k > 0) result(c.get(), stack.get(k - 1).start()).resume();
                moved = true;
            }
        }
        return moved;
    }

    /** Hands the result a finished activity set (as one started for a result does) to the activity below it, before that one resumes. */
    private static ActivityController<? extends Activity> result(Activity done, ActivityController<? extends Activity> below) {
        if (shadowOf(done).getResultIntent() != null)
            shadowOf(below.get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        return below;
    }

    /** Answers an outside app's Intent as Android does: the top activity was behind that app, gets its result and comes back. */
    public void answer(Intent request, int resultCode, Intent result) {
        ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
        c.pause().stop().restart();
        shadowOf(c.get()).receiveResult(request, resultCode, result);
        c.resume();
        settle();
    }

    /** The user leaves the app (home key): the top activity pauses and stops. */
    public void leave() {
        stack.get(stack.size() - 1).pause().stop();
    }

    /** After ms away, during which the looper runs (replies arrive), the user comes back to the top activity. */
    public void comeBack(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        stack.get(stack.size() - 1).restart().resume();
        settle();
    }

    /** Another app (the browser) sends the user back to the top activity with this Intent, as to a singleTask activity. */
    public void deliver(Intent i) {
        stack.get(stack.size() - 1).pause().newIntent(i).resume();
        settle();
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Presses the back key on the top activity. */
    public void back() {
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    /** Clicks the shown list row that holds the text (trimmed), as a user taps it. */
    public void clickItem(String text) {
        settle();
        if (!clickItem(top().getWindow().getDecorView(), text)) throw new AssertionError("no list row shows " + text + " among " + visibleTexts());
        settle();
    }

    private static boolean clickItem(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            for (int i = 0; i < a.getAdapter().getCount(); i++) {
                if (holds(a.getAdapter().getView(i, null, a), text)) return a.performItemClick(null, i, a.getAdapter().getItemId(i)) || true;
            }
        }
        // a row panel that takes clicks itself
        if (v instanceof ViewGroup && v.hasOnClickListeners() && holds(v, text)) return v.performClick() || true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (clickItem(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The texts the user sees on the top activity, in screen order. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static boolean holds(View row, String text) {
        if (row instanceof TextView && ((TextView) row).getText().toString().trim().equals(text)) return true;
        if (row instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) if (holds(((ViewGroup) row).getChildAt(i), text)) return true;
        return false;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().length() > 0 ? t.getText().toString() : t.getHint() == null ? "" : t.getHint().toString();
            if (!s.isEmpty()) out.add(s);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the top activity into a PNG file. */
    public void screenshot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
