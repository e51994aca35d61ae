/*
 * A Gson TypeToken subclass that keeps the full generic type List<SubDetail>. ExpenseDetailHolder
 * uses it to turn apportion JSON into a typed list.
 */
package com.brirerel.huejieoa.activity.holder;

import com.google.gson.reflect.TypeToken;
import com.brirerel.huejieoa.bean.SubDetail;

import java.util.List;

class SubDetailTypeToken extends TypeToken<List<SubDetail>> {
    final ExpenseDetailHolder holder;

    SubDetailTypeToken(ExpenseDetailHolder holder) {
        this.holder = holder;
    }
}
