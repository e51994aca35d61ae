/*
 * Orders InfoBean entries so status 1 sorts before status 0, then by name ignoring case.
 */
package com.brirerel.fileexplore.activity;

import app.model.InfoBean;

import java.util.Comparator;

class FileNameComparator implements Comparator<InfoBean> {
    final FilesActivity activity;

    FileNameComparator(FilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(InfoBean info1, InfoBean info2) {
        // Items with status 1 come first
        if (info1.status == 1 && info2.status == 0) {
            return -1;
        }

        // Any other pairing, such as both 1 or a status other than 0 or 1, falls through to names;
        // e.g. "b.txt" with status 1 precedes "A" with status 0.
        if (info1.status == 0 && info2.status == 1) {
            return 1;
        }

        // Then sort by name (case-insensitive)
        return info1.name.compareToIgnoreCase(info2.name);
    }
}
