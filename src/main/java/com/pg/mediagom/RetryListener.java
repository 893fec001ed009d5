/*
 * Retries the start screen by finishing MainActivity and starting it again with its original
 * intent, so onCreate reruns the connectivity check and the config fetch.
 */
package com.pg.mediagom;

import android.content.DialogInterface;
import android.content.Intent;

class RetryListener implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    RetryListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }
}
