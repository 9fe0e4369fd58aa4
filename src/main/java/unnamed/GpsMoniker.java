package unnamed;

import java.io.IOException;

/**
 * Stellt eine Verbindung zu einem bestehenden Datenstrom oder einer verbundenen Portverbindung dar.
 */
public abstract interface GpsMoniker 
{
    /**
     * The text shown in the device selection list.
     */
    public abstract String getName();

    /**
     * May block while the connection is being opened.
     */
    public abstract GpsReader createReader() throws IOException;
}
