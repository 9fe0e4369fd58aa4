/*
 * Answers the overwrite question. The help command opens the chosen file path through the dialog;
 * any other command just closes the dialog.
 */
package unnamed;

import unnamed.ListItem;
import unnamed.DialogHost;

    class TrackSaveCallback implements SelectionListener {
     final TrackSaveTask parentTask;
     final String path;

     TrackSaveCallback(TrackSaveTask parent, String path) {
        this.parentTask = parent;
        this.path = path;
    }

    @Override
    public void onItemPicked(ListItem command, DialogHost d) {
        if(command != MessageDialogs.helpCommand) {
            parentTask.owner.self.closeDialog();
        } else {
            parentTask.owner.self.openFile(path);
        }
    }
}
