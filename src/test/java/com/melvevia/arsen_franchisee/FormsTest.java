/*
 * Drives the forms reached from the Dashboard against the seeded stub server: DTH booking, payment
 * requests to the admin, to a franchisee and from a franchisee to one of its retailers, adding a
 * sub franchisee, and editing the profile. Each test logs in, opens a screen by its Dashboard
 * entry and fills it through the AppTest helpers. It then waits for the reply dialog and confirms
 * it. Last it checks that the form screen is finishing and that the change shows elsewhere: in a
 * report, in a reopened screen, or in the Dashboard balance once the Dashboard is resumed.
 */
package com.melvevia.arsen_franchisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.DTHBooking.ui.DTHBooking;
import com.melvevia.arsen_franchisee.Dashboard.ui.AddSubFranchaisee;
import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Dashboard.ui.FranchiseePaymentRequest;
import com.melvevia.arsen_franchisee.Dashboard.ui.ProfileActivity;
import com.melvevia.arsen_franchisee.Dashboard.ui.ReportListScreen;
import com.melvevia.arsen_franchisee.FranchiseReports.ui.FranchiseReports;
import com.melvevia.arsen_franchisee.PaymentRequest.ui.PaymentRequest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * DTH booking, payment requests, new sub franchisees and the profile.
 */
public class FormsTest extends AppTest {

    /**
     * Reads one text view inside a list row. row() first waits until the reply has supplied that
     * position and its view holder exists, so a caller may ask for a row before the list is
     * filled.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The five spinners are picked in this order, and each pick waits until its spinner holds a
     * second item. The prices then read 1798.00, a commission of 89.90 (5% of 1798.00), and
     * 1798.00 − 89.90 = 1708.10 for the retailer.
     */
    @Test
    public void dthBookingCascadesPricesAndBooks() {
        Dashboard dashboard = login("R2001", "ret123");
        DTHBooking booking = open(dashboard, "DTH Booking", DTHBooking.class);
        pick(booking, R.id.state_spinner, 1);
        pick(booking, R.id.city_spinner, 1);
        pick(booking, R.id.provider_spinner, 1);
        pick(booking, R.id.settop_spinner, 1);
        pick(booking, R.id.package_spinner, 1);
        waitFor(() -> !text(booking, R.id.price).isEmpty());
        assertEquals("1798.00", text(booking, R.id.price));
        assertEquals("89.90", text(booking, R.id.comission));
        assertEquals("1708.10", text(booking, R.id.ret_price));

        // A five-digit pincode, 40001, is refused with an error on that field and nothing is
        // booked; the six-digit 400001 below goes through.
        type(booking, R.id.name, "Asha Rao");
        type(booking, R.id.mobile, "9876501234");
        type(booking, R.id.ladnmark, "Near temple");
        type(booking, R.id.address, "12 Hill Road");
        type(booking, R.id.pincode, "40001");
        click(booking, R.id.submit);
        assertNotNull(((EditText) booking.findViewById(R.id.pincode)).getError());

        type(booking, R.id.pincode, "400001");
        click(booking, R.id.submit);
        assertEquals("DTH booking successful", reply());
        confirm();
        assertTrue(booking.isFinishing());
        // Once the confirm closes the booking, resuming the Dashboard shows the new balance: the
        // retailer's seeded 5000.00 less the 1708.10 retailer price gives 3291.90.
        resume(dashboard);
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).equals("Recharge ₹ 3291.90"));
    }

    @Test
    public void retailerRequestsFundsFromAdminAndFranchisee() {
        Dashboard dashboard = login("R2001", "ret123");
        PaymentRequest request = open(dashboard, "Payment Request", PaymentRequest.class);
        pick(request, R.id.bank_spinner, 2);
        type(request, R.id.amount, "500");
        type(request, R.id.transaction_id, "UTR778899");
        click(request, R.id.submit);
        // Without a remark the form stops with a toast and no reply dialog comes; once a remark is
        // added, the request to the admin goes through.
        assertEquals("Please Enter Remark", ShadowToast.getTextOfLatestToast());

        type(request, R.id.remark, "Deposit at HDFC");
        click(request, R.id.submit);
        reply();
        confirm();
        assertTrue(request.isFinishing());

        // Picking the second role shows the franchisee field. This request carries a franchisee id
        // and no transaction id, and it is still accepted.
        PaymentRequest toFranchisee = open(dashboard, "Payment Request", PaymentRequest.class);
        pick(toFranchisee, R.id.role_spinner, 1);
        assertTrue(shown(toFranchisee.findViewById(R.id.til_franchisee)));
        type(toFranchisee, R.id.amount, "200");
        type(toFranchisee, R.id.remark, "Top up");
        type(toFranchisee, R.id.frenchisee, "AF1001");
        click(toFranchisee, R.id.submit);
        reply();
        confirm();
        assertTrue(toFranchisee.isFinishing());

        // The report lists the newest request first. Row 0 is the 200.00 request to AF1001, and
        // row 1 is the earlier 500.00 one, still Pending.
        ReportListScreen requests = open(dashboard, "Fund Request Report", ReportListScreen.class);
        RecyclerView list = requests.findViewById(R.id.recycler_view);
        assertEquals("₹. 200.00", rowText(list, 0, R.id.balance));
        assertEquals("AF1001", rowText(list, 0, R.id.req_to));
        assertEquals("₹. 500.00", rowText(list, 1, R.id.balance));
        assertEquals("Pending", rowText(list, 1, R.id.status));
    }

    @Test
    public void franchiseeRequestsFromBankAndPaysARetailerDirectly() {
        Dashboard dashboard = login("AF1001", "fr123");
        FranchiseePaymentRequest bank = open(dashboard, "Payment Request", FranchiseePaymentRequest.class);
        // Opened from the Dashboard, the form hides its direct section and asks for a bank. The
        // 10000 request does not lower the balance checked at the end.
        assertFalse(shown(bank.findViewById(R.id.direct_layout)));
        pick(bank, R.id.bank_spinner, 1);
        type(bank, R.id.amount, "10000");
        type(bank, R.id.remark, "NEFT to SBI");
        type(bank, R.id.transaction_id, "UTR1");
        click(bank, R.id.submit);
        reply();
        confirm();
        assertTrue(bank.isFinishing());

        FranchiseReports retailers = open(dashboard, "Map Franchise Retailer Report", FranchiseReports.class);
        RecyclerView list = retailers.findViewById(R.id.recycler_view);
        assertEquals("R2001", rowText(list, 0, R.id.FranchiseId));
        // The row's image opens the same form in direct mode for that retailer. getName looks the
        // retailer up: Vikram Singh, holding 5000.00.
        row(list, 0).findViewById(R.id.imageView).performClick();
        FranchiseePaymentRequest direct = next(retailers, FranchiseePaymentRequest.class);
        assertTrue(shown(direct.findViewById(R.id.direct_layout)));
        click(direct, R.id.getName);
        waitFor(() -> text(direct, R.id.name).equals("Vikram Singh"));
        assertEquals("Balance ₹. 5000.00", text(direct, R.id.user_bal));

        type(direct, R.id.amount, "300");
        type(direct, R.id.remark, "Advance");
        click(direct, R.id.submit);
        // A direct payment asks for confirmation before it is sent, so one confirm comes before
        // the reply dialog and one after it. The franchisee's 25000.00 less the 300 paid leaves
        // 24700.00.
        confirm();
        reply();
        confirm();
        assertTrue(direct.isFinishing());
        resume(dashboard);
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).equals("Recharge ₹ 24700.00"));
    }

    @Test
    public void newSubFranchiseeNeedsEveryFieldAndShowsInTheReport() {
        Dashboard dashboard = login("AF1001", "fr123");
        AddSubFranchaisee add = open(dashboard, "Add Sub Franchisee", AddSubFranchaisee.class);
        // Submitting the empty form marks the name field and starts no screen.
        click(add, R.id.submit);
        assertNotNull(((EditText) add.findViewById(R.id.name)).getError());
        assertNull(shadowOf(add).getNextStartedActivity());

        pick(add, R.id.state_spinner, 2);
        pick(add, R.id.city_spinner, 1);
        type(add, R.id.name, "Neha Kapoor");
        type(add, R.id.outletName, "Kapoor Mobiles");
        type(add, R.id.mobile, "9876512345");
        type(add, R.id.email, "neha@example.com");
        type(add, R.id.address, "7 Park Street");
        type(add, R.id.area, "Connaught Place");
        type(add, R.id.pincode, "110001");
        click(add, R.id.submit);
        // The success text carries the new sub franchisee's id, AF1005.
        assertTrue(reply().contains("AF1005"));
        confirm();
        assertTrue(add.isFinishing());

        FranchiseReports subs = open(dashboard, "SubFranchise Report", FranchiseReports.class);
        RecyclerView list = subs.findViewById(R.id.recycler_view);
        // Waiting for exactly three rows, not only for row 2, makes sure the new entry has
        // arrived; it is listed last, after the other two.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Neha Kapoor", rowText(list, 2, R.id.FranchiseName));
    }

    /**
     * Shared by both profile tests. It edits the area, the pincode and the bank (position 4 is
     * Axis Bank), then reopens the profile to see them stored. The gender, which is left alone,
     * must read the same as before.
     */
    private void editProfile(String userId, String password) {
        Dashboard dashboard = login(userId, password);
        ProfileActivity profile = open(dashboard, "Profile", ProfileActivity.class);
        assertEquals(userId, text(profile, R.id.userId));
        click(profile, R.id.floatingActionButton);
        assertTrue(shown(profile.findViewById(R.id.update)));
        waitFor(() -> ((Spinner) profile.findViewById(R.id.city_spinner)).getAdapter().getCount() > 1);
        pick(profile, R.id.bank_spinner, 4);
        type(profile, R.id.et_area, "Bandra East");
        type(profile, R.id.et_pincode, "400051");
        click(profile, R.id.submit);
        reply();
        confirm();
        assertTrue(profile.isFinishing());

        ProfileActivity later = open(dashboard, "Profile", ProfileActivity.class);
        assertEquals("Bandra East", text(later, R.id.area));
        assertEquals("400051", text(later, R.id.pincode));
        assertEquals("Axis Bank", text(later, R.id.bankname));
        assertEquals(text(profile, R.id.gender), text(later, R.id.gender));
    }

    @Test
    public void retailerProfileEditShowsLater() {
        editProfile("R2001", "ret123");
    }

    @Test
    public void franchiseeProfileEditShowsLater() {
        // The same edit, made by franchisee AF1002 instead of a retailer.
        editProfile("AF1002", "fr456");
    }
}
