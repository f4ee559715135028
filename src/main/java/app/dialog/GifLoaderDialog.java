/*
 * Full-screen, transparent, title-less dialog that loops a Lottie animation from the given raw
 * resource id, all set up in the constructor. Its two text views are shown, over a white
 * background, only when that id is the internet-error animation; for every other id they are
 * hidden. The user can't dismiss it, so callers must dismiss it themselves.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import logging.LogManager;

import resources.Id;
import resources.Layout;
import resources.Raw;
import resources.Style;

public class GifLoaderDialog extends Dialog {
    private final int gifResId;
    private final Context context;
    private TextView messageView;
    private TextView submessageView;
    private LottieAnimationView animationView;
    private static final String TAG = "GifLoaderDialog";

    public GifLoaderDialog(Context context, int gifResId) {
        super(context, Style.GifLoaderTheme);
        this.context = context;
        this.gifResId = gifResId;
        setup();
    }

    private void setup() {
        try {
            // This must run before setContentView, because Android rejects window feature requests
            // once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE); // no title bar
            setContentView(Layout.progress_dialog_layout);

            // Transparent, full screen window
            Window window = getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }

            // Initialize the Lottie view and play the animation
            animationView = findViewById(Id.progress_dialog_layout_lottieview);
            animationView.setAnimation(gifResId);
            animationView.loop(true);
            animationView.playAnimation();

            messageView = findViewById(Id.progress_dialog_message);
            submessageView = findViewById(Id.progress_dialog_submessage);

            if (gifResId == Raw.internet_error_gif) {
                messageView.setVisibility(View.VISIBLE);
                submessageView.setVisibility(View.VISIBLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            } else {
                messageView.setVisibility(View.GONE);
                submessageView.setVisibility(View.GONE);
            }

            setCancelable(false); // Prevent dismissing on back press

        } catch (Exception e) {
            // Any failure during setup is only logged, so the dialog can still be shown with only
            // the steps that ran before the exception.
            LogManager.getInstance().getLogger().log(TAG + " init " + e.getMessage());
        }
    }

}
