/*
 * Holds app-wide constants: a version number, three fixed option label lists, a lookup that turns
 * a label into its 1-based position, and department-name checks built from exact string matches.
 */
package app.constant;

/**
 * 常量定义
 */

public class AppConstants {
    /**
     *  版本号
     */
    public static final Long versionId = 20191023003L;


    public static String[] expenseTypes = new String[] {
            "差旅费/会议费", "办公费", "其它"
    };

    public static String[] budgetRanges = new String[] {
            "3万以下", "3万~5万", "5万以上"
    };

    public static String[] amountRanges = new String[] {
            "5千以下", "5千~2万", "2万以上"
    };

    /**
     * Returns the 1-based position, so the second label gives 2, or -1 when the label is absent.
     * The option must not be null.
     */
    public static int indexOfOption(String option, String[] allOptions) {
        for (int loop1 = 0; loop1 < allOptions.length; loop1++) {
            if (option.equals(allOptions[loop1])) {
                return loop1  + 1;
            }
        }
        return -1;
    }
    
    public static boolean isConsultDept(String deptName) {
        return isBranchDept(deptName) || "招标与咨询四部".equals(deptName);
    }
    
    public static boolean isBranchDept(String deptName) {
        return "中南分公司".equals(deptName) || "招标与咨询二部".equals(deptName);
    }
}
