package unnamed;

/**
 * Declares starting the service, posting or scheduling tasks tied to a track point, and asking
 * whether one is queued.
 */
public interface TrackingService {
	void start();
	void startWith(TrackPoint job, Runnable task);
	void post(Runnable task);
	boolean isQueued(TrackPoint job);
	Track getHandler();
	void scheduleWith(TrackPoint job, Runnable task);
}
