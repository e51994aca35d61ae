/*
 * Handles the outcome of marking all notices read. On success it refreshes the unread count and
 * the launcher badge, reloads the notice list and shows a confirmation toast, and on failure it
 * shows the error text as a toast.
 */
package com.brirerel.huejieoa.fragment;

import android.graphics.Color;
import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.brirerel.huejieoa.activity.callback.RetryCallback;
import com.brirerel.huejieoa.app.App;

import app.common.util.AppUtils2;
import app.common.util.BadgeUtil;

class MessageMarkAllReadListener implements RetryCallback {
	final MessageFragment fragment;

	MessageMarkAllReadListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onRetry() {
		AppUtils2.refreshUnreadCount(App.getApp().getApplicationContext(), sum ->
				BadgeUtil.setHuaweiBadge(fragment.activity, sum));
		fragment.loadNotices();
		// These settings are made on the shared default toast maker before showShort uses it, so
		// they also apply to later toasts shown through that maker.
		ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, -80);
		ToastUtils.getDefaultMaker().setBgColor(Color.parseColor("#555555"));
		ToastUtils.getDefaultMaker().setTextColor(Color.parseColor("#ffffff"));
		ToastUtils.getDefaultMaker().setTextSize(14);
		ToastUtils.showShort("已将全部公告标为已读");
	}

	@Override
	public void onError(String error) {
		ToastUtils.showShort(error);
	}
}
