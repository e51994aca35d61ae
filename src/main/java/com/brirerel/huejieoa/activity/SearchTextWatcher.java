package com.brirerel.huejieoa.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Searches notices by title: each edit reloads the list from page one with the new keyword.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString();
        activity.loadNotices(activity.keyword, true);
    }
}
