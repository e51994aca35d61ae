/*
 * Record of an FRL_ID, its check amount and a position index, created only through the nested
 * Builder because the constructor is private. Builder setters return the builder for chaining.
 * build() copies the values current at that moment, so one builder can produce several independent
 * instances.
 */
package com.brirerel.huejieoa.bean;

public class QWarmCheckMoney {
    private int index;
    private String FRL_CheckMoney;
    private String FRL_ID;

    public static final class Builder {
        private int index;
        private String FRL_CheckMoney;
        private String FRL_ID;

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setFRLID(String FRL_ID) {
            this.FRL_ID = FRL_ID;
            return this;
        }

        public Builder setFRLCheckMoney(String FRL_CheckMoney) {
            this.FRL_CheckMoney = FRL_CheckMoney;
            return this;
        }

        public QWarmCheckMoney build() {
            return new QWarmCheckMoney(this);
        }
    }

    private QWarmCheckMoney(Builder builder) {
        index = builder.index;
        FRL_CheckMoney = builder.FRL_CheckMoney;
        FRL_ID = builder.FRL_ID;
    }

    public String getFRLCheckMoney() {
        return this.FRL_CheckMoney;
    }

    public String getFRLID() {
        return this.FRL_ID;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The only mutator after build; index and FRL_ID stay as the builder set them.
     */
    public void setFRLCheckMoney(String str) {
        this.FRL_CheckMoney = str;
    }
}
