/*
 * Bottom sheet that lists offers and notifications. It first reads the saved JSON from
 * Preferences, then reloads it whenever a "setNotification" message arrives on GlobalBus.
 * onCreateView runs getIds, which finds the views, creates pref, loads the saved string and calls
 * dataParse. dataParse turns the JSON into OfferDetail rows and writes the first and last row ids
 * back to Preferences under Max and Maxlen. The subscription starts in onStart and ends in
 * onDestroy. The close button dismisses the sheet.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DMR.dto.LoginSenderResponse;
import com.melvevia.arsen_franchisee.DMR.dto.OfferDetail;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.FragmentActivityMessage;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.Preferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiNotificationFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    TextView tvHeader;
    RelativeLayout rlCancel;
    RecyclerView recycler_view;
    Preferences pref;
    LiNotificationAdapter mAdapter;
    LinearLayoutManager mLayoutManager;

    /**
     * This holds the saved JSON. getIds and a "setNotification" bus message fill it, and each
     * parses the list from it.
     */
    String response = "";
    /**
     * Each dataParse call replaces this list and the offers object below; neither is reused across
     * parses.
     */
    ArrayList<OfferDetail> offerObjects = new ArrayList<>();
    LoginSenderResponse offers = new LoginSenderResponse();
    Loader loader;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_opeartorlist, container, false);
        // The list is filled from preferences here, before the view is returned, so the sheet
        // opens with rows already bound.
        getIds(view);
        return view;
    }

    private void getIds(View view) {

        rlCancel = view.findViewById(R.id.rl_close);
        recycler_view = view.findViewById(R.id.recycler_view);
        loader = new Loader(getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        tvHeader = view.findViewById(R.id.tv_header_name);
        tvHeader.setText("Offers & Notifications");
        pref = new Preferences(getActivity());
        // pref must be created on the line above, because dataParse later writes through it.
        response = pref.get(ApplicationConstant.INSTANCE.Notification);
        Log.e("response_offer", response);
        // This runs after recycler_view is found, because dataParse sets its adapter and layout
        // manager.
        dataParse(response);
        setListners();
    }

    private void setListners() {
        rlCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == rlCancel) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration starts in onStart, after onCreateView has set recycler_view and pref, so a
        // bus message can never reach dataParse before they exist.
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens only here, so messages that arrive while the sheet is paused or
        // stopped still rebuild the list.
        GlobalBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage fragmentActivityEvent) {
        // Only messages tagged "setNotification" (case ignored) are taken. The stored string
        // changes and the visible list is rebuilt from it.
        if (fragmentActivityEvent.getFrom().equalsIgnoreCase("setNotification")) {
            response = fragmentActivityEvent.getMessage();
            dataParse(response);
        }
    }

    /**
     * Rows come from getGetPackage on the parsed LoginSenderResponse. A new adapter is built on
     * every call, so the list is replaced instead of merged.
     */
    public void dataParse(String response) {
        offers = new Gson().fromJson(response, LoginSenderResponse.class);
        offerObjects = offers.getGetPackage();
        // Remember the first and last notification ids
        if (offerObjects != null && !offerObjects.isEmpty()) {
            Log.e("bottom", String.valueOf(offerObjects.get(offerObjects.size() - 1).getNId()));
            Log.e("top", String.valueOf(offerObjects.get(0).getNId()));
            // For rows with ids 42, 41, 40, Max becomes "42" and Maxlen becomes "40". Both are set
            // before the one commit, so they are saved together, and an empty or null list leaves
            // the old values unchanged.
            pref.set(ApplicationConstant.INSTANCE.Max, String.valueOf(offerObjects.get(0).getNId()));
            pref.set(ApplicationConstant.INSTANCE.Maxlen, String.valueOf(offerObjects.get(offerObjects.size() - 1).getNId()));
            pref.commit();
        }
        // This is built even when the list is empty, so the sheet then shows no rows.
        mAdapter = new LiNotificationAdapter(offerObjects, getActivity());
        mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(mAdapter);
    }
}
