/*
 * Watch-button handler for the video wall dialog. Once the timer has set videoAvailable, a tap
 * clears the flag, shows the rewarded video and dismisses the dialog; earlier taps do nothing.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.syrito.smalltask.Video_Wall;

public class VideoWallClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Video_Wall wall;

    public VideoWallClickListener(Video_Wall wall, Dialog dialog) {
        this.wall = wall;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (wall.videoAvailable) {
            wall.videoAvailable = false;
            wall.showRewardedVideo();
            dialog.dismiss();
        }
    }
}
