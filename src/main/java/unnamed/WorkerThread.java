package unnamed;

/**
 * A named background thread running execute(), which cancel() interrupts.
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

    public void cancel() {
        interrupt();
    }
}
