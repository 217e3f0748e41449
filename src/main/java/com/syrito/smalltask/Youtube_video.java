/*
 * Shows the user's points, fetches a list of video links, opens a chosen video in the YouTube app
 * with a 60-second watch timer, and reports a finished run to the server. onCreate shows a
 * progress dialog and sends two Volley POSTs. loadPoints fills the points text and decides whether
 * the watch button works. loadVideoLinks stores the links array and closes the dialog. youtbe
 * picks a link using the video count kept in PreferenceStore; once that count reaches the end of
 * the list, submitPoints posts to the rate endpoint and resets the count on success. onStart and
 * onRestart cancel any running timer.
 */
package com.syrito.smalltask;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.core.YoutubeAdListener;
import app.core.YoutubeWatchTimer;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import g.a.a.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Youtube_video extends AppCompatActivity {

    /**
     * Starting URL; loadVideoLinks and youtbe overwrite it with the "url" of the chosen link.
     */
    public String videoUrl = "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID";
    public TextView pointsText;
    public PreferenceStore session;
    public ProgressDialog progressDialog;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adBannerView;
    public TextView watchButton,counterText,noticeText;
    public AppConfig appConfig;
    /**
     * Stays null until loadVideoLinks parses a response; youtbe does nothing while it is null or
     * empty.
     */
    public JSONArray links;
    public JSONObject currentLink;
    /**
     * Holds the timer started by openYoutubeVideo so that onStart and onRestart can cancel it.
     */
    public CountDownTimer countDownTimer;
    public Toolbar toolbar;


    /**
     * Fills the native_ad_container layout with a banner built from the loaded ad's metadata.
     */
    public final void bindNativeAd(NativeAd ad) {
        // Clear any views previously registered for this ad
        ad.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflate the Ad view.
        adBannerView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adBannerView);

        // Add the AdChoices icon
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, ad, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adBannerView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adBannerView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adBannerView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adBannerView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adBannerView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adBannerView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adBannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button respond to clicks; the icon and media view
        // go to the SDK separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adBannerView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }



    public final void showToast(String message) {
        // Concatenating with an empty string makes a null message show as the text "null" instead
        // of failing.
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        e_2.b(Youtube_video.this, "" + message, Toast.LENGTH_LONG).show();
    }


    /**
     * Opens the URL only in the YouTube app. If that app is missing, it falls back to any
     * browsable handler, and in that case no watch timer is started.
     */
    public void openYoutubeVideo(String url) {
        Intent watchVideoIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        watchVideoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Setting a package restricts the intent to the YouTube app, so startActivity throws
        // ActivityNotFoundException when that app is not installed.
        watchVideoIntent.setPackage("com.google.android.youtube");

        try {

            startActivity(watchVideoIntent);
            // The button stays disabled while the video plays; loadPoints can enable it again.
            watchButton.setClickable(false);

            // The timer lasts 60000 ms and ticks every 1000 ms. Returning to this activity before
            // it ends cancels it in onStart.
            countDownTimer =new YoutubeWatchTimer(Youtube_video.this,60000,1000L,"0.01","YouTube Video Play").start();



        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please Install Youtube apps . ", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadPoints and loadVideoLinks run before pointsText, watchButton and counterText are
        // looked up. This works because Volley posts responses to the main thread, and they cannot
        // run until onCreate has returned.
        setContentView(R.layout.activity_youtube_video);

        session = new PreferenceStore(this);
        appConfig = new AppConfig();


        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if the theme gives no support action bar, so the toolbar must be
        // set first.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // The dialog cannot be cancelled, so it stays up until a loadVideoLinks or submitPoints
        // response dismisses it.
        progressDialog = new ProgressDialog(this,R.style.Theme_MyDialog);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);

        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading...");

        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();


        loadPoints();

        loadVideoLinks();

        pointsText = findViewById(R.id.cointextid);

        watchButton = findViewById(R.id.youtbe);
        // The button is disabled until loadPoints receives the "Claim" value.
        watchButton.setClickable(false);
        counterText = findViewById(R.id.countid);
        noticeText = findViewById(R.id.ynotich);
        // The stored notice text is shown, or the default string when none has been saved.
        noticeText.setText(session.getPreferences().getString("save_ynotich","200993952"));


        // For this country the notice dialog is shown, and either of its buttons closes the
        // activity.
        if (session.getCountry().equals("Bangladesh")){

            showNoticeDialog(getResources().getString(R.string.vpn_not_allow2));

        }



        // Facebook native ad
        AudienceNetworkAds.initialize(this);

        // The placement id comes from AppConfig; the listener gets this activity so it can act on
        // the ad result.
        nativeAd = new NativeAd(this, appConfig.nativeAdPlacementId);

        YoutubeAdListener nativeAdListener = new YoutubeAdListener(Youtube_video.this);
        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's Up arrow closes this screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }





    @Override
    public void onDestroy() {
        // The ad is destroyed before super.onDestroy so that its resources are released together
        // with the activity.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRestart() {


        // Coming back to this activity, for example from the YouTube app, stops the watch timer
        // and drops its reference.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        super.onRestart();

        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }

    }

    @Override
    public void onStart() {


        // Same cancellation as onRestart; onStart also runs on first creation, when the timer is
        // still null.
        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }
        super.onStart();

        if (countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer=null;
        }

    }


    /**
     * POSTs the email and hash to the user-data URL and updates the points text and watch button
     * from the JSON reply.
     */
    public void loadPoints() {
        StringRequest request = new StringRequest(Request.Method.POST, appConfig.userDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        pointsText.setText(jsonObject.getString("poin"));
                        // "Claim" enables the button and labels it "Watch Now". Any other value is
                        // shown as the button text while the button stays disabled.
                        if (jsonObject.getString("l_lucky_timer2").equals("Claim")){
                            watchButton.setClickable(true);
                            watchButton.setText("Watch Now");
                        }else {
                            watchButton.setClickable(false);
                            watchButton.setText(jsonObject.getString("l_lucky_timer2"));
                        }

                    }
                } catch (JSONException e) {
                    // A malformed reply, or one missing a key, is only printed and leaves the
                    // views unchanged.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showToast("" + error);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("password", session.getHash());
                return params;
            }
        };


        // Each call builds a new RequestQueue.
        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // Timeout of 50000 ms, one retry, and a backoff multiplier of 1.0, so the retry keeps the
        // same timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));

        requestQueue.add(request);

    }


    public void loadVideoLinks() {
        StringRequest linkRequest = new StringRequest(Request.Method.POST, appConfig.youtubeUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    // The dialog is dismissed before parsing so that a bad reply does not leave
                    // the screen blocked.
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(s);
                    links = object.getJSONArray("link");



                    // An initial link is picked at random; for 5 links, nextInt returns an index
                    // from 0 to 4.
                    if (links.length() > 0) {
                        Random r = new Random();
                        int rand = r.nextInt(links.length());
                        currentLink = links.getJSONObject(rand);
                        videoUrl = currentLink.getString("url");
                    }

                    // Shows the stored count over the list size, for example "3/10".
                    counterText.setText(session.getYoutubeVideoCount()+"/"+links.length());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressDialog.dismiss();
                showToast("" + volleyError);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                // The "link" parameter carries the user's email.
                params.put("link", session.getEmail());
                return params;
            }
        };


        RequestQueue requestQueue = Volley.newRequestQueue(this);
        linkRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(linkRequest);
    }




    /**
     * Chooses which video to open based on the stored count. Every tenth count (10, 20, ...) opens
     * a random link; otherwise the count itself is used as the index into links.
     */
    public void youtbe(View v) {
        if (links == null || links.length() == 0) {
            return;
        }

        // Count 0 fails the second test, so the first run goes to the else branch and opens index
        // 0.
        if (session.getYoutubeVideoCount() % 10 == 0 && session.getYoutubeVideoCount() > 0) {

            showMessage("\u098f\u0987 \u09ad\u09bf\u09a1\u09bf\u0993 \u09a5\u09c7\u0995\u09c7 \u098f\u0995\u099f\u09bf \u098f\u09a1\u09c7 \u0995\u09bf\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964");
            Random r = new Random();
            int rand = r.nextInt(links.length());
            try {

                currentLink = links.getJSONObject(rand);
                videoUrl = currentLink.getString("url");
                openYoutubeVideo(videoUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {

            showToast(" \u098f\u0987 \u09ad\u09bf\u09a1\u09bf\u0993\u099f\u09bf \u0995\u09ae \u09aa\u0995\u09cd\u09b7\u09c7 \u098f\u0995 \u09ae\u09bf\u09a8\u09bf\u099f \u09a6\u09c7\u0996\u09c1\u09a8. ");
            try {
                // If the count is at least links.length(), getJSONObject throws JSONException; it
                // is caught and printed, and no video opens.
                currentLink = links.getJSONObject(session.getYoutubeVideoCount());
                videoUrl = currentLink.getString("url");
                openYoutubeVideo(videoUrl);
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        // With 10 links this fires once the count is 9 or more. It submits "00" points for
        // "YouTube Video" and disables the button.
        if (session.getYoutubeVideoCount()>=links.length()-1){

            submitPoints("00", "YouTube Video");
            watchButton.setClickable(false);
        }


    }



    /**
     * Shows a non-cancellable bottom dialog whose two buttons both dismiss it and finish the
     * activity, so the user can only leave this screen through it.
     */
    public void showNoticeDialog(String notice){

        AlertDialog.Builder alert = new AlertDialog.Builder(Youtube_video.this);
        alert.setIcon(R.drawable.bell_ic);
        alert.setMessage(" " + notice);
        alert.setTitle("  Notice !");
        alert.setCancelable(false);
        alert.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                });
        alert.setNegativeButton("Not Now",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        finish();
                    }
                });


        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // The gravity is set after show(), on the window that show() created.
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);


    }




    /**
     * POSTs the points, way, country, FCM app id and credentials to the rate-update URL. On
     * success it reloads the points.
     */
    public final void submitPoints(final String points, final String way) {

        StringRequest rateRequest = new StringRequest(Request.Method.POST, appConfig.rateUpdateUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {

                try {
                    progressDialog.dismiss();
                    JSONObject object = new JSONObject(s);
                    boolean error = object.getBoolean("error");

                    if (!error) {
                        loadPoints();
                        // The count starts again once the server has taken the last video's points
                        if (way.equals("YouTube Video")) {
                            // Adding the negated current count brings the stored count back to
                            // zero, for example 9 + (-9).
                            session.addYoutubeVideo(-session.getYoutubeVideoCount());
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // On a network failure the count is not reset, so the next youtbe call at the end
                // of the list submits again.
                showToast("" + volleyError);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("points", points);
                params.put("way", way);
                params.put("locationa", session.getCountry());
                params.put("FCM_APP_ID", appConfig.fcmAppId);
                params.put("password", session.getHash());
                return params;
            }

        };

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Same timeout and retry settings as loadPoints.
        rateRequest.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(rateRequest);

    }





}
