package unnamed;

/**
 * Declares a tracker that reports position and fix, maps points to screen coordinates, and
 * notifies its listeners.
 */
public interface LocationTracker {
	void setMode(Kind kind, GeoPoint point);
	void setEnabled(boolean enabled);
	int[] toScreenPoint(GeoPoint point);
	MapLayer getProvider();
	boolean hasFix();
	GeoPoint getPosition();
	void notifyListeners();
}
