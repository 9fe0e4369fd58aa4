/*
 * Runs one background reading thread per receiver. open asks the subclass for a protocol handler
 * and a reader, then start launches run. run loops over readInfo: it stores each result in
 * gpsInfo, hands valid or fixed data to a GpsUpdateThread and notifies listeners. After read
 * failures, run closes the reader and tries up to four reconnects one second apart using
 * createReader(1); after that it stops itself. state is 2 after a successful open, 1 once data
 * arrives, and 3 on failure or stop, and each time state is set to 3 a null fix is dispatched as
 * well.
 */
package unnamed;

import java.io.IOException;

/**
 * <p>Basisklasse für Provider, die ihre Daten über einen {@link GpsReader} lesen.<br/>
 * Abgeleitete Provider liefern über {@link #createReader(int)} einen {@link GpsReader},
 * mit welchem ab nun die Daten gelesen werden.
 * Bei Verbindungsabbruch wird dieser erneuert (von diesem BaseProvider)
 */
abstract class GpsReceiverBase extends LocationProvider implements Runnable 
{
    GpsUpdateThread watchdog; // updates the position periodically
	GpsReader reader = null;
	GpsProtocolHandler protocolHandler = null;
    /**
     * Set by stopProvider, or by run once reconnects are used up, to end the loop; start clears it
     * again.
     */
    boolean closing = false;
	volatile GpsInformation gpsInfo = null;
	Thread thread = null;
	/**
	 * Counts reconnect attempts since the last successful read; each read resets it to 0, and run
	 * gives up after 4.
	 */
	int reconnectTrials = 0;
    int requestedMode = 0;
    
	int state = 3;
	
	/**
	 * Liefert den aktuellen Zustand, der sich aufgrund von Verbindungsabbrüchen oder aufgetretenen
	 * Fehlern immer wieder ändern kann.
	 */
	protected int getProviderState()
	{
		return state;
	}
	
	/**
	 * updatesHz becomes open's mode, which reaches createReader as trys. Does nothing while the
	 * reading thread is alive.
	 */
	protected void startProvider(final int updatesHz)
	{	
		if (!isRunning())
		{
			if (MainApp.isUiThread())
			{
				// Opening may wait for the user to pick a receiver, which the UI thread shows. A
				// failure turns the GPS off and is shown, as the main menu shows a failed start; it
				// is turned off on the UI thread, after the start that runs there has marked it on.
				new Thread(new Runnable() {
					public void run() {
						try {
							open(updatesHz);
						} catch (Exception e) {
							MainApp.invokeLater(new Runnable() {
								public void run() {
									stop();
								}
							});
							Logger.showError(Strings.menuGpsOnOff, e);
						}
					}
				}).start();
			}
			else
			{
				// Off the UI thread, open runs directly, so its exceptions reach the caller.
				open(updatesHz);
			}
		}
	}	
	
	public Fix getLastFix()
	{
		Fix i = null;
		// gpsInfo is volatile, so the fix that run wrote last is seen here.
		synchronized (getClass())
		{
			i = gpsInfo;
		}
		return i;
	}
	
	protected void stopProvider()
	{
		// Skips the call once closing is set, for example after run has left its loop and already
		// set state 3 and dispatched a null fix itself.
		if (closing)
		{
			return;
		}
		try
		{
            if(this.watchdog != null){
                // The update thread is stopped and joined first, so it can't dispatch a pending
                // fix after the final null fix below.
                this.watchdog.stopThread();
            }
			// run checks closing only between reads, so the join can wait as long as the current
			// readInfo call takes.
			this.closing = true;	
			if (isRunning())
			{
				this.thread.join();
			}
		}
		catch (Exception e)
		{
			Logger.logError("Close Reader failed!", e);
		}
		this.protocolHandler = null;
		this.thread = null;
		this.state = 3;
		try
		{
			dispatchFix((Fix)null);
		}
		catch (Exception e)
		{
			Logger.logError("Close Reader failed!", e);
		}
	}
	
	public void open(int mode)
	{
		try
		{
            this.requestedMode = mode;
            
			synchronized (this)
			{
				if (isRunning())
				{
					Logger.showMessage(Strings.errorAlreadyConnected);
					return;
				}
				// The handler is set before the reader exists because createReaderInternal hands
				// the new reader to it.
				setProtocolHandler(this.updateMode());
				
				GpsReader reader = createReaderInternal(mode);
				if (reader != null)
				{
					// State 2 with a null fix marks a connection that has no position yet, until
					// run reads its first fix.
					this.state = 2;
					dispatchFix((Fix)null);
					start(reader);
				}
				else
				{
					this.state = 3;
					dispatchFix((Fix)null);
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, including a subclass refusal, sets state 3, dispatches a null fix and
			// is rethrown to the caller.
			this.state = 3;
			dispatchFix((Fix)null);
			Logger.logError("Open Reader failed!", e);
			throw e;
		}
	}

	/**
	 * These base versions refuse with a NavigationException thrown unchecked; DefaultGpsReceiver
	 * overrides both.
	 */
	protected GpsProtocolHandler updateMode()
	{
		throw sneakyThrow(new NavigationException(Strings.errorProtocolHandler));
	}

	protected GpsReader createReader(int trys)
	{
		throw sneakyThrow(new NavigationException(Strings.errorProtocolHandler));
	}

	/**
	 * If the handler rejects the reader, the reader is closed before the exception propagates.
	 */
	private GpsReader createReaderInternal(int trys)
	{
		GpsReader reader = createReader(trys);
		try
		{
			if (reader != null && this.protocolHandler != null)
			this.protocolHandler.setReader(reader);
		}
		catch (Exception e)
		{
			Logger.logError("createReaderInternal", e);
			if (reader != null)
			{
				reader.close();
			}
			throw e;
		}
		return reader;
	}
	
	protected void start(GpsReader reader)
	{
		// Clearing closing lets a receiver restart after stopProvider or after a run that gave up.
		// A null reader or handler only logs a warning and starts nothing.
		this.closing = false;
		if (reader == null)			
		{
			Logger.warn("start reader==0");						
		}
		else if (this.protocolHandler == null)
		{
			Logger.warn("mProtocolHandler==0");
		}
		else if (isRunning())
		{
			Logger.warn("start - Thread was already started!");
			throw new RuntimeException(Strings.errorThreadStarted);
		}
		else
		{			
			setReader(reader);
			this.thread = new Thread(this, "GpsReceiverBase");
			this.thread.start();
		}
	}

	public void run()
	{
		int numTrysIO = 0;
        int numTrysParse = 0;
		boolean failed = false;
        
        // Each run creates a new update thread that polls every 800 ms; it is stopped at the end
        // of run and by stopProvider.
        this.watchdog = new GpsUpdateThread(this, 800);
        this.watchdog.start();
		
		while (!this.closing)
		{
			try
			{
				if (this.reader == null)
				{
					Logger.warn("We do not have a reader! reconnect: " + failed);
				}
				else
				{
					GpsInformation gpsInformation = this.protocolHandler.readInfo();
					this.state = 1;
					this.reconnectTrials = 0;
					numTrysIO = 0;
                    numTrysParse = 0;

					failed = false;			
                    
                    // Only data that is valid or has a fix goes to the update thread, but every
                    // result replaces gpsInfo.
                    if(gpsInformation.isValid() || gpsInformation.hasFix()){
                        this.watchdog.setPendingInfo(gpsInformation);
                    }
                    
					this.gpsInfo = gpsInformation;
					
					// notify-listeners & update status cache
					notifyProvider(this);
					numTrysParse = 0;
					numTrysIO = 0;
				}
			}
			catch (IOException e)
			{
				this.state = 3;
				dispatchFix((Fix)null);
				Logger.logError("IO failed!", e);
				// A single IO failure marks the reader failed. Parse errors mark it failed only
				// after more than ten in a row, and any other exception marks it failed at once.
				numTrysIO++;
				if (numTrysIO > 0)
				{
					failed = true;
				}
			}
			catch (GpsParseException e)
			{
				Logger.logError("readGpsInformation failed (parser error)!", e);
				this.state = 3;
				dispatchFix((Fix)null);
                numTrysParse++;
                if(numTrysParse > 10){
                    failed = true;
                }
			}
			catch (Exception e)
			{
				failed = true;
				this.state = 3;
				dispatchFix((Fix)null);
				Logger.logError("readGpsInformation failed!", e);
			}
			
			// This also runs on every pass where reader is null, so a failed reconnect is retried
			// on the next pass. Trials 1 to 4 each wait 1 s; the next failure sets closing and
			// shows the retry message with 4.
			if (failed || this.reader == null)
			{
				closeReader();
				if (this.reconnectTrials < 4)
				{
					try
					{
						Thread.sleep(1000L);
					}
					catch (Exception e) { }
					synchronized (this)
					{
						this.reconnectTrials++;
						Logger.log("Before reconnect, trial: " + this.reconnectTrials, 30);
						try
						{
                            // reconnect after verbindungsverlust
							this.reader = createReaderInternal(1);
						}
						catch (Exception e)
						{
							Logger.logError(TextUtil.format(
									Strings.errorConnectGpsRetry, 
									new String[] { "" + this.reconnectTrials }) 
									+ "\n\nException:\n", e);
						}
						Logger.log("After reconnect, trial: " + this.reconnectTrials, 30);
					}
				}
				else
				{
					this.closing = true;
					Logger.showMessage(TextUtil.format(
							Strings.errorConnectGpsRetry, 
							new String[] { "" + this.reconnectTrials }));
				}
			}
		}
		// Cleanup after the loop, whether stopProvider or the retry limit ended it.
		this.state = 3;
		dispatchFix((Fix)null);
		this.closing = true;
		closeReader();
		this.protocolHandler = null;
		this.watchdog.stopThread();
        
		Logger.log("GpsReceiverBase - Left Thread!", 30);
	}

	private void setReader(GpsReader theReader)
	{
		this.reader = theReader;
	}
    
	private void setProtocolHandler(GpsProtocolHandler theHandler)
	{
		this.protocolHandler = theHandler;
	}
	
	/**
	 * True only while the reading thread is alive; a finished thread counts as not running even
	 * before stopProvider clears the field.
	 */
	protected boolean isRunning()
	{
		if(this.thread != null)
			return this.thread.isAlive();
			return false;
	}

	/**
	 * Close errors are only logged, and reader is set to null either way, so run sees that it
	 * needs a reconnect.
	 */
	private void closeReader()
	{
		if (this.reader != null)
		{
			try
			{
				this.reader.close();
			}
			catch (Exception e)
			{
				Logger.logError("Closing Reader failed!", e);
			}
			this.reader = null;
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
