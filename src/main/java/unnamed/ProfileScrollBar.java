/*
 * Draws a track's elevation chart that scrolls sideways, with arrow images above it showing which
 * way it can still move. The chart is built lazily in the first drawContent once the track has
 * points, altitude and distance. Until then setZoom only keeps the relative position in scale,
 * which is applied as scale times length when the chart is created. Drags shift chart.scrollX by
 * the finger movement. Taps and mapped keys go through scrollBy, where code 2 lowers scrollX and
 * code 5 raises it by half the screen width.
 */
package unnamed;

class ProfileScrollBar extends CanvasView
{
	ElevationChart chart;
	float scale;
	int startX, startY;
	Image smallimg = Images.loadImage("move.png");
	int size = smallimg.getWidth();
	int screenWidth;
	int screenHeight;
	Track waitingForDimensions;
	/** The track's length in m, for positions given relative to it. */
	float length;
	
	public ProfileScrollBar(Track source, int width, int height) {
		super(null);
		screenWidth=width;
		screenHeight = height/2;
		// The extra size plus 8 pixels makes room for the arrow row above the chart.
		setMinSize(screenWidth, screenHeight+size+8);
		waitingForDimensions=source;
		length = source.stats.length;
	}
	
	public void setZoom(float relativePosition)
	{
		if (chart != null)
		   chart.setPosition(relativePosition * length);
		scale = relativePosition;
	}

	@Override
	protected void onTouchDown(int x, int y)
	{
		startX = x; startY = y;
	}
	
	@Override
	protected void onTouchMove(int x, int y)
	{
		if ( (startX != -1) && (chart != null))
		{
			// Moving the finger 20 px to the left gives diff 20, so the chart content follows the
			// finger.
			int diff = startX - x;
			// scrollX is held between 0 and chart.width - screenWidth.
			int max = chart.width - screenWidth;
			chart.scrollX += diff;
			if (chart.scrollX < 0)
			  chart.scrollX = 0;
			if (chart.scrollX >= max)
			  chart.scrollX = max;
			refresh();
		}
		
		startX = x;
		startY = y;
	}
	
	@Override
	protected void onTouchUp(int x, int y)
	{
		if (chart != null)
		{
			int max = chart.width - screenWidth;
		    int div1 = screenWidth - 8;

			// Only taps within two icon heights of the top scroll. At the far end a tap always
			// steps back. A tap near the right edge steps forward, and any other tap steps back.
			if (y < 2*size) {
			  if (chart.scrollX == max)
			  {
				scrollBy(2);
			  }
			  else if (x > div1 - size)
			  {
				scrollBy(5);
			  }
			  else 
			  {
				scrollBy(2);
			  }
			}
		}
	}

	@Override
	protected void onKeyMapped(int track)
	{
		scrollBy(mapKeyCode(track));
	}
	
	protected void scrollBy(int scroll)
	{
		if (chart != null)
		{
			// With screenWidth 240 the stride is 120, so scrollX 50 stepped back gives -70, which
			// is clamped to 0.
			int stride = screenWidth /2;
			int max = chart.width - screenWidth;
			switch (scroll)
			{
				case 2 :
				  if (max > 0)
				  {
					if (chart.scrollX > 0)
					{
					  chart.scrollX -= stride;			  
					  if (chart.scrollX < 0)
						  chart.scrollX = 0;
					}
				  }
				  break;
				case 5 :
				  if (max > 0)
				  {
					if (chart.scrollX <= max)
					{
					  chart.scrollX += stride;
					  if (chart.scrollX >= max)
						  chart.scrollX = max;
					}
				  }
				  break;
			}
		refresh();
		}
	}
	
	@Override
	protected void drawContent(Graphics g, int width, int height)
	{
		g.setColor(0xffffff);
		g.fillRect(0,0,width,height);
		
		if (screenWidth != width)
			screenWidth = width;
		
		if ( (chart == null) && (waitingForDimensions != null) && (waitingForDimensions.pointCount() > 0)
				&& waitingForDimensions.hasAltitude() && waitingForDimensions.hasDistance())
		{
			// The chart starts below the arrow row at y = size + 8, and its height leaves two
			// small-font lines plus 3 px free.
			chart=new ElevationChart(waitingForDimensions, 0,size+8,-1,screenHeight-MainApp.smallFont.getLineHeight()*2-3,screenWidth-8,null);
			chart.setPosition(scale * length);
		    waitingForDimensions = null;
		}
		
		// A track without altitude or distance has no chart.
		if (chart == null)
			return;
		int max = chart.width - screenWidth;

		// At scrollX 0 only the image at the right edge is drawn, at the maximum only the one at
		// the left, and in between both.
		if (chart.scrollX == 0)
		  g.drawImage(smallimg, 0, 0, size, size, 6, screenWidth-size, 4, 20);
		else if (chart.scrollX == max)
		  g.drawImage(smallimg, 0, 0, size, size, 5, 0, 4, 20);
		else
		{
		  g.drawImage(smallimg, 0, 0, size, size, 6, screenWidth-size, 4, 20);
		  g.drawImage(smallimg, 0, 0, size, size, 5, 0, 4, 20);
		}
		
		chart.draw(g);
	}

}
