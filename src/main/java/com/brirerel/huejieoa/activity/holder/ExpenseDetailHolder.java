/*
 * Renders one expense sub-row into a FrameLayout container, choosing a layout by the item's
 * subtype. Travel and daily-cost rows carry a JSON string that is parsed here, while welfare-style
 * rows carry a WarmResultBean. The container is emptied at the start of each bind of a sub-item,
 * so a recycled holder shows only the current item's view. For warm-expense rows, edits to the
 * check-money field reach the valueListener given at construction through a MoneyTextWatcher. Any
 * exception is caught and printed, and because every case adds its view last, a failure before
 * that leaves the container empty.
 */
package com.brirerel.huejieoa.activity.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.ValueListener;
import com.brirerel.huejieoa.adapter.DividerItemDecoration;
import com.brirerel.huejieoa.adapter.SubDetailAdapter;
import com.brirerel.huejieoa.bean.DataModel;
import com.brirerel.huejieoa.bean.SubDetail;
import com.brirerel.huejieoa.bean.WarmResultBean;

import app.http.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExpenseDetailHolder extends BaseHolder {
    private final Context context;
    private final FrameLayout container;
    /**
     * Package-private because MoneyTextWatcher reads it on each edit. It may be null, and then
     * edits are not reported.
     */
    ValueListener valueListener;

    public ExpenseDetailHolder(Context context, View itemView, ItemClickListener listener,ValueListener valueListener) {
        super(itemView, listener);
        this.context = context;
        itemView.setOnClickListener(this);
        this.valueListener=valueListener;
        // The item layout must contain a FrameLayout with this id, or the cast throws when the
        // holder is built.
        container=(FrameLayout) itemView.findViewById(R.id.fl_container);
    }

    @Override
    public void bindItem(DataModel item, int position) {
        // Other item types return before the container is cleared, so a recycled holder would keep
        // its previous sub-row view.
        if (item.type!= DataModel.TYPE_EXPENSE_SUB_ITEM){
            return;
        }
        // Clearing first stops views from earlier binds piling up, since every case below inflates
        // and adds a fresh view.
        container.removeAllViews();
        try {
            switch (item.subtype){
                // Unknown subtypes return with the container already cleared, leaving an empty
                // row.
                default:return;
                case DataModel.TYPE_TRAVEL_TICKET:{
                    // item.object must be a JSON object string here. Any other object type throws
                    // a ClassCastException, which the catch below prints.
                    String str=(String)item.object;
                    JSONObject obj=new JSONObject(str);
                    View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_travel_ticket,container,false);
                    TextView indexView=(TextView)view.findViewById(R.id.tv_index);
                    TextView titleView=(TextView)view.findViewById(R.id.tv_title);
                    TextView desView=(TextView)view.findViewById(R.id.tv_des);
                    TextView moneyView=(TextView)view.findViewById(R.id.tv_money);
                    // The int addition happens before string concatenation, so position 0 shows
                    // "1" and position 4 shows "5".
                    indexView.setText(position+1+"");
                    titleView.setText(JsonUtils.getString(obj,"destination"));
                    desView.setText(JsonUtils.getString(obj,"date"));
                    // The unit suffix is appended whatever the money field holds, unlike the
                    // welfare rows below, which add it only to non-empty values.
                    moneyView.setText(JsonUtils.getString(obj,"money")+"元");
                    container.addView(view);
                    break;
                }
                case DataModel.TYPE_TRAVEL_MEAL:{
                    String str=(String)item.object;
                    JSONObject obj=new JSONObject(str);
                    // Meal rows have their own layout, which adds a remark field for the
                    // "standard" value.
                    View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_travel_meal,container,false);
                    TextView indexView=(TextView)view.findViewById(R.id.tv_index);
                    TextView titleView=(TextView)view.findViewById(R.id.tv_title);
                    TextView desView=(TextView)view.findViewById(R.id.tv_des);
                    TextView moneyView=(TextView)view.findViewById(R.id.tv_money);
                    TextView remarkView=(TextView)view.findViewById(R.id.tv_remark);
                    indexView.setText(position+1+"");
                    titleView.setText(JsonUtils.getString(obj,"name"));
                    desView.setText(JsonUtils.getString(obj,"cost_dept_name"));
                    moneyView.setText(JsonUtils.getString(obj,"money")+"元");
                    remarkView.setText(JsonUtils.getString(obj,"standard"));
                    container.addView(view);
                    break;
                }
                case DataModel.TYPE_TRAVEL_HOTEL:{
                    String str=(String)item.object;
                    JSONObject obj=new JSONObject(str);
                    // Hotel rows reuse the ticket layout, with city as the title and days as the
                    // description.
                    View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_travel_ticket,container,false);
                    TextView indexView=(TextView)view.findViewById(R.id.tv_index);
                    TextView titleView=(TextView)view.findViewById(R.id.tv_title);
                    TextView desView=(TextView)view.findViewById(R.id.tv_des);
                    TextView moneyView=(TextView)view.findViewById(R.id.tv_money);
                    indexView.setText(position+1+"");
                    titleView.setText(JsonUtils.getString(obj,"city"));
                    desView.setText(JsonUtils.getString(obj,"days"));
                    moneyView.setText(JsonUtils.getString(obj,"money")+"元");
                    container.addView(view);
                    break;
                }
                case DataModel.TYPE_TRAVEL_OTHER:{
                    String str=(String)item.object;
                    JSONObject obj=new JSONObject(str);
                    // Other travel costs also reuse the ticket layout, showing the cost code name
                    // and the cost department.
                    View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_travel_ticket,container,false);
                    TextView indexView=(TextView)view.findViewById(R.id.tv_index);
                    TextView titleView=(TextView)view.findViewById(R.id.tv_title);
                    TextView desView=(TextView)view.findViewById(R.id.tv_des);
                    TextView moneyView=(TextView)view.findViewById(R.id.tv_money);
                    indexView.setText(position+1+"");
                    titleView.setText(JsonUtils.getString(obj,"st_code_name"));
                    desView.setText(JsonUtils.getString(obj,"cost_dept_name"));
                    moneyView.setText(JsonUtils.getString(obj,"money")+"元");
                    container.addView(view);
                    break;
                }
                case DataModel.TYPE_DAILY_COMMON:{
                    String str=(String)item.object;
                    JSONObject obj=new JSONObject(str);
                    View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_daily_common,container,false);
                    TextView ticketNumView=(TextView)view.findViewById(R.id.tv_ticket_num);
                    TextView noTaxAmountView=(TextView)view.findViewById(R.id.tv_no_tax_amount);
                    TextView taxAmountView=(TextView)view.findViewById(R.id.tv_tax_amount);
                    TextView rateView=(TextView)view.findViewById(R.id.tv_rate);
                    final CardView detailContainer=(CardView)view.findViewById(R.id.cv);
                    RecyclerView subRecyclerView=(RecyclerView)view.findViewById(R.id.rv_sub_detail);
                    View lineView=(View)view.findViewById(R.id.v_divider);

                    ticketNumView.setText(JsonUtils.getString(obj,"nums"));
                    noTaxAmountView.setText(JsonUtils.getString(obj,"no_tax_amount")+"元");
                    taxAmountView.setText(JsonUtils.getString(obj,"tax_amount")+"元");
                    rateView.setText(JsonUtils.getString(obj,"rate"));

                    String isFentan=JsonUtils.getString(obj,"is_fentan");
                    String result_fentan=JsonUtils.getString(obj,"result_fentan");
                    // Only the exact string "1" shows the apportion card and its divider. Any
                    // other value, including a missing field, hides both.
                    detailContainer.setVisibility("1".equals(isFentan)?View.VISIBLE:View.GONE);
                    lineView.setVisibility("1".equals(isFentan)?View.VISIBLE:View.GONE);

                    // The TypeToken subclass keeps the generic List<SubDetail> type for Gson,
                    // which a plain List.class could not express.
                    List<SubDetail> subDetails= GsonUtils.fromJson(result_fentan,new SubDetailTypeToken(this).getType());
                    // A new adapter and a new decoration are made on every bind. The RecyclerView
                    // is freshly inflated each time, so decorations do not build up.
                    BaseQuickAdapter adapter=new SubDetailAdapter(R.layout.item_sub_detail,new ArrayList<>());
                    subRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                    subRecyclerView.addItemDecoration(new DividerItemDecoration());
                    subRecyclerView.setAdapter(adapter);
                    // A null parse result leaves the sub-detail list empty instead of throwing.
                    if (subDetails!=null){
                        adapter.replaceData(subDetails);
                    }
                    container.addView(view);
                    break;
                }

                case DataModel.TYPE_CHILDREN_MEDICAL:{
                    // Welfare subtypes expect a WarmResultBean in item.object. A null bean leaves
                    // the already-cleared container empty.
                    WarmResultBean bean=(WarmResultBean)item.object;
                    if (bean!=null){
                        View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_children_medical,container,false);
                        TextView dateView=(TextView)view.findViewById(R.id.tv_date);
                        TextView ticketMoneyView=(TextView)view.findViewById(R.id.tv_ticket_money);
                        TextView ticketNumView=(TextView)view.findViewById(R.id.tv_ticket_num);
                        TextView selfMoneyView=(TextView)view.findViewById(R.id.tv_self_money);
                        TextView actualMoneyView=(TextView)view.findViewById(R.id.tv_actual_money);
                        TextView remarkView=(TextView)view.findViewById(R.id.tv_remark);
                        TextView eticketNumView=(TextView)view.findViewById(R.id.tv_e_ticket_num);

                        // Each field is set from the bean or blanked. The money fields get the
                        // unit suffix only when they are non-empty.
                        if (!TextUtils.isEmpty(bean.getDate())){
                            dateView.setText(bean.getDate());
                        }else {
                            dateView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getTicketMoney())){
                            ticketMoneyView.setText(bean.getTicketMoney()+"元");
                        }else {
                            ticketMoneyView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getCount())){
                            ticketNumView.setText(bean.getCount());
                        }else {
                            ticketNumView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getMoney())){
                            selfMoneyView.setText(bean.getMoney()+"元");
                        }else {
                            selfMoneyView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getActualMoney())){
                            actualMoneyView.setText(bean.getActualMoney()+"元");
                        }else {
                            actualMoneyView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getRemark())){
                            remarkView.setText(bean.getRemark());
                        }else {
                            remarkView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getETicket())){
                            eticketNumView.setText(bean.getETicket());
                        }else {
                            eticketNumView.setText("");
                        }
                        container.addView(view);
                    }
                    break;
                }
                case DataModel.TYPE_WARM_EXPENSE:{
                    WarmResultBean bean=(WarmResultBean)item.object;
                    if (bean!=null){
                        View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_warm_expense,container,false);
                        EditText checkMoneyView= (EditText)view.findViewById(R.id.et_check_money);
                        TextView remarkView=(TextView)view.findViewById(R.id.tv_remark);
                        TextView ticketNumView=(TextView)view.findViewById(R.id.tv_ticket_num);
                        TextView eticketNumView=(TextView)view.findViewById(R.id.tv_e_ticket_num);

                        // The editable flag comes from the DataModel, not the bean, so the same
                        // bean can be shown read-only or editable.
                        if (item.aBoolean){
                            checkMoneyView.setEnabled(true);
                        }else{
                            checkMoneyView.setEnabled(false);
                        }

                        if (!TextUtils.isEmpty(bean.getCheckMoney())){
                            checkMoneyView.setText(bean.getCheckMoney());
                        }else {
                            // A null text gives the EditText an empty field.
                            checkMoneyView.setText(null);
                        }

                        if (!TextUtils.isEmpty(bean.getRemark())){
                            remarkView.setText(bean.getRemark());
                        }else {
                            remarkView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getCount())){
                            ticketNumView.setText(bean.getCount());
                        }else {
                            ticketNumView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getETicket())){
                            eticketNumView.setText(bean.getETicket());
                        }else {
                            eticketNumView.setText("");
                        }

                        // The watcher is attached after the initial text is set, so filling the
                        // field during bind does not report a change to valueListener.
                        checkMoneyView.addTextChangedListener(new MoneyTextWatcher(this,bean));
                        container.addView(view);
                    }
                    break;
                }

                // Train-union and train-expense rows share one layout showing only the remark,
                // ticket count and e-ticket fields.
                case DataModel.TYPE_TRAIN_UNIONS:
                case DataModel.TYPE_TRAIN_EXPENSE:{
                    WarmResultBean bean=(WarmResultBean)item.object;
                    if (bean!=null){
                        View view=LayoutInflater.from(context).inflate(R.layout.recycleview_item_rain_unions,container,false);
                        TextView remarkView=(TextView)view.findViewById(R.id.tv_remark);
                        TextView ticketNumView=(TextView)view.findViewById(R.id.tv_ticket_num);
                        TextView eticketNumView=(TextView)view.findViewById(R.id.tv_e_ticket_num);

                        if (!TextUtils.isEmpty(bean.getRemark())){
                            remarkView.setText(bean.getRemark());
                        }else {
                            remarkView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getCount())){
                            ticketNumView.setText(bean.getCount());
                        }else {
                            ticketNumView.setText("");
                        }

                        if (!TextUtils.isEmpty(bean.getETicket())){
                            eticketNumView.setText(bean.getETicket());
                        }else {
                            eticketNumView.setText("");
                        }
                        container.addView(view);
                    }
                    break;
                }
            }
        }catch (Exception e){
            // Errors are only printed, so bad JSON or a wrong object type yields an empty row
            // instead of a crash.
            e.printStackTrace();
        }
    }


}
