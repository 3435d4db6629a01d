/*
 * Opens lesson group 4 and its single quiz with QuizCreateTest.openGroup, then opens the question
 * form from the quiz card. It checks that a question with no right option is refused and that a
 * saved one empties the form. After two questions are added, the quiz's question list is opened,
 * the second question is reordered and given a new right option, and both server rows for quiz 4
 * are compared.
 */
package com.calderex.soft;

import static com.calderex.soft.QuizCreateTest.button;
import static com.calderex.soft.GradeEntryTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A teacher adds two questions to a quiz (the right option a radio button), then corrects one from the quiz's question list. */
@RunWith(RobolectricTestRunner.class)
public class QuizQuestionsTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Fills setquestion's form: the question, its four options and the right one. */
    static void fill(String question, List<String> options, int right) {
        // fill acts on setquestion.mostCurrent, so the question form must already be the current
        // screen.
        setquestion q = setquestion.mostCurrent;
        type(q._txtquesetion, question);
        type(q._txtp1, options.get(0));
        type(q._txtp2, options.get(1));
        type(q._txtp3, options.get(2));
        type(q._txtp4, options.get(3));
        // right is 1-based and 0 selects nothing: right 2 clicks _radiobutton2, while right 0
        // leaves the choice empty for the refusal case.
        if (right > 0) ((View) List.of(q._radiobutton1, q._radiobutton2, q._radiobutton3, q._radiobutton4).get(right - 1).getObject()).performClick();
    }

    @Test
    public void teacherAddsTwoQuestionsAndCorrectsOne() throws Exception {
        Host host = QuizCreateTest.openGroup(4, 1);
        button("ویرایش", 0).performClick();
        host.settle();
        // The tag 4 is the quiz id, by button's rule for buttons other than the edit button.
        button("درج سوال", 4).performClick();
        host.waitFor("the question form", () -> host.top() instanceof setquestion, 20000);
        fill("5 × 6 = ?", List.of("11", "30", "36", "56"), 0);
        ((View) setquestion.mostCurrent._btninsert.getObject()).performClick();
        // The toast is read straight after the click, so this refusal is shown without waiting for
        // a server reply.
        assertEquals("لطفا اطلاعات را کامل وارد کنید", ShadowToast.getTextOfLatestToast()); // no right option
        fill("5 × 6 = ?", List.of("11", "30", "36", "56"), 2);
        ((View) setquestion.mostCurrent._btninsert.getObject()).performClick();
        // An emptied question field marks a finished save, and the next assertion shows the chosen
        // radio button was cleared as well.
        host.waitFor("the emptied form", () -> setquestion.mostCurrent._txtquesetion.getText().isEmpty(), 20000);
        assertEquals("سوال با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast());
        assertFalse(((RadioButton) setquestion.mostCurrent._radiobutton2.getObject()).isChecked());
        fill("جذر 81 کدام است؟", List.of("7", "8", "10", "9"), 4);
        ((View) setquestion.mostCurrent._btninsert.getObject()).performClick();
        host.waitFor("the emptied form", () -> setquestion.mostCurrent._txtquesetion.getText().isEmpty(), 20000);
        host.back();
        assertTrue(host.top() instanceof quizteacher);

        // «ویرایش سوال» lists the quiz's questions; a tapped one opens filled in, and the corrected one is listed again
        button("ویرایش سوال", 4).performClick();
        // panelState 2 together with 2 views in _scroll means the question list is showing both
        // questions.
        host.waitFor("the questions", () -> quizteacher.panelState == 2 && quizteacher.mostCurrent._scroll.getPanel().getNumberOfViews() == 2, 20000);
        host.clickItem("جذر 81 کدام است؟");
        host.waitFor("the filled form", () -> host.top() instanceof setquestion, 20000);
        setquestion q = setquestion.mostCurrent;
        assertEquals(List.of("جذر 81 کدام است؟", "7", "8", "10", "9"), List.of(q._txtquesetion.getText(), q._txtp1.getText(), q._txtp2.getText(),
                q._txtp3.getText(), q._txtp4.getText()));
        // The fourth option, 9, was marked right when this question was added.
        assertTrue(((RadioButton) q._radiobutton4.getObject()).isChecked());
        // Swapping the last two options moves 9 to the third place, so the right option becomes 3.
        fill("جذر 81 کدام است؟", List.of("7", "8", "9", "10"), 3);
        ((View) q._btninsert.getObject()).performClick();
        // the last card is the corrected question's
        host.waitFor("the list again", () -> host.top() instanceof quizteacher && "9".equals(quizteacher.mostCurrent._lblp3.getText()), 20000);
        assertEquals("سوال با موفقیت ویرایش شد", ShadowToast.getTextOfLatestToast());
        // The count stays 2, so the edit replaced the question rather than adding one.
        assertEquals(2, quizteacher.mostCurrent._scroll.getPanel().getNumberOfViews());
        // Ordered by id, the first question is unchanged with ptrue 2, and the second has its new
        // third option and ptrue 3.
        assertEquals(List.of(Map.of("question", "5 × 6 = ?", "p2", "30", "p3", "36", "ptrue", 2), Map.of("question", "جذر 81 کدام است؟", "p2", "8", "p3", "9", "ptrue", 3)),
                server.rows("select question, p2, p3, ptrue from question where quizid = 4 order by id"));
    }
}
