/*
 * Third screen of the chain. It loads an interstitial from les_ids_mug.inmug_3 and a banner from
 * les_ids_mug.bmug_id, and shows a timed spinner. Once the banner has loaded, the start button
 * opens mug4 and calls ShowInterstitial. Before that, each tap reloads the banner and shows a
 * toast. Unlike mug1 and mug2, it sets no custom font.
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

public class mug3 extends Activity {
    private int time;
    private ProgressDialog progressBar;
    mug_ads controlAds;
    boolean loadBanner = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug3);

        controlAds = new mug_ads(this);
        // Third interstitial id; the banner id is shared with the earlier screens.
        controlAds.ADMOB_INTERSTITIAL_ID = les_ids_mug.inmug_3;
        // An id starting with 'c' gets 5000 ms, others (an empty one too) 3000 ms.
        if (!les_ids_mug.inmug_3.startsWith("c")) {
            // inmug_3 at its default "gii" starts with 'g', so it takes this 3000 ms branch.
            time = 3000;
        } else {
            time = 5000;
        }
        controlAds.LoadInterstitial();

        RelativeLayout adContainer = findViewById(R.id.banner3);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(les_ids_mug.bmug_id);
        adContainer.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Only onAdLoaded does anything, and loadBanner is never reset, so one successful load
        // unlocks the button for the life of this screen.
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
        // The back key can close the spinner; otherwise it stays up until the timer thread
        // dismisses it.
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
                    Intent i = new Intent(mug3.this, mug4.class);
                    startActivity(i);

                    controlAds.ShowInterstitial();
                } else {
                    // A failed or still pending banner gets a fresh load from the same request,
                    // along with the toast.
                    mAdView.loadAd(adRequest);
                    Toast.makeText(mug3.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the spinner from outliving a screen that closes before the timer
        // fires.
        progressBar.dismiss();
        super.onDestroy();
    }
}
