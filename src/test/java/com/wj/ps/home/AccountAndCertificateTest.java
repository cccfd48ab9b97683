package com.wj.ps.home;

import static com.wj.ps.Screens.tap;
import static com.wj.ps.Screens.toast;
import static com.wj.ps.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.backend.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountAndCertificateTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void healthCertificateNeedsValidDatesAndAPhoto() throws Exception {
        HealthCertificateActivity health = Robolectric.buildActivity(HealthCertificateActivity.class).setup().get();
        ((TextView) health.findViewById(R.id.mStartTime)).setText("2026-12-01");
        ((TextView) health.findViewById(R.id.mEndTime)).setText("2026-01-01");
        tap(health.findViewById(R.id.mCommit));
        assertEquals("发证日期不能大于有效日期！", toast());

        ((TextView) health.findViewById(R.id.mEndTime)).setText("2027-12-01");
        tap(health.findViewById(R.id.mCommit));
        waitUntil(() -> "请上传健康证照片".equals(toast()));
        assertTrue(Backend.shared().table("healthCertificates").size() == 0);
    }

    @Test
    public void contractOfAnOrderNamesTheDriverAndTheStore() throws Exception {
        com.wj.ps.home.activity.ContractActivity contract = Robolectric.buildActivity(com.wj.ps.home.activity.ContractActivity.class,
                new Intent().putExtra("mSendCarId", "9001").putExtra("mOrderNo", "PS202612160001")).setup().get();
        waitUntil(() -> com.wj.ps.Screens.shows(contract, "承运人：张师傅"));
        assertTrue(com.wj.ps.Screens.shows(contract, "杭州市西湖区文三路 398 号"));
    }
}
