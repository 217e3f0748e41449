/*
 * Runs the video wall screen: on creation it sets up the toolbar, shows a stored notice, loads an
 * Audience Network native ad and configures AdColony, then asks the server for the user's points
 * and wall state. refreshWallStatus decides whether the wall button is usable and whether the
 * bonus dialog appears. Accepting the bonus calls requestPayout and showRewardedVideo, and a
 * successful payout calls refreshWallStatus again, so the screen re-reads its state after every
 * credit. The AdColony interstitial is held in videoAd, filled through adListener, and requested
 * again in onResume and after each close. Each server call builds its own Volley queue and posts
 * the session's email and hash.
 */
package com.syrito.smalltask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import app.core.VideoWallAdListener;
import app.core.VideoWallClickListener;
import app.core.VideoWallDismissListener;
import app.core.VideoWallTimer;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import g.a.a.e_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Video_Wall extends AppCompatActivity {

    public NativeAd nativeAd;
    public PreferenceStore session;
    public AppConfig appConfig;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout nativeAdView;
    public TextView coinText,wallButton, noticeText;
    /**
     * Latest filled interstitial, set only in onRequestFilled. It stays null until the first
     * request fills, and showRewardedVideo treats null as no video ready.
     */
    public AdColonyInterstitial videoAd;
    public AdColonyAdOptions adOptions;
    public Toolbar toolbar;
    public AdColonyInterstitialListener adListener;
    public boolean videoAvailable = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video__wall);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        appConfig = new AppConfig();
        session = new PreferenceStore(this);
        coinText = findViewById(R.id.cointextid);
        wallButton = findViewById(R.id.wallid);
        // The button stays unclickable until refreshWallStatus sees l_video_wall equal to Claim.
        wallButton.setClickable(false);
        noticeText = findViewById(R.id.ynotich);
        // Falls back to the given default text when the preference key has never been written.
        noticeText.setText(session.getPreferences().getString("save_videowallnotih", "200993952"));
        // For this country a non-cancelable notice opens whose two buttons both finish the
        // activity. The rest of onCreate still runs behind it, because showing a dialog does not
        // block.
        if (session.getCountry().equals("Bangladesh"))
        {
            showNoticeDialog(getResources().getString(R.string.vpn_not_allow2));
        }
        // The SDK is initialized before the native ad is built and loaded. The load result goes to
        // a VideoWallAdListener that holds this activity.
        AudienceNetworkAds.initialize(this);
        nativeAd = new NativeAd(this, appConfig.nativeAdPlacementId);
        VideoWallAdListener listener = new VideoWallAdListener(this);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(listener).build());
        // AdColony is configured with the app and zone ids before any interstitial is requested.
        // The first request happens in onResume, which the lifecycle runs after onCreate.
        AdColony.configure(this, appConfig.adColonyAppId, appConfig.adColonyZoneId);
        AdColonyRewardListener rewardListener = new AdColonyRewardListener()
        {
        };
        AdColony.setRewardListener(rewardListener);
        adListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                videoAd = ad;

            }
        };
        // This second listener replaces the first in adListener, so it is the one onResume and
        // showRewardedVideo pass in. Its onClosed requests the next interstitial with itself,
        // which keeps a fresh video loading after each one is dismissed.
        adListener = new AdColonyInterstitialListener() {
            @Override
            public void onClosed(AdColonyInterstitial ad) {
                AdColony.requestInterstitial(appConfig.adColonyZoneId, this);
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {

            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {

            }

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                videoAd = ad;

            }

        };
        // Runs last so that the server reply can enable the button and open the bonus dialog once
        // the views and listeners above exist.
        refreshWallStatus();
    }

    public void showToast(String message) {
        // Prefixing an empty string turns a null message into the text null instead of passing
        // null on.
        e_2.b(this, ""+message, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow arrives as android.R.id.home and closes the screen; other items
        // fall through to the superclass.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // Requests a new interstitial only when none is held or the held one has expired, so
        // returning to the screen does not replace a ready video.
        if (videoAd == null || videoAd.isExpired()) {
            AdColony.requestInterstitial(appConfig.adColonyZoneId, adListener);
        }
        super.onResume();
    }


    /**
     * Posts the session email and hash to userDataUrl and updates the screen from the reply.
     * requestPayout also re-runs it after each successful payout.
     */
    public void refreshWallStatus()
    {
        Request request = new StringRequest(Request.Method.POST, appConfig.userDataUrl, response -> {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                boolean error = jsonResponse.getBoolean("error");
                // A reply with error true changes nothing on screen. A missing key throws
                // JSONException, which is only printed, so the previous state stays.
                if (!error) {
                    coinText.setText(jsonResponse.getString("poin"));
                    // Example: l_video_wall Claim with checking Claim enables Start Now and opens
                    // the bonus dialog. Any other l_video_wall text becomes the label of the
                    // disabled button.
                    if (jsonResponse.getString("l_video_wall").equals("Claim")) {
                        wallButton.setClickable(true);
                        wallButton.setText("Start Now");
                        if (jsonResponse.getString("checking").equals("Claim")) {
                            showBonusDialog();
                        }
                    } else {
                        wallButton.setClickable(false);
                        wallButton.setText(jsonResponse.getString("l_video_wall"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            // Network and server failures only show the Volley error text as a toast.
            showToast("" + error);
        }) {
            @Override
            public Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();

                params.put("email", session.getEmail());
                params.put("password", session.getHash());
                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // Uses a 50000 ms timeout with one retry. Volley grows the timeout by the 1f multiplier,
        // so the retry waits up to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        requestQueue.add(request);
    }


    public void showBonusDialog()
    {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setIcon(R.drawable.bell_ic);
        alertbox.setMessage(" "+session.getBonusNotice());
        alertbox.setTitle(" Get Bonus !");
        alertbox.setCancelable(true);
        // Ok posts a bonus claim with points 00 and way checking, then tries to show the video at
        // once, without waiting for the claim's reply.
        alertbox.setPositiveButton("Ok", (arg0, arg1) -> {
                arg0.dismiss();
                requestPayout("00", "checking");
            showRewardedVideo();
        });
        // Not Now only closes the dialog. The dialog opens again on the next refreshWallStatus
        // that still reports checking as Claim.
        alertbox.setNegativeButton("Not Now", (arg0, arg1) -> arg0.dismiss());
        AlertDialog dialog = alertbox.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    public void showRewardedVideo()
    {
        // A held ad is shown as it is. With none held, a new request is made and the user is asked
        // to try again, since the fill arrives later through adListener.
        if (videoAd != null) {
            videoAd.show();
        } else {

            if (videoAd == null || videoAd.isExpired()) {
                AdColony.requestInterstitial(appConfig.adColonyZoneId, adListener);
            }

            showToast("Unable to Load this Video try again ..");

        }

    }


    /**
     * Click handler taking a View. It opens a full-screen transparent dialog from unloack_desaing
     * that uses the Don_to_up window animation.
     */
    public void wallid(View view) {

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.unloack_desaing);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button button = dialog.findViewById(R.id.vidoeid);
        TextView textView = dialog.findViewById(R.id.text);
        textView.setText("Watch a Sponsered Video to Got Cradits .");
        // The timer gets this activity, 5000L, 1000L and the dialog's button, and it is started
        // before the button's click listener is attached. The close view and the button each get a
        // listener built with this activity and the dialog.
        new VideoWallTimer(this, 5000L, 1000L, button).start();
        button.setOnClickListener(new VideoWallClickListener(this, dialog));
        dialog.findViewById(R.id.closeid).setOnClickListener(new VideoWallDismissListener(this, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Fills native_ad_container from the given ad. Earlier registrations are dropped with
     * unregisterView before new views are inflated, attached and registered.
     */
    public final void inflateNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Video_Wall.this);
        // Inflated with attachToRoot false and then added explicitly, so nativeAdView is the
        // inflated LinearLayout root rather than the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, nativeAdLayout, false);
        nativeAdLayout.addView(nativeAdView);
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Video_Wall.this, nativeAd, nativeAdLayout);
        // Clearing first keeps a repeated call from stacking AdOptionsView instances in the
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button react to clicks. The media and icon views
        // are passed separately for display.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }


    /**
     * Blocking notice: it is not cancelable, and both buttons dismiss it and finish the activity,
     * so the user can only leave the screen.
     */
    public void showNoticeDialog(String msg)
    {
        AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
        alertbox.setIcon(R.drawable.bell_ic);
        alertbox.setMessage(" "+msg);
        alertbox.setTitle("  Notice !");
        alertbox.setCancelable(false);
        alertbox.setPositiveButton("Ok", (arg0, arg1) -> {
            arg0.dismiss();
            finish();
        });

        alertbox.setNegativeButton("Not Now", (arg0, arg1) -> {
            arg0.dismiss();
            finish();
        });

        AlertDialog dialog = alertbox.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);


    }

    /**
     * Posts points and way to rateUpdateUrl, together with the country, the FCM app id and the
     * login fields. On error false it calls refreshWallStatus so that points and wall state are
     * redrawn; JSON failures are only printed.
     */
    public final void requestPayout(final String points, final String way)
    {
        Request request = new StringRequest(Request.Method.POST, appConfig.rateUpdateUrl, response -> {
            try {
                JSONObject jsonResponse = new JSONObject(response);
                boolean error = jsonResponse.getBoolean("error");
                if (!error)
                {
                    refreshWallStatus();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            showToast("" + error);
        }){
            @Override
            public Map<String, String> getParams()
            {
                Map<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("points", points);
                params.put("way", way);
                params.put("locationa", session.getCountry());
                params.put("FCM_APP_ID", appConfig.fcmAppId);

                params.put("password", session.getHash());

                return params;
            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(Video_Wall.this);
        // Same policy as refreshWallStatus: up to 50000 ms, then one retry of up to 100000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(request);
    }
}
