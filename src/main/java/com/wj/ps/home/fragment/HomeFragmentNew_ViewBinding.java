/*
 * Connects HomeFragmentNew to its inflated layout: the constructor fills the fragment's view
 * fields and routes clicks from fourteen views to the fragment's single onClick(View), and unbind
 * undoes both. Each clickable view is looked up, cast into its field if it has one, kept in a
 * private field here, and given a listener. The private view fields exist only so unbind can
 * detach those listeners later. Construct once per inflated view and call unbind at most once; a
 * second call throws.
 */
package com.wj.ps.home.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.customview.ImmediateImage;
import com.wj.ps.customview.MyButton;

/**
 * Implements ButterKnife's Unbinder so the fragment can hold one handle and release every binding
 * through unbind.
 */
public class HomeFragmentNew_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written; unbind sets it to null, and that null is how a repeated
     * unbind call is detected.
     */
    private HomeFragmentNew target;
    /**
     * Each of these fourteen fields keeps one view that received a click listener in the
     * constructor, for use only by unbind to remove that listener; the fragment never sees them.
     */
    private View view2131231038;
    private View view2131231518;
    private View view2131230956;
    private View view2131230937;
    private View view2131230929;
    private View view2131231382;
    private View view2131231343;
    private View view2131231340;
    private View view2131231135;
    private View view2131231378;
    private View view2131230860;
    private View view2131231056;
    private View view2131231377;
    private View view2131231131;

    /**
     * source must be the inflated root that contains every id used below; findRequiredView throws
     * IllegalStateException with the description string if an id is absent, so removing any of
     * these ids from the layout fails here at bind time.
     */
    public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
        this.target = target;

        // view is reused for every clickable lookup, always in the same order: find, cast into the
        // fragment field, store here, then attach the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClick'");
        // castView throws if the found view is not an ImageView, so the layout element type must
        // match the field type.
        target.person = Utils.castView(view, R.id.person, "field 'person'", ImageView.class);
        view2131231038 = view;
        // DebouncingOnClickListener drops further clicks until a task it posts re-enables it, so
        // two very quick taps reach doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same onClick(View); the fragment tells them apart
                // by the view passed as p0.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.czb, "field 'czb' and method 'onClick'");
        target.czb = Utils.castView(view, R.id.czb, "field 'czb'", ImageView.class);
        view2131231518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call and stores nothing here.
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        // The layout id swipe_refresh_widget differs from the field name; the description string
        // names the field, so an error message points at the Java side.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LinearLayout.class);
        // Field mClayout is filled from the id mc, another case where id and field name differ.
        target.mClayout = Utils.findRequiredViewAsType(source, R.id.mc, "field 'mClayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.messageLinear, "field 'messageLinear' and method 'onClick'");
        target.messageLinear = Utils.castView(view, R.id.messageLinear, "field 'messageLinear'", LinearLayout.class);
        view2131230956 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_question must be a LinearLayout in this layout.
        target.ll_question = Utils.findRequiredViewAsType(source, R.id.ll_question, "field 'll_question'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mesScan, "field 'mesScan' and method 'onClick'");
        target.mesScan = Utils.castView(view, R.id.mesScan, "field 'mesScan'", ImageView.class);
        view2131230937 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.greetingTextView, "field 'greetingTextView' and method 'onClick'");
        // greetingTextView is both a field and a click target, so it follows the four-step
        // clickable pattern rather than findRequiredViewAsType.
        target.greetingTextView = Utils.castView(view, R.id.greetingTextView, "field 'greetingTextView'", TextView.class);
        view2131230929 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.message_title = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'message_title'", TextView.class);
        target.temTv = Utils.findRequiredViewAsType(source, R.id.temTv, "field 'temTv'", TextView.class);
        target.weatherCode = Utils.findRequiredViewAsType(source, R.id.weatherCode, "field 'weatherCode'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.mFixed, "field 'mFixed' and method 'onClick'");
        target.mFixed = Utils.castView(view, R.id.mFixed, "field 'mFixed'", TextView.class);
        view2131231382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImmediateTitle = Utils.findRequiredViewAsType(source, R.id.mImmediateTitle, "field 'mImmediateTitle'", TextView.class);
        // mImmediate is a RelativeLayout; a click anywhere inside it that no child consumes
        // reaches onClick with this layout as the view.
        view = Utils.findRequiredView(source, R.id.mImmediate, "field 'mImmediate' and method 'onClick'");
        target.mImmediate = Utils.castView(view, R.id.mImmediate, "field 'mImmediate'", RelativeLayout.class);
        view2131231343 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mFixedLayout = Utils.findRequiredViewAsType(source, R.id.mFixedLayout, "field 'mFixedLayout'", LinearLayout.class);
        target.mImmediateNumber = Utils.findRequiredViewAsType(source, R.id.mImmediateNumber, "field 'mImmediateNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mImmediateImageView, "field 'mImmediateImageView' and method 'onClick'");
        // ImmediateImage is a project view class; castView checks only that the found view is an
        // instance of it.
        target.mImmediateImageView = Utils.castView(view, R.id.mImmediateImageView, "field 'mImmediateImageView'", ImmediateImage.class);
        view2131231340 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMyButton, "field 'mMyButton' and method 'onClick'");
        // MyButton is also a project view class, bound and clickable like the others.
        target.mMyButton = Utils.castView(view, R.id.mMyButton, "field 'mMyButton'", MyButton.class);
        view2131231135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_leader_tips, "field 'tv_leader_tips' and method 'onClick'");
        target.tv_leader_tips = Utils.castView(view, R.id.tv_leader_tips, "field 'tv_leader_tips'", TextView.class);
        view2131231378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_leader_tips and tv_leader_look are both TextViews with click handlers, each with its
        // own stored view.
        view = Utils.findRequiredView(source, R.id.tv_leader_look, "field 'tv_leader_look' and method 'onClick'");
        target.tv_leader_look = Utils.castView(view, R.id.tv_leader_look, "field 'tv_leader_look'", TextView.class);
        view2131231377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The search and message views are bound without listeners, so any click handling for them
        // has to be set up by the fragment itself.
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", EditText.class);
        target.mSearchBtn = Utils.findRequiredViewAsType(source, R.id.mSearchBtn, "field 'mSearchBtn'", TextView.class);
        target.mSearchNumber = Utils.findRequiredViewAsType(source, R.id.mSearchNumber, "field 'mSearchNumber'", TextView.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.mCancel, "field 'mCancel'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.mMessage, "field 'mMessage'", TextView.class);
        // start_ph, goE and mMessageLayout are bound for clicks only: the fragment has no field
        // for them, so the stored view here is the only reference kept.
        view = Utils.findRequiredView(source, R.id.start_ph, "method 'onClick'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goE, "method 'onClick'");
        view2131230860 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mMessageLayout, "method 'onClick'");
        view2131231131 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields and detaches every listener installed in the constructor,
     * so neither side keeps the other's views reachable after the fragment's view is gone.
     */
    @Override
    public void unbind() {
        HomeFragmentNew target = this.target;
        // Nulling this.target right after the check makes any later call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The local target copy keeps the fragment usable here even though this.target is already
        // null.
        target.person = null;
        target.czb = null;
        target.tvPerson = null;
        target.swipeRefreshLayout = null;
        target.line = null;
        target.mClayout = null;
        target.messageLinear = null;
        target.ll_question = null;
        target.mesScan = null;
        target.scrollView = null;
        target.greetingTextView = null;
        target.message_title = null;
        target.temTv = null;
        target.weatherCode = null;
        target.mFixed = null;
        target.mImmediateTitle = null;
        target.mImmediate = null;
        target.mFixedLayout = null;
        target.mImmediateNumber = null;
        target.mImmediateImageView = null;
        target.mMyButton = null;
        target.tv_leader_tips = null;
        target.tv_leader_look = null;
        target.mSearch = null;
        target.mSearchBtn = null;
        target.mSearchNumber = null;
        target.mCancel = null;
        target.mMessage = null;

        // Setting a null listener drops each view's reference to its anonymous listener, which
        // captures the fragment; the stored reference is then cleared as well.
        view2131231038.setOnClickListener(null);
        view2131231038 = null;
        view2131231518.setOnClickListener(null);
        view2131231518 = null;
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230937.setOnClickListener(null);
        view2131230937 = null;
        view2131230929.setOnClickListener(null);
        view2131230929 = null;
        view2131231382.setOnClickListener(null);
        view2131231382 = null;
        view2131231343.setOnClickListener(null);
        view2131231343 = null;
        view2131231340.setOnClickListener(null);
        view2131231340 = null;
        view2131231135.setOnClickListener(null);
        view2131231135 = null;
        view2131231378.setOnClickListener(null);
        view2131231378 = null;
        view2131231377.setOnClickListener(null);
        view2131231377 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131230860.setOnClickListener(null);
        view2131230860 = null;
        view2131231131.setOnClickListener(null);
        view2131231131 = null;
    }
}
