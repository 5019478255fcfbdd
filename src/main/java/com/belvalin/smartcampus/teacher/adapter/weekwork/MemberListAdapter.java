/*
 * Shows members as rows with a checkbox and nickname. Each member's checked state is kept in mMap,
 * keyed by member id, so the state survives row recycling. Toggling a checkbox updates the map and
 * the model's select flag, then passes the changed member to the optional listener. setSelectItem
 * lets a caller uncheck a member by id and redraw the list, and ids absent from the map show as
 * unchecked.
 */
package com.belvalin.smartcampus.teacher.adapter.weekwork;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.weekwork.MemberModel;

import java.util.HashMap;
import java.util.List;

public class MemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checked state per member id. It can hold ids not present in mDatas, since setSelectItem
     * stores any id it is given.
     */
    private HashMap<String, Boolean> mMap = new HashMap<>();
    private List<MemberModel> mDatas;
    private RecyclerViewInterface mOnItemClickListener;

    public MemberListAdapter(List<MemberModel> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MemberViewHolder) {
            MemberViewHolder viewHolder = (MemberViewHolder) holder;
            final MemberModel memberModel = mDatas.get(position);
            // A null entry returns before the checkbox or name is touched.
            if (memberModel == null || mMap == null) {
                return;
            }

            // detach the old listener so restoring the state of a recycled row does not fire it
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            final Boolean isChoose = mMap.get(memberModel.getId());
            // A member with no map entry, for example one never toggled, shows unchecked rather
            // than failing on unboxing a null Boolean.
            viewHolder.checkBox.setChecked((isChoose == null) ? false : isChoose);
            viewHolder.nameView.setText(memberModel.getNickname());
            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The map drives later binds of this row, and the model flag is what the
                    // listener can read on the model it receives.
                    mMap.put(memberModel.getId(), isChecked);
                    memberModel.setSelect(isChecked);

                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.setItemClickListener(memberModel);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0 rows.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }


    class MemberViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.text_view_member_name)
        TextView nameView;
        @Bind(R.id.checkbox_select_member)
        CheckBox checkBox;


        public MemberViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the id as unchecked and rebinds every row. Each rebind sets the checkbox with its
     * listener detached, so this neither calls the listener nor changes the model's select flag.
     */
    public void setSelectItem(String id) {
        mMap.put(id, false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(RecyclerViewInterface onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    /**
     * Callback fired after a member's checkbox changes, with that member's model.
     */
    public interface RecyclerViewInterface {
        public void setItemClickListener(MemberModel model);
    }
}
