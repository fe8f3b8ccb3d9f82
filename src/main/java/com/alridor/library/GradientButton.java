/*
 * Builds a frame that holds one plain Button filling it, styled from the view's XML attributes.
 * The constructor reads the TypedArray once and makes a two-entry StateListDrawable of
 * corner-rounded two-colour gradients, one for pressed and one for normal. It then sets the text,
 * size and colour, and adds a text shadow only when the layout asks for one. Callers reach the
 * inner button through getButton to set listeners.
 */
package com.alridor.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * A button drawn from the layout attributes of R.styleable.GradientButton: a gradient in the given
 * orientation and corner radius, the pressed colours while pressed, its text, and an optional
 * shadow. The inner button, from getButton(), takes the clicks.
 */
public class GradientButton extends FrameLayout {

    private final Button button;

    public GradientButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GradientButton);
        // The stored int indexes GradientDrawable.Orientation.values(), so an unset attribute (0)
        // picks the enum's first constant, and a value past the last constant throws
        // ArrayIndexOutOfBoundsException.
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.values()[
                a.getInt(R.styleable.GradientButton_button_gradient_orientation, 0)];
        float radius = a.getDimension(R.styleable.GradientButton_button_radius, 0);

        StateListDrawable background = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, and the empty state set
        // below matches every state, so the pressed entry must be added first or it would never
        // show.
        background.addState(new int[]{android.R.attr.state_pressed}, gradient(orientation, radius,
                a.getColor(R.styleable.GradientButton_button_press_start_color, Color.DKGRAY),
                a.getColor(R.styleable.GradientButton_button_press_end_color, Color.GRAY)));
        background.addState(new int[0], gradient(orientation, radius,
                a.getColor(R.styleable.GradientButton_button_start_color, Color.GRAY),
                a.getColor(R.styleable.GradientButton_button_end_color, Color.LTGRAY)));

        button = new Button(context);
        button.setBackground(background);
        button.setText(a.getString(R.styleable.GradientButton_button_text));
        // getDimension returns pixels, hence COMPLEX_UNIT_PX; without the attribute the button's
        // own current size is passed back, leaving it unchanged.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                a.getDimension(R.styleable.GradientButton_button_size, button.getTextSize()));
        button.setTextColor(a.getColor(R.styleable.GradientButton_button_text_color, Color.WHITE));
        if (a.getBoolean(R.styleable.GradientButton_button_is_shadowed, false)) {
            // The offset is polar: distance 10 px at the default 45 degrees gives dx = dy ≈ 7.07
            // px, while 90 degrees gives dx 0 and dy 10, a shadow straight below since y grows
            // downward.
            double angle = Math.toRadians(a.getFloat(R.styleable.GradientButton_button_shadow_angle, 45));
            float distance = a.getDimension(R.styleable.GradientButton_button_shadow_distance, 0);
            button.setShadowLayer(a.getDimension(R.styleable.GradientButton_button_shadow_radius, 1),
                    (float) (distance * Math.cos(angle)), (float) (distance * Math.sin(angle)),
                    a.getColor(R.styleable.GradientButton_button_shadow_color, Color.BLACK));
        }
        // Every read from the TypedArray happens above; it must not be used after recycle.
        a.recycle();
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private static GradientDrawable gradient(GradientDrawable.Orientation orientation, float radius,
                                             int start, int end) {
        GradientDrawable drawable = new GradientDrawable(orientation, new int[]{start, end});
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public Button getButton() {
        return button;
    }
}
