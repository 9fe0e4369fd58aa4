package unnamed;

/**
 * Runs and schedules tasks, optionally tied to a job.
 */
public interface TrackingService {
	void start();
	void startWith(Job job, Runnable task);
	void post(Runnable task);
	boolean isQueued(Job job);
	Handler2 getHandler();
	void scheduleWith(Job job, Runnable task);
}
