/*
 * Holds integer identifiers for image assets, one public static final int per name, read by other
 * code through the field names. Fields given a value where they are declared are compile-time
 * constants and get copied into the code that reads them; the rest are blank finals set once in
 * the static initializer and read from the field at run time.
 */
package app.resources;

public final class DrawableIds {
    public static final int apk;

    public static final int ic_arrow_back_white_24dp = 2131558466;

    public static final int arrow_right = 2131558403;

    public static final int back = 2131558405;

    public static final int back_press = 2131558406;

    public static final int doc;

    public static final int file = 2131558450;

    public static final int mulu;

    public static final int music;

    public static final int picture = 2131558526;

    public static final int pdf;

    public static final int ppt;

    public static final int rar;

    public static final int txt;

    public static final int radio_button_on = 2131558536;

    public static final int radio_button_off = 2131558535;

    public static final int ic_launcher = 2131558469;

    public static final int unknown;

    public static final int video;

    public static final int xls;

    public static final int xml;

    static {
        // Each blank final declared above must be assigned exactly once in this block, or the
        // class does not compile.
        apk = 2131558400;
        doc = 2131558435;
        mulu = 2131558512;
        music = 2131558513;
        pdf = 2131558521;
        ppt = 2131558528;
        rar = 2131558537;
        txt = 2131558552;
        unknown = 2131558555;
        video = 2131558557;
        xls = 2131558563;
        xml = 2131558564;
    }
}
