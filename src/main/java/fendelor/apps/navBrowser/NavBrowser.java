/*
 * Sets the app up when the activity is created and acts as the navigation engine that other parts
 * of the app call back into. onCreate records the static instance, builds MainApp and shows its
 * main screen, opens the configured map, and initialises licensing and track filters. The options
 * menu is built from one fixed array whose indexes are the item ids, and onOptionsItemSelected
 * switches on the same ids. Most engine methods hand work to MainApp.mapView, the LocationProvider
 * singleton, or this instance's router, service and five callback queues. The running flag is set
 * by run and setRunning and cleared by quit.
 */
package fendelor.apps.navBrowser;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;

import unnamed.CallbackQueue;
import unnamed.ChoiceList;
import unnamed.ProfileFactory;
import unnamed.StatisticsScreen;
import unnamed.TrackManagementDialog;
import unnamed.Logger;
import unnamed.Config;
import unnamed.DialogHost;
import unnamed.ListItem;
import unnamed.UsageTimer;
import unnamed.TrackScreen;
import unnamed.Strings;
import unnamed.StatisticManagerImpl;
import unnamed.SelectionListener;
import unnamed.SearchScreen;
import unnamed.ProductCatalog;
import unnamed.MessageDialogs;
import unnamed.MapsList;
import unnamed.MapPreloadScreen;
import unnamed.LicenseManager;
import unnamed.GpsInfoScreen;
import unnamed.ConfigScreen;
import unnamed.TextUtil;
import unnamed.FileLoader;
import unnamed.GeoPoint;
import unnamed.ListenerRegistry;
import unnamed.LoadedFile;
import unnamed.LocationProvider;
import unnamed.LocationTracker;
import unnamed.MainApp;
import unnamed.MapController;
import unnamed.MapOpener;
import unnamed.NavigationEngine;
import unnamed.NavigationException;
import unnamed.PendingCallbacks;
import unnamed.Platform;
import unnamed.DeviceProperties;
import unnamed.Router;
import unnamed.ServiceController;
import unnamed.Session;
import unnamed.StringTableLoader;
import unnamed.TrackService;
import unnamed.TrackingService;
import unnamed.Waypoint;

/**
 * The launcher Activity: the MIDlet that runs the app, and its engine.
 */
public class NavBrowser extends MIDlet implements NavigationEngine {
    /**
     * Set in onCreate, so it points at the latest created activity.
     */
    public static NavBrowser instance;

    /**
     * getItems hands out this vector itself, not a copy, and getCount reports its size.
     */
    private final Vector items = new Vector();
    private final TrackService service = new TrackService();
    /**
     * The router is built on the same service object that getService returns.
     */
    private final Router router = new Router(service);
    /**
     * Five separate queues, each returned only by its own getter and never shared between them.
     */
    private final CallbackQueue store = new PendingCallbacks();
    private final CallbackQueue cache = new PendingCallbacks();
    private final CallbackQueue queue = new PendingCallbacks();
    private final CallbackQueue history = new PendingCallbacks();
    private final CallbackQueue log = new PendingCallbacks();
    /**
     * Reported by isRunning, and as 1 or 0 by getStatus.
     */
    private boolean running;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first, before MainApp and the other parts below are built.
        instance = this;
        new StringTableLoader();
        Platform.setCurrent(this);
        // MainApp is constructed before its static showMainScreen is called.
        new MainApp(this);
        MainApp.showMainScreen();
        MapOpener.openConfigured();
        LicenseManager.init();
        TrackManagementDialog.registerFilters();
    }

    /** Trial time counts while the app is in use, from each start to the next stop. */
    @Override
    protected void onStart() {
        super.onStart();
        UsageTimer.startTiming();
    }

    @Override
    protected void onStop() {
        UsageTimer.stopTiming();
        super.onStop();
    }

    /** Back on a list shown over the map is that list's Back command; on the map it ends the app. */
    @Override
    public void onBackPressed() {
        DialogHost current = MainApp.getDisplay().getCurrent();
        // A ChoiceList that is hosted in an Android Dialog is left to the default handling, like
        // the map when nothing is on top.
        if (current instanceof ChoiceList && !(current.getDialog() instanceof Dialog)) {
            ((ChoiceList) current).back();
        } else {
            super.onBackPressed();
        }
    }

    /** A key that no view took goes to the map while it shows with nothing on top: on a phone it has no focus. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Short-circuits: the map is asked only when no screen is current, and if it does not
        // consume the key the default handling still runs.
        return MainApp.getDisplay().getCurrent() == null && MainApp.mapView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /** The main menu. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // An entry's position is its item id, so adding or reordering entries must keep the switch
        // in onOptionsItemSelected in step.
        String[] entries = { Strings.menuMaps, Strings.menuGpsOnOff, Strings.menuShowGpsData, Strings.menuLocalSearch,
                Strings.menuTrackManagement, Strings.titleHeightProfile, Strings.menuSaveMapArea, Strings.titleStatistics,
                Strings.menuResetStatistics, Strings.categoryTones, Strings.settingsTitle, Strings.menuStoreCards,
                Strings.menuEnterLicense, Strings.menuDeleteLicenses, Strings.buttonExit };
        for (int i = 0; i < entries.length; i++) {
            // Both id and order are the index, so the menu shows the entries in array order.
            menu.add(Menu.NONE, i, i, entries[i]);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any exception from a menu action is shown with the item's title, and the item still
        // counts as handled.
        try {
            switch (item.getItemId()) {
                // The maps list gets the tracker's position, which is the map view's, and whether
                // GPS is on.
                case 0: new MapsList(this, getLocationTracker().getPosition()).selectGroup(1, LocationProvider.getInstance().isActive()); break;
                case 1:
                    // Statistics start and stop together with the GPS, so they cover only the time
                    // the GPS is on.
                    if (LocationProvider.getInstance().isActive()) {
                        LocationProvider.getInstance().stop();
                        StatisticManagerImpl.getInstance().stop(this);
                    } else {
                        LocationProvider.getInstance().start(1, LocationProvider.STATE_SEARCHING);
                        StatisticManagerImpl.getInstance().start(this);
                    }
                    break;
                case 2: MainApp.getDisplay().show(new GpsInfoScreen()); break;
                case 3: MainApp.getDisplay().show(new SearchScreen()); break;
                case 4: new TrackScreen(null, this).show(); break;
                case 5:
                    // Without a current route this entry does nothing.
                    if (router.getCurrentRoute() != null) {
                        MainApp.getDisplay().show((DialogHost) ProfileFactory.create(router.getCurrentRoute()));
                    }
                    break;
                case 6:
                    // Without a loaded map this entry does nothing.
                    if (MainApp.mapView.getMap() != null) {
                        MainApp.getDisplay().show(new MapPreloadScreen(MainApp.mapView.getArea(), MainApp.mapView.getMap(), null));
                    }
                    break;
                case 7: MainApp.getDisplay().show(new StatisticsScreen()); break;
                case 8: ((StatisticManagerImpl) StatisticManagerImpl.getInstance()).resetStatistics(); break;
                case 9: MainApp.instance.sound.showSettings(); break;
                case 10: new ConfigScreen().show(); break;
                case 11: ProductCatalog.getInstance().openProductList(LicenseManager.getInstance(), null); break;
                case 12: LicenseManager.getInstance().showLicenseDialog(); break;
                case 13:
                    // Only the help command's answer sets the delete flag, and here only the
                    // setting is stored.
                    MessageDialogs.showConfirm(Strings.menuDeleteLicenses, Strings.helpLicensesCanceled, new SelectionListener() {
                        public void onItemPicked(ListItem answer, DialogHost dialog) {
                            if (answer == MessageDialogs.helpCommand) {
                                Config.getInstance().set(LicenseManager.DELETE_KEY, "true");
                            }
                        }
                    });
                    break;
                case 14: quit(true); break;
                // Unknown ids return false so the default menu handling runs.
                default: return false;
            }
        } catch (Exception e) {
            Logger.showError(item.getTitle().toString(), e);
        }
        return true;
    }

    /** Ends the app; with exit, the process too. */
    public void quit(boolean exit) {
        // Cleared before finishing, so isRunning and getStatus report stopped from here on.
        running = false;
        finish();
        if (exit) {
            Platform.clearCurrent();
        }
    }

    /** Opens what the browser picked: a URL in the app that handles it. */
    public void openItem(Object payload) {
        // A null payload is ignored, and any other payload's toString is opened as a URL.
        if (payload != null) {
            platformRequest(payload.toString());
        }
    }

    public String getFolder(String name) {
        File folder = new File(getExternalFilesDir(null), name);
        folder.mkdirs();
        return "file://" + TextUtil.ensureSlash(folder.getAbsolutePath());
    }

    /** "Model": the device's model; "DeviceID": its id; "Net": non-null while a network is up. */
    public String getProperty(String name) {
        if ("Model".equals(name)) {
            return Build.MODEL;
        }
        if ("DeviceID".equals(name)) {
            return DeviceProperties.getInstance().getDeviceId();
        }
        if ("Net".equals(name)) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // Returns "true" only when a network is connected, and null when there is no
            // connectivity service, no active network, or it is not connected.
            return cm != null && cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected() ? "true" : null;
        }
        return null;
    }

    /** The file's name and size. */
    public String describe(String path) {
        File file = new File(TextUtil.normalizePath(path));
        // Rounds the size up to whole kilobytes: 0 bytes shows 0 KB, 1 byte shows 1 KB, 1024 bytes
        // 1 KB, 1025 bytes 2 KB.
        return file.getName() + " (" + (file.length() + 1023) / 1024 + " KB)";
    }

    public Object findDevice(String kind) {
        // Only "Bluetooth" yields something, the default adapter, and any other kind gives null.
        return "Bluetooth".equals(kind) ? BluetoothAdapter.getDefaultAdapter() : null;
    }

    public void run() {
        running = true;
    }

    public int getStatus() {
        return running ? 1 : 0;
    }

    /**
     * Always returns null.
     */
    public Waypoint getWaypoint(int index) {
        return null;
    }

    /** Opens the map session at the position. */
    public boolean moveTo(Session session, GeoPoint point, boolean force) {
        // Session and force are ignored: the map is centred on the point and the call always
        // reports success.
        MainApp.mapView.centerOn(point);
        return true;
    }

    /** The text at the URL. */
    public String fetchUrl(String url) throws IOException, NavigationException {
        LoadedFile file = FileLoader.load(url, null, 16);
        // A failed load becomes an IOException whose message is the URL.
        if (file.isFailed()) {
            throw new IOException(url);
        }
        // The whole body is decoded as UTF-8.
        return new String(file.readAll(), "UTF-8");
    }

    public MIDlet getMidlet() {
        return this;
    }

    /**
     * Always returns null.
     */
    public Waypoint getRoute(int index) {
        return null;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public MapController getMapView() {
        return MainApp.mapView;
    }

    public String encodeParam(String value) {
        // The one-argument form uses the platform's default encoding.
        return URLEncoder.encode(value);
    }

    public void setVisible(boolean visible) {
    }

    /** The decoded parameter value. */
    public String decodeParam(String value) {
        // Reverses encodeParam, and a '+' becomes a space.
        return URLDecoder.decode(value);
    }

    public LocationTracker getLocationTracker() {
        // The same map view object that getMapView returns.
        return MainApp.mapView;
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
        // True only when getProperty("Net") reports a connected network.
        return getProperty("Net") != null;
    }

    public void refresh() {
        MainApp.mapView.redraw();
    }

    public Router getRouter() {
        return router;
    }

    public ListenerRegistry getListeners() {
        // The LocationProvider singleton serves as the listener registry.
        return LocationProvider.getInstance();
    }

    public TrackingService getService() {
        return service;
    }

    public ServiceController getController() {
        // Always returns null.
        return null;
    }

    public CallbackQueue getStore() {
        return store;
    }

    public CallbackQueue getCache() {
        return cache;
    }

    public CallbackQueue getQueue() {
        return queue;
    }

    public CallbackQueue getHistory() {
        return history;
    }

    public CallbackQueue getLog() {
        return log;
    }

    public Vector getItems() {
        return items;
    }

    public int getCount() {
        return items.size();
    }
}
