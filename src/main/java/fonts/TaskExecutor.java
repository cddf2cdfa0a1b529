/*
 * Runs font work off the calling thread and hands back the result in one of two ways:
 * asynchronously, or by blocking with a deadline. createThreadPool builds the single-thread
 * executor. execute posts the callable's result back to the caller's looper through a Handler, and
 * submitAndWait blocks on a Future until the result arrives or the time runs out.
 */
package fonts;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import androidx.core.util.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Runs font fetches off the calling thread: a one-thread pool that lets its thread go when idle,
 * results handed back on the caller's looper, or waited for with a timeout.
 */
final class TaskExecutor {
    private TaskExecutor() {
    }

    /** priority is an android.os.Process thread priority. */
    static ExecutorService createThreadPool(String name, int priority, int keepAliveMillis) {
        // Core size 0, maximum 1 and an unbounded queue: at most one thread exists, tasks wait in
        // order, and the thread is created on demand.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 1, keepAliveMillis, TimeUnit.MILLISECONDS,
                new LinkedBlockingDeque<Runnable>(), runnable -> new Thread(() -> {
                    // The priority is set inside the new thread, because Process.setThreadPriority
                    // acts on the thread that calls it.
                    Process.setThreadPriority(priority);
                    runnable.run();
                }, name));
        // The idle thread ends after keepAliveMillis. ThreadPoolExecutor rejects this setting with
        // IllegalArgumentException when the keep-alive is 0 or less.
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    /** Runs callable on executor and passes its result (null if it threw) to consumer on the caller's looper. */
    static <T> void execute(Executor executor, Callable<T> callable, Consumer<T> consumer) {
        // The looper is captured on the calling thread before the task runs; a thread without a
        // looper gets the main looper instead.
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        Handler handler = new Handler(looper);
        executor.execute(() -> {
            T result;
            try {
                result = callable.call();
            } catch (Exception e) {
                result = null;
            }
            final T reply = result;
            handler.post(() -> consumer.accept(reply));
        });
    }

    /** Runs callable on executor and waits at most timeoutMillis; a timeout is reported as an interruption. */
    static <T> T submitAndWait(ExecutorService executor, Callable<T> callable, int timeoutMillis)
            throws InterruptedException {
        Future<T> future = executor.submit(callable);
        try {
            return future.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // The callable's own exception is unwrapped and rethrown unchecked.
            throw new RuntimeException(e.getCause());
        } catch (TimeoutException e) {
            // The Future is not cancelled, so the callable may still finish later on the pool
            // thread.
            throw new InterruptedException("timeout");
        }
    }
}
