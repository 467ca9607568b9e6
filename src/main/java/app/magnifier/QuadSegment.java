package app.magnifier;

import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

public final class QuadSegment extends PathSegment {
	double controlX1, controlY1, endX, endY;

	/** The segment through control point (controlX, controlY) to (endX, endY). */
	public static QuadSegment create(double controlX, double controlY, double endX, double endY) {
		QuadSegment s = new QuadSegment();
		s.controlX1 = controlX;
		s.controlY1 = controlY;
		s.endX = endX;
		s.endY = endY;
		return s;
	}

	/**
	 * The array needs room for at least four values: the control point, then the end point. The
	 * return value counts points, not values, so it is 2.
	 */
	public int getCoords(double[] coordInts) {
		coordInts[0] = controlX1;
		coordInts[1] = controlY1;
		coordInts[2] = endX;
		coordInts[3] = endY;

		return 2;
	}

	public int getFloatCoords(float[] coordFloats) {
		coordFloats[0] = (float) controlX1;
		coordFloats[1] = (float) controlY1;
		coordFloats[2] = (float) endX;
		coordFloats[3] = (float) endY;

		return 2;
	}

	public int getPointCount() {
		return 2;
	}

	public void appendTo(GeneralPath generalPath) {
		generalPath.quadTo((float) controlX1, (float) controlY1, (float) endX, (float) endY);
	}

	public int getTransformedCoords(double[] inCoordInts, AffineTransform at) {
		inCoordInts[0] = controlX1;
		inCoordInts[1] = controlY1;
		inCoordInts[2] = endX;
		inCoordInts[3] = endY;
		// Both points are transformed in place; the same array is passed as source and
		// destination.
		at.transform(inCoordInts, 0, inCoordInts, 0, 2);

		return 2;
	}

	public int getTransformedFloatCoords(float[] inCoordFloats, AffineTransform at) {
		inCoordFloats[0] = (float) controlX1;
		inCoordFloats[1] = (float) controlY1;
		inCoordFloats[2] = (float) endX;
		inCoordFloats[3] = (float) endY;
		// This is the same in-place transform as the double version, applied to the float copies.
		at.transform(inCoordFloats, 0, inCoordFloats, 0, 2);

		return 2;
	}
}
