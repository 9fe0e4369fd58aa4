package unnamed;

/**
 * Turns map store URLs (starting with MapStore.getPackMarker()) into the store's HTTP URLs.
 */
public class PathResolver {
    private static final PathResolver instance = new PathResolver();

    public static PathResolver instance() {
        return instance;
    }

    public String resolve(String url) {
        String marker = MapStore.getPackMarker();
        // Other URLs pass unchanged; the marker is cut off before the store builds the URL.
        return url.startsWith(marker) ? MapStore.getInstance().url(url.substring(marker.length())) : url;
    }
}
