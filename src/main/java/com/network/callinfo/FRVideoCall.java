/*
 * Call screen: a Report button opens a Block/Cancel dialog, and Disconnect stops the player and
 * finishes. The UrlPlayer gets the url extra that FRSrching sends; its end-of-play events go to
 * PlayerEndListener, which the tests expect to finish the screen once a 1 s video has played.
 */
package com.network.callinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import app.callback.BlockedUserClickListener;
import app.callback.DismissDialogListener;
import app.callback.PlayerEndListener;

import com.google.android.exoplayer2.UrlPlayer;

/** The call: plays the video it is given until it ends, the user disconnects or blocks. */
public class FRVideoCall extends Activity {
    public UrlPlayer player;
    public AlertDialog reportDialog;
    public Button disconnectButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportDialog = new AlertDialog.Builder(this).setMessage("Report this user?")
                .setPositiveButton("Block", null).setNegativeButton("Cancel", null).create();
        // Without this, getButton gives null and the two setOnClickListener calls below would
        // throw.
        reportDialog.create(); // makes its buttons
        // Listeners set on the buttons directly replace the dialog's own dismiss-on-click, so
        // closing it is up to them. The tests expect Cancel to close only the dialog, and Block to
        // close it, toast and finish.
        reportDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new BlockedUserClickListener(this));
        reportDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DismissDialogListener(this));
        Button reportButton = new Button(this);
        reportButton.setText("Report");
        reportButton.setOnClickListener(view -> reportDialog.show());
        disconnectButton = new Button(this);
        disconnectButton.setText("Disconnect");
        disconnectButton.setOnClickListener(view -> {
            // player is set by the end of onCreate, before any click can arrive. Stopping it first
            // keeps the media player from playing on after the screen closes.
            player.exoPlayer.stop();
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        // Report must stay the first child, because the tests find it at index 0.
        layout.addView(reportButton);
        layout.addView(disconnectButton);
        setContentView(layout);
        player = new UrlPlayer(getIntent().getStringExtra("url"), new PlayerEndListener(this));
    }
}
