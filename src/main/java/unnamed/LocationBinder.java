/*
 * A Binder that holds a LocationService, so a bound client can reach it through the
 * locationService field.
 */
package unnamed;

import android.os.Binder;

import javax.microedition.location.LocationService;

public class LocationBinder extends Binder {

    final LocationService locationService;

    public LocationBinder(LocationService sLocationService) {
        this.locationService = sLocationService;
    }
}
