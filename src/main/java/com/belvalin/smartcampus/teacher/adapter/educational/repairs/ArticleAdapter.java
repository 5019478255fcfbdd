/*
 * Lists RepairArticleModel entries, showing each one's type name in a text row. When a row's
 * layout is tapped, the registered listener receives the tapped view with that entry's type name
 * and id. Data is given once through the constructor. Nothing here changes the list or tells
 * RecyclerView that it changed.
 */
package com.belvalin.smartcampus.teacher.adapter.educational.repairs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.repair.RepairArticleModel;

import java.util.List;

public class ArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Set from the parent in onCreateViewHolder and not read anywhere else in this adapter.
     */
    private Context mContext;
    private List<RepairArticleModel> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public ArticleAdapter(List<RepairArticleModel> articles){
        mDatas = articles;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_view, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleViewHolder){
            final ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            final RepairArticleModel repairArticleModel = mDatas.get(position);
            // Text and click listener are set only for non-null entries. A null entry leaves a
            // recycled holder showing the previous row's name and reporting the previous row's
            // data when tapped.
            if(repairArticleModel!=null){
                viewHolder.textView.setText(repairArticleModel.getTypeName());
                // The listener is attached to layoutArticle rather than to the whole item view, so
                // only taps inside that layout are reported.
                viewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(mOnItemClickListener!=null)
                            mOnItemClickListener.setOnItemClickListener(v, repairArticleModel.getTypeName(), repairArticleModel.getId());
                    }
                });
            }
        }
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder{

        @Bind(R.id.text_view_article_view)
        TextView textView;
        @Bind(R.id.layout_article_view)
        LinearLayout layoutArticle;
        View view;

        public ArticleViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return mDatas!=null && mDatas.size()>0? mDatas.size():0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }


    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view, String repairName, String repairId);
    }
}
