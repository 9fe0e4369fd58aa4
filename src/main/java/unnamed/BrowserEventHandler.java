package unnamed;

import fendelor.apps.navBrowser.NavBrowser;

/**
 * Handles browser list events. It lets the base handler try first, and opens the payload in the
 * browser only when the base declines and the trigger is implicit.
 */
public class BrowserEventHandler extends BaseHandler
{
	final NavBrowser browser;

	public BrowserEventHandler(NavBrowser browser)
	{
		this.browser = browser;
	}

	@Override
	public boolean handleEvent(boolean isImplicitTrigger, Object payload, int index)
	{
		if(false == super.handleEvent(isImplicitTrigger, payload, index) )
		{
			if( isImplicitTrigger )
			{
				this.browser.openItem(payload);
			}
		}
		
		// The event is reported as handled even when nothing was opened.
		return true;
	}
}
