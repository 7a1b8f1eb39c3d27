/*
 * Shows a list of MoneyTransferReport rows in a RecyclerView, inflating dmr_report_adapter for
 * each holder and copying each report's amount, type, sender, recipient, transaction id, remark
 * and date into its text views. The list and the context are given once to the constructor and are
 * read on every bind. Each row's Dispute button uses a single shared Loader dialog, which is shown
 * only when UtilMethods reports a network connection; otherwise a network error message appears.
 */
package com.melvevia.arsen_franchisee.DMR.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.DMR.dto.MoneyTransferReport;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

public class DMRReportAdapter extends RecyclerView.Adapter<DMRReportAdapter.MyViewHolder> {

    private ArrayList<MoneyTransferReport> transactionsList;
    private Context mContext;
    /**
     * Shared by every row's click handler and replaced with a new Loader each time a view holder
     * is created, so any click uses whichever Loader was built last.
     */
    Loader loader;
    /**
     * View holder class
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, status, accountNumber, senderMobile, operatorName, operatorId, createdDate, action, tr_id,remark;

        public MyViewHolder(View view) {
            super(view);
            amount = view.findViewById(R.id.amount);
            status = view.findViewById(R.id.status);
            senderMobile = view.findViewById(R.id.senderMobile);
            tr_id = view.findViewById(R.id.tr_id);
            accountNumber = view.findViewById(R.id.accountNumber);
            operatorName = view.findViewById(R.id.operatorName);
            operatorId = view.findViewById(R.id.operatorId);
            createdDate = view.findViewById(R.id.createdDate);
            action = view.findViewById(R.id.action);
            remark = view.findViewById(R.id.remark);
        }
    }


    public DMRReportAdapter(ArrayList<MoneyTransferReport> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dmr_report_adapter, parent, false);
        loader = new Loader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MoneyTransferReport dto = transactionsList.get(position);
        // Appending an empty string turns a null value into the text null instead of throwing; for
        // example, a report with no amount shows null.
        holder.amount.setText(dto.getAmount()  + "");
        holder.status.setText(dto.getType()  + "");
        holder.senderMobile.setText(dto.getSenderMobileNo()  + "");
        holder.accountNumber.setText(dto.getAmountTransfer_To()  + "");
        holder.tr_id.setText(dto.getTransaction_id() + "");
        holder.remark.setText(dto.getRemark() + "");
        holder.createdDate.setText(dto.getCreatd_date() + "");
        // Runs after the sender text is set and overwrites it, so an empty sender number shows
        // N/A; because the call is made on the value itself, this line needs a non-null sender
        // number.
        if(dto.getSenderMobileNo().equalsIgnoreCase("")){
            holder.senderMobile.setText("N/A");
        }
        holder.action.setText("Dispute");
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (UtilMethods.INSTANCE.isNetworkAvialable(mContext)) {
                    loader.show();
                    // Makes the loader non-cancellable, so neither the back key nor a touch
                    // outside it closes the dialog.
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                } else {
                    UtilMethods.INSTANCE.NetworkError(mContext,
                            mContext.getString(R.string.network_error_title),
                            mContext.getString(R.string.network_error_message));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, so items added to it later appear only after
        // the adapter is notified of the change.
        return transactionsList.size();
    }
}
