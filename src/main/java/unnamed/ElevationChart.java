/*
 * Draws an elevation profile of a track. The constructor picks a grid step for distance and for
 * altitude, derives the scales, and converts the track's packed markers or its points into chart
 * coordinates once. draw then paints the grid, profile, axis captions and an optional position
 * marker from those stored values. scrollX shifts the grid, profile, distance captions and marker
 * sideways, while the altitude captions and axes stay put. setPosition, setMarker and
 * setMarkerLabels only change state read by the next draw; render and drawAt place the chart at an
 * offset and paint it.
 */
package unnamed;

import unnamed.Image;
import unnamed.FontPaint;
import unnamed.Graphics;
import unnamed.Track;
import unnamed.TrackPoint;
import unnamed.PerspectiveUtil;
import unnamed.PointList;
import unnamed.Polyline;
import unnamed.Renderer;

/**
 * Elevation profile chart of a track with axis captions and an optional
 * position marker.
 */
public class ElevationChart implements ProfileListener {
   public int offsetX;   // panel position 
   public int offsetY;   // panel position 
   public int width;
   public int height;
   public int axisColor = 0x505050;
   public int lineColor = 0x0000ff;
   /**
    * Horizontal scroll in pixels, applied in draw to the grid, profile, distance captions and
    * marker.
    */
   public int scrollX;
   
   /**
    * Target cell counts; the constructor replaces them with the counts that fit the chosen steps.
    */
   private int xDivisions = 6;
   private int yDivisions = 5;
   private int fontHeight;
   private int labelWidth; // width of Y-axis labels
   private int headerHeight;
   
   private String label;
   private Polyline polyline;
   
   /**
    * Chart coordinates relative to the offset, with x and y alternating; pointCount is the number
    * of ints filled.
    */
   private int[] points;
   
   private int xStep;
   private int yStep;
   private float xScale;
   private int baseAltitude;
   private TrackPoint firstPoint;
   private int markerDistance;
   private String distanceText;
   private String durationText;
   private String ascentText;
   private int distance;
   private int pointCount;
   /**
    * Marker x relative to the plot's left edge; 0 means no marker is drawn.
    */
   private int markerX;
   /**
    * Holds the ascent value printed in the marker's ascent row.
    */
   private int hoverX;
   private int durationSeconds;
   private int textWidth;
      
   public ElevationChart(Track track, int startX, int startY, int width, int length, int km, String label) {
      // Calculate drawing scale
      PointList points = track.getPoints();

      firstPoint = (TrackPoint)points.get(0);
      this.label = label;
      // With a km value and no width, the width follows from km: 3 px per unit on tracks longer
      // than 50000, otherwise 2, and the target cell count grows by the same factor. E.g. km 400
      // on a 30000 track gives width 800 and at least 12 cells.
      if(km > 0 && width == -1) {
         if(track.stats.length > 50000) {
            this.width = km * 3;
            xDivisions*=3;
         } else {
            this.width = km * 2;
            xDivisions*=2;
         }
         distance = km;
      } else {
         distance = width;
         this.width = width;
      }
      this.offsetY = startY;
      this.offsetX = startX;
      // Without a given length the height is half the distance, e.g. 800 gives 400.
      this.height = length == -1 ? distance/2: length;
      this.labelWidth = MainApp.font.textWidth("0000") + 3;
      this.fontHeight = MainApp.font.getLineHeight();
      this.headerHeight = label == null ? 0 : this.fontHeight;  // reserve space for header

      float eleBase = track.lowestPoint.getAltitude();
      float eleRange = track.highestPoint.getAltitude() - eleBase;

      // try finding an optimal distance step
      xStep = 0;

      // Tries the steps 40000, 20000, 10000, 5000, 2500, 2000, 1000, 500, 250, 200, 100, 50 and
      // 25, with 1250 and 125 replaced by 2000 and 200. It keeps the largest step that gives at
      // least xDivisions cells. E.g. a length of 7300 with 6 cells: 2000 gives 4, and 1000 gives
      // 7300/1000+1 = 8, so xStep is 1000 and xDivisions is 8.
      for(int l=40000;l>=25;l/=2) {
         if(l == 1250) {
            l = 2000;
         }
         if(l == 125) {
            l = 200;
         }
         int n = track.stats.length / l + 1;
         if(n >= xDivisions) {
            xStep = l;
            xDivisions = n;
            break;
         }
      }
      // A track too short for any step gets the smallest one.
      if(xStep == 0) xStep = 25;
      // Pixels per distance unit over the plot area right of the labels; e.g. width 400,
      // labelWidth 30 and 8 cells of 1000 give 370/8000 ≈ 0.046.
      xScale = (float)(this.width-labelWidth)/ (float)(xDivisions*xStep);
      
      // try finding an optimal elevation step
      yStep = 0;
      // Tries 400, 200, 100, 50, 25, 20, 10, 5, 2 and 1, keeping the largest step with at least
      // yDivisions whole steps in the range. It adds two cells so the base, rounded down, and the
      // remainder of the range still fit. E.g. a range of 340: 50 gives 6 ≥ 5, so yStep is 50 and
      // yDivisions is 8.
      for(int l=400;l>0;l/=2) {
         if(l == 12) {
            l = 20;
         }
         int n = (int)eleRange / l;
         if(n >= yDivisions) {
            yStep = l;
            yDivisions = n + 2;
            break;
         }
      }
      // A range under yDivisions metres, a flat track, gets steps of 1 m.
      if(yStep == 0) yStep = 1;
      float yScale = (float)(this.height - this.headerHeight) / (float)(yDivisions*yStep);
      
      // Lowest altitude rounded down to a multiple of yStep, e.g. 433.7 with step 50 gives 400;
      // the y captions count up from it, and yBase is the same value as a float for plotting.
      baseAltitude = (int)(eleBase / yStep) * yStep; // 0.. 400.. 800.. etc
      float yBase = eleBase - (eleBase % yStep);
      
      int x,y;
      int dispX;
      int pointCt = track.markers.size();
      // y is measured downward from the chart bottom: yBase maps to height and the top of the grid
      // maps to headerHeight, matching y2 and y0 in draw.
      int heightLower = this.height;

      if(pointCt > 0) {
         this.points = new int[pointCt * 2];
         for(int i = 0, j = 0; i < pointCt; i++, j+=2) {
            // each marker packs position and elevation into one integer
            x = (Integer)track.markers.get(i);
            y = x >> 17;   // upper 15 bits contain the y information
            x = x & 131071;  // lower 17 bits contain the position
            // The stored position is multiplied by 4 before scaling; adding labelWidth places it
            // right of the caption column.
            dispX = (int)(x * 4 * xScale) + labelWidth;
            this.points[j] = dispX;
            this.points[j + 1] = heightLower - (int)(((float)y - yBase) * yScale);
            this.pointCount+=2;
         }
      } else {
         pointCt = points.size();
         this.points = new int[pointCt * 2];

         // Distances accumulate from the first point, which is measured against itself, so x
         // follows the path length travelled.
         TrackPoint lastPt = firstPoint;
         TrackPoint g;
         float distance = 0;
         for(int i = 0, j = 0; i < pointCt; i++, j+=2) {
            g = (TrackPoint)points.get(i);
            distance += g.distanceTo(lastPt);
            this.points[j] = (int)(distance * xScale) + labelWidth;
            this.points[j + 1] = heightLower - (int)((g.getAltitude() - yBase) * yScale);  
            this.pointCount+=2;
            lastPt = g;
         }
      }

   }
   
   public void setMarkerLabels(int km, int ascent, int durationSeconds) {
      // Each text is null when its value is too small to show: distance and ascent need a positive
      // value, duration more than 60 seconds. E.g. km 12345 gives " von 12.34km".
      this.distanceText = km > 0 ? " von "+this.formatKm(km)+"km" : null;
      this.durationText = durationSeconds > 60 ? " von "+this.formatTime(durationSeconds, true) : null;
      this.ascentText = ascent > 0 ? " von "+ascent+"m" : null;
      if(distanceText != null) {
         // Only the distance text's width is kept; draw uses it to choose the side of the marker
         // the texts go on.
         this.textWidth = MainApp.font.textWidth(this.distanceText);
      }
   }
      
   @Override
   public void setPosition(float distance) {
      // Distances that are not positive or lie beyond the grid span set markerX to 0, which draw
      // treats as no marker.
      if(this.xDivisions * this.xStep > distance && distance > 0) {
         this.markerX = (int)(this.xScale * distance);
      } else {
         this.markerX = 0;
      }
   }
   
   public void setMarker(int km, int ascent, int durationSeconds) {
      this.setPosition((float)km);
      this.markerDistance = km;
      this.durationSeconds = durationSeconds;
      this.hoverX = ascent;
   }

   public Image render() {
      // The image is two header heights taller than the chart; the translate makes draw's
      // offset-based coordinates start at the image's top-left corner.
      Image image = Image.create(width, height+2*headerHeight);
      Graphics g = image.getGraphics();
      g.translate(-offsetX, -offsetY);
      draw(g);
      return image;
   }

   public int getWidth() {
      return width;
   }

   public void drawAt(int x, int y, Graphics g) {
      // The offsets stay set, so later draw and render calls use this position.
      offsetX = x;
      offsetY = y;
      draw(g);
   }

   public void draw(Graphics g) {
      // A zero step would make the caption choice below divide by zero, so a chart this small
      // draws nothing.
      int stepHeight = (height - headerHeight) / yDivisions;
      if(stepHeight == 0) { return; }
      int y2 = offsetY + height;
      int x2 = offsetX + width;
      int x0 = offsetX + labelWidth;
      int y0 = offsetY + headerHeight;
      int xEnd = x2; // right end of the horizontal grid lines and the x-axis
      
      g.setFont(MainApp.font);
      g.setColor(lineColor);
      if(headerHeight > 0) {
         g.drawString(" m", offsetX+1, offsetY, 20);
         
         // distance is compared with the absolute right edge. When it is smaller, the km caption
         // and label sit distance pixels from the left, and the horizontal grid and x-axis stop
         // there.
         if(this.distance < x2) {
            int distX = distance+offsetX;
            g.drawString("km", distX, offsetY, 24);
            if(label != null) {
               g.drawString(label, (offsetX + distX)/2, offsetY, 17);
            }
            xEnd = distX;
         } else {
            g.drawString("km", x2, offsetY, 24);
            if(label != null) {
               g.drawString(label, (offsetX + x2)/2, offsetY, 17);
            }
         }
      }
      
      g.setColor(0xd0d0d0);
      int yAcc = y0;

      for(int i = 0; i < yDivisions; i++ ) {
         g.drawLine(x0, yAcc, xEnd, yAcc);
         yAcc += stepHeight;
      }
      
      // Do area clipping to display scrollable data view as one continuous horizontal band
      int oClipX = g.getClipX();
      int oClipY = g.getClipY();
      int oClipW = g.getClipWidth();
      int oClipH = g.getClipHeight();

      Renderer renderer = null;
      // Only a Renderer gets save and restore around the scrolled drawing; other Graphics rely on
      // the translations alone.
      if(g instanceof Renderer) {
         renderer = (Renderer)g;
      }

      if(renderer!=null) renderer.save();
      // The vertical grid, profile, distance captions and marker are drawn shifted left by
      // scrollX; each such block ends with the opposite translate.
      g.translate(-scrollX, 0);
      
      float dist = 0;
      // Integer cell width, e.g. 370/8 = 46.
      int stepWidth = (width-labelWidth) / this.xDivisions;

      g.setColor(0xd0d0d0);
      for(int i = x0; i < x2; i+=stepWidth ) {
            g.drawLine(i, y0, i, y2);
      }

      g.setColor(lineColor);
      if(PerspectiveUtil.isSupported()) {
      
         // draw the profile as a polyline
      
         if (polyline == null) {
            polyline = new Polyline();
         }
         else {
            polyline.reset();
         }
         // The path starts at the first point, which lineTo then repeats, and visits every stored
         // pair in order; the polyline object is reused across draws.
         polyline.moveTo(this.points[0]+offsetX, this.points[1]+offsetY);
         for(int i = 0;i < this.points.length - 1;) {
            polyline.lineTo(this.points[i]+offsetX, this.points[i+1]+offsetY);
            i+=2;
         }

         // The profile is drawn wide; the width is reset to 1 so the rest of the chart stays thin.
         PerspectiveUtil.setLineWidth(g, 5);
         polyline.paint(1, g);
         polyline.drawOutline(g);
         polyline.paint(0, g);
         PerspectiveUtil.setLineWidth(g, 1);
      } else {
         // Without polyline support, each consecutive pair of points is joined by its own segment.
         for(int i = 0; i < this.pointCount-2; i+=2) {
            PerspectiveUtil.drawRegion(g, offsetX+this.points[i], offsetY+this.points[i+1], offsetX+this.points[i+2], offsetY+this.points[i+3], 3);
         }
      }

      g.translate(this.scrollX, 0);
      

      if(renderer!=null) {
         renderer.restore();
         renderer.save();
      }

      g.translate(-this.scrollX, 0);
      
      // draw axis legend for x-axis
      int xMarkStep  = (this.labelWidth + 4) / stepWidth;
      
      g.setColor(axisColor);
      // write horizontal axis labels (kilometers)
      switch(xMarkStep) {
         case 0:           
            float tmpKm = 0;            
            final int labelMultiplier = 1;            
            for(int i = x0; i < x2; i+=stepWidth * labelMultiplier) {
               // Captions are the distance so far divided by 1000, e.g. 0.0, 1.0, 2.0 for steps of
               // 1000.
               g.drawString("" + (tmpKm / (float)1000), i, y2 + 3, 20);
               tmpKm += (float)(this.xStep * labelMultiplier);
            }
            break;
         case 1:
            final int labelMultiplier2 = 2;            
            for(int i = x0; i < x2; i+=stepWidth * labelMultiplier2) {
               g.drawString("" + (dist / (float)1000), i, y2 + 3, 20);
               dist += (float)(this.xStep * labelMultiplier2);
            }
            break;
         default:
            // labels are too big, only the start and the total distance are written
            g.drawString("0", x0, y2 + 3, 20);
            // The total is the grid span xStep·xDivisions/1000, placed at the last vertical grid
            // line.
            g.drawString("" + (((this.xStep * this.xDivisions)/(float)1000)), this.offsetX+this.labelWidth + (this.xDivisions*stepWidth), y2+3, 20);
      }

      if(this.markerX > 0) {
         int mx = this.markerX + x0;
         g.setColor(0x00ff0000);
         PerspectiveUtil.drawRegion(g, mx, y0, this.markerX + x0, y2, 2);

         // try to display distance
         if(this.distanceText != null) {
            int xofs = 2;
            int anchor = 4;
            int dyofs = FontPaint.SMALL_SIZE;
            // Texts go right of the marker with anchor 4; when width minus the marker x minus the
            // distance text width is negative, they move left with offset -2 and anchor 8.
            if((width - mx - this.textWidth) < 0) {
               xofs = -2;
               anchor = 8;
            }
            // Rows are stacked upward from the bottom in SMALL_SIZE steps: title, distance,
            // ascent, duration.
            g.drawString("Position", mx + xofs, y2 - dyofs*4, anchor|0x40);
            g.drawString(this.formatKm(this.markerDistance) + this.distanceText, mx + xofs, y2 - dyofs*3, anchor|0x40);
            if(this.ascentText != null) {
               g.drawString(this.hoverX + this.ascentText, mx + xofs, y2 - dyofs*2, anchor|0x40);
            }
            if(this.durationText != null) {
               g.drawString(this.formatTime(this.durationSeconds, false) + this.durationText, mx + xofs, y2 - dyofs*1, anchor|0x40);
            }
         } else {
            // Without a distance text only a short tag is drawn next to the marker.
            g.drawString("POS.", mx + 1, y2 - 2, 68);
         }
      }

      g.translate(this.scrollX, 0);
      
      g.setClip(oClipX, oClipY,  oClipW, oClipH);
      if(renderer!=null) {
         renderer.restore();
      }
      
      // clear the left column for the y-axis captions
      g.setColor(-1);
      // Covers x from offsetX to x0, clearing scrolled content out of the caption column.
      g.fillRect(offsetX, y0, x0 - offsetX, y2 - y0);

      // draw captions for y-axis
      int yMarkStep = (this.fontHeight + 4)/ stepHeight;
      g.setColor(axisColor);
      // The top caption is baseAltitude plus the grid height, e.g. 400 + 50·8 = 800.
      int steph = yStep * yDivisions;
      switch(yMarkStep) {
         case 0:
            for(int i = y0; i < y2; i+=stepHeight) {
               g.drawString("" + (baseAltitude + steph), offsetX + 1, i + 0, 20);
               steph-=yStep;
            }
            break;
         case 1:
            for(int i = y0; i < y2; i+=stepHeight * 2) {
               g.drawString("" + (baseAltitude + steph), offsetX + 1, i + 0, 20);
               steph-=yStep * 2;
            }
            break;
         case 2:
            g.drawString("" + (baseAltitude + (steph/2)), offsetX + 1, ((height - headerHeight)/2) + y0, 20);
            g.drawString("" + (baseAltitude + steph), offsetX + 1, y0 + 0, 20);
            g.drawString("" + baseAltitude, offsetX + 1, y2, 20);
            break;
         default:
            g.drawString("" + (baseAltitude + steph), offsetX + 1, y0 + 0, 20);
            g.drawString("" + baseAltitude, offsetX + 1, y2, 20);
      }

      g.setColor(0xd0d0d0); // generates the border of the profile
      // The axes are drawn last, after the column was cleared, so they stay on top.
      PerspectiveUtil.drawRegion(g, x0, y2, xEnd, y2, 3); // x-axis
      PerspectiveUtil.drawRegion(g, x0, y0, x0, y2, 3); // y-axis
   }

   private String formatKm(int meters) {
      // Truncates to tens before dividing, e.g. 12345 gives 1234 / 100.0 = 12.34.
      return String.valueOf((meters / 10) / 100.0d);
   }
   
   /**
    * Seconds are dropped. With hours: two-digit hours, h, then two-digit minutes, e.g. 3900 gives
    * 01h05; otherwise only the minutes, with min when asked, e.g. 420 gives 07min.
    */
   private String formatTime(int seconds, boolean minutes) {
      int hours = seconds / 3600;
      int mins = (seconds - hours * 3600) / 60;
      StringBuffer str = new StringBuffer();
      if(hours > 0) {
         if(hours < 10) {
            str.append('0');
         }
         str.append(String.valueOf(hours));
         str.append("h");
         if(mins < 10) {
            str.append('0');
         }
         str.append(String.valueOf(mins));
      } else {
         if(mins < 10) {
            str.append('0');
         }
         str.append(String.valueOf(mins));
         if(minutes) str.append("min");
      }
      return str.toString();
   }
}
