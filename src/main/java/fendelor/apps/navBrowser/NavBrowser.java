package fendelor.apps.navBrowser;

import android.os.Bundle;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import unnamed.CallbackQueue;
import unnamed.GeoPoint;
import unnamed.ListenerRegistry;
import unnamed.LocationTracker;
import unnamed.MainApp;
import unnamed.MapController;
import unnamed.NavigationEngine;
import unnamed.NavigationException;
import unnamed.Router;
import unnamed.ServiceController;
import unnamed.Session;
import unnamed.StringTableLoader;
import unnamed.TrackingService;
import unnamed.Waypoint;

/**
 * The launcher Activity: the MIDlet that runs the app, and its engine.
 */
public class NavBrowser extends MIDlet implements NavigationEngine {
    public static NavBrowser instance;

    private final Vector items = new Vector();
    private boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        new StringTableLoader();
        new MainApp(this);
        MainApp.showMainScreen();
    }

    public void run() {
    }

    public int getStatus() {
        return running ? 1 : 0;
    }

    public Waypoint getWaypoint(int index) {
        return null;
    }

    public boolean moveTo(Session session, GeoPoint point, boolean force) {
        return false;
    }

    public String fetchUrl(String url) throws IOException, NavigationException {
        return null;
    }

    public MIDlet getMidlet() {
        return this;
    }

    public Waypoint getRoute(int index) {
        return null;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public MapController getMapView() {
        return null;
    }

    public String encodeParam(String value) {
        return value;
    }

    public void setVisible(boolean visible) {
    }

    public String decodeParam(String value) {
        return null;
    }

    public LocationTracker getLocationTracker() {
        return null;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isConnected() {
        return false;
    }

    public void refresh() {
    }

    public Router getRouter() {
        return null;
    }

    public ListenerRegistry getListeners() {
        return null;
    }

    public TrackingService getService() {
        return null;
    }

    public ServiceController getController() {
        return null;
    }

    public CallbackQueue getStore() {
        return null;
    }

    public CallbackQueue getCache() {
        return null;
    }

    public CallbackQueue getQueue() {
        return null;
    }

    public CallbackQueue getHistory() {
        return null;
    }

    public CallbackQueue getLog() {
        return null;
    }

    public Vector getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }
}
