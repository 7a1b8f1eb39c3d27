/*
 * RecyclerView adapter that turns each OfferDetail into an offer_detail_adapter card with a title,
 * a description and an entry date. The title gets a " : " suffix, and web URLs in the description
 * become clickable. The date view first gets the raw entry date. When that value holds a "T", its
 * date part is reformatted to dd-MMM-yyyy and its time part to hh:mm:ss aa, and the two are joined
 * with " , ". If anything in that step fails, the raw text stays.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.content.Context;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.DMR.dto.OfferDetail;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Preferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiNotificationAdapter extends RecyclerView.Adapter<LiNotificationAdapter.MyViewHolder> {

    private ArrayList<OfferDetail> notificationList;
    private Context mContext;
    int resourceId = 0;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Title;
        public TextView Description;

        public TextView Date;

        CardView cvNotification;
        ImageView ivRight;


        /**
         * Each holder builds its own Preferences from the adapter's mContext, which the
         * constructor has already set before any holder exists.
         */
        Preferences pref = new Preferences(mContext);

        public MyViewHolder(View view) {
            super(view);

            Title = view.findViewById(R.id.tv_title);
            Description = view.findViewById(R.id.tv_description);
            Date = view.findViewById(R.id.tv_date);
            cvNotification = view.findViewById(R.id.cv_notification);
            ivRight = view.findViewById(R.id.iv_right);
        }
    }


    public LiNotificationAdapter(ArrayList<OfferDetail> offerObjects, Context mContext) {
        this.notificationList = offerObjects;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Create a new view
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.offer_detail_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final OfferDetail offerObj = notificationList.get(position);
        // The " : " suffix lets the title read as a label in front of the description.
        holder.Title.setText(offerObj.getTitle()+" : ");
        holder.Description.setText(offerObj.getDEscription());
        // Linkify runs after setText because it scans the text that is already in the view.
        Linkify.addLinks(holder.Description,Linkify.WEB_URLS);
        // entrydate holds date and time separated by 'T'
        holder.Date.setText(offerObj.getEntrydate());

        // The outer catch also covers a null entry date and a value with nothing after "T" (where
        // split leaves one part and strArr[1] throws). In both cases the raw text set above stays.
        try {
            if(offerObj.getEntrydate().contains("T")) {
                // Only the first two parts are used. Trailing text such as fractional seconds
                // after HH:mm:ss still parses, because SimpleDateFormat.parse(String) reads only
                // from the start of the text.
                String[] strArr = offerObj.getEntrydate().split("T");
                String date_ = strArr[0];
                String time_ = strArr[1];
                // The date part is shown as dd-MMM-yyyy and the time part as hh:mm:ss aa, joined
                // by " , ".
                SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");
                // No Locale is given, so the month abbreviation follows the device's default
                // locale.
                SimpleDateFormat output = new SimpleDateFormat("dd-MMM-yyyy");
                SimpleDateFormat input1 = new SimpleDateFormat("HH:mm:ss");
                // The hour becomes 12-hour with an AM/PM marker, for example "14:05:09" becomes
                // "02:05:09 PM".
                SimpleDateFormat output1 = new SimpleDateFormat("hh:mm:ss aa");
                try {
                    Date day = input.parse(date_);
                    Date time = input1.parse(time_); // parse input
                    Log.e("===============", "======currentData======" + output.format(day) + "====" + output1.format(time));
                    holder.Date.setText(output.format(day) + " , " + output1.format(time));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }catch (Exception e){}

    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }
}
