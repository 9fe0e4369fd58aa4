package unnamed;

import java.util.Comparator;

final class DescendingComparator implements Comparator {

	/**
	 * Compare objects in descending order, using their toString() method.
	 * 
	 * @param o1
	 *            the first object
	 * @param o2
	 *            the second object
	 * @return the comparison result
	 */
	@Override
	public int compare(final Object o1, final Object o2) {
		final String s1 = o1.toString();
		// Arguments are swapped compared to ascending order, which reverses the sort.
		return o2.toString().compareTo(s1);
	}
}
