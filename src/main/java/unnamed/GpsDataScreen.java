/*
 * Abstract screen that shows the latest GPS fix as label/value rows. update stores a non-null fix
 * in a static field and schedules run on the UI thread. run turns the fix into alternating label
 * and value strings, then either rebuilds the rows when their count has changed or updates the
 * existing rows in place. Any command pick calls the subclass's hide.
 */
package unnamed;

public abstract class GpsDataScreen extends MenuDialog implements SelectionListener, Runnable
{
	/**
	 * Static, so every instance shows whichever fix was last passed to any of them.
	 */
	private static Fix currentInfo;

    private static ListItem backCommand = new ListItem("Back", 2, 1);
    private static ListItem retryCommand = new ListItem("Tttt", 2, 1);
	
	private LabeledTextView[] fields;
	private boolean visible;
	
	public GpsDataScreen()
	{
		super("GPS Daten");
		this.addMenuItem(backCommand);
		this.setItemListener(this);
	}

	public void setVisible(boolean visible)
	{
		this.visible = visible;
	}
	
	public boolean isVisible()
	{
		return this.visible;
	}	
	
	/**
	 * Übernimmt die Daten und aktualisiert die Anzeige im UI-Thread.
	 * @param info 
	 */
	public void update(Fix info)
	{
		if (info != null)
		{
			GpsDataScreen.currentInfo = info;
			MainApp.invokeLater(this);
		}		
	}
	
	private static String[] buildFields(Fix info)
	{
		GeoPoint location = info.getPosition();
        // The position's display fields come first, then altitude, satellites and accuracy, each
        // as a label followed by its value; run reads them in pairs as data[2i] and data[2i+1].
        return TextUtil.concat(location.getDisplayFields(), 
        		new String[] {
        		"Höhe",
        		location.getAltitude() + "m",	
        		"Sat.",
        		"" + info.getSatellites(),		
        		"Präzision",
        		info.getAccuracy() + "m" });
	}	
	
	public void run() 
	{
		int i;
		if (GpsDataScreen.currentInfo != null)
		{
			Fix info = GpsDataScreen.currentInfo;
		
			if (info != null)
			{
				String[] data = buildFields(info);
				
				// Example: 6 position strings plus the 6 added here make 12 strings, so 6 rows. A
				// later fix with a different count rebuilds the rows; otherwise only their text
				// changes.
				if (this.fields == null || this.fields.length != data.length / 2)
				{
					this.fields = new LabeledTextView[data.length / 2];
					clearItems();
					
					for (i = 0; i < this.fields.length; i++)
					{
						this.fields[i] = new LabeledTextView(
								data[i * 2 + 0], 
								data[i * 2 + 1]);
						this.fields[i].applyTextStyle(MainApp.textStyle);
						addItem(this.fields[i]);
					}
				}
				else
				{
					for (i = 0; i < this.fields.length; i++)
					{
						this.fields[i].setPrefix(data[i * 2 + 0]);
						this.fields[i].setLabelText(data[i * 2 + 1]);
					}
				}
			}
		}
	}
	
	public void onItemPicked(ListItem command, DialogHost dlg)
	{
		hide();
	}
	
	public abstract void hide();
	
	public abstract void updateButtons();
	
}
