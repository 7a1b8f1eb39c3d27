/*
 * RecyclerView adapter that shows one card per SalseReport, with its message, purchase, recharge,
 * utility, commission, PIN sales and sub-franchise transfer figures. onCreateViewHolder inflates
 * daybook_adapter, and the holder looks up its seven text views once. onBindViewHolder then fills
 * those views from the list entry at the given position, and getItemCount reports the list size.
 */
package com.melvevia.arsen_franchisee.UserDayBook.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.Dashboard.dto.SalseReport;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

public class DayBookAdapter  extends RecyclerView.Adapter<DayBookAdapter.MyViewHolder> {

    private ArrayList<SalseReport> transactionsList;
    private Context mContext;

    /**
     * Caches the view lookups so that binding a recycled row does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView msg,Purchase,Rechargesale,utilitysale,Totalcommission,pinsale,tv_Subfranchise_trans;


        public MyViewHolder(View view) {
            super(view);

            this.msg = view.findViewById(R.id.msg);
            this.Purchase = view.findViewById(R.id.Purchase);
            this.Rechargesale = view.findViewById(R.id.Rechargesale);
            this.utilitysale = view.findViewById(R.id.utilitysale);
            this.Totalcommission = view.findViewById(R.id.Totalcommission);
            this.pinsale = view.findViewById(R.id.pinsale);
            this.tv_Subfranchise_trans = view.findViewById(R.id.tv_Subfranchise_trans);



           }
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * once the adapter is notified; the list must not be null, since getItemCount calls size on
     * it.
     */
    public DayBookAdapter(ArrayList<SalseReport> productList, Context mContext) {
        this.transactionsList = productList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself while the row still
        // takes the parent's layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.daybook_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        SalseReport transaction = transactionsList.get(position);
        holder.msg.setText(transaction.getMsg());
        holder.Purchase.setText(transaction.getPurchase());
        holder.Rechargesale.setText(transaction.getRechargesale());
        holder.utilitysale.setText(transaction.getUtilitysale());
        holder.Totalcommission.setText(transaction.getTotalcommission());
        // Concatenating with an empty string converts the value to its text form before display.
        holder.pinsale.setText(""+transaction.getPinsale());

        // A null transfer value shows as NA instead of leaving the field blank.
        String checkSubFranchise_Trans=transaction.getSubfranchiseetransfer()!=null?transaction.getSubfranchiseetransfer():"NA";
        holder.tv_Subfranchise_trans.setText(checkSubFranchise_Trans);


    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }
}
