package com.wj.ps.person;

import static com.wj.ps.person.Screens.tap;
import static com.wj.ps.person.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wj.ps.FreshApp;
import com.wj.ps.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BasketTest {

    @Before
    public void setUp() throws Exception {
        FreshApp.reset();
        FreshApp.logIn();
    }

    @Test
    public void todaysBasketsThenOnlyTheChosenType() throws Exception {
        TotalBoxActivity total = Robolectric.buildActivity(TotalBoxActivity.class, new Intent().putExtra("orderOperateSate", "1")).setup().get();
        TextView sum = total.findViewById(R.id.tv_basketSum);
        // The driver is not the team's leader: only their own returns count.
        waitFor(() -> "16".contentEquals(sum.getText()));
        assertEquals("1位司机", ((TextView) total.findViewById(R.id.tv_driverAmount)).getText().toString());
        assertEquals("2家门店", ((TextView) total.findViewById(R.id.tv_linkmanAmount)).getText().toString());
        assertEquals(2, total.mListAdapter.getItemCount());

        SelectTypeForBoxActivity types = Robolectric.buildActivity(SelectTypeForBoxActivity.class).setup().get();
        waitFor(() -> types.list.size() == 3);
        RecyclerView list = types.findViewById(R.id.x_list);
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).onBindViewHolder(row, firstRow(list));
        tap(row.itemView.findViewById(R.id.ll_content));
        tap(types.findViewById(R.id.btn_submit));
        Intent chosen = shadowOf(types).getResultIntent();
        assertEquals(new ArrayList<>(java.util.List.of("1")), chosen.getStringArrayListExtra("beanList"));

        total.onActivityResult(102, Activity.RESULT_OK, chosen);
        waitFor(() -> "12".contentEquals(sum.getText()));
        assertEquals(1, total.mListAdapter.getItemCount());
    }

    /** The position of the first item row after the list's headers. */
    private static int firstRow(RecyclerView list) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 0) return i;
        }
        return 0;
    }
}
