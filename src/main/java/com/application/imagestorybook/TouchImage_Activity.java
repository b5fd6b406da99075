/*
 * ImageView that consumes every touch. Each event first goes to a ScaleGestureDetector, whose
 * onScale multiplies zoom and scales matrix about the pinch focus. One-finger moves translate
 * matrix only while zoom is above 1. Every change ends in keepInView, which corrects the position
 * and then applies matrix. canScrollHorizontally reads the same bounds, so the pager only takes a
 * drag once the image's edge is in view.
 */
package com.application.imagestorybook;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Page image that a pinch zooms from its fitted size up to MAX_ZOOM times and back, and that a
 * drag pans while it is zoomed in.
 */
public class TouchImage_Activity extends ImageView {
	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * 1 means the fitted FIT_CENTER state; onScale copies the current image matrix whenever a
	 * pinch starts from it.
	 */
	private float zoom = 1f;
	private float lastX, lastY;

	public TouchImage_Activity(Context context) {
		super(context);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				if (zoom == 1f) {
					// Zoom starts from the fitted image that FIT_CENTER drew.
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// The clamp keeps zoom between 1 and 4. At zoom 3 a factor of 2 gives min(4, 6) =
				// 4; at zoom 1.5 a factor of 0.5 gives max(1, 0.75) = 1.
				float newZoom = Math.max(1f, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
				// matrix already holds the old zoom, so only the ratio is applied; 3 to 4 posts a
				// scale of 4/3.
				matrix.postScale(newZoom / zoom, newZoom / zoom, detector.getFocusX(), detector.getFocusY());
				zoom = newZoom;
				keepInView();
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		if (event.getPointerCount() > 1) {
			// A pinch belongs to the image, even where its fingers move sideways.
			getParent().requestDisallowInterceptTouchEvent(true);
		} else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && zoom > 1f) {
			// The move is measured from the position stored on the previous event, which the
			// ACTION_DOWN also sets.
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			keepInView();
		}
		// Follows the finger that stays down when the first one lifts.
		int index = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
		lastX = event.getX(index);
		lastY = event.getY(index);
		// Returning true keeps this view receiving the rest of the gesture.
		return true;
	}

	/**
	 * True while the zoomed image still reaches past the view's edge on that side, so the pager
	 * leaves the drag to the image.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (zoom == 1f) {
			return false;
		}
		RectF bounds = imageBounds();
		// The 1 pixel margin absorbs float rounding after keepInView snaps an edge. With right at
		// 1080.4 in a 1080-wide view, it reports false.
		return direction > 0 ? bounds.right > getWidth() + 1 : bounds.left < -1;
	}

	/**
	 * Centres the image on an axis where it is smaller than the view, else keeps it covering the
	 * view.
	 */
	private void keepInView() {
		RectF bounds = imageBounds();
		matrix.postTranslate(shift(bounds.left, bounds.right, getWidth()), shift(bounds.top, bounds.bottom, getHeight()));
		setImageMatrix(matrix);
	}

	private static float shift(float start, float end, int size) {
		// With view 1000 and image 100..600, the shift is (1000-100-600)/2 = 150, which moves the
		// image to 250..750.
		if (end - start <= size) {
			return (size - start - end) / 2;
		}
		// A gap at the start is closed by -start. With image -400..900 in view 1000, the shift is
		// max(0, 100) = 100, which closes the gap at the end.
		return start > 0 ? -start : Math.max(0, size - end);
	}

	private RectF imageBounds() {
		// Mapping the drawable's intrinsic size through matrix gives its on-screen rectangle.
		RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
		matrix.mapRect(bounds);
		return bounds;
	}
}
