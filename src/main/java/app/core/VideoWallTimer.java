/*
 * Drives the video wall's wait button. Ticks show the whole seconds remaining. onFinish relabels
 * the button and sets videoAvailable, which VideoWallClickListener checks before it shows a video.
 */
package app.core;

import android.os.CountDownTimer;
import android.widget.Button;

import com.syrito.smalltask.Video_Wall;

// Countdown timer for video wall button
public class VideoWallTimer extends CountDownTimer {

    public final Video_Wall wall;
    public final Button button;

    public VideoWallTimer(Video_Wall wall, long duration, long interval, Button button) {
        super(duration, interval);
        this.wall = wall;
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division, so 4999 ms left displays "Wait : 4".
        button.setText("Wait : " + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        button.setText("Watch Now");
        wall.videoAvailable = true;
    }
}
