/*
 * Walks the app screen by screen as a phone would: it starts the manifest's launch activity, lets
 * each screen settle until its spinner closes, prints any new toast and saves a PNG of the window.
 * It then follows the next activity that screen started. When a screen starts none and presses
 * remain, it clicks the first GradientButton found, settles again and reports the dialog it opened
 * or the toast. The walk ends once a screen and its press start nothing.
 */
package com.galralor.colo.hugone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alridor.library.GradientButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: Robolectric as the phone. It launches the manifest's launcher activity,
 * runs the main looper, starts each activity that the app asks for, and for each screen prints
 * its name and any toast and writes target/screens/NAME.png. -Dpresses=N presses the shown
 * screen's button, once per screen after its spinner has closed, N times in all.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    /**
     * Number of toasts already printed; report compares it with ShadowToast's running count.
     */
    private int toasts;

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Read from -Dpresses=N; the presses-- check below tests and then decrements, so N = 2
        // allows two presses and every later check sees 0 or less.
        int presses = Integer.getInteger("presses", 0);
        new File("target/screens").mkdirs();
        while (intent != null) {
            // visible() attaches and lays out the window so the decor view has a size for the
            // screenshot.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
            String name = activity.getLocalClassName();
            settle();
            report(activity.getWindow().getDecorView(), name);
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null && presses-- > 0) {
                System.out.println("press: " + name);
                find(activity.getWindow().getDecorView(), GradientButton.class).getButton().performClick();
                settle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    // For an interstitial this is the dialog's single TextView, holding its
                    // ad-unit id.
                    System.out.println("dialog: " + find(dialog.getWindow().getDecorView(), TextView.class).getText());
                    report(dialog.getWindow().getDecorView(), name + "-dialog");
                } else {
                    report(null, name);
                }
                intent = shadowOf(activity).getNextStartedActivity();
            }
        }
    }

    /** Runs the main looper until no spinner shows, for 10 s at most. */
    private static void settle() throws InterruptedException {
        // 100 rounds of 100 ms cap the wait near 10 s, enough for a 5000 ms spinner; a latest
        // dialog that is not a ProgressDialog, such as an interstitial, ends the wait at once.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (!(dialog instanceof ProgressDialog && dialog.isShowing())) {
                return;
            }
            Thread.sleep(100);
        }
    }

    private void report(View view, String name) throws Exception {
        // Only the latest toast's text is printed, so if two arrived since the last report, just
        // the second shows.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        if (view != null) {
            System.out.println("screen: " + name + " -> target/screens/" + name + ".png");
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private static <T> T find(View view, Class<T> type) {
        // Depth-first: the view itself is checked before its children, and the first match in
        // child order wins; null when none matches.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
