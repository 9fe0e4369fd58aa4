/*
 * Relays location status changes to the statistics manager as new location data. It hands each fix
 * to the singleton returned by getInstance.
 */
package unnamed;

public class StatisticEventForwarder implements StatusListener
{
	final StatisticManagerImpl manager;

	public StatisticEventForwarder(StatisticManagerImpl manager) {
		this.manager = manager;
	}

    @Override
    public void onStatusChanged(LocationProvider locp, Fix fix)
    {
        ((DataListener) StatisticManagerImpl
                .getInstance()).onData(fix);
    }

    /**
     * Returns always 0.
     */
    @Override
    public int getPriority()
    {
        // Every forwarder reports the same priority, 0.
        return 0;
    }
}
