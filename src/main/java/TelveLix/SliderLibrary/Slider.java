/*
 * Wraps a SliderLayout image carousel as a B4A view. Callers collect slides as
 * description-to-location pairs in two maps and pick a transition by integer code. They then call
 * Start, which rebuilds the layout's slides from both maps and applies the transition, indicator,
 * description animation and cycle duration. Pause and Resume stop and restart auto-cycling on the
 * same layout. Initialize must run first, because it stores the context used to create the
 * SliderLayout and each slide view.
 */
package TelveLix.SliderLibrary;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderLayout.Transformer;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;

import java.io.File;
import java.util.HashMap;

@BA.Version(1.00f)
@BA.ShortName("Slider")
public class Slider extends ViewWrapper<SliderLayout> {

	Context mCont;
	/**
	 * Keys are slide descriptions, so a repeated description overwrites the earlier URL. Because
	 * this is a HashMap, slides may not appear in the order they were added.
	 */
	HashMap<String, String> url_maps = new HashMap<String, String>();
	/**
	 * Uses the same key rule as url_maps; the values are file paths that Start turns into File
	 * objects.
	 */
	HashMap<String, String> file_maps = new HashMap<String, String>();
	/**
	 * Read only inside Start, so a change made after Start takes effect only when Start runs
	 * again.
	 */
	public int Delay = 4000;
	public static final int SLIDER_TRANSITION_Accordion = 1;
	/**
	 * Stays null until SetTransition is called; Start passes it as is to setPresetTransformer.
	 */
	private Transformer currenttransition;
	public static final int SLIDER_TRANSITION_Default = 0;
	public static final int SLIDER_TRANSITION_Background2Foreground = 2;
	public static final int SLIDER_TRANSITION_CubeIn = 3;
	public static final int SLIDER_TRANSITION_DepthPage = 4;
	public static final int SLIDER_TRANSITION_Fade = 5;
	public static final int SLIDER_TRANSITION_FlipHorizontal = 6;
	public static final int SLIDER_TRANSITION_FlipPage = 7;
	public static final int SLIDER_TRANSITION_Foreground2Background = 8;
	public static final int SLIDER_TRANSITION_RotateDown = 9;
	public static final int SLIDER_TRANSITION_RotateUp = 10;
	public static final int SLIDER_TRANSITION_Stack = 11;
	public static final int SLIDER_TRANSITION_Tablet = 12;
	public static final int SLIDER_TRANSITION_ZoomIn = 13;
	public static final int SLIDER_TRANSITION_ZoomOutSlide = 14;
	public static final int SLIDER_TRANSITION_ZoomOut = 15;
	
	/**
	 * Set a transition for the slides
	 * @param transition
	 */
	public void SetTransition(final int transition){
		// Codes match the SLIDER_TRANSITION constants; for example, 5 selects Fade. Any code
		// outside 0 to 15 leaves the previous transition unchanged.
		switch(transition){
		case 0:
			currenttransition = Transformer.Default;
			break;
		case 1:
			currenttransition = Transformer.Accordion;
			break;
		case 2:
			currenttransition = Transformer.Background2Foreground;
			break;
		case 3:
			currenttransition = Transformer.CubeIn;
			break;
		case 4:
			currenttransition = Transformer.DepthPage;
			break;
		case 5:
			currenttransition = Transformer.Fade;
			break;
		case 6:
			currenttransition = Transformer.FlipHorizontal;
			break;
		case 7:
			currenttransition = Transformer.FlipPage;
			break;
		case 8:
			currenttransition = Transformer.Foreground2Background;
			break;
		case 9:
			currenttransition = Transformer.RotateDown;
			break;
		case 10:
			currenttransition = Transformer.RotateUp;
			break;
		case 11:
			currenttransition = Transformer.Stack;
			break;
		case 12:
			currenttransition = Transformer.Tablet;
			break;
		case 13:
			currenttransition = Transformer.ZoomIn;
			break;
		case 14:
			currenttransition = Transformer.ZoomOutSlide;
			break;
		case 15:
			currenttransition = Transformer.ZoomOut;
			break;
		}
	}

	@Override
	public void Initialize(BA ba, final String EventName) {
		// innerInitialize builds the SliderLayout from mCont, so the context must be stored before
		// the base Initialize runs.
		mCont = ba.context;
		this.ba = ba;
		super.Initialize(ba, EventName);
	}

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {

		// On a fresh initialize the URL map is reset and a new SliderLayout becomes the wrapped
		// object.
		if (!keepOldObject) {
			url_maps = new HashMap<String, String>();
			setObject(new SliderLayout(mCont));
			// Set to true so the base class keeps the SliderLayout just assigned instead of
			// replacing it.
			keepOldObject = true;
		}

		super.innerInitialize(ba, eventName, keepOldObject);
	}

	/**
	 * Call this method to add a slider with online url to the parent layout.
	 * @param sliderdescription-> the description of the slider
	 * @param sliderurl-> the url of the image (can be online or local)
	 */
	public void AddSlide(String sliderdescription, String sliderurl) {
		url_maps.put(sliderdescription, sliderurl);

	}

	/**
	 * Call this method to add a slider with an offline file to the parent layout.
	 * @param sliderdescription-> the description of the slider
	 * @param filepath-> path of the file to the image
	 */
	public void AddImageFile(String sliderdescription, String filepath) {
		file_maps.put(sliderdescription, filepath);
	}

	/**
	 * Sets the layout for the slider layout in the parent panel
	 */
	@Override
	public void SetLayout(int Left, int Top, int Width, int Height) {
		super.SetLayout(Left, Top, Width, Height);
	}

	/**
	 * Starts the slider
	 */
	public void Start() {
		
		// Clearing first lets Start be called again without duplicating slides; each call rebuilds
		// from the current contents of both maps.
		getObject().removeAllSliders();

		for (String name : url_maps.keySet()) {
			TextSliderView textSliderView = new TextSliderView(mCont);
			textSliderView
							.description(name)
							.image(url_maps.get(name))
							.setScaleType(BaseSliderView.ScaleType.Fit)
							.bundle(new Bundle());

			// The description is also stored under "extra" in each slide's bundle.
			textSliderView.getBundle().putString("extra", name);

			((SliderLayout) getObject()).addSlider(textSliderView);
		}
		for (String name : file_maps.keySet()) {
			TextSliderView textSliderView = new TextSliderView(mCont);
			// Wrapping the path in File makes the slide load the image from local storage rather
			// than treating the string as a URL.
			File imgfile = new File(file_maps.get(name));
			textSliderView
							.description(name)
							.image(imgfile)
							.setScaleType(BaseSliderView.ScaleType.Fit)
							.bundle(new Bundle());

			textSliderView.getBundle().putString("extra", name);

			((SliderLayout) getObject()).addSlider(textSliderView);

		}
		// If SetTransition was never called, this passes null.
		getObject().setPresetTransformer(currenttransition);

		getObject().setPresetIndicator(
				SliderLayout.PresetIndicators.Left_Bottom);
		getObject().setCustomAnimation(new DescriptionAnimation());
		getObject().setDuration(Delay);
	}

	/**
	 * Pauses the slider 
	 */
	public void Pause() {
		getObject().stopAutoCycle();
	}
	
	/**
	 * Resumes the slider 
	 */
	public void Resume() {
		getObject().startAutoCycle();
	}

	public static void LIBRARY_DOC() {
	}


	static class ExtendedBALayout extends BALayout {
		private final String eventName;
		private final BA ba;

		public ExtendedBALayout(Context c, String eventName, BA ba2) {
			super(c);
			// Lowercased with B4A's culture so the event name raised below matches B4A's lowercase
			// event subs.
			this.eventName = eventName.toLowerCase(BA.cul);
			this.ba = ba2;
		}

		/**
		 * -1 means no measure has happened yet, so the first measure records the height without
		 * raising an event.
		 */
		private int lastHeight = -1;

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int height = View.MeasureSpec.getSize(heightMeasureSpec);
			// Example: measured heights 800 then 600 raise heightchanged with (600, 800); a second
			// 600 raises nothing.
			if (height != lastHeight && lastHeight != -1) {
				ba.raiseEvent(null, eventName + "_heightchanged",
						height, lastHeight);
			}
			lastHeight = height;
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	
	
	
	
}
