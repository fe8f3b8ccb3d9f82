/*
 * Entry screen that fetches Remote Config, copies the banner id and six interstitial ids into the
 * static fields of les_ids_mug, and then opens mug1. Both onCreate and the reset button go through
 * fetchRemoteConfig. A failed fetch makes the button visible, so the user can tap it to retry.
 * mug1 and the later screens read those static fields, and the fields are written before mug1 is
 * started.
 */
package com.galralor.colo.hugone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alridor.library.GradientButton;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class mug0 extends Activity {
    FirebaseRemoteConfig mFirebaseRemoteConfig;
    Intent intent;
    GradientButton resetButton;
    Boolean dataFetch = false;
    /**
     * Passed to fetch as the cache lifetime in seconds, so with 0 any cached values count as
     * stale.
     */
    long cacheExpiration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mug0);
//typeface
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/AGENCYR.TTF");
        TextView txt = findViewById(R.id.loading);
        txt.setTypeface(tf);

        intent = new Intent(getApplicationContext(), mug1.class);

        resetButton = findViewById(R.id.connection);
        resetButton.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fetchRemoteConfig();
            }
        });

        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        // Called only after mFirebaseRemoteConfig is assigned above, because the posted runnable
        // uses it.
        fetchRemoteConfig();
    }

    public void fetchRemoteConfig() {

        // A Handler created on the main thread, with a 0 ms delay, queues the fetch to run after
        // the current callback returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Passing this activity ties the listener to it, so the callback is dropped once
                // the activity stops.
                mFirebaseRemoteConfig.fetch(cacheExpiration).addOnCompleteListener(mug0.this, new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            // Activating makes the fetched values visible to the getString calls
                            // below.
                            mFirebaseRemoteConfig.activateFetched();
                            dataFetch = true;

                            les_ids_mug.bmug_id = mFirebaseRemoteConfig.getString("banner_hug1");

                            les_ids_mug.inmug_1 = mFirebaseRemoteConfig.getString("inters1_hug1");
                            les_ids_mug.inmug_2 = mFirebaseRemoteConfig.getString("inters2_hug1");
                            les_ids_mug.inmug_3 = mFirebaseRemoteConfig.getString("inters3_hug1");
                            les_ids_mug.inmug_4 = mFirebaseRemoteConfig.getString("inters4_hug1");
                            les_ids_mug.inmug_5 = mFirebaseRemoteConfig.getString("inters5_hug1");
                            les_ids_mug.inmug_6 = mFirebaseRemoteConfig.getString("inters6_hug1");

                            // dataFetch was set true just above, so each successful fetch starts
                            // mug1.
                            if (dataFetch) {
                                startActivity(intent);
                            }
                        } else {
                            dataFetch = false;
                            resetButton.setVisibility(View.VISIBLE);
                            Toast.makeText(mug0.this, "Please connect to the Internet!", Toast.LENGTH_LONG).show();
                        }
                    }
                });

            }
        }, 0);
    }

}
