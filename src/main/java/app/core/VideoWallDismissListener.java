/*
 * Close-button handler that only dismisses the dialog; the video wall given to the constructor is
 * not kept.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.syrito.smalltask.Video_Wall;

public class VideoWallDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public VideoWallDismissListener(Video_Wall wall, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
