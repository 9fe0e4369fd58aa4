/*
 * Keeps the last capacity values in a ring with a running sum, so average needs no loop.
 */
package unnamed;

/**
 * The average of the last capacity values added.
 */
public class AverageBuffer {
    private final float[] values;
    private int count;
    private int next;
    private float sum;

    public AverageBuffer(int capacity) {
        values = new float[capacity];
    }

    public synchronized void add(float value) {
        if (count == values.length) {
            // When full, the value about to be overwritten leaves the sum: with capacity 3, adding
            // 1, 2, 3, 4 leaves 2, 3, 4 and an average of 3.
            sum -= values[next];
        } else {
            count++;
        }
        values[next] = value;
        sum += value;
        next = (next + 1) % values.length;
    }

    public synchronized float average() {
        return count == 0 ? 0 : sum / count;
    }

    public synchronized int count() {
        return count;
    }

    public synchronized void reset() {
        count = 0;
        next = 0;
        sum = 0;
    }
}
