/*
 * Throws AssertionError with the given message when the condition is false.
 */
package e.l.a.a.http;

class Preconditions {
  public static void require(boolean expression, String message) {
    if (!expression) {
      throw new AssertionError(message);
    }
  }
}
