/*
 * Keeps a fixed number of tile images keyed by column and row, in a slot table beside a parallel
 * image array. put stores an image, hands it to any pending CachedTile with the same cell and
 * tells the listener. evictOutOfView frees slots outside a window around a cell, and clear frees
 * everything. Freed images are released unless they are the client's shared fallback tile.
 */
package unnamed;

public class TileCache
{
    /**
     * Tiles still waiting for an image; null while caching is off, which turns addEntry and the
     * hand-off in put into no-ops.
     */
    private CachedTile[]  entries;
    private int           cursor;
    public TileListener listener;
    boolean               notifying;
    private int           sequence;
    final TileMapView client;
    // each slot holds column, row and insertion sequence; -1 marks a free slot
    private final int[][] slots;
    private final Image[]   images;
    private int           spanX;
    private int           spanY;

    public TileCache(final TileMapView client, final int count, final int spanX, final int spanY) {
        this.client = client;
        this.slots = new int[count][3];
        this.images = new Image[count];
        this.spanX = spanX;
        this.spanY = spanY;
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i][0] = -1;
            this.slots[i][1] = -1;
            this.slots[i][2] = -1;
        }
    }

    public synchronized void setCacheEnabled(final boolean enabled) {
        this.entries = (enabled ? new CachedTile[this.images.length] : null);
    }

    /**
     * Once the ring is full the oldest entry is overwritten, because cursor only grows and is
     * reduced modulo the length.
     */
    public synchronized void addEntry(final CachedTile tile) {
        if (this.entries != null) {
            this.entries[this.cursor % this.entries.length] = tile;
            ++this.cursor;
        }
    }

    /**
     * A cell already cached keeps its old image and the new one is ignored; otherwise the last
     * free slot in scan order is taken.
     */
    public synchronized void put(final int x, final int y, final Image image) {
        // A flush mutes the listener for its whole duration.
        final boolean muted = this.notifying;
        int empty = -1;
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i][0] == x && this.slots[i][1] == y) {
                return;
            }
            if (this.slots[i][0] == -1) {
                empty = i;
            }
        }
        if (empty != -1) {
            this.slots[empty][0] = x;
            this.slots[empty][1] = y;
            this.slots[empty][2] = this.sequence++;
            this.images[empty] = image;
            if (this.entries != null) {
                for (int i = 0; i < this.entries.length; ++i) {
                    if (this.entries[i] != null && this.entries[i].isAt(x, y)) {
                        this.entries[i].image = image;
                        this.entries[i] = null;
                        // Only the first matching entry fires onTileReady; notifying then blocks
                        // further calls until it is restored to its value on entry.
                        if (!this.notifying) {
                            if (this.listener != null) {
                                this.listener.onTileReady();
                            }
                            this.notifying = true;
                        }
                    }
                }
                this.notifying = muted;
            }
        } else {
            // no free slot: drop every cached tile and retry
            for (int i = 0; i < this.slots.length; ++i) {
                this.slots[i][0] = -1;
                this.slots[i][1] = -1;
                this.slots[i][2] = -1;
                if (this.images[i] != null && this.images[i] != this.client.fallbackTile) {
                    this.images[i].release();
                }
                this.images[i] = null;
            }
            // Every slot was just freed, so with at least one slot the retry stores the image.
            this.put(x, y, image);
        }
    }

    public synchronized Image get(final int x, final int y) {
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i][0] == x && this.slots[i][1] == y) {
                return this.images[i];
            }
        }
        return null;
    }

    /**
     * A slot stays only when its column lies strictly between left - spanX and left + spanX, and
     * its row likewise around top. With spanX 3 and left 10, columns 8 to 12 stay while 7 and 13
     * go.
     */
    public synchronized boolean evictOutOfView(final int left, final int top) {
        boolean removed = false;
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i][0] != -1 && (this.slots[i][0] >= this.spanX + left || this.slots[i][0] <= -this.spanX + left || this.slots[i][1] >= this.spanY + top || this.slots[i][1] <= -this.spanY + top)) {
                this.slots[i][0] = -1;
                this.slots[i][1] = -1;
                if (this.images[i] != null && this.images[i] != this.client.fallbackTile) {
                    this.images[i].release();
                }
                this.images[i] = null;
                removed = true;
            }
        }
        return removed;
    }

    public synchronized void clear() {
        this.notifying = false;
        // The local copy still matches the fallback after the field is nulled on the first pass,
        // so it is released only once.
        final Image fallback = this.client.fallbackTile;
        for (int i = 0; i < this.slots.length; ++i) {
            this.slots[i][0] = -1;
            this.slots[i][1] = -1;
            this.slots[i][2] = -1;
            // A slot holding the shared fallback tile leaves it to the release below.
            if (this.images[i] != null && this.images[i] != fallback) {
                this.images[i].release();
            }
            if (this.client.fallbackTile != null) {
                this.client.fallbackTile.release();
            }
            this.client.fallbackTile = null;
            this.images[i] = null;
        }
    }

    public synchronized boolean contains(final int x, final int y) {
        for (int i = 0; i < this.slots.length; ++i) {
            if (this.slots[i][0] == x && this.slots[i][1] == y) {
                return true;
            }
        }
        return false;
    }
}
