/*
 * Static helpers that show alerts, menu dialogs, toasts, progress and list dialogs on MainApp's
 * display. Many of them return quietly when there is no display. Those that build a dialog inside
 * a Runnable post it with MainApp.invokeLater, and showInfo and showError re-post themselves when
 * called off the UI thread. Shared ListItem constants identify buttons, and NavigationListener and
 * HelpListener tell picks apart by comparing against these instances.
 */
package unnamed;

import android.widget.Toast;

import javax.microedition.midlet.MIDlet;

public class MessageDialogs
{	
    public static ListItem okCommand = new ListItem(Strings.buttonOk, 3, 2);    
	/**
	 * Labelled with the yes text; showAlert and showHelpOk add it together with okCommand, and
	 * showConfirm uses it as the yes answer.
	 */
	public static ListItem helpCommand = new ListItem(Strings.buttonYes, 4, 1);
	public static ListItem helpButton = new ListItem("Hilfe", 8, 4);
    public static ListItem cancelCommand = new ListItem(Strings.buttonBreakOff, 7, 3);
    public static ListItem abortCommand = new ListItem("Abbrechen", 8, 3);
    public static ListItem nextCommand = new ListItem("Weiter", 4, 1);
    
	/**
	 * HelpListener treats this instance as the plain close button, so it must stay distinct from
	 * okCommand.
	 */
	public static ListItem okOnlyCommand = new ListItem("OK", 4, 1);
    
    public static void showInfo(final String title, final String message){
        // Re-posts itself to the UI thread, so it can be called from any thread; the alert closes
        // after 10 s.
        if (!MainApp.isUiThread()) {
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    showInfo(title, message);
                }
            });
        } else if(MainApp.getDisplay() != null){
            Alert dialog = new Alert(
                    title, 
                    message, Images.loadImage("ape_blue.png"), AlertType.STANDARD);
            dialog.setTimeout(10000);
                    
            MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
        }
    }
    
    /**
     * Unlike showInfo, this runs on the calling thread.
     */
    public static void showLogo(String title, String message){
        if(MainApp.getDisplay() != null){
            Alert dialog = new Alert(
                    title, 
                    message, Images.loadImage("logo.png"), AlertType.STANDARD);
                    
            MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
        }
    }
    
    /**
     * The second button uses the given label; choosing it opens the link through HelpListener.
     */
    public static void showHelp(String title, String message, String linkLabel, String link){
        // Captured before the alert appears, so that HelpListener can show this screen again
        // afterwards.
        DialogHost currentBrowserState = MainApp.getDisplay().getCurrent();
        
        MessageDialogs.showCommands(title, message, 
                new ListItem[] {
                    MessageDialogs.okOnlyCommand,
                    new ListItem(linkLabel, 
                            4, 
                            99)
                },
                
                new HelpListener(currentBrowserState, link));
        
    }
    
    /**
     * Shown as a toast rather than a dialog, and only when a display exists.
     */
    public static void showMessage(String title, String message){
        
        MessageDialogs.postToast(title, message, false);
    }
	
	/**
	 * Reuses the single toast in AppRoot.instance, updating its text, and creates it only the
	 * first time. A long request starts a ToastTimer that shows the toast again every second for 8
	 * s; otherwise the toast is shown once.
	 */
	static void showToast(String title, String message, boolean pLongDuration)
	{
		if (AppRoot.instance.toast != null)
		{
			AppRoot.instance.toast.setText(title +"\n" + message);
			AppRoot.instance.toast.setDuration(Toast.LENGTH_LONG);
		}		
		else
		{
			AppRoot.instance.toast = Toast.makeText(MIDlet.getCurrent(), title +"\n" + message, Toast.LENGTH_LONG);
		}

		if (pLongDuration)
		{			
			new ToastTimer(8000, 1000).start();
		}
		else
		{
			AppRoot.instance.toast.show();
		}
	}	
	
	/**
	 * Posted to the UI thread, where the toast is built and shown; does nothing without a display.
	 */
	public static void postToast(String title, String message, boolean longDuration)
	{
		if (MainApp.getDisplay() != null)
		{
			MainApp.invokeLater(new ToastRunnable(
					title, 
					message, 
					longDuration));
		}
	}		
    
    public static void showTimed(String title, String message, int timeoutMs){
        if(MainApp.getDisplay() != null){
            Alert dialog = new Alert(
                    title, 
                    message,
                    null, AlertType.TIMED);
            dialog.setTimeout(timeoutMs);
                    
            MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
        }
    }
    
	/**
	 * Alert over the current screen with Next and cancel buttons: Next returns to that screen, and
	 * cancel calls quit with false.
	 */
	public static void showDialog(String title, String message){
        if(MainApp.getDisplay() != null){
            
            MessageDialogs.showDialogOn(
                    title, 
                    message, 
                    MainApp.getDisplay().getCurrent(), true, false); 
        }
    }
    
    public static void showDialogOn(String title, String message, DialogHost theList, boolean withNext, boolean pExit){
        MessageDialogs.buildDialog(
                title, 
                message, 
                theList, withNext, pExit, true); 
    }		
    
    private static void buildDialog(String title, String message, DialogHost theList, boolean withNext, boolean pExit, boolean cancel){
        // When withNext is set, a null theList shows nothing because Next has no screen to return
        // to; without Next, the dialog is shown anyway.
        if(theList != null || !withNext){
            
            Alert dialog = new Alert(
                    title, 
                    message,
                    null, AlertType.STANDARD);
            
            if(withNext){
                // A new Next item on every call rather than a shared constant, so
                // NavigationListener treats it like any non-cancel pick and shows theList.
                dialog.addMenuItem(new ListItem(Strings.buttonNext, 8, 1));
            }
            
                    
            if(cancel){                
                dialog.addMenuItem(MessageDialogs.cancelCommand);
            }
                    
            // NavigationListener calls quit with pExit on cancel, and otherwise shows theList.
            dialog.setItemListener(new NavigationListener(pExit, theList));
            dialog.setTimeout(-2);
                    
            MainApp.getDisplay().showAlert(dialog, theList);
        }
    }
	
	/**
	 * A MenuDialog rather than an Alert, holding the message text and only the OK-only button.
	 */
	public static void showOkDialog(String title, String message, SelectionListener acListener){
        
        MenuDialog dialog = new MenuDialog(title);
        dialog.addText(message);          

        dialog.addMenuItem(MessageDialogs.okOnlyCommand);
        
        if(acListener != null){
            dialog.setItemListener(acListener);
        }
        
        MainApp.getDisplay().show(dialog);        
    }
    
    public static void showHelpOk(String title, String message, SelectionListener acListener){
        
        MenuDialog dialog = new MenuDialog(title);
        dialog.setTitleInfo((TitleSource)null);
        dialog.addText(message);     
        
        dialog.addMenuItem(MessageDialogs.helpCommand);           
        dialog.addMenuItem(MessageDialogs.okCommand);
        
        if(acListener != null){
            dialog.setItemListener(acListener);
        }
        
        MainApp.getDisplay().show(dialog);
                
    }
	
    /**
     * Same two buttons as showHelpOk, but as an alert over the current screen and only when a
     * display exists.
     */
    public static void showAlert(String title, String message, SelectionListener acListener){
        if(MainApp.getDisplay() != null){
            
            Alert dialog = new Alert(
                    title, 
                    message,
                    null, AlertType.STANDARD);         

                        
            dialog.addMenuItem(MessageDialogs.helpCommand);
            dialog.addMenuItem(MessageDialogs.okCommand);
                    
            if(acListener != null){
                dialog.setItemListener(acListener);
            }
            dialog.setTimeout(-2);                    
            MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
        }
    }
    
    /**
     * commands must not be null; each is added in order, and any pick goes to acListener.
     */
    public static void showCommands(String title, String message, ListItem[] commands, SelectionListener acListener){
        if(MainApp.getDisplay() != null){
            
            Alert dialog = new Alert(
                    title, 
                    message,
                    null, AlertType.STANDARD);         

            for(int i = 0; i < commands.length; i++){
                dialog.addMenuItem(commands[i]);
            }
                    
            if(acListener != null){
                dialog.setItemListener(acListener);
            }
            dialog.setTimeout(-2);                    
            MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
        }
    }
    
    /**
     * Asks the question; the answer closes it, and the listener gets helpCommand for yes, and the
     * cancel command for no.
     */
    public static void showConfirm(String title, String message, final SelectionListener acListener){
        final Alert dialog = new Alert(title, message, null, AlertType.STANDARD);
        dialog.addMenuItem(MessageDialogs.helpCommand);
        // acListener must not be null, because the wrapper calls it on every pick.
        dialog.setItemListener(new SelectionListener() {
            public void onItemPicked(ListItem answer, DialogHost question) {
                dialog.dismissDialog();
                acListener.onItemPicked(answer, question);
            }
        });
        MainApp.getDisplay().showAlert(dialog, MainApp.getDisplay().getCurrent());
    }

    public static void showError(final String title, final String message){
        // Same re-posting as showInfo; this alert has no image and adds no buttons.
        if (!MainApp.isUiThread()) {
            MainApp.invokeLater(new Runnable() {
                public void run() {
                    showError(title, message);
                }
            });
        } else if(MainApp.getDisplay() != null){
            MainApp.getDisplay().showAlert(new Alert(title, message, null, AlertType.STANDARD), MainApp.getDisplay().getCurrent());
        }
    }

    /**
     * Only posts a DialogRunnable; contents must not be null, while the other arguments may be.
     */
    public static void showCustomDialog(String title, DialogView[] contents, Image pictureStr, 
    		SelectionListener acListener, ItemCallback pCallback, ListItem[] pCommands){        
        MainApp.invokeLater(new DialogRunnable(
        		title, 
        		pCommands, 
        		acListener, 
        		pCallback, 
        		pictureStr, 
        		contents));
        return;
    }
    
    /**
     * The same holder carries both ways: ProgressRunnable stores the text view into holder.label,
     * and ConfirmListener sets holder.cancelled when abort is picked.
     */
    public static void showProgress(String tag, String msg, ProgressListener holder){
    	MessageDialogs.showProgressWith(tag, msg, new ConfirmListener(holder), holder);
    }
    
    public static void showProgressWith(String tag, String msg, SelectionListener confirmListener, ProgressListener holder){
        MainApp.invokeLater(new ProgressRunnable(
        		holder, 
        		tag, 
        		confirmListener, 
        		msg));
        return;
    }
    
    public static void showList(String title, String[] strs, SelectionListener acListener, Image icon){
    	// Posting lets a caller off the UI thread, such as initProvider, block waiting for the
    	// pick while the UI thread shows the list.
    	MainApp.invokeLater(new ListRunnable(title, strs, icon, acListener));
    }    
        
    /**
     * Failures are only logged.
     */
    public static void openUrl(String url){
        try{   
            Platform.getCurrent().getMidlet().platformRequest(url);
        }
        catch(Exception e){
            Logger.logError("platformRequest", e);
        }
    }
    
    public static void openRoute(GeoPoint from, GeoPoint to){
        try{
            // A missing route opener raises an exception that is caught and logged, like any error
            // from openRoute.
            RouteOpener routeOpener = DefaultPlatform.getInstance().createRouteOpener();
            if(routeOpener == null){
                throw new Exception("Navigation wird nicht unterstützt!");
            }
            
            routeOpener.openRoute(from, to);
        }
        catch(Exception e){
            Logger.logError("platformRequestGeo", e);
        }
    }
}
