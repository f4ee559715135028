/*
 * Zooms by scaling the whole view, not its image matrix, from 1 to MAX_SCALE.
 */
package com.elvonia.core.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that zooms with a pinch, from 1 (the image fits) up to MAX_SCALE.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 5f;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The new scale is the current one times the pinch factor, clamped. For example, 4
                // × 1.5 = 6 becomes 5, and 1 × 0.8 = 0.8 becomes 1.
                setImageScale(Math.max(1f, Math.min(MAX_SCALE, getScaleX() * detector.getScaleFactor())));
                return true;
            }
        });
    }

    /**
     * Sets the zoom; 1 fits the image to the view.
     */
    public void setImageScale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Taking every event keeps the detector receiving the later events of a gesture; the view
        // gets no click handling from the base class.
        return true;
    }
}
