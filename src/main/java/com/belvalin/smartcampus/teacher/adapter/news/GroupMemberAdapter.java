/*
 * Lists group members in a RecyclerView by reusing the news-list row layout. The time and count
 * views are hidden and the icon is a fixed head image. The title shows the nickname, or the user
 * name when the nickname is empty, and the content line shows the user name labelled as a contact
 * phone. Each holder listens for clicks on its own row and passes the clicked view and its layout
 * position to the optional RecyclerViewInterface set through setOnItemClickListener.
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

import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.news.GroupMembersPage;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GroupMembersPage> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public GroupMemberAdapter(List<GroupMembersPage> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Read before the holder check; onCreateViewHolder only creates MemberViewHolder, so the
        // check always passes.
        GroupMembersPage groupMembersPage = mDatas.get(position);

        if (holder instanceof MemberViewHolder) {
            MemberViewHolder memberHolder = (MemberViewHolder) holder;
            // Hidden on every bind, because the shared news layout has these views and member rows
            // show no time or count.
            memberHolder.timeVIew.setVisibility(View.GONE);
            memberHolder.newsCountView.setVisibility(View.GONE);
            memberHolder.newsImg.setImageResource(R.mipmap.head);

            // Covers both null and empty: a null nickname with userName set shows the userName,
            // while a nickname that is set shows the nickname.
            if (StringUtils.isNullOrEmpty(groupMembersPage.getNickname())){
                memberHolder.styleTitleView.setText(groupMembersPage.getUserName());
            } else {
                memberHolder.styleTitleView.setText(groupMembersPage.getNickname());
            }

            // The label reads as contact phone, and the value shown after it is getUserName.
            memberHolder.newsContentView.setText("联系电话:" + groupMembersPage.getUserName());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives 0 rows rather than a NullPointerException.
        return mDatas != null && mDatas.size() > 0 ? mDatas.size() : 0;
    }


    class MemberViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.image_view_news_icon)
        ImageView newsImg;
        @Bind(R.id.text_view_news_style_title)
        TextView styleTitleView;
        @Bind(R.id.text_view_news_time)
        TextView timeVIew;
        @Bind(R.id.text_view_news_content)
        TextView newsContentView;
        @Bind(R.id.text_view_news_count)
        TextView newsCountView;

        public MemberViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            // Set once per holder rather than per bind, so the position is read at click time
            // through getLayoutPosition.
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
