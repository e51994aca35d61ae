package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.activity.callback.ItemClickListener;
import com.brirerel.huejieoa.activity.callback.PositionListener;
import com.brirerel.huejieoa.activity.callback.ValueListener;
import com.brirerel.huejieoa.activity.holder.BaseHolder;
import com.brirerel.huejieoa.activity.holder.BlankHolder;
import com.brirerel.huejieoa.activity.holder.EmptyHolder;
import com.brirerel.huejieoa.activity.holder.EmptyViewHolder;
import com.brirerel.huejieoa.activity.holder.ExpenseDetailHolder;
import com.brirerel.huejieoa.activity.holder.ExpenseMainHolder;
import com.brirerel.huejieoa.activity.holder.ExpenseOverHolder;
import com.brirerel.huejieoa.activity.holder.FuJianHolder;
import com.brirerel.huejieoa.activity.holder.MoreInfoHolder;
import com.brirerel.huejieoa.activity.holder.PhotoHolder;
import com.brirerel.huejieoa.activity.holder.PhotoItemHolder;
import com.brirerel.huejieoa.activity.holder.PlaceholderHolder;
import com.brirerel.huejieoa.activity.holder.ProjectViewHolder;
import com.brirerel.huejieoa.activity.holder.SpacerViewHolder;
import com.brirerel.huejieoa.activity.holder.TravelExpenseViewHolder;
import com.brirerel.huejieoa.activity.holder.TravelNoHolder;
import com.brirerel.huejieoa.activity.holder.TravelNoViewHolder;
import com.brirerel.huejieoa.activity.holder.WorkPlanHolder;
import com.brirerel.huejieoa.bean.DataModel;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list object is never replaced, only cleared and refilled, which lets it serve as the
     * lock.
     */
    private final List<DataModel> data = new ArrayList<>();
    /**
     * Set once a footer model is appended and cleared by removeLoadMoreFooter; while it is true,
     * no second footer is added.
     */
    private boolean loadingFooter = false;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Given to the expense main and sub holders.
     */
    private ValueListener tertiaryListener;
    /**
     * Given to the work plan, picture, attachment and travel expense holders.
     */
    private PositionListener secondaryListener;
    /**
     * Given to every holder type.
     */
    private ItemClickListener primaryListener;

    public MultiTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Copies the given models into the owned list under the lock and sends no change notification
     * itself. loadingFooter is left as it was, so if a footer had been added, no new one is
     * appended until removeLoadMoreFooter runs.
     */
    public void replaceData(List<DataModel> data) {
        synchronized (this.data) {
            this.data.clear();
            this.data.addAll(data);
        }
    }

    /**
     * Returns the owned list itself, not a copy; changes made through it skip both the lock and
     * any notification.
     */
    public List<DataModel> getData() {
        return data;
    }

    public void removeLoadMoreFooter() {
        try {
            // The flag is cleared before the last item is checked, so it resets even when that
            // item is not a footer, for example after replaceData ran.
            if (loadingFooter) {
                loadingFooter = false;
                // On an empty list pos is -1, so get throws and the catch logs it, with the flag
                // already cleared.
                int pos = data.size() - 1;
                DataModel defaultModel = data.get(pos);
                // Only a load-more or load-finished model is removed; any other last item stays in
                // place.
                if (defaultModel != null &&
                        (defaultModel.type == DataModel.TYPE_LOAD_MORE ||
                                defaultModel.type == DataModel.TYPE_LOAD_FINISHED)) {
                    data.remove(pos);
                    notifyItemRemoved(pos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        synchronized (data) {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        synchronized (data) {
            // The model's type is returned unchanged, so the DataModel TYPE_ constants also serve
            // as the view-type ids switched on below.
            return data.get(position).type;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        synchronized (data) {
            // Every holder built in onCreateViewHolder is cast to BaseHolder here, which is how
            // bindItem is reached.
            BaseHolder holder = (BaseHolder) viewHolder;
            holder.bindItem(data.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Any type not listed falls back to the placeholder layout, as TYPE_UNKNOWN does.
        switch (viewType) {
            case DataModel.TYPE_UNKNOWN:
                view = inflater.inflate(R.layout.recycleview_item_unknown, parent, false);
                return new PlaceholderHolder(context, view, primaryListener);

            case DataModel.TYPE_EMPTY:
                view = inflater.inflate(R.layout.recycleview_item_empty, parent, false);
                return new EmptyHolder(context, view, primaryListener);

            case DataModel.TYPE_GLOBAL_SPLITTER_10:
                view = inflater.inflate(R.layout.recycleview_item_splitter, parent, false);
                // Both splitter types use SpacerViewHolder and differ only in the integer passed:
                // 20 here and 2 for TYPE_GLOBAL_SPLITTER_1.
                return new SpacerViewHolder(context, view, 20, primaryListener);

            case DataModel.TYPE_LOAD_FINISHED:
                view = inflater.inflate(R.layout.recycleview_item_load_finished, parent, false);
                return new MoreInfoHolder(context, view, primaryListener);

            case DataModel.TYPE_LOAD_MORE:
                view = inflater.inflate(R.layout.recycleview_item_load_more, parent, false);
                return new BlankHolder(context, view, primaryListener);

            case DataModel.TYPE_SPACE:
                view = inflater.inflate(R.layout.recycleview_item_space, parent, false);
                return new EmptyViewHolder(context, view, primaryListener);

            case DataModel.TYPE_GLOBAL_SPLITTER_1:
                view = inflater.inflate(R.layout.recycleview_item_splitter_1, parent, false);
                return new SpacerViewHolder(context, view, 2, primaryListener);

            case DataModel.TYPE_WORK_PLAN_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_work_plan, parent, false);
                // The work plan, picture, attachment and travel expense rows also receive the
                // position listener, while the expense main and sub rows receive the value
                // listener.
                return new WorkPlanHolder(context, view, primaryListener, secondaryListener);

            case DataModel.TYPE_PROJECT_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_project, parent, false);
                return new ProjectViewHolder(context, view, primaryListener);

            case DataModel.TYPE_PIC_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_pic, parent, false);
                return new PhotoItemHolder(context, view, primaryListener, secondaryListener);

            case DataModel.TYPE_ATTACH_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_attach, parent, false);
                return new FuJianHolder(context, view, primaryListener, secondaryListener);

            case DataModel.TYPE_TRAVEL_EXPENSE_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_travel_expense, parent, false);
                return new TravelExpenseViewHolder(context, view, primaryListener, secondaryListener);

            case DataModel.TYPE_LOOK_PIC_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_look_pic, parent, false);
                return new PhotoHolder(context, view, primaryListener);

            case DataModel.TYPE_EXPENSE_MAIN_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_expense_main, parent, false);
                return new ExpenseMainHolder(context, view, primaryListener, tertiaryListener);

            case DataModel.TYPE_EXPENSE_SUB_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_expense_sub, parent, false);
                return new ExpenseDetailHolder(context, view, primaryListener, tertiaryListener);

            case DataModel.TYPE_EXPENSE_OVER_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_expense_over, parent, false);
                return new ExpenseOverHolder(context, view, primaryListener);

            case DataModel.TYPE_TRAVEL_NO_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_travel_no, parent, false);
                return new TravelNoViewHolder(context, view, primaryListener);

            case DataModel.TYPE_DAILY_NO_ITEM:
                view = inflater.inflate(R.layout.recycleview_item_daily_no, parent, false);
                return new TravelNoHolder(context, view, primaryListener);

            default:
                view = inflater.inflate(R.layout.recycleview_item_unknown, parent, false);
                return new PlaceholderHolder(context, view, primaryListener);
        }
    }

    /**
     * Appends a TYPE_LOAD_MORE model unless loadingFooter says a footer is already present; the
     * list is written without taking the lock.
     */
    public void addLoadMoreFooter() {
        try {
            if (!loadingFooter) {
                loadingFooter = true;
                DataModel model = new DataModel.Builder()
                        .setType(DataModel.TYPE_LOAD_MORE).build();
                data.add(model);
                notifyItemInserted(data.size() - 1);
                // Calling notifyDataSetChanged after notifyItemInserted makes the RecyclerView
                // rebind every row, not only the new footer.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter hides the list field, so the list is reached as this.data. The string is
     * stored as the footer model's object.
     */
    public void addLoadFinishedFooter(String data) {
        try {
            if (!loadingFooter) {
                loadingFooter = true;
                DataModel model = new DataModel.Builder()
                        .setType(DataModel.TYPE_LOAD_FINISHED)
                        .setObject(data).build();
                this.data.add(model);
                notifyItemInserted(this.data.size() - 1);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener setters affect only holders created after the call.
     */
    public void setPrimaryListener(ItemClickListener primaryListener) {
        this.primaryListener = primaryListener;
    }

    public void setTertiaryListener(ValueListener tertiaryListener) {
        this.tertiaryListener = tertiaryListener;
    }

    public void setSecondaryListener(PositionListener secondaryListener) {
        this.secondaryListener = secondaryListener;
    }
}
