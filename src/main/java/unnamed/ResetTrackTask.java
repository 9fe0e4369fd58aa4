/*
 * Clears a Notifier it creates itself and, on success, shows the track-reset message through it
 * for 2 units. A failure is logged instead.
 */
package unnamed;

class ResetTrackTask extends BaseTask {
    final TrackManagementDialog parent;
    Notifier notifier = new Notifier();
        
    ResetTrackTask(TrackManagementDialog owner) {
        super();
        parent = owner;
    }
    
    @Override
    public void execute() {
        notifier.clear();
    }

    @Override
    public void onFinished() {
        if(this.error == null) {
            notifier.show(2, false, Strings.msgTrackReset);
        } else {
            Logger.error(Strings.errorResetTrack, error);
        }
    }
}
