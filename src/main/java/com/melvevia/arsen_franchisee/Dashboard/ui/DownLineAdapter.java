/*
 * Shows DownlineReport rows and lets callers grow the list page by page. add and addAll append
 * items and report each inserted position. addLoadingFooter appends an empty DownlineReport to the
 * end, and removeLoadingFooter removes the last item again. Each null field is shown as "N/A".
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.Dashboard.dto.DownlineReport;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;
import java.util.List;

public class DownLineAdapter extends RecyclerView.Adapter<DownLineAdapter.MyViewHolder> {

    private ArrayList<DownlineReport> transactionsList;
    private Context mContext;

    public DownLineAdapter(ArrayList<DownlineReport> moviesList, Context mContext) {
        this.transactionsList = moviesList;
        this.mContext = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, userId, parentname, parentid, REgdate;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            userId = view.findViewById(R.id.userId);
            parentname = view.findViewById(R.id.parentname);
            parentid = view.findViewById(R.id.parentid);
            REgdate = view.findViewById(R.id.REgdate);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.downline_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DownlineReport mTransactions = transactionsList.get(position);

        // Each of the five fields is checked on its own, so a row can mix real values with "N/A".
        if (mTransactions.getUsername() != null) {
            holder.name.setText(mTransactions.getUsername());
        } else {
            holder.name.setText("N/A");
        }
        if (mTransactions.getUserid() != null) {
            holder.userId.setText(mTransactions.getUserid());
        } else {
            holder.userId.setText("N/A");
        }

        if (mTransactions.getParentname() != null) {
            holder.parentname.setText(mTransactions.getParentname());
        } else {
            holder.parentname.setText("N/A");
        }
        if (mTransactions.getParentUserId() != null) {
            holder.parentid.setText(mTransactions.getParentUserId());
        } else {
            holder.parentid.setText("N/A");
        }
        if (mTransactions.getREgdate() != null) {
            holder.REgdate.setText(mTransactions.getREgdate());
        } else {
            holder.REgdate.setText("N/A");
        }


    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }

    /**
     * Removes whatever item is last, expecting it to be the footer added by addLoadingFooter. On
     * an empty list the position is -1 and getItem throws IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        int position = transactionsList.size() - 1;
        DownlineReport item = getItem(position);

        if (item != null) {
            transactionsList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public DownlineReport getItem(int position) {
        return transactionsList.get(position);
    }

    /**
     * One notifyItemInserted is sent per item. Appending 5 reports to a list of 10 reports
     * positions 10 through 14.
     */
    public void addAll(List<DownlineReport> downlineReports) {
        for (DownlineReport downlineReport : downlineReports) {
            add(downlineReport);
        }
    }

    public void add(DownlineReport r) {
        transactionsList.add(r);
        // After the append, size - 1 is the new item's index.
        notifyItemInserted(transactionsList.size() - 1);
    }

    public void addLoadingFooter() {
        add(new DownlineReport());
    }
}
