/*
 * Stores a quadratic curve segment as a control point and an end point, copies those two points
 * into caller arrays, plainly or through an AffineTransform, and appends the curve to a
 * GeneralPath.
 */
package app.magnifier;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public final class QuadSegment extends PathSegment {
	double controlX, controlY, endX, endY;

	/** The segment through control point (controlX, controlY) to (endX, endY). */
	public static QuadSegment create(double controlX, double controlY, double endX, double endY) {
		QuadSegment s = new QuadSegment();
		s.controlX = controlX;
		s.controlY = controlY;
		s.endX = endX;
		s.endY = endY;
		return s;
	}

	/**
	 * Writes the control point and then the end point into coords[0..3] and returns the point
	 * count 2; an array shorter than four entries throws ArrayIndexOutOfBoundsException.
	 */
	public int getCoords(double[] coords) {
		coords[0] = controlX;
		coords[1] = controlY;
		coords[2] = endX;
		coords[3] = endY;

		return 2;
	}

	public int getFloatCoords(float[] coords) {
		coords[0] = (float) controlX;
		coords[1] = (float) controlY;
		coords[2] = (float) endX;
		coords[3] = (float) endY;

		return 2;
	}

	public int getPointCount() {
		return 2;
	}

	/**
	 * The curve starts at the path's current point, so the path needs one before this call.
	 */
	public void appendTo(GeneralPath generalPath) {
		generalPath.quadTo((float) controlX, (float) controlY, (float) endX, (float) endY);
	}

	public int getTransformedCoords(double[] coords, AffineTransform at) {
		coords[0] = controlX;
		coords[1] = controlY;
		coords[2] = endX;
		coords[3] = endY;
		// Transforms both points in place from offset 0; a translation by (5, 0) turns control
		// point (1, 2) into (6, 2).
		at.transform(coords, 0, coords, 0, 2);

		return 2;
	}

	public int getTransformedFloatCoords(float[] coords, AffineTransform at) {
		coords[0] = (float) controlX;
		coords[1] = (float) controlY;
		coords[2] = (float) endX;
		coords[3] = (float) endY;
		at.transform(coords, 0, coords, 0, 2);

		return 2;
	}
}
