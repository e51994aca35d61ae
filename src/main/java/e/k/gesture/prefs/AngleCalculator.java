/*
 * Geometry helpers on Point values: the direction angle in degrees from one point to another, and
 * whether a point lies strictly inside a circle. The angle code answers axis-aligned cases without
 * trigonometry and handles the four quadrants with the arc tangent obtained through DisplayInfo.
 */
package e.k.gesture.prefs;

import e.k.gesture.geometry.Point;

public class AngleCalculator {
  public static float arcTangent(float x, float y) {
    return (float) DisplayInfo.arcTangentDegrees(x, y);
  }

  /**
   * Each quadrant offsets the arc tangent of the absolute deltas by 0, 90, 270 or 360. Identical
   * points match no branch and return 0.
   */
  public static float getDirectionAngle(Point p1, Point p2) {
    // 已知直角则无需计算
    float result = 0;
    float x1 = p1.x;
    float y1 = p1.y;
    float x2 = p2.x;
    float y2 = p2.y;
    if (x2 == x1) { // 斜率为无穷大
      if (y2 > y1) {
        result = 90.0f;
      } else if (y2 < y1) {
        result = 270.0f;
      }
    } else if (y2 == y1) { // 此斜率为0
      if (x2 > x1) {
        result = 0;
      } else if (x2 < x1) {
        result = 180.0f;
      }
    } else { // 斜率存在且不为0
      if (x2 > x1) {
        if (y2 > y1) {
          result = arcTangent(Math.abs(y2 - y1), Math.abs(x2 - x1));
        } else if (y2 < y1) {
          result =
            360.0f - arcTangent(Math.abs(y2 - y1), Math.abs(x2 - x1));
        }
      } else if (x2 < x1) {
        if (y2 > y1) {
          result =
            90.0f + arcTangent(Math.abs(x2 - x1), Math.abs(y2 - y1));
        } else if (y2 < y1) {
          result =
            270.0f - arcTangent(Math.abs(x2 - x1), Math.abs(y2 - y1));
        }
      }
    }

    return result;
  }

  /**
   * 是否在圆心半径内
   * 
   * @param startX
   *            n点x坐标
   * @param startY
   *            n点y坐标
   * @param radius
   *            半径
   * @param x
   *            p点x坐标
   * @param y
   *            p点y坐标
   */
  public static boolean isWithinRadius(float startX, float startY,
    float radius, float x, float y) {

    double length = Math.sqrt((startX - x) * (startX - x)
      + (startY - y) * (startY - y));

    // The comparison is strict, so a point exactly on the circle counts as outside.
    return length < radius;
  }
}
