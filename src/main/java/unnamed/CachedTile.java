/*
 * Holds one map tile's grid cell, image, size and screen position, and arranges up to four such
 * tiles into a two-by-two block. The static layout first sorts the tiles by anchor code into four
 * corner roles. It then writes xPosition and yPosition for each present tile from the arrangement
 * type, the shape of the w by h area and the rev flag. TileCache.put uses isAt on col and row to
 * attach a loaded image.
 */
package unnamed;

public class CachedTile
{
    public int		 x;
    public int		 y;
    public int		 width;
    public int		 height;
    /**
     * Corner role read by layout: 0, 1, 2 and 3 select top-left, top-right, bottom-left and
     * bottom-right; any other value leaves the tile unplaced.
     */
    public int		 anchor;
    /**
     * Written by layout only for tiles that got a corner role; can be negative when a shift
     * applies.
     */
    public int		 xPosition;
    public int		 yPosition;
    public Image   image;
    public int		 col;
    public int		 row;

    public CachedTile() {
    }

    public CachedTile(final Image image, final int col, final int row) {
        this.image = image;
        this.col = col;
        this.row = row;
    }

    public boolean isAt(final int col, final int row) {
        return this.col == col && this.row == row;
    }

    @Override
    public String toString() {
        final StringBuffer buffer = new StringBuffer();
        buffer.append("Image:").append(this.image);
        buffer.append(" X:").append(this.x);
        buffer.append(" Y:").append(this.y);
        buffer.append(" Width:").append(this.width);
        buffer.append(" Height:").append(this.height);
        buffer.append(" XPosition:").append(this.xPosition);
        buffer.append(" YPosition:").append(this.yPosition);
        buffer.append(" Col:").append(this.col);
        buffer.append(" Row:").append(this.row);
        return buffer.toString();
    }

    /**
     * Only types 0, 3, 5 and 6 place tiles; any other type just runs the sorting loop. For those
     * four types an anchor 0 tile must be present, since it is read without a null check. A square
     * area counts as portrait because landscape needs w strictly greater than h.
     */
    public static void layout(final CachedTile[] tiles, final int w, final int h, final int size, final int type, final boolean rev) {
        final boolean landscape = w > h;
        CachedTile topRight = null;
        CachedTile bottomLeft = null;
        CachedTile bottomRight = null;
        CachedTile topLeft = null;
        // Null entries are skipped, and when several tiles share an anchor the one latest in the
        // array wins.
        for (int i = 0; i < tiles.length; ++i) {
            final CachedTile tile = tiles[i];
            if (tile != null) {
                switch (tile.anchor) {
                    case 0: {
                        topLeft = tile;
                        break;
                    }
                    case 1: {
                        topRight = tile;
                        break;
                    }
                    case 2: {
                        bottomLeft = tile;
                        break;
                    }
                    case 3: {
                        bottomRight = tile;
                        break;
                    }
                }
            }
        }
        switch (type) {
            // Mirrored grid: the anchor 0 tile goes to the far corner of the area and its partners
            // toward the origin. With w=800, h=480, size=20, rev and a 256 by 256 anchor 0 tile,
            // landscape gives anchor 0 (544,244), anchor 1 (0,244), anchor 2 (544,-20) and anchor
            // 3 (0,-20).
            case 3: {
                // The gap shifts the vertical axis in landscape and the horizontal axis in
                // portrait; without rev it is 0.
                final int gap = rev ? size : 0;
                if (landscape) {
                    topLeft.xPosition = w - topLeft.width;
                    topLeft.yPosition = h - (topLeft.height - gap);
                } else {
                    topLeft.xPosition = w - (topLeft.width - gap);
                    topLeft.yPosition = h - topLeft.height;
                }
                if (topRight != null) {
                    if (landscape) {
                        topRight.xPosition = 0;
                        topRight.yPosition = h - (topLeft.height - gap);
                    } else {
                        topRight.xPosition = -gap;
                        topRight.yPosition = h - topLeft.height;
                    }
                }
                if (bottomLeft != null) {
                    if (landscape) {
                        bottomLeft.xPosition = w - topLeft.width;
                        bottomLeft.yPosition = -gap;
                    } else {
                        bottomLeft.xPosition = w - (topLeft.width - gap);
                        bottomLeft.yPosition = 0;
                    }
                }
                if (bottomRight != null) {
                    if (landscape) {
                        bottomRight.xPosition = 0;
                        bottomRight.yPosition = -gap;
                    } else {
                        bottomRight.xPosition = -gap;
                        bottomRight.yPosition = 0;
                    }
                    break;
                }
                break;
            }
            // Widths and heights swap roles here: a tile's height is the horizontal step and its
            // width the vertical step. An anchor 2 tile, when present, fixes the first column, and
            // anchor 0 sits one anchor-2 height to its right. Without it, anchor 0 starts at the
            // origin and anchor 3 is never placed.
            case 5: {
                // the full size is always used as the shift; the offset applies only when not reversed
                final int offset = rev ? 0 : size;
                if (bottomLeft != null) {
                    if (landscape) {
                        // Landscape, size 20, rev false, anchor 2 tile 256 wide and 200 high:
                        // offset is 20, so anchor 2 lands at (20,-20), anchor 0 at (220,-20),
                        // anchor 1 at (220,236) and anchor 3 at (20,236).
                        topLeft.xPosition = bottomLeft.height + offset;
                        topLeft.yPosition = -size;
                        bottomLeft.xPosition = offset;
                        bottomLeft.yPosition = -size;
                    } else {
                        topLeft.xPosition = bottomLeft.height - size;
                        topLeft.yPosition = offset;
                        bottomLeft.xPosition = -size;
                        bottomLeft.yPosition = offset;
                    }
                    if (topRight != null) {
                        if (landscape) {
                            // Anchor 1 copies the anchor 0 column, so the anchor 0 position has to
                            // be written first.
                            topRight.xPosition = topLeft.xPosition;
                            topRight.yPosition = bottomLeft.width - size;
                        } else {
                            topRight.xPosition = topLeft.xPosition;
                            topRight.yPosition = bottomLeft.width + offset;
                        }
                    }
                    if (bottomRight != null) {
                        if (landscape) {
                            bottomRight.xPosition = offset;
                            bottomRight.yPosition = bottomLeft.width - size;
                            break;
                        }
                        bottomRight.xPosition = -size;
                        bottomRight.yPosition = bottomLeft.width + offset;
                        break;
                    }
                    break;
                } else {
                    if (landscape) {
                        topLeft.xPosition = offset;
                        topLeft.yPosition = -size;
                    } else {
                        topLeft.xPosition = -size;
                        topLeft.yPosition = offset;
                    }
                    if (topRight != null) {
                        if (landscape) {
                            topRight.xPosition = offset;
                            topRight.yPosition = topLeft.width - size;
                            break;
                        }
                        topRight.xPosition = -size;
                        topRight.yPosition = topLeft.width + offset;
                        break;
                    } else {
                        break;
                    }
                }
            }
            // Same swapped axes as type 5, but an anchor 1 tile fixes the first column. Anchor 0
            // goes below it by its width and anchor 3 to its right by its height. Without anchor
            // 1, anchor 3 is never placed and anchor 2 sits one anchor-0 height right of anchor 0.
            case 6: {
                // the full size is always used as the shift; the offset applies only when not reversed
                final int offset = rev ? 0 : size;
                if (topRight != null) {
                    if (landscape) {
                        topLeft.xPosition = offset;
                        topLeft.yPosition = topRight.width - size;
                        topRight.xPosition = offset;
                        topRight.yPosition = -size;
                    } else {
                        topLeft.xPosition = -size;
                        topLeft.yPosition = topRight.width + offset;
                        topRight.xPosition = -size;
                        topRight.yPosition = offset;
                    }
                    if (bottomRight != null) {
                        if (landscape) {
                            bottomRight.xPosition = topRight.height + offset;
                            bottomRight.yPosition = -size;
                        } else {
                            bottomRight.xPosition = topRight.height - size;
                            bottomRight.yPosition = offset;
                        }
                    }
                    if (bottomLeft != null) {
                        if (landscape) {
                            // Stepped right by the anchor 0 height and down by the anchor 1 width,
                            // so it shares the anchor 0 row.
                            bottomLeft.xPosition = topLeft.height + offset;
                            bottomLeft.yPosition = topRight.width - size;
                            break;
                        }
                        bottomLeft.xPosition = topLeft.height - size;
                        bottomLeft.yPosition = topRight.width + offset;
                        break;
                    }
                    break;
                } else {
                    if (landscape) {
                        topLeft.xPosition = offset;
                        topLeft.yPosition = -size;
                    } else {
                        topLeft.xPosition = -size;
                        topLeft.yPosition = offset;
                    }
                    if (bottomLeft != null) {
                        if (landscape) {
                            bottomLeft.xPosition = topLeft.height + offset;
                            bottomLeft.yPosition = -size;
                            break;
                        }
                        bottomLeft.xPosition = topLeft.height - size;
                        bottomLeft.yPosition = offset;
                        break;
                    } else {
                        break;
                    }
                }
            }
            // Plain grid from the origin, sized only by the anchor 0 tile. With rev, size 20,
            // landscape and a 256 by 256 anchor 0 tile, the four positions are (0,-20), (256,-20),
            // (0,236) and (256,236).
            case 0: {
                final int gap = rev ? size : 0;
                if (landscape) {
                    topLeft.xPosition = 0;
                    topLeft.yPosition = -gap;
                } else {
                    topLeft.xPosition = -gap;
                    topLeft.yPosition = 0;
                }
                if (topRight != null) {
                    if (landscape) {
                        topRight.xPosition = topLeft.width;
                        topRight.yPosition = -gap;
                    } else {
                        topRight.xPosition = topLeft.width - gap;
                        topRight.yPosition = 0;
                    }
                }
                if (bottomLeft != null) {
                    if (landscape) {
                        bottomLeft.xPosition = 0;
                        bottomLeft.yPosition = topLeft.height - gap;
                    } else {
                        bottomLeft.xPosition = -gap;
                        bottomLeft.yPosition = topLeft.height;
                    }
                }
                if (bottomRight != null) {
                    if (landscape) {
                        bottomRight.xPosition = topLeft.width;
                        bottomRight.yPosition = topLeft.height - gap;
                    } else {
                        bottomRight.xPosition = topLeft.width - gap;
                        bottomRight.yPosition = topLeft.height;
                    }
                }
                break;
            }
        }
    }
}
