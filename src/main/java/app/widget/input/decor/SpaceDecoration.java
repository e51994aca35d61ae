/*
 * Gives every item an 8 dp white border on all four sides. Each getStyle call builds a new style,
 * whatever the position.
 */
package app.widget.input.decor;

import android.content.Context;
import android.graphics.Color;

public class SpaceDecoration extends BaseDecoration {

    public SpaceDecoration(Context context) {
        super(context);
    }

    @Override
    public DecorationStyle getStyle(int position) {
        return new DecorationStyleBuilder()
                .setRight(true, Color.WHITE, 8, 0, 0)
                .setBottom(true, Color.WHITE, 8, 0, 0)
                .setLeft(true, Color.WHITE, 8, 0, 0)
                .setTop(true, Color.WHITE, 8, 0, 0)
                .build();
    }
}
