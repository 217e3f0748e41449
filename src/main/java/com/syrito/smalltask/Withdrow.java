/*
 * Shows the user's balance and the withdrawal options, and sends withdrawal requests. onCreate
 * shows a non-cancelable progress dialog, then loadBalance and loadMinimumAmounts fetch the
 * balance and the per-method minimums into fields that the button handlers read; an interstitial
 * is loaded and shown as soon as it loads. Each handler compares balance with a fixed 80000 or
 * with a server minimum and then opens showRedeemDialog, which collects an account and calls
 * submitWithdrawal. A successful withdrawal reloads the balance. Every dialog except the redeem
 * form comes from the single shared alertBuilder, so each use sets icon, message, title,
 * cancelable flag and positive button before creating.
 */
package com.syrito.smalltask;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import app.core.WithdrawCancelListener;
import app.core.WithdrawExitListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Withdrow extends AppCompatActivity {

    public Toolbar toolbar;
    /**
     * Shared by every result and error dialog; each use overwrites the settings left by the
     * previous one.
     */
    public AlertDialog.Builder alertBuilder;
    public TextView coinText, bkashMinText, bdtText1, bdtText2,bkash2MinText,topupMinText;
    public AppConfig appConfig;
    public PreferenceStore session;
    public ProgressDialog progressDialog;
    /**
     * Balance and minimums stay 0 until their requests succeed. The handlers treat a 0 minimum as
     * unavailable, and a 0 balance falls below every threshold.
     */
    public double balance = 0,minBkash = 0,minBkash2 = 0,minTopup = 0;
    public InterstitialAd interstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.withdrow_activity);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        appConfig = new AppConfig();
        session = new PreferenceStore(this);
        coinText = findViewById(R.id.cointextid);
        alertBuilder = new AlertDialog.Builder(this);
        // Created non-cancelable and shown at once. loadBalance's reply or error dismisses it, and
        // it is shown again while a withdrawal is being sent.
        progressDialog = new ProgressDialog(this, R.style.Theme_MyDialog);
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setGravity(Gravity.BOTTOM);
        progressDialog.setMessage("Loading...");
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.show();
        // loadBalance starts before bdtText1 and bdtText2 are looked up. This works because Volley
        // delivers replies on the main thread, which runs them only after onCreate returns.
        loadBalance();
        topupMinText = findViewById(R.id.topup);
        bkashMinText = findViewById(R.id.bktextid);
        bkash2MinText = findViewById(R.id.bkash2);
        bdtText2 = findViewById(R.id.bdtid2);
        bdtText1 = findViewById(R.id.bdtid1);
        loadMinimumAmounts();
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, appConfig.interstitialPlacementId);
        InterstitialAdListener listener = new InterstitialAdListener()
        {
            @Override
            public void onInterstitialDisplayed(Ad ad)
            {

            }

            @Override
            public void onAdClicked(Ad ad)
            {

            }
            @Override
            public void onLoggingImpression(Ad ad)
            {

            }

            @Override
            public void onInterstitialDismissed(Ad ad)
            {

            }

            @Override
            public void onError(Ad ad, AdError adError)
            {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The interstitial is shown as soon as it loads; the other callbacks do nothing.
                interstitialAd.show();
            }
        };
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).withCacheFlags(CacheFlag.ALL).build());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts mp=OK to appApiUrl and reads the Notice array. Each element overwrites the three
     * minimums, so with several elements the last one wins, and an empty array leaves them at 0.
     */
    public void loadMinimumAmounts() {

        Request request = new StringRequest(Request.Method.POST, appConfig.appApiUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray jsonArray = jsonObject.getJSONArray("Notice");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        minTopup = jsonObject1.getDouble("minimum_flxiload");
                        minBkash = jsonObject1.getDouble("minimum_bkash");
                        minBkash2 = jsonObject1.getDouble("minimum_bkash2");
                        // Doubles print with a decimal, so a minimum of 50 appears as 50.0.
                        topupMinText.setText(""+minTopup);
                        bkashMinText.setText(""+minBkash);
                        bkash2MinText.setText(""+minBkash2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures only toast and log; the minimums keep their earlier values.
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
                Log.v("tag", "err" + error);
            }
        }) {
            //this is the part, that adds the parameters to the request
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mp", "OK");
                return params;
            }

        };


        RequestQueue requestqueue = Volley.newRequestQueue(this);

        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        requestqueue.add(request);

    }


    /**
     * Response listener base that carries the enclosing activity. Inside the anonymous subclass
     * below, this is the ResultPrompt, so WithdrawExitListener and WithdrawCancelListener receive
     * this object and can reach Withdrow through activity.
     */
    public abstract class ResultPrompt implements Response.Listener<String> {
        public final Withdrow activity = Withdrow.this;
    }

    /**
     * Posts the login fields with account, points and method to paymentUrl. The reply dismisses
     * the progress dialog shown by the redeem form's submit button and opens a result dialog.
     */
    public void submitWithdrawal(final String paymentAccount, final String points, final String method) {

        Request request = new StringRequest(Request.Method.POST, appConfig.paymentUrl, new ResultPrompt() {

            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");
                    if (!error) {
                        // The balance reload runs alongside the thanks dialog, so coinText and
                        // balance are refreshed before another withdrawal is tried.
                        loadBalance();
                        alertBuilder.setIcon(R.drawable.bell_ic);
                        alertBuilder.setMessage(jsonResponse.getString("message"));
                        alertBuilder.setTitle(" Thanks... !");
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("ok", new WithdrawExitListener(this));
                        AlertDialog dialog = alertBuilder.create();
                        dialog.show();
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                    } else {
                        alertBuilder.setIcon(R.drawable.bell_ic);
                        alertBuilder.setMessage(jsonResponse.getString("message"));
                        alertBuilder.setTitle(" Sorry... !");
                        alertBuilder.setCancelable(false);
                        alertBuilder.setPositiveButton("ok", new WithdrawCancelListener(this));
                        AlertDialog dialog = alertBuilder.create();
                        dialog.show();
                        dialog.getWindow().setGravity(Gravity.BOTTOM);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable reply or a missing key lands here and shows the exception
                    // message in the shared Oops dialog.
                    showErrorDialog("" + e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Transport failures show Volley's error text; ok cancels the dialog and finishes
                // the activity.
                alertBuilder.setIcon(R.drawable.bell_ic);
                alertBuilder.setMessage(error.toString());
                alertBuilder.setTitle(" Oops... !");
                alertBuilder.setCancelable(false);
                alertBuilder.setPositiveButton("ok", (arg0, arg1) ->
                {
                    arg0.cancel();
                    finish();
                });

                AlertDialog dialog = alertBuilder.create();
                dialog.show();
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
        }) {
            //this is the part, that adds the parameters to the request
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("email", session.getEmail());
                params.put("password", session.getHash());
                params.put("paying_account", paymentAccount);
                params.put("points", points);
                params.put("method", method);

                return params;
            }

        };


        RequestQueue requestqueue = Volley.newRequestQueue(this);

        // A withdrawal is sent once: a retry after a timeout could make a second one
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1f));
        requestqueue.add(request);

    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    public void paypal(View view) {
        // Fixed threshold: a balance of 79999 shows the error, while 80000 opens the redeem form
        // with points 80000.
        if (balance >= 80000) {
            showRedeemDialog("Paypal", "80000");
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }

    }



    public void topup(View view)
    {
        // The server minimum is required and must be above 0. With minTopup 50 and balance 60,
        // points go out as 50.0 because the double is concatenated to text.
        if (minTopup > 0 && balance >= minTopup) {
            showRedeemDialog("TopUp", ""+minTopup);
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }
    }

    public void bitcoin(View view)
    {
        if (balance >= 80000) {
            showRedeemDialog("Bitcoin", "80000");
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }
    }

    public void bkash1(View view)
    {
        if (minBkash > 0 && balance >= minBkash) {
            showRedeemDialog("Bkash1", ""+minBkash);
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }
    }

    public void paytm(View view)
    {
        if (balance >= 80000) {
            showRedeemDialog("Paytm", "80000");
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }
    }

    public void bkash2(View view)
    {
        if (minBkash2 > 0 && balance >= minBkash2) {
            // Sends method Bkash, not Bkash1, so showRedeemDialog takes its branch without the fee
            // line.
            showRedeemDialog("Bkash", ""+minBkash2);
        } else {
            showErrorDialog("You Have not reached the minimum balance to redeem your gift .");
        }
    }

    /**
     * Posts email and hash to userDataUrl. The reply dismisses the progress dialog and fills the
     * coins, the two BDT texts and balance from the poin string.
     */
    public void loadBalance() {

        Request request = new StringRequest(Request.Method.POST, appConfig.userDataUrl, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing, so a malformed reply still clears the loading
                    // dialog.
                    progressDialog.dismiss();
                    JSONObject jsonResponse = new JSONObject(response);
                    boolean error = jsonResponse.getBoolean("error");
                    if (!error) {
                        coinText.setText(jsonResponse.getString("poin"));
                        bdtText1.setText(jsonResponse.getString("bdt1"));
                        bdtText2.setText(jsonResponse.getString("bdt2"));
                        // balance is parsed from the same poin text shown in coinText, so the
                        // handlers compare against what the user sees.
                        balance = Double.parseDouble(jsonResponse.getString("poin"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
            }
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
        // Up to 50000 ms, then one retry of up to 100000 ms after the 1f backoff.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 1, 1f));
        requestQueue.add(request);
    }

    /**
     * Opens the full-screen redeem form for a method and a fixed points string. The progress
     * dialog is dismissed first in case loadBalance has not answered yet.
     */
    public final void showRedeemDialog(final String method, final String points) {
        progressDialog.dismiss();
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.reddem_data);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.Don_to_up;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText accountInput = dialog.findViewById(R.id.paymentnumberid2);
        ImageView imageView = dialog.findViewById(R.id.imageid);


        // method picks the icon and the input hint. Only Bkash1 shows the fee line, and an
        // unmatched method keeps the layout's defaults.
        if (method.equals("Paypal")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.paypal_ic));
            accountInput.setHint("Paypal Email ");
        } else if (method.equals("Amazon")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.amazon_icon));
            accountInput.setHint("Amazon Email");
        } else if (method.equals("Bitcoin")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bitcoin_ic));
            accountInput.setHint("Coinbase Email");
        } else if (method.equals("Bkash1")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bkash_ic));
            accountInput.setHint("Bkash Number");
            TextView feeText = dialog.findViewById(R.id.feeid);
            feeText.setVisibility(View.VISIBLE);
            feeText.setText("Fee 1000 Coin.");
        } else if (method.equals("Bkash")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.bkash_ic));
            accountInput.setHint("Bkash Number");
        } else if (method.equals("TopUp")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.money_transfer));
            accountInput.setHint("Mobile Number");
        } else if (method.equals("Paytm")) {
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.paytm));
            accountInput.setHint("Paytm Number");
        }


        dialog.findViewById(R.id.paymentrequestsent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so an input of only spaces counts as empty and gets the error.
                final String paymentAccount = accountInput.getText().toString().trim();

                if (paymentAccount.isEmpty()) {
                    accountInput.setError(" Entry your Account Number");
                    accountInput.requestFocus();
                } else {
                    // The form closes, and the progress dialog shows until submitWithdrawal's
                    // reply dismisses it.
                    dialog.dismiss();
                    progressDialog.show();
                    submitWithdrawal(paymentAccount, points, method);
                }

            }
        });
        dialog.findViewById(R.id.closid).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Not cancelable: only a submit with an account or the close view dismisses the form.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Shared Oops dialog. Prefixing an empty string turns a null msg into the text null, and ok
     * only cancels, leaving the activity open.
     */
    public final void showErrorDialog(String msg) {
        alertBuilder.setIcon(R.drawable.bell_ic);
        alertBuilder.setMessage("" + msg);
        alertBuilder.setTitle(" Oops... !");
        alertBuilder.setCancelable(false);

        alertBuilder.setPositiveButton("ok", (arg0, arg1) ->
        {
            arg0.cancel();

        });
        AlertDialog dialog = alertBuilder.create();
        dialog.show();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
