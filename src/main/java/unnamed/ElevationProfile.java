package unnamed;

/**
 * Canvas that shows the elevation profile of the active route.
 */
public class ElevationProfile extends BaseView
{
    /**
     * The gradient chart panel, constructed from the active route.
     */
    private ElevationChart chartPanel;

    /**
     * Stored dimensions used to detect size changes and trigger a rebuild.
     */
    private int chartHeight;
    private int chartWidth;

    /**
     * The route that is currently displayed on the screen.
     */
    private Track routeShown;

    /**
     * The route waiting to be displayed. Set by {@link #setRoute(Track)} and consumed
     * in the next {@link #draw(Graphics)} call.
     */
    private Track routePending;

    /**
     * Values cached from the route and passed to the chart as marker labels.
     */
    private int chartStart;
    private int chartEnd;
    private int chartStep;

    private Graphics graphics = null;

    /**
     * Registers the route to be shown on the next paint. The chart panel is rebuilt
     * lazily inside {@link #draw(Graphics)}.
     *
     * @param route   The route to display. Replaces any previously set pending route.
     */
    public void setRoute(Track route)
    {
        routePending = route;
        // The start, end and step values are cached now and are used only when the chart is
        // rebuilt.
        chartStart = (int) route.tracker.startDistance;
        chartEnd = (int) route.tracker.endDistance;

        int pointCount = route.pointCount();

        if(pointCount > 0)
        {
            int lastIndex = pointCount - 1;

            // Step is the time in seconds from the first point to the last.
            chartStep = (int)((route.pointAt(lastIndex).getTime() - route.pointAt(0).getTime())/1000);
        }
    }

    @Override
    protected void draw(Graphics g)
    {
        boolean rebuild;
        int w;
        int h;

        w = getWidth();
        h = getHeight();

        // a rebuild on new width / height is always necessary
        rebuild = (w != chartWidth) || (h != chartHeight);

        // save new width / height
        chartWidth = w;
        chartHeight = h;

        // draw white
        g.setColor(0xffffff);
        g.fillRect(0, 0, chartWidth, chartHeight);

        // rebuild needed?
        if(rebuild || ((routePending != null) && (routePending != routeShown)))
        {
            if((routePending != null) && (routePending != routeShown))
            {
                // rebuild needed due to new route
                routeShown = routePending;
            }
            else if((routeShown == null) && (routePending != null))
            {
                // initially draw route
                routeShown = routePending;
            }

            rebuildChart(chartWidth, chartHeight);
            routePending = null;
        }

        // draw chart
        if(chartPanel != null)
        {
            // draw the chartPanel
            chartPanel.draw(g);
        }
    }

    /**
     * Builds (or rebuilds) the underlying {@link ElevationChart} to fit the given size.
     *
     * @param width   Target width in pixels, or 0 to use the current canvas width.
     * @param height  Target height in pixels, or 0 to use the current canvas height.
     */
    public void rebuildChart(int width, int height)
    {
        // Without points, altitude and distance there is no chart.
        if((routeShown != null) && (routeShown.pointCount() > 0) && routeShown.hasAltitude() && routeShown.hasDistance())
        {
            chartWidth = width == 0 ? getWidth() : width;
            chartHeight = height == 0 ? getHeight() : height;

            // build a profile chart
            chartPanel = new ElevationChart(routeShown, 0, 0, chartWidth, chartHeight - FontPaint.SMALL_SIZE*2, 0, null);
            chartPanel.setMarkerLabels(chartEnd - chartStart, routeShown.stats.ascent, chartStep);
        }
        else
            chartPanel = null;
    }

    /**
     * Moves the chart marker to the given position on the shown route.
     */
    public void updateCursor(GeoPoint geoPoint)
    {
        if((chartPanel != null) && (routeShown != null))
        {
            if(geoPoint != null)
            {
                // locate returns null when the point lies on no segment; the marker then goes back
                // to 0.
                int[] position = routeShown.tracker.locate(geoPoint);
                if(position != null)
                {
                    // found in a segment
                    chartPanel.setMarker(position[0], ElevationUtil.altitudeAt(routeShown.profile.altitudes, position[0]), position[1]);
                }
                else
                {
                    // reset marker
                    chartPanel.setPosition(0f);
                }
            }
            else
            {
                // reset marker
                chartPanel.setPosition(0f);
            }
        }
    }
}
