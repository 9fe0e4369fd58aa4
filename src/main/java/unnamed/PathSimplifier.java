package unnamed;

import java.util.Stack;

/**
 * Reduces the points of a path with the Douglas-Peucker algorithm.
 */
public class PathSimplifier
{
	public static PointList simplifyPath(
	        float dpTolerance,
	        PointList pathPoints)
	{
	    float[] pointIndexsToKeep;
	    int numPoints;
	    // Squared distances are compared so no square roots are needed.
	    float dpTolerance2 = dpTolerance * dpTolerance;
	    PointList returnPoints;

	    numPoints = pathPoints.size();
	    returnPoints = new PointList(numPoints);
	    
	    if(numPoints > 0)
	    {
		    Stack stack = new Stack();
	
		    // A nonzero entry marks a point to keep; interior points store the squared distance
		    // they were kept at.
		    pointIndexsToKeep = new float[numPoints];
	
		    // Always want the first and the last point
		    //   The first point
		    
		    pointIndexsToKeep[0] = 1;
		    //   The last point
		    pointIndexsToKeep[numPoints - 1] = 1;
	
			    if(numPoints > 2)
		    {
			        stack.push(new int[]{0, numPoints - 1});
			        while(stack.size() > 0)
		        {
		        	int[] tmp = (int[])stack.pop();
		            int firstIndex = tmp[0];
		            int lastIndex = tmp[1];
	
		            float maxDistance2 = 0;
		            // If all interior points lie within tolerance, the segment is not split and
		            // its inner points are dropped.
		            int indexFarthest = 0;
	
		            for(int index = firstIndex + 1; index < lastIndex; index++)
		            {
		                // Find the point with the maximum distance
		                float  tmpDistance2 = perpendicularDistance((PlanarPoint)pathPoints.get(index), (PlanarPoint)pathPoints.get(firstIndex), (PlanarPoint)pathPoints.get(lastIndex));
		                if(tmpDistance2 > maxDistance2)
		                {
		                     maxDistance2 = tmpDistance2;
		                     indexFarthest = index;
		                }
		            }
		            if(maxDistance2 > dpTolerance2)
		            {
		                pointIndexsToKeep[indexFarthest] = maxDistance2;
		                // Add the largest point that exceeds the tolerance
		                stack.push(new int[]{firstIndex, indexFarthest});
		                stack.push(new int[]{indexFarthest, lastIndex});
		               
		            }
		        }
		    }
	
			numPoints = pathPoints.size();
	
	        for(int index = 0; index < numPoints; index++)
	        {
	            if(pointIndexsToKeep[index] != 0)
	            {
	                returnPoints.add(pathPoints.get(index));
	            }
	        }
	        pathPoints = returnPoints;
        }
        return pathPoints;
	}

	// k: Location of the point
	// l,m: Location of the first and the last point of the section
	private static float perpendicularDistance(PlanarPoint k, PlanarPoint l, PlanarPoint m)
	{
	    float result = 0;
	    float x, y;
	    
	    if (l.equals(m))
	    {
		    // The section is an point, not a line
	    	result = m.distance(k);
	    }
		else
		{
			
			float t; 
			x=k.x; y=k.y;
			float x1=l.x;
			float y1=l.y;
			float x2=m.x;
			float y2=m.y;
			
			// t is the projection of k onto l→m as a fraction of the segment; values outside 0..1
			// clamp to the nearer end.
			t=((x-x1)*(x2-x1)+(y-y1)*(y2-y1)) / ((y2-y1)*(y2-y1)+(x2-x1)*(x2-x1));
			
			if (t <= 0)
	        {
	          result = k.distance(l);
	        }
	        else if (t >= 1)
	        {
	          result = k.distance(m);
	        }
	        else
	        {
	          result = (new PlanarPoint(k.x-l.x, k.y-l.y)).distance
	            (new PlanarPoint(t*(m.x-l.x), t*(m.y-l.y)));
	        }
		}
		// Squared, as the callers compare it to the tolerance squared.
		return result * result;
	}
}
