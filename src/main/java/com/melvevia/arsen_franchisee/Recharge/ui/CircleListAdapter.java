/*
 * Binds each filtered NumberList entry to a row that shows its circle name. Tapping the name calls
 * back into the hosting RechargeActivity with the circle, its circle reference, and the operator
 * code that CircleFragment left in its static field.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberList;

import java.util.ArrayList;

public class CircleListAdapter extends RecyclerView.Adapter<CircleListAdapter.MyViewHolder> {

    private ArrayList<NumberList> numberList;
    private Context mContext;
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


    /**
     * The list is kept by reference, so this adapter shows the same list object CircleFragment
     * filled.
     */
    public CircleListAdapter(ArrayList<NumberList> numberList, Context mContext) {
        this.numberList = numberList;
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
       final NumberList numberCircle = numberList.get(position);
        holder.title.setText(numberCircle.getCircle());
        Log.e("circle", numberCircle.getCircle());
        // The listener is set on the title only, so taps elsewhere on the row do nothing.
        holder.title.setOnClickListener(new View.OnClickListener() {
            // mContext must be a RechargeActivity or the cast fails when tapped. The operator code
            // is read at tap time, so it reflects the last CircleFragment to set it.
            @Override
            public void onClick(View v) {
                ((RechargeActivity)mContext).CircleClick(numberCircle.getCircle(), numberCircle.getIReffCircle(), CircleFragment.opListNameCode);
            }
        });
    }
    @Override
    public int getItemCount() {
        return numberList.size();
    }


}
