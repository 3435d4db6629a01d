// Stand-in for the B4A runtime's Msgbox (modal dialogs: waits for the answer by running the main looper's messages), written from this app's calls.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
	/** True while dismiss is closing the open dialogs (an activity is pausing). */
	public static boolean isDismissing;
	private static final ArrayList<Dialog> open = new ArrayList<Dialog>();
	private static Method next, recycle;
	private static Field messages;

	/** Closes the modal dialogs (and tracked progress dialogs) when the activity pauses. */
	public static void dismiss(boolean closeAll) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			if (d.isShowing()) d.dismiss();
		open.clear();
		isDismissing = false;
	}

	/** Remembers a shown dialog so that dismiss closes it. */
	public static void track(Dialog d) {
		open.add(d);
	}

	/**
	 * Shows the dialog and dispatches the main looper's messages (queued clicks, posted runnables) until
	 * it is dismissed. Blocks while nothing is queued, as a modal dialog waits for the user.
	 */
	public static void waitFor(Dialog d) {
		if (!d.isShowing()) d.show();
		open.add(d);
		try {
			MessageQueue q = Looper.myQueue();
			init();
			while (d.isShowing()) {
				Message m = (Message) next.invoke(q);
				if (m == null) break;
				dispatch(m);
			}
		} catch (Exception e) {
			throw BA.toRuntime(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
		} finally {
			open.remove(d);
		}
	}

	/** Runs the main looper's messages that are due now (DoEvents); returns without waiting. */
	public static void runPending() {
		if (Looper.myLooper() != Looper.getMainLooper()) return;
		MessageQueue q = Looper.myQueue();
		try {
			init();
			for (int i = 0; i < 1000; i++) {
				synchronized (q) {
					Message head = (Message) messages.get(q);
					if (head == null || head.getTarget() == null || head.getWhen() > SystemClock.uptimeMillis()) return;
				}
				Message m = (Message) next.invoke(q);
				if (m == null) return;
				dispatch(m);
			}
		} catch (Exception e) {
			throw BA.toRuntime(e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e);
		}
	}

	private static void init() throws Exception {
		if (next != null) return;
		next = MessageQueue.class.getDeclaredMethod("next");
		next.setAccessible(true);
		messages = MessageQueue.class.getDeclaredField("mMessages");
		messages.setAccessible(true);
		recycle = Message.class.getDeclaredMethod("recycleUnchecked");
		recycle.setAccessible(true);
	}

	private static void dispatch(Message m) throws Exception {
		m.getTarget().dispatchMessage(m);
		recycle.invoke(m);
	}
}
