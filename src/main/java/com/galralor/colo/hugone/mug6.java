/*
 * Runs the last screen: it loads the interstitial for les_ids_mug.inmug_6, puts a banner AdView
 * into the banner6 container and shows a spinner that a background thread closes after 3 or 5
 * seconds. The banner's listener sets loadBanner, which the start button reads. With a loaded
 * banner, a press asks mug_ads to show the interstitial; otherwise it requests the banner again
 * and shows a toast. No next activity is started.
 */
package com.galralor.colo.hugone;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alridor.library.GradientButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Last screen. It uses interstitial inmug_6 and the shared banner; there is no further screen, so
 * its button only asks the interstitial to show once the banner has loaded.
 */
public class mug6 extends Activity {

    private int time;
    private ProgressDialog progressBar;
    mug_ads controlAds;
    boolean loadBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug6);

        controlAds = new mug_ads(this);
        // LoadInterstitial passes ADMOB_INTERSTITIAL_ID to setAdUnitId, so the id must be set
        // before that call.
        controlAds.ADMOB_INTERSTITIAL_ID = les_ids_mug.inmug_6;
        // An id starting with "c", such as ca-app-pub-7/6, keeps the spinner 5000 ms; any other id
        // gives 3000 ms.
        if (!les_ids_mug.inmug_6.startsWith("c")) {
            time = 3000;
        } else {
            time = 5000;
        }
        controlAds.LoadInterstitial();

        RelativeLayout adContainer = findViewById(R.id.banner6);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_mug.bmug_id);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Setting the listener after loadAd still catches the result, because loadAd posts its
        // work to the main looper, which runs it only after onCreate returns.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loadBanner = true;
            }
        });

        progressBar = new ProgressDialog(this);
        progressBar.setCancelable(true);
        progressBar.setMessage("Please wait while data is loading...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setMax(100);
        progressBar.show();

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
                    controlAds.ShowInterstitial();
                } else {
                    // loadBanner stays false until a later onAdLoaded, so the first press after a
                    // successful reload shows the interstitial.
                    mAdView.loadAd(adRequest);
                    Toast.makeText(mug6.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the spinner if the screen goes before the timer thread does, so the dialog does
        // not outlive its activity.
        progressBar.dismiss();
        super.onDestroy();
    }
}
