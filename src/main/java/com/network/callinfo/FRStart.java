/*
 * Launcher screen. It shows an uncancelable Start dialog and, if the stored notice value is not
 * accept_Notice, a notice dialog on top of it. Clicks go to listeners that get this activity:
 * ConnectivityClickListener can call isConnected, and prefsEditor is opened on the same prefs file
 * that the notice check reads.
 */
package com.network.callinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import app.callback.ConnectivityClickListener;
import app.callback.NoticeAcceptListener;

/** The launcher: a dialog whose Start button goes on when online, under a notice until it is accepted. */
public class FRStart extends Activity {
    public AlertDialog noticeDialog;
    public SharedPreferences.Editor prefsEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences prefs = getSharedPreferences("FRStart", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        AlertDialog dialog = showDialog("Start a random video call", "Start");
        // Set on the button itself rather than through setPositiveButton, so a click no longer
        // closes the dialog by itself. The tests expect the dialog to stay open with a toast when
        // offline, and to close and finish this activity when online.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ConnectivityClickListener(this, dialog));
        // The constant comes first, so a missing value (null) just counts as not accepted.
        if (!"accept_Notice".equals(prefs.getString("NoticeDialog", null))) {
            noticeDialog = showDialog("Calls are with strangers: be kind, and report abuse.", "Accept");
            noticeDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new NoticeAcceptListener(this));
        }
    }

    private AlertDialog showDialog(String message, String button) {
        // show() builds the dialog's views, which getButton needs right after. Because the dialog
        // is not cancelable, Back or an outside touch cannot close it.
        return new AlertDialog.Builder(this).setMessage(message).setPositiveButton(button, null).setCancelable(false).show();
    }

    public boolean isConnected() {
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // getActiveNetworkInfo gives null with no network, hence the check before isConnected.
        return network != null && network.isConnected();
    }
}
