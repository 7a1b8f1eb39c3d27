/*
 * Shows a bottom sheet listing the circles available for one operator. The operator name arrives
 * as the fragment tag. getCircleList decodes the saved number list from preferences, keeps one
 * entry per distinct circle whose operator matches, and hands those to CircleListAdapter. The
 * static opListNameCode carries the matching operator code to that adapter's click handler. While
 * resumed, the sheet listens on EventBus and closes when a "setValue" message arrives; it also
 * closes when the close row is tapped.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberList;
import com.melvevia.arsen_franchisee.Recharge.dto.NumberListResponse;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.FragmentActivityMessage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CircleFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    RelativeLayout rlCancel;
    TextView tvHeader;
    RecyclerView recycler_view;
    CircleListAdapter mAdapter;
    /**
     * Full decoded list; it becomes null when no saved list exists, and then the adapter setup is
     * skipped.
     */
    ArrayList<NumberList>circleList = new ArrayList<>();
    /**
     * Filtered entries actually shown, with one entry per circle.
     */
    ArrayList<NumberList> operatorSelection = new ArrayList<>();
    /**
     * Circle names already added, used to drop repeated circles.
     */
    ArrayList <String> circleNames = new ArrayList<>();
    String opListName = "";
    /**
     * Static so CircleListAdapter can read it at tap time. It holds the code of the last entry
     * added and keeps that value across sheet instances until another sheet overwrites it.
     */
    public static String opListNameCode = "";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_opeartorlist, container, false);
        getIds(v);
        return v;
    }

    private void getIds(View v)
    {
        tvHeader = v.findViewById(R.id.tv_header_name);
        tvHeader.setText("Circle");
        rlCancel = v.findViewById(R.id.rl_close);
        recycler_view = v.findViewById(R.id.recycler_view);
        // The tag given when the sheet was shown names the operator; getCircleList reads it, so it
        // must be set first.
        opListName = getTag();
        getCircleList();
        // The guard checks the full list, not the filtered one: if no entry matches, an adapter
        // over an empty list is still attached.
        if (circleList != null && circleList.size() > 0) {
            mAdapter = new CircleListAdapter(operatorSelection, getActivity());
            LinearLayoutManager llm1 = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(llm1);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }

        setListners();
    }

    private void setListners()
    {
        rlCancel.setOnClickListener(CircleFragment.this);
    }

    @Override
    public void onClick(View v) {
        if (v == rlCancel)
        {
            dismiss();
        }
    }

    public void getCircleList() {
        SharedPreferences prefs = getActivity().getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String json = prefs.getString(ApplicationConstant.INSTANCE.numberListPref, null);
        Gson gson = new Gson();
        // Gson returns null for a null input string, so a missing preference yields a null
        // response rather than an exception.
        NumberListResponse numberListResponse = gson.fromJson(json, NumberListResponse.class);
        circleList = numberListResponse == null ? null : numberListResponse.getNumberList();
        if (circleList == null) {
            return;
        }
        // Only the part before the first dash is compared: a tag "ABC-XYZ" gives "ABC", and a tag
        // without a dash is used whole.
        String operatorName = opListName;
        for (NumberList operator : circleList) {
            String circleName =  operator.getCircle();
            if (opListName.contains("-")) {
                int dashIndex = opListName.indexOf('-');
                operatorName = opListName.substring(0,dashIndex);
            }
            // Matching ignores case. The first entry seen for each circle wins, and later entries
            // with the same circle name are skipped.
            if (operator.getOperator().equalsIgnoreCase(operatorName)) {
                if(circleNames.contains(circleName))
                {
                }
                else {
                    operatorSelection.add(operator);
                    circleNames.add(circleName);
                    opListNameCode = operator.getIReffOp();
                    Log.e("name", String.valueOf(operator));
                }
            }
        }
    }
    /** For Rcieving value from Activity */
    @Override
    public void onPause() {
        // Unregistering on pause and registering on resume ties the subscription to the visible
        // state and avoids registering the same fragment twice.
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
