/*
 * Tries to reconnect the location provider in the background. On success it reports the GPS as
 * connected and moves the location state to 2, unless state 64 is already set. On failure it
 * records "gps connected" as false in the config, shows an error dialog, and logs the exception.
 */
package unnamed;

import fendelor.apps.navBrowser.NavBrowser;

public class GpsReconnectTask extends BaseTask {
    final NavBrowser browser;
    
    public GpsReconnectTask(NavBrowser nb)
    {
    	browser = nb;
    }
    
	@Override
	public void run()
	{
        try
        {
            LocationProvider.getInstance().startDefault(1);
            MainApp.setStatus(Strings.labelGpsConnected);
            if( !Globals.locationState.has(64) )
                Globals.locationState.set(2);
        }
        catch(Exception e)
        {
            try{
               // The config write is guarded on its own, so the error dialog and log still happen
               // when saving fails.
               Config.getInstance().set("gps connected", "false");
            }
            catch(Exception e2) {}
            MessageDialogs.showError( Strings.titleError, Strings.msgGpsConnectFailed );
            Logger.logException("reconnect to GPS failed!", e);
       }
	}
}
