/*
 * Click handler for the notice dialog on FRStart: it dismisses the dialog if it is showing and
 * records acceptance under the "NoticeDialog" preference key.
 */
package app.callback;

import android.view.View;

import com.network.callinfo.FRStart;

public class NoticeAcceptListener implements View.OnClickListener {
    public final FRStart start;

    public NoticeAcceptListener(FRStart start) {
        this.start = start;
    }
    @Override
    public void onClick(View view) {
        if (start.noticeDialog.isShowing()) {
            start.noticeDialog.dismiss();
        }
        start.prefsEditor.putString("NoticeDialog", "accept_Notice");
        // Without apply the putString stays pending in the editor and is never saved. apply writes
        // the change in the background without blocking the click.
        start.prefsEditor.apply();

    }
}
