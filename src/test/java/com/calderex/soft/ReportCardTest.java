package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A student opens their report card (chart, lesson averages, one-month rank) and one lesson's grades; with grades of no lesson of the class, no lessons; with no grade left, a message instead. */
@RunWith(RobolectricTestRunner.class)
public class ReportCardTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens «نمره ها» from the dashboard; the rank of the first student in the last 30 days: 17 and 19 against the classmate's 15.5. */
    static void openWithRank(Host host) throws Exception {
        ((View) student.mostCurrent.menuPanel1.getObject()).performClick(); // «نمره ها»
        host.waitFor("the report card", () -> host.top() instanceof activitygrades1 && activitygrades1.mostCurrent._resultlabel.getText().length() > 0, 20000);
        String report = activitygrades1.mostCurrent._resultlabel.getText();
        assertTrue(report, report.contains("رتبه شما در کلاس : 1\n") && report.contains("معدل کل : 18\n") && report.endsWith("سه نفر برتر کلاس : \nعلی رضایی\nزهرا احمدی"));
    }

    @Test
    public void studentOpensTheReportCardAndALesson() throws Exception {
        server.exec("insert into grade (id, sid, gdid, noma, date, cgid) values (0, 101, 2, 90, '2024-11-12', 12)"); // a quiz, the last grade read
        Host host = SignInTest.dashboard("1000000001", "1234");
        openWithRank(host);
        // the month chart, drawn into the chart's panel
        assertEquals(1, activitygrades1._hasshart);
        assertTrue(((View) activitygrades1.mostCurrent._hscroll.getPanel().getObject()).getBackground() instanceof BitmapDrawable);
        // lesson averages (out of 20): math 18.5 and 17, science 16, literature 19
        List<String> texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("ریاضی", "علوم", "متوسط", "ادبیات فارسی", "خوب")));

        AttendanceRecordTest.tagged(activitygrades1.mostCurrent._scrollv.getPanel(), "ریاضی").performClick(); // «مشاهده جزئیات»
        host.waitFor("the lesson's grades", () -> host.top() instanceof activitylessondetails1, 20000);
        texts = host.visibleTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("18.5", "مستمر", "1403/7/29", "خوب", "85", "کوییز", "17", "پایانی")));
        assertEquals(1, activitylessondetails1._hasdatachart);

        // grades of no lesson of the class: the report card opens without lessons
        host.back();
        host.back();
        server.exec("update grade set gdid = 4 where sid = 101");
        openWithRank(host);
        assertTrue(host.visibleTexts().toString(), host.visibleTexts().contains("تاریخ")); // the grade table's header

        // the grades are gone: a message, and the dashboard stays
        host.back();
        server.exec("delete from grade where sid = 101");
        ((View) student.mostCurrent.menuPanel1.getObject()).performClick();
        host.waitFor("the answer", () -> "نمره ای یافت نشد".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 20000);
        assertTrue(host.top() instanceof student);
    }
}
