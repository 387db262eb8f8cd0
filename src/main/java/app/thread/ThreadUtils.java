/*
 * Helpers that hand a Runnable to the main thread, to a single background handler thread or to a
 * growable thread pool, chosen directly or by a numeric code passed to execute.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

  public static class IoHandlerHolder {

    public static HandlerThread ioThread;

    public static HandlerThread getIoThread() {
      if (ioThread == null) {
        ioThread = new HandlerThread("IOHandlerThread");
        ioThread.start();
      }
      return ioThread;
    }

    /**
     * Initializing this field starts the background thread, so that thread is created the first
     * time the holder class is used.
     */
    public static Handler handler = new Handler(getIoThread().getLooper());
  }

  public static class MainHandlerHolder {

    public static Handler handler = new Handler(Looper.getMainLooper());
  }

  public static class CachedPool {
    /**
     * With no core threads and a SynchronousQueue, each task goes to an idle thread or a new one.
     * Idle threads end after 60 seconds, and the thread count has no practical cap.
     */
    public static ExecutorService executor =
        new ThreadPoolExecutor(
            0, Integer.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            new SynchronousQueue<>()
        );
  }

  public static void runOnMainThread(Runnable runnable) {
    MainHandlerHolder.handler.post(runnable);
  }

  public static void runOnIoThread(Runnable runnable) {
    IoHandlerHolder.handler.post(runnable);
  }

  public static void runOnCachedPool(Runnable runnable) {
    // After shutdown the task is dropped without any error.
    if (!CachedPool.executor.isShutdown()) {
      CachedPool.executor.execute(runnable);
    }
  }

  // 1: main thread, 2: IO handler thread, 3: cached thread pool
  public static void execute(int scheduler, Runnable runnable) {
    // Codes other than 1, 2 or 3 run nothing.
    switch (scheduler) {
      case 1:
        runOnMainThread(runnable);
        break;
      case 2:
        runOnIoThread(runnable);
        break;
      case 3:
        runOnCachedPool(runnable);
        break;
    }
  }
}
