package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

/**
 * Central runnable engine giving access to the map, location, routing, services and callback
 * queues.
 */
public interface NavigationEngine extends Runnable {
	int getStatus();
	Waypoint getWaypoint(int index);
	boolean moveTo(Session session, GeoPoint point, boolean force);
	/**
	 * Can fail with an I/O or navigation error.
	 */
	String fetchUrl(String url) throws IOException, NavigationException;
	MIDlet getMidlet();
	Waypoint getRoute(int index);
	void setRunning(boolean running);
	MapController getMapView();
	/**
	 * Encoding and decoding of parameter values for use in requests.
	 */
	String encodeParam(String value);
	void setVisible(boolean visible);
	String decodeParam(String value);
	LocationTracker getLocationTracker();
	void pause();
	void resume();
	void stop();
	boolean isRunning();
	boolean isConnected();
	void refresh();
	Router getRouter();
	ListenerRegistry getListeners();
	TrackingService getService();
	ServiceController getController();
	/**
	 * Separate callback queues for store, cache, queue, history and log.
	 */
	CallbackQueue getStore();
	CallbackQueue getCache();
	CallbackQueue getQueue();
	CallbackQueue getHistory();
	CallbackQueue getLog();
	Vector getItems();
	int getCount();
	/**
	 * Ends the app; with exit, the process too.
	 */
	void quit(boolean exit);
	/**
	 * The app's folder of that name ("app", "tracks", "sounds", "maps") as a file:/// URL ending
	 * with '/'; it is made on first use.
	 */
	String getFolder(String name);
	/**
	 * A property of the device: "Model" or "DeviceID".
	 */
	String getProperty(String name);
	/**
	 * A short description of the file at the path, for the user.
	 */
	String describe(String path);
	/**
	 * The device of that kind ("Bluetooth"), or null when there is none.
	 */
	Object findDevice(String kind);
}
