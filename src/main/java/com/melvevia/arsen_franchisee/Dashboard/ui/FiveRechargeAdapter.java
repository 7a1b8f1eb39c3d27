/*
 * Binds recharge report rows, showing number, operator, rupee-prefixed amount, status and date for
 * each. The row count is the rowsToShow the caller gives, not the list size, so it must be at most
 * the list size: with 20 records and rowsToShow 5, only positions 0 to 4 are bound.
 * ReportListScreen passes the full size, so every row shows there.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.Dashboard.dto.RechargeReportResponse;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

/**
 * Recharge rows; shows the first rowsToShow of the list.
 */
public class FiveRechargeAdapter extends RecyclerView.Adapter<FiveRechargeAdapter.MyViewHolder> {
    private ArrayList<RechargeReportResponse> rechargeList;
    private Context mContext;
    private int rowsToShow;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView number, operator, amount, status, date;

        public MyViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.number);
            operator = view.findViewById(R.id.operator);
            amount = view.findViewById(R.id.amount);
            status = view.findViewById(R.id.status);
            date = view.findViewById(R.id.date);
        }
    }

    public FiveRechargeAdapter(ArrayList<RechargeReportResponse> rechargeList, Context mContext, int rowsToShow) {
        // The caller's list is kept by reference, not copied, so binding reads whatever it holds
        // at that time.
        this.rechargeList = rechargeList;
        this.mContext = mContext;
        this.rowsToShow = rowsToShow;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.five_recharge_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        RechargeReportResponse recharge = rechargeList.get(position);
        // Prefixing "" turns each getter's value into text whatever its type.
        holder.number.setText("" + recharge.getRechargeMobile());
        holder.operator.setText("" + recharge.getOperator());
        // Only the amount gets a prefix, the rupee sign from resources.
        holder.amount.setText(mContext.getResources().getString(R.string.rupiya) + " " + recharge.getRechargeAmount());
        holder.status.setText("" + recharge.getStatus());
        holder.date.setText("" + recharge.getEntrydate());
    }

    @Override
    public int getItemCount() {
        return rowsToShow;
    }
}
