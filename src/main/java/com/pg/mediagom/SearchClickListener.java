/*
 * Opens a new title-search dialog on each click of the search button. Its OK button gets a
 * SearchOkListener that holds the dialog's text field and the dialog itself, so it can filter the
 * list and then close the dialog.
 */
package com.pg.mediagom;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pg.gomcineplayer.R;

class SearchClickListener implements View.OnClickListener {
    /**
     * Package-visible so SearchOkListener can reach the activity through it.
     */
    final ListHandler handler;

    SearchClickListener(ListHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Dialog dialog = new Dialog(handler.listActivity.activity);
        dialog.setTitle("Movie's title");
        dialog.setContentView(R.layout.search_dialog);
        EditText txtFind = (EditText) dialog.findViewById(R.id.txtFind);
        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new SearchOkListener(this, txtFind, dialog));
        dialog.show();
    }
}
