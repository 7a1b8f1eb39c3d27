/*
 * Binds operator entries to rows with a name and a circular icon inside the operator bottom sheet.
 * Icons come from a drawable whose name is derived from the operator name, loaded by Glide with a
 * default fallback. Tapping a name passes the operator name and id to the hosting
 * RechargeActivity. filter replaces the list being shown.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.melvevia.arsen_franchisee.Login.dto.OperatorObject;
import com.melvevia.arsen_franchisee.R;

import java.util.ArrayList;

public class OperatorAdapter  extends RecyclerView.Adapter<OperatorAdapter.MyViewHolder> {
    private ArrayList<OperatorObject> operatorList;
    private Context mContext;


    /**
     * Scratch value reused on every bind; it holds the last drawable id looked up.
     */
    int resourceId=0;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView opImage;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            opImage = view.findViewById(R.id.opImage);
        }
    }

    public OperatorAdapter(ArrayList<OperatorObject> operatorList, Context mContext) {
        this.operatorList = operatorList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.opertor_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final OperatorObject operator = operatorList.get(position);
        holder.title.setText(operator.getOPNAME());
        holder.title.setOnClickListener(new View.OnClickListener() {
            // mContext must be a RechargeActivity for this cast to succeed at tap time.
            @Override
            public void onClick(View v) {
                ((RechargeActivity) mContext).ItemClick(operator.getOPNAME(), operator.getOPID());
            }
        });

        // A null or empty name skips the lookup and shows the default icon directly.
        if(operator.getOPNAME()!=null && operator.getOPNAME().length()>0) {
            // Removes fewer characters than the full-screen list: only spaces, dashes, ampersands
            // and underscores. For example, "A-B & C_D" becomes "abcd", while parentheses and dots
            // stay in the name.
            String resourcename = operatorList.get(position).getOPNAME().toLowerCase().replace(" ","").replace("-","")
                    .replace("&","").replace("_","");
            // getIdentifier returns 0 when no drawable has that name; the error drawable covers a
            // failed load.
            resourceId = mContext.getResources().getIdentifier(resourcename,"drawable", mContext.getPackageName());
            Glide.with(mContext).load(resourceId).asBitmap().centerCrop().error(R.drawable.ic_operator_default_icon).into(new BitmapImageViewTarget(holder.opImage) {
                @Override
                protected void setResource(Bitmap resource) {
                    // Wraps the decoded bitmap so it draws as a circle rather than a square.
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    holder.opImage.setImageDrawable(circularBitmapDrawable);
                }
            });

        }
        else {
            // Set explicitly because a recycled holder may still show the icon from a previous
            // row.
            holder.opImage.setImageResource(R.drawable.ic_operator_default_icon);
        }

    }


    @Override
    public int getItemCount() {
        return operatorList.size();
    }


    public void filter(ArrayList<OperatorObject> filteredList) {
        // Copies into a fresh list so the caller's list is not shared, then redraws every row.
        operatorList = new ArrayList<>();
        operatorList.addAll(filteredList);
        notifyDataSetChanged();
    }
}
