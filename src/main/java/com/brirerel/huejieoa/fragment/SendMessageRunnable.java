/*
 * When run, queues a message with code 258 to the fragment's handler, which processes it on its
 * own thread.
 */
package com.brirerel.huejieoa.fragment;

class SendMessageRunnable implements Runnable {
  final ExpenseReimbursementFragment fragment;

  SendMessageRunnable(ExpenseReimbursementFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.handler.obtainMessage(258).sendToTarget();
  }
}
