package unnamed;

/**
 * A titled background task that starts itself.
 */
public abstract class Task extends BaseTask {
    final String title;

    public Task(String title) {
        this.title = title;
    }

    public void start() {
        // Calling start twice hands the task over twice.
        Dispatcher.execute(this);
    }
}
