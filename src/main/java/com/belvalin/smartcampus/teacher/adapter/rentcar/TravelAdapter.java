/*
 * Displays travel entries as single-line text rows, each showing getTravelName of the bean at its
 * position. Rows are inflated from item_text_view, and TravelViewHolder finds their TextView by
 * binding. A click callback interface can be registered through setRecyclerViewInterface.
 */
package com.belvalin.smartcampus.teacher.adapter.rentcar;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.rentcar.TravelListModel;

import java.util.List;

public class TravelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private List<TravelListModel.BodyBean> data;
	private RecyclerViewInterface recyclerViewInterface;
	private Context context;
	
	public TravelAdapter(List<TravelListModel.BodyBean> data,Context context) {
		this.data = data;
		this.context = context;
	}
	
	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		
		return new TravelViewHolder(LayoutInflater.from(context).inflate(R.layout.item_text_view,parent,false));
	}
	
	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		TravelViewHolder travelHolder = (TravelViewHolder) holder;
		// Indexes the list directly; positions come from getItemCount, so they stay within the
		// list's size.
		final TravelListModel.BodyBean bean = data.get(position);
		travelHolder.textView.setText(bean.getTravelName());
	}
	
	@Override
	public int getItemCount() {
		// A null or empty list yields zero rows, so onBindViewHolder never runs without data.
		return (data != null && data.size() > 0) ? data.size() : 0;
	}

	class TravelViewHolder extends RecyclerView.ViewHolder{
		@Bind(R.id.text_view)
		TextView textView;
		
		TravelViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
	
	public interface RecyclerViewInterface{
		void setOnItemClickListener(View view,int position);
	}
	
	public void setRecyclerViewInterface(RecyclerViewInterface recyclerViewInterface){
		this.recyclerViewInterface = recyclerViewInterface;
	}

}
