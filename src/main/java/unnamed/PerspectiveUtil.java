/*
 * Static drawing helpers that forward to the platform Graphics, its paint and its canvas, plus a
 * tilted view for the map. setScreenSize must run before beginTilt does anything, because pivotY
 * stays -1 until then. Each beginTilt must be paired with an endTilt, which restores the canvas
 * state that beginTilt saved.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;

import javax.microedition.midlet.MIDlet;

public class PerspectiveUtil
{
	private static int centerX;
	private static int centerY;
	/** the y pivot of the tilted view */
	private static int pivotY = -1;
	private static float scale = -1;
	private static Camera camera = new Camera();
	
	public static void renderLayer(Graphics gc,int screenMode) {
		if( MainApp.mapView != null && MainApp.mapView.overlay != null ) {
			MainApp.mapView.overlay.render(gc,screenMode);
		}
	}
	
	public static boolean isSupported() {
		return true;
	}

	public static void setLineWidth(Graphics gc, int width) {
		gc.paint.setStrokeWidth(width);
	}

	public static void prepare(Graphics gc) {
		
	}
	
	public static void drawString(Graphics gc,String str, int x, int y, int anchor, int solid)
	{
		gc.drawString(str, x, y, anchor, solid);
	}

	public static void translate(Graphics gc, int x, int y) {
		gc.translate(x, y);
	}

	public static void flush(Graphics gc) {
		gc.flush();
	}

	public static void setFlag(Graphics gc,boolean b) {
		gc.setFlag(b);
	}

	public static void setAntiAlias(Graphics gc,boolean b) {
		gc.paint.setAntiAlias(b);
	}

	public static int measure(Graphics gc,int width) {
		return (int) gc.toPixels((float) width);
	}

	public static void fillRect(Graphics gc,int sx, int sy, int width, int height) {
		gc.fillRect(sx, sy, width, height);
	}

	public static void drawRegion(Graphics gc,int srcX, int srcY, int width, int height, int direction) {
		gc.drawRegion(srcX, srcY, width, height, direction);
	}

	public static void beginTilt(Graphics gc) {
		if( pivotY != -1 ) {
			// Its contents are overwritten by camera.getMatrix below; the camera is saved and
			// restored so rotations do not accumulate between calls.
			Matrix cam = gc.canvas.getMatrix();
			
			gc.canvas.save();
			camera.save();
			camera.rotateZ( 0 );
			camera.rotateY( 0 );
			camera.rotateX( 30 );
			camera.translate( 0, 0, -1 );
			camera.getMatrix( cam );
			camera.restore(); 
			
			// Moves the screen centre to the origin for the 30 degree X rotation and 1.3 scale,
			// then places it at (centerX, pivotY), above the real centre.
			cam.preTranslate(-centerX, -centerY);
	        cam.postScale(scale, scale);
	        cam.postTranslate(centerX, pivotY);
	        gc.canvas.concat(cam);
		}
	}

	public static void endTilt(Graphics gc) {
		if( pivotY != -1 ) {
			gc.canvas.restore();
		}
	}
	
	public static void exit() {
		MIDlet.noOp();
	}
	
	public static void setScreenSize(int w,int h,int r) {
		centerX = w / 2;
		centerY = h / 2;
		scale = 1.3f;
		// Taller screens pivot higher: h = 800 gives pivotY 400 / 1.7 = 235, while h = 320 gives
		// 160 / 1.2 = 133.
		if( h > 400) {
			pivotY = (int) (centerY / 1.7f);
		} else {
			pivotY = (int) (centerY / 1.2f);			
		}
	}

}
