package com.brirerel.huejieoa.activity.callback;

import com.brirerel.huejieoa.bean.LeaveBean;
import com.brirerel.huejieoa.bean.List;
import com.brirerel.huejieoa.bean.RLeaveType;

/**
 * List here is com.brirerel.huejieoa.bean.List, not java.util.List, as the imports show.
 */
public interface LeaveCallback extends BaseCallback{

    void onLeaveLoaded(LeaveBean bean);

    void onLeaveTypesLoaded(List<RLeaveType> data);

    void onBalanceLoaded(Double balance);
}
