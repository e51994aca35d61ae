/*
 * Shows WorkSummary entries in a RecyclerView with three row layouts chosen by MFS_Type.
 * getItemViewType turns MFS_Type into a key 0, 1 or 2, and onCreateViewHolder inflates the
 * matching item_work_summary layout. onBindViewHolder recomputes that key to pick bindType0,
 * bindType1 or bindType2. Each bind method parses MFS_Date, fills titles and bodies through
 * TemplateBuilder templates, and attaches a click listener. That listener reports the row position
 * to listener when one is set. The list is held by reference and read directly.
 */
package com.brirerel.huejieoa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brirerel.huejieoa.R;
import com.brirerel.huejieoa.bean.WorkSummary;

import app.common.base.util.text.TemplateBuilder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WorkSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * The three type click listeners read this field at click time, so it can be set or replaced
    * after rows are bound.
    */
   WorkSummaryItemClickListener listener;
   private Context context;
   private List<WorkSummary> summaries;

   public WorkSummaryAdapter(Context context, List<WorkSummary> list) {
      this.context = context;
      this.summaries = list;
   }

   @Override
   public int getItemCount() {
      return this.summaries.size();
   }

   @Override
   public int getItemViewType(int position) {
      // MFS_Type 1, 2 and 3 map to keys 0, 1 and 2. Any other type, a position outside the list,
      // or an exception while reading the item falls back to 0, so every row gets one of the three
      // layouts.
      try {
         if (position >= 0 && position < this.getItemCount()) {
            WorkSummary bean = this.summaries.get(position);
            if (bean.MFS_Type == 1) {
               return 0;
            }

            if (bean.MFS_Type == 2) {
               return 1;
            }

            if (bean.MFS_Type == 3) {
               return 2;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return 0;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The key is recomputed from the item rather than taken from the holder. It matches the
      // holder's layout as long as the item's MFS_Type has not changed since the holder was
      // created.
      int type = this.getItemViewType(position);
      if (type == 2) {
         this.bindType2(holder, position);
      } else if (type == 1) {
         this.bindType1(holder, position);
      } else if (type == 0) {
         this.bindType0(holder, position);
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // getItemViewType only returns 0, 1 or 2, so one of these branches always assigns holder.
      RecyclerView.ViewHolder holder = null;
      if (viewType == 2) {
         holder = new ViewHolderType2(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_summary_2, parent, false));
      } else if (viewType == 1) {
         holder = new ViewHolderType1(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_summary_1, parent, false));
      } else if (viewType == 0) {
         holder = new ViewHolderType0(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_summary_0, parent, false));
      }

      return holder;
   }

   private String padNumber(String number, int len) {
      // Zero-pads the number to len digits; with len 2, "7" becomes "07" and "12" stays "12". The
      // input must parse as an int, or parseInt throws.
      return String.format("%0" + len + "d", Integer.parseInt(number));
   }

   private void bindType0(RecyclerView.ViewHolder holder, int position) {
      WorkSummary item = this.summaries.get(position);
      Date summaryTime = null;
      // The calendar starts at the current time. If MFS_Date does not parse, the month, day, hour
      // and minute below come from now instead.
      Calendar summaryCal = Calendar.getInstance();

      try {
         // Expects MFS_Date as year-month-day followed by hour:minute. A ParseException is only
         // logged, and binding continues.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         summaryTime = format.parse(item.MFS_Date);
         summaryCal.setTime(summaryTime);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      // Calendar.MONTH is zero-based
      int month = summaryCal.get(Calendar.MONTH) + 1;
      int day = summaryCal.get(Calendar.DAY_OF_MONTH);
      int hour = summaryCal.get(Calendar.HOUR_OF_DAY);
      int minute = summaryCal.get(Calendar.MINUTE);
      Calendar.getInstance().setTime(new Date());
      ViewHolderType0 viewHolder = (ViewHolderType0)holder;
      TemplateBuilder builder = TemplateBuilder.create("{month}月{day}日 {hour}:{minute}");
      builder.put("month", this.padNumber(String.valueOf(month), 2));
      builder.put("day", this.padNumber(String.valueOf(day), 2));
      builder.put("hour", this.padNumber(String.valueOf(hour), 2));
      builder.put("minute", this.padNumber(String.valueOf(minute), 2));
      CharSequence monthText = builder.build();
      // The full time view shows MFS_Date exactly as received, not the zero-padded parts.
      viewHolder.timeText.setText(item.MFS_Date);
      TemplateBuilder dayText = TemplateBuilder.create("{month}月{day}日");
      dayText.put("month", this.padNumber(String.valueOf(month), 2));
      dayText.put("day", this.padNumber(String.valueOf(day), 2));
      CharSequence dateText = dayText.build();
      // The short month-day text is set and then hidden in this layout; bindType1 and bindType2 do
      // not change its visibility.
      viewHolder.simpleTimeText.setText(dateText);
      viewHolder.simpleTimeText.setVisibility(View.GONE);
      // The title is the fixed 一周工作小结 followed by MFS_DateInterval as received.
      TemplateBuilder dateIntervalText = TemplateBuilder.create("一周工作小结{interval}");
      dateIntervalText.put("interval", item.MFS_DateInterval);
      CharSequence intervalText = dateIntervalText.build();
      viewHolder.titleText.setText(intervalText);
      // The three body lines fill in the flow count, the total minutes and the latest flow time.
      // MFS_TotalTime is converted with String.valueOf before it is inserted.
      TemplateBuilder mfs_CountText = TemplateBuilder.create("办理了{count}个工作流程");
      mfs_CountText.put("count", item.MFS_Count);
      CharSequence text1 = mfs_CountText.build();
      viewHolder.worksText.setText(text1);
      TemplateBuilder mfs_TotalTimeText = TemplateBuilder.create("总共花了{cost}分钟");
      mfs_TotalTimeText.put("cost", String.valueOf(item.MFS_TotalTime));
      CharSequence costText = mfs_TotalTimeText.build();
      viewHolder.costTimeText.setText(costText);
      TemplateBuilder mfs_LastFlowText = TemplateBuilder.create("最晚时间在{last}");
      mfs_LastFlowText.put("last", item.MFS_LastFlow);
      CharSequence lastText = mfs_LastFlowText.build();
      viewHolder.lastTimeText.setText(lastText);

      // The listener keeps this bind's position and reports it to listener on click, if one is set
      // at that moment.
      holder.itemView.setOnClickListener(new WorkSummaryType0ClickListener(this, position));
   }

   private void bindType1(RecyclerView.ViewHolder holder, int position) {
      WorkSummary item = this.summaries.get(position);
      Date summaryTime = null;
      // Same fallback as bindType0: an unparsed MFS_Date leaves this calendar at the current time.
      Calendar summaryCal = Calendar.getInstance();

      try {
         // Passes Locale.getDefault(), which is also the locale the one-argument constructor in
         // the other two bind methods uses.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
         summaryTime = format.parse(item.MFS_Date);
         summaryCal.setTime(summaryTime);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      // Calendar.MONTH is zero-based
      int month = summaryCal.get(Calendar.MONTH) + 1;
      int day = summaryCal.get(Calendar.DAY_OF_MONTH);
      int hour = summaryCal.get(Calendar.HOUR_OF_DAY);
      int minute = summaryCal.get(Calendar.MINUTE);
      Calendar.getInstance().setTime(new Date());
      ViewHolderType1 viewHolder = (ViewHolderType1)holder;
      TemplateBuilder title_time_builder = TemplateBuilder.create("{month}月{day}日 {hour}:{minute}");
      title_time_builder.put("month", this.padNumber(String.valueOf(month), 2));
      title_time_builder.put("day", this.padNumber(String.valueOf(day), 2));
      title_time_builder.put("hour", this.padNumber(String.valueOf(hour), 2));
      title_time_builder.put("minute", this.padNumber(String.valueOf(minute), 2));
      CharSequence monthText = title_time_builder.build();
      viewHolder.timeText.setText(item.MFS_Date);
      // The month-day text stays visible here, for example 03月07日 when month is 3 and day is 7.
      TemplateBuilder monthAndDay = TemplateBuilder.create("{month}月{day}日");
      monthAndDay.put("month", this.padNumber(String.valueOf(month), 2));
      monthAndDay.put("day", this.padNumber(String.valueOf(day), 2));
      CharSequence dataText = monthAndDay.build();
      viewHolder.simpleTimeText.setText(dataText);
      // The department title is the fixed 部门一周小结（部门经理收） prefix plus MFS_DateInterval. SFD_Name
      // goes to its own company view, and MFR_Financial fills the body.
      TemplateBuilder titleBuilder = TemplateBuilder.create("部门一周小结（部门经理收）{interval}");
      titleBuilder.put("interval", item.MFS_DateInterval);
      CharSequence titleText = titleBuilder.build();
      viewHolder.titleText.setText(titleText);
      viewHolder.companyText.setText(item.SFD_Name);
      viewHolder.worksText.setText(item.MFR_Financial);

      // Reports this bind's position on click through the adapter's listener, when one is set.
      holder.itemView.setOnClickListener(new WorkSummaryType1ClickListener(this, position));
   }

   private void bindType2(RecyclerView.ViewHolder holder, int position) {
      WorkSummary item = this.summaries.get(position);
      Date summaryTime = null;
      // Same fallback as the other bind methods: if MFS_Date does not parse, the fields below come
      // from the current time.
      Calendar summaryCal = Calendar.getInstance();

      try {
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
         summaryTime = format.parse(item.MFS_Date);
         summaryCal.setTime(summaryTime);
      } catch (ParseException e) {
         e.printStackTrace();
      }

      // Calendar.MONTH is zero-based
      int month = summaryCal.get(Calendar.MONTH) + 1;
      int day = summaryCal.get(Calendar.DAY_OF_MONTH);
      int hour = summaryCal.get(Calendar.HOUR_OF_DAY);
      int minute = summaryCal.get(Calendar.MINUTE);
      Calendar.getInstance().setTime(new Date());
      ViewHolderType2 viewHolder = (ViewHolderType2)holder;
      TemplateBuilder timeBuilder = TemplateBuilder.create("{month}月{day}日 {hour}:{minute}");
      timeBuilder.put("month", this.padNumber(String.valueOf(month), 2));
      timeBuilder.put("day", this.padNumber(String.valueOf(day), 2));
      timeBuilder.put("hour", this.padNumber(String.valueOf(hour), 2));
      timeBuilder.put("minute", this.padNumber(String.valueOf(minute), 2));
      CharSequence timeText = timeBuilder.build();
      viewHolder.timeText.setText(item.MFS_Date);
      TemplateBuilder dateBuilder = TemplateBuilder.create("{month}月{day}日");
      dateBuilder.put("month", this.padNumber(String.valueOf(month), 2));
      dateBuilder.put("day", this.padNumber(String.valueOf(day), 2));
      CharSequence dateText = dateBuilder.build();
      viewHolder.simpleTimeText.setText(dateText);
      // The company title puts SFD_Name inside the parentheses and appends MFS_DateInterval. This
      // layout has no separate company view, so the name appears only here.
      TemplateBuilder titleBuilder = TemplateBuilder.create("公司一周小结（{company}收）{interval}");
      titleBuilder.put("company", item.SFD_Name);
      titleBuilder.put("interval", item.MFS_DateInterval);
      CharSequence titleText = titleBuilder.build();
      viewHolder.titleText.setText(titleText);
      viewHolder.worksText.setText(item.MFR_Financial);

      // Reports this bind's position on click through the adapter's listener, when one is set.
      holder.itemView.setOnClickListener(new WorkSummaryType2ClickListener(this, position));
   }

   /**
    * Holds the six text views of the type 0 layout, including the cost-time and last-time lines
    * that only this type fills.
    */
   public class ViewHolderType0 extends RecyclerView.ViewHolder {
      private TextView costTimeText;
      private TextView lastTimeText;
      private TextView simpleTimeText;
      private TextView timeText;
      private TextView titleText;
      private TextView worksText;

      public ViewHolderType0(View itemView) {
         super(itemView);
         this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
         this.titleText = (TextView)itemView.findViewById(R.id.tv_title);
         this.simpleTimeText = (TextView)itemView.findViewById(R.id.tv_time_simple);
         this.worksText = (TextView)itemView.findViewById(R.id.tv_works);
         this.costTimeText = (TextView)itemView.findViewById(R.id.tv_cost_time);
         this.lastTimeText = (TextView)itemView.findViewById(R.id.tv_last_time);
      }
   }

   /**
    * Type 1 layout views; tv_company is added here to show SFD_Name apart from the title.
    */
   public class ViewHolderType1 extends RecyclerView.ViewHolder {
      private TextView companyText;
      private TextView simpleTimeText;
      private TextView timeText;
      private TextView titleText;
      private TextView worksText;

      public ViewHolderType1(View itemView) {
         super(itemView);
         this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
         this.titleText = (TextView)itemView.findViewById(R.id.tv_title);
         this.simpleTimeText = (TextView)itemView.findViewById(R.id.tv_time_simple);
         this.worksText = (TextView)itemView.findViewById(R.id.tv_works);
         this.companyText = (TextView)itemView.findViewById(R.id.tv_company);
      }
   }

   /**
    * Type 2 layout views: time, title, short date and body only.
    */
   public class ViewHolderType2 extends RecyclerView.ViewHolder {
      private TextView simpleTimeText;
      private TextView timeText;
      private TextView titleText;
      private TextView worksText;

      public ViewHolderType2(View itemView) {
         super(itemView);
         this.timeText = (TextView)itemView.findViewById(R.id.tv_time);
         this.titleText = (TextView)itemView.findViewById(R.id.tv_title);
         this.simpleTimeText = (TextView)itemView.findViewById(R.id.tv_time_simple);
         this.worksText = (TextView)itemView.findViewById(R.id.tv_works);
      }
   }

   /**
    * Receives the position, captured at bind time, of a clicked row of any of the three types.
    */
   public interface WorkSummaryItemClickListener {
      void onItemClick(int position);
   }
}
