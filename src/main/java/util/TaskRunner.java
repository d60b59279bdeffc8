/*
 * Keeps one static single-thread executor, so tasks run in the order they were submitted on one
 * background thread.
 */
package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks one after another on a shared background thread.
 */
public final class TaskRunner {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "TaskRunner");
        // The thread is a daemon, so an idle TaskRunner never keeps the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task){
        EXECUTOR.execute(task);
    }
}
