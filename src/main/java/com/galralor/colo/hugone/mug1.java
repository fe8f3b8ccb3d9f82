/*
 * One screen of a chain that calls ShowInterstitial at each step. onCreate loads an interstitial
 * through mug_ads with les_ids_mug.inmug_1 and a smart banner with les_ids_mug.bmug_id. It then
 * covers the screen with a spinner dialog for time ms. The start button opens mug2 and calls
 * ShowInterstitial once the banner has loaded at least once. Before that, each tap retries the
 * banner and shows a toast. The ids are static fields that mug0 fills from Remote Config before it
 * starts this screen.
 */
package com.galralor.colo.hugone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alridor.library.GradientButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class mug1 extends Activity {

    private ProgressDialog progressBar;
    mug_ads controlAds;
    private int time;
    TextView txt1;
    /**
     * Becomes true on the first banner load and is never reset, so every later tap goes straight
     * through.
     */
    boolean loadBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug1);


        controlAds = new mug_ads(this);
        controlAds.ADMOB_INTERSTITIAL_ID = les_ids_mug.inmug_1;
        // An id starting with 'c' keeps the spinner up 5000 ms, any other (or an empty one) 3000 ms.
        if (!les_ids_mug.inmug_1.startsWith("c")) {
            // With the default "gii" the id starts with 'g', so time is 3000 ms.
            time = 3000;
        } else {
            time = 5000;
        }
        controlAds.LoadInterstitial();//initializing interstitial

//adView
        RelativeLayout adContainer = findViewById(R.id.banner1);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_mug.bmug_id);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only onAdLoaded has an effect. A failed banner leaves loadBanner false, so the button
        // shows the toast and loads the banner again.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadBanner = true;
            }

            @Override
            public void onAdFailedToLoad(int i) {

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });

// progressDialog
        progressBar = new ProgressDialog(this);
        // Cancelable, so the back key can close the spinner before the timer thread does.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // The timer runs on its own thread so that the sleep does not block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progressBar.dismiss();
            }
        }).start();

//typeface
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");
        txt1 = findViewById(R.id.text1);
        txt1.setTypeface(tf);

//click
        GradientButton startButton = findViewById(R.id.strt);
        startButton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadBanner) {
                    Intent i = new Intent(mug1.this, mug2.class);
                    startActivity(i);

                    controlAds.ShowInterstitial();
                } else {
                    // Reuses the same AdRequest. A success here sets loadBanner, so the next tap
                    // proceeds.
                    mAdView.loadAd(adRequest);
                    Toast.makeText(mug1.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog in case the user leaves before the timer thread does, so the dialog is
        // not left attached to a destroyed window.
        progressBar.dismiss();
        super.onDestroy();
    }
}
