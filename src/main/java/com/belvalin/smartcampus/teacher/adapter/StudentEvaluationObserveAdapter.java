/*
 * Lists observation dimensions, each row showing the dimension name with one toggleable item per
 * observation point below it. onBindViewHolder rebuilds the point items on every bind. It gives
 * each lock icon a click handler that flips the point's isOpen flag and icon at once, then calls
 * updatePoint to send the change. updatePoint posts to EventBus when the server answers code 200;
 * otherwise it calls the ClickInterface callback, which restores the old flag and icon. The beans
 * are changed in place, so the shown state lives in the caller's list.
 */
package com.belvalin.smartcampus.teacher.adapter;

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
import com.belvalin.smartcampus.teacher.http.ApiService;
import com.belvalin.smartcampus.teacher.model.BaseResultModel;
import com.belvalin.smartcampus.teacher.model.studyEvaluation.AllSelectListModel.BodyBean.SubjectMapListBean.DimensionListBean;
import com.belvalin.smartcampus.teacher.view.ItemObserveView;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 观察点的适配器
 */
public class StudentEvaluationObserveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DimensionListBean> mDatas;
    private StudentEvaluationObserveAdapter.RecyclerViewInterface mOnItemClickListener;
    private Context mContext;
    /**
     * Used only by updatePoint, to send a point's new isOpen value.
     */
    private ApiService mApiService;


    public StudentEvaluationObserveAdapter(List<DimensionListBean> mDatas, ApiService api) {
        this.mDatas = mDatas;
        this.mApiService = api;
    }

    public void setmDatas(List<DimensionListBean> mDatas) {
        this.mDatas = mDatas;
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ItemObserveView items are built with this context in onBindViewHolder.
        mContext = parent.getContext();
        return new StudentEvaluationObserveAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_evalustion_observe_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DimensionListBean bean = mDatas.get(position);
        if (holder instanceof StudentEvaluationObserveAdapter.ViewHolder) {
            StudentEvaluationObserveAdapter.ViewHolder viewHolder = (StudentEvaluationObserveAdapter.ViewHolder) holder;
            // A null bean returns early, so the reused row keeps whatever it showed last.
            if (bean == null) return;
            viewHolder.textName.setText(bean.getDimensionName());


            // The divider shows only when the dimension has at least one observation point.
            if (bean.getViewpointList() == null || bean.getViewpointList().size() == 0) {
                viewHolder.line.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.VISIBLE);

            }
            // Rows are reused, so without this clear a recycled row would keep the previous
            // dimension's items and add the new ones after them.
            viewHolder.linearContent.removeAllViews();

            // The null check sits in the loop condition, so a null list runs no iterations.
            for (int i = 0; bean.getViewpointList() != null && i < bean.getViewpointList().size(); i++) {
                final DimensionListBean.ViewpointListBean viewpointListBean = bean.getViewpointList().get(i);
                final ItemObserveView itemObserveView = new ItemObserveView(mContext);
                ItemObserveView.ItemObserveViewBuilder builder = itemObserveView.builder();
                // Only isOpen equal to 1 passes true here. The click handler acts only on 0 or 1,
                // so a point with any other value shows as false and ignores taps.
                builder.setObserveLockImage(viewpointListBean.getIsOpen() == 1 ? true : false)
                        .setObserveContentText(viewpointListBean.getVipointName())
                        .appendTo(viewHolder.linearContent);
                // The handler captures this point's bean and item, so each icon toggles only its
                // own point.
                itemObserveView.getImageLock().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag and icon change before the request is sent, so the tap shows at
                        // once. For example, a point at 1 becomes 0 with the closed icon, and it
                        // stays that way only if the server confirms; otherwise callbackError
                        // restores 1 and the open icon.
                        if (viewpointListBean.getIsOpen() == 1) {
                            viewpointListBean.setIsOpen(0);
                            itemObserveView.getImageLock().setImageResource(R.mipmap.icon_observe_close);
                            updatePoint(viewpointListBean.getVipointId(), 0, new ClickInterface() {
                                @Override
                                public void callbackError() {
                                    viewpointListBean.setIsOpen(1);
                                    itemObserveView.getImageLock().setImageResource(R.mipmap.icon_observe_open);
                                }
                            });
                        } else if (viewpointListBean.getIsOpen() == 0) {
                            viewpointListBean.setIsOpen(1);
                            itemObserveView.getImageLock().setImageResource(R.mipmap.icon_observe_open);
                            updatePoint(viewpointListBean.getVipointId(), 1, new ClickInterface() {
                                @Override
                                public void callbackError() {
                                    viewpointListBean.setIsOpen(0);
                                    itemObserveView.getImageLock().setImageResource(R.mipmap.icon_observe_close);
                                }
                            });
                        }
                    }
                });

            }
        }
    }

    /**
     * Sends viewpointId and the new isOpen value as string entries in a map. The caller has
     * already changed the local state, so this method only confirms the change or asks the caller
     * to undo it through clickInterface.
     */
    public void updatePoint(String id, int isOpen, final ClickInterface clickInterface) {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("viewpointId", id);
        maps.put("isOpen", String.valueOf(isOpen));
        // enqueue sends the request asynchronously, so quick repeated taps can each have a request
        // in flight.
        mApiService.studyingTeacherStudyingGetAllSelectList(maps).enqueue(new Callback<BaseResultModel>() {
            @Override
            public void onResponse(Call<BaseResultModel> call, Response<BaseResultModel> response) {
                if (response.isSuccessful()) {
                    // A successful HTTP response still counts as a failure unless the body's code
                    // is 200.
                    if (response.body().getCode() == 200) {
                        // Subscribers to String events on the default EventBus receive "10" after
                        // each confirmed change.
                        EventBus.getDefault().post("10");
                    } else {
                        clickInterface.callbackError();
                    }
                } else {

                    clickInterface.callbackError();
                }
            }

            @Override
            public void onFailure(Call<BaseResultModel> call, Throwable t) {
                // A network error, or an exception while sending, also rolls the toggle back.
                clickInterface.callbackError();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    public void setOnItemClickListener(StudentEvaluationObserveAdapter.RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface RecyclerViewInterface {
        void setOnItemClickListener(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View view;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.linear_content)
        LinearLayout linearContent;
        @Bind(R.id.line)
        View line;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            ButterKnife.bind(this, view);
            // Here the whole row view gets the tap handler, while each lock icon inside it has its
            // own handler set in onBindViewHolder.
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.setOnItemClickListener(view, getLayoutPosition());
            }
        }
    }

    /**
     * Lets updatePoint report a failure back to the bound row, so the row can restore the point's
     * previous state.
     */
    public interface ClickInterface {
        void callbackError();
    }
}
