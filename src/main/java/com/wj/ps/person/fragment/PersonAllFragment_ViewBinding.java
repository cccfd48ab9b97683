/*
 * Looks up the views a PersonAllFragment needs inside a root view, stores each one in a field of
 * the fragment, and routes clicks on eleven of them to the fragment's single onClick method. The
 * constructor does every lookup at once, so the fragment's view fields can be used only after it
 * returns. unbind undoes this by nulling those fields and removing the listeners. It must come
 * after construction and may run only once per instance.
 */
package com.wj.ps.person.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wj.ps.R;

public class PersonAllFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its sign that the bindings
   * were already cleared.
   */
  private PersonAllFragment target;

  /**
   * Holds the same view as target.fA. It is kept here because unbind nulls the fragment's fields
   * first and still needs a reference to remove the listener; the other private View fields serve
   * the same purpose.
   */
  private View viewFA;

  private View viewFB;

  private View viewFC;

  private View viewFD;

  private View viewBtnSubmit;

  private View viewZLA;

  private View viewZLB;

  private View viewZLC;

  private View viewZLD;

  private View viewZLE;

  /**
   * The only reference to the f_e view anywhere in this class, since the fragment gets no field
   * for it.
   */
  private View viewFE;

  /**
   * Every id looked up below must exist in source with the expected view class. A missing view or
   * a wrong class throws IllegalStateException and stops binding, so the layout and the fragment's
   * fields must change together.
   */
  public PersonAllFragment_ViewBinding(final PersonAllFragment target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one call; the quoted description is used only in the error message when
    // the lookup or the cast fails.
    target.tA = Utils.findRequiredViewAsType(source, R.id.t_a, "field 'tA'", TextView.class);
    target.a = Utils.findRequiredViewAsType(source, R.id.a, "field 'a'", ImageView.class);
    target.iA = Utils.findRequiredViewAsType(source, R.id.i_a, "field 'iA'", ImageView.class);
    // For clickable views the find and the cast are done as separate steps, so the raw View can be
    // kept for the listener as well as the field. The description names both the field and the
    // method, so a failure reports both uses of the id.
    view = Utils.findRequiredView(source, R.id.f_a, "field 'fA' and method 'onClick'");
    target.fA = Utils.castView(view, R.id.f_a, "field 'fA'", FrameLayout.class);
    viewFA = view;
    // The debouncing listener drops further clicks until the main thread runs the re-enable it
    // posts, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onClick with the clicked view. The
        // fragment must tell the sources apart by the view's id, so any new clickable view also
        // needs its id handled there.
        target.onClick(v);
      }
    });
    target.tB = Utils.findRequiredViewAsType(source, R.id.t_b, "field 'tB'", TextView.class);
    target.b = Utils.findRequiredViewAsType(source, R.id.b, "field 'b'", ImageView.class);
    target.iB = Utils.findRequiredViewAsType(source, R.id.i_b, "field 'iB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_b, "field 'fB' and method 'onClick'");
    target.fB = Utils.castView(view, R.id.f_b, "field 'fB'", FrameLayout.class);
    viewFB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tC = Utils.findRequiredViewAsType(source, R.id.t_c, "field 'tC'", TextView.class);
    target.c = Utils.findRequiredViewAsType(source, R.id.c, "field 'c'", ImageView.class);
    target.iC = Utils.findRequiredViewAsType(source, R.id.i_c, "field 'iC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_c, "field 'fC' and method 'onClick'");
    target.fC = Utils.castView(view, R.id.f_c, "field 'fC'", FrameLayout.class);
    viewFC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tD = Utils.findRequiredViewAsType(source, R.id.t_d, "field 'tD'", TextView.class);
    target.d = Utils.findRequiredViewAsType(source, R.id.d, "field 'd'", ImageView.class);
    target.iD = Utils.findRequiredViewAsType(source, R.id.i_d, "field 'iD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.f_d, "field 'fD' and method 'onClick'");
    target.fD = Utils.castView(view, R.id.f_d, "field 'fD'", FrameLayout.class);
    viewFD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.receiptView = Utils.findRequiredViewAsType(source, R.id.receiptView, "field 'receiptView'", LinearLayout.class);
    // Bound as a plain View with no cast, so a view of any class at this id is accepted.
    target.viewV = Utils.findRequiredView(source, R.id.view_v, "field 'viewV'");
    target.tvWhy = Utils.findRequiredViewAsType(source, R.id.tv_why, "field 'tvWhy'", TextView.class);
    target.whyView = Utils.findRequiredViewAsType(source, R.id.whyView, "field 'whyView'", LinearLayout.class);
    // Cast to EditText, so the layout must declare an EditText at this id or binding fails here.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.numberView, "field 'numberView'", LinearLayout.class);
    target.yA = Utils.findRequiredViewAsType(source, R.id.y_a, "field 'yA'", EditText.class);
    target.yB = Utils.findRequiredViewAsType(source, R.id.y_b, "field 'yB'", EditText.class);
    target.yC = Utils.findRequiredViewAsType(source, R.id.y_c, "field 'yC'", EditText.class);
    // The submit button goes to the same onClick as the frames and rows, not to a handler of its
    // own.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zIA = Utils.findRequiredViewAsType(source, R.id.z_i_a, "field 'zIA'", ImageView.class);
    target.zTA = Utils.findRequiredViewAsType(source, R.id.z_t_a, "field 'zTA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_l_a, "field 'zLA' and method 'onClick'");
    target.zLA = Utils.castView(view, R.id.z_l_a, "field 'zLA'", LinearLayout.class);
    viewZLA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zFA = Utils.findRequiredViewAsType(source, R.id.z_f_a, "field 'zFA'", FrameLayout.class);
    target.zIB = Utils.findRequiredViewAsType(source, R.id.z_i_b, "field 'zIB'", ImageView.class);
    target.zTB = Utils.findRequiredViewAsType(source, R.id.z_t_b, "field 'zTB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_l_b, "field 'zLB' and method 'onClick'");
    target.zLB = Utils.castView(view, R.id.z_l_b, "field 'zLB'", LinearLayout.class);
    viewZLB = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zFB = Utils.findRequiredViewAsType(source, R.id.z_f_b, "field 'zFB'", FrameLayout.class);
    target.zIC = Utils.findRequiredViewAsType(source, R.id.z_i_c, "field 'zIC'", ImageView.class);
    target.zTC = Utils.findRequiredViewAsType(source, R.id.z_t_c, "field 'zTC'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_l_c, "field 'zLC' and method 'onClick'");
    target.zLC = Utils.castView(view, R.id.z_l_c, "field 'zLC'", LinearLayout.class);
    viewZLC = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zFC = Utils.findRequiredViewAsType(source, R.id.z_f_c, "field 'zFC'", FrameLayout.class);
    target.zID = Utils.findRequiredViewAsType(source, R.id.z_i_d, "field 'zID'", ImageView.class);
    target.zTD = Utils.findRequiredViewAsType(source, R.id.z_t_d, "field 'zTD'", TextView.class);
    view = Utils.findRequiredView(source, R.id.z_l_d, "field 'zLD' and method 'onClick'");
    target.zLD = Utils.castView(view, R.id.z_l_d, "field 'zLD'", LinearLayout.class);
    viewZLD = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zFD = Utils.findRequiredViewAsType(source, R.id.z_f_d, "field 'zFD'", FrameLayout.class);
    // These five lookups are not clickable and need no listener. zLE below is, so its raw View is
    // kept in viewZLE.
    target.zTE = Utils.findRequiredViewAsType(source, R.id.z_t_e, "field 'zTE'", TextView.class);
    target.tE = Utils.findRequiredViewAsType(source, R.id.t_e, "field 'tE'", TextView.class);
    target.e = Utils.findRequiredViewAsType(source, R.id.e, "field 'e'", ImageView.class);
    target.iE = Utils.findRequiredViewAsType(source, R.id.i_e, "field 'iE'", ImageView.class);
    target.zFE = Utils.findRequiredViewAsType(source, R.id.z_f_e, "field 'zFE'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.z_l_e, "field 'zLE' and method 'onClick'");
    target.zLE = Utils.castView(view, R.id.z_l_e, "field 'zLE'", LinearLayout.class);
    viewZLE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.zIE = Utils.findRequiredViewAsType(source, R.id.z_i_e, "field 'zIE'", ImageView.class);
    // Looked up only to attach a listener. The fragment sees this view only as the argument passed
    // to onClick.
    view = Utils.findRequiredView(source, R.id.f_e, "method 'onClick'");
    viewFE = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor. Any fragment code that reads these view fields afterwards gets null.
   */
  @Override
  public void unbind() {
    PersonAllFragment target = this.target;
    // A second call throws rather than passing silently, because the first call already set target
    // to null. Clearing target first also means a later call fails at once, before it touches any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's references lets the view tree be released while the fragment object
    // itself lives on. Each field set by the constructor is cleared; the f_e view has no field and
    // needs no entry.
    target.tA = null;
    target.a = null;
    target.iA = null;
    target.fA = null;
    target.tB = null;
    target.b = null;
    target.iB = null;
    target.fB = null;
    target.tC = null;
    target.c = null;
    target.iC = null;
    target.fC = null;
    target.tD = null;
    target.d = null;
    target.iD = null;
    target.fD = null;
    target.receiptView = null;
    target.viewV = null;
    target.tvWhy = null;
    target.whyView = null;
    target.tvNumber = null;
    target.numberView = null;
    target.yA = null;
    target.yB = null;
    target.yC = null;
    target.btnSubmit = null;
    target.zIA = null;
    target.zTA = null;
    target.zLA = null;
    target.zFA = null;
    target.zIB = null;
    target.zTB = null;
    target.zLB = null;
    target.zFB = null;
    target.zIC = null;
    target.zTC = null;
    target.zLC = null;
    target.zFC = null;
    target.zID = null;
    target.zTD = null;
    target.zLD = null;
    target.zFD = null;
    target.zTE = null;
    target.tE = null;
    target.e = null;
    target.iE = null;
    target.zFE = null;
    target.zLE = null;
    target.zIE = null;

    // Listeners are removed through this class's own fields because the fragment's fields were
    // nulled above. Each anonymous listener holds the fragment, so leaving it on a view would keep
    // the fragment reachable from that view.
    viewFA.setOnClickListener(null);
    viewFA = null;
    viewFB.setOnClickListener(null);
    viewFB = null;
    viewFC.setOnClickListener(null);
    viewFC = null;
    viewFD.setOnClickListener(null);
    viewFD = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewZLA.setOnClickListener(null);
    viewZLA = null;
    viewZLB.setOnClickListener(null);
    viewZLB = null;
    viewZLC.setOnClickListener(null);
    viewZLC = null;
    viewZLD.setOnClickListener(null);
    viewZLD = null;
    viewZLE.setOnClickListener(null);
    viewZLE = null;
    // viewFE is the only way to reach the f_e view, so its listener can be removed only here.
    viewFE.setOnClickListener(null);
    viewFE = null;
  }
}
