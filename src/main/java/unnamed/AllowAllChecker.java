/*
 * Grants every map position at every zoom, and gives an empty name where other checkers give a
 * message for the user.
 */
package unnamed;

class AllowAllChecker extends BaseItem {
	@Override
	public boolean handleEvent(MapProjection projection, int zoom, int x, int y) {
	    return true;
	}

	@Override
	public String getName() {
		return "";
	}
}
