/*
 * Holds one payee row that Gson can fill from either of two JSON key families. Each field accepts
 * its PCP_ name or an FIA_ alternate, so the one class reads both response shapes. Setters let the
 * row be edited after parsing, and Serializable lets it be passed whole.
 */
package com.brirerel.huejieoa.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Skdw implements Serializable {
    private static final long serialVersionUID = -5916664530593498926L;
    /**
     * Gson writes the value name and also accepts the alternate when reading. If both keys appear
     * in one object, the last one read wins.
     */
    @SerializedName(value = "PCP_PayeeOrg", alternate = "FIA_CompanyName")
    private String PCP_PayeeOrg;// 收款单位
    @SerializedName(value = "PCP_Bank", alternate = "FIA_Bank")
    private String PCP_Bank;// 银行
    @SerializedName(value = "PCP_Account", alternate = "FIA_Account")
    private String PCP_Account;// 账号
    @SerializedName(value = "PCP_Postscript", alternate = "FIA_Remark")
    private String PCP_Postscript;// 附言
    @SerializedName(value = "PCP_APPlyMoney", alternate = "FIA_Money")
    private String PCP_APPlyMoney;// 申请金额
    // 网点号
    @SerializedName(value = "PCP_SiteNum", alternate = "FIA_SiteNum")
    private String PCP_SiteNum;

    public String getApplyMoney() {
        return PCP_APPlyMoney;
    }

    public String getAccount() {
        return PCP_Account;
    }

    public String getBank() {
        return PCP_Bank;
    }

    public String getPayeeOrg() {
        return PCP_PayeeOrg;
    }

    public String getPostscript() {
        return PCP_Postscript;
    }

    public String getSiteNum() {
        return PCP_SiteNum;
    }

    /**
     * Stores the amount exactly as given, with no parsing or format check.
     */
    public void setApplyMoney(String applyMoney) {
        this.PCP_APPlyMoney = applyMoney;
    }

    public void setAccount(String account) {
        this.PCP_Account = account;
    }

    public void setBank(String bank) {
        this.PCP_Bank = bank;
    }

    public void setPayeeOrg(String payeeOrg) {
        this.PCP_PayeeOrg = payeeOrg;
    }

    public void setPostscript(String postscript) {
        this.PCP_Postscript = postscript;
    }

    public void setSiteNum(String siteNum) {
        this.PCP_SiteNum = siteNum;
    }
}
