/*
 * Keeps one shared dispatcher that sends JPush alias and tag requests and tracks them by sequence
 * number. handleAction records the params under the sequence before asking JPush. The three result
 * callbacks all go to onResult, which logs the error code and drops the entry.
 */
package com.brirerel.huejieoa.push;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * Sends JPush alias and tag requests and receives their results (PushMessageReceiver hands them
 * on). Each request carries a sequence number; the request stays pending until its result
 * arrives.
 */
public class PushEventDispatcher {

    private static final String TAG = "PushEventDispatcher";

    /**
     * Sets the alias and the tags given.
     */
    public static final int ACTION_SET = 2;

    private static PushEventDispatcher instance;

    /**
     * Requests awaiting their result, keyed by the sequence number that JPush returns in
     * JPushMessage.
     */
    private final SparseArray<PushParams> pending = new SparseArray<>();

    public static class PushParams {
        public int action;
        public Set<String> tags;
        public String alias;
    }

    public static synchronized PushEventDispatcher getInstance() {
        if (instance == null) {
            instance = new PushEventDispatcher();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, PushParams params) {
        if (params == null) {
            return;
        }
        pending.put(sequence, params);
        if (params.action == ACTION_SET) {
            // Alias and tags are sent as separate requests under the same sequence, so with both
            // set two results come back for one entry, and the first of them removes it.
            if (params.alias != null) {
                JPushInterface.setAlias(context, sequence, params.alias);
            }
            if (params.tags != null) {
                JPushInterface.setTags(context, sequence, params.tags);
            }
        } else {
            Log.w(TAG, "unsupported action " + params.action);
            // Any other action sends nothing, so its entry is removed at once rather than waiting
            // for a result that will not come.
            pending.remove(sequence);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        onResult("alias", message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        onResult("tags", message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        onResult("check tag", message);
    }

    private void onResult(String what, JPushMessage message) {
        int sequence = message.getSequence();
        Log.i(TAG, what + " result " + message.getErrorCode() + " for sequence " + sequence);
        // Error code 0 means success; both branches remove the entry, so a failure is logged but
        // not retried.
        if (message.getErrorCode() == 0) {
            pending.remove(sequence);
        } else {
            Log.w(TAG, what + " failed for sequence " + sequence);
            pending.remove(sequence);
        }
    }
}
