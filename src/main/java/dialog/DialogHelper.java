/*
 * Ad stand-in: showInterstitial is one of the app's ad points. There is no ad service here, so it
 * shows no ad and runs the callback at once; the other methods are the app's own dialogs.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kybvkj.kjdh.R;
import com.yw.clean.databinding.DialogFixBinding;
import com.yw.clean.databinding.DialogReviewBinding;
import com.yw.clean.databinding.DialogStopBinding;
import com.yw.clean.databinding.QuiteDialogBinding;

public class DialogHelper {

    public interface DialogCallback {
        void onConfirm();
    }

    /**
     * Recommend/exit prompt on dialog_fix: icon, text and button label as given; the button
     * closes the dialog and runs the callback. isBack only chose the wording, which the caller
     * passes in already.
     */
    public static AlertDialog showDialog(Activity activity, int icon, String content, String button,
                                         boolean isBack, final DialogCallback callback) {
        // Only the root view is kept, so the children are found by id rather than through binding
        // fields; the casts expect an ImageView and a TextView at those ids.
        View view = DialogFixBinding.inflate(activity.getLayoutInflater()).getRoot();
        ((ImageView) view.findViewById(R.id.icon_iv)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tips_tv)).setText(content);
        TextView okButton = view.findViewById(R.id.ok_bt);
        okButton.setText(button);
        // The dialog is created before the listener, so the click lambda can close it. The builder
        // leaves it cancelable, so Back or a touch outside closes it without the callback.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        okButton.setOnClickListener(v -> {
            // Closing first means the dialog is already gone if the callback finishes the activity
            // or opens another screen.
            dialog.dismiss();
            callback.onConfirm();
        });
        dialog.show();
        // Returned so the caller can close it later itself.
        return dialog;
    }

    /**
     * "Stop scanning?" on dialog_stop: bt_ok runs the callback, bt_cancel only closes.
     */
    public static AlertDialog show(Activity activity, DialogCallback callback) {
        // Same flow as showExitDialog with another layout; both layouts must contain bt_ok and
        // bt_cancel.
        return showStop(activity, DialogStopBinding.inflate(activity.getLayoutInflater()).getRoot(), callback);
    }

    /**
     * "Quit?" on quite_dialog, for the result screens: bt_ok runs the callback, bt_cancel only
     * closes.
     */
    public static AlertDialog showExitDialog(Activity activity, DialogCallback callback) {
        return showStop(activity, QuiteDialogBinding.inflate(activity.getLayoutInflater()).getRoot(), callback);
    }

    private static AlertDialog showStop(Activity activity, View view, final DialogCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.bt_ok).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onConfirm();
        });
        // Cancel runs nothing, the same as Back or a touch outside.
        view.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Rate prompt on dialog_review: ok_review_bt opens this app's store page (the link the share
     * item sends), then runs the callback.
     */
    public static AlertDialog showRateDialog(final Activity activity, final DialogCallback callback) {
        View view = DialogReviewBinding.inflate(activity.getLayoutInflater()).getRoot();
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        view.findViewById(R.id.ok_review_bt).setOnClickListener(v -> {
            dialog.dismiss();
            // The link is built from the running package name, so it always points at the
            // installed package.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
            callback.onConfirm();
        });
        dialog.show();
        return dialog;
    }

    /**
     * Ad stand-in for the interstitial: no ad service, so no ad is shown and the flow goes on
     * with the callback.
     */
    public static void showInterstitial(Activity activity, DialogCallback callback) {
        // Runs at once on the caller's thread, before this method returns.
        callback.onConfirm();
    }
}
