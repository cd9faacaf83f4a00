/*
 * Draws a rounded, outlined background for a TextView. Each setter stores one value and rebuilds
 * the whole background, so the order of the setter calls does not matter. The new background has
 * two shapes that share one radius and stroke and differ only in fill: one for the selected state
 * and one for every other state.
 */
package com.alvatra.view.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose background is a rounded, outlined shape built from its setters, with its own
 * fill colour while selected.
 */
public class ShapeTextView extends TextView {

    /**
     * All five values start at 0: a transparent fill, no stroke and square corners, until a setter
     * changes them.
     */
    private int color;
    private int selectedColor;
    private int stroke;
    private int strokeColor;
    private int radius;

    public ShapeTextView(Context context) {
        super(context);
    }

    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackGroundColor(int color) {
        this.color = color;
        updateBackground();
    }

    public void setBackGroundSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        updateBackground();
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
        updateBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        updateBackground();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        updateBackground();
    }

    private void updateBackground() {
        // A new drawable on every setter call, so five setters in a row build it five times; only
        // the last one stays.
        StateListDrawable background = new StateListDrawable();
        // The selected state must be added before the empty state, because StateListDrawable takes
        // the first match and an empty state set matches everything.
        background.addState(new int[]{android.R.attr.state_selected}, shape(selectedColor));
        background.addState(new int[0], shape(color));
        setBackground(background);
    }

    private GradientDrawable shape(int fill) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        // The radius is in pixels, not dp, so callers convert first, for example with
        // ScreenUtils.dp2px.
        shape.setCornerRadius(radius);
        shape.setStroke(stroke, strokeColor);
        return shape;
    }
}
