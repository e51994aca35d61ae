/*
 * Driven only by start intents: each start command reads operation and either shows or updates the
 * overlay, or schedules its removal. A show cancels any scheduled hide, so a scroll that resumes
 * within HIDE_DELAY_MS keeps the same window. The hide task runs on the main looper, removes the
 * view and stops the service.
 */
package com.brirerel.huejieoa.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A small floating window with "current page/total pages" while a paged list scrolls
 * (EndlessScrollListener). Operation 100 shows or updates it with the extras current_page and
 * total_page; operation 101 (the scroll stopped) hides it a second later and stops the service.
 * Without the permission to draw over other apps nothing is shown.
 */
public class RecyclerWindowService extends Service {

    private static final int OPERATION_SHOW = 100;
    private static final int OPERATION_HIDE = 101;
    private static final long HIDE_DELAY_MS = 1000;

    private WindowManager windowManager;
    private TextView pageView;
    /**
     * A main-looper handler, so hideTask touches the window on the UI thread, the same thread that
     * runs the start commands.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            removePageView();
            stopSelf();
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // A missing or unknown operation (default 0) does nothing.
            int operation = intent.getIntExtra("operation", 0);
            if (operation == OPERATION_SHOW) {
                handler.removeCallbacks(hideTask);
                // Missing extras default to 1, which shows "1/1".
                showPage(intent.getIntExtra("current_page", 1), intent.getIntExtra("total_page", 1));
            } else if (operation == OPERATION_HIDE) {
                handler.removeCallbacks(hideTask);
                // The hide is rescheduled rather than added, so repeated stop commands leave a
                // single hide one second after the last one.
                handler.postDelayed(hideTask, HIDE_DELAY_MS);
            }
        }
        // After killing the service, the system does not restart it with a null intent.
        return START_NOT_STICKY;
    }

    private void showPage(int currentPage, int totalPage) {
        if (pageView == null) {
            // Without the overlay permission pageView stays null, so every later show checks
            // again, and removePageView has nothing to remove.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                return;
            }
            pageView = new TextView(this);
            pageView.setTextColor(0xFFFFFFFF);
            pageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            pageView.setBackgroundColor(0x99000000);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            pageView.setPadding(padding * 2, padding, padding * 2, padding);

            // TYPE_APPLICATION_OVERLAY is required from Android O, and TYPE_PHONE is used on older
            // versions. The window is neither focusable nor touchable, so keys and taps go to the
            // app beneath it.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Lifted 8 × 8 dp = 64 dp above the bottom edge.
            params.y = padding * 8;
            windowManager.addView(pageView, params);
        }
        // With current 3 and total 10 this shows "3/10"; a window that already exists only has its
        // text changed.
        pageView.setText(currentPage + "/" + totalPage);
    }

    private void removePageView() {
        if (pageView != null) {
            windowManager.removeView(pageView);
            pageView = null;
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled first so the delayed task cannot run after the service is gone.
        handler.removeCallbacks(hideTask);
        removePageView();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
