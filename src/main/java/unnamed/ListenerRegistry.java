package unnamed;

/**
 * Declares adding and removing of position listeners and status listeners, kept as separate pairs.
 */
public interface ListenerRegistry {
	void addPositionListener(PositionListener listener);
	void addStatusListener(StatusListener listener);
	void removePositionListener(PositionListener listener);
	void removeStatusListener(StatusListener listener);
}
