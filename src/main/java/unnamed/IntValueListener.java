/*
 * Callback that receives a single int value.
 */
package unnamed;

public interface IntValueListener {

	void accept(int value);
}
