/*
 * Builds the elevation profile panel for a track on the display's current host.
 */
package unnamed;

public class ProfileFactory {    
    public static ProfileListener create(Track profile) {
        return new ElevationProfilePanel(profile, MainApp.getDisplay().getCurrent());
    }    
}
