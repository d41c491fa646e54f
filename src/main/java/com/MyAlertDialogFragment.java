/*
 * Shows a dialog listing the labels from the database and passes the tapped one back to whoever
 * registered through setListener. onCreateView loads the labels and, if any exist, attaches a
 * RecyclerviewAdpter with this fragment as its click listener. A click calls onItemClick, which
 * closes the dialog and forwards the item.
 */
package com;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinonia.passwordmanager.DatabaseHelper;
import com.prinonia.passwordmanager.EditDatamodel;
import com.prinonia.passwordmanager.R;

import java.util.ArrayList;

public class MyAlertDialogFragment extends DialogFragment implements RecyclerviewAdpter.RecyclerviewCallback {

    RecyclerView recyclerView;
    RecyclerviewAdpter recyclerviewAdpter;
    /**
     * Stays null until onCreateView fills it from the database.
     */
    ArrayList<EditDatamodel> list;
    private DatabaseHelper databaseHelper;

    public interface MyAlertDialogCallback {
        void itemSelected(EditDatamodel item);
    }

    private MyAlertDialogCallback callback = null;

    public MyAlertDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This must be set before the user taps a label, or taps are not passed back and the dialog
     * stays open.
     */
    public void setListener(MyAlertDialogCallback callback) {
        this.callback = callback;
    }

    /**
     * The dialog is closed first and the item is forwarded after that. Without a callback nothing
     * happens here, although the adapter still shows its toast.
     */
    @Override
    public void onItemClick(EditDatamodel item) {
        if (callback != null) {
            dismiss();
            callback.itemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_alert_dialog, container, false);
        recyclerView=view.findViewById(R.id.recyclerviewfragmaent);
        recyclerviewAdpter=new RecyclerviewAdpter(getContext(),list);
        // Row changes never resize the RecyclerView, so layout passes can be skipped.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        databaseHelper=new DatabaseHelper(getContext());
        // getAllLabels() must return a non-null list, because its size is read right away.
        list=databaseHelper.getAllLabels();
        // A label list with entries gets a new adapter, and this fragment becomes its listener so
        // that taps reach onItemClick.
        if(list.size()>0){
            recyclerView.setVisibility(View.VISIBLE);
            recyclerviewAdpter=new RecyclerviewAdpter(getContext(),list);
            recyclerView.setAdapter(recyclerviewAdpter);
            recyclerviewAdpter.setListener(MyAlertDialogFragment.this);
        }
        else{
            // With no labels the list is hidden and the user is told to add a label first.
            recyclerView.setVisibility(View.GONE);
            Toast.makeText(getContext(), "First Select your lable", Toast.LENGTH_LONG).show();
        }

        return view;
    }
}
