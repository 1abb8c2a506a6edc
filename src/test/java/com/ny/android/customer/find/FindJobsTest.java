package com.ny.android.customer.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ny.android.customer.JobTest;
import com.ny.android.customer.R;
import com.ny.android.customer.SNKMainActivity;
import com.ny.android.customer.find.main.fragment.FindFragment;

import org.junit.Test;

public class FindJobsTest extends JobTest {

    @Test
    public void findHomeShowsClubs() {
        SNKMainActivity main = start(SNKMainActivity.class, new Intent().putExtra("isFromLoadingActivity", true));
        waitForText(main, "星牌K8台球俱乐部");
        idle();
        System.out.println("TEXTS " + texts(main));
    }
}
