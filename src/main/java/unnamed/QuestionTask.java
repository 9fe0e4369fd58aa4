package unnamed;

/**
 * A task that asks first: yes runs it (execute in the background, then onFinished once complete()
 * is called when waiting for it), no runs onCancel.
 */
public abstract class QuestionTask extends BaseTask implements SelectionListener {
    final String title;
    final String message;

    public QuestionTask(boolean waitsForComplete, String title, String message) {
        super(waitsForComplete);
        this.title = title;
        this.message = message;
    }

    /** Asks the question on the UI thread. */
    public void run() {
        MainApp.invokeLater(new Runnable() {
            public void run() {
                MessageDialogs.showConfirm(title, message, QuestionTask.this);
            }
        });
    }

    public void onItemPicked(ListItem command, DialogHost dialog) {
        // helpCommand is the answer that runs the task; any other command runs onCancel.
        if (command == MessageDialogs.helpCommand) {
            Dispatcher.execute(new Runnable() {
                public void run() {
                    // super.run reaches BaseTask's work; calling run() here would only ask the
                    // question again.
                    QuestionTask.super.run();
                }
            });
        } else {
            onCancel();
        }
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void onCancel() {
    }
}
