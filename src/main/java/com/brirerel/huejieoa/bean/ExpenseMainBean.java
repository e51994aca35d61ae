/*
 * Serializable summary of one main expense group: title, total as text, sub-items as a string,
 * main and sub type, an optional warm-expense result, and three display flags. Plain getters and
 * setters store values with no checks, so null or empty strings pass through unchanged.
 */
package com.brirerel.huejieoa.bean;

import java.io.Serializable;

public class ExpenseMainBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps stored summaries readable across builds.
     */
    private static final long serialVersionUID = -3685854514155061458L;

    private String title;
    /**
     * Stored as text; setTotal_money accepts any string, so callers parse it before arithmetic.
     */
    private String total_money;
    /**
     * Sub-items are kept as one String, not a collection, so callers decode it.
     */
    private String list;  //子集
    private String mainType;    // 主类型
    /**
     * Stays 0 until setSubType runs.
     */
    private int subType;    // 子类型
    /**
     * Null unless setWarmResultBean was called.
     */
    private WarmResultBean warmResultBean;
    /**
     * All three flags default to false. Their setters drop the is prefix, for example setClosed
     * for isClosed.
     */
    private boolean isClosed;
    private boolean isShowApportion;
    private boolean isWarmCheckMoneyEditable;

    public void setWarmResultBean(WarmResultBean warmResultBean) {
        this.warmResultBean = warmResultBean;
    }

    public void setShowApportion(boolean showApportion) {
        isShowApportion = showApportion;
    }

    public void setWarmCheckMoneyEditable(boolean warmCheckMoneyEditable) {
        isWarmCheckMoneyEditable = warmCheckMoneyEditable;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_money() {
        return total_money;
    }

    public WarmResultBean getWarmResultBean() {
        return warmResultBean;
    }

    public boolean isClosed() {
        return isClosed;
    }

    public boolean isShowApportion() {
        return isShowApportion;
    }

    public boolean isWarmCheckMoneyEditable() {
        return isWarmCheckMoneyEditable;
    }

    public void setClosed(boolean closed) {
        isClosed = closed;
    }

    public String getMainType() {
        return mainType;
    }



    public int getSubType() {
        return subType;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getList() {
        return list;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public void setList(String list) {
        this.list = list;
    }


    public void setSubType(int subType) {
        this.subType = subType;
    }


}
