/*
 * Pairs six index constants with a six-entry id array; each constant is a position in
 * GestureLock_styleable, so the constants and the array order must change together.
 */
package e.k.gesture;

public final class GestureLockResources {
	/*
	 * Indices into the GestureLock_styleable attribute array.
	 */
	public static final int GestureLock_styleable_color_error_ring = 0;
	public static final int GestureLock_styleable_color_on_ring = 1;
	public static final int GestureLock_styleable_color_up_ring = 2;
	public static final int GestureLock_styleable_inner_background_width = 3;
	public static final int GestureLock_styleable_inner_ring_width = 4;
	public static final int GestureLock_styleable_outer_ring_spacing_width = 5;
	public static final int[] GestureLock_styleable = { 2130903252,
			2130903253, 2130903254,
			2130903472, 2130903473,
			2130903675 };
}
