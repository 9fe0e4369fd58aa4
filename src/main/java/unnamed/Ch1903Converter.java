/*
 * Converts latitude and longitude in degrees to Swiss grid east/north values and back by fixed
 * polynomials, and formats east/north as text. The static helpers create one shared instance
 * through the private constructor on first use and call its projectForward or projectInverse
 * overrides. The public constructor instead passes reference sections to the Projection superclass
 * and then calls initBounds. The string helpers cut the coordinates to whole numbers and return an
 * error marker if conversion throws.
 */
package unnamed;

public class Ch1903Converter extends Projection
{
    /**
     * Created on the first call to toChCoordinates or fromChCoordinates and then reused by both.
     */
    private static Ch1903Converter instance;

    public Ch1903Converter(String[] scales, ReferenceSection[] refsections)
    {
          super(refsections);
          initBounds();
    }

    private Ch1903Converter()
    {
    }

    /**
     * The result has the form "E <east><sep>N <north>". The int cast truncates toward zero, so
     * 600072.9 is shown as 600072.
     */
    public static String toChString(double lat, double lon, char sep)
    {
        String str = "ERR-CH1903!";
        try
        {
            double[] result = toChCoordinates(lat, lon);
            StringBuffer sb = new StringBuffer();
            sb.append("E ");
            sb.append(String.valueOf((int)result[0]));
            sb.append(sep);
            sb.append("N ");
            sb.append(String.valueOf((int)result[1]));
            str = sb.toString();
        }
        catch (Exception ex) {}

        return str;
    }

    public static String[] toChStrings(double lat, double lon)
    {
        String[] result;
        try
        {
            double[] coord = toChCoordinates(lat, lon);
            StringBuffer sb = new StringBuffer();
            result = new String[4];
            result[0] = "E";
            result[1] = String.valueOf((int)coord[0]);
            result[2] = "N";
            result[3] = String.valueOf((int)coord[1]);
        }
        catch (Exception ex)
        {
            // On failure the array has two elements instead of four, so callers that read index 2
            // or 3 must check the length first.
            result = new String[]{"ERR-CH1903(2)!", ""};
        }
        return result;
    }

    public static double[] toChCoordinates(double lat, double lon)
    {
        if (instance == null) instance = new Ch1903Converter();
        return instance.projectForward(lat, lon);
    }

    public static double[] fromChCoordinates(double ost, double nord)
    {
        if (instance == null) instance = new Ch1903Converter();
        return instance.projectInverse(ost, nord);
    }

    @Override
    protected double[] projectForward(double lat, double lon)
    {
        // Degrees become arc seconds (times 3600), then are offset and divided by 10000. For
        // example, lat 46.9524056 gives 169028.66 s, so phip is 0, and with lon 7.4395833 lamp is
        // 0 too; the result is then just the constants 600072.37 / 200147.07.
        double phip = (lat*3600 - 169028.66)/10000.0;
        double lamp = (lon*3600 - 26782.5)/10000.0;

        double ost = 600072.37
            + 211455.93 * lamp
            -  10938.51 * lamp * phip
            -      0.36 * lamp * phip*phip
            -     44.54 * lamp*lamp*lamp;

        double nord = 200147.07
            + 308807.95 * phip
            +   3745.25 * lamp*lamp
            +     76.63 * phip*phip
            +    119.79 * phip*phip*phip
            -    194.56 * lamp*lamp*phip;
        return new double[]{ost, nord};
    }

    @Override
    protected double[] projectInverse(double ost, double nord)
    {
        // The grid origin 600000/200000 is removed and the rest is scaled to millions. The
        // polynomial yields units of 10000 arc seconds, so *100/36 (10000/3600) turns it into
        // degrees. For example, ost 600000 and nord 200000 give lat 46.95108 and lon 7.43864.
        double y = (nord - 200000.0)/1000000.0;
        double x = (ost - 600000.0)/1000000.0;

        double lat = (16.9023892
            +  3.238272 * y
            -  0.270978 * x*x
            -  0.002528 * y*y
            -  0.0447   * x*x*y
            -  0.0140   * y*y*y) * 100.0/36.0;

        double lon = (2.6779094
            + 4.728982 * x
            + 0.791484 * x*y
            + 0.1306   * x*y*y
            - 0.0436   * x*x*x) * 100.0/36.0;
        return new double[]{lat, lon};
    }
}
