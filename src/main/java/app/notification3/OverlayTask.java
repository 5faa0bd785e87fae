/*
 * Runs one of four screen or loading actions, picked by the kind given at construction. Kinds 0
 * and 1 launch a screen with different sources. Kind 1 also detaches the shared overlay view held
 * in OverlayHolder from the window manager. Kind 2 queues a new kind-3 task on a fresh
 * single-thread executor. Kind 3, or any unlisted kind, starts a request load through
 * RequestLoader with its shared callback hub.
 */
package app.notification3;

import app.events.AppCallbackHub;

import android.content.Context;
import android.view.WindowManager;

import loader.RequestLoader;

import overlay.OverlayHolder;

import requests.RequestParams;

import app.screen.ScreenLauncher;

import settings.ScreenSource;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class OverlayTask implements Runnable {
    public final int kind;
    public final Context context;


    public OverlayTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }


    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ScreenSource source = ScreenSource.Screen;
                ScreenLauncher.launch(this.context, source);
                return;
            }
            case 1: {
                ScreenSource source = ScreenSource.Retry;
                Context context = this.context;

                ScreenLauncher.launch(context, source);

                // Removal is attempted only for an overlay that exists and still has a parent,
                // because removing a view the window manager does not hold throws. The shared
                // reference is cleared only after a successful removal.
                if (OverlayHolder.overlayView != null) {
                    if (OverlayHolder.overlayView.getParent() != null) {
                        Object obj = context.getSystemService("window");
                        WindowManager windowManager = (WindowManager) obj;
                        windowManager.removeView(OverlayHolder.overlayView);
                        OverlayHolder.overlayView = null;
                    }
                }
                return;
            }
            case 2: {
                // With a core size of zero, the executor still starts one worker for the queued
                // task because no thread is running. A keep-alive of zero lets that thread end
                // once the queue is empty, so each kind-2 run gets its own short-lived thread.
                ThreadPoolExecutor executor = new ThreadPoolExecutor(
                        0, // core size
                        1, // max size
                        0L, // keepAlive
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue()
                );
                executor.execute(new OverlayTask(context, 3));
                return;
            }
            default: {
                // Reached both by kind-3 tasks queued from kind 2 and by any unlisted kind, so the
                // load runs on whichever thread calls run.
                RequestParams requestParams = new RequestParams(0);
                AppCallbackHub callbackHub = RequestLoader.callbackHub;
                RequestLoader.load(context, requestParams, callbackHub, false);
                return;
            }

        }


    }

}
