/*
 * Shows BankAccount records in a RecyclerView, one banking_adapter row per account. Each view
 * holder keeps its five TextViews, and onBindViewHolder fills them from the account at that
 * position. The list is stored as given, so callers who change it must notify the adapter.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.PaymentRequest.dto.BankAccount;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

public class BankingAdapter extends RecyclerView.Adapter<BankingAdapter.MyViewHolder> {

    private ArrayList<BankAccount> transactionsList;
    private Context mContext;

    public BankingAdapter(ArrayList<BankAccount> moviesList, Context mContext) {
        this.transactionsList = moviesList;
        this.mContext = mContext;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, bankName, accNo, ifsc, branch;

        public MyViewHolder(View view) {
            super(view);
            bankName = view.findViewById(R.id.bankName);
            branch = view.findViewById(R.id.branch);
            name = view.findViewById(R.id.name);
            accNo = view.findViewById(R.id.accNo);
            ifsc = view.findViewById(R.id.ifsc);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banking_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        BankAccount mTransactions = transactionsList.get(position);

        // Concatenating with "" turns each getter's result into text, and a null value appears as
        // the word "null".
        holder.bankName.setText("" + mTransactions.getBankName());
        holder.branch.setText("" + mTransactions.getBranchName());
        holder.name.setText("" + mTransactions.getAccountHolderName());
        holder.accNo.setText("" + mTransactions.getAccountNo());
        holder.ifsc.setText("" + mTransactions.getIFSCCode());



    }

    @Override
    public int getItemCount() {
        // The row count follows the stored list's current size.
        return transactionsList.size();
    }
}
