/*
 * Each show() inflates a new layout and dialog, so two calls show two dialogs. A button closes the
 * dialog before calling the listener, and each button calls only its own method. Back or a touch
 * outside closes it with neither call, since the dialog stays cancelable.
 */
package dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.yw.clean.databinding.DialogPermissionBinding;

/**
 * Asks for storage access on dialog_permission: btn_yes closes and confirms, btn_no closes and
 * cancels.
 */
public class PermissionDialog {

    public interface PermissionDialogListener {
        void onConfirm();

        void onCancel();
    }

    public final Activity activity;
    public final PermissionDialogListener listener;

    public PermissionDialog(Activity activity, PermissionDialogListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        DialogPermissionBinding binding = DialogPermissionBinding.inflate(activity.getLayoutInflater());
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(binding.getRoot()).create();
        binding.btnYes.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onConfirm();
        });
        binding.btnNo.setOnClickListener(v -> {
            dialog.dismiss();
            listener.onCancel();
        });
        dialog.show();
    }
}
