package com.syrito.smalltask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.NewsAdapter;
import app.core.NewsItem;
import app.core.PlayerAdapter;
import app.core.PlayerItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends Phone {

    @Test
    public void newsRowOpensItsArticle() throws Exception {
        Scratch host = Robolectric.setupActivity(Scratch.class);
        RecyclerView list = new RecyclerView(host);
        list.setAdapter(new NewsAdapter(List.of(new NewsItem("First", null, "<b>One</b>"),
                new NewsItem("Second", null, "<p>Two</p>")), host));
        assertEquals(2, list.getChildCount());
        TextView title = list.getChildAt(1).findViewById(R.id.titleid);
        assertEquals("Second", title.getText().toString());
        title.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        News_description article = Robolectric.buildActivity(News_description.class, opened).setup().get();
        assertEquals("Two", ((TextView) article.findViewById(R.id.newsdescription)).getText().toString().trim());
    }

    @Test
    public void playerRowsShowIdNameAndCoins() {
        Scratch host = Robolectric.setupActivity(Scratch.class);
        RecyclerView list = new RecyclerView(host);
        list.setAdapter(new PlayerAdapter(List.of(new PlayerItem("7", "Ann", "350")), host));
        assertEquals("7", ((TextView) list.getChildAt(0).findViewById(R.id.idtextviewid)).getText().toString());
        assertEquals("Ann", ((TextView) list.getChildAt(0).findViewById(R.id.nametextviewid)).getText().toString());
        assertEquals("350", ((TextView) list.getChildAt(0).findViewById(R.id.cointextid)).getText().toString());
    }

    @Test
    public void timedScreensAskBeforeLeavingAndStopTheirCountdown() throws Exception {
        for (Class<? extends TimedScreen> game : List.of(Addition_Math.class, Spin1.class, Spin2.class, Spin3.class, Spin_play.class)) {
            TimedScreen screen = Robolectric.setupActivity(game);
            TasksTest.pass(2);
            assertEquals("57", ((TextView) screen.findViewById(R.id.timer)).getText().toString());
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
