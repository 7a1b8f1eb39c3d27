/*
 * Binds operator entries to rows with a name and a circular icon for the full-screen operator
 * picker. Each icon is found by turning the operator name into a drawable resource name and
 * loading it through Glide, with a default icon as fallback. Tapping a name sends all of the
 * operator's display fields to OperatorListScreen. filter swaps in a new list, for example search
 * results.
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

public class ListScreenAdapter  extends RecyclerView.Adapter<ListScreenAdapter.MyViewHolder> {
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

    public ListScreenAdapter(ArrayList<OperatorObject> operatorList, Context mContext) {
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

        // A null or empty name skips the lookup and shows the default icon directly.
        if(operator.getOPNAME()!=null && operator.getOPNAME().length()>0) {
            // Lowercases the name and removes spaces, dashes, ampersands, underscores, parentheses
            // and dots. For example, "AB Power (N.E)" becomes "abpowerne".
            String resourcename = operatorList.get(position).getOPNAME().toLowerCase().replace(" ","").replace("-","")
                    .replace("&","").replace("_","").replace("(","").replace(")","").replace(".","");
            // getIdentifier returns 0 when no drawable has that name; the error drawable covers a
            // failed load.
            resourceId = mContext.getResources().getIdentifier(resourcename,"drawable", mContext.getPackageName());
            Glide.with(mContext).load(resourceId).asBitmap().centerCrop().error(R.drawable.ic_operator_default_icon).into(new BitmapImageViewTarget(holder.opImage) {
                @Override
                protected void setResource(Bitmap resource) {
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


        holder.title.setOnClickListener(new View.OnClickListener() {
            // mContext must be an OperatorListScreen. Nine fields are forwarded in the order
            // ItemClick declares its parameters.
            @Override
            public void onClick(View v) {
                ((OperatorListScreen) mContext).ItemClick(operator.getOPNAME(), operator.getOPID(), operator.getIcon(), operator.getDisplayalue1(), operator.getDisplayalue2(), operator.getDisplayalue3(), operator.getDisplayalue4(), operator.getAccountDisplay(), operator.getDisplaynote());
            }
        });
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
