package unnamed;

/**
 * Something that frees what it holds when the app ends.
 */
public interface Disposable {
    void dispose();
}
