/*
 * Lists one calendar cell per date string in dates, showing its day and weekday as returned by
 * AppUtils. Each bind applies the plain style, then the "today" style if the date equals today
 * formatted by dateFormat, then the "selected" style if it equals the stored "choose_day". A tap
 * hands the date string to listener. No constructor sets dates, listener, context or dateFormat,
 * so the owner must assign all four before the list is first bound.
 */
package com.vr9.cv62.tvl.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;

import app.ads.AppUtils;
import app.ads.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.ViewHolder> {
    /**
     * Matching against today and against "choose_day" is exact string equality, so entries must
     * use the same pattern as dateFormat.
     */
    public List<String> dates;
    public StringCallback listener;
    public Context context;

    public SimpleDateFormat dateFormat;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tv_item_days.setText(AppUtils.getDayOfDate(dates.get(position)));
        holder.tv_item_weeks.setText(AppUtils.getWeekDay(dates.get(position)));
        holder.tv_point.setVisibility(View.VISIBLE);
        // Every bind resets to the plain colours and background first: holders are reused, and a
        // cell that once showed today or the selection would otherwise keep those colours.
        holder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_131415_60));
        holder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_666666_60));
        holder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_n);
        holder.tv_point.setVisibility(View.GONE);
        if (dateFormat.format( new Date()).equals(dates.get(holder.getAdapterPosition()))){
            holder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
            holder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_4749a6_100));
            holder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_o);
            holder.tv_point.setVisibility(View.GONE);
        }
        // Runs after the today check, so the selected style wins. With nothing stored,
        // "choose_day" defaults to today, so today's cell first gets today's colours and then ends
        // white and selected.
        if (dates.get(holder.getAdapterPosition()).equals(PreferenceUtil.getString("choose_day",dateFormat.format( new Date())))){
            holder.tv_item_days.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
            holder.tv_item_weeks.setTextColor(context.getResources().getColor(R.color.color_ffffff_100));
            holder.csl_item_calendar.setBackgroundResource(R.drawable.bg_item_calendar_select);
        }
holder.csl_item_calendar.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        // getAdapterPosition can return -1 while a cell is being removed or laid out again, so the
        // range check prevents an index error. Rapid repeat taps are dropped by isFastClick.
        if (holder.getAdapterPosition() < dates.size() && holder.getAdapterPosition() >= 0) {
            if (BaseActivity.isFastClick()) return;
            listener.onValue(dates.get(holder.getAdapterPosition()));
        }
    }
});
    }

    @Override
    public int getItemCount() {
        Log.e("23233", "getItemCount: "+dates.size() );
        return dates.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_days)
        public TextView tv_item_days;

        @BindView(R.id.tv_item_weeks)
        public TextView tv_item_weeks;

        @BindView(R.id.tv_point)
        public TextView tv_point;

        @BindView(R.id.csl_item_calendar)
        public ConstraintLayout csl_item_calendar;
        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through
            // CalendarAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

}
