/*
 * Lists messages. initView attaches a vertical list with an empty MessageNewAdapter, shows a
 * progress dialog and asks MessageNewUtils.setTypeList for the data. On success the dialog closes,
 * the message number in LiveEventBusUtils is set to an empty string and the list goes to the
 * adapter; on error only the dialog closes. Tapping a message calls setNotifyread with its type
 * and, on success, again sets the message number to an empty string; the back button finishes the
 * activity.
 */
package com.wj.ps.home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wj.ps.R;
import com.wj.ps.bean.MessageNewBean;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.home.adapter.MessageNewAdapter;
import com.wj.ps.utils.LiveEventBusUtils;
import com.wj.ps.utils.ResultInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息
 */
public class MessageNewActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mBatch_back)
    ImageView mBatchBack;

    private MessageNewUtils messageUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messagenew);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        messageUtils = new MessageNewUtils();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        MessageNewAdapter adapter = new MessageNewAdapter(this);
        mRecyclerView.setAdapter(adapter);
        showProgressDialog();
        messageUtils.setTypeList(MessageNewActivity.this, new ResultInterface<List<MessageNewBean>>() {
            @Override
            public void onResult(List<MessageNewBean> list) {
                dismissProgressDialog();
                LiveEventBusUtils.getInstance().setMessageNumber("");
                // The cast requires setTypeList to deliver an ArrayList; any other List type fails
                // here with ClassCastException.
                adapter.setList((ArrayList<MessageNewBean>) list);
            }

            @Override
            public void onError(String error) {
                dismissProgressDialog();
            }
        });

        adapter.setOnClickList(new MessageNewAdapter.OnClickList() {
            @Override
            public void onClick(MessageNewBean bean) {
                //点击的消息类型设为已读
                messageUtils.setNotifyread(MessageNewActivity.this, new ResultInterface<String>() {
                    @Override
                    public void onResult(String s) {
                        LiveEventBusUtils.getInstance().setMessageNumber("");
                    }

                    @Override
                    public void onError(String error) {
                    }
                }, bean.getType());


            }
        });

    }

    @OnClick(R.id.mBatch_back)
    public void onViewClicked(View v) {
        // The id check keeps this handler tied to the back button, the one view routed to it.
        if (v.getId() == R.id.mBatch_back) {
            finish();
        }
    }
}
