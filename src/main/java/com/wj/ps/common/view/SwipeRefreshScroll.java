/*
 * Wraps a pull-to-refresh scroll area and switches it between loading, content, empty and error
 * states. init inflates the layout into this frame, binds the seven view fields through
 * ButterKnife, then sets up the refresh spinner and the scroll view's bottom callback. Content is
 * added as child views of the LinearLayout held in mRecyclerView. The show and set methods toggle
 * which of the list, the empty layout and the error view is visible, and stop or start the
 * spinner. Refresh, reload and reach-bottom events go to listeners the caller registers.
 */
package com.wj.ps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.R;

/**
 * description：SwipeRefreshLayout控件
 */
public class SwipeRefreshScroll extends FrameLayout {
    /**
     * Not private, because the binder class assigns this and the other bound fields directly.
     */
    @BindView(R.id.mScrollView)
    ScrollBottomScrollView bottomScrollView;
    @BindView(R.id.iv_empty)
    ImageView                      mEmptyImgView;
    @BindView(R.id.title)
    TextView                       mEmptyTitleView;
    @BindView(R.id.layout_empty_null)
    View                           mEmptyLayout;
    @BindView(R.id.view_error)
    ErrorView mErrorView;
    @BindView(R.id.custom_recycler_view)
    LinearLayout                     mRecyclerView;
    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout                   mSwipeRefreshLayout;
    /**
     * Null until setOnScrollChangeListener is called; the bottom callback checks for null before
     * forwarding.
     */
    private OnScrollListener scrollListener;


    /**
     * OnScrollChange is only ever invoked with true, when the scroll view reports reaching its
     * bottom.
     */
    public interface OnScrollListener {
        void OnScrollChange(boolean isBottom);
    }

    public SwipeRefreshScroll(Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshScroll(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout()
    {
        return mSwipeRefreshLayout;
    }

    public void setOnReloadBtnClickListener(OnClickListener onClickListener) {
        mErrorView.setOnReloadBtnClickListener(onClickListener);
    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    private void init(Context context) {
        // Inflation must come before ButterKnife.bind, which looks the views up by id inside this
        // frame, and both setup steps after it dereference the bound fields.
        inflate(context, R.layout.swipe_refresh_scroll_view, this);
        ButterKnife.bind(this);

        //手势下滑刷新
        setUpRefreshLayout();
        //监听滚动到底部
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        bottomScrollView.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                if (scrollListener != null)
                    scrollListener.OnScrollChange(true);
            }
        });
    }

    private void setUpRefreshLayout() {
        // The pull distance is in pixels, as SwipeRefreshLayout takes it; the spinner's end offset
        // comes from SizeFactory.dip2Px with 24, and the start offset is 0.
        mSwipeRefreshLayout.setDistanceToTriggerSync(128);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        mSwipeRefreshLayout.setProgressViewOffset(true, 0, SizeFactory.dip2Px(getContext(), 24));
    }

    /**
     * 添加内容视图
     */
    public void setAdapter(View view) {
        // Appends rather than replaces, so calling this twice stacks two children; call setDelte
        // first to clear the old ones.
        mRecyclerView.addView(view);
    }

    /**
     * 删除列表所有数据
     */
    public void setDelte() {
        // The null check lets this run even after unbind has cleared the bound fields.
        if (mRecyclerView != null) {
            mRecyclerView.removeAllViews();
        }
    }

    public void showEmptyLayout(int stringId, @DrawableRes int drawableId) {
        // Resource ids are positive, so passing 0 keeps the current title and changes only the
        // image.
        if (stringId > 0) {
            mEmptyTitleView.setText(stringId);
        }
        mEmptyImgView.setImageResource(drawableId);

        showEmptyLayout();
    }

    public void showEmptyLayout(int stringId) {
        if (stringId > 0) {
            mEmptyTitleView.setText(stringId);
        }

        showEmptyLayout();
    }

    public void showEmptyLayout(String empty) {
        mEmptyTitleView.setText(empty);

        showEmptyLayout();
    }

    /**
     * 加载空页面
     */
    private void showEmptyLayout() {
        // Stops the spinner before switching views, so the empty state never shows with a running
        // refresh indicator.
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }
    public void setRefreshing(boolean refreshing)
    {
        // Enabled state follows the flag, so setRefreshing(false) also turns off the pull gesture
        // until a later setRefreshing(true); the show methods only stop the spinner and leave
        // enabled state alone.
        mSwipeRefreshLayout.setEnabled(refreshing);
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * 显示列表
     */
    public void showRecyclerView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(GONE);
    }

    /**
     * Hides all three content views so only the spinner is seen; one of the show methods must
     * follow to reveal a state.
     */
    public void setLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
        mErrorView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
    }

    public void showErrorLayout(String tips) {
        mSwipeRefreshLayout.setRefreshing(false);

        // Visibility of the error view is left to ErrorView itself; this method only hides the
        // list and the empty layout.
        mErrorView.showErrorLayout(tips);

        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    public void showErrorLayout(int tipsResId) {
        mSwipeRefreshLayout.setRefreshing(false);

        mErrorView.showErrorLayout(tipsResId);

        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    /**
     * 网络不可用状态
     */
    private void showCheckNetworkLayout() {
        mSwipeRefreshLayout.setRefreshing(false);

        mErrorView.showCheckNetworkLayout();

        mSwipeRefreshLayout.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.GONE);
    }

    public ImageView getEmptyImgView() {
        return mEmptyImgView;
    }

    public TextView getEmptyTitleView() {
        return mEmptyTitleView;
    }

    public View getEmptyLayout() {
        return mEmptyLayout;
    }

    public OnScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setIcon(int iconResId) {
        mEmptyImgView.setImageResource(iconResId);
    }

    public void setText(int titleResId) {
        mEmptyTitleView.setText(titleResId);
    }

    public void setText(String title) {
        mEmptyTitleView.setText(title);
    }

    /**
     * The listener fires on the user's pull gesture, not when setRefreshing(true) is called.
     */
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public LinearLayout getRecyclerView() {
        return mRecyclerView;
    }
}
