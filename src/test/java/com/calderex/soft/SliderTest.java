package com.calderex.soft;

import static org.junit.Assert.assertEquals;

import TelveLix.SliderLibrary.Slider;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import com.daimajia.slider.library.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import server.SchoolServer;

/** The image slider (README example) on the login screen: a picture file and the school's demo news picture as slides, with the fade transition, cycling on its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SliderTest {
    static final int NEWS_BLUE = 0xff2b6cb0;
    SchoolServer server;

    @Before
    public void startServer() {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheSlidesOneAfterTheOtherWithTheFade() throws Exception {
        Host host = new Host();
        login a = Robolectric.buildActivity(login.class).setup().get();
        Slider slider = new Slider();
        slider.Initialize(login.mostCurrent.activityBA, "slider");
        login.mostCurrent._activity.AddView((View) slider.getObject(), 0, 0, 400, 300);
        slider.AddImageFile("red", png(a.getCacheDir(), Color.RED));
        slider.AddSlide("news", "http://school-portal.example/app/files/news3.png");
        slider.SetTransition(Slider.SLIDER_TRANSITION_Fade);
        slider.Delay = 500;
        slider.Start();

        // the link's slide first (the links before the files), its picture fetched from the school server
        host.waitFor("the news picture", () -> shows(slider, NEWS_BLUE), 10000);
        // the fade: the next slide waits hidden in place, not beside
        ViewGroup pager = slider.getObject().findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View p = pager.getChildAt(i);
            if (p.getLeft() == pager.getScrollX()) continue;
            assertEquals(0f, p.getAlpha(), 0f);
            assertEquals(pager.getScrollX() - p.getLeft(), p.getTranslationX(), 0f);
        }
        // after Delay ms it moves on to the file's slide
        host.waitFor("the file's picture", () -> shows(slider, Color.RED), 10000);
    }

    /** Draws the slider as the screen does (a frame moves its scroll on) and tells whether its picture has this colour. */
    private static boolean shows(Slider slider, int colour) {
        Bitmap frame = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        slider.getObject().draw(new Canvas(frame));
        return frame.getPixel(100, 100) == colour;
    }

    private static String png(File dir, int colour) throws Exception {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        File f = new File(dir, "slide.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }
}
