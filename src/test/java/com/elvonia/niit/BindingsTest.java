/*
 * Checks the generated view-binding classes for the splash and main layouts against the views they
 * were inflated from. One test confirms each binding field is the same instance findViewById
 * returns. The other removes a required view to see bind fail with a message naming the missing
 * resource.
 */
package com.elvonia.niit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elvonia.niit.databinding.ActivityMainBinding;
import com.elvonia.niit.databinding.SplashScreenBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * The activity is built but not set up, so the inflater has the app's resources and theme
     * without MainActivity's onCreate running.
     */
    private final LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(MainActivity.class).get());

    @Test
    public void bothLayoutsBind() {
        SplashScreenBinding splash = SplashScreenBinding.inflate(inflater);
        // The splash root is itself the landing_splash_screen view, so the binding exposes one
        // object through both getRoot() and the field.
        assertSame(splash.getRoot(), splash.landingSplashScreen);
        assertEquals(R.id.landing_splash_screen, splash.getRoot().getId());
        assertSame(splash.getRoot().findViewById(R.id.progress_bar), splash.progressBar);
        assertSame(splash.getRoot().findViewById(R.id.reportBtn), splash.reportBtn);
        assertSame(splash.getRoot().findViewById(R.id.splash_screen_image), splash.splashScreenImage);
        assertSame(splash.getRoot().findViewById(R.id.ui_text), splash.uiText);

        ActivityMainBinding main = ActivityMainBinding.inflate(inflater);
        assertSame(main.getRoot(), main.getRootView());
    }

    @Test
    public void aMissingViewIsNamed() {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.splash_screen, null);
        // Inflating with a null parent leaves the root detached, so a child can be removed before
        // binding.
        root.removeView(root.findViewById(R.id.splash_screen_image));
        NullPointerException missing = assertThrows(NullPointerException.class, () -> SplashScreenBinding.bind(root));
        // The message uses the full resource name, package then id then entry name.
        assertEquals("Missing required view with ID: com.elvonia.niit:id/splash_screen_image", missing.getMessage());
    }
}
