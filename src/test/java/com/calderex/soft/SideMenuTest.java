/*
 * Exercises sidemenubar on a bare login activity, with the test class itself acting as the module
 * that receives the menu's events. The menu is built with _initialize, _make and _add_item, opened
 * with _show, and closed by tapping an item. Each event lands in one of the static _menu_ methods,
 * and raised keeps the events in the order they arrived.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import b4a.example.sidemenubar;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The side menu (README example) on the login screen: items added, opened, an item tapped (the menu closes, its module gets the click with the item's tag). */
@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    /** What the menu raised on its module (this class, as a code module's subs). */
    static final List<String> raised = new ArrayList<>();

    /**
     * These are the subs found through the "menu" event prefix given to _initialize; each one only
     * records its event in raised.
     */
    public static String _menu_opened() { raised.add("opened"); return ""; }

    public static String _menu_closed() { raised.add("closed"); return ""; }

    public static String _menu_click(Object tag) { raised.add("click " + tag); return ""; }

    @Test
    public void opensShowsItsItemsAndRaisesTheTappedOne() throws Exception {
        Host host = new Host();
        Robolectric.buildActivity(login.class).setup();
        sidemenubar menu = new sidemenubar();
        TypefaceWrapper font = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.DEFAULT_BOLD);
        // The 300 given here is how far the closed panel sits off the left edge: the panel is at
        // -300 again once the menu closes.
        menu._initialize(login.mostCurrent.activityBA, "menu", SideMenuTest.class, 300, true, font, Color.DKGRAY,
                Common.LoadBitmap(Common.File.getDirAssets(), "user.png"), 0.3f, Color.WHITE);
        menu._make(login.mostCurrent._activity);
        // The last argument is the item's tag, and the click event receives it: tapping the second
        // item yields "click settings".
        menu._add_item("News", "the school's news", Common.LoadBitmap(Common.File.getDirAssets(), "news2.png"), "news");
        menu._add_item("Settings", "your account", Common.LoadBitmap(Common.File.getDirAssets(), "setting.png"), "settings");
        host.settle();
        View panel = (View) menu._menupanel.getObject();
        assertTrue(panel.getLeft() < 0);

        menu._show();
        host.waitFor("the menu open", () -> raised.contains("opened"), 5000);
        assertEquals(0, panel.getLeft());
        ListView list = (ListView) menu._menulv.getObject();
        assertEquals(2, list.getChildCount());

        list.performItemClick(list.getChildAt(1), 1, 1);
        host.waitFor("the menu closed", () -> raised.contains("closed"), 5000);
        // The click is raised before the menu reports itself closed.
        assertEquals(List.of("opened", "click settings", "closed"), raised);
        assertEquals(-300, panel.getLeft());
    }
}
