/*
 * Wraps a RecyclerView in pull-to-refresh alongside an empty-state panel and an ErrorView, and
 * switches among loading, list, empty and error states. Each public state method hides the other
 * panels, and every one except setLoading stops the refresh spinner. Scroll handling allows the
 * pull gesture only while the first child sits at the top. It reports reaching the end of the list
 * through the registered OnScrollListener.
 */
package com.wj.ps.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.WelvaNix.Library.Common.SizeFactory;
import com.wj.ps.R;

/**
 * 带下拉刷新的RecyclerView
 *
 */

public class SwipeRefreshRecyclerView extends FrameLayout {

    @BindView(R.id.custom_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_widget)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.iv_empty)
    ImageView mEmptyImgView;

    @BindView(R.id.title)
    TextView mEmptyTitleView;

    @BindView(R.id.layout_empty)
    View mEmptyLayout;

    @BindView(R.id.view_error)
    ErrorView mErrorView;
    private OnScrollListener scrollListener;

    public SwipeRefreshRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SwipeRefreshRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout(){
        return mSwipeRefreshLayout;
    }

    /**
     * The listener is forwarded to the ErrorView, which applies it only on its next
     * showErrorLayout(int) call.
     */
    public void setOnReloadBtnClickListener(View.OnClickListener listener) {
        mErrorView.setOnReloadBtnClickListener(listener);
    }

    public void setOnScrollChangeListener(OnScrollListener scrollListener){
       this.scrollListener=scrollListener;
    }

    private void init(Context context) {
        // Binding follows inflation so that the views exist, and both setup steps come after
        // binding because they use the bound fields.
        inflate(context, R.layout.swipe_refresh_recycler_view, this);
        ButterKnife.bind(this);
        setUpRefreshLayout();
        setUpRecyclerView();
    }

    private void setUpRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isSlidingToLast =false;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //获取最后一个完全显示的ItemPosition
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The cast needs a LinearLayoutManager or a subclass, set by the caller through
                // getRecyclerView; this class never sets one.
                int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                //判断是否滚动到底部，并且是向底部滑动
                if(newState == RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem== (totalItemCount - 1)&&isSlidingToLast){
                    //加载更多功能的代码
                    if (scrollListener!=null) {
                        // Reached only when scrolling has stopped, the last item is fully visible
                        // and the most recent scroll step moved down. For example, with 20 items
                        // and item 19 fully visible after an upward scroll, nothing is reported.
                        scrollListener.OnScrollChange(true);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the direction of each scroll step for the end-of-list check; a downward
                // step gives a positive dy.
                isSlidingToLast = dy > 0;
                View topView = recyclerView == null || recyclerView.getChildCount() == 0 ?
                        null : recyclerView.getChildAt(0);
                // With no children the edge counts as 0, so pulling stays enabled on an empty
                // list; once the first child's top moves above the list's top, pulling is turned
                // off.
                int topEdge = topView == null ? 0 : topView.getTop();
                mSwipeRefreshLayout.setEnabled(topEdge >= 0);
            }

        });
    }

    private void setUpRefreshLayout() {
        // The 128 is in pixels, so the physical pull distance needed changes with screen density.
        mSwipeRefreshLayout.setDistanceToTriggerSync(128);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.primary);
        // The spinner travels from 0 to the value SizeFactory.dip2Px returns for 24, and true lets
        // it scale while being pulled.
        mSwipeRefreshLayout.setProgressViewOffset(true, 0,
                SizeFactory.dip2Px(getContext(), 24));
    }

    public void setAdapter(RecyclerView.Adapter mAdapter) {
        mRecyclerView.setAdapter(mAdapter);
    }

    public void showEmptyLayout(int titleResId, int iconResId) {
        // A title id of zero or below keeps the previous title, while iconResId is always applied
        // and 0 removes the image.
        if (titleResId > 0) {
            mEmptyTitleView.setText(titleResId);
        }
        mEmptyImgView.setImageResource(iconResId);
        showEmptyLayout();
    }

    public void showEmptyLayout(String title, int iconResId) {
        if (title!=null) {
            mEmptyTitleView.setText(title);
        }
        mEmptyImgView.setImageResource(iconResId);
        showEmptyLayout();
    }

    public void showEmptyLayout(int titleResId) {
        if (titleResId > 0) {
            mEmptyTitleView.setText(titleResId);
        }
        showEmptyLayout();
    }

    public void showEmptyLayout(String title) {
        // Unlike the other overloads, this one passes null through, which blanks the title.
        mEmptyTitleView.setText(title);
        showEmptyLayout();
    }

    private void showEmptyLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
    }

    public void setRefreshing(boolean refreshing) {
        // Passing false also disables the pull gesture until the next onScrolled call re-enables
        // it based on the top child.
        mSwipeRefreshLayout.setEnabled(refreshing);
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    public void showRecyclerView() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.setVisibility(GONE);
        mRecyclerView.setVisibility(VISIBLE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void scrollToPosition(int index) {
        mRecyclerView.scrollToPosition(index);
    }

    public void setLoading() {
        mSwipeRefreshLayout.setRefreshing(true);
        mErrorView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mRecyclerView.setVisibility(GONE);
    }

    public void showErrorLayout(String tips) {
        mSwipeRefreshLayout.setRefreshing(false);
        // ErrorView makes itself visible inside this call, so only the list and the empty panel
        // are hidden here.
        mErrorView.showErrorLayout(tips);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public void showErrorLayout(int tipsResId) {
        mSwipeRefreshLayout.setRefreshing(false);
        // A resource id of zero or below keeps the previous message, and this is the overload that
        // attaches the reload listener.
        mErrorView.showErrorLayout(tipsResId);
        mRecyclerView.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    private void showCheckNetworkLayout() {
        mSwipeRefreshLayout.setRefreshing(false);
        mErrorView.showCheckNetworkLayout();
        mSwipeRefreshLayout.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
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

    public void setIcon(int iconResId){
        mEmptyImgView.setImageResource(iconResId);
    }

    public void setText(int titleResId){
        mEmptyTitleView.setText(titleResId);
    }

    public void setText(String title){
        mEmptyTitleView.setText(title);
    }

    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener){
        mSwipeRefreshLayout.setOnRefreshListener(listener);
    }

    public interface OnScrollListener{
       /**
        * The scroll handler always passes true.
        */
       public void  OnScrollChange(boolean yes);
    }

}
