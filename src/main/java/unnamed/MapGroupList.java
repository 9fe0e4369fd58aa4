/*
 * Group picker callback: choosing a group assigns the map at the stored row to it and redraws the
 * list; hiding returns to the manager.
 */
package unnamed;

class MapGroupList extends GroupSelector {

	final AbstractMapManager manager;
	final int index;

	MapGroupList(AbstractMapManager mm, PointList elems, int index) {
		super(elems);
		manager = mm;
		this.index = index;
	}

	@Override
	public void hide() {
		MainApp.getDisplay().show(manager.self);
	}

	@Override
	public void select(String group) {
		manager.putGroup(group, manager.getItemText(index));
		manager.self.finishLoad(true);
	}
}
