/*
 * Lists a fixed array of strings as tappable text rows, using the same row layout as
 * ArticleAdapter. Tapping a row's layout reports the view, the row's current layout position and
 * the int type given at construction. The array is held as passed, and nothing here changes it or
 * notifies RecyclerView of a change.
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

public class ReparisArticleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private String[] mDatas;
    /**
     * Passed back unchanged with every tap, so one listener shared by several instances can tell
     * which list a tap came from.
     */
    private int mType;
    private RecyclerViewInterface mOnItemClickListener;

    public ReparisArticleAdapter(String[] articles, int type){
        mDatas = articles;
        mType = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set from the parent in onCreateViewHolder and not read anywhere else in this adapter.
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_view, parent, false);
        return new ArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ArticleViewHolder){
            final ArticleViewHolder viewHolder = (ArticleViewHolder) holder;
            // The position indexes the array directly, and getItemCount limits positions to the
            // array's length, so the index stays in range.
            viewHolder.textView.setText(mDatas[position]);
            viewHolder.layoutArticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener!=null){
                        // getLayoutPosition is read when the tap happens rather than captured at
                        // bind time, so the reported index matches the row's current place in the
                        // list.
                        mOnItemClickListener.setOnItemClickListener(v, viewHolder.getLayoutPosition(), mType);
                    }
                }
            });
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
        // A null or empty array gives zero rows, so onBindViewHolder never reads from a null
        // array.
        return mDatas!=null && mDatas.length>0? mDatas.length:0;
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }


    public interface RecyclerViewInterface{
        void setOnItemClickListener(View view, int position, int type);
    }
}
