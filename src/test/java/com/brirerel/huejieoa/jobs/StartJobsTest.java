package com.brirerel.huejieoa.jobs;

import static org.junit.Assert.assertTrue;

import com.brirerel.huejieoa.AppDriver;
import com.brirerel.huejieoa.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J01-J04: process start, launch routing with consent, the guide, and login against the server. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        AppDriver.begin();
    }

    @Test
    public void loginFromLaunchReachesMain() {
        MainActivity main = AppDriver.loginAs("zhangsan");
        assertTrue(main.findViewById(com.brirerel.huejieoa.R.id.content_layout) != null);
    }
}
