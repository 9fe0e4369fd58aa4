/*
 * Overlay that draws a framed, titled box with an elevation chart and scroll arrows, and scrolls
 * the chart by half the overlay width per step. A drag of more than 32 px steps once and sets
 * startX to -1, so the rest of that drag does nothing until the next touch down. A touch below the
 * handle line, or a key code other than 2 or 5, closes the overlay through release. Release
 * detaches it and clears both the chart and the static instance. setPosition, draw and applyScroll
 * all need chart to be non-null.
 */
package unnamed;

public class ScrollHandle extends OverlayBase implements ProfileListener
{	
	private ElevationChart chart;
	private int startX, startY;
	private int size;
	private static OverlayBase instance;
	
	public static void resetInstance()
	{
		instance = null;
	}
	
	@Override
	public void setPosition(float relativePosition)
	{
		chart.setPosition(relativePosition);
	}
	
	private int getHandlePos()
	{
		Image smallimg = Images.loadImage("move.png");
		// This matches the bottom of the frame drawn in draw, where end is half the height plus
		// the icon size.
		int pos = getHeight()/2 + smallimg.getWidth();
		return pos;
	}

	@Override
    public void draw(Graphics g)
    {
        Image smallimg = Images.loadImage("move.png");
        size = smallimg.getWidth();
		int width = getWidth();
		int max = chart.width - width;
        int end = getHeight()/2 + size;
        int div1 = width - 8;
      
        g.setColor(0xffffff);
        g.fillRect(4,4,div1,end);
        g.setColor(0xd0d0d0);
        g.drawRect(4,4,div1,end);
        g.fillRect(4,4,div1,size);
        g.setColor(0x0090ff);
        g.setFont(MainApp.labelFont);
        g.drawString(Strings.titleHeightProfile,8,4+(size-MainApp.labelFont.getLineHeight())/2,20);

        if (chart.scrollX == 0)
          g.drawImage(smallimg, 0, 0, size, size, 6, div1-size, 4, 20);
        else if (chart.scrollX == max)
          g.drawImage(smallimg, 0, 0, size, size, 5, div1-size, 4, 20);
        else
        {
          g.drawImage(smallimg, 0, 0, size, size, 6, div1-size, 4, 20);
          // In the middle of the range the second arrow sits one icon width further left than the
          // first.
          g.drawImage(smallimg, 0, 0, size, size, 5, div1-size*2, 4, 20);
        }

        // The chart is drawn inset by 12 px, below the title row.
        chart.drawAt(12, 12+size, g);
    }
    
	private void release()
	{
		detach();
		this.chart = null;
		instance = null;
	}
	
	@Override
    public boolean onTouchDown(int x, int y)
	{
		startX = x; startY = y;
	    if (y > getHandlePos())
	    {
	    	release();
	    }
        return true;
    }

    @Override
    public boolean onTouchMove(int x, int y)
    {
    	if (startX != -1 && chart != null) 
    	{
    		int diffX = startX - x;
    		int diffY = startY - y;
    		// A finger moving 40 px left or up steps forward with code 5, and 40 px right or down
    		// steps back with code 2.
    		if ( (diffX > 32) || (diffY > 32) )
    		{
    			startX = -1;
    			applyScroll(5);
    		}
    		else if ( (diffX < -32) || (diffY < -32) )
    		{
    			startX = -1;
    			applyScroll(2);
    		}
        }
        return true;
    }

    @Override
    public boolean onTouchUp(int x, int y)
    {
		if (chart != null)
		{
			int max = chart.width - getWidth();
		    int div1 = getWidth() - 8;
			// These are the same tap rules as in the scroll bar: at the end a tap steps back, near
			// the right edge it steps forward, and elsewhere it steps back.
			if (y < 2*size) {
			  if (chart.scrollX == max)
			  {
				applyScroll(2);
			  }
			  else if (x > div1 - size)
			  {
				applyScroll(5);
			  }
			  else 
			  {
				applyScroll(2);
			  }
			}
		}
        return true;
    }
    
    @Override
    public boolean onKeyPressed(int key)
    {
       applyScroll(mapKeyCode(key));
       return true;
    }
    
    public void applyScroll(int track)
	{
		// With a width of 240, each step moves scrollX by 120, clamped to between 0 and
		// chart.width minus the width.
		int stride = getWidth() /2;
		int max = chart.width - getWidth();
    	switch (track)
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
    	  default:
    		 // Release sets chart to null, so later calls must not reach the lines above before a
    		 // chart is set again.
    		 release();
    	}
		repaint();
	}
}
