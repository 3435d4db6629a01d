/*
 * Drives grade entry end to end. openGroup reaches a lesson group's students in gradeclass, the
 * add icon opens setgrade, and the case picks a category and a date before queuing one grade per
 * student. An empty send, a grade above the scale and the final send are each checked, and the
 * final send is checked against the grade table on SchoolServer. The case then reopens the grade
 * book to check that the class spinner filters the lesson-group cards.
 */
package com.calderex.soft;

import static com.calderex.soft.AttendanceRecordTest.answer;
import static com.calderex.soft.AttendanceRecordTest.tagged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher enters the grades of two students of a lesson group, with a category and a picked date, and sends them. */
@RunWith(RobolectricTestRunner.class)
public class GradeEntryTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens the teacher's grade book («نمره ها») and the students of a lesson group. */
    static Host openGroup(int gdid) throws Exception {
        Host host = SignInTest.dashboard("3000000001", "1234");
        ((View) teacher.mostCurrent._pnldash1.getObject()).performClick();
        // The spinner counts more than one entry only after the class list has loaded, because
        // entry 0 is the all-classes choice.
        host.waitFor("the lesson groups and classes", () -> host.top() instanceof gradeclass
                && ((Spinner) gradeclass.mostCurrent._spnclass.getObject()).getCount() > 1, 20000);
        tagged(gradeclass.mostCurrent._scrl1_gdpage.getPanel(), gdid).performClick();
        // IsInitialized is checked first because the student list exists only after a group is
        // chosen.
        host.waitFor("the students", () -> gradeclass.mostCurrent._liststudent.IsInitialized()
                && ((ListView) gradeclass.mostCurrent._liststudent.getObject()).getCount() > 0, 20000);
        return host;
    }

    /**
     * Sets the text on the wrapped EditText directly, without key events.
     */
    static void type(anywheresoftware.b4a.objects.EditTextWrapper field, String text) {
        ((EditText) field.getObject()).setText(text);
    }

    @Test
    public void teacherEntersGradesForTwoStudents() throws Exception {
        Host host = openGroup(1);
        assertTrue(host.visibleTexts().contains("    نمرات کلاس هفتم الف"));
        ((View) gradeclass.mostCurrent._imgadd.getObject()).performClick();
        host.waitFor("the students and categories", () -> host.top() instanceof setgrade
                && ((Spinner) setgrade.mostCurrent._spncatgrade.getObject()).getCount() == 4, 20000);
        setgrade s = setgrade.mostCurrent;
        assertEquals(2, ((ListView) s._list_setgrade.getObject()).getCount());

        // nothing in the list: the server records nothing
        ((View) s._btn2_setgrade.getObject()).performClick();
        // Only the prefix of the server-error toast is compared, so the rest of its wording may
        // vary.
        host.waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("مشکلی در سرور"), 20000);

        ((Spinner) s._spncatgrade.getObject()).setSelection(1); // مستمر, out of 20
        // settle lets the spinner's selection handler run before the scale label is read.
        host.settle();
        assertEquals("از 20 نمره", s._lblcatgrade.getText());
        ((View) s._btndate.getObject()).performClick();
        host.waitFor("the date picker", () -> host.top() instanceof datepicker, 20000);
        ((View) datepicker.mostCurrent._daydown.getObject()).performClick();
        // The date is rebuilt from the picker's year, month and day labels after one step down, as
        // year/month/day. The setgrade date button must then end with that text.
        String picked = datepicker.mostCurrent._lyear.getText() + "/" + datepicker.mostCurrent._lmonth.getText() + "/" + datepicker.mostCurrent._lday.getText();
        ((View) datepicker.mostCurrent._answer.getObject()).performClick();
        host.waitFor("the picked date", () -> host.top() instanceof setgrade && s._btndate.getText().endsWith(picked), 20000);

        host.clickItem("علی رضایی");
        assertEquals("نام : علی رضایی", s._lblname_setgrade.getText());
        type(s._txt2_setgrade, "21"); // above 20: refused
        ((View) s._btn1_setgrade.getObject()).performClick();
        // The refusal is read at once, with no wait, right after the press.
        assertEquals("نمره یا دسته بندی اشتباه وارد شده است", ShadowToast.getTextOfLatestToast());
        type(s._txt2_setgrade, "17.5");
        // The ampersand in the remark must reach the server intact, and the row check below
        // confirms it.
        type(s._txt3_setgrade, "خوب & منظم");
        ((View) s._btn1_setgrade.getObject()).performClick();
        host.clickItem("زهرا احمدی");
        type(s._txt2_setgrade, "14");
        ((View) s._btn1_setgrade.getObject()).performClick();
        // Each accepted press of the add button queues one grade. The refused 21 was not counted,
        // so the label shows 2.
        assertEquals("تعداد نمره در لیست: 2", s._lblte.getText());

        List<String> message = answer(DialogInterface.BUTTON_POSITIVE, "ثبت نمرات");
        ((View) s._btn2_setgrade.getObject()).performClick();
        host.waitFor("the grade book again", () -> host.top() instanceof gradeclass, 20000);
        assertEquals(List.of("نمرات با موفقیت ثبت شد"), message);
        // setgrade keeps its date with slashes, while the database cast gives dashes, so every
        // slash becomes a dash before the comparison.
        String date = setgrade._grade_date.replace('/', '-');
        // The condition id >= 1000 keeps group 1's low-id rows, such as 1 and 12 in
        // GradeCorrectTest, out of the list. Student 102 had no remark, so its nazar is empty.
        assertEquals(List.of(Map.of("sid", 101, "noma", new BigDecimal("17.50"), "nazar", "خوب & منظم", "cgid", 1, "d", date),
                Map.of("sid", 102, "noma", new BigDecimal("14.00"), "nazar", "", "cgid", 1, "d", date)),
                server.rows("select sid, noma, nazar, cgid, cast(date as varchar) \"d\" from grade where gdid = 1 and id >= 1000 order by sid"));

        // the class filter: a class lists its groups, «همه کلاس ها» every group again
        host.back();
        ((View) teacher.mostCurrent._pnldash1.getObject()).performClick();
        host.waitFor("the grade book anew", () -> host.top() instanceof gradeclass
                && ((Spinner) gradeclass.mostCurrent._spnclass.getObject()).getCount() > 1, 20000);
        Spinner classes = (Spinner) gradeclass.mostCurrent._spnclass.getObject();
        // Selecting one class leaves two lesson-group cards, and selection 0 brings back all five.
        classes.setSelection(2);
        host.settle();
        assertEquals(2, gradeclass.mostCurrent._scrl1_gdpage.getPanel().getNumberOfViews());
        classes.setSelection(0);
        host.settle();
        assertEquals(5, gradeclass.mostCurrent._scrl1_gdpage.getPanel().getNumberOfViews());
    }
}
