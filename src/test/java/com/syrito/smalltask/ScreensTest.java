/*
 * Drives three screens through Robolectric against the in-memory backend that the shared base
 * class exposes. The news list is checked row by row. A tap on the second title starts an
 * activity, and that activity is then built from the started intent, so the article screen
 * receives exactly the extras the list sent. The top-players list is checked after a second user
 * is added. Each timed game screen runs for two simulated seconds and is then left through its
 * confirmation dialog.
 */
package com.syrito.smalltask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Phone {

    @Test
    public void newsRowOpensItsArticle() throws Exception {
        Live_News news = open(Live_News.class);
        // The RecyclerView used here adds one child per adapter item, so the child count is the
        // number of news items served, three in the seed.
        assertEquals(3, news.recyclerView.getChildCount());
        View row = news.recyclerView.getChildAt(1);
        assertNotNull(((ImageView) row.findViewById(R.id.imageid)).getDrawable());
        TextView title = row.findViewById(R.id.titleid);
        // Row index 1 is the second item, and the backend numbers seed items from 1, so the
        // expected title is stored under news.2.
        assertEquals(backend.data.getProperty("news.2.title"), title.getText().toString());
        title.performClick();
        Intent opened = shadowOf(news).getNextStartedActivity();
        News_description article = Robolectric.buildActivity(News_description.class, opened).setup().get();
        assertEquals(backend.data.getProperty("news.2.description"), TasksTest.text(article, R.id.newsdescription).trim());
    }

    @Test
    public void playerRowsShowIdNameAndCoins() throws Exception {
        // Registered straight through the backend's answer method with no HTTP request; the one
        // seeded user already has id 1, so Ann gets id 2.
        backend.answer("userRegister.php", Map.of("name", "Ann", "email", "ann@example.com", "password", "pw1"), "");
        // Set after registering so that Ann outranks the seeded 12000. The backend sorts by
        // points, highest first, and strips trailing zeros, so 20000.50 is listed as 20000.5.
        backend.users.get("ann@example.com").points = new BigDecimal("20000.50");
        assertEquals(" [idtextviewid: 2] [nametextviewid: Ann] [cointextid: 20000.5]"
                + " [idtextviewid: 1] [nametextviewid: Demo User] [cointextid: 12000]", texts(open(Top_Users.class).recyclerView));
    }

    @Test
    public void timedScreensAskBeforeLeavingAndStopTheirCountdown() throws Exception {
        for (Class<? extends TimedScreen> game : List.of(Addition_Math.class, Spin1.class, Spin2.class, Spin3.class, Spin_play.class)) {
            TimedScreen screen = Robolectric.setupActivity(game);
            TasksTest.pass(2);
            assertEquals("57", ((TextView) screen.findViewById(R.id.timer)).getText().toString());
            // Back must not finish the screen at once; it opens a dialog, and only that dialog's
            // exit button ends the screen and clears its timer field.
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.exitid).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(screen.isFinishing());
            assertNull(screen.timer);
        }
    }
}
