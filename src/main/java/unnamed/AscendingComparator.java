package unnamed;

import java.util.Comparator;

final class AscendingComparator implements Comparator {

	/**
	 * Compare objects in ascending order, using their toString() method.
	 * 
	 * @param o1
	 *            the o1
	 * @param o2
	 *            the o2
	 * @return the int
	 */
	@Override
	public int compare(final Object o1, final Object o2) {
		// Uses toString() of both objects; a null element throws.
		return o1.toString().compareTo(o2.toString());
	}

}
