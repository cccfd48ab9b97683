/*
 * Binds DriverLicenseActivity's view fields and routes taps on the back, gender, date and commit
 * views to its onViewClicked. The constructor looks up each view under the given root and assigns
 * it to the matching activity field. unbind clears those fields and detaches the four click
 * listeners, and it may run only once.
 */
package com.wj.ps.person.perfectinformation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class DriverLicenseActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private DriverLicenseActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners.
     */
    private View mBackView;
    private View mGenderView;
    private View mDataView;
    private View mCommitView;

    /**
     * Uses the window's decor view as the root, so lookups search the whole window.
     */
    public DriverLicenseActivity_ViewBinding(DriverLicenseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DriverLicenseActivity_ViewBinding(final DriverLicenseActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the layout; the description names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.mBack, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.mBack, "field 'mBack'", LinearLayout.class);
        mBackView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding a click to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are only looked up and cast to their field type.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.mImage, "field 'mImage'", ImageView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.mName, "field 'mName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mGender, "field 'mGender' and method 'onViewClicked'");
        target.mGender = Utils.castView(view, R.id.mGender, "field 'mGender'", TextView.class);
        mGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mID = Utils.findRequiredViewAsType(source, R.id.mID, "field 'mID'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mData, "field 'mData' and method 'onViewClicked'");
        target.mData = Utils.castView(view, R.id.mData, "field 'mData'", TextView.class);
        mDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mAddress = Utils.findRequiredViewAsType(source, R.id.mAddress, "field 'mAddress'", EditText.class);
        target.mVehicletype = Utils.findRequiredViewAsType(source, R.id.mVehicletype, "field 'mVehicletype'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mCommit, "field 'mCommit' and method 'onViewClicked'");
        target.mCommit = Utils.castView(view, R.id.mCommit, "field 'mCommit'", Button.class);
        mCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DriverLicenseActivity target = this.target;
        // A second unbind fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBack = null;
        target.mTitle = null;
        target.mImage = null;
        target.mName = null;
        target.mGender = null;
        target.mID = null;
        target.mData = null;
        target.mAddress = null;
        target.mVehicletype = null;
        target.mCommit = null;

        // Detaching the listeners means these views no longer hold a reference to the activity.
        mBackView.setOnClickListener(null);
        mBackView = null;
        mGenderView.setOnClickListener(null);
        mGenderView = null;
        mDataView.setOnClickListener(null);
        mDataView = null;
        mCommitView.setOnClickListener(null);
        mCommitView = null;
    }
}
