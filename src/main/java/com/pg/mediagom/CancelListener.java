/*
 * Handles the "No" button of the no-internet dialog by cancelling the dialog, which leaves the
 * activity as it is and makes no retry.
 */
package com.pg.mediagom;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    CancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
