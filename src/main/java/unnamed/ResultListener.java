package unnamed;

/**
 * Declares a callback that receives a result together with its index.
 */
public interface ResultListener {
    public void onResult(int index, Object result);
}
