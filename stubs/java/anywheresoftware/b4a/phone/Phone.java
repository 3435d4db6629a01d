// Stand-in for the B4A Phone library's Phone (and its ContentChooser, PhoneIntents, VoiceRecognition, PhoneWakeState), written from this app's calls.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.IOnActivityResult;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/** An Android resource drawable, such as android.R.drawable.editbox_background_normal. */
	public Drawable GetResourceDrawable(int resourceId) { return BA.applicationContext.getResources().getDrawable(resourceId, null); }

	public static int getSdkVersion() { return Build.VERSION.SDK_INT; }

	/** Hides the soft keyboard shown for the activity. */
	public void HideKeyboard(ActivityWrapper activity) {
		View v = activity.getObject();
		((InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/** Lets the user pick a content item; raises <event>_result(success, dir, fileName) with dir "ContentDir" and the item's URI. */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE);
			final String ev = eventName + "_result";
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null)
						ba.raiseEventFromUI(null, ev, true, "ContentDir", data.getData().toString());
					else
						ba.raiseEventFromUI(null, ev, false, "", "");
				}
			}, Intent.createChooser(i, title));
		}
	}

	public static class PhoneIntents {
		/** An intent that opens the URL in the browser. */
		public static Intent OpenBrowser(String url) { return new Intent(Intent.ACTION_VIEW, Uri.parse(url)); }
	}

	/** Speech input; raises <event>_result(success, texts as a List). */
	public static class VoiceRecognition {
		private String eventName, language, prompt;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

		public void setLanguage(String language) { this.language = language; }

		public void setPrompt(String prompt) { this.prompt = prompt; }

		public void Listen(final BA ba) {
			Intent i = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
					.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
			if (language != null) i.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language);
			if (prompt != null) i.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
			final String ev = eventName + "_result";
			ba.startActivityForResult(new IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					ArrayList<String> texts = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
					boolean ok = resultCode == Activity.RESULT_OK && texts != null;
					List l = (List) AbsObjectWrapper.ConvertToWrapper(new List(), ok ? new ArrayList<Object>(texts) : new ArrayList<Object>());
					ba.raiseEventFromUI(null, ev, ok, l);
				}
			}, i);
		}
	}

	public static class PhoneWakeState {
		private static PowerManager.WakeLock lock;

		/** Keeps the device awake (and the screen on, bright when brightScreen) until released. */
		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			lock = pm.newWakeLock((brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK)
					| PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:keepalive");
			lock.acquire();
		}

		/** Releases the lock taken by KeepAlive. */
		public void ReleaseKeepAlive() {
			if (lock != null && lock.isHeld()) lock.release();
		}
	}
}
