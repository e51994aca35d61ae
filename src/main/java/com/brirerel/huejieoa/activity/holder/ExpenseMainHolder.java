/*
 * Binds one expense category row: a title, a total amount, an apportion marker and a collapsible
 * nested RecyclerView of sub-rows. bindItem fills the header from an ExpenseMainBean, then
 * buildSubItems turns the bean's main type and list data into sub-item DataModels and replaces the
 * data of the nested MultiTypeAdapter. That adapter is created once per holder in the constructor
 * and reused across binds. Its primary and tertiary listeners are forwarder objects constructed
 * with this holder.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.ValueListener;
import com.brirerel.huejieoa.adapter.MultiTypeAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.ExpenseMainBean;
import com.brirerel.huejieoa.bean.WarmResultBean;

import app.common.util.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpenseMainHolder extends BaseHolder {
    private final Context context;
    private final TextView titleView;
    private final ImageView arrowView;
    private final TextView moneyView;
    private final RecyclerView subRecycler;
    private final TextView apportionView;
    /**
     * Created once and kept for the holder's lifetime. Each bind only replaces its data.
     */
    private final MultiTypeAdapter adapter;

    private ItemClickListener subListener = new ItemClickForwarder(this);
    private ValueListener detailListener = new ItemChildClickForwarder(this);
    ValueListener clickListener;


    public ExpenseMainHolder(Context context, View itemView, ItemClickListener listener,ValueListener listener2) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
        clickListener=listener2;
        titleView=(TextView)itemView.findViewById(R.id.tv_title);
        arrowView=(ImageView)itemView.findViewById(R.id.iv_arrow_down_tag);
        moneyView=(TextView)itemView.findViewById(R.id.tv_money);
        subRecycler=(RecyclerView)itemView.findViewById(R.id.rv_sub);
        apportionView=(TextView) itemView.findViewById(R.id.tv_apportion);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        subRecycler.setLayoutManager(linearLayoutManager);

        adapter=new MultiTypeAdapter(context);
        subRecycler.setAdapter(adapter);
        // Added in the constructor rather than in bindItem, so rebinding a recycled holder does
        // not stack extra dividers.
        subRecycler.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, 1.0f,new Rect(15,0,15,0),"#F5F5F5",true));

        adapter.setTertiaryListener(detailListener);
        adapter.setPrimaryListener(subListener);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        ExpenseMainBean bean=(ExpenseMainBean)item.object;
        // The cast runs before the type check, so item.object must be an ExpenseMainBean or null
        // for every item passed here, whatever its type.
        if (bean==null||item.type!=DataModel.TYPE_EXPENSE_MAIN_ITEM){
            return;
        }
        // A closed bean shows the down arrow and hides the nested list. An open bean shows the up
        // arrow and the list.
        boolean closed = bean.isClosed();
        if (closed) {
            arrowView.setImageResource(R.mipmap.arrow_down);
            subRecycler.setVisibility(View.GONE);
        } else {
            arrowView.setImageResource(R.mipmap.arrow_up);
            subRecycler.setVisibility(View.VISIBLE);
        }


        // Travel titles are shown as they are. Other types get a 1-based number, so position 2
        // with title "X" shows "3、X", and an empty title still shows "3、".
        if ("FI_Travel".equals(bean.getMainType())) {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                titleView.setText(bean.getTitle());
            } else {
                titleView.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(bean.getTitle())) {
                titleView.setText(position + 1 + "、" + bean.getTitle());
            } else {
                titleView.setText(position + 1 + "、");
            }
        }

        // The unit suffix is added only to a non-empty total. Otherwise the field is blanked so a
        // recycled row does not keep an old amount.
        if (!TextUtils.isEmpty(bean.getTotal_money())) {
            moneyView.setText(bean.getTotal_money() + "元");
        } else {
            moneyView.setText("");
        }
        apportionView.setVisibility(bean.isShowApportion() ? View.VISIBLE : View.GONE);
        // Sub-items are rebuilt on every bind, even when the row is closed and the list is hidden.
        buildSubItems(bean,position);
    }

    //生成subList adapter的数据
    private void buildSubItems(ExpenseMainBean bean,int position) {
        List<DataModel> subItems=new ArrayList<>();
        if (bean==null) return;
        try {
            // A null main type throws here, and the catch below clears the nested adapter's data.
            if (bean.getMainType().equals("FI_Travel") && !TextUtils.isEmpty(bean.getList())) {
                // Each element of the JSON array becomes one sub-item carrying that element's JSON
                // text, so a two-element list gives two rows. A subtype not matched by any case
                // leaves the list empty.
                switch (bean.getSubType()) {
                    case DataModel.TYPE_TRAVEL_TICKET:{
                        String str=bean.getList();
                        JSONArray array=new JSONArray(str);
                        for (int i = 0; i <array.length(); i++) {
                            JSONObject object=array.getJSONObject(i);
                            subItems.add(new DataModel.Builder()
                                    .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                                    .setSubtype(DataModel.TYPE_TRAVEL_TICKET)
                                    .setObject(object.toString())
                                    .build());
                        }
                        break;
                    }
                    case DataModel.TYPE_TRAVEL_MEAL:{
                        String str=bean.getList();
                        JSONArray array=new JSONArray(str);
                        for (int i = 0; i <array.length(); i++) {
                            JSONObject object=array.getJSONObject(i);
                            subItems.add(new DataModel.Builder()
                                    .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                                    .setSubtype(DataModel.TYPE_TRAVEL_MEAL)
                                    .setObject(object.toString())
                                    .build());
                        }
                        break;
                    }
                    case DataModel.TYPE_TRAVEL_HOTEL:{
                        String str=bean.getList();
                        JSONArray array=new JSONArray(str);
                        for (int i = 0; i <array.length(); i++) {
                            JSONObject object=array.getJSONObject(i);
                            subItems.add(new DataModel.Builder()
                                    .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                                    .setSubtype(DataModel.TYPE_TRAVEL_HOTEL)
                                    .setObject(object.toString())
                                    .build());
                        }
                        break;
                    }
                    case DataModel.TYPE_TRAVEL_OTHER:{
                        String str=bean.getList();
                        JSONArray array=new JSONArray(str);
                        for (int i = 0; i <array.length(); i++) {
                            JSONObject object=array.getJSONObject(i);
                            subItems.add(new DataModel.Builder()
                                    .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                                    .setSubtype(DataModel.TYPE_TRAVEL_OTHER)
                                    .setObject(object.toString())
                                    .build());
                        }
                        break;
                    }
                }
            } else if (bean.getMainType().equals("FI_Daily_Cost") && !TextUtils.isEmpty(bean.getList())) {
                // Daily-cost data is a single JSON object and produces exactly one sub-item.
                // Parsing it here means malformed JSON falls into the catch.
                JSONObject object=new JSONObject(bean.getList());
                subItems.add(new DataModel.Builder()
                        .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                        .setSubtype(DataModel.TYPE_DAILY_COMMON)
                        .setObject(object.toString())
                        .build());
            }else if (bean.getMainType().equals("FI_WelfareReimbursement")&&bean.getWarmResultBean()!=null){
                WarmResultBean warmResultBean=bean.getWarmResultBean();
                // The row position is stored on the bean so MoneyTextWatcher can report it as the
                // index of an edited check amount.
                warmResultBean.setPosition(position);
                // The sub-item keeps the bean's own subtype and carries the flag that decides
                // whether the check-money field is editable.
                subItems.add(new DataModel.Builder()
                        .setType(DataModel.TYPE_EXPENSE_SUB_ITEM)
                        .setSubtype(bean.getSubType())
                        .setObject(warmResultBean)
                        .setABoolean(bean.isWarmCheckMoneyEditable())
                        .build());
            }
            // Reached with an empty list when no branch matches, which clears any rows left from a
            // previous bind. A JSON error skips this, and the catch clears the rows instead.
            adapter.replaceData(subItems);
            adapter.notifyDataSetChanged();

        }catch (Exception e){
            e.printStackTrace();
            // A parse failure shows no sub-rows instead of leaving those from a previous bind.
            adapter.replaceData(new ArrayList<DataModel>());
            adapter.notifyDataSetChanged();
        }
    }


}
