package unnamed;

/**
 * Decides whether a map position may be shown. It builds a checker that fits the map's key and
 * license state, and caches it for one projection and zoom level. It rebuilds the checker when
 * either of them changes. The cached checker's name serves as the description for the user.
 */
public class MapAnchorValidator {
    /**
     * -1 matches no real zoom level, so the first call always builds a checker.
     */
    private int zoom = -1;
    private BaseItem checker;
    private MapProjection anchor;
    private LicenseKeys config;

    public MapAnchorValidator(LicenseKeys keys)
    {
        config = keys;
    }

    public String getDescription() {
        return checker != null ? checker.getName() : "Keine Information!";
    }

    public void clearChecker() {
        checker = null;
    }

    public boolean isAnchorInvalid(MapProjection p, int zoomLevel, int centerX,
            int centerY)
    {

        // The projection is compared by identity; an equal but distinct projection object also
        // forces a rebuild.
        if ((p != anchor) || (anchor == null) ||
                (checker == null) || (zoom != zoomLevel)) {
            try {
                checker = createChecker(config, p);
                anchor = p;
                zoom = zoomLevel;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.error("isMapAnchorValid.createChecker " + p);
                // If building the checker fails, the anchor counts as invalid and the cached state
                // is left as it was.
                return true;
            }
        }
        return !checker.handleEvent(p, zoomLevel, centerX, centerY);
    }

    private static BaseItem createChecker(LicenseKeys keys, MapProjection projection)
        throws Exception
    {
        byte[] buf = projection.getMapKey().keyBytes;
        if (null == buf || 0 == buf.length) {
            // With no map key, a locked projection gets the zoom-limited checker, and an unlocked
            // one is allowed everywhere.
            return (false == projection.isUnlocked()) ? new NearOrUnrestrictedChecker( keys ) : new AllowAllChecker();
        } else if (TextUtil.regionMatches(buf,
            LicenseKeys.ALT_SECONDARY_KEY.data, buf.length)) {
            return new AllowAllChecker();
        }
        return new BoxRouteChecker(keys, projection);
    }
}
