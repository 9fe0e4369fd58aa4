/*
 * Holds no state; the width and height passed in are discarded.
 */
package unnamed;

public class LayoutSize
{
	public LayoutSize(int width, int height)
	{}
}
