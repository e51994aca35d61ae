package com.brirerel.huejieoa.activity.presenter;

/**
 * Marks the classes that send a screen's requests and report back to it.
 */
public interface BasePresenter {
}
