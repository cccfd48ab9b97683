/*
 * Connects HomeFragment to its inflated layout: fills its view fields, routes clicks from ten
 * views to its onClick(View), and reads one dimension resource into a field. Views that get a
 * click listener are also kept in private fields so unbind can remove the listeners. unbind clears
 * every view field and listener, leaves roomNameHeight unchanged, and throws if called twice.
 */
package com.wj.ps.home.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

/**
 * Implements ButterKnife's Unbinder; the fragment keeps this object to release its view bindings
 * later.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; set to null by unbind so a second call can be detected.
     */
    private HomeFragment target;
    /**
     * The ten private view fields each hold one view that got a click listener, used only by
     * unbind to detach it.
     */
    private View view2131231033;
    private View view2131230757;
    private View view2131230762;
    private View view2131230758;
    private View view2131230939;
    private View view2131231083;
    private View view2131231381;
    private View view2131231056;
    private View view2131230946;
    private View view2131231363;

    /**
     * source must contain every id below; a missing id makes findRequiredView throw
     * IllegalStateException with the quoted description.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.bgView, "field 'bgView' and method 'onClick'");
        target.bgView = Utils.castView(view, R.id.bgView, "field 'bgView'", FrameLayout.class);
        view2131231033 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_widget, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.waitConfirm = Utils.findRequiredViewAsType(source, R.id.waitConfirm, "field 'waitConfirm'", TextView.class);
        target.waitDelivery = Utils.findRequiredViewAsType(source, R.id.waitDelivery, "field 'waitDelivery'", TextView.class);
        target.waitSignIn = Utils.findRequiredViewAsType(source, R.id.waitSignIn, "field 'waitSignIn'", TextView.class);
        target.homeTime = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'homeTime'", TextView.class);
        // ll_question, home_order, Receipt, Delivery and mes_free take the found View directly
        // with no cast, so any view type in the layout satisfies them.
        target.ll_question = Utils.findRequiredView(source, R.id.ll_question, "field 'll_question'");
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_order, "field 'home_order' and method 'onClick'");
        target.home_order = view;
        view2131230757 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Receipt and Delivery follow the same pattern: stored as plain View, kept here, and sent
        // to onClick.
        view = Utils.findRequiredView(source, R.id.Receipt, "field 'Receipt' and method 'onClick'");
        target.Receipt = view;
        view2131230762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Delivery, "field 'Delivery' and method 'onClick'");
        target.Delivery = view;
        view2131230758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mes_free, "field 'mes_free' and method 'onClick'");
        target.mes_free = view;
        view2131230939 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.localAddress, "field 'localAddress' and method 'onClick'");
        // localAddress is cast to TextView, so the layout element must be a TextView or subclass.
        target.localAddress = Utils.castView(view, R.id.localAddress, "field 'localAddress'", TextView.class);
        view2131231083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Field mListView is filled from the id mSwipeRefreshRecyclerView.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshRecyclerView, "field 'mListView'", RecyclerView.class);
        target.ic_arrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'ic_arrow'", ImageView.class);
        // tv_person, start_ph, mes and btnTask only get click listeners; no fragment field holds
        // them.
        view = Utils.findRequiredView(source, R.id.tv_person, "method 'onClick'");
        view2131231381 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_ph, "method 'onClick'");
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mes, "method 'onClick'");
        view2131230946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTask, "method 'onClick'");
        view2131231363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The resource read comes after all view lookups and uses the source view's context, so
        // the value reflects that context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // getDimensionPixelSize converts the dimension to whole pixels for the display density,
        // rounding; for example 48dp at density 2.0 gives 96.
        target.roomNameHeight = res.getDimensionPixelSize(R.dimen.roomNameHeight);
    }

    /**
     * Clears the view fields and listeners set in the constructor; roomNameHeight is left as it
     * is.
     */
    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line a repeated unbind call fails at the null check above.
        this.target = null;

        target.bgView = null;
        target.swipeRefreshLayout = null;
        target.waitConfirm = null;
        target.waitDelivery = null;
        target.waitSignIn = null;
        target.homeTime = null;
        target.ll_question = null;
        target.tv_title = null;
        target.home_order = null;
        target.Receipt = null;
        target.Delivery = null;
        target.mes_free = null;
        target.localAddress = null;
        target.mListView = null;
        target.ic_arrow = null;

        // Detaching each listener drops the view's reference to the anonymous listener that
        // captures the fragment, then the stored view is cleared.
        view2131231033.setOnClickListener(null);
        view2131231033 = null;
        view2131230757.setOnClickListener(null);
        view2131230757 = null;
        view2131230762.setOnClickListener(null);
        view2131230762 = null;
        view2131230758.setOnClickListener(null);
        view2131230758 = null;
        view2131230939.setOnClickListener(null);
        view2131230939 = null;
        view2131231083.setOnClickListener(null);
        view2131231083 = null;
        view2131231381.setOnClickListener(null);
        view2131231381 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131230946.setOnClickListener(null);
        view2131230946 = null;
        view2131231363.setOnClickListener(null);
        view2131231363 = null;
    }
}
