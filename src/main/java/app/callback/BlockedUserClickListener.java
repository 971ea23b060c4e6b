/*
 * Click handler for the report dialog of FRVideoCall: it closes the dialog, shows a "User Blocked"
 * toast and ends the call by simulating a tap on its disconnect button.
 */
package app.callback;

import android.view.View;
import android.widget.Toast;

import com.network.callinfo.FRVideoCall;

public class BlockedUserClickListener implements View.OnClickListener {
    public final FRVideoCall call;

    public BlockedUserClickListener(FRVideoCall call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        call.reportDialog.dismiss();
        Toast.makeText(call, "User Blocked", Toast.LENGTH_SHORT).show();
        call.disconnectButton.performClick();

    }
}
