/*
 * Click handler that only dismisses the report dialog of the FRVideoCall it was built with,
 * leaving the call running.
 */
package app.callback;

import android.view.View;

import com.network.callinfo.FRVideoCall;

public class DismissDialogListener implements View.OnClickListener {
    public final FRVideoCall call;

    public DismissDialogListener(FRVideoCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        call.reportDialog.dismiss();
    }
}
