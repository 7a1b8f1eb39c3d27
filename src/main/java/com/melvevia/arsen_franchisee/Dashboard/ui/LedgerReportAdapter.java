/*
 * RecyclerView adapter that draws one ledger_report_adapter row for each PurchaseProductReport in
 * the list it is given. Each MyViewHolder looks up the row's eight TextViews once, and
 * onBindViewHolder fills them from the item at that position. The balance is prefixed with the
 * rupiya string resource, or shows "N/A" when it is null.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.Dashboard.dto.PurchaseProductReport;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

public class LedgerReportAdapter extends RecyclerView.Adapter<LedgerReportAdapter.MyViewHolder> {

    /**
     * This is the caller's own list, not a copy; it must be non-null because getItemCount calls
     * size() on it.
     */
    private ArrayList<PurchaseProductReport> transactionsList;
    private Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView userId;
        public TextView trId;
        public TextView balance;
        public TextView date;
        public TextView debit;

        public TextView credit;

        public TextView description;
        public TextView remark;




        public MyViewHolder(View view) {
            super(view);
            userId = view.findViewById(R.id.userId);
            trId = view.findViewById(R.id.trId);
            credit = view.findViewById(R.id.credit);
            debit = view.findViewById(R.id.debit);
            balance = view.findViewById(R.id.balance);
            date = view.findViewById(R.id.date);
            remark = view.findViewById(R.id.remark);
            description = view.findViewById(R.id.description);

        }
    }


    public LedgerReportAdapter(ArrayList<PurchaseProductReport> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_report_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position always comes from RecyclerView, in the range 0 to getItemCount()-1.
        PurchaseProductReport purchaseProductReport = transactionsList.get(position);
        holder.userId.setText(purchaseProductReport.getUserID());
        holder.trId.setText(purchaseProductReport.getTransactionId());
        holder.debit.setText(purchaseProductReport.getDrAmount());
        holder.credit.setText(purchaseProductReport.getCrAmount());
        // For example, a balance of "150.00" shows as the rupiya symbol, a space, then "150.00"; a
        // null balance shows "N/A".
        if(purchaseProductReport.getCurrentBalance() != null) {
            holder.balance.setText(mContext.getResources().getString(R.string.rupiya) + " " + purchaseProductReport.getCurrentBalance());
        }else {
            holder.balance.setText("N/A");
        }
        holder.date.setText(purchaseProductReport.getMentionDate());
        // The remark view shows the transaction type, and the description view below shows the
        // remark. Joining with "" turns a null value into the text "null" instead of passing null
        // to setText.
        holder.remark.setText(""+purchaseProductReport.getTransactionType());
        holder.description.setText(""+purchaseProductReport.getRemark());

    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }
}
