/*
 * Six distinct marker instances compared by identity; the private constructor means no others can
 * exist.
 */
package unnamed;

public class Kind
{
	public static final Kind KIND_A = new Kind();
	public static final Kind KIND_B = new Kind();
	public static final Kind KIND_C = new Kind();
	public static final Kind KIND_D = new Kind();
	public static final Kind KIND_E = new Kind();
	public static final Kind KIND_F = new Kind();

	private Kind()
	{
	}

}
