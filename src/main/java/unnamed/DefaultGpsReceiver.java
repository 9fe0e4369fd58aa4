/*
 * Gets a GpsReader either from a URI or from a receiver the user picks out of the discovered
 * devices, and keeps it in the persistent "gpsreader" setting so that a later attempt can restore
 * it. A URI starting with "comm" goes to CommGpsReader and any other URI goes to FileGpsReader.
 * With neither, createReader first tries the stored reader and otherwise calls initProvider.
 * initProvider shows a list dialog and blocks on this object's monitor until onItemPicked sets
 * selectedIndex and notifies, or until 100 seconds pass. initialize registers the setting once per
 * process, until reset clears the flag.
 */
package unnamed;

public class DefaultGpsReceiver extends GpsReceiverBase implements SelectionListener
{
	/**
	 * Static, so the setting is registered at most once across all instances until reset is
	 * called.
	 */
	static boolean readerSettingRegistered = false;
	/**
	 * The constructor sets at most one of sourceUrl and commUrl, chosen by the URI prefix; when
	 * both are null, the user picks a discovered device.
	 */
	String sourceUrl = null;
	String commUrl = null;
	boolean trackMode = false;	
	/**
	 * Index that onItemPicked stores and initProvider reads after its wait: -1 means Back or no
	 * pick.
	 */
	int selectedIndex = 0;
			
	public DefaultGpsReceiver()
	{		
	}
	
	/**
	 * uri must not be null. A non-comm URI ending in "trk" also makes updateMode choose the track
	 * protocol handler.
	 */
	public DefaultGpsReceiver(String uri, boolean trackMode)
	{
		this.trackMode = trackMode;
		if ( uri.startsWith("comm") )
		{
			commUrl = uri;
		}
		else
		{
			sourceUrl = uri;
		}
	}

	public static void reset()
	{
		readerSettingRegistered = false;
	}
	
	/**
	 * Runs before the reader is created. For example, a file source "gps.trk" gives
	 * TrackProtocolHandler, while a comm URI or no URI gives DefaultProtocolHandler.
	 */
	protected GpsProtocolHandler updateMode()
	{
		if ( sourceUrl != null && sourceUrl.endsWith("trk") )
		{
			return new TrackProtocolHandler();
		}
		return new DefaultProtocolHandler();
	}	

	/**
	 * trys 1 returns a stored reader at once if it can be restored; any other value except 3
	 * uses it too. trys 3 and file sources skip storage entirely.
	 */
	protected GpsReader createReader(int trys)
	{
		Logger.log("createReader-0", 30);
		GpsReader reader = null;
				
		// Storage is consulted whenever no file source is set; commUrl doesn't prevent this, so a
		// comm receiver can also get a stored reader first.
		if (this.sourceUrl == null && trys != 3)
		{			
			reader = createReaderFromStorage();
			if (trys == 1 && reader != null)
			{
				return reader;
			}
			
			// An entry that can't be restored is cleared, so it is not tried again next time.
			if (reader == null) Config.getInstance().set("gpsreader", "");
		}
		
		if (reader == null)
		{
			Logger.log("createReader - No reader created from storage", 30);

			// A fresh reader is serialized into the setting on success, so that a later
			// createReader(1) on reconnect can restore it without asking again.
			reader = notifyStatusListeners();
						
			try 
			{
				if (reader != null)
				{
					Logger.log("createReader - Store the reader.", 30);
					Config.getInstance().set("gpsreader", Serializer.serialize(reader));
				}
				else
				{					
					Logger.showMessage(Strings.errorCreateReader);
				}					
			}
			catch (Exception e)
			{
				// If storing fails, the fresh reader is closed before the exception goes on, so
				// the open connection isn't left behind.
				Logger.logError("createReader - ???: reader: " + reader, e);
				if (reader != null)
				{
					reader.close();
				}
				throw e;
			}
		}
				
		return reader;
	}

   /**
    * Returns null whenever the stored value can't be deserialized or cast to GpsReader; the
    * failure is only logged at level 10.
    */
   private GpsReader createReaderFromStorage()
   {
		GpsReader reader = null;
		try 
		{
			reader = (GpsReader) Serializer.deserialize(Config.getInstance().get("gpsreader"));
		} catch (Exception e)
		{
			Logger.log("createReaderFromStorage() failed!: " + Config.getInstance().get("gpsreader") + "  " + e, 10);
			reader = null;
		}
		return reader;
   }
	
	/**
	 * Passes straight through to initProvider; its exceptions propagate unchanged.
	 */
	public GpsReader notifyStatusListeners()
	{		
		GpsReader reader = null;
		
		try 
		{
			reader = initProvider();
		} 
		catch (Exception e) 
		{
			throw e;
		}
		
		return reader;
	}
	
	/**
	 * Runs as the list dialog's listener. It can take this object's monitor because initProvider's
	 * wait has released it.
	 */
	public void onItemPicked(ListItem command, DialogHost dlg)
	{
		// Back picks no receiver.
		selectedIndex = command == DialogHost.BACK_ITEM ? -1 : ((ChoiceList)dlg).getSelectedIndex();
		dlg.dismissDialog();
		
		synchronized (this)
		{
			// wakes up initProvider(), which waits for the selection
			this.notify();
		}		
	}

	/**
	 * Synchronized because wait needs this object's monitor; waiting releases the monitor so that
	 * onItemPicked can notify.
	 */
	public synchronized GpsReader initProvider()
	{		
		Logger.log("getReaderNew - 0", 30);
		GpsReader reader = null;	
		GpsMoniker selectedMoniker = null;
		try
		{
			if (sourceUrl != null)
			{
				reader = new FileGpsReader(sourceUrl);
			}
			else if (commUrl != null)
			{
				reader =  new CommGpsReader(commUrl, trackMode);
			}
			else
			{
				GpsMonikerList list = new GpsMonikerList();
				
				GpsDiscovery.addMonikers(list);

				Logger.log("getReaderNew - filled GpsMoniker list, size: " + list.size(), 30);
		
				if (list.size() > 0)
				{
					// use notify so that we are not active while waiting...
					this.selectedIndex = -1;
					MessageDialogs.showList(Strings.msgChooseGpsDevice, list.getNames(), this, 
							Images.loadImage("load.png"));
					
					// wait max 100sec...
					this.wait(100000);
					
					// Nothing picked (Back, or no answer in time) leaves no receiver.
					if (this.selectedIndex >= 0 && this.selectedIndex < list.size())
					{
						selectedMoniker = list.get(this.selectedIndex);
					}
					
					if(selectedMoniker == null)
					{
						Logger.log("getReaderNew - No Gps Reader selected", 10);						
						// Both no selection and an empty device list end in a RuntimeException,
						// which propagates through createReader to open.
						throw new RuntimeException(Strings.gpsReaderNotChosen);
					}	

					Logger.log("getReaderNew - Before create actual reader (from moniker)", 30);
					
					reader = selectedMoniker.createReader();
					
					Logger.log("getReaderNew - After create actual reader (from moniker)", 30);
				}
				else
				{
					throw new RuntimeException(Strings.gpsReaderNotFound);
				}
			}
		}
		catch (Throwable t)
		{
			// Lets checked exceptions, such as an IOException from createReader or an
			// InterruptedException from wait, leave without being declared or wrapped.
			throw sneakyThrow(t);
		}
			
		return reader;
	} 

	/**
	 * Registers the setting with a null default. If registration fails, the error is shown and the
	 * flag stays false, so the next call tries again.
	 */
	public static void initialize()
	{
		if (!readerSettingRegistered)
		{
			try 
			{
				Config.getInstance().register(
						"gpsreader", 
						null,
					    Setting.PERSISTENT);
				
				readerSettingRegistered = true;
			}
			catch (Exception e)
			{
				Logger.showError(Strings.errorConnectGps, e);
			}
		}				
	}	

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
