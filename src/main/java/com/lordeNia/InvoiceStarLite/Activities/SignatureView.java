/*
 * Draws finger strokes as a single path and saves the drawn view as a PNG file. Touch events
 * extend the path and repaint only the area around the newest segment. saveViewAsImage renders the
 * given view into the owner's shared bitmap, crops it to the non-white area, makes white pixels
 * transparent and writes the result to the owner's image file. The owner supplies the bitmap, root
 * view, image file and save button, and any touch enables that button.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;

// Custom view that allows the user to draw the signature on the screen
public class SignatureView extends View
{
	// Private variables
	private Paint paint = new Paint();
	/**
	 * Every stroke accumulates in this one path until clear resets it.
	 */
	private Path path = new Path();

	/**
	 * Position of the previous touch event, used as one corner of the repaint rectangle.
	 */
	private float lastX;
	private float lastY;
	/**
	 * Dirty rectangle for the latest movement, covering the previous point, the current point and
	 * any batched points between them.
	 */
	private final RectF bounds = new RectF();

	//Owner
	final CaptureSignature owner;

	public SignatureView(CaptureSignature owner, Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.owner = owner;
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeWidth(5f);
	}

	/**
	 * Widens the dirty rectangle to take in a batched point. An else branch is enough because left
	 * never exceeds right, so a point cannot lie beyond both edges of one axis.
	 */
	private void expandBounds(float bX, float bY)
	{
		if (bX < bounds.left)
		{
			bounds.left = bX;
		}
		else if (bX > bounds.right)
		{
			bounds.right = bX;
		}
		if (bY < bounds.top)
		{
			bounds.top = bY;
		}
		else if (bY > bounds.bottom)
		{
			bounds.bottom = bY;
		}
	}

	/**
	 * Visits every pixel and makes exactly opaque white ones transparent, which removes the
	 * background; off-white anti-aliased edge pixels keep their colour.
	 */
	private void clearWhitePixels(Bitmap bitmap)
	{
		for (int i = 0; i < bitmap.getWidth(); i++)
		{
			for (int j = 0; j < bitmap.getHeight(); j++)
			{
				if (bitmap.getPixel(i, j) == Color.WHITE)
				{
					bitmap.setPixel(i, j, Color.TRANSPARENT);
				}
			}
		}
	}

	private void logIgnored(String message)
	{
	}

	// Crop the image to contain only the actual signature without unnecessary padding
	private Bitmap cropToContent(Bitmap bitmap)
	{
		// If the bitmap is entirely white, no scan finds a pixel, all four bounds stay 0, and the
		// crop is the single pixel at the origin.
		int x1 = 0;
		int x2 = 0;
		int y1 = 0;
		int y2 = 0;
		// Leftmost column that holds any non-white pixel; the scan stops at the first hit.
		for (int i = 0; i < bitmap.getWidth(); i++)
		{
			boolean exit = false;
			for (int j = 0; j < bitmap.getHeight(); j++)
			{
				if (bitmap.getPixel(i, j) != Color.WHITE)
				{
					System.out.println("X1 is: " + i);
					x1 = i;
					exit = true;
					break;
				}
			}
			if (exit)
			{
				break;
			}
		}
		// Rightmost column with a non-white pixel, found by scanning inward from the right edge.
		for (int i = bitmap.getWidth() - 1; i > 0; i--)
		{
			boolean exit = false;
			for (int j = 0; j < bitmap.getHeight(); j++)
			{
				if (bitmap.getPixel(i, j) != Color.WHITE)
				{
					System.out.println("X2 is: " + i);
					x2 = i;
					exit = true;
					break;
				}
			}
			if (exit)
			{
				break;
			}
		}
		// Topmost row with a non-white pixel; here i is the row and j the column, the reverse of
		// the column scans above.
		for (int i = 0; i < bitmap.getHeight(); i++)
		{
			boolean exit = false;
			for (int j = 0; j < bitmap.getWidth(); j++)
			{
				if (bitmap.getPixel(j, i) != Color.WHITE)
				{
					System.out.println("Y1 is: " + i);
					y1 = i;
					exit = true;
					break;
				}
			}
			if (exit)
			{
				break;
			}
		}
		// Bottom-most row with a non-white pixel, found by scanning upward from the last row.
		for (int i = bitmap.getHeight() - 1; i > 0; i--)
		{
			boolean exit = false;
			for (int j = 0; j < bitmap.getWidth(); j++)
			{
				if (bitmap.getPixel(j, i) != Color.WHITE)
				{
					System.out.println("Y2 is: " + i);
					y2 = i;
					exit = true;
					break;
				}
			}
			if (exit)
			{
				break;
			}
		}

		// With content from column 10 to 90, the crop starts at x=10 and is 81 pixels wide.
		return Bitmap.createBitmap(bitmap, x1, y1, x2 - x1 + 1, y2 - y1 + 1);
	}

	/**
	 * Resets the dirty rectangle to the box between the previous point and the current one: last
	 * (10,40) and current (30,20) give left 10, right 30, top 20, bottom 40.
	 */
	private void updateBounds(float hX, float hY)
	{
		this.bounds.left = Math.min(lastX, hX);
		this.bounds.right = Math.max(lastX, hX);
		this.bounds.top = Math.min(lastY, hY);
		this.bounds.bottom = Math.max(lastY, hY);
	}

	//	Erase all current drawings
	public void clear()
	{
		// Only the path is reset; the owner's bitmap and image file are not touched.
		path.reset();
		invalidate();
	}

	// Save View to Image; false when the signature file could not be written
	public boolean saveViewAsImage(View v)
	{
		boolean saved = false;
		Log.v("log_tag", "Width: " + v.getWidth());
		Log.v("log_tag", "Height: " + v.getHeight());
		// The bitmap is created on the first save, sized from the owner's root view.
		if (owner.signatureBitmap == null)
		{
			owner.signatureBitmap = Bitmap.createBitmap(owner.rootView.getWidth(), owner.rootView.getHeight(), Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(owner.signatureBitmap);
		try
		{
			FileOutputStream ofStream;
			// Because the file is opened before drawing, a file error skips the drawing and the
			// method returns false.
			ofStream = new FileOutputStream(owner.imageFile);
			v.draw(canvas);

			// Cropping bitmap to remove padding
			owner.signatureBitmap = cropToContent(owner.signatureBitmap);
			// Clear all white pixels from the bitmap making them transparent
			clearWhitePixels(owner.signatureBitmap);
			// PNG keeps the transparency produced by clearWhitePixels; the platform ignores the
			// quality value for this lossless format.
			owner.signatureBitmap.compress(Bitmap.CompressFormat.PNG, 100, ofStream);
			ofStream.flush();
			ofStream.close();
			saved = true;
			// The cropped bitmap is also added to the device media store under the title "title",
			// and the returned URI string is only logged.
			String url = MediaStore.Images.Media.insertImage(owner.getContentResolver(), owner.signatureBitmap, "title", null);
			Log.v("log_tag", "url: " + url);
		}
		catch (Exception e)
		{
			// Every failure ends here and is logged; only one before the file is closed is reported.
			Log.v("log_tag", e.toString());
		}
		return saved;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		boolean result = false;
		float eventX = event.getX();
		float eventY = event.getY();
		// Every touch, including one whose action is ignored, enables the owner's save button.
		owner.saveButton.setEnabled(true);
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				// moveTo begins a new contour, so a new stroke is not joined to the end of the
				// previous one.
				path.moveTo(eventX, eventY);
				lastX = eventX;
				lastY = eventY;
				result = true;
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Bounds are computed before lastX and lastY are updated, so the rectangle starts
				// at the previous point.
				updateBounds(eventX, eventY);
				// Points batched between events are added first, so fast strokes keep their shape
				// instead of becoming straight chords.
				int n = event.getHistorySize();
				for (int t = 0; t < n; t++)
				{
					float bX = event.getHistoricalX(t);
					float bY = event.getHistoricalY(t);
					expandBounds(bX, bY);
					path.lineTo(bX, bY);
				}
				path.lineTo(eventX, eventY);
				// Redraws only the dirty rectangle padded by 2.5 pixels, half the 5-pixel stroke
				// width, so the edges of the stroke are repainted too.
				invalidate((int) (bounds.left - 2.5F), (int) (bounds.top - 2.5F), (int) (bounds.right + 2.5F), (int) (bounds.bottom + 2.5F));
				lastX = eventX;
				lastY = eventY;
				result = true;
				break;
			// Any other action, such as cancel, leaves the path unchanged and returns false.
			default:
				logIgnored("Ignored touch event: " + event.toString());
		}
		return result;
	}
}
