/*
 * Drives each report screen end to end through the dashboard with Robolectric, logging in as
 * either a retailer (R2001) or a franchisee (AF1001), opening a report by its menu title and
 * checking row counts and cell text in its recycler view. Most checks on counts go through waitFor
 * rather than a direct assertion, because rows can appear only after the screen's request has been
 * answered. The private search helper is shared by the date-filtered reports. Tests that change
 * money read the dashboard balance after resume to see the new figure.
 */
package com.melvevia.arsen_franchisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Dashboard.ui.LedgerReport;
import com.melvevia.arsen_franchisee.Dashboard.ui.ReportListScreen;
import com.melvevia.arsen_franchisee.EPin.ui.EPinReportScreen;
import com.melvevia.arsen_franchisee.EPin.ui.EPinTransfetReport;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.FranchiseReports;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.WalletTransferActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ledgers, E-Pin reports, the sub franchise reports and the report list.
 */
public class ReportsTest extends AppTest {

    /**
     * Reads the text of one cell by finding the row view at the given adapter position in the
     * screen's recycler_view and then the child view with the given id, so position must be a row
     * that exists.
     */
    private static String rowText(Activity activity, int position, int id) {
        return ((TextView) row(activity.findViewById(R.id.recycler_view), position).findViewById(id)).getText().toString();
    }

    /**
     * Opens the search panel from the filter menu, sets the dates as the date pickers do, and
     * searches.
     */
    private static void search(Activity report, String from, String to) {
        // The search panel is only reachable from the filter menu item, and asserting it is shown
        // catches a menu that failed to open it before the date fields are filled.
        shadowOf(report).clickMenuItem(R.id.action_filter);
        assertTrue(shown(report.findViewById(R.id.search)));
        ((TextView) report.findViewById(R.id.fromDate)).setText(from);
        ((TextView) report.findViewById(R.id.toDate)).setText(to);
        // Dates are written straight into the from and to fields in the dd/MMM/yyyy form, skipping
        // the pickers, and only the search icon sends the query.
        click(report, R.id.searchIconContainer);
    }

    @Test
    public void retailerLedgerDayBookAndEPinReportsSearchByDates() {
        Dashboard dashboard = login("R2001", "ret123");
        LedgerReport ledger = open(dashboard, "Ledger Report", LedgerReport.class);
        waitFor(() -> rows(ledger, R.id.recycler_view) == 4);
        // Narrowing the retailer ledger to 05 to 10 Dec keeps 2 of the 4 rows, with TX100203 as
        // the first row shown.
        search(ledger, "05/Dec/2026", "10/Dec/2026");
        waitFor(() -> rows(ledger, R.id.recycler_view) == 2);
        assertEquals("TX100203", rowText(ledger, 0, R.id.trId));
        // Choosing the utility wallet and searching again over the same dates leaves no rows, so
        // these two entries are not utility entries.
        click(ledger, R.id.utility);
        click(ledger, R.id.searchIconContainer);
        waitFor(() -> rows(ledger, R.id.recycler_view) == 0);

        LedgerReport dayBook = open(dashboard, "Day Book", LedgerReport.class);
        // Day Book shares the LedgerReport screen but hides the wallet choice, and lists 5 rows
        // before any search.
        assertFalse(shown(dayBook.findViewById(R.id.radio_group)));
        waitFor(() -> rows(dayBook, R.id.recycler_view) == 5);
        search(dayBook, "11/Dec/2026", "12/Dec/2026");
        waitFor(() -> rows(dayBook, R.id.recycler_view) == 1);
        assertEquals("TX100204", rowText(dayBook, 0, R.id.trId));

        EPinReportScreen ePins = open(dashboard, "E-Pin Report", EPinReportScreen.class);
        assertEquals("5509876543", rowText(ePins, 0, R.id.epinno));
        // A range from 03 to 16 Dec leaves the retailer's E-Pin report empty, so none of its pins
        // has a date inside that range.
        search(ePins, "03/Dec/2026", "16/Dec/2026");
        waitFor(() -> rows(ePins, R.id.recycler_view) == 0);
    }

    @Test
    public void franchiseeLedgerAndEPinTransfersSearchByDates() {
        Dashboard dashboard = login("AF1001", "fr123");
        LedgerReport ledger = open(dashboard, "Ledger Report", LedgerReport.class);
        // For a franchisee the ledger also hides the wallet choice; 01 to 09 Dec yields 3 rows.
        assertFalse(shown(ledger.findViewById(R.id.radio_group)));
        search(ledger, "01/Dec/2026", "09/Dec/2026");
        waitFor(() -> rows(ledger, R.id.recycler_view) == 3);

        EPinReportScreen ePins = open(dashboard, "E-Pin Report", EPinReportScreen.class);
        waitFor(() -> rows(ePins, R.id.recycler_view) == 4);
        // Row 2 of the franchisee's E-Pin report was used by R2007, checked only after all 4 rows
        // are present.
        assertEquals("R2007", rowText(ePins, 2, R.id.UsedUserId));

        EPinTransfetReport transfers = open(dashboard, "E-Pin Transfer Report", EPinTransfetReport.class);
        waitFor(() -> rows(transfers, R.id.recycler_view) == 2);
        search(transfers, "01/Dec/2026", "03/Dec/2026");
        waitFor(() -> rows(transfers, R.id.recycler_view) == 1);
        // The pin transferred between 01 and 03 Dec is 5509876543, the same number that the
        // retailer's E-Pin report shows first.
        assertEquals("5509876543", rowText(transfers, 0, R.id.epinno));
    }

    @Test
    public void commissionEditChecksTheLimitAndReloads() {
        FranchiseReports report = open(login("AF1001", "fr123"), "Sub Franchise Commission Report", FranchiseReports.class);
        // Counts and cells are asserted directly here, without waitFor, so the screen has its rows
        // as soon as it is opened.
        assertEquals(2, rows(report, R.id.recycler_view));
        assertEquals("AF1003", rowText(report, 0, R.id.FranchiseId));
        row(report.findViewById(R.id.recycler_view), 0).findViewById(R.id.imageView).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText recharge = edit.findViewById(R.id.RechargeCommission);
        // 5 is above the franchisee's own limit and is refused with "Invalid Amount" on the field,
        // leaving the dialog open for the next try.
        recharge.setText("5");
        edit.findViewById(R.id.submit).performClick();
        assertEquals("Invalid Amount", recharge.getError().toString());

        // 2.5 is accepted: the dialog closes, this screen finishes and a new FranchiseReports
        // shows the first row's recharge commission as "R : ₹ 2.50".
        recharge.setText("2.5");
        edit.findViewById(R.id.submit).performClick();
        FranchiseReports reloaded = next(report, FranchiseReports.class);
        assertFalse(edit.isShowing());
        assertTrue(report.isFinishing());
        assertEquals("R : ₹ 2.50", rowText(reloaded, 0, R.id.Recharge));

        // Both a reply with no Serviceprovider key and one with an empty array must build the
        // screen from the intent extras and show 0 rows rather than fail.
        for (String reply : new String[]{"{}", "{\"Serviceprovider\":[]}"}) {
            Intent empty = new Intent().putExtra("response", reply).putExtra("from", "Sub Franchise Commission Report");
            assertEquals(0, rows(Robolectric.buildActivity(FranchiseReports.class, empty).setup().get(), R.id.recycler_view));
        }
    }

    @Test
    public void walletTransferFetchesTheBalanceAndMovesTheAmount() {
        Dashboard dashboard = login("AF1001", "fr123");
        FranchiseReports subs = open(dashboard, "SubFranchise Report", FranchiseReports.class);
        row(subs.findViewById(R.id.recycler_view), 0).findViewById(R.id.imageView).performClick();
        WalletTransferActivity transfer = next(subs, WalletTransferActivity.class);
        // The transfer screen opens already showing AF1003 and its balance of 25000.00, so the
        // fetch has completed before these checks.
        assertEquals("25000.00", text(transfer, R.id.tv_balance));
        assertEquals("AF1003", text(transfer, R.id.tv_transUserId));

        // Submitting with no amount must set an error on the amount field.
        click(transfer, R.id.btn_submit);
        assertNotNull(((EditText) transfer.findViewById(R.id.edit_transAmt)).getError());
        type(transfer, R.id.edit_transAmt, "250");
        click(transfer, R.id.btn_submit);
        // A 250 transfer is confirmed in the reply and the amount field is cleared for the next
        // entry.
        assertTrue(reply().startsWith("Rs. 250.00 transferred to"));
        assertEquals("", text(transfer, R.id.edit_transAmt));

        resume(dashboard);
        // After resume the dashboard shows 25000.00 − 250 = 24750.00 in the recharge wallet.
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).equals("Recharge ₹ 24750.00"));
    }

    @Test
    public void mapFranchiseRetailerReportSearchesByNameOrId() {
        FranchiseReports retailers = open(login("AF1001", "fr123"), "Map Franchise Retailer Report", FranchiseReports.class);
        assertEquals(3, rows(retailers, R.id.recycler_view));
        SearchView search = retailers.findViewById(R.id.searchView);
        // The filter matches the id regardless of case ("r2002" finds R2002) and, in the next
        // query, the name as well ("vikram" finds R2001); both results are asserted without
        // waiting.
        search.setQuery("r2002", false);
        assertEquals(1, rows(retailers, R.id.recycler_view));
        search.setQuery("vikram", false);
        assertEquals("R2001", rowText(retailers, 0, R.id.FranchiseId));
    }

    @Test
    public void retailerFundRequestsApproveAndReject() {
        Dashboard dashboard = login("AF1001", "fr123");
        ReportListScreen requests = open(dashboard, "Retailer Fund Requests", ReportListScreen.class);
        RecyclerView list = requests.findViewById(R.id.recycler_view);
        assertEquals("R2002", rowText(requests, 0, R.id.userId));
        // A pending request shows its req_status view, which must hide once the request is
        // approved.
        assertTrue(shown(row(list, 0).findViewById(R.id.req_status)));

        row(list, 1).findViewById(R.id.approved).performClick();
        confirm();
        reply();
        waitFor(() -> rowText(requests, 1, R.id.status).equals("Approved"));
        assertFalse(shown(row(list, 1).findViewById(R.id.req_status)));

        // Rejecting row 0 needs only the confirmation, and its status becomes "Rejected".
        row(list, 0).findViewById(R.id.reject).performClick();
        confirm();
        waitFor(() -> rowText(requests, 0, R.id.status).equals("Rejected"));

        resume(dashboard);
        // Only the approval moves money out of the franchisee's wallet, so the drop to 23000.00
        // comes from the approved request alone.
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).equals("Recharge ₹ 23000.00"));
    }

    @Test
    public void otherReportsListTheirRowsAndTheDownlinePages() {
        Dashboard dashboard = login("AF1001", "fr123");
        ReportListScreen downline = open(dashboard, "Downline", ReportListScreen.class);
        RecyclerView list = downline.findViewById(R.id.recycler_view);
        assertEquals(5, rows(downline, R.id.recycler_view));
        assertEquals("R2001", rowText(downline, 0, R.id.userId));
        // Fetching row 4, the last of the first page of 5, brings in the next page, giving 8 rows
        // with R2007 last.
        row(list, 4);
        waitFor(() -> rows(downline, R.id.recycler_view) == 8);
        assertEquals("R2007", rowText(downline, 7, R.id.userId));
        // Checking 8 again confirms that reaching the end of the second page, which is only 3 rows
        // long, adds no further rows.
        waitFor(() -> rows(downline, R.id.recycler_view) == 8);

        ReportListScreen transfers = open(dashboard, "Money Transfer Report", ReportListScreen.class);
        // The money transfer, sales day book and company bank lists each load once, and their
        // first or chosen row is compared as formatted text.
        assertEquals(1, rows(transfers, R.id.recycler_view));
        assertEquals("5000.00", rowText(transfers, 0, R.id.amount));

        ReportListScreen sales = open(dashboard, "Sales Day Book", ReportListScreen.class);
        assertEquals(1, rows(sales, R.id.recycler_view));
        assertEquals("500.00", rowText(sales, 0, R.id.Rechargesale));

        ReportListScreen banks = open(dashboard, "Company Banks", ReportListScreen.class);
        assertEquals(2, rows(banks, R.id.recycler_view));
        assertEquals("HDFC Bank", rowText(banks, 1, R.id.bankName));
    }
}
