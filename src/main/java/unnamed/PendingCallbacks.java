/*
 * Collects callbacks with display names, image names and keys. commit then turns them into items
 * of a choice list, and remembers which list index belongs to which entry. invokeCallback takes an
 * index chosen in the list, finds the entry, and passes the stored payload to its handler. Entries
 * persist across commits, so each commit adds all of them again.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

public class PendingCallbacks implements CallbackQueue
{
	private Vector entries ;
	/**
	 * Maps a list index, boxed as Integer, to its entry; it is rebuilt by each commit.
	 */
	private Hashtable resultsById ;
	
	public PendingCallbacks()
	{
		entries = new Vector();
		resultsById = new Hashtable();
	}
	
	@Override
	public Object register(String name, String imageName, String key, ResultHandler callback, Object payload)
	{
		// Slot layout read back by commit and invokeCallback: 0 name, 1 image name, 2 handler, 3
		// payload, 4 key.
		Object[] entry = new Object[5];
		entry[0] = name;
		entry[1] = imageName;
		entry[2] = callback;
		entry[3] = payload;
		entry[4] = key;
		entries.addElement(entry);
		// The array itself is the handle, and contains matches it by identity, since arrays do not
		// override equals.
		return entry;
	}
	
	@Override
	public boolean contains(Object item)
	{
		return entries.contains(item);
	}
	
	@Override
	public void reset()
	{
	}

	public void commit(ChoiceList list)
	{
		resultsById.clear();
		
		CachedMenu cm = list instanceof CachedMenu ? (CachedMenu)list : null;
		
		int count = entries.size();
		for(int i = 0; i < count; ++i)
		{
			Object[] entry = (Object[]) entries.elementAt(i);
			String name = (String) entry[0];
			String imageName = (String) entry[1];
			String key = (String) entry[4];
			
			// Entries without an image name are shown without an image.
			Image image =  imageName == null ? null : Images.loadImage(imageName);
			
			// CachedMenu receives the key through a MenuEntry; other lists get only name and
			// image.
			int index = cm == null? list.addItem(name, image):
				cm.insertEntry( new MenuEntry(name, image, key) );
			
			resultsById.put( new Integer(index), entry);
		}
	}
	
	/**
	 * Returns false for an index that the last commit did not produce.
	 */
	public boolean invokeCallback(int resultId)
	{
		Object entry = resultsById.get(new Integer(resultId));
		if(null != entry)
		{
			Object[] pending = (Object[]) entry;
			((ResultHandler) pending[2]).handleResult(pending[3]);
			return true;
		}
		return false;
	}
}
