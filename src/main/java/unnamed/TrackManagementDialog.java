/*
 * Base for track management. Each request method stores a pending action code and sends the action
 * command to onCommand. onCommand takes that code once and lets the PendingCallbacks listener
 * handle it, or runs the default: a name form for new tracks, a TrackFileChooser for load and
 * import, the selection dialog, a reset task, or a refresh. Subclasses supply track loading,
 * import, display and the current session, which the package's tasks and dialogs reach through
 * self. A static flag guards the one-time registration of the track settings.
 */
package unnamed;

import java.io.IOException;
import unnamed.ListItem;
import unnamed.MainApp;

/**
 * Base of the track management menu. Pending actions are carried out through the
 * action command: loading, importing, creating and resetting tracks.
 */
public abstract class TrackManagementDialog {
    private static final ListItem closeCommand = MainApp.closeCommand;
    /**
     * Private, so only this class's request methods can deliver it to onCommand.
     */
    private static final ListItem actionCommand = new ListItem(Strings.buttonOk, 4, 2);       
    /**
     * These two commands pick open or import in TrackFileChooser.handleCommand.
     */
    static final ListItem openTracksCommand = new ListItem(Strings.buttonOpenTrack, 8, 10);
    static final ListItem saveTracksCommand = new ListItem(Strings.buttonImportTrack, 8, 11);
    private static int dialogCount = 0;    
    private static boolean filtersRegistered = false;    
    private boolean initialized;
    private boolean actionPending;
    /**
     * Action codes; actionLoad and actionImport are package-visible because TrackFileChooser and
     * LoadTrackTask compare against them.
     */
    private int actionNone = 1;
    private int actionSelectFile = 2;
    int actionLoad = 3;
    private int actionFinish = 4;
    int actionImport = 5;
    private int actionSelectTrack = 6;    
    private int actionReset = 7;
    private int actionNewTrack = 8;    
    private int actionSaveTrack = 9;
    private boolean ignoreActions = false;
    /**
     * -1 means nothing is waiting; takeAction sets it back to -1 after reading.
     */
    private int pendingAction = -1; 
    private PendingCallbacks listener; 
    final TrackManagementDialog self;
    private NavigationEngine owner;

    public TrackManagementDialog(PendingCallbacks listener, NavigationEngine owner) {
        this.listener = listener;
        self = this;
        this.owner = owner;
    }
    
    public void closeDialog() {
        MainApp.showMainScreen();
    }

    public static String getTracksDir() throws IOException, NavigationException {
        return Platform.getCurrent().getFolder("tracks");
    }

    public static void resetDialogFlag() {
        filtersRegistered = false;
    }
    
    public void onTrackSelected() {
    }
    
    public void requestLoad() {
        actionPending = true;
        ignoreActions = false;
        // onHide runs first while the dialog is not initialized.
        if(!initialized) this.onHide();
        pendingAction = actionLoad;
        onCommand(actionCommand, this);
    }
    
    public void requestImport() {
        actionPending = true;
        ignoreActions = false;
        if(!initialized) this.onHide();
        pendingAction = actionImport;
        onCommand(actionCommand, this);
    }
    
    public void requestNewTrack() {
        ignoreActions = false;
        if(!initialized) this.onHide();
        pendingAction = actionNewTrack;
        onCommand(actionCommand, this);
    }

    /**
     * Unlike load, import and new track, these three do not reset ignoreActions before sending the
     * command.
     */
    public void requestSelectTrack() {
        pendingAction = actionSelectTrack;
        onCommand(actionCommand, this);
    }

    public void requestReset() {
        pendingAction = actionReset;
        onCommand(actionCommand, this);
    }

    public void requestSave() {
        pendingAction = actionSaveTrack;
        onCommand(actionCommand, this);
    }

    /**
     * Hands out the pending code once and clears it, so a second call gives -1.
     */
    public int takeAction() {
        int action;
        if(this.pendingAction >= 0) {
            action = pendingAction;
            pendingAction = -1;
        } else {
            action = -1;
        }
        return action;
    }

    public void onCommand(ListItem command, Object source) {
        if(command == actionCommand) {
            if(!ignoreActions) {
                int action = this.takeAction();
                // When a listener exists and its invokeCallback returns true, the default handling
                // below is skipped; with a null listener the defaults always run. An action of -1
                // matches no branch and does nothing.
                if(this.listener == null || !this.listener.invokeCallback(action)) {
                    if(action == this.actionNewTrack) {
                        // Opens the name form; TrackSaveTask builds the path in the tracks folder
                        // and asks before overwriting.
                        new TrackSaveTask(this, Strings.labelNewTrack, Strings.labelNameTrack, TrackView.getDefaultName(), null, 128, 1).show();
                    } else if((action == actionNone) || (action == actionSelectFile)) {
                        // nothing to do
                    }  else if((action == actionLoad) || (action == actionImport)) {
                        // load the file list
                        String groDir;
                        try {
                            // If the tracks folder cannot be found, only a warning is logged and
                            // no chooser opens.
                            groDir = TrackManagementDialog.getTracksDir();
                        }
                        catch (Exception ex) {
                            Logger.warn("getTracksDir failed! "+ex);
                            return;
                        }
                        // The chooser keeps the action so that openPath and LoadTrackTask can tell
                        // load from import.
                        TrackFileChooser p = new TrackFileChooser(this, groDir, new ListItem[]{openTracksCommand, saveTracksCommand}, action);
                        p.show();
                    } else if(action == actionFinish) {
                        // onCancel runs before the dialog closes.
                        this.onCancel();
                        self.closeDialog();
                    } else if(action == actionSelectTrack) {
                        showTrackSelection(self, null);
                    } else if(action == actionReset) {
                        Dispatcher.execute(new ResetTrackTask(this));
                    } else if(action == this.actionSaveTrack) {
                        refresh();
                        this.self.closeDialog();
                    }
                }
            }
        } else if(command == closeCommand) {
            // The close command acts even while ignoreActions is set.
            this.closeDialog();
        }
    }

    public static void selectTrack() {
        showTrackSelection(null, null);
    }

    /**
     * rdFrame may be null, as in selectTrack; TrackSelectDialog then returns to the host that was
     * current at this call. The dialog starts at the tracker's current position, and its added
     * option supplies the track name.
     */
    public static void showTrackSelection(TrackManagementDialog rdFrame, Runnable onClose) {
        // select by coordinate
        final GeoPoint loc = Platform.getCurrent().getLocationTracker().getPosition();
        final DialogHost current = MainApp.getDisplay().getCurrent();
        
        final PointDialog ld = new TrackSelectDialog(Strings.titleSelectTrack, loc, 1, rdFrame, current, onClose);
        ld.addOption(Strings.labelNameTrack, null, 99, 1);
        MainApp.getDisplay().show(ld);
    }

    public void onHide() {
        
    }
    
    private void onEnabledChanged(boolean enabled) {
    }

    public void enable() {
        this.onEnabledChanged(true);
    }

    /**
     * Registers the track settings once until resetDialogFlag clears the flag. If any register
     * call throws, the flag stays false and a later call retries all five.
     */
    public static void registerFilters() {
        if(!TrackManagementDialog.filtersRegistered) {
            try {
                // Range of 10 to 100000 shared by the three numeric settings below; the display
                // mode uses fixed choices instead.
                SettingRange filter = new SettingRange(10, 100000, false);        

                // Define filter switch
                Config.getInstance().register("use filter", "true", new Setting(2, Setting.SWITCH, 10, Strings.propNarrowTrack, Strings.helpNarrowTrack));

                Config.getInstance().register("record intervall meters", "20", new Setting(2, Setting.NUMBER, 2, Strings.propTrackPointMeters, Strings.helpTrackPointMeters, filter));
                Config.getInstance().register("auto save points", "20", new Setting(2, Setting.NUMBER, 2, Strings.propAutoSaveInterval, Strings.helpAutoSaveInterval, filter));
                Config.getInstance().register("auto track length", "50", new Setting(2, Setting.NUMBER, 10, Strings.propTrackLengthDots, Strings.helpTrackLengthDots, filter));
                Config.getInstance().register("auto track mode", "1", new Setting(2, Setting.NUMBER, 10, Strings.propShowTrack, Strings.helpShowTrack, new ChoiceValues(Strings.optionsShowTrack)));
                TrackManagementDialog.filtersRegistered = true;
            }
            catch (Exception e) {
                Logger.warn(Strings.errorTrackProperties+e);
            }            
        }

    }

    @Override
    public String toString() {
        return "TrackManagementDialog(" + super.toString() + ")";
    }
    
    public abstract void refresh();
        
    public abstract void loadTrack(Track trackStore) throws Exception;
    
    public abstract void openFile(String path);
    
    public abstract void showTrack(String friendlyName, Track importedTrack);
    
    public abstract boolean acceptTrack(Session track, GeoPoint startPoint);    

    public abstract void onCancel();
    
    public abstract void importTrack(Track track);

    public abstract Session getCurrentTrack();
}
