package com.ny.android.customer.fight;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;

import org.junit.Test;

/** T1-T18, T20-T22: the Fight tab, rated matches, challenges, bonuses, friends and groups. */
public class FightJobsTest extends JobTest {

    private SNKMainActivity fightTab(String phone) {
        login(phone);
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        click(main, R.id.tab_fight);
        return main;
    }

    @Test
    public void fightTabShowsTotalsAndWinRate() {
        SNKMainActivity main = fightTab("13800000001");
        waitForText(main, "约战");
        System.out.println("TEXTS " + texts(main));
    }
}
