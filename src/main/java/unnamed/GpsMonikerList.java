/*
 * Ordered list of discovered receivers. getNames returns each name at its receiver's index, so a
 * pick in the name list maps back through get.
 */
package unnamed;

import java.util.Vector;

public class GpsMonikerList 
{
	private Vector monikers = new Vector();
	
	public void add(GpsMoniker moniker)
	{
		monikers.addElement(moniker);
	}
	
	public GpsMoniker get(int i)
	{
		return(GpsMoniker)monikers.elementAt(i);
	}
	
	public int size()
	{
		return monikers.size();
	}
	
	public String[] getNames()
	{
		String[] s = new String[size()];
		
		for (int i = 0; i < size(); i++)
		{
			// A null entry leaves a null name at its index, which keeps the indexes aligned.
			if (get(i) != null)
			{
				s[i] = get(i).getName();
			}
		}
		
		return s;
	}
}
