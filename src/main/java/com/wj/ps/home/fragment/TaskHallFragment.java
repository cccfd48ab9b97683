/*
 * Shows a two-tab screen whose tabs swap child fragments inside the mFragment container.
 * onCreateView binds the views, and then initView registers with EventBus, picks up any children
 * the child fragment manager already holds, and shows the TaskHomeFragment. A click on mFixed or
 * mImmediate recolors the tab titles. In a single transaction it then hides every known child and
 * shows the chosen one, creating it first if needed. Children are created when first needed and
 * then kept, so switching tabs hides them rather than removing them. onDestroyView unregisters
 * from EventBus and releases the view bindings.
 */
package com.wj.ps.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.wj.ps.R;
import com.wj.ps.common.BaseFragment;
import com.wj.ps.common.TaskHomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 任务
 **/
public class TaskHallFragment extends BaseFragment {

    @BindView(R.id.mFixed)
    LinearLayout mFixed;
    @BindView(R.id.mImmediate)
    LinearLayout mImmediate;
    @BindView(R.id.mFragment)
    FrameLayout mFragment;

    private FragmentManager manager;
    private FragmentTransaction transaction;
    private FragmentTransaction ft1;
    private FragmentTransaction ft2;
    private TaskHomeFragment mTaskHomeFragment;
    private Unbinder mUnbinder;
    private ImmediateFragment mImmediateFragment;

    @BindView(R.id.mFixedTitle)
    TextView mFixedTitle;
    @BindView(R.id.mFixedView)
    View mFixedView;
    @BindView(R.id.mImmediateTitle)
    TextView mImmediateTitle;
    @BindView(R.id.mImmediateView)
    View mImmediateView;


    /**
     * The param argument is ignored. Each call returns a new fragment that carries no arguments.
     */
    public static TaskHallFragment newInstance(boolean param) {
        return new TaskHallFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_taskhall, container, false);
        // The Unbinder is kept so that onDestroyView can null the bound views and remove the click
        // listeners.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    public void initView() {
        // This runs on each onCreateView and is paired with the unregister in onDestroyView.
        // EventBus rejects registering an object that is already registered, so that unregister
        // must run before the view is created again.
        EventBus.getDefault().register(this);

        // The child fragment manager scopes both tab fragments to this fragment, so they are saved
        // and restored with it.
        manager = getChildFragmentManager();
        transaction = manager.beginTransaction();

        // The fixed tab shows first. Children restored by the child fragment manager are reused
        // and hidden, and the fixed tab is added only if it does not exist yet.
        for (Fragment f : manager.getFragments()) {
            if (f instanceof TaskHomeFragment) {
                mTaskHomeFragment = (TaskHomeFragment) f;
            } else if (f instanceof ImmediateFragment) {
                mImmediateFragment = (ImmediateFragment) f;
            }
        }
        // Hiding every known child first leaves only the fixed tab visible, even when both
        // children were restored in the shown state.
        hideAll(transaction);
        if (mTaskHomeFragment != null) {
            transaction.show(mTaskHomeFragment);
        } else {
            mTaskHomeFragment = TaskHomeFragment.newInstance(false);
            transaction.add(R.id.mFragment, mTaskHomeFragment);
        }
        // commit only schedules the transaction, so the child is attached later on the main
        // thread, not before initView returns.
        transaction.commit();
    }

    @OnClick({R.id.mFixed, R.id.mImmediate})
    public void onViewClicked(View view) {
        // Both tabs follow the same steps as initView, but each click uses a fresh transaction
        // because a committed transaction cannot be committed again.
        switch (view.getId()) {
            case R.id.mFixed:
                setTextColor(true);
                ft1 = manager.beginTransaction();
                hideAll(ft1);
                if (mTaskHomeFragment != null) {
                    ft1.show(mTaskHomeFragment);
                } else {
                    mTaskHomeFragment = TaskHomeFragment.newInstance(false);
                    ft1.add(R.id.mFragment, mTaskHomeFragment);
                }
                ft1.commit();

                break;
            case R.id.mImmediate:
                setTextColor(false);
                ft2 = manager.beginTransaction();
                hideAll(ft2);
                if (mImmediateFragment != null) {
                    ft2.show(mImmediateFragment);
                } else {
                    // The immediate tab is created on its first selection and then kept, so later
                    // clicks only show it.
                    mImmediateFragment = new ImmediateFragment();
                    ft2.add(R.id.mFragment, mImmediateFragment);
                }
                ft2.commit();
                break;
        }
    }

    /**
     * The selected title turns white and its indicator view becomes visible. The other title uses
     * text_999 and its indicator is GONE, so exactly one indicator shows.
     */
    public void setTextColor(boolean isFixed) {
        if (isFixed) {
            mFixedTitle.setTextColor(getResources().getColor(R.color.white));
            mImmediateTitle.setTextColor(getResources().getColor(R.color.text_999));
            mFixedView.setVisibility(View.VISIBLE);
            mImmediateView.setVisibility(View.GONE);
        } else {
            mFixedTitle.setTextColor(getResources().getColor(R.color.text_999));
            mImmediateTitle.setTextColor(getResources().getColor(R.color.white));
            mFixedView.setVisibility(View.GONE);
            mImmediateView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Children that do not exist yet are skipped, so this works before either tab has been
     * created. A null transaction does nothing.
     */
    private void hideAll(FragmentTransaction transaction) {
        if (transaction == null)
            return;
        if (mTaskHomeFragment != null) {
            transaction.hide(mTaskHomeFragment);
        }
        if (mImmediateFragment != null) {
            transaction.hide(mImmediateFragment);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind throws if it is called twice, so mUnbinder is nulled after use and a repeated
        // onDestroyView skips it.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Subscribe
    public void userEventBus(String event) {

    }
}
