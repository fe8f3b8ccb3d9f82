/*
 * Drives the app's screens under Robolectric, with Firebase Remote Config fed from a temporary
 * properties file and ads loading on the main looper. Each test first sets the ids in les_ids_mug
 * or the config file, then builds an activity. It runs the looper with idle so posted ad loads and
 * other queued work complete. Then it presses a GradientButton and checks the toast, the next
 * started activity or the interstitial dialog.
 */
package com.galralor.colo.hugone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alridor.library.GradientButton;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static final String TOAST = "Please connect to the Internet!";

    /**
     * Ad loads are posted to the main looper, so nothing is loaded until this runs the queued
     * tasks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a config with banner_hug1 and inters1_hug1 to inters6_hug1, each value ending in its
     * own number, so a test can tell which id reached which field.
     */
    private static String remoteConfig() throws IOException {
        File file = File.createTempFile("remote-config", ".properties");
        file.deleteOnExit();
        try (Writer writer = new FileWriter(file)) {
            writer.write("banner_hug1=ca-app-pub-7/0\n");
            for (int i = 1; i <= 6; i++) {
                writer.write("inters" + i + "_hug1=ca-app-pub-7/" + i + "\n");
            }
        }
        return file.getPath();
    }

    private static void press(Activity activity, int id) {
        ((GradientButton) activity.findViewById(id)).getButton().performClick();
    }

    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * InterstitialAd.show sets a single TextView as the dialog's content, ending in the ad-unit
     * id, so callers check the id with endsWith.
     */
    private static String interstitialShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return ((TextView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void startUpCopiesTheFetchedIdsAndOpensMug1() throws IOException {
        // FirebaseRemoteConfig.fetch reads the file named by this property; its values must appear
        // in les_ids_mug after the looper runs.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, remoteConfig());
        mug0 activity = Robolectric.buildActivity(mug0.class).setup().get();
        idle();

        assertEquals("ca-app-pub-7/0", les_ids_mug.bmug_id);
        String[] inters = {les_ids_mug.inmug_1, les_ids_mug.inmug_2, les_ids_mug.inmug_3,
                les_ids_mug.inmug_4, les_ids_mug.inmug_5, les_ids_mug.inmug_6};
        for (int i = 1; i <= 6; i++) {
            assertEquals("ca-app-pub-7/" + i, inters[i - 1]);
        }
        assertEquals(View.GONE, activity.findViewById(R.id.connection).getVisibility());
        assertEquals(mug1.class.getName(), nextScreen(activity));
    }

    @Test
    public void failedFetchShowsToastAndRetryFetchesAgain() throws IOException {
        // With the property cleared, fetch fails at once, so the screen stays, shows the toast and
        // makes the connection view visible.
        System.clearProperty(FirebaseRemoteConfig.FILE_PROPERTY);
        mug0 activity = Robolectric.buildActivity(mug0.class).setup().get();
        idle();

        assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connection).getVisibility());
        assertNull(nextScreen(activity));

        // Naming a file before the press lets the retried fetch succeed and the screen move on.
        System.setProperty(FirebaseRemoteConfig.FILE_PROPERTY, remoteConfig());
        press(activity, R.id.connection);
        idle();
        assertEquals(mug1.class.getName(), nextScreen(activity));
    }

    @Test
    public void screenOpensNextAndShowsInterstitialOnlyOnceBannerLoaded() {
        // gii does not match the ad-unit form ca-app-pub-digits/digits, so the banner load fails
        // and a press gives only the toast.
        les_ids_mug.bmug_id = "gii";
        les_ids_mug.inmug_1 = "ca-app-pub-7/1";
        mug1 activity = Robolectric.buildActivity(mug1.class).setup().get();
        idle();
        press(activity, R.id.strt);
        assertEquals(TOAST, ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen(activity));

        les_ids_mug.bmug_id = "ca-app-pub-7/0";
        activity = Robolectric.buildActivity(mug1.class).setup().get();
        idle();
        // The AdView starts GONE and turns VISIBLE only when it loads.
        View banner = ((ViewGroup) activity.findViewById(R.id.banner1)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        press(activity, R.id.strt);
        assertEquals(mug2.class.getName(), nextScreen(activity));
        assertTrue(interstitialShown().endsWith("ca-app-pub-7/1"));
    }

    @Test
    public void pressAfterAFailedBannerLoadsItAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the banner load fails; the saved info is put back later to
        // restore the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        les_ids_mug.bmug_id = "ca-app-pub-7/0";
        mug3 activity = Robolectric.buildActivity(mug3.class).setup().get();
        idle();
        press(activity, R.id.start);
        assertEquals(TOAST, ShadowToast.getTextOfLatestToast());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The first press after reconnecting only requests the banner again; idle delivers
        // onAdLoaded, and the second press opens mug4.
        press(activity, R.id.start);
        idle();
        press(activity, R.id.start);
        assertEquals(mug4.class.getName(), nextScreen(activity));
    }

    @Test
    public void spinnerStaysLongerForAnIdStartingWithCAndClosesWithItsScreen() throws InterruptedException {
        les_ids_mug.inmug_1 = "";
        ActivityController<mug1> first = Robolectric.buildActivity(mug1.class).setup();
        Dialog closedWithItsScreen = ShadowDialog.getLatestDialog();
        first.destroy();
        assertFalse(closedWithItsScreen.isShowing());

        les_ids_mug.inmug_3 = "ca-app-pub-7/3";
        // This id starts with c, so its spinner stays 5000 ms; the one for gii below stays 3000
        // ms.
        Robolectric.buildActivity(mug3.class).setup();
        Dialog fiveSeconds = ShadowDialog.getLatestDialog();
        les_ids_mug.inmug_4 = "gii";
        Robolectric.buildActivity(mug4.class).setup();
        Dialog threeSeconds = ShadowDialog.getLatestDialog();
        assertTrue(fiveSeconds.isShowing() && threeSeconds.isShowing());

        // Real sleeps are needed because the spinners close from timer threads: at 4000 ms only
        // the 3000 ms one has closed, and at 5500 ms both have.
        Thread.sleep(4000);
        idle();
        assertTrue(fiveSeconds.isShowing());
        assertFalse(threeSeconds.isShowing());
        Thread.sleep(1500);
        idle();
        assertFalse(fiveSeconds.isShowing());
    }

    @Test
    public void interstitialShowsOnlyOnceLoaded() {
        mug_ads ads = new mug_ads(Robolectric.buildActivity(Activity.class).setup().get());
        ads.ADMOB_INTERSTITIAL_ID = "ca-app-pub-7/9";
        ads.LoadInterstitial();
        // Before idle the load has not run, isLoaded is false and show is skipped, so no dialog
        // exists.
        ads.ShowInterstitial();
        assertNull(ShadowDialog.getLatestDialog());

        idle();
        ads.ShowInterstitial();
        assertTrue(interstitialShown().endsWith("ca-app-pub-7/9"));
    }

    @Test
    public void mug5OpensTheLastScreenWhosePressShowsItsInterstitial() {
        les_ids_mug.bmug_id = "ca-app-pub-7/0";
        les_ids_mug.inmug_5 = "ca-app-pub-7/5";
        les_ids_mug.inmug_6 = "ca-app-pub-7/6";
        mug5 fifth = Robolectric.buildActivity(mug5.class).setup().get();
        idle();
        press(fifth, R.id.start);
        Intent next = shadowOf(fifth).getNextStartedActivity();
        assertEquals(mug6.class.getName(), next.getComponent().getClassName());

        // Building mug6 from the intent that mug5 started launches it as the app would.
        mug6 last = Robolectric.buildActivity(mug6.class, next).setup().get();
        idle();
        press(last, R.id.start);
        // mug6 starts nothing; its press only shows the interstitial for inmug_6.
        assertNull(nextScreen(last));
        assertTrue(interstitialShown().endsWith("ca-app-pub-7/6"));
    }
}
