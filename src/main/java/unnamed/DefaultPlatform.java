/*
 * Platform that supplies a MapRouteOpener, a MailSender and one NullSoundBank created on first
 * request. getInstance returns one shared instance and locks only while that instance is still
 * missing.
 */
package unnamed;

public class DefaultPlatform extends BasePlatform {
    NullSoundBank soundBank;
    private static DefaultPlatform instance;

    @Override
    public RouteOpener createRouteOpener() {
        return new MapRouteOpener();
    }

    @Override
    public MailSenderFactory createMailSender() {
        return new MailSender();
    }

    @Override
    public SoundBank getSoundBank() {
        if (this.soundBank == null) {
            this.soundBank = new NullSoundBank();
        }
        return this.soundBank;
    }

    public static BasePlatform getInstance() {
        if (instance == null) {
            synchronized (DefaultPlatform.class) {
                // Checked again inside the lock so that two racing first calls create a single
                // instance.
                if (instance == null) {
                    instance = new DefaultPlatform();
                }
            }
        }
        return instance;
    }

}
