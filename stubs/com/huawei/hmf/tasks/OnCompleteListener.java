// Stand-in for the Huawei HMF task completion listener (the HMS SDK is not served).
package com.huawei.hmf.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
