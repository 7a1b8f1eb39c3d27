/*
 * Turns a list of EPinReport rows into RecyclerView items, one epin_report_adapter layout per row.
 * A ViewHolder looks up the eight text views once. onBindViewHolder then fills them from the row
 * at the given position, putting the rupiya string before the amount and "N/A" in place of a
 * missing plan, user name or user id.
 */
package com.melvevia.arsen_franchisee.EPin.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.EPin.dto.EPinReport;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

public class EPinReportAdapter extends RecyclerView.Adapter<EPinReportAdapter.MyViewHolder> {
    int resourceId = 0;
    /**
     * Held by reference and not copied; it must be non-null, since getItemCount calls size() on
     * it.
     */
    private ArrayList<EPinReport> transactionsList;
    private Context mContext;

    public EPinReportAdapter(ArrayList<EPinReport> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public EPinReportAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.epin_report_adapter, parent, false);
        return new EPinReportAdapter.MyViewHolder(itemView);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onBindViewHolder(final EPinReportAdapter.MyViewHolder holder, final int position) {
        EPinReport data = transactionsList.get(position);
        // An amount of "500" shows as a space, the rupiya string, a space and then 500.
        holder.amount.setText(" " + mContext.getResources().getString(R.string.rupiya) + " " + data.getAmount());
        holder.epinno.setText("" + data.getEPinNo());
        if(data.getUsedUserId()!= null){
            holder.UsedUserId.setText(""+data.getUsedUserId());
        }else {
            holder.UsedUserId.setText("N/A");
        }
        // Only planname and the used-by and used id texts fall back to "N/A". Concatenating a
        // null mentionBy, status or date shows the literal text "null".
        if(data.getPlanname()!= null){
            holder.planname.setText(""+data.getPlanname());
        }else {
            holder.planname.setText("N/A");
        }
        if(data.getUsedUserName()!= null){
            holder.usedBy.setText(""+data.getUsedUserName());
        }else {
            holder.usedBy.setText("N/A");
        }
        holder.mentionBy.setText("" + data.getMentionBy());
        holder.status.setText(""+data.getEPinStatus());
        holder.date.setText("" +data.getMentionDate());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the time RecyclerView asks.
        return transactionsList.size();
    }

    /**
     * Caches the row's text views so each bind skips findViewById; every id must exist in
     * epin_report_adapter, or its field is null and binding to it throws.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView amount, epinno, usedBy, mentionBy, planname, status,UsedUserId,date;


        public MyViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.amount);
            epinno = view.findViewById(R.id.epinno);
            usedBy = view.findViewById(R.id.usedBy);
            mentionBy = view.findViewById(R.id.mentionBy);
            planname = view.findViewById(R.id.planname);
            status = view.findViewById(R.id.status);
            UsedUserId = view.findViewById(R.id.UsedUserId);
            date = view.findViewById(R.id.date);
        }
    }

}
