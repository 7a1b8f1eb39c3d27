/*
 * Shows a tappable list of recharge amounts, built either from a reply handed over in the intent
 * or from a fetch started here through UtilMethods.RechargePlans with the loader up.
 * specificReportList turns the reply into {amount, text} rows in the plans field, which
 * PlanAdapter binds. The type field, read in onCreate, decides both how the JSON is parsed and how
 * a chosen amount is posted. A tap posts the amount on GlobalBus and finishes the screen, so the
 * result travels over the bus and not as an activity result.
 */
package com.melvevia.arsen_franchisee.BrowsePlan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.BrowsePlan.dto.ResponsePlan;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.ROffer.dto.ROfferResponse;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

/**
 * Lists plans or offers. Type "ROffer" and "DTH" arrive with the reply in the "Response" extra;
 * otherwise the plans of the "OpRefOp" operator and "OpRefCircle" circle are fetched. A tap hands
 * the amount back to the calling screen and closes this one.
 */
public class BrowsePlanScreen extends AppCompatActivity {
    RecyclerView recycler_view;
    Loader loader;
    String type;
    /**
     * Rows of amount and description.
     */
    ArrayList<String[]> plans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_plan);
        // Defaulting to "" keeps the equalsIgnoreCase checks below from failing when no Type is
        // sent; such a screen is titled "Browse Plans" and parses plan replies.
        type = getIntent().getExtras().getString("Type", "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(type.equalsIgnoreCase("ROffer") ? "Best Offers" : "Browse Plans");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
        recycler_view = findViewById(R.id.recycler_view);
        String response = getIntent().getExtras().getString("Response");
        // A reply in the intent is shown at once with no network check; only the fetch path needs
        // the network.
        if (response != null) {
            specificReportList(response);
        } else if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            // The loader cannot be dismissed by back or by an outside touch, so the screen stays
            // blocked while the fetch runs.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RechargePlans(this, getIntent().getExtras().getString("OpRefOp"),
                    getIntent().getExtras().getString("OpRefCircle"), loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    public void specificReportList(String response) {
        // Clearing first means a second reply replaces the rows instead of adding to them.
        plans.clear();
        if (type.equalsIgnoreCase("ROffer")) {
            for (ROfferResponse.Offer offer : new Gson().fromJson(response, ROfferResponse.class).getOffers()) {
                plans.add(new String[]{offer.getAmount(), offer.getDescription()});
            }
        } else {
            for (ResponsePlan.Plan plan : new Gson().fromJson(response, ResponsePlan.class).getPlans()) {
                // Plan rows join validity and description, e.g. validity "28 days" and description
                // "Unlimited calls" become "28 days : Unlimited calls".
                plans.add(new String[]{plan.getAmount(), plan.getValidity() + " : " + plan.getDescription()});
            }
        }
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // A fresh adapter is set on each call, so the list shows the current contents of plans.
        recycler_view.setAdapter(new PlanAdapter());
    }

    /**
     * An offer goes back as (amount, "rOffer_Amount"), a plan as ("planSelected", amount).
     */
    private void select(String amount) {
        if (type.equalsIgnoreCase("ROffer")) {
            GlobalBus.getBus().post(new ActivityActivityMessage(amount, "rOffer_Amount"));
        } else {
            GlobalBus.getBus().post(new ActivityActivityMessage("planSelected", amount));
        }
        // Finishing right after the post returns the user to the previous screen.
        finish();
    }

    class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.MyViewHolder> {
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView amount, description;

            MyViewHolder(View view) {
                super(view);
                amount = view.findViewById(R.id.amount);
                description = view.findViewById(R.id.description);
            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.plan_adapter, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final String[] plan = plans.get(position);
            // The rupee prefix is only for display; the click hands back plan[0] without it.
            holder.amount.setText(getResources().getString(R.string.rupiya) + " " + plan[0]);
            holder.description.setText(plan[1]);
            holder.itemView.setOnClickListener(view -> select(plan[0]));
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }
    }
}
