/*
 * Orders LocalFiles by fileCreateDate, smaller values first.
 */
package com.brirerel.huejieoa.activity;

import com.brirerel.huejieoa.bean.LocalFiles;

import java.util.Comparator;

class LocalFilesDateComparator implements Comparator<LocalFiles> {
    final LocalFilesActivity outerActivity;

    LocalFilesDateComparator(LocalFilesActivity activity) {
        this.outerActivity = activity;
    }

    @Override
    public int compare(LocalFiles first, LocalFiles second) {
        if (first.fileCreateDate == second.fileCreateDate) {
            return 0;
        }
        // Example: dates 5 and 9 give -1, so the first item sorts earlier; equal dates give 0 and
        // keep their relative order in a stable sort.
        return first.fileCreateDate > second.fileCreateDate ? 1 : -1;
    }
}
