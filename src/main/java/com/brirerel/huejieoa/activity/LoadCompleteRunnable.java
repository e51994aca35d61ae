/*
 * Runnable that removes the load-more footer from ChooseProjectActivity's adapter.
 */
package com.brirerel.huejieoa.activity;

class LoadCompleteRunnable implements Runnable {
  final ChooseProjectScrollListener host;
  final boolean showLoadedToast;

  LoadCompleteRunnable(ChooseProjectScrollListener host, boolean showLoadedToast) {
    this.host = host;
    this.showLoadedToast = showLoadedToast;
  }
  
  @Override
  public void run() {
    this.host.activity.adapter.removeLoadMoreFooter();
    // Despite its name, showLoadedToast adds a finished footer with a fixed message rather than a
    // toast.
    if (this.showLoadedToast)
      this.host.activity.adapter.addLoadFinishedFooter("数据已全部加载");
  }
}
