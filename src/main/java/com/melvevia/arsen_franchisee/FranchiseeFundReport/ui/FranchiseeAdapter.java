/*
 * Binds a list of fund request rows into a RecyclerView, one inflated franchisee_adapter layout
 * per row. Each row shows the request's fields as text, and an approve/reject panel appears only
 * for pending requests when the adapter was created with from set to "Retailer". Tapping approve
 * or reject opens a SweetAlertDialog confirmation. Confirming shows a blocking loader and calls
 * ApproveFundRequestReportRetailer with the request id, amount, user id and an action code,
 * passing along both the dialog and the loader.
 */
package com.melvevia.arsen_franchisee.FranchiseeFundReport.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.arsen_franchisee.FranchiseeFundReport.dto.FundRequestReport;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

public class FranchiseeAdapter extends RecyclerView.Adapter<FranchiseeAdapter.MyViewHolder> {
    /**
     * Screen name given by the caller; only "Retailer", in any capitalisation, turns on the
     * approve/reject panel for pending rows.
     */
    String from = "";
    int resourceId = 0;

    /**
     * Looks up the row's views once per inflated layout, so rebinding a recycled row does not
     * repeat findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView  userId, req_to, balance, status, approveDate, mentionDate, UserName, RequestType, approved, reject;
        LinearLayout req_status;
        public MyViewHolder(View view) {
            super(view);

            userId = view.findViewById(R.id.userId);
            req_to = view.findViewById(R.id.req_to);
            approveDate = view.findViewById(R.id.approveDate);
            mentionDate = view.findViewById(R.id.mentionDate);
            balance = view.findViewById(R.id.balance);
            status = view.findViewById(R.id.status);
            UserName = view.findViewById(R.id.UserName);
            RequestType = view.findViewById(R.id.RequestType);
            approved = view.findViewById(R.id.approved);
            reject = view.findViewById(R.id.reject);
            req_status = view.findViewById(R.id.req_status);


        }
    }


    private ArrayList<FundRequestReport> transactionsList = new ArrayList<>();
    private Context mContext;


    /**
     * The caller's list is kept by reference, not copied, so its size and contents at bind time
     * decide which rows show.
     */
    public FranchiseeAdapter(ArrayList<FundRequestReport> transactionsList, Context context, String from) {
        this.transactionsList = transactionsList;
        this.mContext = context;
        this.from = from;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row layout's params are applied.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.franchisee_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FundRequestReport request = transactionsList.get(position);
        // Concatenating with "" turns each value into a String, so a null field shows as the text
        // "null".
        holder.userId.setText("" + request.getUserId());
        holder.req_to.setText("" + request.getRequestTo());
        holder.approveDate.setText("" + request.getApproveDate());
        holder.mentionDate.setText("" + request.getMentionDate());
        // The amount follows the rupiya string resource and ". ", so an Amount of "500" shows as
        // that resource text followed by ". 500".
        holder.balance.setText(mContext.getResources().getString(R.string.rupiya) + ". " + request.getAmount());
        holder.status.setText("" + request.getStatus());
        holder.UserName.setText("" + request.getUserName());
        holder.RequestType.setText("" + request.getRequestType1());

        // approve/reject buttons only for pending requests in the retailer view
        if(request.getStatus()!=null)
        {
            if(request.getStatus().equalsIgnoreCase("Pending"))
            {
                if(from!=null && from.equalsIgnoreCase("Retailer"))
                {
                    holder.req_status.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.req_status.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.req_status.setVisibility(View.GONE);
            }
        }
        else
        {
            holder.req_status.setVisibility(View.GONE);
        }
        // Listeners are replaced on each bind and capture this row's final request, so a recycled
        // holder always acts on the request it currently shows.
        holder.approved.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog alertDialog = new SweetAlertDialog(mContext);
                alertDialog.setTitle("Alert!");
                alertDialog.setContentText("Do you want to  Approve payment request?");
                alertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // Neither back nor an outside tap can cancel this loader; it and the
                        // confirm dialog go to the service call, and the dialog is not dismissed
                        // here.
                        Loader loader = new Loader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // The approve path sends "A" as the action code; the reject handler below
                        // is the same apart from its prompt text and the code "R".
                        UtilMethods.INSTANCE.ApproveFundRequestReportRetailer(mContext, request.getId(), request.getAmount(), request.getUserId(), "A", alertDialog, loader);
                    }
                });
                alertDialog.show();

            }
        });
        holder.reject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SweetAlertDialog alertDialog = new SweetAlertDialog(mContext);
                alertDialog.setTitle("Alert!");
                alertDialog.setContentText("Do you want to Reject  payment request?");
                alertDialog.setCancelButton("Cancel", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.setConfirmButton("Yes", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Loader loader = new Loader(mContext, android.R.style.Theme_Translucent_NoTitleBar);
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        UtilMethods.INSTANCE.ApproveFundRequestReportRetailer(mContext, request.getId(), request.getAmount(), request.getUserId(), "R", alertDialog, loader);
                    }
                });
                alertDialog.show();

            }
        });



    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }


}
