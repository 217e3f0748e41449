/*
 * Exit-dialog handler for the news reader. It dismisses the dialog, finishes the activity, then
 * calls Read_News to show an interstitial ad for that finishing activity.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.syrito.smalltask.Read_News;

public class ReadNewsDismissListener implements View.OnClickListener {

    public final Read_News.ExitPrompt host;
    public final Dialog dialog;

    public ReadNewsDismissListener(Read_News.ExitPrompt host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        host.activity.finish();
        Read_News.showInterstitialAdFor(host.activity);
    }
}
