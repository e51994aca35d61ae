/*
 * Wraps a single Boolean, which may be null, fixed at construction.
 */
package app.data.holder;

public class BooleanHolder {

	public final Boolean value;

	public BooleanHolder(Boolean value) {
		this.value = value;
	}
}
