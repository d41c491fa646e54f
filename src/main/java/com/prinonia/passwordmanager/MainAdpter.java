/*
 * Binds DataModel entries to list rows. Each row shows the account and title, plus a one-letter
 * badge tinted with the entry's stored colour. Tapping a row opens FullDetailActivity with the
 * entry's username, account, website and password as extras. The list is held by reference, so a
 * caller that changes it must call setList or notify the adapter afterwards.
 */
package com.prinonia.passwordmanager;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class MainAdpter extends RecyclerView.Adapter<MainAdpter.ViewHolder> {
    private Boolean isInfo = true;
    Context context;
    Drawable icon;
    SharedPreferences sharedPreferences;
    public static final String MyPREFERENCES = "MyPrefs";

    private ArrayList<DataModel> list;

    /**
     * The list must be non-null before the adapter is attached, because getItemCount calls size()
     * on it.
     */
    public MainAdpter(Context context, ArrayList<DataModel> list) {
        this.list = list;
        this.context = context;

    }

    public void setInfo(Boolean info) {
        this.isInfo = info;
    }

    public void setList(ArrayList<DataModel> list) {
        this.list = list;
    }

    public ArrayList<DataModel> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.mainlayout, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        DataModel m = list.get(position);
        holder.time.setText(m.getAccount());
        holder.title.setText(m.getTitle());
        // The listener keeps the position from bind time and reads the entry at that index only
        // when the row is clicked.
        holder.rvlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting an activity from this context works without FLAG_ACTIVITY_NEW_TASK
                // because the shown callers pass an Activity.
                Intent n = new Intent(context, FullDetailActivity.class);
                n.putExtra("username", list.get(position).getUsername());
                n.putExtra("account", list.get(position).getAccount());
                n.putExtra("website", list.get(position).getWebsite());
                n.putExtra("password", list.get(position).getPassword());
                context.startActivity(n);
            }
        });

        context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE).getInt("color", 0);




        // The catch covers a null title and a background that is not a GradientDrawable. In either
        // case the badge keeps whatever it showed before.
        try {
            // Example: title "Mail" shows "M", and an empty title shows nothing.
            holder.tvIcon.setText(m.getTitle().isEmpty() ? "" : m.getTitle().substring(0, 1));
            // mutate() gives this row its own drawable state, so tinting one badge does not
            // recolour rows that share the same background.
            final GradientDrawable gradientDrawable = ((GradientDrawable) holder.tvIcon.getBackground().mutate());
            // icon background uses the colour stored with the entry
            gradientDrawable.setColor(list.get(position).getColor());

        } catch (Exception e) {
        }



    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Declares a row callback that receives a title and a selected flag.
     */
    public interface Callback {
        void onRowClicked(String title, boolean isSelected);
    }

    /**
     * Caches the row's child views so binding does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, time, date,text;
        RelativeLayout rv1layout;
        ImageView mIcon,imageInListView;
        TextView tvIcon;
        View view;
       CheckBox check;
       RelativeLayout rvlayout;
        public ViewHolder(View itemView) {
            super(itemView);

            title =  itemView.findViewById(R.id.title);
            tvIcon = itemView.findViewById(R.id.tvIcon);
            time =  itemView.findViewById(R.id.time);
            imageInListView = itemView.findViewById(R.id.app_icon);
            rv1layout = itemView.findViewById(R.id.rv1layout);
            check = itemView.findViewById(R.id.check);
            date = itemView.findViewById(R.id.date);
            // Same id as imageInListView, so both fields point to one ImageView.
            mIcon = itemView.findViewById(R.id.app_icon);
            rvlayout = itemView.findViewById(R.id.rvlayout);
            view = itemView;
        }
    }
}
