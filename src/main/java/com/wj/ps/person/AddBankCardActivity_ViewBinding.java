/*
 * Connects AddBankCardActivity to its layout. The constructor looks up each required view by id
 * under source, stores the typed view in the matching activity field, and attaches a listener to
 * four views that forward every click to the activity's onClick. It keeps its own references to
 * those four views so unbind can remove their listeners. unbind clears the activity's fields and
 * listeners and works only once; a second call throws.
 */
package com.wj.ps.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  private View cardTypeView;

  private View cardSubBranchView;

  private View btnSubmitView;

  private View getCodeView;

  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content of the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text is used in that
    // error message.
    target.cardname = Utils.findRequiredViewAsType(source, R.id.cardname, "field 'cardname'", TextView.class);
    target.cityname = Utils.findRequiredViewAsType(source, R.id.cityname, "field 'cityname'", TextView.class);
    // getCode is both a field and a click target, so it is found once, then cast and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.getCode, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.getCode, "field 'getCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.accountname_edit = Utils.findRequiredViewAsType(source, R.id.accountname_edit, "field 'accountname_edit'", TextView.class);
    target.accountEdit = Utils.findRequiredViewAsType(source, R.id.account_edit, "field 'accountEdit'", EditText.class);
    target.subEdit = Utils.findRequiredViewAsType(source, R.id.sub_edit, "field 'subEdit'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    // cardtype has no field in the activity; it only receives the click listener.
    view = Utils.findRequiredView(source, R.id.cardtype, "method 'onClick'");
    cardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardSubBranch, "method 'onClick'");
    cardSubBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddBankCardActivity target = this.target;
    // Because target is set to null first, any second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardname = null;
    target.cityname = null;
    target.getCode = null;
    target.mobile = null;
    target.accountname_edit = null;
    target.accountEdit = null;
    target.subEdit = null;
    target.code = null;

    // Removing the listeners stops these views from holding the activity through their anonymous
    // listener objects.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
    cardSubBranchView.setOnClickListener(null);
    cardSubBranchView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
