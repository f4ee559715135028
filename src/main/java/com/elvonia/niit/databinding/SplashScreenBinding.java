/*
 * Inflates or binds the splash_screen layout and checks that its four child views exist, returning
 * typed references to them along with the LinearLayout root. bind performs the lookups in a fixed
 * order and throws on the first absent view, so every child field of a built instance is non-null.
 */
package com.elvonia.niit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.elvonia.niit.R;

public final class SplashScreenBinding {
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root view for both.
     */
    public final LinearLayout landingSplashScreen;
    public final ProgressBar progressBar;

    public final Button reportBtn;
    public final ImageView splashScreenImage;

    public final TextView uiText;


    public View getRoot() {
        return getRootView();
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Follows the same attach rule as ActivityMainBinding.inflate: the view is added to the
        // parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    
    public LinearLayout getRootView() {
        return rootView;
    }

    private SplashScreenBinding(
            LinearLayout rootView
            
            , LinearLayout landingSplashScreen
            , ProgressBar progressBar
            , Button reportBtn
            , ImageView splashScreenImage
            , TextView uiText
            ) {
        this.rootView = rootView;

        this.landingSplashScreen = landingSplashScreen;
        this.progressBar = progressBar;

        this.reportBtn = reportBtn;
        this.splashScreenImage = splashScreenImage;

        this.uiText = uiText;

    }

    public static SplashScreenBinding bind(View view) {
        int id;
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than with the missing-view error.
        LinearLayout landingSplashScreen = (LinearLayout) view;

        // Each step stores the ID before searching, so after a break out of this labelled block,
        // id names the view that was missing. For example, if progress_bar is found but reportBtn
        // is not, checking stops there and the message is built from the resource name of
        // R.id.reportBtn.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }

            
            id = R.id.reportBtn;
            Button reportBtn = ViewBindings.findChildViewById(view, id);
            if (reportBtn == null) {
                break missingId;
            }

            
            id = R.id.splash_screen_image;
            ImageView splashScreenImage = ViewBindings.findChildViewById(view, id);
            if (splashScreenImage == null) {
                break missingId;
            }

            
            id = R.id.ui_text;
            TextView uiText = ViewBindings.findChildViewById(view, id);
            if (uiText == null) {
                break missingId;
            }

            return new SplashScreenBinding((LinearLayout) view,
                    landingSplashScreen
                    
                , progressBar
                , reportBtn
                , splashScreenImage
                , uiText
                );
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
