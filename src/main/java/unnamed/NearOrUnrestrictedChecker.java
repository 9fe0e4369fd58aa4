package unnamed;

/**
 * Allows zoom levels 0 and 1 to everyone, and all higher zoom levels only when the license keys
 * report a base license.
 */
class NearOrUnrestrictedChecker extends BaseItem {
    boolean unrestricted;

    public NearOrUnrestrictedChecker(LicenseKeys keys) {
        // Read once at construction; a license gained later needs a new checker.
        unrestricted = keys.hasBaseLicense();
    }

    @Override
    public boolean handleEvent(MapProjection projection, int zoom, int x, int y) {
        return (zoom <= 1) || unrestricted;
    }

    @Override
    public String getName() {
        return Strings.msgZoomLevelRequiresPro;
    }
}
