/*
 * Receives the contact screen's results: either the contact list or the user count, with errors
 * arriving through BaseCallback's onError.
 */
package com.brirerel.huejieoa.fragment.view;

import com.brirerel.huejieoa.activity.callback.BaseCallback;
import com.brirerel.huejieoa.bean.Constact;

import java.util.List;

public interface ContactListCallback extends BaseCallback
{
    void onContactsLoaded(List<Constact> contacts);
    void onCountLoaded(int count);
}
