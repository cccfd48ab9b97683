package com.wj.ps.income;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wj.ps.R;
import com.wj.ps.common.BaseActivity;
import com.wj.ps.common.view.CommonUI;

/**
 * The income search box: the driver types a name to look for and search hands it back to the
 * screen that opened this one as the "name" extra of the result; back and the cancel text close
 * it without a result.
 */
public class QueryIncomeActivity extends BaseActivity {
    @BindView(R.id.nameEdit)
    EditText nameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_income);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                String name = nameEdit.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    CommonUI.showFailToast(this, "请输入查询内容");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("name", name));
                finish();
                break;
            case R.id.back:
            case R.id.backText:
                finish();
                break;
            default:
                break;
        }
    }
}
