/*
 * Signs a parent in through StudentDisciplineTest.open, checks that both case cards show the same
 * acknowledge text, and clicks the button held in disciplinarycases.mostCurrent._btnok. It waits
 * for the list to reload, then checks the toast, the reloaded button's text and disabled state,
 * and the server's dc rows for student 101. Each test gets its own SchoolServer, started before it
 * and stopped after it.
 */
package com.calderex.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SchoolServer;

/** A parent sees the child's disciplinary cases and acknowledges one. */
@RunWith(RobolectricTestRunner.class)
public class ParentDisciplineTest {
    SchoolServer server;

    @Before
    public void startServer() throws Exception {
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void parentAcknowledgesACase() throws Exception {
        Host host = StudentDisciplineTest.open("2000000001");
        // The prefix filter matches both the plain text and the acknowledged text, so one list
        // compares the whole state of every card.
        assertEquals(List.of("تایید", "تایید"), host.visibleTexts().stream().filter(t -> t.startsWith("تایید")).toList());
        Button ok = (Button) disciplinarycases.mostCurrent._btnok.getObject(); // the last card: «تاخیر»
        // The tag 1 ties this button to case id 1, which the final row check relies on.
        assertEquals(1, ok.getTag());
        ok.performClick();
        // Both conditions are needed: a card count of 2 alone could be true before the reload,
        // while the old, still-enabled button is still in _btnok.
        host.waitFor("the list reloaded", () -> DisciplineRecordTest.cards() == 2 && disciplinarycases.mostCurrent._btnok.getObject() != ok, 20000);
        assertTrue(ShadowToast.showedToast("تایید شد"));
        Button done = (Button) disciplinarycases.mostCurrent._btnok.getObject();
        assertEquals("تایید شده", done.getText().toString());
        assertFalse(done.isEnabled());
        assertEquals(List.of("تایید", "تایید شده"), host.visibleTexts().stream().filter(t -> t.startsWith("تایید")).toList());
        // Only id 1 goes to status 1 and id 2 stays 0, which shows the click acted on the tagged
        // case alone.
        assertEquals(List.of(Map.of("id", 1, "status", 1), Map.of("id", 2, "status", 0)), server.rows("select id, status from dc where sid = 101 order by id"));
    }
}
