/*
 * Links the loaded file's points with the dialog's current session through the callback, then
 * calls the callback's onComplete. On failure it prints and logs the error instead.
 */
package unnamed;

class ShowTrackTask extends BaseTask {
    final LoadTrackTask parent;
    final LoadCallback callback;
    
    ShowTrackTask(LoadTrackTask parent, LoadCallback callback) {
        super();
        this.parent = parent;
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        callback.linkPoints(parent.track.getPoints(), parent.parent.owner.getCurrentTrack());        
    }

    @Override
    public void onFinished() {
        if(this.error == null) {
            this.callback.onComplete();            
        } else {
            this.error.printStackTrace();
            Logger.error(Strings.errorOpenTrack2, error);
        }
    }
}
