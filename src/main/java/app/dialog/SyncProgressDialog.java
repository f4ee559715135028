/*
 * Shows a full-screen sync screen that cannot be cancelled, with a counter line refreshed from
 * SyncService every five seconds while the dialog is showing. Both sync types set the same text
 * and start the same refresh loop. The continue button is made visible at setup. Tapping it
 * dismisses the dialog, pauses SyncService for 5000, blocks GroupSyncManager and cancels the
 * refresh. dismissAfterDelay closes the dialog from code two seconds after clearing its status
 * line.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.elvonia.core.CoreApplication;

import res.Ids;
import res.Layouts;
import res.RawResources;
import res.Strings;
import res.Styles;

import services.AppServices;

import sync.SyncService;

import util.ExtendedPermissions;

public class SyncProgressDialog extends Dialog {
    private final Context context;

    private static final String TAG = "SyncProgressDialog";

    public enum SyncType {
        GROUP_SYNC,
        CONTENT_SYNC
    }


    private final SyncType syncType;
    private Handler handler = null;
    private Runnable updateTask;
    /**
     * The latest synced count shown in the counter line, overwritten on each refresh.
     */
    private int progressCount = 0;  //for progress dialog
    private int pendingCount = 0;   //for progress dialog
    private TextView syncCountView;
    private TextView gettingReadyView;
    /**
     * Alias of this for the anonymous classes below.
     */
    private final SyncProgressDialog dialog = this;


    public SyncProgressDialog(@NonNull Context context, SyncType syncType) {
        super(context, Styles.GifLoaderTheme);
        this.context = context;
        this.syncType = syncType;
        initViews();
    }

    private int loadSyncedCount() {
        return SyncService.getInstance().getSyncedCount();
    }


    private void initViews() {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            setContentView(Layouts.group_sync_progress_layout);

            ExtendedPermissions.apply(CoreApplication.getActivity());

            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            setCancelable(false);

            LottieAnimationView lottieView = findViewById(Ids.group_sync_dialog_lottie_view);

            gettingReadyView = findViewById(Ids.getting_ready_text);

            TextView button = findViewById(Ids.continue_btn);

            syncCountView = findViewById(Ids.sync_complete_count);

            button.setVisibility(View.VISIBLE);

            if (syncType == SyncType.GROUP_SYNC) {
                gettingReadyView.setText(Strings.getting_ready);

                startCountUpdates();
            }

            if (syncType == SyncType.CONTENT_SYNC) {
                gettingReadyView.setText(Strings.getting_ready);

                startCountUpdates();
            }

            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    SyncService.getInstance().pause(5 * 1000L);

                    GroupSyncManager.getInstance().setBlocked(true);

                    if (handler != null && updateTask != null) {
                        handler.removeCallbacks(updateTask);
                    }

                }
            });

            lottieView.setAnimation(RawResources.group_sync_progress);

            lottieView.playAnimation();

        } catch (Exception e) {
            AppServices.getInstance().getLogger().error(TAG + " init " + e.getMessage());
        }
    }

    /**
     * The first refresh runs five seconds after construction and re-posts only if the dialog is
     * showing at that moment. If the dialog is first shown at seven seconds, the loop has already
     * ended and the count is not refreshed.
     */
    private void startCountUpdates() {
        handler = new Handler(Looper.getMainLooper());

        updateTask = new Runnable() {
            @Override
            public void run() {

                if (syncCountView != null) {
                    String updatedText = context.getResources().getString(Strings.course_materials_updated);

                    progressCount = loadSyncedCount();

                    // With 12 synced items, the text is "12", then two spaces, then the
                    // course_materials_updated resource text.
                    syncCountView.setText(progressCount + "  " + updatedText);

                    syncCountView.invalidate();

                    if (dialog.isShowing()) {   //keep updating while the group sync dialog is showing
                        handler.postDelayed(this, 5 * 1000L);
                    }
                }
            }
        };

        handler.postDelayed(updateTask, 5 * 1000L);
    }

    /**
     * Call on the UI thread, since the text is cleared directly before the dismiss is scheduled on
     * the main looper.
     */
    public void dismissAfterDelay() {

        gettingReadyView.setText("");

        new Handler(Looper.getMainLooper()).postDelayed(dialog::dismiss, 2 * 1000L);
    }

    /**
     * Registering a listener also removes any queued refresh at that moment, whether or not a
     * dismiss follows.
     */
    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {

        if (handler != null && updateTask != null) {
            handler.removeCallbacks(updateTask);
        }

        super.setOnDismissListener(listener);
    }
}
