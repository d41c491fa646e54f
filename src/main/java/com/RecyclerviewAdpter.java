/*
 * Lists EditDatamodel entries as label rows and reports a tapped row's entry to a
 * RecyclerviewCallback. The constructor keeps the caller's list, and onCreateViewHolder inflates a
 * labellayout row. onBindViewHolder sets the row's text and attaches a click listener that
 * forwards that row's item. setListener must be called for the click to reach anyone, while the
 * confirmation toast shows on every click.
 */
package com;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.passwordmanager.EditDatamodel;
import com.prinonia.passwordmanager.R;

import java.util.ArrayList;

public class RecyclerviewAdpter extends RecyclerView.Adapter<RecyclerviewAdpter.ViewHolder>{
    /**
     * This holds the caller's own list object, so the adapter reflects whatever that list contains
     * when it is notified.
     */
    private ArrayList<EditDatamodel> list;
    Context context;
    private static final String MY_PREFERENCES = "my_preferences";
    /**
     * Null until setListener is called. While it is null, clicks only show the toast.
     */
    private RecyclerviewAdpter.RecyclerviewCallback callback = null;

    /**
     * Implemented by MyAlertDialogFragment to receive the tapped item.
     */
    interface RecyclerviewCallback {
        void onItemClick(EditDatamodel item);
    }
    public RecyclerviewAdpter(Context context, ArrayList<EditDatamodel> genuItemArrayList) {

        this.list=genuItemArrayList;
        this.context = context;
    }
    public interface Callback {
        void onRowClicked(String title, boolean isSelected);
    }

    public void setListener(RecyclerviewAdpter.RecyclerviewCallback callback) {
        this.callback = callback;
    }


    public ArrayList<EditDatamodel> getList() {
        return list;
    }
    @Override
    public RecyclerviewAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerviewAdpter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.labellayout, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerviewAdpter.ViewHolder holder, int position) {
        // Declared final so the click listener below can capture the entry for this position.
        final EditDatamodel datalist=list.get(position);
        holder.editlable.setText(datalist.getTitle());

        // Clicking the label passes its item to the callback
        holder.editlable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check lets the adapter work without a listener.
                if (callback != null) {
                     // Notify the callback of the item click event
                   callback.onItemClick(datalist);
                }
                // This shows on every click, whether or not a listener received the item.
                Toast.makeText(context, "Add your lable successfully", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly.
        return list.size();
    }

    static  class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView text;
        CheckBox check;
        ImageView imageInListView,mIcon;
        TextView date, time,editlable;
        TextView tvIcon;
        RelativeLayout rvlayout;
        RelativeLayout  relativelayout;

        /**
         * Only the label and the layout are looked up, and the other fields stay null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            editlable=itemView.findViewById(R.id.editlable);
            relativelayout=itemView.findViewById(R.id.relativelayout);
        }
    }
}
