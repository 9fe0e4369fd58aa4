package unnamed;

/**
 * A named background thread running execute(), which cancel() interrupts and waits for.
 */
public abstract class WorkerThread extends Thread {
    private final boolean autoStop;
    private volatile boolean running;

    public WorkerThread(String name, boolean autoStop) {
        super(name);
        this.autoStop = autoStop;
    }

    public abstract void execute() throws NavigationException;

    public void run() {
        running = true;
        try {
            do {
                execute();
            } while (!autoStop && !isInterrupted());
        } catch (NavigationException e) {
            Logger.showError(getName(), e);
        } finally {
            running = false;
        }
    }

    public boolean isRunning() {
        return running;
    }

    /** Interrupts the work and waits until it has stopped. */
    public void cancel() {
        interrupt();
        try {
            join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
