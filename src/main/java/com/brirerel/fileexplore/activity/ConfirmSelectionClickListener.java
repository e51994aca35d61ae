/*
 * Click handler that collects each entry of the activity's fileItems whose enabled flag is true,
 * sets them under the "files" extra with RESULT_OK, and finishes the activity.
 */
package com.brirerel.fileexplore.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.model.InfoBean;

import java.util.ArrayList;

class ConfirmSelectionClickListener implements View.OnClickListener {
    final FilesActivity activity;

    ConfirmSelectionClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList result = new ArrayList();

        // The scan walks the whole list in order, so the result keeps list order and is empty when
        // nothing is checked.
        for (int i = 0; i < this.activity.fileItems.size(); i++) {
            if (((InfoBean) this.activity.fileItems.get(i)).enabled) {
                result.add(this.activity.fileItems.get(i));
            }
        }

        Intent intent = new Intent();
        intent.putExtra("files", result);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}
