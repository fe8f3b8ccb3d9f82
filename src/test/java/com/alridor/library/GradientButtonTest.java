/*
 * Inflates the mug1 layout and checks that its GradientButton strt passes the layout's attributes
 * to the inner button, switches gradients when pressed, and delivers clicks to a listener set on
 * getButton().
 */
package com.alridor.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GradientButtonTest {

    @Test
    public void inflatedButtonTakesItsAttributesAndClicks() {
        View layout = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.galralor.colo.hugone.R.layout.mug1, null);
        Button button = ((GradientButton) layout.findViewById(com.galralor.colo.hugone.R.id.strt)).getButton();

        assertEquals("Start", button.getText().toString());
        assertEquals(Color.WHITE, button.getCurrentTextColor());
        // setShadowLayer runs only when button_is_shadowed is true, so this colour shows the
        // layout sets it.
        assertEquals(0x99000000, button.getShadowColor());
        // getCurrent is the state-list entry for the button's present state; unpressed, that is
        // the normal gradient.
        GradientDrawable normal = (GradientDrawable) button.getBackground().getCurrent();
        assertArrayEquals(new int[]{0xFF0D47A1, 0xFF42A5F5}, normal.getColors());
        assertEquals(GradientDrawable.Orientation.LEFT_RIGHT, normal.getOrientation());
        assertTrue(normal.getCornerRadius() > 0);

        // Pressing updates the drawable state, so the state list now picks its pressed entry.
        button.setPressed(true);
        GradientDrawable pressed = (GradientDrawable) button.getBackground().getCurrent();
        assertArrayEquals(new int[]{0xFFBF360C, 0xFFFFB74D}, pressed.getColors());

        boolean[] clicked = {false};
        button.setOnClickListener(v -> clicked[0] = true);
        assertTrue(button.performClick());
        assertTrue(clicked[0]);
    }
}
