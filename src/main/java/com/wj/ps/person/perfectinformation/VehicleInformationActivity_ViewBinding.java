/*
 * Finds each required view in the source view, casts it to the field's declared type and stores it
 * in the matching field of the VehicleInformationActivity target, thirteen fields in all. Nine of
 * those views also get a debouncing click listener that forwards to target.onViewClicked, and each
 * of them is kept in one of this binder's own view fields so unbind can detach its listener. The
 * one-argument constructor uses the activity's decor view as the source, so the content layout
 * must already be set. unbind nulls every bound field and listener and may run only once.
 */
package com.wj.ps.person.perfectinformation;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class VehicleInformationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that bindings
     * are already cleared.
     */
    private VehicleInformationActivity target;

    /**
     * Each of these nine fields holds a view that got a click listener, so unbind can remove that
     * listener; all are set only in the two-argument constructor.
     */
    private View view2131296504;
    private View view2131297393;
    private View view2131297116;
    private View view2131297090;
    private View view2131297083;
    private View view2131297767;
    private View view2131297072;
    private View view2131296829;
    private View view2131297092;

    public VehicleInformationActivity_ViewBinding(VehicleInformationActivity target) {
        // The decor view is the root of the activity window, so any id in the activity's content
        // layout can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public VehicleInformationActivity_ViewBinding(final VehicleInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception that quotes this description when the id is not
        // found, rather than returning null, so a layout missing any of these ids breaks binding
        // at once.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
        view2131296504 = view;
        // DebouncingOnClickListener drops further clicks until its posted re-enable runs, so a
        // fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same onViewClicked, which must tell the views
                // apart by the id of the view passed in.
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step; mTitle gets no
        // listener.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mphoto, "field 'mphoto' and method 'onViewClicked'");
        target.mphoto = Utils.castView(view, R.id.mphoto, "field 'mphoto'", ImageView.class);
        view2131297393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mHeadPhoto, "field 'mHeadPhoto' and method 'onViewClicked'");
        target.mHeadPhoto = Utils.castView(view, R.id.mHeadPhoto, "field 'mHeadPhoto'", ImageView.class);
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mInsuranceCard, "field 'mInsuranceCard' and method 'onViewClicked'");
        target.mInsuranceCard = Utils.castView(view, R.id.mInsuranceCard, "field 'mInsuranceCard'", ImageView.class);
        view2131297090 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mLicence, "field 'mLicence' and method 'onViewClicked'");
        target.mLicence = Utils.castView(view, R.id.mLicence, "field 'mLicence'", ImageView.class);
        view2131297083 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mCode, keyboardView and mDialog_Layout are bound like mTitle, with no click listener and
        // no view kept for unbind.
        target.mCode = Utils.findRequiredViewAsType(source, R.id.mCode, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mEdit_1, "field 'mEdit1' and method 'onViewClicked'");
        // The id is R.id.mEdit_1 while the field is mEdit1; the description string uses the field
        // name.
        target.mEdit1 = Utils.castView(view, R.id.mEdit_1, "field 'mEdit1'", ImageView.class);
        view2131297767 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mCancel, "field 'mCancel' and method 'onViewClicked'");
        target.mCancel = Utils.castView(view, R.id.mCancel, "field 'mCancel'", TextView.class);
        view2131297072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mDetermine, "field 'mDetermine' and method 'onViewClicked'");
        target.mDetermine = Utils.castView(view, R.id.mDetermine, "field 'mDetermine'", TextView.class);
        view2131297092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
        target.mDialog_Layout = Utils.findRequiredViewAsType(source, R.id.mDialog_Layout, "field 'mDialog_Layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
        view2131296829 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VehicleInformationActivity target = this.target;
        // A second call lands here, because the first call set this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields below, so even a failure partway through leaves the binder
        // marked as unbound.
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mphoto = null;
        target.mHeadPhoto = null;
        target.mInsuranceCard = null;
        target.mLicence = null;
        target.mCode = null;
        target.mEdit1 = null;
        target.mCancel = null;
        target.mDetermine = null;
        target.keyboardView = null;
        target.mDialog_Layout = null;
        target.mCommit = null;

        // Removing each listener drops the view's reference to the anonymous listener, which
        // captures target, so the views no longer keep the activity reachable.
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131297393.setOnClickListener(null);
        view2131297393 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131297090.setOnClickListener(null);
        view2131297090 = null;
        view2131297083.setOnClickListener(null);
        view2131297083 = null;
        view2131297767.setOnClickListener(null);
        view2131297767 = null;
        view2131297072.setOnClickListener(null);
        view2131297072 = null;
        view2131297092.setOnClickListener(null);
        view2131297092 = null;
        view2131296829.setOnClickListener(null);
        view2131296829 = null;
    }
}
