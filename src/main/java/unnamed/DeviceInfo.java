/*
 * Gathers facts about the device the app runs on. detect fills a single lazily created instance
 * with fixed values for this platform, checks the CPU features, and looks for a pressure sensor.
 * Static helpers read /proc/cpuinfo, /proc/meminfo and the CPU's maximum frequency by running cat
 * as a child process. They parse numbers out of that text and fall back to 0 or false when reading
 * or parsing fails. Build properties are built lazily into a Hashtable, which can be printed into
 * a StringBuffer or copied into another table.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.microedition.midlet.MIDlet;

public class DeviceInfo
{
   /**
    * Vendor code, translated to text by getVendorName; detect sets 5.
    */
   public int vendor;
    public int phone;
    /**
     * Bit set tested by hasFlag; detect sets bit 0x80.
     */
    private int flags;
    public int fontSize;
    public String revision;
    /**
     * Fixed at -47 and returned unchanged by getSignal.
     */
    private int rssi;
    /**
     * Filled lazily by getModelName; stays null when the platform's Model property matches none of
     * the known substrings, so each call looks it up again.
     */
    public String model;
    public int modelVariant;
    public String falseText;
    public String trueText;
    /**
     * Created on first call to getProperties and reused afterwards.
     */
    private Hashtable properties;
    public int vendorLevel;
    public boolean hasSensor;
    public boolean hasVfp;
    /** Device flags that the settings screen adds to some settings' flags; none by default. */
    public int settingsFlags;
    /**
     * Set by getInstance; isVendor returns false until getInstance has run.
     */
    private static DeviceInfo instance;


    public DeviceInfo()
    {
    	
    	vendor = 0;
        phone = 0;
        flags = 0;
        fontSize = 32;
        revision = "1";
        rssi = -47;
        falseText = "false";
        trueText = "true";
        vendorLevel = 0;
    }

    public String getVendorName()
    {
    	String name;
    	switch(vendor){
    	case 0:
    		name =  "MIDP";
    		break;
    	case 1:
    		name = "NOKIA_S40";
    		break;
    	case 2:
    		name = "NOKIA_S60";
    		break;
    	case 3:
    		name = "VENDOR_WINDOWS_MOBILE";
    		break;
    	case 4:
    		name = "WINDOWS_MOBILE";
    		break;
    	case 5:
    		name = "Android";
    		break;
    	case 6:
    		name = "Samsung";
    		break;
    	case 7:
    		name = "BLACKBERRY";
    		break;
    	case 8:
    		name = "BLACKBERRY_STORM";
    		break;
    	case 9:
    		name = "iPhone";
    		break;
    	default:
    		name = "Unkown Vendor";
    		
    	}
    	return name;
    }
    
    /**
     * An explicit screen mode in the settings decides the class: 1 and 2 give 0, 3 gives 1, 4 and
     * 5 give 2. Any other mode guesses from the size, so 480x800 gives 1 while 240x320 gives 0,
     * because both dimensions must exceed 240 wide and 320 high.
     */
    public int getScreenClass(int w, int h)
    {
    	int sclass;
    	switch(AppRoot.settings.screenMode)
    	{
    	case 1:
    	case 2:
    		sclass = 0;
    		break;
    	case 3:
    		sclass = 1;
    		break;
    	case 4:
    	case 5:
    		sclass = 2;
    		break;
    	default:
    		sclass = 0;
    		if((h > 320) && (w > 240))
    			sclass = 1;
    	}
    	return sclass;

    }	
    
    public boolean hasFlag(int value)
    {
    	return (flags & value) != 0;
    }
    
    public int getSignal()
    {
    	return rssi;
    }


    @Override
    public String toString()
    {
        return "Vendor: " + vendor + " Phone: " + phone + " Flags: " + flags;
    }

    public static boolean isVendor(int va)
    {
        return ( instance != null && instance.vendor == va);
    }

    /**
     * Calls getModelName first, because only that lookup sets modelVariant; it stays 0 unless the
     * model text contains "9295".
     */
    public int getModelVariant()
    {
        if(model == null)
        {
        	getModelName();
        }
        return modelVariant;
    }

    public String getModelName()
    {
    	if (model == null) {
    		// All three substrings map to the same model name; only the last also sets a variant.
    		String platform = Platform.getCurrent().getProperty("Model");
	    	if (platform != null) {
	    		if (platform.indexOf("5690") != -1) {
	    			model = "samsung1";
	    		}
	    		else if (platform.indexOf("7710") != -1) {
	    			model = "samsung1";
	    		}
	    		else if (platform.indexOf("9295") != -1) {
	    			model = "samsung1";
	    			modelVariant=1;
	    		}
	    	}
    	}
    	return model;
    }
    
    public static DeviceInfo getInstance()
    {
        // The detected instance is logged once, when it is first created.
        if (instance == null && (instance = detect()) != null)
            Logger.log(instance.toString() , 10);
        return instance;
    }

    public Hashtable getProperties()
    {
        if(properties == null)
        {
            properties = new Hashtable();
            properties.put("pi.vendor", "" + vendor);
            properties.put("pi.phone", "" + phone);
            properties.put("pi.build_date", "18:32 MESZ 27 Sep 2013");
            properties.put("pi.build_version", "1.5.1");
            properties.put("pi.language", "German");
        }
        return properties;
    }

    public void appendProperties(StringBuffer sb)
    {
        Hashtable propVal = getProperties();
        Enumeration keys = propVal.keys();
        String key;
        // The update part of the loop appends the quoted value after the key written in the body,
        // so each entry becomes " key='value'"; the order follows Hashtable enumeration and is not
        // fixed.
        for(; keys.hasMoreElements(); sb.append("'" + propVal.get(key) + "'"))
        {
            key = (String)keys.nextElement();
            sb.append( " " );
            sb.append( key ).append( "=" );
        }

    }

    public void copyProperties(Hashtable target)
    {
        Hashtable propVal = getProperties();
        for(Enumeration enumeration = propVal.keys(); enumeration.hasMoreElements();)
        {
            Object object = enumeration.nextElement();
            // Only references are copied; the values themselves are shared with the cached table.
            target.put(object, propVal.get(object));
        }

    }
    
    private static DeviceInfo detect()
    {
    	DeviceInfo devInfo = new DeviceInfo();
    	// Vendor 5 is the code that getVendorName reports as "Android".
    	devInfo.vendor = 5;
        devInfo.flags |= 0x80;
        devInfo.fontSize = 60;
        devInfo.revision =  "2";
        int sdkVersion = 0;
        // The guard leaves the SDK level at 0 if reading it throws, which turns the VFP check off.
        try {
            sdkVersion = Build.VERSION.SDK_INT;
        } catch( Exception e){}
        // Both conditions must hold: SDK level 8 or higher, and an ARM processor line in cpuinfo
        // whose features list the token "vfp".
        devInfo.hasVfp = (sdkVersion >= 8) && DeviceInfo.hasCpuFeature("vfp");

        Context ctx = MIDlet.getCurrent();
        MIDlet.getCurrent();
        SensorManager sensorManager = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        // hasSensor keeps its default false when there is no sensor service.
        if( null != sensorManager)
        {
        	Sensor pressureSen = sensorManager.getDefaultSensor( Sensor.TYPE_PRESSURE);
        	devInfo.hasSensor = (pressureSen != null);
        }

    	return devInfo;
    }

    public static float getBogoMips()
    {
    	float bogoMips = 0f;
    	String cpuInfo = readCpuInfo();
    	// An empty string here means the cpuinfo read failed, and the result stays 0.
    	if( cpuInfo.length() > 0 )
    	{
            // Looking for while line --> BogoMIPS\t: 994.87
            int start = cpuInfo.indexOf( "BogoMIPS\t:" );
            if( -1 != start )
            {
            	// Skips the 10 characters of "BogoMIPS\t:", so " 994.87" is left; parseFloat
            	// accepts the leading space.
            	start += 10;
            	String buff = cpuInfo.substring( start );
            	if( buff.length() != 0)
            	{
            		int stop = buff.indexOf( "\n" );
            		// Without a newline after the value it is not parsed, and 0 is returned.
            		if( -1 != stop )
            		{
            			buff = buff.substring( 0, stop );
            			try
            			{
            				bogoMips = Float.parseFloat( buff );
            			} catch( NumberFormatException e ) {}
            		}
            	}
            }
    	}
    	return bogoMips;
    }



    public static int getCpuMaxFreq()
    {
    	int maxFreq = 0;
    	// readFile never returns null, so trim is always applicable; any read or parse failure
    	// yields 0.
    	String value = readCpuMaxFreq().trim();
    	if( value.length() > 0)
    	{
    		try
    		{
    			maxFreq = Integer.parseInt(value);
    		} catch (NumberFormatException e){}
    	}
    	return maxFreq;
    }


    public static int getMemTotalKb()
    {
    	int memTotal = 0;
    	
    	String memInfo = readMemInfo();
    	
    	if (memInfo.length() > 0)
    	{
    	    // Looking for while line --> MemTotal:        61288 kB
    		int start = memInfo.indexOf("MemTotal:");
    		// stop is the first " kB" anywhere in the text, so the value is read only when the
    		// MemTotal line holds the first " kB".
    		int stop  = memInfo.indexOf( " kB");
    		if( -1 != start && -1 != stop )
    		{
    			// Skips the 9 characters of "MemTotal:" plus one more; trim removes the rest of
    			// the padding, so "MemTotal:        61288 kB" gives 61288.
    			start += 10;
    			String buffer = memInfo.substring( start, stop);
    			try
    			{
    				memTotal = Integer.parseInt( buffer.trim() );
    			} catch (NumberFormatException e ) {}
    		}
    	}
    	return memTotal;
    }


    public static boolean hasCpuFeature( String feature )
    {
    	return hasCpuFeature( readCpuInfo(), feature );
    }

    /** Whether the cpuinfo text names an ARM processor with the feature; its lines come in any order. */
    static boolean hasCpuFeature( String cpuInfo, String feature )
    {
    	String processor = lineAfter( cpuInfo, "Processor" );
    	String feats = lineAfter( cpuInfo, "Features" );
    	// The processor line must contain "ARM", or no feature counts.
    	if( null != processor && null != feats && -1 != processor.indexOf("ARM"))
    	{
    		// The line still starts with the separator, as in "\t: swp half vfp"; whitespace
    		// splitting leaves ":" as its own token, which matches no normal feature name.
    		StringTokenizer fTokens = new StringTokenizer(feats);
    		while(fTokens.hasMoreTokens())
    		{
    			if( fTokens.nextToken().equals(feature))
    			{
    				return true;
    			}
    		}
    	}
    	return false;
    }

    /** The rest of the line that starts with the key, or null. */
    private static String lineAfter( String text, String key )
    {
    	// Finds the first occurrence of the key anywhere in the text, not only at a line start.
    	int start = text.indexOf( key );
    	if( -1 == start )
    	{
    		return null;
    	}
    	int end = text.indexOf( '\n', start );
    	return text.substring( start + key.length(), -1 == end ? text.length() : end );
    }

	private static String runCommand(String[] cmds) throws IOException {
		ProcessBuilder cmd;
		String result="";
		
		cmd = new ProcessBuilder(cmds);
			
		java.lang.Process process = cmd.start();
		InputStream in = process.getInputStream();

		byte[] re = new byte[4096];
		int count;
		// Each chunk of up to 4096 bytes is decoded on its own with the default charset.
		while ((count = in.read(re)) != -1){
		    result = result + new String(re, 0, count);
		}
		in.close();
		// Called only after the output has been fully read to its end.
		process.destroy();
		
		return result;
	}
	
	private static String readFile(String file) {
		String result = "";
	
		try {
			result = runCommand( new String[] { "/system/bin/cat", file } );
			// An empty result from the full path is retried with "cat" found on the search path.
			if (result.length() == 0) {
				result = runCommand( new String[] { "cat", file } );
			}
		} catch (Exception ex) {
			// A failure to start the first command is also retried with plain "cat"; if that fails
			// too, the stack trace is printed and "" is returned.
			String[] args = { "cat", file };
	
			try {
				result = runCommand( args );
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	
		
		return result;
	}
    
    private static String readCpuInfo()
    {
    	   return readFile("/proc/cpuinfo");
    }
    
    private static String readMemInfo()
    {
    	return readFile("/proc/meminfo");
    }
    
    private static String readCpuMaxFreq()
    {
    	return readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }
}
