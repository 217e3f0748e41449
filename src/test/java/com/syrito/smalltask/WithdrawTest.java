/*
 * Checks the redeem screen: the balances and minimums it shows, a top-up request reaching the
 * backend, and three refusals. redeemTopUp() signs in, opens the screen, opens the top-up dialog,
 * types an account and sends it. It keeps the screen in a field for the later checks and returns
 * the dialog, so callers can check whether it stayed open.
 */
package com.syrito.smalltask;

import static com.syrito.smalltask.TasksTest.text;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WithdrawTest extends Phone {

    Withdrow withdrow;

    Dialog redeemTopUp(String account) throws Exception {
        signedIn();
        withdrow = open(Withdrow.class);
        withdrow.findViewById(R.id.topupid).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.paymentnumberid2)).setText(account);
        dialog.findViewById(R.id.paymentrequestsent).performClick();
        settle();
        return dialog;
    }

    @Test
    public void balanceAndMinimumsShowAndRedeemIsAccepted() throws Exception {
        redeemTopUp("01700000000");
        // The seeded 12000 minus the 5000 top-up minimum leaves 7000.
        assertEquals("7000", text(withdrow, R.id.cointextid));
        // Backend.bdt derives both local-currency figures as the balance times a seeded rate,
        // rounded half up to two places, so they follow the 7000 that is left.
        assertEquals("70.00", text(withdrow, R.id.bdtid1));
        assertEquals("56.00", text(withdrow, R.id.bdtid2));
        assertEquals("5000.0", text(withdrow, R.id.topup));
        assertEquals("10000.0", text(withdrow, R.id.bktextid));
        assertEquals("20000.0", text(withdrow, R.id.bkash2));
        // One entry per accepted request: email, amount as sent, method and account.
        assertEquals("[demo@example.com 5000.0 TopUp 01700000000]", backend.payments.toString());
        assertTrue(dialogText().contains("Thanks... !"));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertTrue(withdrow.isFinishing());
    }

    @Test
    public void redeemRefusedByServerIsShown() throws Exception {
        signedIn();
        withdrow = open(Withdrow.class);
        // Lowered after the screen has loaded the 12000 balance, so the app still sends the
        // request and the backend refuses it.
        backend.users.get("demo@example.com").points = java.math.BigDecimal.ONE;
        // Calls the click handler directly, with no view.
        withdrow.bkash1(null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.paymentnumberid2)).setText("01711111111");
        dialog.findViewById(R.id.paymentrequestsent).performClick();
        settle();
        assertTrue(dialogText().contains("Your balance is too low for this request."));
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        settle();
        assertFalse(withdrow.isFinishing());
        assertTrue(backend.payments.isEmpty());
    }

    @Test
    public void belowMinimumOpensNoRedeem() throws Exception {
        signedIn();
        withdrow = open(Withdrow.class);
        // The seeded 12000 is expected to be under this method's minimum, so only a notice opens.
        withdrow.findViewById(R.id.paypalid).performClick();
        assertTrue(dialogText().contains("You Have not reached the minimum balance"));
    }

    @Test
    public void emptyAccountIsNotSent() throws Exception {
        // A blank account keeps the dialog open with an error on the field, sends nothing and
        // leaves the balance whole.
        Dialog dialog = redeemTopUp("  ");
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.paymentnumberid2)).getError());
        assertTrue(backend.payments.isEmpty());
        assertEquals("12000", text(withdrow, R.id.cointextid));
    }
}
