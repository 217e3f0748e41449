/*
 * Exercises the earning screens: watching video links, reading news, the scratch-card unlock, the
 * video wall and the country block. Timed behavior is driven by pass(), which moves Robolectric's
 * main-looper clock forward and then settles, so countdowns and delayed posts run without real
 * waiting. Coin amounts are read back from the screens and start at the demo user's seeded 12000.
 * Bonus claims are checked in the backend user's freeAt map, keyed by task name. text() and pass()
 * are static so that other test classes can reuse them.
 */
package com.syrito.smalltask;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.core.PreferenceStore;

import com.adcolony.sdk.AdColonyInterstitial;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TasksTest extends Phone {

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * idleFor runs, in time order, every delayed task on the main looper that falls due within the
     * span.
     */
    static void pass(int seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        settle();
    }

    @Test
    public void youtubeVideosAreWatchedCountedPaidAndReset() throws Exception {
        PreferenceStore store = signedIn();
        Youtube_video youtube = open(Youtube_video.class);
        assertEquals("Watch Now", text(youtube, R.id.youtbe));
        // The watched count over the number of links the backend serves; the seed has three.
        assertEquals("0/3", text(youtube, R.id.countid));
        for (int watched = 1; watched <= 2; watched++) {
            youtube.findViewById(R.id.youtbe).performClick();
            Intent video = shadowOf(youtube).getNextStartedActivity();
            // The n-th click opens the n-th seeded link.
            assertEquals(backend.data.getProperty("link." + watched), video.getDataString());
            // The button stays disabled while the 60-second watch wait runs; once the wait ends,
            // the count has gone up.
            assertFalse(youtube.findViewById(R.id.youtbe).isClickable());
            pass(60);
            assertEquals(watched + "/3", text(youtube, R.id.countid));
        }
        // Two paid videos raise the seeded 12000 to 12000.02.
        assertEquals("12000.02", text(youtube, R.id.cointextid));
        // At two of three, this click is expected to reset the stored count to zero and put a
        // one-hour wait on the button.
        youtube.findViewById(R.id.youtbe).performClick();
        settle();
        assertEquals(0, store.getYoutubeVideoCount());
        assertEquals("01:00:00", text(youtube, R.id.youtbe));
        assertFalse(youtube.findViewById(R.id.youtbe).isClickable());
    }

    @Test
    public void serverDownLeavesTasksUsableAndKeepsTheVideoCount() throws Exception {
        PreferenceStore store = signedIn();
        // Two videos are already counted, so a reset caused by the failure would show.
        store.addYoutubeVideo(2);
        Youtube_video youtube = open(Youtube_video.class);
        // The server is shut, so every request after this fails; the count must survive, and no
        // screen may leave its progress or loading dialog up.
        backend.stop();
        youtube.findViewById(R.id.youtbe).performClick();
        settle();
        assertEquals(2, store.getYoutubeVideoCount());
        assertFalse(open(Youtube_video.class).progressDialog.isShowing());
        Read_News news = open(Read_News.class);
        assertFalse(news.loadingDialog.isShowing());
        news.findViewById(R.id.newxtbtnid).performClick();
        assertFalse(open(Scart_Unlock.class).loadingDialog.isShowing());
        assertFalse(open(Withdrow.class).progressDialog.isShowing());
    }

    @Test
    public void emptyVideoAndNewsListsOpenNothing() throws Exception {
        signedIn();
        // Backend.list stops at the first index whose key is missing, so dropping item 1 empties
        // both lists even if later items remain in the seed.
        backend.data.remove("link.1");
        backend.data.remove("news.1.title");
        Youtube_video youtube = open(Youtube_video.class);
        assertEquals("0/0", text(youtube, R.id.countid));
        youtube.findViewById(R.id.youtbe).performClick();
        assertNull(shadowOf(youtube).getNextStartedActivity());
        Read_News news = open(Read_News.class);
        news.findViewById(R.id.newxtbtnid).performClick();
        settle();
        // Nothing was served, so no coins were paid and the balance stays at the seeded 12000.
        assertEquals("12000", text(news, R.id.cointextid));
    }

    @Test
    public void newsIsReadForPointsThenWaits() throws Exception {
        signedIn();
        Read_News news = open(Read_News.class);
        assertTrue(backend.data.containsValue(text(news, R.id.titleid)));
        // Opening the screen offers a bonus; confirming it records a wait for the news task on the
        // backend user.
        assertTrue(dialogText().contains("Get Bonus !"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(backend.users.get("demo@example.com").freeAt.containsKey("news"));
        news.findViewById(R.id.newxtbtnid).performClick();
        settle();
        // Reading pays 20 coins, 12000 + 20 = 12020. The wait text has the form Backend.state
        // uses, which rounds up to whole seconds: 60000 ms left gives (60000 + 999) / 1000 = 60,
        // printed as 00:01:00.
        assertEquals("12020", text(news, R.id.cointextid));
        assertTrue(dialogText().contains("00:01:00 Left"));
        ShadowDialog.getLatestDialog().findViewById(R.id.closid).performClick();
        assertTrue(news.isFinishing());
    }

    @Test
    public void scratchCardUnlocksAfterCountdownAndVideo() throws Exception {
        signedIn();
        Scart_Unlock unlock = open(Scart_Unlock.class);
        assertEquals("12000", text(unlock, R.id.cointextid));
        // Tapping the timer opens the unlock dialog. Its video button does nothing until the
        // five-second countdown ends; after that it reads Watch Now, starts Scratch and closes the
        // dialog.
        unlock.findViewById(R.id.timer).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.vidoeid).performClick();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(unlock).getNextStartedActivity());
        pass(5);
        assertEquals("Watch Now", ((TextView) dialog.findViewById(R.id.vidoeid)).getText().toString());
        dialog.findViewById(R.id.vidoeid).performClick();
        assertEquals(Scratch.class.getName(), shadowOf(unlock).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void videoWallOpensWithBonusThenPlaysAfterCountdown() throws Exception {
        signedIn();
        Video_Wall wall = open(Video_Wall.class);
        assertEquals("Start Now", text(wall, R.id.wallid));
        assertTrue(wall.findViewById(R.id.wallid).isClickable());
        assertTrue(dialogText().contains("Get Bonus !"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        // Confirming the bonus records a wait under the checking task.
        assertTrue(backend.users.get("demo@example.com").freeAt.containsKey("checking"));
        wall.findViewById(R.id.wallid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.vidoeid).performClick();
        assertTrue(dialog.isShowing());
        pass(5);
        // After the countdown an ad is loaded; playing it expires that ad and clears the flag.
        assertTrue(wall.videoAvailable);
        AdColonyInterstitial video = wall.videoAd;
        dialog.findViewById(R.id.vidoeid).performClick();
        assertTrue(video.isExpired());
        assertFalse(wall.videoAvailable);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void bangladeshIsToldTheTasksAreClosed() throws Exception {
        // Written straight into preferences, as the splash does after a geo answer; commit writes
        // synchronously, so the screens opened next read the new value.
        new PreferenceStore(app).getEditor().putString("country", "Bangladesh").commit();
        for (Class<? extends AppCompatActivity> task : java.util.List.of(Youtube_video.class, Video_Wall.class)) {
            AppCompatActivity screen = open(task);
            // Both task screens refuse this country with the VPN message in a dialog and finish
            // once the dialog is confirmed.
            assertTrue(dialogText().contains(screen.getString(R.string.vpn_not_allow2)));
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            settle();
            assertTrue(screen.isFinishing());
        }
    }
}
