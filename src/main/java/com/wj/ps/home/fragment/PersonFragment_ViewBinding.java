/*
 * Connects PersonFragment's view fields and its single click handler to the views of a layout,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view by id in
 * source and stores 25 of them in fields of the fragment. It also attaches a debouncing click
 * listener to 32 of them, all routing to target.onClickPerson, so that method tells them apart
 * only by the clicked view. Ten views are both stored and clickable, fifteen are only stored, and
 * twenty-two are only clickable. The listener-bearing views are kept in this object's own fields
 * so unbind can detach them, and unbind may run only once.
 */
package com.wj.ps.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;
import com.wj.ps.utils.AutoScrollTextView;

/**
 * Holds the binding of one PersonFragment to one view tree; a fresh instance is needed for each
 * new view, since unbind cannot be undone.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private PersonFragment target;

  /**
   * One field for each view given a click listener, held only so unbind can remove that listener.
   * Views that only get a fragment field have no entry here, because unbind clears those through
   * target.
   */
  private View refuelingView;
  private View goMyIncomeView;
  private View bankNewView;
  private View mCodeView;
  private View tvBoxNumView;
  private View mInformationView;
  private View mBusinessView;
  private View rzcommitView;
  private View mIntegralLayoutView;
  private View personView;
  private View testView;
  private View yyView;
  private View myContractView;
  private View goPayMoneyView;
  private View mHealthCertificateView;
  private View llServiceView;
  private View driverTaskReView;
  private View llReceiptView;
  private View clockinView;
  private View helpView;
  private View settingView;
  private View orderView;
  private View freetimeView;
  private View carView;
  private View errorView;
  private View priceDetailView;
  private View inviteView;
  private View goRZView;
  private View fmBoxView;
  private View mHelpLiayoutView;
  private View mCorrectAddressView;
  private View mStudyLayoutView;

  /**
   * Every id used below must exist in source with the expected view class, or the matching lookup
   * throws at once. A layout change that drops or retypes one of these views therefore fails here
   * rather than at first use. The quoted strings name the field and method and only feed those
   * error messages.
   */
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the quoted text names what needed
    // the view, so the exception says which binding failed.
    view = Utils.findRequiredView(source, R.id.Refueling, "field 'Refueling' and method 'onClickPerson'");
    // castView checks the found view against the declared class, here LinearLayout, and throws
    // with a similar message on mismatch, so the fragment field's type must match the layout
    // element.
    target.Refueling = Utils.castView(view, R.id.Refueling, "field 'Refueling'", LinearLayout.class);
    // Kept so unbind can clear this listener, because the local view variable is reused for each
    // following lookup.
    refuelingView = view;
    // DebouncingOnClickListener calls doClick for a click but drops further clicks from any such
    // listener until the main thread has run the re-enable step it posts. Two quick taps therefore
    // reach onClickPerson once. The listener captures target, so the view holds a reference to the
    // fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goMyIncome, "field 'goMyIncome' and method 'onClickPerson'");
    target.goMyIncome = Utils.castView(view, R.id.goMyIncome, "field 'goMyIncome'", TextView.class);
    goMyIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_new, "field 'bankNew' and method 'onClickPerson'");
    target.bankNew = Utils.castView(view, R.id.bank_new, "field 'bankNew'", TextView.class);
    bankNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCode, "field 'mCode' and method 'onClickPerson'");
    target.mCode = Utils.castView(view, R.id.mCode, "field 'mCode'", TextView.class);
    mCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    // The fragment field keeps the name tv_box_num while the listener field here is tvBoxNumView;
    // the two sets of names need not match.
    view = Utils.findRequiredView(source, R.id.tv_box_num, "field 'tv_box_num' and method 'onClickPerson'");
    target.tv_box_num = Utils.castView(view, R.id.tv_box_num, "field 'tv_box_num'", TextView.class);
    tvBoxNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    // findRequiredViewAsType does the lookup and the class check in one call; it is used for views
    // that get a field but no listener.
    target.im_im = Utils.findRequiredViewAsType(source, R.id.im_im, "field 'im_im'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mInformation, "field 'mInformation' and method 'onClickPerson'");
    target.mInformation = Utils.castView(view, R.id.mInformation, "field 'mInformation'", RelativeLayout.class);
    mInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    // The field name and the layout id differ here: tvName is bound to R.id.customerName, so
    // searching by field name alone misses the id.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.customerName, "field 'tvName'", TextView.class);
    target.incomeDay = Utils.findRequiredViewAsType(source, R.id.incomeDay, "field 'incomeDay'", TextView.class);
    target.errorNum = Utils.findRequiredViewAsType(source, R.id.errorNum, "field 'errorNum'", TextView.class);
    target.contractStatus = Utils.findRequiredViewAsType(source, R.id.contractStatus, "field 'contractStatus'", TextView.class);
    // rz_true must be a LinearLayout, while rz_none below is a TextView; each fragment field must
    // be declared with exactly these types.
    target.rz_true = Utils.findRequiredViewAsType(source, R.id.rz_true, "field 'rz_true'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mBusiness, "field 'mBusiness' and method 'onClickPerson'");
    target.mBusiness = Utils.castView(view, R.id.mBusiness, "field 'mBusiness'", LinearLayout.class);
    mBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    target.deliveryCount = Utils.findRequiredViewAsType(source, R.id.deliveryCount, "field 'deliveryCount'", TextView.class);
    target.rz_none = Utils.findRequiredViewAsType(source, R.id.rz_none, "field 'rz_none'", TextView.class);
    target.deliveryMileage = Utils.findRequiredViewAsType(source, R.id.deliveryMileage, "field 'deliveryMileage'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // mIntegral must be an AutoScrollTextView in the layout, not a plain TextView, or the class
    // check throws.
    target.mIntegral = Utils.findRequiredViewAsType(source, R.id.mIntegral, "field 'mIntegral'", AutoScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.rzcommit, "field 'rzcommit' and method 'onClickPerson'");
    // rzcommit is checked as a Button, so the layout element must be a Button or a subclass of it.
    target.rzcommit = Utils.castView(view, R.id.rzcommit, "field 'rzcommit'", Button.class);
    rzcommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    target.iv_rect = Utils.findRequiredViewAsType(source, R.id.iv_rect, "field 'iv_rect'", ImageView.class);
    target.rz_status = Utils.findRequiredViewAsType(source, R.id.rz_status, "field 'rz_status'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mIntegralLayout, "field 'mIntegralLayout' and method 'onClickPerson'");
    target.mIntegralLayout = Utils.castView(view, R.id.mIntegralLayout, "field 'mIntegralLayout'", RelativeLayout.class);
    mIntegralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.person, "field 'person' and method 'onClickPerson'");
    target.person = Utils.castView(view, R.id.person, "field 'person'", ImageView.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    target.ivReceipt = Utils.findRequiredViewAsType(source, R.id.iv_receipt, "field 'ivReceipt'", ImageView.class);
    // From here on each view gets a listener but no fragment field, so onClickPerson sees it only
    // through its v argument, and the description names only the method.
    view = Utils.findRequiredView(source, R.id.test, "method 'onClickPerson'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yy, "method 'onClickPerson'");
    yyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myContract, "method 'onClickPerson'");
    myContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goPayMoney, "method 'onClickPerson'");
    goPayMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHealthCertificate, "method 'onClickPerson'");
    mHealthCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'onClickPerson'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.driverTaskRe, "method 'onClickPerson'");
    driverTaskReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onClickPerson'");
    llReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clockin, "method 'onClickPerson'");
    clockinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "method 'onClickPerson'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClickPerson'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.order, "method 'onClickPerson'");
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.Freetime, "method 'onClickPerson'");
    freetimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.car, "method 'onClickPerson'");
    carView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.error, "method 'onClickPerson'");
    errorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.priceDetail, "method 'onClickPerson'");
    priceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invite, "method 'onClickPerson'");
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goRZ, "method 'onClickPerson'");
    goRZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_box, "method 'onClickPerson'");
    fmBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mHelpLiayout, "method 'onClickPerson'");
    mHelpLiayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCorrectAddress, "method 'onClickPerson'");
    mCorrectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mStudyLayout, "method 'onClickPerson'");
    mStudyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPerson(v);
      }
    });
  }

  /**
   * Releases the bindings in two passes, fragment fields first and then listeners. It is meant to
   * be called once per binding when the fragment's view goes away; afterwards the fragment's bound
   * fields are null until a new binding is made.
   */
  @Override
  public void unbind() {
    PersonFragment target = this.target;
    // A second call finds target already null and throws rather than working on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind hits the check above.
    this.target = null;

    // Nulls exactly the 25 fragment fields assigned in the constructor; the 22 click-only views
    // have no fragment field and do not appear here.
    target.Refueling = null;
    target.goMyIncome = null;
    target.bankNew = null;
    target.mCode = null;
    target.tv_box_num = null;
    target.im_im = null;
    target.mInformation = null;
    target.tvName = null;
    target.incomeDay = null;
    target.errorNum = null;
    target.contractStatus = null;
    target.rz_true = null;
    target.mBusiness = null;
    target.deliveryCount = null;
    target.rz_none = null;
    target.deliveryMileage = null;
    target.price = null;
    target.mIntegral = null;
    target.rzcommit = null;
    target.iv_rect = null;
    target.rz_status = null;
    target.mIntegralLayout = null;
    target.mImageView = null;
    target.person = null;
    target.ivReceipt = null;

    // None of these 32 fields can be null here, since the constructor either sets each one or
    // throws. Removing each listener drops its captured reference to the fragment, and then the
    // view field is cleared too.
    refuelingView.setOnClickListener(null);
    refuelingView = null;
    goMyIncomeView.setOnClickListener(null);
    goMyIncomeView = null;
    bankNewView.setOnClickListener(null);
    bankNewView = null;
    mCodeView.setOnClickListener(null);
    mCodeView = null;
    tvBoxNumView.setOnClickListener(null);
    tvBoxNumView = null;
    mInformationView.setOnClickListener(null);
    mInformationView = null;
    mBusinessView.setOnClickListener(null);
    mBusinessView = null;
    rzcommitView.setOnClickListener(null);
    rzcommitView = null;
    mIntegralLayoutView.setOnClickListener(null);
    mIntegralLayoutView = null;
    personView.setOnClickListener(null);
    personView = null;
    testView.setOnClickListener(null);
    testView = null;
    yyView.setOnClickListener(null);
    yyView = null;
    myContractView.setOnClickListener(null);
    myContractView = null;
    goPayMoneyView.setOnClickListener(null);
    goPayMoneyView = null;
    mHealthCertificateView.setOnClickListener(null);
    mHealthCertificateView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    driverTaskReView.setOnClickListener(null);
    driverTaskReView = null;
    llReceiptView.setOnClickListener(null);
    llReceiptView = null;
    clockinView.setOnClickListener(null);
    clockinView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    orderView.setOnClickListener(null);
    orderView = null;
    freetimeView.setOnClickListener(null);
    freetimeView = null;
    carView.setOnClickListener(null);
    carView = null;
    errorView.setOnClickListener(null);
    errorView = null;
    priceDetailView.setOnClickListener(null);
    priceDetailView = null;
    inviteView.setOnClickListener(null);
    inviteView = null;
    goRZView.setOnClickListener(null);
    goRZView = null;
    fmBoxView.setOnClickListener(null);
    fmBoxView = null;
    mHelpLiayoutView.setOnClickListener(null);
    mHelpLiayoutView = null;
    mCorrectAddressView.setOnClickListener(null);
    mCorrectAddressView = null;
    mStudyLayoutView.setOnClickListener(null);
    mStudyLayoutView = null;
  }
}
