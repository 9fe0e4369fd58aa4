package unnamed;

/**
 * RollingSumBuffer = buffer calculating rolling sums per channel.
 */
public class RollingSumBuffer
{
    private int samples[][];
    private int sums[];
    private int index;

    /** Creates a new RollingSumBuffer with sampleCount samples of
     * channels values.  */
    public RollingSumBuffer(int sampleCount, int channels)
    {
        samples = new int[sampleCount][];
        for(int i=0;i<sampleCount;i++) samples[i] = new int[channels];
        sums = new int[channels];
        index=0;
    }

    /** Pushes a value[2] to the rolling sum buffer.
     */
    public void push(int x, int y)
    {
        // Only channels 0 and 1 are written, so fewer than two channels throw on push.
        sums[0] -= samples[index][0];
        sums[0] += x;
        samples[index][0] = x;

        sums[1] -= samples[index][1];
        sums[1] += y;
        samples[index][1] = y;

        // Before the ring fills, the sums include the zero-initialized slots.
        index = (index+1) % samples.length;
    }

    /** Returns sum for given channel.
     */
    public int getSum(int channel)
    {
        return sums[channel];
    }
}
