package app.core;

import android.os.CountDownTimer;

import com.syrito.smalltask.Youtube_video;

// Countdown timer for watching YouTube videos
public class YoutubeWatchTimer extends CountDownTimer {

    public final Youtube_video activity;
    public final String points;
    public final String way;

    public YoutubeWatchTimer(Youtube_video activity, long duration, long interval,
                              String points, String way) {
        super(duration, interval);
        this.activity = activity;
        this.points = points;
        this.way = way;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated: 9500 ms shows "9".
        activity.watchButton.setText("" + millisUntilFinished / 1000);
    }

    @Override
    public void onFinish() {
        // The button is restored first, then the watched video is counted. The counter shows
        // "count/total", such as "3/10". Finally, the points and way captured at construction are
        // submitted.
        activity.watchButton.setText("Start Now");
        activity.watchButton.setClickable(true);
        activity.showToast("Watch Video Successful. ");
        activity.session.addYoutubeVideo(1);
        activity.counterText.setText("" + activity.session.getYoutubeVideoCount() + "/" + activity.links.length());
        activity.submitPoints(points, way);
    }
}
