package unnamed;

class ProfileScrollBar extends CanvasView
{
	ElevationProfile2 pp;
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
		// The profile uses half the given height; the min size adds one icon and 8 px for the
		// arrow row.
		screenHeight = height/2;
		setMinSize(screenWidth, screenHeight+size+8);
		waitingForDimensions=source;
		length = source.stats.length;
	}
	
	public void setZoom(float relativePosition)
	{
		if (pp != null)
		   pp.setPosition(relativePosition * length);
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
		if ( (startX != -1) && (pp != null))
		{
			int diff = startX - x;
			// scrollX is held between 0 and pp.width - screenWidth.
			int max = pp.width - screenWidth;
			pp.scrollX += diff;
			if (pp.scrollX < 0)
			  pp.scrollX = 0;
			if (pp.scrollX >= max)
			  pp.scrollX = max;
			refresh();
		}
		
		startX = x;
		startY = y;
	}
	
	@Override
	protected void onTouchUp(int x, int y)
	{
		if (pp != null)
		{
			int max = pp.width - screenWidth;
		    int div1 = screenWidth - 8;

			// Only taps in the arrow band (less than two icon heights) scroll. At the right end
			// every tap scrolls left.
			if (y < 2*size) {
			  if (pp.scrollX == max)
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
		if (pp != null)
		{
			// Each step moves half a screen, and the result is clamped to [0, max].
			int stride = screenWidth /2;
			int max = pp.width - screenWidth;
			switch (scroll)
			{
				case 2 :
				  if (max > 0)
				  {
					if (pp.scrollX > 0)
					{
					  pp.scrollX -= stride;			  
					  if (pp.scrollX < 0)
						  pp.scrollX = 0;
					}
				  }
				  break;
				case 5 :
				  if (max > 0)
				  {
					if (pp.scrollX <= max)
					{
					  pp.scrollX += stride;
					  if (pp.scrollX >= max)
						  pp.scrollX = max;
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
		
		// The chart is built lazily on first draw, once the width is known; the source is then
		// dropped so it is built once.
		if ( (pp == null) && (waitingForDimensions != null) && (waitingForDimensions.pointCount() > 0)
				&& waitingForDimensions.hasAltitude() && waitingForDimensions.hasDistance())
		{
			pp=new ElevationProfile2(waitingForDimensions, 0,size+8,-1,screenHeight-MainApp.smallFont.getLineHeight()*2-3,screenWidth-8,null);
			pp.setPosition(scale * length);
		    waitingForDimensions = null;
		}
		
		// A track without altitude or distance has no chart.
		if (pp == null)
			return;
		int max = pp.width - screenWidth;

		// Only the arrow that can still scroll is drawn at either end; both are drawn in between.
		if (pp.scrollX == 0)
		  g.drawImage(smallimg, 0, 0, size, size, 6, screenWidth-size, 4, 20);
		else if (pp.scrollX == max)
		  g.drawImage(smallimg, 0, 0, size, size, 5, 0, 4, 20);
		else
		{
		  g.drawImage(smallimg, 0, 0, size, size, 6, screenWidth-size, 4, 20);
		  g.drawImage(smallimg, 0, 0, size, size, 5, 0, 4, 20);
		}
		
		pp.draw(g);
	}

}
