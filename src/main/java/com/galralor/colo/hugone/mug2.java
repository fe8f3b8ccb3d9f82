/*
 * Second screen in the chain, built the same way as mug1. onCreate loads an interstitial through
 * mug_ads with les_ids_mug.inmug_2 and a smart banner with les_ids_mug.bmug_id. It shows a spinner
 * that a background thread closes after 3000 or 5000 ms. The next button opens mug3 and calls
 * ShowInterstitial only once the banner has loaded. Otherwise it reloads the banner and asks for
 * an Internet connection.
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

public class mug2 extends Activity {
    private int time;
    private ProgressDialog progressBar;
    mug_ads controlAds;
    TextView txt2;
    boolean loadBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug2);

        controlAds = new mug_ads(this);
        // Uses the second interstitial id; the banner id below is the same one mug1 used.
        controlAds.ADMOB_INTERSTITIAL_ID = les_ids_mug.inmug_2;
        // A leading 'c' gives a 5000 ms spinner, anything else (an empty id too) 3000 ms.
        if (!les_ids_mug.inmug_2.startsWith("c")) {
            // The default "gii" lands here, giving 3000 ms.
            time = 3000;
        } else {
            time = 5000;
        }
        controlAds.LoadInterstitial();

        RelativeLayout adContainer = findViewById(R.id.banner2);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_mug.bmug_id);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading starts before the listener is attached. The result is delivered on the main
        // thread after onCreate returns, so onAdLoaded is still seen.
        mAdView.loadAd(adRequest);

        // loadBanner only ever becomes true. Until it does, each press loads the banner again.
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


        progressBar = new ProgressDialog(this);
        // Cancelable, so the back key can close the spinner early, before the timer thread reaches
        // its dismiss call.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // Sleeps off the UI thread for time ms, then closes the spinner.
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

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");
        txt2 = findViewById(R.id.txt2);
        txt2.setTypeface(tf);

        GradientButton startButton = findViewById(R.id.next);
        startButton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadBanner) {
                    Intent i = new Intent(mug2.this, mug3.class);
                    startActivity(i);

                    controlAds.ShowInterstitial();
                } else {
                    // Retries with the same request; a success sets loadBanner for the next tap.
                    mAdView.loadAd(adRequest);
                    Toast.makeText(mug2.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismisses the spinner if it is still up when the screen is destroyed, which keeps the
        // dialog from outliving its window.
        progressBar.dismiss();
        super.onDestroy();
    }
}
