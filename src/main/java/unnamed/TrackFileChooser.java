/*
 * File browser over .trk files for the track dialog. Opening a path queues a LoadTrackTask whose
 * local flag is set when the chooser serves an import. The open and import commands queue
 * OpenTrackTask or ImportTrackTask for .trk files, and each task shows this browser again when
 * done. Going up returns to the main screen.
 */
package unnamed;

import unnamed.ListItem;

    class TrackFileChooser extends DirectoryBrowser {
     final TrackManagementDialog owner;
     final int action;

     TrackFileChooser(TrackManagementDialog owner, String path, ListItem[] commands, int action) {
        super(Strings.titleTrackManagement, path, 0x01, new String[] { ".trk" }, null, commands);
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void openPath(String file) {
        boolean trackImport = action == owner.actionImport;
        LoadTrackTask loadTask = new LoadTrackTask(this, file, trackImport);
        Dispatcher.execute(loadTask);
    }

    @Override
    public void handleCommand(ListItem command, String file) {
        if(command == TrackManagementDialog.saveTracksCommand) {
            // Only .trk files are acted on; other selections are ignored without a message.
            if(file.endsWith(".trk")) {
                showStatus(Strings.msgLoadTour);
                
                ImportTrackTask importTask = new ImportTrackTask(this, file, this);
                Dispatcher.execute(importTask);
            }
        }
        if(command == TrackManagementDialog.openTracksCommand) {
            if(file.endsWith(".trk")) {
                showStatus(Strings.msgTrackLoading);
                OpenTrackTask importTask = new OpenTrackTask(this, file, this);
                Dispatcher.execute(importTask);
            }
        }
    }

    @Override
    public void goUp() { MainApp.showMainScreen(); }
}
