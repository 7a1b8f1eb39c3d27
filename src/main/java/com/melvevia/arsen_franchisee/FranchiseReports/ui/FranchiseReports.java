/*
 * Parses a JSON report passed in the launching intent into a list of service providers and shows
 * it in a RecyclerView with a live search box. onCreate reads the "response" and "from" extras,
 * titles the toolbar with the report name, looks up the views and then builds the list. For the
 * sub franchise commission report, the first entry is split off into the public franchise field.
 * Each change to the search text rebuilds a filtered list and pushes it into the adapter. Update
 * starts a network refresh of the sub franchise commission data.
 */
package com.melvevia.arsen_franchisee.FranchiseReports.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melvevia.arsen_franchisee.DTHBooking.dto.Serviceprovider;
import com.melvevia.arsen_franchisee.FranchiseReports.adapter.ReportsAdapter;
import com.melvevia.arsen_franchisee.R;
import com.melvevia.arsen_franchisee.Utils.Loader;
import com.melvevia.arsen_franchisee.Utils.SubFranchiseCommission;
import com.melvevia.arsen_franchisee.Utils.UtilMethods;

import java.util.ArrayList;

public class FranchiseReports extends AppCompatActivity
{

    SearchView searchView;
    Toolbar toolbar;
    String respose = "";
    String from = "";
    ArrayList<Serviceprovider> records;
    RecyclerView recyclerView;
    ReportsAdapter reportsAdapter;
    /**
     * Holds the leading entry of the sub franchise commission report after it is taken out of
     * records; it stays null for other reports or for an empty list.
     */
    public Serviceprovider franchise;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franchise_reports);
        // The "from" extra is the report name; it titles the toolbar, selects the sub franchise
        // handling below and is passed on to the adapter.
        respose = getIntent().getExtras().getString("response","");
        from =  getIntent().getExtras().getString("from","");
        // setToolbar must follow the extras read because it uses from as the title, and getID must
        // run before loadData, which uses the recycler and search views.
        setToolbar();
        getID();
        loadData();
    }
    private void loadData(){
        // A missing provider list in the parsed JSON becomes an empty list, so the adapter and the
        // filter never iterate over null.
        records =   new Gson().fromJson(respose, SubFranchiseCommission.class).getServiceprovider();
        if (records == null) {
            records = new ArrayList<>();
        }
        // equalsIgnoreCase lets any capitalisation of the report name match, and the isEmpty check
        // keeps get(0) from throwing on an empty report.
        if(from.equalsIgnoreCase("Sub Franchise Commission Report") && !records.isEmpty())
        {
            // the first entry is the franchise itself, not a sub franchise
            franchise = records.get(0);
            if(records.contains(franchise))
            {
                records.remove(franchise);
            }
        }
        // records stays the full list that filter always searches, so one search never narrows the
        // next; the adapter only receives filtered copies through updateList.
        reportsAdapter =   new ReportsAdapter(this, records, from);
        recyclerView.setLayoutManager(new LinearLayoutManager(FranchiseReports.this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(reportsAdapter);
        setSearchListener();

    }
   private void setSearchListener(){
       searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
           @Override
           public boolean onQueryTextSubmit(String query) {
               return false;
           }

           @Override
           public boolean onQueryTextChange(String newText) {
               filter(newText);
               return false;
           }
       });
   }
   /**
    * Keeps entries whose user name or franchisee id contains text, ignoring case; a null field
    * just fails its half of the test. For example, typing "ra" keeps a user named "Ravi" and an id
    * "FRA12". An empty query matches every entry with at least one non-null field.
    */
   private void filter(String text) {
       //new array list that will hold the filtered data
       ArrayList<Serviceprovider> filterdNames = new ArrayList<>();

       //looping through existing elements
       for (Serviceprovider s : records) {
           //if the existing elements contains the search input
           if ((s.getUserName() != null && s.getUserName().toLowerCase().contains(text.toLowerCase())) || (s.getFranchiseeid() != null && s.getFranchiseeid().toLowerCase().contains(text.toLowerCase()))) {
               //adding the element to filtered list
               filterdNames.add(s);
           }
       }

       //calling a method of the adapter class and passing the filtered list
       reportsAdapter.updateList(filterdNames);
   }
    private void getID()
    {
        searchView = findViewById(R.id.searchView);
        recyclerView = findViewById(R.id.recycler_view);
    }
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle(from);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              onBackPressed();
            }
        });

    }
    /**
     * Refreshes the sub franchise commission data only when a network is available, first showing
     * a loader that back or an outside tap cannot dismiss and handing it to the service call;
     * offline it shows the network error dialog instead.
     */
    public void Update()
    {
        if(UtilMethods.INSTANCE.isNetworkAvialable(this))
        {
            Loader loader = new Loader(this, android.R.style.Theme_Translucent_NoTitleBar);
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.ReportSubFranchiseCommissionService(FranchiseReports.this, loader);
        }
        else
        {
            UtilMethods.INSTANCE.NetworkError(FranchiseReports.this,
                    getResources().getString(R.string.err_msg_network_title),
                    getResources().getString(R.string.err_msg_network));
        }
    }

}
