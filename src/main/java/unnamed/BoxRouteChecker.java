/*
 * Limits map viewing at low zoom to the rectangles that the licenses for a map allow. The
 * constructor looks up the licenses by the map's key bytes and projects each license's two
 * geographic corners into map coordinates. handleEvent then tests the requested point against
 * those rectangles. A license without a box, or corners that project in reverse order, widens the
 * allowed area to a huge extent.
 */
package unnamed;

class BoxRouteChecker extends BaseItem
{
	/**
	 * Filled once by the constructor and never changed; an empty array means no area is allowed
	 * below zoom 4.
	 */
	private BoundingBox[] boxes ;

	public BoxRouteChecker(LicenseKeys cfg, MapProjection p) throws Exception
	{
		LicenseInfo[] linf = cfg.findLicenses(p.getMapKey().keyBytes);
		if(null != linf)
		{
			boxes = new BoundingBox[linf.length];
			for(int i = 0; i < linf.length; i++)
			{
				BoundingBox2 b2 = linf[i].getBoundingBox();
				if(null == b2)
				{
					// A single license with no bounding box replaces all boxes built so far with
					// one box from 0 to 2000000000 on both axes, and the constructor stops there.
					boxes = new BoundingBox[1];
					boxes[0] = new BoundingBox(this, 0,0,2000000000,2000000000);
					return;
				}
	
				// Corner one is moved +0.23 in X and corner two is moved -0.23 in X before
				// projecting; Y is kept as given.
				GeoPoint p1 = new GeoPoint( (double)(b2.getCornerOne().getX() + 0.23), b2.getCornerOne().getY(), 0f );
				GeoPoint p2 = new GeoPoint((double)(b2.getCornerTwo().getX() - 0.23), b2.getCornerTwo().getY(), 0f);
				
				int[] pp1 = p.toMapCoords(p1);
				int[] pp2 = p.toMapCoords(p2);
				
				// If the projected corner two lies left of or above corner one, its max is pushed
				// to 2000000000 on both axes rather than swapping the corners.
				if( (pp2[0] < pp1[0]) || (pp2[1] < pp1[1] ))
				{
					pp2[0] = 2000000000;
					pp2[1] = 2000000000;
				}
				boxes[i] = new BoundingBox(this, pp1[0], pp1[1], pp2[0], pp2[1]);
			}
			
		}
		else
		{
			boxes = new BoundingBox[0];
		}
	}

	@Override
	public boolean handleEvent(MapProjection projection, int zoom, int x, int y)
	{
		// Only zoom levels 0 to 3 are restricted; from 4 upward every point passes.
		if ( zoom < 4 )
		{
			for(int i = 0; i < boxes.length; i++)
			{
				BoundingBox b = boxes[i];
				if((b.minX <= x) && (x <= b.maxX) &&
					(b.minY <= y) && (y <= b.maxY))
				{
					return true;
				}				
			}
			return false;
		}

		return true;
	}

	@Override
	public String getName()
	{
		return Strings.msgLicenseRequired;
	}

}
