/*
 * Mutable float x/y coordinate that also carries public hit and miss counters, both starting at
 * zero.
 */
package e.k.gesture.geometry;

public class Point {
	public float x;
	public float y;

	public Point() {
	}

	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static int MODE_NONE = 0;
	public static int MODE_FIRST = 1;
	public static int MODE_SECOND = 2;

	public int hitCount = 0;
	public int missCount = 0;
}
