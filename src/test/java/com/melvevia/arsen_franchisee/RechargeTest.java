/*
 * Exercises the retailer's recharge and bill screens against the seeded stub server: typing a
 * number to find its operator, choosing operators and circles from bottom sheets, filling the
 * amount from plans, offers and bill lookups, and paying. Numbers go in through keys(), so any
 * listener on the field sees each digit as a phone would; type() replaces a field in one step.
 * Most tests end by checking the amount field, the reply text, the cleared form or a Dashboard
 * balance.
 */
package com.melvevia.arsen_franchisee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.arsen_franchisee.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.arsen_franchisee.Dashboard.ui.Dashboard;
import com.melvevia.arsen_franchisee.Dashboard.ui.ReportListScreen;
import com.melvevia.arsen_franchisee.Recharge.ui.OperatorListScreen;
import com.melvevia.arsen_franchisee.Recharge.ui.RechargeActivity;
import com.melvevia.arsen_franchisee.Recharge.ui.UtilityRechargeActivity;
import com.melvevia.arsen_franchisee.Utils.ActivityActivityMessage;
import com.melvevia.arsen_franchisee.Utils.ApplicationConstant;
import com.melvevia.arsen_franchisee.Utils.GlobalBus;

import org.junit.Test;

/**
 * Mobile recharge, plans and offers, bill lookups and bill payments.
 */
public class RechargeTest extends AppTest {

    /**
     * Text of one view in a list row, waiting through row() until that row exists.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void rechargeDetectsOperatorLowersBalanceAndListsIt() {
        Dashboard dashboard = login("R2001", "ret123");
        RechargeActivity recharge = open(dashboard, "Mobile Recharge", RechargeActivity.class);
        // Typing 9810011111 digit by digit is enough for the screen to show Airtel as the
        // operator.
        keys(recharge, R.id.et_number, "9810011111");
        assertEquals("Airtel", text(recharge, R.id.tv_operator));
        keys(recharge, R.id.et_amount, "155");
        Editable number = ((EditText) recharge.findViewById(R.id.et_number)).getText();
        Editable amount = ((EditText) recharge.findViewById(R.id.et_amount)).getText();
        // Deleting the last digit leaves 981001111, nine digits. The button is then off, even
        // though the amount was rebuilt from 15 back to 155. Appending the 1 again gives ten
        // digits and turns the button on.
        number.delete(9, 10);
        amount.delete(2, 3);
        amount.append("5");
        assertFalse(recharge.findViewById(R.id.bt_recharge).isEnabled());
        number.append("1");
        assertTrue(recharge.findViewById(R.id.bt_recharge).isEnabled());
        click(recharge, R.id.bt_recharge);
        assertEquals("Recharge of Rs. 155.00 to 9810011111 successful", reply());
        confirm();

        // After success the form clears back to Select Operator. The new recharge heads both the
        // recent list, which holds five rows, and the full report behind See more, which holds
        // seven.
        RecyclerView recent = recharge.findViewById(R.id.recycler_view);
        assertEquals("9810011111", rowText(recent, 0, R.id.number));
        assertEquals(5, rows(recharge, R.id.recycler_view));
        assertEquals("", text(recharge, R.id.et_number));
        assertEquals("Select Operator", text(recharge, R.id.tv_operator));

        click(recharge, R.id.tv_see_more);
        ReportListScreen all = next(recharge, ReportListScreen.class);
        assertEquals("9810011111", rowText(all.findViewById(R.id.recycler_view), 0, R.id.number));
        assertEquals(7, rows(all, R.id.recycler_view));

        // The retailer's seeded 5000.00 less the 155 recharge gives 4845.00.
        resume(dashboard);
        waitFor(() -> text(dashboard, R.id.tv_recharge_balance).equals("Recharge ₹ 4845.00"));
    }

    @Test
    public void unknownSeriesLeavesTheOperatorToPickAndARefusedRechargeKeepsTheForm() {
        RechargeActivity recharge = open(login("R2001", "ret123"), "Mobile Recharge", RechargeActivity.class);
        keys(recharge, R.id.et_number, "9810011111");
        type(recharge, R.id.et_number, "");
        // Neither 9833011111 nor 1234567890 sets an operator, and the plan link stays hidden. With
        // no operator, an amount alone leaves the recharge button off.
        keys(recharge, R.id.et_number, "9833011111");
        assertEquals("Select Operator", text(recharge, R.id.tv_operator));
        type(recharge, R.id.et_number, "");
        keys(recharge, R.id.et_number, "1234567890");
        assertEquals("Select Operator", text(recharge, R.id.tv_operator));
        assertFalse(shown(recharge.findViewById(R.id.tv_browse_plan)));
        keys(recharge, R.id.et_amount, "100");
        assertFalse(recharge.findViewById(R.id.bt_recharge).isEnabled());

        // The first prepaid operator is picked by hand. keys() appends 9999 to the 100 already
        // typed, making 1009999, far above the balance, so the server refuses it and the number
        // stays in the form.
        click(recharge, R.id.tv_operator);
        row(sheet(recharge, "prepaid").findViewById(R.id.recycler_view), 0).findViewById(R.id.title).performClick();
        keys(recharge, R.id.et_amount, "9999");
        click(recharge, R.id.bt_recharge);
        assertEquals("Insufficient balance in recharge wallet", reply());
        assertEquals("1234567890", text(recharge, R.id.et_number));
    }

    @Test
    public void operatorAndCirclePickersOpenThePlansAndAPlanFillsTheAmount() {
        RechargeActivity recharge = open(login("R2001", "ret123"), "Mobile Recharge", RechargeActivity.class);
        click(recharge, R.id.tv_operator);
        RecyclerView operators = sheet(recharge, "prepaid").findViewById(R.id.recycler_view);
        // Row 4 of the prepaid sheet is MTNL, and the circle sheet then opens tagged with that
        // operator's name.
        row(operators, 4).findViewById(R.id.title).performClick();
        assertEquals("MTNL", text(recharge, R.id.tv_operator));

        click(recharge, R.id.tv_browse_plan);
        RecyclerView circles = sheet(recharge, "MTNL").findViewById(R.id.recycler_view);
        assertEquals("Delhi", rowText(circles, 0, R.id.title));
        row(circles, 0).findViewById(R.id.title).performClick();

        BrowsePlanScreen plans = next(recharge, BrowsePlanScreen.class);
        // Tapping a plan closes the plans screen and puts its amount, 97, into the recharge form.
        row(plans.findViewById(R.id.recycler_view), 0).performClick();
        waitFor(() -> text(recharge, R.id.et_amount).equals("97"));
        assertTrue(plans.isFinishing());

        // With the numberListPref entry removed from the preferences, the circle sheet opens with
        // no adapter, which shows that its circles come from that stored entry.
        recharge.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.numberListPref).commit();
        click(recharge, R.id.tv_operator);
        row(sheet(recharge, "prepaid").findViewById(R.id.recycler_view), 4).findViewById(R.id.title).performClick();
        click(recharge, R.id.tv_browse_plan);
        assertNull(((RecyclerView) sheet(recharge, "MTNL").findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void offerAndBsnlBillFillTheAmount() {
        RechargeActivity recharge = open(login("R2001", "ret123"), "Mobile Recharge", RechargeActivity.class);
        keys(recharge, R.id.et_number, "9810011111");
        // The offer link lists offers for the typed number. The first offer is ₹ 265, and tapping
        // it fills in 265.
        click(recharge, R.id.tv_r_offer);
        BrowsePlanScreen offers = next(recharge, BrowsePlanScreen.class);
        assertEquals("₹ 265", rowText(offers.findViewById(R.id.recycler_view), 0, R.id.amount));
        row(offers.findViewById(R.id.recycler_view), 0).performClick();
        waitFor(() -> text(recharge, R.id.et_amount).equals("265"));

        // In postpaid mode the second operator shows the view-bill link. The number is set in one
        // step, and the lookup fills in the bill amount, 645.50.
        click(recharge, R.id.radio_postpaid);
        click(recharge, R.id.tv_operator);
        RecyclerView operators = sheet(recharge, "postpaid").findViewById(R.id.recycler_view);
        row(operators, 1).findViewById(R.id.title).performClick();
        assertTrue(shown(recharge.findViewById(R.id.view_bill)));
        ((EditText) recharge.findViewById(R.id.et_number)).setText("9422012345");
        click(recharge, R.id.view_bill);
        waitFor(() -> text(recharge, R.id.et_amount).equals("645.50"));
        // A BillAmount message on the bus turns the text Bill Amount Rs. 450 into an amount of
        // 450. It is checked without waiting, so the field has already changed by the time post()
        // returns.
        GlobalBus.getBus().post(new ActivityActivityMessage("BillAmount", "Bill Amount Rs. 450"));
        assertEquals("450", text(recharge, R.id.et_amount));
    }

    @Test
    public void billPaymentAsksTheOperatorsFieldsShowsTheBillAndPays() {
        Dashboard dashboard = login("R2001", "ret123");
        OperatorListScreen operators = open(dashboard, "Electricity", OperatorListScreen.class);
        // The first Electricity operator asks for one extra field, hinted Billing Unit, and keeps
        // the second one hidden.
        row(operators.findViewById(R.id.recycler_view0), 0).findViewById(R.id.title).performClick();
        UtilityRechargeActivity pay = next(operators, UtilityRechargeActivity.class);
        assertTrue(shown(pay.findViewById(R.id.til_option1)));
        assertFalse(shown(pay.findViewById(R.id.til_option2)));
        assertEquals("Billing Unit", ((EditText) pay.findViewById(R.id.option1)).getHint().toString());

        type(pay, R.id.ed_mobile, "100200300400");
        // Paying without an amount marks the amount field and starts no screen.
        click(pay, R.id.bt_pay);
        assertNotNull(((EditText) pay.findViewById(R.id.ed_amount)).getError());
        assertNull(shadowOf(pay).getNextStartedActivity());

        type(pay, R.id.option1, "4627");
        // The bill lookup for unit 4627 replies with 1834.00 in a dialog, and that sum is paid in
        // full below.
        click(pay, R.id.view_bill);
        assertTrue(reply().contains("1834.00"));
        confirm();

        type(pay, R.id.ed_amount, "1834");
        click(pay, R.id.bt_pay);
        assertEquals("Recharge of Rs. 1834.00 to 100200300400 successful", reply());
        confirm();
        // After success the number and the extra field are emptied, yet the extra field stays
        // shown for the same operator.
        assertEquals("", text(pay, R.id.ed_mobile));
        assertTrue(shown(pay.findViewById(R.id.til_option1)));
        assertEquals("", text(pay, R.id.option1));

        // The Dashboard's utility line then reads 166.00, the seeded utility balance less the 1834
        // paid.
        resume(pay);
        waitFor(() -> text(dashboard, R.id.tv_utility_balance).equals("Utility ₹ 166.00"));
    }

    @Test
    public void dthPlanFillsTheAmount() {
        OperatorListScreen operators = open(login("R2001", "ret123"), "DTH", OperatorListScreen.class);
        row(operators.findViewById(R.id.recycler_view0), 0).findViewById(R.id.title).performClick();
        UtilityRechargeActivity pay = next(operators, UtilityRechargeActivity.class);
        // For a DTH operator the plan link opens the plans screen, and the second plan fills in
        // 420.
        click(pay, R.id.view_plane);
        BrowsePlanScreen plans = next(pay, BrowsePlanScreen.class);
        row(plans.findViewById(R.id.recycler_view), 1).performClick();
        waitFor(() -> text(pay, R.id.ed_amount).equals("420"));
    }
}
