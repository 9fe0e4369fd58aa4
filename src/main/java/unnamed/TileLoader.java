/*
 * Gathers tile cells to load in a fixed-size request table, then loads them in a task handed to
 * Dispatcher.execute. Callers reserve cells with reserveSlot and then call start. run copies the
 * table under the lock and loads each cell through client.loadTile, first with the flag true, then
 * with false for cells not yet done. Threads blocked in pause or waitUntilFree are woken by
 * wakeWaiters at the end of run.
 */
package unnamed;

public class TileLoader implements Runnable
{
    public boolean     running;
    private boolean    busy;
    private int        pendingX;
    private int        pendingY;
    /**
     * Count of threads inside pause or waitUntilFree; wakeWaiters notifies only when it is
     * positive.
     */
    private int        waiting;
    private int        failures;
    private int        timeouts;
    final TileMapView client;
    private int[][]    requests;
    private int[][]    snapshot;

    public TileLoader(final TileMapView client, final int n) {
        this.client = client;
        client.hasOverlay = false;
        this.requests = new int[n][2];
        this.snapshot = new int[this.requests.length][2];
        this.reset();
    }

    public int getSize() {
        return this.requests.length;
    }

    // returns 0 if the tile is already requested, 1 otherwise
    final synchronized int reserveSlot(final int col, final int row) {
        if (this.timeouts > 60) {
            throw new IllegalArgumentException("load timeout");
        }
        int place = -1;
        for (int i = 0; i < this.requests.length; ++i) {
            if (this.requests[i][0] == col && this.requests[i][1] == row) {
                this.timeouts = 0;
                return 0;
            }
            if (this.requests[i][0] == -1) {
                place = i;
            }
        }
        if (place != -1) {
            this.requests[place][0] = col;
            this.requests[place][1] = row;
        } else {
            // With no free slot, waits up to one second with the monitor released, then retries.
            // After ten retries since the last reset or start, the cell is not recorded and the
            // call still returns 1.
            try {
                this.wait(1000L);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
            if (this.failures < 10) {
                ++this.failures;
                ++this.timeouts;
                this.reserveSlot(col, row);
            }
        }
        this.timeouts = 0;
        return 1;
    }

    public boolean contains(final int col, final int row) {
        for (int l = this.requests.length, i = 0; i < l; ++i) {
            if (this.requests[i][0] == col && this.requests[i][1] == row) {
                return true;
            }
        }
        return false;
    }

    public synchronized void reset() {
        for (int i = 0; i < this.requests.length; ++i) {
            this.requests[i][0] = -1;
            this.requests[i][1] = -1;
        }
        this.failures = 0;
        this.timeouts = 0;
    }

    /**
     * Waits up to two seconds or until notified, then clears busy. An interrupt skips the
     * clearing, but the finally block still decrements waiting.
     */
    public synchronized void pause() {
        try {
            ++this.waiting;
            this.wait(2000L);
            this.busy = false;
        } catch (InterruptedException ex) {}
        finally {
            --this.waiting;
        }
    }

    public void wakeWaiters() {
        synchronized (this) {
            if (this.waiting > 0) {
                this.notifyAll();
            }
            if (this.waiting == 0) {
                this.busy = false;
            }
        }
    }

    /**
     * Returns at once when not busy; otherwise waits up to ten seconds and clears busy even if the
     * wait timed out.
     */
    final synchronized void waitUntilFree() {
        if (this.busy) {
            final long start = System.currentTimeMillis();
            try {
                ++this.waiting;
                this.wait(10000L);
                this.busy = false;
            } catch (InterruptedException ex) {}
            finally {
                --this.waiting;
            }
        }
    }

    public synchronized boolean isIdle() {
        return !this.busy;
    }

    public synchronized void start() {
        Network.prepare();
        if (!this.contains(this.pendingX, this.pendingY)) {
            LoadFlags.requestsChanged = true;
        }
        this.busy = true;
        this.failures = 0;
        this.timeouts = 0;
        Dispatcher.execute(this);
    }

    @Override
    public void run() {
        running = true;
        // Loading works on a copy, so reserveSlot and reset can change requests while loads run
        // outside the lock.
        synchronized (this) {
            for (int i = 0; i < this.snapshot.length; ++i) {
                System.arraycopy(this.requests[i], 0, this.snapshot[i], 0, this.snapshot[i].length);
            }
        }
        for (int i = 0; i < this.snapshot.length; ++i) {
            try {
                if (this.snapshot[i][0] != -1) {
                    this.pendingX = this.snapshot[i][0];
                    this.pendingY = this.snapshot[i][1];
                    // A non-null result marks the cell done so the second pass skips it; an
                    // exception is logged and the loop continues.
                    if (this.client.loadTile(this.pendingX, this.pendingY, true) != null) {
                        this.snapshot[i][0] = -1;
                        this.pendingX = -1;
                    }
                }
            } catch (Exception ex) {
                Logger.log(Strings.errorLoadImage, ex);
            }
        }
        for (int i = 0; i < this.snapshot.length; ++i) {
            try {
                if (this.snapshot[i][0] != -1) {
                    this.pendingX = this.snapshot[i][0];
                    this.pendingY = this.snapshot[i][1];
                    // A set overlay flag or an interrupt ends the second pass early, while other
                    // exceptions are only logged.
                    if (this.client.hasOverlay) {
                        break;
                    }
                    try {
                        this.client.loadTile(this.pendingX, this.pendingY, false);
                    } catch (InterruptedException ex2) {
                        break;
                    }
                }
            } catch (Exception ex) {
                Logger.log(Strings.errorLoadImage, ex);
            }
        }
        // The request table is not cleared here; only reset frees its slots.
        this.client.hasOverlay = false;
        this.running = false;
        this.wakeWaiters();
    }
}
