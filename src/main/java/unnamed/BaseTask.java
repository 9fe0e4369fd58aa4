package unnamed;

/**
 * Work that runs off the UI thread (Dispatcher) and then reports on it: execute() runs in the
 * background, onFinished() on the UI thread, with error holding what execute threw. A task built to
 * wait for complete() finishes only when complete() is called, e.g. by an answer that comes later.
 */
public abstract class BaseTask implements Runnable {
    protected Throwable error;
    private final boolean waitsForComplete;
    private boolean completed;

    public BaseTask() {
        this(false);
    }

    public BaseTask(boolean waitsForComplete) {
        this.waitsForComplete = waitsForComplete;
    }

    public void execute() throws Exception {
    }

    public void onFinished() {
    }

    public void run() {
        try {
            execute();
        } catch (Throwable t) {
            // A failure completes even a task that waits for complete(), so onFinished still runs,
            // with error set.
            error = t;
            complete();
            return;
        }
        // A waiting task stays open until complete() is called from elsewhere.
        if (!waitsForComplete) {
            complete();
        }
    }

    /** Ends the task: onFinished runs once, on the UI thread. */
    public synchronized void complete() {
        // Synchronized, and later calls are ignored, so onFinished runs once even when calls race.
        if (!completed) {
            completed = true;
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    onFinished();
                }
            });
        }
    }
}
