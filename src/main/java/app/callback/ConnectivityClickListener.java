/*
 * Click handler for a dialog on FRStart. When FRStart reports a connection, it opens FRSpa,
 * dismisses the dialog and finishes FRStart. Otherwise it only shows a toast and leaves the dialog
 * open so the user can try again.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.network.callinfo.FRSpa;
import com.network.callinfo.FRStart;

public class ConnectivityClickListener implements View.OnClickListener {
    public final FRStart start;
    public final Dialog dialog;

    public ConnectivityClickListener(FRStart start, Dialog dialog) {
        this.start = start;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (start.isConnected()) {
            // FLAG_ACTIVITY_SINGLE_TOP reuses an FRSpa already at the top of the task instead of
            // stacking a second one.
            start.startActivity(new Intent(start, FRSpa.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP));
            dialog.dismiss();
            start.finish();
        } else {
            Toast.makeText(start, "Please turn on your internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
