/*
 * Point dialog for choosing a track location. Cancel and OK both leave it, closing the owner when
 * there is one or else showing the previous host again. OK also wraps the chosen point and
 * optional name in a TrackPoint and schedules it with the platform service together with onDone.
 */
package unnamed;

import unnamed.DialogHost;

final class TrackSelectDialog extends PointDialog {
     final TrackManagementDialog owner;
     final DialogHost previous;
     final Runnable onDone;

     TrackSelectDialog(String title, GeoPoint pt, int type, TrackManagementDialog rdFrame, DialogHost previous, Runnable onDone) {
        super(title, pt, type);
        this.owner = rdFrame;
        this.previous = previous;
        this.onDone = onDone;
    }
    
    @Override
    public void onItemPicked(ListItem command, DialogHost sourceScreen) {
        if(command == cancelCommand) {
            if(owner != null) {
                owner.closeDialog();
            }
            else {
                MainApp.getDisplay().show(previous);
            }
        } else if(command == okCommand) {
            // OK without a chosen point is ignored and the dialog stays open.
            if(!hasPoint() || getPoint() == null) return;                
            String[] list = getInputs();
            String routeName = null;
            // An empty first input leaves the name null.
            if(list.length > 0 && list[0].length() > 0) {
                routeName = list[0];
            }
            GeoPoint location = getPoint();
            if(owner != null) {
                owner.closeDialog();
            } else {
                MainApp.getDisplay().show(previous);
            }                
            TrackPoint track = new TrackPoint(location, routeName, null);
            Platform.getCurrent().getService().scheduleWith(track, onDone);            
        }
    }
}
