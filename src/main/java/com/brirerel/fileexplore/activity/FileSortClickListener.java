/*
 * Click handler that opens FileSortActivity for a result; the reply reaches the activity's
 * onActivityResult with request code 200.
 */
package com.brirerel.fileexplore.activity;

import android.content.Intent;
import android.view.View;

class FileSortClickListener implements View.OnClickListener {
    final FilesActivity activity;

    FileSortClickListener(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent sortIntent = new Intent(this.activity, FileSortActivity.class);
        this.activity.startActivityForResult(sortIntent, 200);
    }
}
