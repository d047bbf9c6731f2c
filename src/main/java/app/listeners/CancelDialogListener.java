/*
 * Dialog button handler that only cancels the dialog it was clicked in; the activity passed in is
 * not kept.
 */
package app.listeners;

import android.content.DialogInterface;

import com.rensazo.ostadkarh.Activity.MapActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener{

    public CancelDialogListener(MapActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
