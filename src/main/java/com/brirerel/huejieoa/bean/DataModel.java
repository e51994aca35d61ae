/*
 * Generic list row that tags an arbitrary payload with an integer type, so one list can hold mixed
 * rows. Instances come only from Builder: set the wanted fields, then call build, and the private
 * constructor copies every builder field into the model. type selects among the TYPE_ constants,
 * while subtype, object, extra and aBoolean carry row data. position, peopleType and isUpdate are
 * also copied, but Builder has no setter for them, so they keep 0, null and false.
 */
package com.brirerel.huejieoa.bean;

public class DataModel {

    /**
     * Holds a TYPE_ constant when built with setType. Without that call it stays 0, which matches
     * none of the constants below.
     */
    public int type;
    public String mode;
    public int subtype;
    /**
     * Untyped payload; readers cast it according to type.
     */
    public Object object;
    public Object extra;
    public boolean aBoolean;
    private int position;
    private String peopleType;
    private boolean isUpdate;

    public static final int TYPE_NO_WIFI = 998; // 无网络连接

    /**
     * 数据源类型
     */
    // 大类型
    public static final int TYPE_UNKNOWN = 999;
    /**
     * The values are unique but not in declared order. 102 and 103 appear swapped, and
     * TYPE_GLOBAL_SPLITTER_10 is 1000, below TYPE_EMPTY at 1001, so compare exact values rather
     * than ranges.
     */
    public static final int TYPE_WORK_PLAN_ITEM = 100;
    public static final int TYPE_PROJECT_ITEM = 101;
    public static final int TYPE_ATTACH_ITEM = 103;// 附件ITEM
    public static final int TYPE_PIC_ITEM = 102; // 图片ITEM
    public static final int TYPE_TRAVEL_EXPENSE_ITEM = 104;

    public static final int TYPE_LOOK_PIC_ITEM = 105; // 图片ITEM
    public static final int TYPE_EXPENSE_MAIN_ITEM = 106;  // 报销预算主列表
    public static final int TYPE_EXPENSE_SUB_ITEM = 107;
    public static final int TYPE_EXPENSE_OVER_ITEM = 108;

    public static final int TYPE_TRAVEL_NO_ITEM = 109;  // 差旅报表主列表
    public static final int TYPE_DAILY_NO_ITEM = 110;  // 日常报表主列表
    /**
     * Sits in the 1000 block with the search-empty, load and splitter markers.
     */
    public static final int TYPE_EMPTY = 1001;

    public static final int TYPE_TRAVEL_TICKET = 200;
    public static final int TYPE_TRAVEL_MEAL      =201; // 餐补
    public static final int TYPE_TRAVEL_HOTEL     =202; // 住宿
    public static final int TYPE_TRAVEL_OTHER     =203; // 其它

    public static final int TYPE_DAILY_COMMON = 204;  // 日常报表通用模式
    public static final int TYPE_CHILDREN_MEDICAL = 205;  // 子女教育/旅游/商业保险
    public static final int TYPE_WARM_EXPENSE     = 206; // 保暖费
    public static final int TYPE_TRAIN_UNIONS = 207;  // 培训/工会经费
    public static final int TYPE_TRAIN_EXPENSE = 208;  // 培训费报销模式

    public static final int TYPE_DAILY_SUB_DETAIL  = 209; // 日常报表子项

    public static final int TYPE_SEARCH_EMPTY        = 1002;
    public static final int TYPE_LOAD_MORE            = 1003;     // 加载更多
    public static final int TYPE_LOAD_FINISHED        = 1004;     // 加载更多完毕
    public static final int TYPE_SPACE                = 1005;     // 占位
    public static final int TYPE_COMMON_REASON        = 1006;     // 申请事由
    public static final int TYPE_GLOBAL_SPLITTER_1    = 1007;     // 全局分隔1
    public static final int TYPE_GLOBAL_SPLITTER_FA   = 1008;     // 全局分隔
    public static final int TYPE_GLOBAL_SPLITTER_2    = 1009;     // 全局分隔2
    public static final int TYPE_GLOBAL_SPLITTER_10    = 1000;     // 全局分隔

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    /**
     * Private, so outside code must go through Builder.build. position, peopleType and isUpdate
     * are routed through their setters.
     */
    private DataModel(Builder builder) {
        mode = builder.mode;
        type = builder.type;
        object = builder.object;
        extra = builder.extra;
        subtype = builder.subtype;
        aBoolean = builder.aBoolean;

        setPosition(builder.position);
        setPeopleType(builder.peopleType);
        setUpdate(builder.isUpdate);
    }

    /**
     * Chainable builder; each setter returns this. For example, new
     * Builder().setType(TYPE_LOAD_MORE).build() gives a model with type 1003 and every other field
     * at its default.
     */
    public static class Builder {

        /**
         * mode has no setter but is public, so it is assigned directly before build.
         */
        public String mode;
        public int type;
        public int subtype;
        public Object object;
        public Object extra;
        public boolean aBoolean;
        /**
         * Private and never set in this class, so build passes false, 0 and null for these three.
         */
        private boolean isUpdate;
        private int position;
        private String peopleType;

        public Builder setSubtype(int subtype) {
            this.subtype = subtype;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setObject(Object object) {
            this.object = object;
            return this;
        }

        public Builder setABoolean(boolean bool) {
            this.aBoolean = bool;
            return this;
        }

        /**
         * Each call makes a new DataModel from the builder's current values, so one builder can
         * produce several models. object and extra are copied as references, so those objects are
         * shared.
         */
        public DataModel build() {
            return new DataModel(this);
        }
    }


    /**
     * Public, so position can be changed after building.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

}
