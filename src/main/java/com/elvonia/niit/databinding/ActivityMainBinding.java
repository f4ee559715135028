/*
 * Wraps the activity_main layout, whose root must be a RelativeLayout, in a holder that exposes
 * only that root.
 */
package com.elvonia.niit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.elvonia.niit.R;

public final class ActivityMainBinding {
    private final RelativeLayout rootView;


    public View getRoot() {
        return getRootView();
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates the view unattached and adds it to the parent afterwards only when asked.
        // Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public RelativeLayout getRootView() {
        return rootView;
    }

    private ActivityMainBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityMainBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other view type fails here with ClassCastException.
        return new ActivityMainBinding((RelativeLayout) view);
    }
}
