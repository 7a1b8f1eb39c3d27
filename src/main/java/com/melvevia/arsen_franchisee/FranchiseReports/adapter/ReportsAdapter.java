/*
 * Renders a list of Serviceprovider records as report rows and, based on the report title passed
 * as from, attaches one action to each row. Each row shows only the fields that are non-null and
 * hides the rest. In the commission report, the action opens a dialog that checks the entered
 * commissions against the limits of the hosting FranchiseReports activity's own franchise before
 * sending an update. In the retailer-map report, it starts FranchiseePaymentRequest with the row's
 * id, name and wallets. In the sub-franchise report, it first fetches the caller's balance and
 * then opens WalletTransferActivity for that row.
 */
package com.melvevia.arsen_franchisee.FranchiseReports.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;
import com.melvevia.arsen_franchisee.Dashboard.dto.BalanceResponse;
import com.melvevia.arsen_franchisee.Dashboard.ui.FranchiseePaymentRequest;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.FranchiseReports;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.WalletTransferActivity;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

public class ReportsAdapter extends RecyclerView.Adapter<ReportsAdapter.MyViewHolder> {
    Context context;
    /**
     * Backing list, read by position on every bind. updateList replaces it as a whole instead of
     * changing it in place.
     */
    ArrayList<Serviceprovider> records;
    /**
     * Report title chosen by the caller. onBindViewHolder compares it, ignoring case, with three
     * fixed titles to pick the row action; any other title hides the action view. It must not be
     * null, because equalsIgnoreCase is called on it.
     */
    String from;

    public ReportsAdapter(Context context, ArrayList<Serviceprovider> records, String from)
    {
        this.context=context;
        this.records=records;
        this.from=from;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.reports_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        // Each field follows the same pattern: set VISIBLE with its value when non-null, GONE
        // otherwise. Both branches are needed because holders are recycled, so a view hidden for
        // one record has to be shown again for the next. Appending an empty string turns the value
        // into text for setText.
        if(records.get(position).getFranchiseeid()!=null){
            holder.FranchiseId.setVisibility(View.VISIBLE);
            holder.FranchiseId.setText(records.get(position).getFranchiseeid()+"");
        }else{
            holder.FranchiseId.setVisibility(View.GONE);
        }
        if(records.get(position).getUserName()!=null){
            holder.FranchiseName.setVisibility(View.VISIBLE);
            holder.FranchiseName.setText(records.get(position).getUserName()+"");
        }else{
            holder.FranchiseName.setVisibility(View.GONE);
        }
        if(records.get(position).getRechargewallet()!=null){
            holder.Recharge.setVisibility(View.VISIBLE);
            // Wallet amounts get a letter tag and the rupiya string resource in front. For
            // example, a recharge wallet of 150 shows as "R : " plus that resource, a space and
            // 150.
            holder.Recharge.setText("R : "+context.getResources().getString(R.string.rupiya)+" "+records.get(position).getRechargewallet()+"");
        }else{
            holder.Recharge.setVisibility(View.GONE);
        }
        if(records.get(position).getUtilitywallet()!=null){
            holder.Utility.setVisibility(View.VISIBLE);
            holder.Utility.setText("U : "+context.getResources().getString(R.string.rupiya)+" "+records.get(position).getUtilitywallet()+"");
        }else{
            holder.Utility.setVisibility(View.GONE);
        }
        if(records.get(position).getEpincommission()!=null){
            holder.EPin.setVisibility(View.VISIBLE);
            holder.EPin.setText("E : "+context.getResources().getString(R.string.rupiya)+" "+records.get(position).getEpincommission()+"");
        }else{
            holder.EPin.setVisibility(View.GONE);
        }

        if(records.get(position).getMobile()!=null){
            holder.Mobile.setVisibility(View.VISIBLE);
            holder.Mobile.setText("Mobile : "+records.get(position).getMobile()+"");
        }else{
            holder.Mobile.setVisibility(View.GONE);
        }
        if(records.get(position).getEmail()!=null){
            holder.Email.setVisibility(View.VISIBLE);
            holder.Email.setText("Email : "+records.get(position).getEmail()+"");
        }else{
            holder.Email.setVisibility(View.GONE);
        }
        if(records.get(position).getCityName()!=null){
            holder.City.setVisibility(View.VISIBLE);
            holder.City.setText("City : "+records.get(position).getCityName()+"");
        }else{
            holder.City.setVisibility(View.GONE);
        }


        // Branches that use imageView set it VISIBLE explicitly, because a recycled holder may
        // have been hidden by the final else. Only this branch relabels tv_bal to "Margin". Its
        // click opens the commission edit dialog for this row's record.
        if (from.equalsIgnoreCase("Sub Franchise Commission Report")){
            holder.tv_bal.setText("Margin");
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog(records.get(position));
                }
            });
        }else if(from.equalsIgnoreCase("Map Franchise Retailer Report"))
        {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the row's id, name, recharge wallet and utility wallet to the payment
                    // request screen as extras, with Type set to "direct_request".
                    Intent intent = new Intent(context, FranchiseePaymentRequest.class);
                    intent.putExtra("Type", "direct_request");
                    intent.putExtra("userId", records.get(position).getFranchiseeid());
                    intent.putExtra("userName", records.get(position).getUserName());
                    intent.putExtra("Prepaid", records.get(position).getRechargewallet());
                    intent.putExtra("Utility", records.get(position).getUtilitywallet());
                    context.startActivity(intent);
                }
            });
        }else if (from.equalsIgnoreCase("SubFranchise Report"))
        {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The balance request runs only when a network is available. The loader is
                    // shown before the call and handed to it; this code dismisses the loader
                    // itself only in the catch, when the call throws synchronously.
                    if (UtilMethods.INSTANCE.isNetworkAvialable(context)) {
                        final Loader loader = new Loader(context, android.R.style.Theme_Translucent_NoTitleBar);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        try {
                            // Fetch the current balance before opening the transfer screen
                            UtilMethods.INSTANCE.GetFranchiseeBalance(context, loader, new UtilMethods.ApiCallBack() {
                                @Override
                                public void onSucess(Object obj) {
                                    // A null result starts nothing. Otherwise the recharge balance
                                    // of the first data entry becomes userBalance, and the row's
                                    // name and id become the transfer target.
                                    if (obj != null) {
                                        BalanceResponse response = (BalanceResponse) obj;
                                        context.startActivity(new Intent(context, WalletTransferActivity.class)
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                .putExtra("userBalance", response.getData().get(0).getRechargeBalance())
                                                .putExtra("transferName",records.get(position).getUserName())
                                                .putExtra("transferUId",records.get(position).getFranchiseeid())
                                        );
                                    }
                                }
                            });
                        } catch (Exception e) {
                            loader.dismiss();
                            UtilMethods.INSTANCE.Error(context, e.getMessage(), 0);
                        }
                    } else {
                        // Without a network, no loader is shown; the error dialog uses the network
                        // title and message resources.
                        UtilMethods.INSTANCE.NetworkError(context, context.getResources().getString(R.string.err_msg_network_title), context.getResources().getString(R.string.err_msg_network));
                    }

                }
            });
        }
        else {
            // For any other report title, the row has no action.
            holder.imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds and shows a dialog for editing one sub-franchise's recharge, utility and E-Pin
     * commissions. The fields start with the row's current values, and the hints show the limits
     * from the activity's franchise. The cast requires the adapter's context to be a
     * FranchiseReports activity; any other context throws ClassCastException.
     */
    public void openDialog(final Serviceprovider serviceprovider) {
        // Limits come from the logged-in franchise held by the hosting activity
        Serviceprovider franchise = ((FranchiseReports) context).franchise;
        View view = LayoutInflater.from(context).inflate(R.layout.update_sub_franchise_commission, null, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        final EditText RechargeCommission = view.findViewById(R.id.RechargeCommission);
        final EditText UtilityCommission = view.findViewById(R.id.UtilityCommission);
        final EditText EPinCommission = view.findViewById(R.id.EPinCommission);
        final Button dismiss = view.findViewById(R.id.dismiss);
        final Button submit = view.findViewById(R.id.submit);
        TextInputLayout til_RechargeCommission = view.findViewById(R.id.til_RechargeCommission);
        TextInputLayout til_UtilityCommission = view.findViewById(R.id.til_UtilityCommission);
        TextInputLayout til_EPinCommission = view.findViewById(R.id.til_EPinCommission);

        RechargeCommission.setText(serviceprovider.getRechargewallet());
        UtilityCommission.setText(serviceprovider.getUtilitywallet());
        EPinCommission.setText(serviceprovider.getEpincommission());

        // With a recharge wallet of 50 on the franchise, this hint reads "Recharge Commission (
        // Limit : " plus the rupiya resource, a space, 50 and " ) :".
        til_RechargeCommission.setHint("Recharge Commission " + "( Limit : " + context.getResources().getString(R.string.rupiya) + " " + franchise.getRechargewallet() + " ) :");
        til_UtilityCommission.setHint("Utility Commission " + "( Limit : " + context.getResources().getString(R.string.rupiya) + " " + franchise.getUtilitywallet() + " ) :");
        til_EPinCommission.setHint("E-Pin Commission " + "( Limit : " + context.getResources().getString(R.string.rupiya) + " " + franchise.getEpincommission() + " ) :");

        final Dialog dialog = new Dialog(context);
        // Back press and outside taps do not close the dialog. The toolbar arrow and the dismiss
        // button close it, and submit hands it on to the update call.
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        toolbar.setTitle("Edit Sub-franchise Commission Details");
        toolbar.setTitleTextColor(context.getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "0" prefix lets an empty field parse as zero
                int error = 0;
                // Each field is checked on its own, so every over-limit field is marked in one
                // pass, and error counts them. Example: with a limit of 50, entering 60 marks the
                // field, while 50 passes because the test is strictly greater and an empty field
                // passes as 0. Text that parseDouble cannot read throws NumberFormatException.
                if (Double.parseDouble("0" + RechargeCommission.getText()) > Double.parseDouble(franchise.getRechargewallet())) {
                    RechargeCommission.setError("Invalid Amount");
                    error++;
                }
                if (Double.parseDouble("0" + UtilityCommission.getText()) > Double.parseDouble(franchise.getUtilitywallet())) {
                    UtilityCommission.setError("Invalid Amount");
                    error++;
                }

                if (Double.parseDouble("0" + EPinCommission.getText()) > Double.parseDouble(franchise.getEpincommission())) {
                    EPinCommission.setError("Invalid Amount");
                    error++;
                }
                // The update is sent only when all three checks pass. It sends the raw field text
                // rather than the parsed numbers, so an empty field goes out as an empty string,
                // together with the row's franchisee id. The non-cancelable loader and the dialog
                // are passed to the service call.
                if (error == 0) {
                    final Loader loader = new Loader(context, android.R.style.Theme_Translucent_NoTitleBar);
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.UpdateSubFranchiseCommissionService(context, serviceprovider.getFranchiseeid(), RechargeCommission.getText().toString(), UtilityCommission.getText().toString(), EPinCommission.getText().toString(), loader, dialog);
                }
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Reflects whichever list updateList last installed.
        return records.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        /**
         * Views are looked up once per inflated row and reused on every bind of that holder.
         */
        TextView FranchiseId,Date,FranchiseName,Recharge,Utility,Mobile,Email,tv_bal,EPin,RetailerID,City;
        /**
         * Clickable container for the row action. Its visibility and listener are set again on
         * every bind, based on the report title.
         */
        RelativeLayout imageView;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            FranchiseId=itemView.findViewById(R.id.FranchiseId);
            FranchiseName=itemView.findViewById(R.id.FranchiseName);
            Recharge=itemView.findViewById(R.id.Recharge);
            Utility=itemView.findViewById(R.id.Utility);
            EPin=itemView.findViewById(R.id.EPin);
            RetailerID=itemView.findViewById(R.id.RetailerID);
            Mobile=itemView.findViewById(R.id.Mobile);
            Email=itemView.findViewById(R.id.Email);
            tv_bal=itemView.findViewById(R.id.tv_bal);
            City=itemView.findViewById(R.id.City);
            imageView=itemView.findViewById(R.id.imageView);
        }
    }
    /**
     * Keeps the given list reference; later binds and getItemCount read the new list, and
     * notifyDataSetChanged rebinds all visible rows.
     */
    public void updateList(ArrayList<Serviceprovider> newList){
        records=newList;
        notifyDataSetChanged();
    }

}
