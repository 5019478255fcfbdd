/*
 * Backs a two-level expandable list of person groups in which each person row has a checkbox, and
 * answers a pinned-header list view about its floating group header. Group rows show the group
 * name and an arrow that matches the expansion state. Person rows show the real name. Checked
 * state is kept in a map keyed by person id, so it survives row view recycling. Each change is
 * also written onto the person bean and reported to the optional listener. The list given to the
 * constructor is the same list that addAllData clears and refills.
 */
package com.belvalin.smartcampus.teacher.adapter.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.PersonGroupBean;
import com.belvalin.smartcampus.teacher.view.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMemberChooseAdapter extends BaseExpandableListAdapter implements PinnedHeaderExpandableListView.HeaderAdapter {

    /**
     * The constructor replaces this empty list with the caller's list, so later clears and adds
     * here also change the caller's list.
     */
    private List<PersonGroupBean.BodyBean> personGroups = new ArrayList<>();
    private LayoutInflater inflater;//布局填充器
    private Context mContext;
    private PinnedHeaderExpandableListView listView;
    /**
     * Checked state per person id; an id with no entry counts as unchecked.
     */
    private HashMap<String, Boolean> mMap = new HashMap<>();
    private RecyclerViewInterface mOnItemClickListener;

    public AddMemberChooseAdapter(List<PersonGroupBean.BodyBean> personGroups, Context mContext, PinnedHeaderExpandableListView listView) {
        this.personGroups = personGroups;
        this.mContext = mContext;
        this.listView = listView;
        inflater = LayoutInflater.from(this.mContext);//对象实例化（通过getSystemService实例化）
    }

    /**
     * 清空原有数据后添加新数据
     * @param list 新的分组数据
     */
    public void addAllData(List<PersonGroupBean.BodyBean> list) {
        personGroups.clear();
        personGroups.addAll(list);
        // Without this call the list view keeps showing rows built from the old groups.
        notifyDataSetChanged();
    }


    @Override
    public int getGroupCount() {
        return personGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group position of -1, a null group or a null person list all count as zero children,
        // so callers such as getHeaderState get 0 instead of an exception.
        if (groupPosition == -1 || personGroups.get(groupPosition) == null || personGroups.get(groupPosition).getPersonInfo() == null)
            return 0;
        return personGroups.get(groupPosition).getPersonInfo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return personGroups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null in the same cases as getChildrenCount and also for an empty person list;
        // otherwise childPosition indexes the person list directly.
        if (groupPosition == -1 || personGroups.get(groupPosition) == null || personGroups.get(groupPosition).getPersonInfo() == null || personGroups.get(groupPosition).getPersonInfo().size() <= 0)
            return null;
        return personGroups.get(groupPosition).getPersonInfo().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createGroupView();
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image_arrow);
        // Both branches set an image because a recycled view may still carry the other arrow.
        if (isExpanded) {
            image.setImageResource(R.mipmap.arrow_down2);
        } else {
            image.setImageResource(R.mipmap.arrow);
        }
        ((TextView) convertView.findViewById(R.id.text_name)).setText(personGroups.get(groupPosition).getGroupName());
        return convertView;
    }

    private View createGroupView() {
        View groupview = inflater.inflate(R.layout.item_add_member_group_view, null);
        return groupview;
    }

    private View createChildrenView() {
        View childrenView = inflater.inflate(R.layout.item_member_list, null);
        return childrenView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = createChildrenView();
        }
        TextView text = (TextView) convertView.findViewById(R.id.text_view_member_name);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_select_member);
        final PersonGroupBean.PersonInfoBean personInfoBean = personGroups.get(groupPosition).getPersonInfo().get(childPosition);//根据分组和组中的子项获得儿子
        text.setText(personInfoBean.getRealName());
        // The old listener is removed before the saved state is restored. Otherwise setChecked on
        // a recycled view would fire a listener bound to a different person, overwrite that
        // person's entry and notify the callback.
        checkBox.setOnCheckedChangeListener(null);
        Boolean isChecked = mMap.get(personInfoBean.getPersonId());
        checkBox.setChecked(isChecked == null ? false : isChecked);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle updates the map, then the bean's select flag, then the listener, so
                // the listener sees the bean already updated.
                mMap.put(personInfoBean.getPersonId(), isChecked);
                personInfoBean.setSelect(isChecked);
                if (mOnItemClickListener != null)
                    mOnItemClickListener.setItemClickListener(personInfoBean);
            }
        });
        return convertView;
    }

    // 悬停头部状态：2 被顶起，1 可见，0 隐藏
    @Override
    public int getHeaderState(int groupPosition, int childPosition) {
        // Example: for a group of 3 children, childPosition 2 gives 2 and childPosition 0 gives 1.
        // ChildPosition -1 gives 1 only when the group is expanded, else 0. An empty group always
        // gives 0.
        final int childCount = getChildrenCount(groupPosition);

        if (childCount != 0 && childPosition == childCount - 1) {
            return 2;
        } else if (childCount != 0 && (childPosition != -1 || listView.isGroupExpanded(groupPosition))) {
            return 1;
        }
        return 0;
    }

    @Override
    public void configureHeader(View header, int groupPosition, int childPosition, int alpha) {
        // The pinned header shows the same group name as the group row.
        String groupData = personGroups.get(groupPosition).getGroupName();
        TextView textView = ((TextView) header.findViewById(R.id.text_name));
        textView.setText(groupData);
    }

    /**
     * Status per group position, recorded by the pinned-header list; getGroupClickStatus returns 0
     * for positions never set.
     */
    private Map<Integer, Integer> groupStatusMap = new HashMap<Integer, Integer>();//组元素绑定
    @Override
    public void setGroupClickStatus(int groupPosition, int status) {
        groupStatusMap.put(groupPosition, status);
    }

    @Override
    public int getGroupClickStatus(int groupPosition) {
        if (groupStatusMap.containsKey(groupPosition)) {
            return groupStatusMap.get(groupPosition);
        } else {
            return 0;
        }
    }


    /**
     * Called on each checkbox change with the person whose selection changed; the bean's select
     * flag already holds the new value.
     */
    public interface RecyclerViewInterface {
        void setItemClickListener(PersonGroupBean.PersonInfoBean infoBean);
    }

    public void setOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
