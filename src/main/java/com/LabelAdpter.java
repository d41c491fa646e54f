/*
 * Shows a list of EditDatamodel entries as rows, each only displaying the entry's title, for use
 * in a RecyclerView. The constructor keeps the caller's list, onCreateViewHolder inflates one
 * recycleritems row per holder, and onBindViewHolder fills that row's label from the entry at the
 * bound position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.passwordmanager.EditDatamodel;
import com.prinonia.passwordmanager.R;

import java.util.ArrayList;

public class LabelAdpter extends RecyclerView.Adapter<LabelAdpter.ViewHolder>{
    /**
     * This is the same list object the caller passed in, so changes the caller makes to it show up
     * here after the adapter is notified.
     */
    private ArrayList<EditDatamodel> list;
    Context context;
    private static final String MY_PREFERENCES = "my_preferences";
    private  LabelAdpter.RecyclerviewCallback callback = null;

    interface RecyclerviewCallback {
        void onItemClick(EditDatamodel item);
    }
    public LabelAdpter(Context context, ArrayList<EditDatamodel> genuItemArrayList) {

        this.list=genuItemArrayList;
        this.context = context;
    }
    public interface Callback {
        void onRowClicked(String title, boolean isSelected);
    }

    public void setListener( LabelAdpter.RecyclerviewCallback callback) {
        this.callback = callback;
    }


    public ArrayList<EditDatamodel> getList() {
        return list;
    }
    @Override
    public LabelAdpter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The last argument is false because the RecyclerView attaches the row itself, and
        // attaching it here as well would fail.
        return new LabelAdpter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.recycleritems, parent, false));

    }

    @Override
    public void onBindViewHolder( LabelAdpter.ViewHolder holder, int position) {
        // Binding only sets the label text, so rows in this adapter react to no clicks.
        final EditDatamodel datamodel=list.get(position);
        holder.editlable.setText(datamodel.getTitle());

    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read directly here.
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
         * Only the label and the layout are looked up, so every other field of the holder stays
         * null.
         */
        public ViewHolder(View itemView) {
            super(itemView);
           editlable=itemView.findViewById(R.id.editlable);
           relativelayout=itemView.findViewById(R.id.relativelayout);
        }
    }
}
