/*
 * Shows a list of news notices in a RecyclerView. Each row's title and icon come from the notice
 * type, the description comes from its content, and the time comes from its creation date
 * formatted by DateUtils. The list can be swapped with setmDatas. Clicks on a row go to the
 * optional RecyclerViewInterface with the row view and its layout position.
 */
package com.belvalin.smartcampus.teacher.adapter.news;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.news.NewsSystemModel;

import java.util.Date;
import java.util.List;

public class NewsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NewsSystemModel.BodyBean.ListBean> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public NewsDetailAdapter(List<NewsSystemModel.BodyBean.ListBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * Replaces only the list reference and notifies nothing, so the caller must call a notify
     * method such as notifyDataSetChanged for the shown rows to change.
     */
    public void setmDatas(List<NewsSystemModel.BodyBean.ListBean> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_news_system_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read before the holder check; onCreateViewHolder only creates BindViewHolder, so the
        // check always passes.
        NewsSystemModel.BodyBean.ListBean  listBean= mDatas.get(position);

        if (holder instanceof BindViewHolder) {
            BindViewHolder bindViewHolder = (BindViewHolder) holder;
            // Type 4 sets the school-notice title and icon, and type 5 sets the system-notice
            // ones. Any other type clears both, so a recycled row never shows the title and icon
            // from its previous bind.
            if (listBean.getType() == 4) {
                bindViewHolder.text_name.setText("学校通知");
                bindViewHolder.image_item.setImageResource(R.mipmap.icon_message_school_t);

            }else if (listBean.getType()==5){
                bindViewHolder.text_name.setText("系统通知");
                bindViewHolder.image_item.setImageResource(R.mipmap.icon_message_system_t);
            }else {
                bindViewHolder.text_name.setText("");
                bindViewHolder.image_item.setImageDrawable(null);
            }

            // Description and time are rewritten on every bind, so recycled rows never show an
            // older notice's text.
            bindViewHolder.text_des.setText(listBean.getContent());
            bindViewHolder.text_time.setText(DateUtils.formatDate(new Date(listBean.getCreateDate())));

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: null gives 0 rows, a list of 2 gives 2.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }


    class BindViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.image_item)
        ImageView image_item;
        @Bind(R.id.text_name)
        TextView text_name;
        @Bind(R.id.text_time)
        TextView text_time;
        @Bind(R.id.text_des)
        TextView text_des;


        public BindViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            // The listener is set once per holder, and the position is read only when a click
            // happens.
            this.view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, the click is ignored.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(view,getLayoutPosition());
            }
        }
    }

    public interface RecyclerViewInterface {

        /**
         * Called from a holder's onClick with the clicked row view and its layout position.
         */
        public void setOnItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
