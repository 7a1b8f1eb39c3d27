/*
 * Shows a bottom sheet of prepaid or postpaid operators. The fragment tag chooses the category.
 * getOperatorList decodes the saved operator response from preferences and takes the matching
 * list, which OperatorAdapter then shows. The sheet closes when the close row is tapped, or when
 * an EventBus message from "setValue" arrives while it is resumed.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.Login.dto.GetOperatorResponse;
import com.melvevia.arsen_franchisee.Login.dto.OperatorObject;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.FragmentActivityMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OperatorFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    RelativeLayout rlCancel;
    RecyclerView recycler_view;
    OperatorAdapter mAdapter;
    /**
     * Starts empty, so a tag other than prepaid or postpaid leaves nothing to show and no adapter
     * is attached.
     */
    ArrayList<OperatorObject>operator = new ArrayList<>();
    GetOperatorResponse operatorList = new GetOperatorResponse();
    String from = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opeartorlist, container, false);
        getIds(v);
        return v;
    }

    private void getIds(View v)
    {
        rlCancel = v.findViewById(R.id.rl_close);
        recycler_view = v.findViewById(R.id.recycler_view);
        // The tag must be read before getOperatorList, which chooses the category from it.
        from = getTag();
        Log.e("From", " "+from);
        getOperatorList();
        // When the chosen list is null or empty, no adapter is attached and the sheet shows no
        // rows.
        if (operator != null && operator.size() > 0) {
            mAdapter = new OperatorAdapter(operator,getActivity());
            LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(llm1);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }

        setListners();
    }

    private void setListners()
    {
        rlCancel.setOnClickListener(OperatorFragment.this);
    }

    @Override
    public void onClick(View v) {
        if (v == rlCancel)
        {
            dismiss();
        }
    }

    public void getOperatorList() {
        SharedPreferences prefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String json1 = prefs.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        Gson gson1 = new Gson();
        // Decodes the whole saved response, although only one of its lists is used.
        operatorList = gson1.fromJson(json1, GetOperatorResponse .class);

        // The tag is matched ignoring case. At most one of the two checks can match.
        if (from.equalsIgnoreCase("prepaid")) {
            operator = operatorList.getPrepaidOperator();
        }
        if (from.equalsIgnoreCase("postpaid")) {
            operator = operatorList.getPostpaidOperator();
        }
    }
    /** For Rcieving value from Activity */
    @Override
    public void onPause() {
        // Unregistering on pause and registering on resume keeps the subscription tied to the
        // visible state and avoids a double registration.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Register as a subscriber
        EventBus.getDefault().register(this);
    }
    // This method will be called when a message is received
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage event) {
        // Any message whose sender equals "setValue", ignoring case, closes the sheet.
        if(event.getFrom().equalsIgnoreCase("setValue")) {
            dismiss();
        }
    }
}
