/*
 * Fourth screen of the chain, with the same flow as mug3 but using les_ids_mug.inmug_4 for the
 * interstitial and opening mug5. A smart banner with les_ids_mug.bmug_id gates the start button:
 * until the banner has loaded once, each tap reloads it and shows a toast. A spinner dialog covers
 * the screen for 3000 or 5000 ms and is closed by a background thread.
 */
package com.galralor.colo.hugone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alridor.library.GradientButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class mug4 extends Activity {

    private int time;
    private ProgressDialog progressBar;
    mug_ads controlAds;
    boolean loadBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug4);

        controlAds = new mug_ads(this);
        // Fourth interstitial id; the banner uses bmug_id like the other screens.
        controlAds.ADMOB_INTERSTITIAL_ID = les_ids_mug.inmug_4;
        // A leading 'c' gives 5000 ms, anything else (an empty id too) 3000 ms.
        if (!les_ids_mug.inmug_4.startsWith("c")) {
            // Example: with the default "gii", time is 3000 ms.
            time = 3000;
        } else {
            time = 5000;
        }
        controlAds.LoadInterstitial();

        RelativeLayout adContainer = findViewById(R.id.banner4);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_mug.bmug_id);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // loadBanner only ever goes from false to true here. Failures leave it as it is, so the
        // button keeps retrying.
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
        // The back key can close the spinner early; the timer thread still calls dismiss
        // afterwards.
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

        // Runs the wait on a separate thread so that the UI thread is not blocked for time ms.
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

        GradientButton startButton = findViewById(R.id.start);
        startButton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (loadBanner) {
                    Intent i = new Intent(mug4.this, mug5.class);
                    startActivity(i);

                    controlAds.ShowInterstitial();
                } else {
                    // Reuses adRequest; if this load succeeds, the next tap opens mug5.
                    mAdView.loadAd(adRequest);
                    Toast.makeText(mug4.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes a spinner that is still showing when the screen ends, so it is not left tied to a
        // dead window.
        progressBar.dismiss();
        super.onDestroy();
    }
}
