/*
 * Abstract base for fragments that each supply a SealInfo through getSealInfo.
 */
package com.brirerel.huejieoa.fragment;

import com.brirerel.huejieoa.bean.SealInfo;

public abstract class BaseSealFragment extends BaseFragment {

    public abstract SealInfo getSealInfo();
}
