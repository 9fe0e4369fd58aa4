/*
 * Name entry form for a new track. Close only closes the dialog; any other command closes it and
 * turns the entered name into a path in the tracks folder. That file is opened at once, or after a
 * confirmation handled by TrackSaveCallback if it already exists. Finishing the form closes the
 * dialog and clears the platform router.
 */
package unnamed;

import unnamed.ListItem;
import unnamed.DialogHost;

    class TrackSaveTask extends TextInputForm {
    final TrackManagementDialog owner;

    TrackSaveTask(TrackManagementDialog owner, String title, String rdName, String suggestedName, String url, int constraint, int suffixType) {
        super(title, rdName, suggestedName, constraint, suffixType);
        this.owner = owner;
    }

    @Override
    public void onItemPicked(ListItem command, DialogHost sourceScreen) {
        if(command == MainApp.closeCommand) {
            // clicked close
            owner.closeDialog();
        } else {
            owner.self.closeDialog();
            try {
                String filename = ((TextInputForm)sourceScreen).getInput();
                // A null or empty name ends here. Otherwise, e.g., walk gives the tracks folder
                // followed directly by walk.trk, with nothing inserted between.
                if(filename != null && filename.length() > 0) {
                    String route = TrackManagementDialog.getTracksDir()+filename+".trk";

                    if(FileTask.exists(route)) {
                        MessageDialogs.showConfirm(Strings.titleCaution, TextUtil.format(Strings.msgTrackExistsOverwrite, new String[] { filename }), new TrackSaveCallback(this, route));
                    } else {
                        owner.self.openFile(route);
                    }
                }
            } catch (Exception e) {
                Logger.error(Strings.errorOpenTrack, e);
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFinish() {
        owner.self.closeDialog();
        Platform.getCurrent().getRouter().clear();
    }
}
