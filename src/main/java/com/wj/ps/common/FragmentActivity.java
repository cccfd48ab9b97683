package com.wj.ps.common;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.wj.ps.R;
import com.wj.ps.income.fragment.WebviewFragment;
import com.wj.ps.order.fragment.OrderQueryFragment;
import com.wj.ps.person.fragment.PasswordFragment;
import com.wj.ps.person.fragment.PersonAllFragment;
import com.wj.ps.share.fragment.InviteFragment;
import com.wj.ps.home.fragment.TaskFragment;
import com.wj.ps.task.TaskDetailFragment;
import com.wj.ps.task.TaskOrderDetailFragment;

/**
 * One screen that hosts a single fragment, chosen from the extras: a "url" opens that page in a
 * WebviewFragment ("dom" is sent as Referer); otherwise the "title" names the screen. The title
 * is shown in the toolbar, with a back arrow that closes the screen.
 */
public class FragmentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        if (savedInstanceState == null) {
            Fragment fragment = createFragment(title);
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
            }
        }
    }

    private Fragment createFragment(String title) {
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            String dom = getIntent().getStringExtra("dom");
            if (dom != null) {
                return WebviewFragment.newInstance(url, -1, dom);
            }
            return WebviewFragment.newInstance(url);
        }
        if (title == null) {
            return null;
        }
        boolean history = getIntent().getBooleanExtra("isHistory", false);
        if (title.equals(getString(R.string.password))) {
            return PasswordFragment.newInstance();
        } else if (title.equals(getString(R.string.my_personAll))) {
            return PersonAllFragment.newInstance();
        } else if (title.equals(getString(R.string.invite))) {
            return InviteFragment.newInstance();
        } else if (title.equals(getString(R.string.order_query_title))) {
            return OrderQueryFragment.newInstance();
        } else if (title.equals(getString(R.string.orderDetail))) {
            return TaskOrderDetailFragment.newInstance(getIntent().getStringExtra("id"), history, getIntent().getStringExtra("type"));
        } else if (title.equals(getString(R.string.taskDetail))) {
            return TaskDetailFragment.newInstance(getIntent().getStringExtra("bidId"), history, getIntent().getIntExtra("isBidable", 0));
        } else if (title.equals(getString(R.string.task))) {
            return TaskFragment.newInstance(history);
        }
        return null;
    }
}
