package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import java.util.Collections;
import java.util.List;
import anywheresoftware.b4a.BA;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** The manager edits a text item (pinning it) and a picture item (its title alone, then a new picture), then deletes items (one already gone) down to none and adds a new one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsEditTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Taps the card's edit button: the editor opens on that item. Returns the cards as they were. */
    static List<ViewGroup> edit(Host host, String title) throws Exception {
        List<ViewGroup> cards = NewsReadTest.rows();
        ViewGroup row = NewsReadTest.row(title);
        assertTrue(row.getChildAt(4).isShown());
        row.getChildAt(4).performClick();
        host.waitFor("the editor", () -> host.top() instanceof setnews, 20000);
        return cards;
    }

    /** Saves with the button; the news page comes back with its list reloaded, holding the title. */
    static void save(Host host, Object button, List<ViewGroup> before, String title) throws Exception {
        ((View) button).performClick();
        host.waitFor("the reloaded list", () -> host.top() instanceof newspage && Collections.disjoint(NewsReadTest.rows(), before)
                && NewsReadTest.rows().stream().anyMatch(r -> NewsReadTest.text(r, 0).equals(title)), 20000);
        assertEquals("با موفقیت ویرایش شد", ShadowToast.getTextOfLatestToast());
    }

    /** Taps the card's delete button and says yes when asked. */
    static void delete(String title) {
        BA.handler.post(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick());
        NewsReadTest.row(title).getChildAt(3).performClick();
    }

    @Test
    public void managerEditsAndDeletesNews() throws Exception {
        Host host = NewsReadTest.news("5000000001");

        // a text item: title and text prefilled; pinned on saving
        List<ViewGroup> cards = edit(host, "جلسه اولیا و مربیان");
        assertEquals("جلسه اولیا و مربیان", setnews.mostCurrent._txttitle.getText());
        assertEquals("جلسه روز پنجشنبه ساعت 10 در سالن مدرسه برگزار می شود.", setnews.mostCurrent._txtmatn.getText());
        CheckBox pin = (CheckBox) setnews.mostCurrent._checkbox.getObject();
        assertTrue(pin.isShown() && !pin.isChecked());
        ((EditText) setnews.mostCurrent._txttitle.getObject()).setText("جلسه اولیا و مربیان (ساعت 11)");
        pin.performClick();
        save(host, setnews.mostCurrent._btnok.getObject(), cards, "جلسه اولیا و مربیان (ساعت 11)");
        assertTrue(NewsReadTest.row("جلسه اولیا و مربیان (ساعت 11)").getChildAt(5).isShown());

        // a picture item: its picture comes from the server; a new title without a new picture keeps it
        cards = edit(host, "اردوی علمی پاییز");
        host.waitFor("the picture", () -> setnews.mostCurrent._img.getBitmap() != null, 20000);
        assertEquals("اردوی علمی پاییز", setnews.mostCurrent._txttitlepic.getText());
        ((EditText) setnews.mostCurrent._txttitlepic.getObject()).setText("اردوی علمی مشهد");
        save(host, setnews.mostCurrent._btnokpic.getObject(), cards, "اردوی علمی مشهد");
        assertEquals("http://school-portal.example/app/files/news3.png", server.rows("select picaddress from news where id = 3").get(0).get("picaddress"));
        // and with a new picture, uploaded first
        cards = edit(host, "اردوی علمی مشهد");
        NewsPictureTest.pickPhoto(host, Color.rgb(40, 160, 90));
        save(host, setnews.mostCurrent._btnokpic.getObject(), cards, "اردوی علمی مشهد");
        NewsReadTest.row("اردوی علمی مشهد").performClick();
        host.waitFor("the new picture", () -> newspage.mostCurrent._imgpicview.getBitmap() != null, 20000);
        assertTrue(NewsPictureTest.near(newspage.mostCurrent._imgpicview.getBitmap().getPixel(200, 150), Color.rgb(40, 160, 90)));
        host.back();

        // delete an item someone else deleted meanwhile: the server refuses, the list stays
        server.exec("delete from news where id = 2");
        delete("جلسه اولیا و مربیان (ساعت 11)");
        host.waitFor("the refusal", () -> "مشکلی در سرور".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        assertEquals(3, NewsReadTest.rows().size());

        // delete, after saying yes: gone from the server, the list and the phone's copy
        assertEquals(1, SignInTest.count("syma2.db", "SELECT count(*) FROM news WHERE id=1"));
        delete("آغاز سال تحصیلی");
        host.waitFor("the shorter list", () -> NewsReadTest.rows().size() == 1, 20000);
        assertEquals("حذف شد", ShadowToast.getTextOfLatestToast());
        assertEquals(0, SignInTest.count("syma2.db", "SELECT count(*) FROM news WHERE id=1"));
        assertTrue(server.rows("select id from news where id = 1").isEmpty());
        // the last one: no news left
        delete("اردوی علمی مشهد");
        host.waitFor("the empty list", () -> NewsReadTest.rows().isEmpty(), 20000);
        assertEquals("اخبار جدیدی موجود نیست", ShadowToast.getTextOfLatestToast());

        // after the edits, a new text item starts empty and is added as a new row
        NewsTextTest.add(host, (View) newspage.mostCurrent._lbln.getObject());
        assertEquals("", setnews.mostCurrent._txttitle.getText());
        ((EditText) setnews.mostCurrent._txttitle.getObject()).setText("مسابقه کتابخوانی");
        ((EditText) setnews.mostCurrent._txtmatn.getObject()).setText("ثبت نام تا پایان هفته");
        ((View) setnews.mostCurrent._btnok.getObject()).performClick();
        host.waitFor("the new item", () -> host.top() instanceof newspage && NewsReadTest.rows().size() == 1, 20000);
        assertEquals("خبر ثبت شد", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.rows("select id from news where title = 'مسابقه کتابخوانی'").size());
    }
}
