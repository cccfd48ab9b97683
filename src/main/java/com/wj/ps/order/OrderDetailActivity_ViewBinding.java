/*
 * Binds an order-detail activity to the views under a given root, wires click handling on two
 * layouts, and later undoes all of it. The constructors look up each view by resource id through
 * ButterKnife's Utils, which throw if a required view is missing or has the wrong type, and store
 * each view into a field of the target. The two clickable views are also kept in this object so
 * that unbind can detach their listeners. unbind may run only once; after it, every view field it
 * set on the target is null again.
 */
package com.wj.ps.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind runs; unbind uses a null value here to detect that
     * the bindings were already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Holds the start_ph view apart from the target's own field, because unbind nulls that field
     * before it detaches the listener.
     */
    private View view7f0911c7;
    private View view7f0907c9;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set, or the first required lookup throws.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Scratch slot for the two views that need both a typed field and a click listener.
        View view;
        target.orderNum = Utils.findRequiredViewAsType(source, R.id.orderNum, "field 'orderNum'", TextView.class);
        target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
        target.projectUserPhone = Utils.findRequiredViewAsType(source, R.id.projectUserPhone, "field 'projectUserPhone'", TextView.class);
        target.projectUserName = Utils.findRequiredViewAsType(source, R.id.projectUserName, "field 'projectUserName'", TextView.class);
        target.startAddress = Utils.findRequiredViewAsType(source, R.id.startAddress, "field 'startAddress'", TextView.class);
        target.startPersonName = Utils.findRequiredViewAsType(source, R.id.startPersonName, "field 'startPersonName'", TextView.class);
        target.startPersonPhone = Utils.findRequiredViewAsType(source, R.id.startPersonPhone, "field 'startPersonPhone'", TextView.class);
        target.arrivalTime = Utils.findRequiredViewAsType(source, R.id.arrivalTime, "field 'arrivalTime'", TextView.class);
        target.endAddress = Utils.findRequiredViewAsType(source, R.id.endAddress, "field 'endAddress'", TextView.class);
        target.endPersonName = Utils.findRequiredViewAsType(source, R.id.endPersonName, "field 'endPersonName'", TextView.class);
        target.endPersonPhone = Utils.findRequiredViewAsType(source, R.id.endPersonPhone, "field 'endPersonPhone'", TextView.class);
        target.takeTime = Utils.findRequiredViewAsType(source, R.id.takeTime, "field 'takeTime'", TextView.class);
        target.ArriveWarehouseTime = Utils.findRequiredViewAsType(source, R.id.ArriveWarehouseTime, "field 'ArriveWarehouseTime'", TextView.class);
        // The view is fetched untyped and then cast, rather than fetched with
        // findRequiredViewAsType, because the same instance is also kept for the listener. The
        // description names both the field and the method, so a lookup error points at both.
        view = Utils.findRequiredView(source, R.id.start_ph, "field 'startPh' and method 'startPh'");
        target.startPh = Utils.castView(view, R.id.start_ph, "field 'startPh'", LinearLayout.class);
        view7f0911c7 = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables them, so a quick double tap produces one startPh call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, which is what lets one handler serve both
                // layouts.
                target.startPh(p0);
            }
        });
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        // end_ph also routes to startPh; the handler receives the end_ph view here and can tell
        // the two layouts apart by it.
        view = Utils.findRequiredView(source, R.id.end_ph, "field 'endPh' and method 'startPh'");
        target.endPh = Utils.castView(view, R.id.end_ph, "field 'endPh'", LinearLayout.class);
        view7f0907c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startPh(p0);
            }
        });
        target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.goodsName, "field 'goodsName'", TextView.class);
        target.goodsTypeName = Utils.findRequiredViewAsType(source, R.id.goodsTypeName, "field 'goodsTypeName'", TextView.class);
        target.goodsUnitSum = Utils.findRequiredViewAsType(source, R.id.goodsUnitSum, "field 'goodsUnitSum'", TextView.class);
        target.goodsWeight = Utils.findRequiredViewAsType(source, R.id.goodsWeight, "field 'goodsWeight'", TextView.class);
        target.goodsSize = Utils.findRequiredViewAsType(source, R.id.goodsSize, "field 'goodsSize'", TextView.class);
        target.DispatchUserName = Utils.findRequiredViewAsType(source, R.id.DispatchUserName, "field 'DispatchUserName'", TextView.class);
        target.DispatchUserPhone = Utils.findRequiredViewAsType(source, R.id.DispatchUserPhone, "field 'DispatchUserPhone'", TextView.class);
        target.CustomerUserName = Utils.findRequiredViewAsType(source, R.id.CustomerUserName, "field 'CustomerUserName'", TextView.class);
        target.CustomerUserPhone = Utils.findRequiredViewAsType(source, R.id.CustomerUserPhone, "field 'CustomerUserPhone'", TextView.class);
        target.DispatchLayout = Utils.findRequiredViewAsType(source, R.id.DispatchLayout, "field 'DispatchLayout'", LinearLayout.class);
        target.CustomerLayout = Utils.findRequiredViewAsType(source, R.id.CustomerLayout, "field 'CustomerLayout'", LinearLayout.class);
        target.mFZR = Utils.findRequiredViewAsType(source, R.id.mFZR, "field 'mFZR'", LinearLayout.class);
        target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", TextView.class);
        target.orderTransportationTypeDesc = Utils.findRequiredViewAsType(source, R.id.orderTransportationTypeDesc, "field 'orderTransportationTypeDesc'", TextView.class);
        target.carTypeName = Utils.findRequiredViewAsType(source, R.id.carTypeName, "field 'carTypeName'", TextView.class);
        target.startAreaName = Utils.findRequiredViewAsType(source, R.id.startAreaName, "field 'startAreaName'", TextView.class);
        target.endAreaName = Utils.findRequiredViewAsType(source, R.id.endAreaName, "field 'endAreaName'", TextView.class);
        target.consigneeRemark = Utils.findRequiredViewAsType(source, R.id.consigneeRemark, "field 'consigneeRemark'", TextView.class);
        target.consignorRemark = Utils.findRequiredViewAsType(source, R.id.consignorRemark, "field 'consignorRemark'", TextView.class);
        target.orderRemark = Utils.findRequiredViewAsType(source, R.id.orderRemark, "field 'orderRemark'", TextView.class);
        target.distributionModeDesc = Utils.findRequiredViewAsType(source, R.id.distributionModeDesc, "field 'distributionModeDesc'", TextView.class);
        target.deliveryRemark = Utils.findRequiredViewAsType(source, R.id.deliveryRemark, "field 'deliveryRemark'", TextView.class);
        target.endCompanyName = Utils.findRequiredViewAsType(source, R.id.endCompanyName, "field 'endCompanyName'", TextView.class);
        // The field name differs from the layout id: linearLayout is bound from contDetail.
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.contDetail, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy keeps the target reachable for the field clearing below, after the member
        // is set to null.
        OrderDetailActivity target = this.target;
        // A second call throws IllegalStateException instead of passing silently, so callers must
        // make sure unbind runs at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from keeping references to views that are being
        // torn down.
        target.orderNum = null;
        target.createTime = null;
        target.projectUserPhone = null;
        target.projectUserName = null;
        target.startAddress = null;
        target.startPersonName = null;
        target.startPersonPhone = null;
        target.arrivalTime = null;
        target.endAddress = null;
        target.endPersonName = null;
        target.endPersonPhone = null;
        target.takeTime = null;
        target.ArriveWarehouseTime = null;
        target.startPh = null;
        target.textView2 = null;
        target.endPh = null;
        target.number = null;
        target.goodsName = null;
        target.goodsTypeName = null;
        target.goodsUnitSum = null;
        target.goodsWeight = null;
        target.goodsSize = null;
        target.DispatchUserName = null;
        target.DispatchUserPhone = null;
        target.CustomerUserName = null;
        target.CustomerUserPhone = null;
        target.DispatchLayout = null;
        target.CustomerLayout = null;
        target.mFZR = null;
        target.clientName = null;
        target.orderTransportationTypeDesc = null;
        target.carTypeName = null;
        target.startAreaName = null;
        target.endAreaName = null;
        target.consigneeRemark = null;
        target.consignorRemark = null;
        target.orderRemark = null;
        target.distributionModeDesc = null;
        target.deliveryRemark = null;
        target.endCompanyName = null;
        target.linearLayout = null;

        // The stored references are needed because startPh and endPh on the target were nulled
        // above. Removing the listeners drops the anonymous handlers that capture the target, so
        // later clicks cannot reach a torn-down activity.
        view7f0911c7.setOnClickListener(null);
        view7f0911c7 = null;
        view7f0907c9.setOnClickListener(null);
        view7f0907c9 = null;
    }
}
