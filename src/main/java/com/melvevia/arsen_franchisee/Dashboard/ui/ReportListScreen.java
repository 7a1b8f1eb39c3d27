/*
 * Opens with a report reply in the intent and, in dataParse, picks a parser and adapter for it by
 * the exact Type string, with company bank accounts as the fallback for any unmatched Type. Only
 * the Downline report pages: a scroll listener asks UtilMethods.Report for the next page when the
 * last row is visible, and specificReportList appends the page it is given. pageIndex, loading and
 * lastPage are the state shared between the listener and specificReportList.
 */
package com.melvevia.arsen_franchisee.Dashboard.ui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DMR.dto.DMRResponse;
import com.melvevia.arsen_franchisee.DMR.ui.DMRReportAdapter;
import com.melvevia.arsen_franchisee.Dashboard.dto.BalanceResponse;
import com.melvevia.arsen_franchisee.Dashboard.dto.DownlineReport;
import com.melvevia.arsen_franchisee.Dashboard.dto.LedgerResponse;
import com.melvevia.arsen_franchisee.FranchiseeFundReport.dto.FranchiseeReqResponse;
import com.melvevia.arsen_franchisee.FranchiseeFundReport.ui.FranchiseeAdapter;
import com.melvevia.arsen_franchisee.PaymentRequest.dto.CompanyBankResponse;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.UserDayBook.ui.DayBookAdapter;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

/**
 * One list for the reports that have no screen of their own. The "Type" extra names the report
 * (and is the title) and picks the adapter; the "Response" extra holds the first reply. The
 * downline loads its next page, by pageindex, when its last row shows.
 */
public class ReportListScreen extends AppCompatActivity {
    RecyclerView recycler_view;
    String type;
    DownLineAdapter downLineAdapter;
    int pageIndex = 1;
    /**
     * loading blocks new requests while one is pending; lastPage stops them for good once an empty
     * page comes back.
     */
    boolean loading = false, lastPage = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_list);
        type = getIntent().getExtras().getString("Type");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(type);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        dataParse(getIntent().getExtras().getString("Response"));
    }

    private void dataParse(String response) {
        Gson gson = new Gson();
        if (type.equals("Fund Request Report") || type.equals("Retailer Fund Requests")) {
            recycler_view.setAdapter(new FranchiseeAdapter(gson.fromJson(response, FranchiseeReqResponse.class).getFundRequestReport(),
                    this, type.equals("Retailer Fund Requests") ? "Retailer" : ""));
        } else if (type.equals("Downline")) {
            downLineAdapter = new DownLineAdapter(gson.fromJson(response, BalanceResponse.class).getDownlineReport(), this);
            recycler_view.setAdapter(downLineAdapter);
            recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // The check fires when the last row is in view, e.g. with 20 rows once
                    // position 19 shows; the flags keep further scrolls from sending a second
                    // request for the same page.
                    if (!loading && !lastPage && layoutManager.findLastVisibleItemPosition() == downLineAdapter.getItemCount() - 1) {
                        // Set before posting, so scroll events that arrive before the posted code
                        // runs do not queue a second request.
                        loading = true;
                        // The empty footer row shows while the next page loads.
                        recyclerView.post(() -> {
                            downLineAdapter.addLoadingFooter();
                            // The first page came in the intent as page 1, so pre-incrementing
                            // sends "2" on the first request and "3" on the next; no loader is
                            // passed for page loads.
                            UtilMethods.INSTANCE.Report(ReportListScreen.this, type, String.valueOf(++pageIndex), null);
                        });
                    }
                }
            });
        } else if (type.equals("Money Transfer Report")) {
            recycler_view.setAdapter(new DMRReportAdapter(gson.fromJson(response, DMRResponse.class).getMoneyTransferReport(), this));
        } else if (type.equals("Sales Day Book")) {
            recycler_view.setAdapter(new DayBookAdapter(gson.fromJson(response, LedgerResponse.class).getSalseReport(), this));
        } else if (type.equals("Recharge Report")) {
            LedgerResponse ledgerResponse = gson.fromJson(response, LedgerResponse.class);
            recycler_view.setAdapter(new FiveRechargeAdapter(ledgerResponse.getRechargeReport(), this, ledgerResponse.getRechargeReport().size()));
        } else {
            recycler_view.setAdapter(new BankingAdapter(gson.fromJson(response, CompanyBankResponse.class).getBankAccount(), this));
        }
    }

    /**
     * A reply for this list: the downline's next page is appended in place of the footer row (an
     * empty page ends the paging); any other report is shown afresh.
     */
    public void specificReportList(String response) {
        // With no downline adapter yet, the reply is a whole report and goes through the same path
        // as onCreate.
        if (downLineAdapter == null) {
            dataParse(response);
            return;
        }
        // The footer is taken off before rows are appended, so it is the last row only while a
        // page loads.
        downLineAdapter.removeLoadingFooter();
        ArrayList<DownlineReport> page = new Gson().fromJson(response, BalanceResponse.class).getDownlineReport();
        // A null or empty page ends paging, e.g. when page 4 has no rows, page 5 is never asked
        // for.
        lastPage = page == null || page.isEmpty();
        if (!lastPage) {
            downLineAdapter.addAll(page);
        }
        // Cleared last, after the rows are in, so the next scroll to the new last row can request
        // again.
        loading = false;
    }
}
