package unnamed;

/**
 * Base class for all Statistic Values
 */

public abstract class StatisticValue
{
    // reference to StatisticManager singleton
    protected static final StatisticManager statisticManager =
        StatisticManagerImpl.getInstance();

    /**
     * Last value passed to the listener, so fireChanged only reports real changes.
     */
    private float reportedValue;
    private StatisticListener listener;

    private static int instanceCount = 0;

    protected boolean active = false;

    /**
     * Contains the divisor for the displayed value
     */
    protected int divisor = 1;

    /** Our displayed value */
    protected int value = -3000000;
    private int key = -3000000;
    private String prefKey;
    private String description;
    private boolean enabled;
    private String shortName;
    public StatisticStore statistics;
    private Image unit;


    /**
     * Create a new StatisticValue
     */
    protected StatisticValue(int key, String name, String desc)
    {
    	this.key = key;
        prefKey = name;
        description = desc;
        enabled = true;
        active = true;

        String[] s = TextUtil.split(prefKey, 40, 99);
        if(s.length > 0)
            shortName = s[0];
        else
            shortName = prefKey;

       	// Subclasses must pass a real key; the sentinel is only logged, not rejected.
       	if (key == -3000000)
       	{
       		Logger.error("ERROR: No key value was assigned to the StatisticValue! : " +name);
       	}
        try
        {
            String values = Config.getInstance().get(getPrefKey() );
            // Stored values beginning with true or false are cleared in the config and not read.
            if (values != null
            		&& (values.startsWith("true") || values.startsWith("false") )
            		)
            {
            	Config.getInstance().set(getPrefKey(), "");
            	values = null;
            }
            statistics = new StatisticStore(values);
        }
        catch(Exception ignored)
        {
        }
    }

    /**
     * Handles a sample event; does nothing by default.
     */
    public void handleEvent( GeoPoint stp, int updateType )
    {
    }

    /**
     * Update the given StatisticValue with the given location fix.
     */
    public abstract void update(Fix fix, int updateType);

    /**
     * Save StatisticValue in configuration file.
     */
    public void save()
    {
        try
        {
            String s = statistics.toString();
            Config.getInstance().set(getPrefKey(), s);
        }
        catch (Exception ignored) {
        }
    }

    public void setListener( StatisticListener listener )
    {
        this.listener = listener;
    }

    /** Teste ob etwas bezüglich der Statistic sich geändert hat und wenn
     *  meldet sich beim listener
     */
    public void fireChanged()
    {
        // The listener is notified only when the value differs from the last reported one, and a
        // null listener is skipped.
        float current = getFloatValue();
        if( listener != null && current != reportedValue ) {
            reportedValue = current;
            listener.onUpdate(0);
        }
    }

    /** Get formated string value.
     */
    public String getFormattedValue()
    {
        // Unset values display as "0.0".
        String ret = "0.0";
        if( value != -3000000 )
        {
            if( divisor > 1 )
            {
                /**
                 * Wir rechnen den Wert nun unter berücksichtigung des Divisors
                 * aus und achten dabei auf die Nachkommastellen.
                 */
                ret = String.valueOf( (float)value / (float)divisor );
                // Keeps at most two decimals, e.g. 12.3456 becomes "12.34".
                int kommaPos = ret.indexOf('.');
                // A whole result gets as many zeros as the divisor has, e.g. divisor 100 pads
                // "12." to "12.00".
                int max = String.valueOf( divisor ).length()-1;
                if( kommaPos != -1 )
                {
                    if( ret.length() - kommaPos > 2 )
                        ret = ret.substring( 0, kommaPos + 3 );
                }
                else
                {
                    ret += ".";
                    for( int i = 0; i < max; i++ )
                        ret += "0";
                }
            }
            else
                ret = String.valueOf( value );
        }
        return ret;
    }

    /** Get value of statistic.
     */
    public int getValue()
    {
        if( value != -3000000 ) {
            // Integer division truncates, e.g. 1299 with divisor 100 returns 12.
            if( divisor > 1 )
                return( value / divisor );
            else
                return( value );
        } else
            return( 0 );
    }

    /** Get value of statistic at full precision.
     */
    public float getFloatValue()
    {
        if( value != -3000000 ) {
            if( divisor > 1 )
                return( (float) value / divisor );
            else
                return( (float) value );
        } else
            return( 0.0f );
    }

    /** Reset statistic to initial value. */
    public void reset()
    {
        // Back to the sentinel, so getters report zero until the next update.
        value = -3000000;
        active = true;
    }

    public String getDescription()
    {
        return description;
    }

    public String getPrefKey()
    {
        return prefKey;
    }

    public String getShortName()
    {
        return shortName;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isActive()
    {
        return active;
    }

    @Override
    public String toString()
    {
        StringBuffer strbuf = new StringBuffer();

        strbuf.append("name   :").append(prefKey).append("\n");
        strbuf.append("short  :").append(shortName).append("\n");
        strbuf.append("desc   :").append(description).append("\n");
        strbuf.append("enabled:").append(enabled).append("\n");

        return strbuf.toString();
    }

    public synchronized Image getUnit()
    {
        return unit;
    }


   
    protected StatisticValue( int key, String name, String desc,
            String str )
    {
        this(key, name, desc);

        unit = Images.loadImage(str);
    }

   
    protected StatisticValue( int key, String name, String desc,
            int divide, String str )
    {
        this(key, name, desc);
        divisor = divide;

        unit = Images.loadImage(str);
    }
}
