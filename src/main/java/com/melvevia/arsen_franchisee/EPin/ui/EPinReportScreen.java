/*
 * Shows the e-pin report list for the JSON handed in as the "Response" extra, with an optional
 * date-range search. onCreate sets up the toolbar and runs GetId to find views and create the
 * loader. It then wires two date pickers that write dd/MMM/yyyy text into toDate and fromDate, and
 * calls dataParse to build the list. The filter menu item shows or hides the search panel, and
 * tapping the search icon reads the role from login preferences and passes both date texts,
 * "Search" and the loader to one of two UtilMethods methods. specificReportList re-runs dataParse
 * with a new reply, swapping in a fresh adapter.
 */
package com.melvevia.arsen_franchisee.EPin.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.EPin.dto.EPinReport;
import com.melvevia.arsen_franchisee.EPin.dto.EPinReportResponse;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class EPinReportScreen extends AppCompatActivity implements View.OnClickListener {
    TextView toDate, fromDate;
    LinearLayout search;
    RelativeLayout searchIconContainer;
    /**
     * True while the next filter tap should show the search panel; each tap flips it.
     */
    boolean filter = true;
    Loader loader;
    EPinReportResponse ePinReportResponse;
    /**
     * Starts empty and is replaced by the parsed list in dataParse.
     */
    ArrayList<EPinReport> ePinReports = new ArrayList<>();
    String res;
    LinearLayoutManager mLayoutManager;
    RecyclerView recycler_view;
    EPinReportAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epin_report);
        Bundle bundle = getIntent().getExtras();
        // The launching Intent must carry extras, else getExtras() returns null; the raw reply is
        // kept in res.
        res = bundle.getString("Response");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("E-Pin Report");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Must run before the date pickers are wired below, because they attach listeners to
        // toDate and fromDate, which GetId looks up.
        GetId();
        // Starts at the current time and keeps the last picked date, so reopening the picker
        // starts there.
        final Calendar myCalendarTo = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener dateTo = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view1, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendarTo.set(Calendar.YEAR, year);
                myCalendarTo.set(Calendar.MONTH, monthOfYear);
                myCalendarTo.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                // monthOfYear counts from 0, and Locale.US gives English month abbreviations: day
                // 5 with monthOfYear 2 formats as "05/Mar/" followed by the four-digit year.
                String myFormat = "dd/MMM/yyyy";
                SimpleDateFormat sdfTo = new SimpleDateFormat(myFormat, Locale.US);
                toDate.setText(sdfTo.format(myCalendarTo.getTime()));

            }

        };
        toDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new DatePickerDialog(EPinReportScreen.this, dateTo, myCalendarTo
                        .get(Calendar.YEAR), myCalendarTo.get(Calendar.MONTH),
                        myCalendarTo.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        // Kept apart from myCalendarTo so picking one date never moves the other.
        final Calendar myCalendarFrom = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener dateFrom = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view1, int year,
                                  int monthOfYear, int dayOfMonth) {
                myCalendarFrom.set(Calendar.YEAR, year);
                myCalendarFrom.set(Calendar.MONTH, monthOfYear);
                myCalendarFrom.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                String myFormat = "dd/MMM/yyyy";
                SimpleDateFormat sdfTo = new SimpleDateFormat(myFormat, Locale.US);
                fromDate.setText(sdfTo.format(myCalendarFrom.getTime()));

            }

        };
        fromDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                new DatePickerDialog(EPinReportScreen.this, dateFrom, myCalendarFrom
                        .get(Calendar.YEAR), myCalendarFrom.get(Calendar.MONTH),
                        myCalendarFrom.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // Runs last, after GetId has found recycler_view.
        dataParse(res);

    }

    /**
     * res must be JSON object text; Gson returns null for a null string, and getEPinReport is
     * called on the result right away.
     */
    private void dataParse(String res) {
        Gson gson = new Gson();
        ePinReportResponse = gson.fromJson(res,
                EPinReportResponse.class);
        ePinReports = ePinReportResponse.getEPinReport();
        // A new adapter and layout manager are made on each call, so a later reply replaces the
        // whole list rather than adding to it.
        adapter = new EPinReportAdapter(ePinReports, EPinReportScreen.this);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(adapter);
    }

    private void GetId() {
        // The loader is created once here and reused by every search.
        loader = new Loader(EPinReportScreen.this, android.R.style.Theme_Translucent_NoTitleBar);
        toDate = findViewById(R.id.toDate);
        fromDate = findViewById(R.id.fromDate);
        search = findViewById(R.id.search);
        searchIconContainer = findViewById(R.id.searchIconContainer);
        recycler_view = findViewById(R.id.recycler_view);
        SetListener();
    }

    private void SetListener() {
        // The activity itself listens, and onClick tells sources apart by view identity.
        searchIconContainer.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_filter) {
            // The first tap makes the search panel visible, and the next one hides it with GONE so
            // it takes no space.
            if (filter) {
                filter = false;
                search.setVisibility(View.VISIBLE);
            } else {
                filter = true;
                search.setVisibility(View.GONE);
            }

            // Returning true marks the item as handled; other items go to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Re-renders the screen from a new reply by the same path as at launch.
     */
    public void specificReportList(String res) {
        dataParse(res);
    }
    @Override
    public void onClick(View v) {
        if (v == searchIconContainer) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(EPinReportScreen.this)) {
                // The loader is shown and marked not cancelable, then handed to the UtilMethods
                // call below.
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                SharedPreferences sharedPreferences = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Activity.MODE_PRIVATE);
                // "User", in any letter case, goes to GetEPinReport, and every other role goes to
                // getEPinReportFranchisee.
                String roleId =sharedPreferences.getString(ApplicationConstant.INSTANCE.RoleId, null);
                // Assumes that login stored a RoleId; getString returns null when it is absent.
                if (roleId.equalsIgnoreCase("User")){
                    // toDate is passed before fromDate, and both are the trimmed display texts, in
                    // dd/MMM/yyyy form once a date is picked.
                    UtilMethods.INSTANCE.GetEPinReport(EPinReportScreen.this, toDate.getText().toString().trim(), fromDate.getText().toString().trim(), "Search",loader);
                }else {
                    UtilMethods.INSTANCE.getEPinReportFranchisee(EPinReportScreen.this, toDate.getText().toString().trim(), fromDate.getText().toString().trim(), "Search",loader);
                }
            } else {
                // When offline, no request is made and the loader is never shown; NetworkError
                // gets the title and message strings instead.
                UtilMethods.INSTANCE.NetworkError(EPinReportScreen.this, getResources().getString(R.string.err_msg_network_title),
                        getResources().getString(R.string.err_msg_network));
            }
        }

    }
}
