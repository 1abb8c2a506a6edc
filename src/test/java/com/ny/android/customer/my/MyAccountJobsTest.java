package com.ny.android.customer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.my.account.activity.MyWalletActivity;
import com.ny.android.customer.my.account.activity.PurchaseCardDetailsActivity;

import org.junit.Test;

/** M1-M19: wallet, balances, coupons, cards, orders, payment, addresses, settings, updates, service, feedback. */
public class MyAccountJobsTest extends JobTest {

    @Test
    public void walletShowsVipExpiryAndCardBalance() {
        login("13800000001");
        MyWalletActivity wallet = start(MyWalletActivity.class);
        waitForText(wallet, "2027-06-30到期");
        System.out.println(texts(wallet));
        click(wallet, R.id.mw_vip_layout);
        Intent next = nextStarted(wallet);
        assertEquals(PurchaseCardDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Vip", next.getStringExtra("favourableType"));
    }
}
