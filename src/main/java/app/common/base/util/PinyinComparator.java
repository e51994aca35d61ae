package app.common.base.util;

import com.brirerel.huejieoa.bean.Constact;

import java.util.Comparator;

/**
 * Orders contacts by their tag (the upper-case pinyin of the name): tags starting with a letter
 * alphabetically, then the others ("#" group).
 */
public class PinyinComparator implements Comparator<Constact> {

    @Override
    public int compare(Constact o1, Constact o2) {
        boolean letter1 = startsWithLetter(o1.tag);
        boolean letter2 = startsWithLetter(o2.tag);
        if (letter1 != letter2) {
            return letter1 ? -1 : 1;
        }
        return nonNull(o1.tag).compareTo(nonNull(o2.tag));
    }

    private static boolean startsWithLetter(String tag) {
        return tag != null && !tag.isEmpty() && tag.charAt(0) >= 'A' && tag.charAt(0) <= 'Z';
    }

    private static String nonNull(String tag) {
        return tag == null ? "" : tag;
    }
}
