/*
 * Collects a free-text remark in a centered, full-width dialog and passes it to a caller-supplied
 * InviteEnter callback. The constructors only store the context and options; onCreate calls init,
 * which sizes the window, inflates the layout, applies cancelability and wires the close and
 * submit buttons. Submit refuses empty text and only closes the dialog when a callback is set, so
 * setInviteEnter must be called before the user can submit. showKeyboard has an effect only after
 * init has found the text field.
 */
package com.wj.ps.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.WelvaNix.Library.Utils.StringUtils;
import com.wj.ps.R;
import com.wj.ps.common.view.CommonUI;

public class AddRemarkForErrorDialog extends Dialog {
    private Context context;
    Button btn_submit;
    ImageView close;
    EditText nameEdit;
    String name;
    int imageId;
    /**
     * Passed to setCancelable in init; the one-argument constructor leaves it false, so back
     * presses and outside taps do not close the dialog.
     */
    private boolean outCanDimiss = false;
    InviteEnter inviteEnter;

    /**
     * Leaves context unset; the public constructors chain here and then store it, and init depends
     * on that value.
     */
    protected AddRemarkForErrorDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InviteEnter getInviteEnter() {
        return inviteEnter;
    }

    public void setInviteEnter(InviteEnter inviteEnter) {
        this.inviteEnter = inviteEnter;
    }

    public AddRemarkForErrorDialog(Context mContext) {
        this(mContext, R.style.dialog);
        this.context = mContext;
    }

    /**
     * canDimiss decides whether back presses and outside taps may close the dialog.
     */
    public AddRemarkForErrorDialog(Context mContext, int imageId, boolean canDimiss) {
        this(mContext, R.style.dialog);
        this.context = mContext;
        this.imageId = imageId;
        this.outCanDimiss = canDimiss;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Receives the remark text, which is never empty when it is delivered.
     */
    public interface InviteEnter {
        void enter(String remark);
    }


    /**
     * Runs from onCreate, when getWindow is available; the window takes the full screen pixel
     * width, so a 1080-pixel-wide screen gives a 1080-pixel-wide dialog.
     */
    public void init() {
        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();


        mWindow.setWindowAnimations(R.style.dialog_alpha);

        params.width = context.getResources().getDisplayMetrics().widthPixels;

        mWindow.setAttributes(params);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.add_remark_forerror_dilog, null);
        btn_submit = view.findViewById(R.id.btn_submit);
        nameEdit = view.findViewById(R.id.nameEdit);
        close = view.findViewById(R.id.close);
        this.setCancelable(outCanDimiss);
        mWindow.setGravity(Gravity.CENTER);
        setContentView(view);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, not while the user types.
                name = nameEdit.getText().toString();
                // Empty input shows a failure toast asking the user to describe the problem and
                // leaves the dialog open.
                if (StringUtils.isEmpty(name)) {
                    CommonUI.showFailToast(context, "请描述您的问题");
                    return;
                }

                // Without a callback the click does nothing further and the dialog stays open.
                if (inviteEnter != null) {
                    inviteEnter.enter(name);
                    dismiss();
                }
            }
        });


    }

    /**
     * Does nothing before init has run, because nameEdit is still null until then.
     */
    public void showKeyboard() {
        if (nameEdit != null) {
            //获取系统输入法管理类的实例
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager imm = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The field is asked to take the soft input, and then the input method is toggled with
            // HIDE_NOT_ALWAYS as the hide flag.
            imm.showSoftInput(nameEdit, 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

}
