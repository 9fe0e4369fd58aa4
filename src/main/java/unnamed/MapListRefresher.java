/*
 * Rewrites row i for maps[i] with an icon telling whether the map contains the location and
 * whether it is current, so rows must line up with the array. In archive mode it also keeps, per
 * group, the near state of the last map seen in that group and updates that group's header row,
 * found by its label. The row selected beforehand is checked again at the end.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Refreshes the status icons of the map list.
 */
class MapListRefresher implements Runnable {
	final AbstractMapManager manager;
	final boolean archiveMode;

	MapListRefresher(AbstractMapManager mm, boolean archiveMode) {
		manager = mm;
		this.archiveMode = archiveMode;
	}

	@Override
	public void run() {
		if (manager.maps != null) {
			AbstractMapManager cm = manager.self;
			
			Hashtable marked = archiveMode ? new Hashtable() : null;
			int idx = manager.getSelectedIndex();
			for(int i = 0; i < manager.maps.length; i++) {
				MapEntry m = manager.maps[i];
				boolean isCurrent = m.equals(manager.getCurrentMap());
				boolean isNear = false;
				if (manager.location != null) isNear = m.contains(manager.location);
				
				String groupName = m.name;
				if ((m.flags & MapEntry.LICENSED) != 0) {
					if (m.name.equalsIgnoreCase("\u00d6sterreich")) groupName = m.name + "/S\u00fcdtirol";
					// Outside archive mode labels get the "net." prefix, as addMapItems gives
					// them.
					if (!archiveMode) groupName = "net."+groupName;
				} else if (m.isRemote()) {
					if (!archiveMode) groupName = "net."+groupName;
				}

				
				manager.replaceItem(i, groupName, Images.iconFor(false, isNear, isCurrent));
				

				if (marked != null) {
					Object o = manager.getGroup(groupName);
					if (o != null) {
						String groupTag = o.toString();
						marked.put(groupTag, new Boolean(isNear));
					}
				}
			}
			


			if (marked != null) {
				Enumeration e = marked.keys();
				while(e.hasMoreElements()) {
					String tag = (String)e.nextElement();
					Boolean mark = (Boolean)marked.get(tag);
					int gidx = cm.indexOfLabel(tag);
					if (gidx >= 0) {
						manager.replaceItem(gidx, tag, Images.iconFor(true, mark.booleanValue(), false));
					}
				}
			}
			if (idx != -1) manager.setChecked(idx, true);
		}
	}
}
