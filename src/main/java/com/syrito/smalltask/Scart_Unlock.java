/*
 * Shows the user's coin balance and a native banner ad, and opens the Scratch screen only after a
 * rewarded video has been watched to the end. onCreate shows a loading dialog, posts the
 * credentials through loadUserCoins, and starts loading both a rewarded video and a native ad.
 * card opens a full-screen dialog whose video button is handled by UnlockCountdownTimer and
 * UnlockClickListener. When a rewarded video completes, the listener starts the Scratch activity.
 * bindNativeAd fills an inflated banner layout from a loaded NativeAd and registers its clickable
 * views, and onDestroy releases both ads.
 */
package com.syrito.smalltask;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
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

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.core.UnlockAdListener;
import app.core.UnlockClickListener;
import app.core.UnlockCountdownTimer;
import app.core.UnlockDismissListener;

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

import org.json.JSONException;
import org.json.JSONObject;

public class Scart_Unlock extends AppCompatActivity {
    public ProgressDialog loadingDialog;
    public PreferenceStore sessionManager;
    public AppConfig appConfig;
    public TextView coinsView;
    public RewardedVideoAd rewardedVideoAd;
    public boolean claimed = false;
    public NativeAd nativeAd;
    /**
     * Both layout fields are assigned only in bindNativeAd and stay null until it runs.
     */
    public NativeAdLayout nativeAdContainer;
    public LinearLayout adLayout;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scart__unlock);

        sessionManager = new PreferenceStore(Scart_Unlock.this);
        appConfig = new AppConfig();
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull fails at once with a NullPointerException if no support action bar was
        // installed.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);


        // Loading Dialog Settings
        loadingDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        // Cannot be cancelled, and only the loadUserCoins callbacks dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Loading...");
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        // Called before coinsView is looked up. This works because Volley delivers responses later
        // on the main thread, after onCreate has returned and coinsView is assigned.
        loadUserCoins();
        coinsView = findViewById(R.id.cointextid);


        // facebookAds
        AudienceNetworkAds.initialize(this);

        // The placement id comes from AppConfig; the listener created below is attached when the
        // load is requested.
        rewardedVideoAd = new RewardedVideoAd(this, appConfig.rewardedVideoPlacementId);
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError error) {
                // Rewarded video ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is now loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded Video ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded Video ad impression
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded Video View Complete - the video has been played to the end.
                Intent getClaimBtn = new Intent(Scart_Unlock.this, Scratch.class);
                startActivity(getClaimBtn);

                // Must follow startActivity so that these animations replace the default
                // transition for that launch.
                Scart_Unlock.this.overridePendingTransition(R.anim.slide_left, R.anim.slide_right);

            }

            @Override
            public void onRewardedVideoClosed() {
                // The Rewarded Video ad was closed

            }
        };



        // Load the rewarded video ad


        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());


        nativeAd = new NativeAd(this, appConfig.nativeAdPlacementId);
        // Native ad callbacks are handled by UnlockAdListener, which receives this activity.
        UnlockAdListener nativeAdListener = new UnlockAdListener(this);

        // load the ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }


    public void loadUserCoins() {
        Request get = new StringRequest(Request.Method.POST
                , appConfig.userDataUrl
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing so that a malformed response cannot leave the
                    // dialog on screen.
                    loadingDialog.dismiss();
                    JSONObject jsonObject = new JSONObject(response);
                    if (!jsonObject.getBoolean("error")) {
                        coinsView.setText(jsonObject.getString("poin"));

                        TextView timers = findViewById(R.id.timer);
                        // Any scratch value other than "Claim" is written into the timer view,
                        // which is then made unclickable. For "Claim" the view is left as the
                        // layout defines it.
                        if (!jsonObject.getString("scratch").equals("Claim")) {

                            timers.setText(jsonObject.getString("scratch"));
                            timers.setClickable(false);


                        }


                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the dialog and reports the error's string form through showToast.
                loadingDialog.dismiss();
                showToast("" + error);
            }
        }
        )

        {

            @Override
            public Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("email", sessionManager.getEmail());
                param.put("password", sessionManager.getHash());
                return param;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(Scart_Unlock.this);
        // Same policy as the other requests: 50000 ms, then one retry at 100000 ms, because the
        // multiplier 1.0 doubles the timeout.
        get.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(get);
    }


    /**
     * Both guards show the same retry message; an ad that is missing, not yet loaded or
     * invalidated is never shown.
     */
    public final void showRewardedVideo() {
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            showToast("Unable to load this video Try Again ");
            return;
        }
        if (rewardedVideoAd.isAdInvalidated()) {
            showToast("Unable to load this video Try Again ");
            return;
        }
        rewardedVideoAd.show();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflater is fetched but no menu resource is inflated, so returning true enables an
        // empty options menu.
        getMenuInflater();
        return true;
    }

    @Override
    public void onDestroy() {
        // Each ad is released only if it was created, so the calls are skipped when onCreate did
        // not reach them.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    public void showToast(String message) {
        // Passes the message, prefixed with an empty string, and Toast.LENGTH_LONG to e_2.a, then
        // calls show on the result.
        e_2.a(this, "" + message, Toast.LENGTH_LONG).show();
    }


    /**
     * The parameter shadows the nativeAd field. Any earlier view registration is removed first so
     * that the ad is bound to the new layout only.
     */
    public final void bindNativeAd(NativeAd nativeAd) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Create native UI using the ad metadata.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(Scart_Unlock.this);
        // Inflating with attachToRoot false takes layout parameters from the container without
        // attaching, and the next line adds the view explicitly.
        adLayout = (LinearLayout) inflater.inflate(R.layout.facebook_native_banner_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adLayout);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(Scart_Unlock.this, nativeAd, nativeAdContainer);
        // Clearing the container first keeps a single options view in it.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);



        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button react to clicks; the media and icon views
        // are passed to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        nativeAd.registerViewForInteraction(
                adLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Opens a full-screen dialog with a slide animation and a transparent background, and wires
     * its video and close controls.
     */
    public void card(View view) {
        final Dialog dialog = new Dialog(Scart_Unlock.this);
        dialog.setContentView(R.layout.unloack_desaing);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button videoUnloac = dialog.findViewById(R.id.vidoeid);
        // Built with a 5000 ms total and a 1000 ms step and handed the video button.
        UnlockCountdownTimer  timer = new UnlockCountdownTimer(this,5000L,1000L, videoUnloac);
        timer.start();

        // The listener receives "0" and the dialog.
        videoUnloac.setOnClickListener(new UnlockClickListener(this, "0", dialog));

        View txtclose = dialog.findViewById(R.id.closeid);
        txtclose.setOnClickListener(new UnlockDismissListener(this, dialog));

        // Unlike the timer dialog in Read_News, back presses and outside touches can dismiss this
        // one.
        dialog.setCancelable(true);
        dialog.show();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; close the activity
                finish();
                return true;

            default :
                return super.onOptionsItemSelected(item);
        }
    }
}
