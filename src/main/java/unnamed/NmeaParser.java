package unnamed;

/**
 * Reads NMEA 0183 sentences (without '$'): GGA gives position, altitude, fix quality, satellites
 * and HDOP; RMC position, validity, speed and course; GSA the fix type. Other sentences are
 * skipped. Horizontal accuracy is taken as 5 m per unit of HDOP.
 */
public class NmeaParser {
    /** The fix the sentences give, or null when none of them holds a position. */
    public NmeaFix parse(String[] sentences) throws GpsParseException {
        NmeaFix fix = new NmeaFix();
        boolean any = false;
        for (int i = 0; i < sentences.length; i++) {
            // A null sentence becomes empty and is skipped by the length check.
            String s = sentences[i] == null ? "" : sentences[i].trim();
            if (s.startsWith("$")) {
                s = s.substring(1);
            }
            // The checksum after '*' is dropped without being checked.
            int star = s.indexOf('*');
            if (star >= 0) {
                s = s.substring(0, star);
            }
            if (s.length() < 6) {
                continue;
            }
            String[] f = TextUtil.split(s, ',', Integer.MAX_VALUE);
            // Drops the two-letter talker, so GPGGA and GNGGA both match GGA.
            String type = f[0].substring(2);
            try {
                if (type.equals("GGA") && f.length > 9) {
                    fix.quality = TextUtil.parseInt(f[6]);
                    if (f[2].length() > 0 && f[4].length() > 0) {
                        // Fields 2 to 5 are latitude, N/S, longitude, E/W; field 9 is the
                        // altitude, 0 when empty.
                        fix.position = new GeoPoint(coordinate(f[2], f[3]), coordinate(f[4], f[5]), f[9].length() > 0 ? Float.parseFloat(f[9]) : 0f);
                        any = true;
                    }
                    fix.satellites = f[7].length() > 0 ? TextUtil.parseInt(f[7]) : -1;
                    if (f[8].length() > 0) {
                        // E.g. an HDOP of 1.2 gives 6 m.
                        fix.accuracy = Float.parseFloat(f[8]) * 5;
                    }
                    fix.valid = fix.quality > 0;
                } else if (type.equals("RMC") && f.length > 8) {
                    fix.valid = "A".equals(f[2]);
                    // RMC only fills a position no earlier GGA gave; a later GGA overwrites it.
                    if (fix.position == null && f[3].length() > 0 && f[5].length() > 0) {
                        fix.position = new GeoPoint(coordinate(f[3], f[4]), coordinate(f[5], f[6]), 0f);
                        any = true;
                        // A valid RMC counts as a GPS fix when no quality is known yet.
                        if (fix.valid && fix.quality == 0) {
                            fix.quality = 1;
                        }
                    }
                    if (f[7].length() > 0) {
                        // Knots to m/s, e.g. 10 kn gives 5.14.
                        fix.speed = Float.parseFloat(f[7]) * 0.514444f;
                    }
                    if (f[8].length() > 0) {
                        fix.course = Float.parseFloat(f[8]);
                    }
                } else if (type.equals("GSA") && f.length > 2) {
                    // GSA mode 1 means no fix and clears a quality set before it.
                    if ("1".equals(f[2])) {
                        fix.quality = 0;
                    }
                }
            } catch (NumberFormatException e) {
                // One bad number fails the whole batch, naming the sentence.
                throw new GpsParseException(s);
            }
        }
        // Null when no sentence gave a position, even if one was valid.
        return any ? fix : null;
    }

    /** Degrees of an NMEA ddmm.mmmm value with its hemisphere (N, S, E, W). */
    private static double coordinate(String value, String hemisphere) {
        double v = Double.parseDouble(value);
        int degrees = (int) (v / 100);
        // E.g. 4807.038 gives 48 + 7.038 / 60 = 48.1173 degrees.
        double result = degrees + (v - degrees * 100) / 60;
        return "S".equals(hemisphere) || "W".equals(hemisphere) ? -result : result;
    }
}
