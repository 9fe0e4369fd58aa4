package unnamed;

import unnamed.ListItem;

    class TrackFileChooser extends FileDialog {
     final TrackManagementDialog owner;
     final int action;

     TrackFileChooser(TrackManagementDialog owner, String path, ListItem[] commands, int action) {
        super(path, commands);
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onFileSelected(String file) {
        // The action chosen earlier decides whether the file is imported or loaded.
        boolean trackImport = action == owner.actionImport;
        LoadTrackTask loadTask = new LoadTrackTask(this, file, trackImport);
        Dispatcher.run(loadTask);
    }

    @Override
    public void onFileChosen(ListItem command, String file) {
        if(command == TrackManagementDialog.saveTracksCommand) {
            // Files not ending in .trk are ignored without feedback.
            if(file.endsWith(".trk")) {
                setStatus(Strings.msgLoadTour);
                
                ImportTrackTask importTask = new ImportTrackTask(this, file, this);
                Dispatcher.run(importTask);
            }
        }
        if(command == TrackManagementDialog.openTracksCommand) {
            if(file.endsWith(".trk")) {
                setStatus(Strings.msgTrackLoading);
                OpenTrackTask importTask = new OpenTrackTask(this, file, this);
                Dispatcher.run(importTask);
            }
        }
    }

    @Override
    public void onCancel() { MainApp.showMainScreen(); }
}
