package com.wj.ps.person;

import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.texts;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;
import com.wj.ps.common.view.SwipeRefreshRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HistoryOrderTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void dispatchesOfTheWeekThenTheirStoresThenAnOrdersDetail() throws Exception {
        MyOrderNewActivity orders = Robolectric.buildActivity(MyOrderNewActivity.class).setup().get();
        RecyclerView list = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> basics(list) == 2);
        tap(orders.findViewById(R.id.today));
        waitFor(() -> basics(list) == 1);

        Intent toStores = new Intent().putExtra("sendCarId", "5101").putExtra("maxOrderId", "88001");
        MyOrderNewSotreActivity stores = Robolectric.buildActivity(MyOrderNewSotreActivity.class, toStores).setup().get();
        RecyclerView storeList = ((SwipeRefreshRecyclerView) stores.findViewById(R.id.mSwipeRefreshRecyclerView)).getRecyclerView();
        waitFor(() -> basics(storeList) == 2);

        HistoryOrderDetail detail = Robolectric.buildActivity(HistoryOrderDetail.class, new Intent().putExtra("orderId", "880011")).setup().get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("联华超市"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("上海市浦东新区祖冲之路899号"));
    }

    /** The rows of a list screen's adapter, without its footer. */
    private static int basics(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((com.wj.ps.common.adapter.HeaderRecyclerViewAdapter) list.getAdapter()).getBasicItemCount();
    }
}
