/*
 * Receives the result of loading a session. On a non-null session it notifies the dialog through
 * onTrackSelected and queues an ApplyTrackTask; on null it returns to the main screen. Exceptions
 * thrown while doing so are logged, not rethrown.
 */
package unnamed;

class LoadResultCallback extends LoadCallback {
    final LoadTrackTask parent;

    LoadResultCallback(LoadTrackTask parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(int resultCode, Session track) {
        try {
            if(track != null) {
                parent.parent.owner.self.onTrackSelected();
                ApplyTrackTask task = new ApplyTrackTask(this, track);
                Dispatcher.execute(task);
            } else {
                showFailure();
            }
        }
        catch (Exception ex) {
            Logger.error(Strings.errorOpenTrack2, ex);
        }
    }

    public void showFailure() {
        MainApp.showMainScreen();
    }
}
