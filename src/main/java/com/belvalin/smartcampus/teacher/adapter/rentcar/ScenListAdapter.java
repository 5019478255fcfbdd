/*
 * Lists activity scenes as rows showing a scene number, a begin-end time range and a check icon
 * the user can toggle. Tapping the icon flips the checked flag on that row's bean, swaps the icon
 * and passes the whole data list to the registered ScenlistListener. The caller therefore reads
 * the selection from the beans' flags, not from the views. Each bind redraws the icon from its
 * bean's flag.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.ActivityListModel;

import java.util.List;

public class ScenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	/**
	 * The same list reference is handed to the listener on every toggle, and checked flags are
	 * changed in these beans directly.
	 */
	private List<ActivityListModel.BodyBean.ActivitySceneListBean> data;
	private Context context;
	public ScenListAdapter(Context context, List<ActivityListModel.BodyBean.ActivitySceneListBean> data) {
		this.context = context;
		this.data = data;
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = new ChildPlayViewHolder(LayoutInflater.from(context).inflate(R.layout.item_childplay, parent, false));
		return holder;
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final ChildPlayViewHolder playViewHolder = (ChildPlayViewHolder) holder;
		final ActivityListModel.BodyBean.ActivitySceneListBean sceneListBean = data.get(position);
		playViewHolder.tvSceneNo.setText(sceneListBean.getSceneNo());
		// A begin of "A" and an end of "B" display as "A-B", with nothing trimmed or reformatted.
		playViewHolder.tvTime.setText(sceneListBean.getBeginDate()+"-"+sceneListBean.getEndDate());
		// Set on every bind because a recycled holder still shows the icon of the row it last
		// displayed.
		if (sceneListBean.isChecked()) {
			playViewHolder.ivChoose.setImageResource(R.mipmap.icon_check);
		} else {
			playViewHolder.ivChoose.setImageResource(R.mipmap.icon_cheack_null);
		}
		// Each bind replaces the previous listener, so a recycled icon toggles only the bean at
		// its current position.
		playViewHolder.ivChoose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (sceneListBean.isChecked()) {
					playViewHolder.ivChoose.setImageResource(R.mipmap.icon_cheack_null);
					sceneListBean.setChecked(false);
				} else {
					playViewHolder.ivChoose.setImageResource(R.mipmap.icon_check);
					sceneListBean.setChecked(true);
				}
				
				// The listener is optional; without one, the toggle still updates the bean and the
				// icon.
				if (scenlistListener != null) {
					scenlistListener.onItemClick(data);
				}
			}
		});
		
	}
	
	@Override
	public int getItemCount() {
		// A null list counts as zero rows, so no bind ever indexes into it.
		return (data != null && data.size() > 0) ? data.size() : 0;
	}
	
	class ChildPlayViewHolder extends RecyclerView.ViewHolder {
		@Bind(R.id.tv_sceneNo)
		TextView tvSceneNo;
		@Bind(R.id.tv_time)
		TextView tvTime;
		@Bind(R.id.iv_choose)
		ImageView ivChoose;
		ChildPlayViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	private ScenlistListener scenlistListener;
	public void setScenlistListener(ScenlistListener scenlistListener) {
		this.scenlistListener = scenlistListener;
	}
	
	public interface ScenlistListener {
		void onItemClick(List<ActivityListModel.BodyBean.ActivitySceneListBean> sceneList);
	}
}
