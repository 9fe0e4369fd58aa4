package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background work, one piece after another, on one worker thread.
 */
public class Dispatcher {
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static void execute(Runnable work) {
        // Tasks run in submission order; one that blocks delays everything queued after it.
        worker.execute(work);
    }
}
