/*
 * Shows a list of consumable entries as swipeable rows, each with a name, a count, an edit button
 * and a delete button. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder, and
 * each holder registers the adapter as its SwipeLayout's listener. The adapter tracks one open
 * menu in mMenu: onMenuIsOpen records it, onDownOrMove closes it when another row is touched, and
 * an edit click closes it before reporting. Edit and delete clicks go, with the row's layout
 * position, to the listener set through setmIDeleteClickListener, which must be set before any
 * click.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DensityUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.consumable.ConsumblesPageList;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

import java.util.List;

public class ExamineManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout
        .IonSlidingButtonListener {

    private List<ConsumblesPageList.BodyBean.ConsumblesListBean> mDatas;

    private SwipeLayout mMenu = null;//记录当前滑动开关打开的菜单，
    private Context mContext;
    private IonSlidingViewClickListener mIDeleteClickListener;

    public ExamineManagerAdapter(List<ConsumblesPageList.BodyBean.ConsumblesListBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Only the list reference is replaced, and every row is redrawn. Later changes made to the
     * same list show only after another notify.
     */
    public void setmDatas(List<ConsumblesPageList.BodyBean.ConsumblesListBean> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    public void setmIDeleteClickListener(IonSlidingViewClickListener mIDeleteClickListener) {
        this.mIDeleteClickListener = mIDeleteClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is captured here and read in onBindViewHolder for the screen width, so binding
        // relies on at least one holder having been created.
        mContext = parent.getContext();
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_resource_manager_view, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConsumblesPageList.BodyBean.ConsumblesListBean consumblesListBean = mDatas.get(position);

        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;

            //每一项默认关闭
            viewHolder.swipeLayout.closeMenu();
            // Makes the content area as wide as the screen, whatever the row's own width. The
            // params object is changed in place, so the new width applies at the next layout pass.
            viewHolder.layoutContent.getLayoutParams().width = DensityUtil.getScreenWidth(mContext);
            viewHolder.textName.setText(consumblesListBean.getConsumblesName());
            viewHolder.textCount.setText(String.valueOf(consumblesListBean.getConsumblesNum()));

            viewHolder.textEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (menuIsOpen()) {
                        closeMenu();
                    }
                    // item 对象在 数组中的位置
                    final int pos = viewHolder.getLayoutPosition();
                    // The position is read when the click happens, not captured at bind time, so
                    // it still matches the row after items shift without a rebind.
                    mIDeleteClickListener.onEditBtnClick(view, pos);
                }
            });
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike edit, delete does not close an open menu before it reports the row.
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteClickListener.onDeleteBtnCilck(view, n);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_count)
        TextView textCount;
        @Bind(R.id.text_edit)
        TextView textEdit;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.swipe_layout)
        SwipeLayout swipeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // itemView is cast to SwipeLayout, so the root of the row layout must be a
            // SwipeLayout. Registering the listener here makes every row report its open and touch
            // events to this adapter.
            ButterKnife.bind(this, itemView);
            ((SwipeLayout) itemView).setSlidingButtonListener(ExamineManagerAdapter.this);
        }
    }


    /**
     * mMenu is used without a null check, so callers test menuIsOpen first, as the edit click and
     * onDownOrMove do.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }


    @Override
    public void onMenuIsOpen(View view) {
        // A row's SwipeLayout calls this when its menu opens. It replaces any earlier record
        // without closing that earlier menu.
        mMenu = (SwipeLayout) view;
    }

    @Override
    public void onDownOrMove(SwipeLayout swipeLayout) {
        // A touch on a different row closes the recorded menu, while a touch on the open row
        // itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != swipeLayout) {
                closeMenu();
            }
        }
    }

    public interface IonSlidingViewClickListener {
        void onDeleteBtnCilck(View view, int position);

        void onEditBtnClick(View view, int position);
    }
}
