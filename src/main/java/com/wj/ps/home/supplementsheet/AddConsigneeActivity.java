/*
 * Lets the user search a client's consignees by contact name, tick some or all of them, and return
 * either the ticked entries or a typed name to the calling screen. Each edit in the search box
 * removes disallowed characters and sends a new list request, which cancels the previous one. A
 * successful response replaces mConsigneesList, resets the select-all state and count, and
 * recomputes mConsigneeNumber. The adapter reports its running count through getConsignees, which
 * compares it with mConsigneeNumber to keep the select-all icon in step. mCommit returns code 1002
 * with the ticked entries; mCg_Add returns 1001 with the typed text.
 */
package com.wj.ps.home.supplementsheet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.WelvaNix.Library.Utils.PreferencesUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.wj.ps.Config;
import com.wj.ps.ConfigAction;
import com.wj.ps.R;
import com.wj.ps.bean.AddOrderBean;
import com.wj.ps.bean.ConsigneesListDataBean;
import com.wj.ps.bean.Results;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;
import com.wj.ps.home.adapter.ConsigneeAdapter;
import com.wj.ps.service.RestClient;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddConsigneeActivity extends BaseActivity implements ConsigneeAdapter.ConsigneesListener {

    @BindView(R.id.mCgEdtext)
    EditText mCgEdtext;
    @BindView(R.id.cg_delete)
    ImageView cgDelete;
    @BindView(R.id.mCg_Add)
    TextView mCgAdd;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mChoice)
    ImageView mChoice;
    @BindView(R.id.mNumber)
    TextView mNumber;
    @BindView(R.id.ll_Check)
    LinearLayout llCheck;
    @BindView(R.id.mCommit)
    Button mCommit;
    private ConsigneeAdapter adapter;
    /**
     * Rebuilt on every search, and serialized as the request body.
     */
    AddOrderBean mConsigneeListBean;
    /**
     * The most recent request, kept so that the next keystroke can cancel it before the response
     * arrives.
     */
    private Call<Results<List<ConsigneesListDataBean>>> mConsigneeCall;
    /**
     * The success value compared with result.errorCode; any other code shows the server's error
     * message.
     */
    private int mCode = Config.CODE;
    private String mClientId;
    private String mClientName;
    private String mSendCarId;
    /**
     * Holds the current search results; its contents are replaced on each successful response, and
     * the select-all and commit steps iterate over it.
     */
    ArrayList<ConsigneesListDataBean> mConsigneesList = new ArrayList<>();
    /**
     * Rebuilt from scratch on each commit, so only the entries ticked at that moment are returned.
     */
    ArrayList<ConsigneesListDataBean> listSingleCheck = new ArrayList<>();
    /**
     * Number of entries in the last result whose getChecked() is not 1; when the ticked count
     * equals it, select-all shows as on.
     */
    private int mConsigneeNumber = 0;
    /**
     * State of the select-all toggle, mirrored in mChoice's selected state.
     */
    boolean isSelected = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens over the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_addconsignee);
        ButterKnife.bind(this);
        // Read before initView attaches the text watcher, because every search sends these values.
        mClientId = getIntent().getStringExtra("mClientId");
        mClientName = getIntent().getStringExtra("mClientName");
        mSendCarId = getIntent().getStringExtra("mSendCarId");
        initView();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ConsigneeAdapter(this);
        mRecyclerView.setAdapter(adapter);
        // Registers this activity to receive getConsignees callbacks when the user ticks rows.
        adapter.setConsigneesListener(this);

        mCgEdtext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rewrites the box when it holds disallowed characters; for example "ab c1!"
                // becomes "abc1". The nested setText fires this watcher again, but the filtered
                // text then matches, so it does not loop. The cursor is moved to the end
                // afterwards.
                String realTimeEdiText = mCgEdtext.getText().toString();
                String filteredText = stringFilter(realTimeEdiText.toString());
                if (!realTimeEdiText.equals(filteredText)) {
                    mCgEdtext.setText(filteredText);
                    mCgEdtext.setSelection(filteredText.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the rewrite above and the clearing done by
                // cg_delete, so an empty name also triggers a search.
                String linkMan = mCgEdtext.getText().toString();
                getConsigneeList(linkMan);
            }

        });

    }


    @OnClick({R.id.cg_delete, R.id.ll_Check, R.id.mCg_Add, R.id.mCommit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_Check:
                // Selecting ticks only the entries whose getChecked() is not 1 and counts them.
                // For example, if 2 of 5 entries have getChecked() equal to 1, 3 are ticked and
                // "3" is shown, which matches mConsigneeNumber.
                isSelected = !isSelected;
                if (isSelected) {
                    if (mConsigneesList != null && mConsigneesList.size() > 0) {
                        int number = 0;
                        for (int i = 0; i < mConsigneesList.size(); i++) {
                            if (mConsigneesList.get(i).getChecked() != 1) {
                                mConsigneesList.get(i).setChecked(true);
                                number++;
                            }
                        }
                        mNumber.setText(number + "");
                        // Keeps the adapter's own running count in line, because it reports that
                        // count back through getConsignees.
                        adapter.setNumber(number);
                    }
                } else {
                    // Deselecting unticks every entry, whatever its getChecked() value, and resets
                    // both counts to 0.
                    for (int i = 0; i < mConsigneesList.size(); i++) {
                        mConsigneesList.get(i).setChecked(false);
                    }
                    mNumber.setText("0");
                    adapter.setNumber(0);
                }
                adapter.notifyDataSetChanged();
                mChoice.setSelected(isSelected);
                break;
            case R.id.cg_delete:
                // The cleared text goes through the watcher, which sends a new search with an
                // empty name.
                mCgEdtext.setText("");
                break;
            case R.id.mCg_Add:
                // The button is visible only after a search finds no entries, and it returns the
                // filtered text under "name".
                String mCgText = mCgEdtext.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("name", mCgText);
                setResult(1001, intent);
                finish();
                break;
            case R.id.mCommit:
                // The result carries only entries with isChecked() true; if none are ticked, an
                // empty list is returned with code 1002.
                listSingleCheck.clear();
                for (int i = 0; i < mConsigneesList.size(); i++) {
                    if (mConsigneesList.get(i).isChecked()) {
                        listSingleCheck.add(mConsigneesList.get(i));
                    }
                }
                Intent intent3 = new Intent();
                intent3.putParcelableArrayListExtra("listSingleCheck", listSingleCheck);
                setResult(1002, intent3);
                finish();
                break;
            default:
                break;
        }

    }

    public void getConsigneeList(String linkMan) {
        mConsigneeListBean = new AddOrderBean();
        // endAreaId and endHistoryTime are always sent empty; only the contact name changes
        // between searches.
        mConsigneeListBean.loginName = PreferencesUtils.getString(this, "loginName");
        mConsigneeListBean.clientId = mClientId;
        mConsigneeListBean.clientName = mClientName;
        mConsigneeListBean.endLinkman = linkMan;
        mConsigneeListBean.endAreaId = "";
        mConsigneeListBean.endHistoryTime = "";
        mConsigneeListBean.sendCarId = mSendCarId;
        // The canceled call still reaches onFailure, which checks isCanceled and returns without a
        // toast.
        if (mConsigneeCall != null) {
            mConsigneeCall.cancel();
        }
        Call<Results<List<ConsigneesListDataBean>>> call = RestClient.getService().getConsigneesList(RestClient.getData(ConfigAction.action_Address, mConsigneeListBean));
        mConsigneeCall = call;
        call.enqueue(new Callback<Results<List<ConsigneesListDataBean>>>() {
            @Override
            public void onResponse(Call<Results<List<ConsigneesListDataBean>>> call, Response<Results<List<ConsigneesListDataBean>>> response) {
                Results<List<ConsigneesListDataBean>> result = response.body();
                // A response without a body is ignored, with no message and no change to the list.
                if (result != null) {
                    if (result.errorCode == mCode) {
                        // The list and the select-all state are reset before the size check, so an
                        // empty result also clears earlier state.
                        mConsigneesList.clear();
                        List<ConsigneesListDataBean> consigneesListList = result.result;
                        isSelected = false;
                        mChoice.setSelected(isSelected);
                        mNumber.setText("0");
                        if (consigneesListList.size() > 0) {
                            // Hides the add-new button while there are matches; it is shown again
                            // in the empty branch below.
                            mCgAdd.setVisibility(View.GONE);
                            mConsigneesList.addAll(consigneesListList);
                            adapter.setList(mConsigneesList);
                            adapter.notifyDataSetChanged();
                            Log.e("收货人","-------"+mConsigneesList.size());
                            mConsigneeNumber = 0;
                            // Counts the entries that select-all would tick; for getChecked()
                            // values [1, 0, 0] the count is 2.
                            for (int i = 0; i < consigneesListList.size(); i++) {
                                if (mConsigneesList.get(i).getChecked() != 1) {
                                    mConsigneeNumber +=1;
                                }
                            }
                            Log.e("收货人","---==============----"+mConsigneeNumber);
                        } else {
                            mCgAdd.setVisibility(View.VISIBLE);
                            // The list was already cleared above, so this refresh empties the
                            // visible rows.
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // Shows the server's errorMsg and leaves the previous results unchanged.
                        CommonUI.showFailToast(AddConsigneeActivity.this, response.body().errorMsg);
                    }
                }

            }

            @Override
            public void onFailure(Call<Results<List<ConsigneesListDataBean>>> call, Throwable t) {
                // Cancellation happens only when a newer search replaces this call, so it is not
                // reported as a network error.
                if (call.isCanceled()) {
                    return;
                }
                ToastUtils.showLong("网络异常,请检测网络");
            }
        });
    }

    /**
     * @return 只保留字母、数字和中文(不包括中文符号)，并去掉首尾空白
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // Any character other than ASCII letters, digits and CJK ideographs in U+4E00 to U+9FA5 is
        // removed; for example "张 三-01" becomes "张三01".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    public void getConsignees(boolean checked, int number) {
        mNumber.setText(number + "");
        if (number  ==  mConsigneeNumber){
            isSelected = true;
            mChoice.setSelected(isSelected);
        }else {
            isSelected = false;
            mChoice.setSelected(isSelected);
        }
    }
}
