/*
 * Holds the latest azimuth, pitch and roll in one shared instance, plus static flags for whether
 * the orientation sensor is unavailable and whether it is registered. Each constructor call
 * replaces the shared instance and resets both flags.
 */
package unnamed;

public class Orientation {

    float azimuth;

    float pitch;

    float roll;

    static Orientation instance;

    static boolean unavailable = false;

    static boolean registered = false;

    public Orientation() {
        instance = this;
        unavailable = false;
        registered = false;
    }

    public Orientation(float heading, boolean gravity, float pitch, float roll) {
        instance = this;
        unavailable = false;
        registered = false;
        // An all-zero reading without gravity marks the sensor as unavailable.
        if (heading == 0.0f && !gravity && pitch == 0.0f && roll == 0.0f) {
            unavailable = true;
        }
        this.azimuth = heading;
        this.pitch = pitch;
        this.roll = roll;
    }

    public float getAzimuth() {
        return this.azimuth;
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Creates the shared instance on the first call; the constructor stores itself as that
     * instance.
     */
    public static Orientation getInstance() {
        if (instance == null) {
            return new Orientation();
        }
        return instance;
    }
}
