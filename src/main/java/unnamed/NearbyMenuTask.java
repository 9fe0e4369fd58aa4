/*
 * Nearby menu opened when the keyword is blank. Back returns through the root's showMap, and a
 * confirmed OK opens the chosen location through the root, or falls back to showMap when none was
 * chosen.
 */
package unnamed;

class NearbyMenuTask extends NearbyMenu {
	final LocationSearchScreen parent;
	
	NearbyMenuTask(LocationSearchScreen parent, String position, GeoPoint location, int type) {
		super(position, location, type);
		this.parent = parent;
	}
	@Override
	public void onItemPicked(ListItem action, DialogHost menu) {
		NearbyMenu nearbyMenu = (NearbyMenu) menu;
		if (action == CMD_BACK) {
			parent.root.showMap();
		} else if (action == CMD_OK && nearbyMenu.isConfirmed()) {
			if (nearbyMenu.getLocation() != null) {
				parent.root.openResult(null, nearbyMenu.getLocation());
			} else {
				parent.root.showMap();
			}
		}
	}
}
