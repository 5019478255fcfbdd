/*
 * Lists class entries by name in a popup and reports a tapped row by its position only, so the
 * listener has to map that position back to the list itself. Rows use the shared top-level
 * PopupViewHolder, which carries both the text view and a divider line. onBindViewHolder hides
 * that divider on the final row and fills the text with the class name.
 */
package com.belvalin.smartcampus.teacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel;

import java.util.List;

public class PopListAdapterClasses extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<AllSelectListModel.BodyBean> mDatas;

    public PopListAdapterClasses(List<AllSelectListModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
    }

    public interface RecyclerViewInterface {//添加的接口
        void setItemClickListener(int position);
    }

    private RecyclerViewInterface mOnItemClickListener;//定义接口变量

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new PopupViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_popup_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PopupViewHolder) {

            final PopupViewHolder viewHolder = (PopupViewHolder) holder;
            final AllSelectListModel.BodyBean data = mDatas.get(position);
            // A null entry returns early and leaves whatever a reused holder last showed,
            // including its divider state.
            if (data == null) {
                return;
            }
            // With 3 classes, position 2 hides the divider and positions 0 and 1 show it. The
            // VISIBLE branch is needed because a holder that last showed the final row can be
            // reused for a middle one.
            if (position == mDatas.size() - 1) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            viewHolder.popupContentView.setText(data.getClassesName());

            viewHolder.popupContentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getLayoutPosition at click time, not from the
                    // bind-time position, so it follows the row if items shift without a rebind.
                    if (mOnItemClickListener != null) {
                        //这里利用回调来返回点击事件
                        mOnItemClickListener.setItemClickListener(viewHolder.getLayoutPosition());
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 rows for a null or empty list, and otherwise the list size.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
