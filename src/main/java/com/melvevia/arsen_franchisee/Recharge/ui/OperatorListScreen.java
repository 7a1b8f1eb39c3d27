/*
 * Full-screen activity for picking a biller in one service category. The category comes from the
 * "from" intent extra. getOperatorList decodes the saved operator response and picks the list for
 * that category, which ListScreenAdapter shows. When a row is tapped, ItemClick opens
 * UtilityRechargeActivity with the operator's fields and the category passed as extras.
 */
package com.melvevia.arsen_franchisee.Recharge.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.Login.dto.GetOperatorResponse;
import com.melvevia.arsen_franchisee.Login.dto.OperatorObject;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;

import java.util.ArrayList;

public class OperatorListScreen extends AppCompatActivity {
    RecyclerView recycler_view;
    ListScreenAdapter mAdapter;
    /**
     * Starts empty. Categories with no mapping keep it empty, and then no adapter is attached.
     */
    ArrayList<OperatorObject> operator = new ArrayList<>();
    GetOperatorResponse operatorList = new GetOperatorResponse();
    String type = "";
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        // The launching intent must carry extras with a "from" string, because it selects which
        // operator list is shown.
        from  = getIntent().getExtras().getString("from");
        GetId();
    }

    private void GetId() {
        recycler_view = findViewById(R.id.recycler_view0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Select Operator");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The toolbar's back arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // This only fills operator; the adapter is attached afterwards, and only when the list is
        // non-empty.
        getOperatorList();
        if (operator != null && operator.size() > 0) {
            mAdapter = new ListScreenAdapter(operator,this);
            LinearLayoutManager llm1 = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(llm1);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
        }
    }

    public void getOperatorList() {
        SharedPreferences prefs = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String json1 = prefs.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        Gson gson1 = new Gson();
        operatorList = gson1.fromJson(json1, GetOperatorResponse .class);

        // Category names are matched ignoring case, so "dth" also selects the DTH list.
        if (from.equalsIgnoreCase("Prepaid")) {
            operator = operatorList.getPrepaidOperator();
        }
        if (from.equalsIgnoreCase("Postpaid")) {
            operator = operatorList.getPostpaidOperator();
        }
        // Both data card categories select nothing, so operator stays empty and the screen shows
        // no rows.
        if (from.equalsIgnoreCase("Data Card Prepaid")) {
        }
        if (from.equalsIgnoreCase("Data Card Postpaid")) {
        }
        if (from.equalsIgnoreCase("DTH")) {
            operator = operatorList.getDthOperator();
        }

        if (from.equalsIgnoreCase("Electricity")) {
            operator = operatorList.getElectricityOperator();
        }
        if (from.equalsIgnoreCase("Landline")) {
            operator = operatorList.getLandlineOperator();
        }
        if (from.equalsIgnoreCase("Gas")) {
            operator = operatorList.getGasOperator();
        }
        if (from.equalsIgnoreCase("Insurance")) {
            operator = operatorList.getInsuranceOperator();
        }
    }

    /**
     * Called by ListScreenAdapter, which passes the arguments in the order declared here.
     */
    public void ItemClick(String selected, String selectedId, String url, String param1, String param2, String param3, String param4, String accountDisplay, String displayNote) {
        // Only the name, id, url and the first three params are logged.
        Log.e("Click", " name: "+selected+", id: "+ selectedId+", url: "+url+", param1: "+param1+", param2: "+param2+", param3: "+param3);
        Intent intent = new Intent(OperatorListScreen.this, UtilityRechargeActivity.class);
        intent.putExtra("selected", selected);
        intent.putExtra("selectedId", selectedId);
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        intent.putExtra("url", url);
        // The category string from this screen's own "from" extra is forwarded under the
        // ProviderName key.
        intent.putExtra("ProviderName", from);
        intent.putExtra("AccountDisplay", accountDisplay);
        intent.putExtra("displaynote", displayNote);
        // This screen is not finished, so going back returns to the operator list.
        startActivity(intent);
    }
}
