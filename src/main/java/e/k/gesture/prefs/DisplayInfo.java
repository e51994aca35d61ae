package e.k.gesture.prefs;

/**
 * 角度换算
 */
public class DisplayInfo {

	/**
	 * 反正切，单位为度
	 *
	 * @param x
	 *            对边
	 * @param y
	 *            邻边
	 */
	public static double arcTangentDegrees(float x, float y) {
		return Math.toDegrees(Math.atan(x / y));
	}
}
