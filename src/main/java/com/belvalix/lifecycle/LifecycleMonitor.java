/*
 * Turns the game's stop and the activity's next resume into background and foreground calls on one
 * shared callback. init must run first: it keeps the activity and registers ResumeWatcher with the
 * application. onStop then sets the shared background flag, and ResumeWatcher clears it on a
 * resume of the kept activity, so each stop yields at most one onForeground. setCallback must have
 * given a callback before onStop or that resume runs.
 */
package com.belvalix.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * onStop() tells the callback onBackground(); the next resume of the activity tells it
 * onForeground() once.
 */
public final class LifecycleMonitor {

  private static Activity activity;
  private static LifecycleCallback callback;
  /**
   * Shared by onStop and ResumeWatcher; it turns true only in onStop and false only on a matching
   * resume.
   */
  private static boolean background = false;

  public static void init(Activity activity) {
    LifecycleMonitor.activity = activity;
    activity.getApplication().registerActivityLifecycleCallbacks(new ResumeWatcher());
  }

  public static void setCallback(LifecycleCallback callback) {
    LifecycleMonitor.callback = callback;
  }

  /** Does nothing: only onStop marks the background. */
  public static void onPause() {
  }

  public static void onStop() {
    background = true;
    callback.onBackground();
  }

  private static final class ResumeWatcher implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityResumed(Activity resumed) {
      // Resumes of other activities are ignored, and so is a resume with no onStop before it, such
      // as the first start or one after onPause alone.
      if (resumed == activity && background) {
        background = false;
        callback.onForeground();
      }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
    }
  }
}
