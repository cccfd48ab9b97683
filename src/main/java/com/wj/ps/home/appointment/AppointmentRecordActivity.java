/*
 * Hosts two tabs, today's tasks and tomorrow's appointments, each backed by a fragment in the
 * message_layout container and switched by hiding both and showing one. onCreate picks the
 * starting tab from the integer extra "Commit" (1 opens tomorrow, anything else today) and reuses
 * fragments the fragment manager restored after recreation instead of adding duplicates. The tab
 * labels get their dates from an Intent posted on the default EventBus, which TodayFragment posts
 * after loading; the activity listens from onCreate to onDestroy. Each fragment is created only
 * the first time its tab is shown.
 */
package com.wj.ps.home.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppointmentRecordActivity  extends BaseActivity {
    @BindView(R.id.start_ph)
    LinearLayout startPh;
    @BindView(R.id.mUnread_Name)
    TextView mUnreadName;
    @BindView(R.id.tab_Unread)
    LinearLayout tabUnread;
    @BindView(R.id.mRead_Name)
    TextView mReadName;
    @BindView(R.id.tab_Read)
    LinearLayout tabRead;
    @BindView(R.id.tab_nocomplette_view)
    View tabNocompletteView;
    @BindView(R.id.tab_complette_view)
    View tabCompletteView;
    @BindView(R.id.message_layout)
    FrameLayout messageLayout;

    /**
     * Each tab switch starts a fresh transaction from this manager; transaction, ft1 and ft2 just
     * hold the latest one.
     */
    private FragmentManager manager;
    private FragmentTransaction transaction;

    /**
     * Either fragment may stay null until its tab is first shown, which is why hideAll and the
     * click handler check for null.
     */
    private TodayFragment mTodayFragment;
    private TomorrowFragment mTomorrowFragment;

    private FragmentTransaction ft1, ft2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_record);
        ButterKnife.bind(this);
        // Registered before any fragment is added, so the activity is already listening when the
        // today fragment posts its dates.
        EventBus.getDefault().register(this);
        manager = getSupportFragmentManager();
        // After recreation the fragment manager has already re-added the old fragments; picking
        // them up here stops the show-or-add logic below from putting a second copy into the
        // container.
        if (savedInstanceState != null) {
            for (Fragment f : manager.getFragments()) {
                if (f instanceof TodayFragment) {
                    mTodayFragment = (TodayFragment) f;
                } else if (f instanceof TomorrowFragment) {
                    mTomorrowFragment = (TomorrowFragment) f;
                }
            }
        }
        transaction = manager.beginTransaction();
        // Hiding every known fragment first leaves only the one shown below visible, e.g. after
        // recreation with both fragments restored.
        hideAll(transaction);
        int commit = getIntent().getIntExtra("Commit", 0);
        // With Commit equal to 1 the tomorrow tab is selected and its indicator and label colours
        // are set; otherwise the today fragment is shown and indicators and colours stay as the
        // layout defines them.
        if (commit == 1) {
            tabCompletteView.setVisibility(View.VISIBLE);
            tabNocompletteView.setVisibility(View.GONE);
            setTextColor(false);

            if (mTomorrowFragment != null) {
                transaction.show(mTomorrowFragment);
            } else {
                mTomorrowFragment = new TomorrowFragment();
                transaction.add(R.id.message_layout, mTomorrowFragment);
            }
            transaction.commit();
        } else {
            if (mTodayFragment != null) {
                transaction.show(mTodayFragment);
            } else {
                mTodayFragment = new TodayFragment();
                transaction.add(R.id.message_layout, mTodayFragment);
            }
            transaction.commit();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.start_ph, R.id.tab_Unread, R.id.tab_Read})
    public void onViewClicked(View view) {
        // Each tab click rebuilds the visible state the same way onCreate does: swap the indicator
        // views, recolour the labels, hide both fragments and show or lazily add the chosen one.
        switch (view.getId()) {
            case R.id.start_ph:
                finish();
                break;
            case R.id.tab_Unread://今日任务
                tabCompletteView.setVisibility(View.GONE);
                tabNocompletteView.setVisibility(View.VISIBLE);
                setTextColor(true);
                ft1 = manager.beginTransaction();
                hideAll(ft1);
                if (mTodayFragment != null) {
                    ft1.show(mTodayFragment);
                } else {
                    mTodayFragment = new TodayFragment();
                    ft1.add(R.id.message_layout, mTodayFragment);
                }
                ft1.commit();
                break;
            case R.id.tab_Read://明日预约
                tabCompletteView.setVisibility(View.VISIBLE);
                tabNocompletteView.setVisibility(View.GONE);
                setTextColor(false);
                ft2 = manager.beginTransaction();
                hideAll(ft2);
                if (mTomorrowFragment != null) {
                    ft2.show(mTomorrowFragment);
                } else {
                    mTomorrowFragment = new TomorrowFragment();
                    ft2.add(R.id.message_layout, mTomorrowFragment);
                }
                ft2.commit();
                break;
        }
    }

    /**
     * true gives the today label primary_text and greys the tomorrow label with text_999; false
     * swaps the two.
     */
    public void setTextColor(boolean todaySelected) {
        if (todaySelected) {
            mUnreadName.setTextColor(getResources().getColor(R.color.primary_text));
            mReadName.setTextColor(getResources().getColor(R.color.text_999));
        } else {
            mUnreadName.setTextColor(getResources().getColor(R.color.text_999));
            mReadName.setTextColor(getResources().getColor(R.color.primary_text));
        }
    }

    private void hideAll(FragmentTransaction ft) {
        // A null transaction is ignored rather than failing.
        if (ft == null) {
            return;
        }
        if (mTodayFragment != null) {
            ft.hide(mTodayFragment);
        }
        if (mTomorrowFragment != null) {
            ft.hide(mTomorrowFragment);
        }
    }
    @Subscribe
    public void userEventBus(Intent mDate){
        String toDayDateTime = mDate.getStringExtra("toDayDateTime");
        String tomorrowDateTime = mDate.getStringExtra("tomorrowDateTime");
        mUnreadName.setText("今日任务(" + toDayDateTime + ")");
        mReadName.setText("明日预约(" + tomorrowDateTime + ")");
    }
}
