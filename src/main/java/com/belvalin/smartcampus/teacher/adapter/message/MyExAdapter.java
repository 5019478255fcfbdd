/*
 * Feeds an ExpandableListView of receiver groups, each group expanding to its members, with a tick
 * image on every group and every member. groupListBeans and childList are parallel lists held by
 * reference: childList at index i holds the members of group i. Tapping a group's tick or a member
 * row flips the checked flag on the model object itself and swaps the tick image at once. It then
 * reports that object to the matching listener. refresh redraws every row through a Handler, so it
 * can be called after the caller changes checked flags elsewhere.
 */
package com.belvalin.smartcampus.teacher.adapter.message;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.qiniu.android.utils.StringUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.message.ReceiverListModel;

import java.util.List;

public class MyExAdapter extends BaseExpandableListAdapter {
    private final RequestManager requestManager;
    List<ReceiverListModel.BodyBean.GroupListBean> groupListBeans;
    /**
     * Must have one entry for each group in groupListBeans, because getChildrenCount and getChild
     * index it by group position.
     */
    List<List<ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean>> childList;
    Context context;
    private GroupChooseListener groupChooseListener;
    private ChildChooseListener childChooseListener;
    /**
     * Created with the looper of the thread that builds the adapter, so notifyDataSetChanged runs
     * on that thread whichever thread calls refresh.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
            super.handleMessage(msg);
        }
    };

    public MyExAdapter(List<ReceiverListModel.BodyBean.GroupListBean> groupListBeans,
                       List<List<ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean>> childList,
                       Context context) {
        this.groupListBeans = groupListBeans;
        this.childList = childList;
        this.context = context;
        requestManager = Glide.with(context);
    }

    @Override
    public int getGroupCount() {
        return groupListBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupListBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so an id does not follow its item if
        // the lists are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder = null;
        // A view handed back for reuse carries its holder in its tag, so inflation and view lookup
        // happen only for new views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_recy_list, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        final ReceiverListModel.BodyBean.GroupListBean groupListBean = groupListBeans.get(groupPosition);
        holder.tvGroupName.setText(groupListBean.getGroupName());
        // The tick image is reset from the model on every bind, since a reused view may still show
        // another group's state.
        if (groupListBean.isChecked()) {
            holder.iv_checked.setImageResource(R.mipmap.icon_select_focus);
        } else {
            holder.iv_checked.setImageResource(R.mipmap.icon_select_normal);
        }
        final GroupViewHolder finalHolder = holder;
        // The listener is replaced on each bind so it acts on this position's group. It flips only
        // that group's flag and leaves its members' flags alone; any cascade is up to the
        // listener.
        holder.iv_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupListBean.isChecked()) {
                    finalHolder.iv_checked.setImageResource(R.mipmap.icon_select_normal);
                    groupListBean.setChecked(false);
                } else {
                    finalHolder.iv_checked.setImageResource(R.mipmap.icon_select_focus);
                    groupListBean.setChecked(true);
                }
                if(groupChooseListener!=null){
                    groupChooseListener.onGroupImgClick(groupListBean);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_receiver_list, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        final ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean personIdListBean = childList.get(groupPosition).get(childPosition);
        holder.textViewMemberName.setText(personIdListBean.getNickName());

        // getHeadUrl is cast to String. A missing or empty URL skips the load and shows the
        // default head image.
        if (!StringUtils.isNullOrEmpty((String) personIdListBean.getHeadUrl())) {
            requestManager.load((String) personIdListBean.getHeadUrl()).error(R.mipmap.head)
                    .placeholder(R.mipmap.head).into(holder.ivAvtor);
        } else {
            // Clearing first cancels any load still pending for this reused view, so an earlier
            // member's avatar cannot land over the default image.
            Glide.clear(holder.ivAvtor);
            holder.ivAvtor.setImageResource(R.mipmap.head);
        }
        if (personIdListBean.isChecked()) {
            holder.checkboxSelectMember.setImageResource(R.mipmap.icon_select_focus);
        } else {
            holder.checkboxSelectMember.setImageResource(R.mipmap.icon_select_normal);
        }

        final ChildViewHolder finalHolder = holder;
        // The whole member row toggles selection, not only the tick image.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (personIdListBean.isChecked()) {
                    finalHolder.checkboxSelectMember.setImageResource(R.mipmap.icon_select_normal);
                    personIdListBean.setChecked(false);
                } else {
                    finalHolder.checkboxSelectMember.setImageResource(R.mipmap.icon_select_focus);
                    personIdListBean.setChecked(true);
                }
                if(childChooseListener!=null){
                    childChooseListener.onChildClick(personIdListBean);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report not selectable, so member taps go through the click listener set on the
        // row in getChildView.
        return false;
    }

    static class ChildViewHolder {
        @Bind(R.id.icon)
        ImageView icon;
        @Bind(R.id.iv_avtor)
        ImageView ivAvtor;
        @Bind(R.id.text_view_member_name)
        TextView textViewMemberName;
        @Bind(R.id.checkbox_select_member)
        ImageView checkboxSelectMember;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class GroupViewHolder {
        @Bind(R.id.arrow)
        ImageView arrow;
        @Bind(R.id.tv_group_name)
        TextView tvGroupName;
        @Bind(R.id.checkbox_select)
        ImageView iv_checked;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Posts an empty message; the handler then calls notifyDataSetChanged, so every visible group
     * and member row rebinds from its model.
     */
    public void refresh(){
        Message msg = new Message();
        handler.sendMessage(msg);

    }

    public void setGroupChooseListener(GroupChooseListener groupChooseListener) {
        this.groupChooseListener = groupChooseListener;
    }

    public void setChildChooseListener(ChildChooseListener childChooseListener) {
        this.childChooseListener = childChooseListener;
    }
    /**
     * Called with the group object itself, after its flag has already been flipped.
     */
    public interface GroupChooseListener{
        void onGroupImgClick(ReceiverListModel.BodyBean.GroupListBean groupListBeans);
    }

    /**
     * Called with the member object itself, after its flag has already been flipped.
     */
    public interface ChildChooseListener{
        void onChildClick(ReceiverListModel.BodyBean.GroupListBean.PersonIdListBean personIdListBean);
    }


}
