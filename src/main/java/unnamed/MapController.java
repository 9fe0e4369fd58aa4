package unnamed;

/**
 * Declares the operations callers use on the map view: speed, messages and alerts, centering,
 * layers, fullscreen, dialogs and lists, zoom, compass, redraw and clearing overlays.
 */
public interface MapController {
	void setSpeed(float speed);
	void showMessage(String text, int duration);
	void showAlert(String text, int duration, boolean blocking);
	void centerOn(GeoPoint point);
	void setLayer(Layer layer, boolean visible);
	void setFullscreen(boolean fullscreen);
	void showDialog(boolean modal, String text, DialogCallback callback);
	void showList(DataBlob[] items, String title, boolean selectable);
	String[] getLabels(int count);
	void setZoom(int zoom);
	void setCompass(boolean enabled);
	void redraw();
	boolean isShowing();
	void clearOverlays();
}
