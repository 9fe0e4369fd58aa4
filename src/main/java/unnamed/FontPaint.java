/*
 * Anti-aliased Paint configured from a typeface, a text size and an underline flag, with helpers
 * that round text measurements to ints. The three size tiers are static and mutable: applyScale
 * rewrites them and rebuilds the default paint at the small size, and create matches requested
 * sizes against whichever tier values are current.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;

public final class FontPaint extends Paint {
    public static int SMALL_SIZE = 12;
    public static int MEDIUM_SIZE = 16;
    public static int LARGE_SIZE = 24;
    private static FontPaint defaultPaint = new FontPaint(Typeface.DEFAULT, 12, false);

    /**
     * Scales 3 and 2 select larger tiers, and any other value restores 12, 16 and 24. Call this
     * before create, since create checks sizes against these fields.
     */
    public static void applyScale(int scale) {
    	if (scale == 3) {
    		SMALL_SIZE = 24;
    		MEDIUM_SIZE = 52;
    		LARGE_SIZE = 60;
    	}
    	else if (scale == 2) {
    		SMALL_SIZE = 24;
    		MEDIUM_SIZE = 32;
    		LARGE_SIZE = 40;
    	} else {
    		SMALL_SIZE = 12;
    		MEDIUM_SIZE = 16;
    		LARGE_SIZE = 24;
    	}
    	defaultPaint = new FontPaint(Typeface.DEFAULT, SMALL_SIZE, false);
    }
    
    public FontPaint(Typeface family, int size, boolean underlined) {
        super(Paint.ANTI_ALIAS_FLAG);
        setTypeface(family);
        setTextSize(size);
        setUnderlineText(underlined);
    }

    public int charWidth(char singleChar) {
        return (int) measureText(new char[] { singleChar }, 0, 1);
    }

    public int getAscent() {
        // Font ascent is negative above the baseline, so it is negated to give a positive height.
        return -getFontMetricsInt().ascent;
    }

    public int getLineHeight() {
        return getFontMetricsInt(getFontMetricsInt());
    }

    public int textWidth(String text) {
        return (int) measureText(text);
    }

    /**
     * Face 0 gives the default typeface, 32 monospace and anything else sans serif; style bits 1,
     * 2 and 4 add bold, italic and underline. A size that matches no current tier becomes 0: after
     * applyScale(2), 32 is kept but 16 becomes 0.
     */
    public static FontPaint create(int face, int cjkStyle, int size) {
        Typeface family = Typeface.SANS_SERIF;
    	
        if (face == 0)  {
            family = Typeface.DEFAULT;
        }
        else if (face == 32)  {
            family = Typeface.MONOSPACE;
        }
        else if (face == 64)  {
            family = Typeface.SANS_SERIF;
        }
        int style = 0;
        if ((cjkStyle & 1) != 0) {
            style |= Typeface.BOLD;
        }
        if ((cjkStyle & 2) != 0) {
            style |= Typeface.ITALIC;
        }
        boolean underlined = (cjkStyle & 4) != 0;
        Typeface typeface = Typeface.create(family, style);
        if (size == SMALL_SIZE) {
            size = SMALL_SIZE;
        } else if (size == MEDIUM_SIZE) {
            size = MEDIUM_SIZE;
        } else if (size == LARGE_SIZE) {
            size = LARGE_SIZE;
        } else {
            size = 0;
        }
        return new FontPaint(typeface, size, underlined);
    }

    public static FontPaint getDefault() {
        return defaultPaint;
    }
}
