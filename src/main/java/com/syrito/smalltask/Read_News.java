/*
 * Shows one randomly chosen news item at a time, credits points for reading it, and places
 * Audience Network interstitial ads between items. onCreate shows a bottom loading dialog and then
 * sends two Volley POSTs at the same time. loadNews fills newsArray and the title and description
 * views, and loadUserStatus fetches the point balance and then shows either a waiting-timer dialog
 * or a bonus prompt. Each nextbtn call hides the Next button, shows any ready interstitial, picks
 * another random item and calls claimPoints, whose success reloads the user status. The button
 * comes back only when the ad listener reports a newly loaded interstitial.
 */
package com.syrito.smalltask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.core.AppConfig;
import app.core.PreferenceStore;
import app.core.ReadNewsDismissListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import g.a.a.e_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Read_News extends AppCompatActivity {

    /**
     * Supplies the email, password hash, country and bonus notice that the requests and the bonus
     * dialog read.
     */
    public PreferenceStore sessionManager;
    public AppConfig appConfig;
    public TextView descriptionView, pointsView, titleView;
    /**
     * The item currently on screen, replaced each time loadNews or nextbtn picks a new index.
     */
    public JSONObject currentNews;
    /**
     * Stays null until loadNews parses a response, which is why nextbtn checks it before picking
     * an item.
     */
    public JSONArray newsArray;
    public ProgressDialog loadingDialog;
    public Button nextButton;
    public InterstitialAd interstitialAd;
    /**
     * Kept as a field so that onResume can pass the same listener when it requests a fresh ad.
     */
    public InterstitialAdListener adListener;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read__news);
        sessionManager=new PreferenceStore(this);
        appConfig=new AppConfig();
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        titleView=findViewById(R.id.titleid);
        descriptionView=findViewById(R.id.newsdescription);
        nextButton=findViewById(R.id.newxtbtnid);
        pointsView=findViewById(R.id.cointextid);

        // Loading Dialog Settings
        loadingDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        // The dialog cannot be cancelled and is dismissed only in loadNews callbacks, so it covers
        // the screen until the news request succeeds or fails.
        loadingDialog.setCancelable(false);
        loadingDialog.getWindow().setGravity(Gravity.BOTTOM);
        loadingDialog.setMessage("Loading...");
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        // The two requests run in parallel and their responses can arrive in either order; neither
        // depends on the other.
        loadNews();
        loadUserStatus();




        //facebookAds
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, appConfig.interstitialPlacementId);
        adListener = new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            // Makes the Next button visible again after nextbtn hid it, so the user can move to
            // the next item only once another interstitial is ready.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                nextButton.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
            }
        };


        // CacheFlag.ALL asks the SDK to cache every asset type before it reports the ad as loaded.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());






    }


    /**
     * A response listener that also carries the enclosing activity in its activity field, so code
     * that receives the listener rather than the activity can still reach Read_News.
     */
    public abstract class ExitPrompt implements Response.Listener<String> {
        public final Read_News activity = Read_News.this;
    }

    /**
     * Static entry point for callers that hold only the activity; it delegates to the instance
     * method with the same checks.
     */
    public static void showInterstitialAdFor(Read_News activity) {
        activity.showInterstitialAd();
    }

    /**
     * Posts the stored credentials to userDataUrl and, when the response has error false, updates
     * the points text and chooses between the timer dialog and the bonus prompt.
     */
    public void loadUserStatus(){
        Request get=new StringRequest(Request.Method.POST
                , appConfig.userDataUrl
                , new ExitPrompt() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // If error is true, nothing on screen changes; a malformed response only
                    // prints a stack trace.
                    if (!jsonObject.getBoolean("error")) {

                        pointsView.setText(jsonObject.getString("poin"));

                        // readnews
                        if (!jsonObject.getString("readnews").equals("Claim")) {
                            final Dialog dialog = new Dialog(Read_News.this);
                            dialog.setContentView(R.layout.waiter_layout);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                            dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
                            TextView timer = dialog.findViewById(R.id.timer);
                            timer.setText(jsonObject.getString("readnews") + " Left");
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            View txtclose = dialog.findViewById(R.id.closid);

                            // Receives this ExitPrompt rather than the activity; the listener can
                            // reach Read_News through the prompt's activity field.
                            txtclose.setOnClickListener(new ReadNewsDismissListener(this, dialog));

                            // Back presses and outside touches cannot close the dialog, so only
                            // the close view dismisses it.
                            dialog.setCancelable(false);
                            dialog.show();
                        } else if (jsonObject.getString("news").equals("Claim")) {
                            showBonusDialog();
                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }, new Response.ErrorListener() {
            // Failures are ignored here; the loading dialog belongs to loadNews and is not
            // touched.
            @Override
            public void onErrorResponse(VolleyError error) {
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

        RequestQueue requestQueue=Volley.newRequestQueue(Read_News.this);
        // 50000 ms for the first attempt, one retry, and multiplier 1.0. Volley adds timeout ×
        // multiplier before retrying, so the retry gets 100000 ms.
        get.setRetryPolicy(new DefaultRetryPolicy(50000,1,1.0f));
        requestQueue.add(get);
    }

    /**
     * Offers the stored bonus notice; only the positive button claims points and shows an ad.
     */
    public void showBonusDialog() {


        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setIcon(R.drawable.bell_ic);
        alert.setMessage(" " + sessionManager.getBonusNotice());
        alert.setTitle(" Get Bonus !");
        alert.setCancelable(true);
        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Claims with points "00" and way "newsplayc". The request is asynchronous, so the
                // interstitial on the next line can appear before the claim completes, and a
                // successful claim triggers loadUserStatus again.
                claimPoints("00", "newsplayc");
                showInterstitialAd();
            }
        });

        alert.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();

        // Moves the already shown dialog's window to the bottom of the screen.
        dialog.getWindow().setGravity(Gravity.BOTTOM );


    }

    /**
     * Posts the user's email under the key "news" and expects a JSON object whose "news" array
     * holds items with news_title and news_description.
     */
    public void loadNews() {
        Request get = new StringRequest(Request.Method.POST
                , "https://api.example/news/api/v1/news.php"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Dismissing before parsing means the dialog still closes if the JSON turns
                    // out to be malformed.
                    loadingDialog.dismiss();

                    JSONObject jsonObject = new JSONObject(response);
                    newsArray = jsonObject.getJSONArray("news");

                    // An empty array leaves the views as they were. Otherwise nextInt(length)
                    // picks an index from 0 to length − 1, so five items give an index from 0 to
                    // 4.
                    if (newsArray.length() > 0) {
                        Random random = new Random();
                        int newsIndex = random.nextInt(newsArray.length());
                        currentNews = newsArray.getJSONObject(newsIndex);
                        titleView.setText(currentNews.getString("news_title"));
                        descriptionView.setText(currentNews.getString("news_description"));
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the blocking dialog, then passes the error's string form, with
                // Toast.LENGTH_LONG, to e_2.a and calls show on the result.
                loadingDialog.dismiss();
                e_2.a(Read_News.this, "" + error, Toast.LENGTH_LONG).show();
            }
        }


        ) {

            @Override
            public Map<String, String> getParams() {

                Map<String, String> param = new HashMap<>();
                // Unlike the other requests, this one sends only the email and no password hash.
                param.put("news", sessionManager.getEmail());

                return param;

            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(Read_News.this);
        get.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(get);
    }

    /**
     * Does nothing unless an ad is loaded and not invalidated; an invalidated ad is skipped here,
     * and a new load happens only in onResume.
     */
    public final void showInterstitialAd() {
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                return;
            }
            interstitialAd.show();
        }
    }

    /**
     * Sends points and way unchanged, together with the country, the FCM app id and the password
     * hash; a response with error false refreshes the balance through loadUserStatus.
     */
    public final void claimPoints(String points,String way){

        Request addpoint=new StringRequest(Request.Method.POST
                , appConfig.rateUpdateUrl
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    final JSONObject jsonObject=new JSONObject(response);
                    if (!jsonObject.getBoolean("error")){
                        loadUserStatus();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            // Failed claims are ignored, so the points view keeps its old value.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }


        ) {

            @Override
            public Map<String, String> getParams() {

                Map<String, String> param = new HashMap<>();
                param.put("email", sessionManager.getEmail());
                param.put("points",points );
                param.put("way",way);
                param.put("locationa",sessionManager.getCountry());
                param.put("FCM_APP_ID",appConfig.fcmAppId);
                param.put("password", sessionManager.getHash());


                return param;

            }
        };
        RequestQueue requestQueue = Volley.newRequestQueue(Read_News.this);
        addpoint.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1.0f));
        requestQueue.add(addpoint);


    }

    @Override
    public void  onBackPressed() {
        // The interstitial is requested before super closes the activity, so it appears as the
        // screen goes away.
        showInterstitialAd();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow behaves like back: it shows an ad if one is ready, then
            // finishes.
            case android.R.id.home:
                // app icon in action bar clicked; close the activity
                showInterstitialAd();
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    public void onDestroy() {
        // Releases the SDK's resources for the ad; the null check covers destruction before
        // onCreate created the ad.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate, so on first launch a load is requested both
        // there and here; on later returns this provides the next ad.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .withCacheFlags(CacheFlag.ALL)
                        .build());
        super.onResume();
    }

    public void nextbtn(View view) {
        // Until loadNews has filled a non-empty array there is nothing to show or to claim, so the
        // press is ignored.
        if (newsArray == null || newsArray.length() == 0) {
            return;
        }
        // Stays hidden until the ad listener's onAdLoaded shows it again.
        nextButton.setVisibility(View.GONE);
        showInterstitialAd();

        Random rand = new Random();
        // A new Random may pick the item already shown; with a single item the index is always 0.
        int newsIndex = rand.nextInt(newsArray.length());
        try {
            currentNews = newsArray.getJSONObject(newsIndex);
            titleView.setText(currentNews.getString("news_title"));
            descriptionView.setText(currentNews.getString("news_description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs on every accepted press, including when reading the chosen item threw, and credits
        // "20" under the way "Read_news".
        claimPoints("20","Read_news");



    }}
