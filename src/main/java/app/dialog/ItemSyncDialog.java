/*
 * Shows a full-screen sync screen with a looping animation, a localized "getting ready" line and a
 * count of synced items read from GroupSyncManager. The count is refreshed on the main thread
 * every three seconds by one self-rescheduling task that the constructor starts at once. onStart
 * re-posts that task and onStop removes it, so showing the dialog does not queue a second copy.
 * Tapping the continue button, which showContinueButton makes visible, dismisses the dialog, marks
 * GroupSyncManager as blocked and stops the refresh.
 */
package app.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.R;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonia.core.CoreApplication;

import config.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import res.Ids;
import res.Layouts;
import res.RawResources;
import res.Strings;

import services.AppServices;

import util.ExtendedPermissions;

public class ItemSyncDialog extends Dialog {

    private static final String TAG = "ItemSyncDialog";

    private final Context context;

    private Handler handler;

    private Runnable updateTask;

    /**
     * Alias of this, used inside the anonymous listener, where this would mean the listener.
     */
    private final Dialog dialog;

    private TextView countView;

    private TextView continueButton;

    public ItemSyncDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_Light_NoActionBar);
        this.context = context;
        dialog = this;
        initViews();
    }

    /**
     * Reads the saved language code from the "lang" preference; it is used as a key into the
     * config's localized texts.
     */
    private String readLanguage() {
        return AppServices.getInstance().getPreferences().getString("lang");
    }

    /**
     * Looks up localized_text.getting_ready[lang] in the app config;
     * {"localized_text":{"getting_ready":{"en":"Hi"}}} with lang "en" returns "Hi". A missing
     * getting_ready block, a missing language or a JSON error falls back to the getting_ready
     * string resource.
     */
    private String getLocalizedText() {

        try {
            String configJson = AppConfig.getInstance().getConfigJson();

            JSONObject config = new JSONObject(configJson);

            JSONObject localized = config.getJSONObject("localized_text");

            if (localized.has("getting_ready")) {
                String lang = readLanguage();

                JSONObject gettingReadyTexts = localized.getJSONObject("getting_ready");

                if (gettingReadyTexts.has(lang)) {
                    return gettingReadyTexts.getString(lang);
                }
            }

        } catch (JSONException e) {
            AppServices.getInstance().getLogger().error(TAG + " getLocalizedText " + e.getMessage());
        }

        return context.getResources().getString(Strings.getting_ready);
    }

    private void initViews() {
        try {

            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(Layouts.group_sync_progress_layout);

            ExtendedPermissions.apply(CoreApplication.getActivity());

            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            LottieAnimationView lottieView = findViewById(Ids.group_sync_dialog_lottie_view);

            TextView gettingReady = findViewById(Ids.getting_ready_text);

            TextView runInBackgroundTv = findViewById(Ids.run_in_background);

            countView = findViewById(Ids.sync_complete_count);

            continueButton = findViewById(Ids.continue_btn);

            lottieView.setAnimation(RawResources.group_sync_progress);

            lottieView.playAnimation();

            // INFINITE makes the animation loop instead of playing once.
            lottieView.setRepeatCount(ValueAnimator.INFINITE);

            gettingReady.setText(getLocalizedText());

            continueButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    GroupSyncManager.getInstance().setBlocked(true);

                    // Removes the queued refresh so the count stops changing after the user moves
                    // on.
                    if (handler != null && updateTask != null) {
                        handler.removeCallbacks(updateTask);
                    }

                }
            });

            // Back presses do not close it; the continue button or a dismiss from code does.
            setCancelable(false);

            startCountUpdates();

        } catch (Exception e) {
            AppServices.getInstance().getLogger().error(TAG + " init " + e.getMessage());
        }
    }

    /**
     * The first update runs immediately, even before the dialog is shown.
     */
    private void startCountUpdates() {

        handler = new Handler(Looper.getMainLooper());

        updateTask = new Runnable() {

            @Override
            public void run() {
                // Reschedules itself until the dialog stops, or the continue button's
                // removeCallbacks ends the loop.
                countView.setText("Item synced so far: " + GroupSyncManager.getInstance().getCount());

                handler.postDelayed(this, 3 * 1000L);   //check every 3 seconds
            }
        };

        handler.post(updateTask);
    }

    /**
     * Any failure, such as initViews having failed before the button was found, is printed and
     * ignored.
     */
    public void showContinueButton() {
        try {
            continueButton.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Each show starts the count updates afresh, and each dismiss stops them.
     */
    @Override
    protected void onStart() {
        // Removing before posting keeps the task from being queued twice while the constructor's
        // post is still pending, which would double the refresh rate.
        super.onStart();
        if (handler != null) {
            handler.removeCallbacks(updateTask);
            handler.post(updateTask);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null) {
            handler.removeCallbacks(updateTask);
        }
    }
}
