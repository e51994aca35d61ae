/*
 * Reports an index position as selected or changed, and errors as text.
 */
package com.brirerel.huejieoa.activity.callback;

public interface IndexCallback extends BaseCallback{

    void onIndexSelected(int pos);

    void onIndexChanged(int pos);
}
