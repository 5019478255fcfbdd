/*
 * Feeds a RecyclerView with document rows inflated from item_files_view. Each row shows an icon
 * chosen by document type, the document name, and a line built from the gather time and the
 * nickname. Each row's root SwipeLayout reports to this adapter, which tracks the open row in
 * mMenu and lets at most one menu stay open through onDownOrMove. A tap on a row first closes any
 * open menu, and otherwise goes to the IonSlidingViewClickListener, as does a tap on the delete
 * button. setmIDeleteClickListener must be set before rows can be tapped.
 */
package com.belvalin.smartcampus.teacher.adapter.file;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.DateUtils;
import com.johnson.commonlibs.common_utils.utils.DensityUtil;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectDocResult;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

import java.util.List;

/**
 * 文件管理
 * 文件列表
 */
public class FilesCollectDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.IonSlidingButtonListener {

    private List<FilesCollectDocResult.BodyBean> data;
    private Context context;

    /**
     * The row currently reported open, or null when none is. It must be cleared whenever that row
     * is closed or reused, or menuIsOpen would keep answering true.
     */
    private SwipeLayout mMenu = null;
    private IonSlidingViewClickListener mIDeleteClickListener;

    public FilesCollectDocAdapter(List<FilesCollectDocResult.BodyBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<FilesCollectDocResult.BodyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<FilesCollectDocResult.BodyBean> getData() {
        return data;
    }

    public void setmIDeleteClickListener(IonSlidingViewClickListener mIDeleteClickListener) {
        this.mIDeleteClickListener = mIDeleteClickListener;
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SwipeLayout) view;
    }

    /**
     * A touch starting on a different row closes the one that is open; touching the open row
     * itself keeps it open.
     */
    @Override
    public void onDownOrMove(SwipeLayout slidingButtonView) {
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_files_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FilesCollectDocResult.BodyBean dataBean = data.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A recycled holder may come back with its menu still swiped open from an earlier item, so
        // the menu is closed before the new data is shown.
        viewHolder.swipeLayout.closeMenu();
        // If the recycled row was the open one, mMenu is cleared too. Otherwise the next tap on
        // any row would only close a menu that is no longer visible.
        if (mMenu == viewHolder.itemView) {
            mMenu = null;
        }

        // 文档类型：1 doc，2 pdf，3 jpg，4 视频
        if (dataBean.getDocType() == 1) { // doc图标
            viewHolder.imageFile.setImageResource(R.mipmap.icon_file_doc);
        } else if (dataBean.getDocType() == 2) { // Pdf图标
            viewHolder.imageFile.setImageResource(R.mipmap.icon_file_pdf);
        } else if (dataBean.getDocType() == 3) { // jpg图标
            viewHolder.imageFile.setImageResource(R.mipmap.icon_file_jpg);
        } else if (dataBean.getDocType() == 4) { // 视频图标
            viewHolder.imageFile.setImageResource(R.mipmap.icon_file_video);
        }

        viewHolder.textFileName.setText(dataBean.getDocName());
        // 入库时间
        String gatherTime = String.format(context.getResources().getString(R.string.file_collect_des)
                , DateUtils.time2StringMM(dataBean.getGatherTime())
                , dataBean.getNickName());
        // The text is file_collect_des filled first with gatherTime formatted by
        // DateUtils.time2StringMM and then with the nickname.
        viewHolder.textFileTime.setText(gatherTime);

        // Sets the content width to the value from DensityUtil.getScreenWidth. Only the params are
        // changed, so the width applies on the row's next layout pass.
        viewHolder.layoutContent.getLayoutParams().width = DensityUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a menu is open, a tap on any row just closes it and does not open the
                // document.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The position is taken at tap time so it reflects the row's current place in
                    // the list rather than the position it was bound at.
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteClickListener.onItemClick(view, n);
                }
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same position rule as the row tap. The listener decides what deleting means, and
                // this adapter does not change data itself.
                int n = viewHolder.getLayoutPosition();
                mIDeleteClickListener.onDeleteBtnCilck(v, n);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; otherwise the list size is used.
        return data != null && data.size() > 0 ? data.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.imgae_check)
        ImageView imgaeCheck;
        @Bind(R.id.image_file)
        ImageView imageFile;
        @Bind(R.id.text_file_name)
        TextView textFileName;
        @Bind(R.id.text_file_time)
        TextView textFileTime;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;
        @Bind(R.id.swipe_layout)
        SwipeLayout swipeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the fields, including swipeLayout, then registers this adapter for swipe
            // callbacks. The cast means the row root must be a SwipeLayout.
            ButterKnife.bind(this, itemView);
            ((SwipeLayout) itemView).setSlidingButtonListener(FilesCollectDocAdapter.this);
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Assumes mMenu is non-null; callers guard with menuIsOpen.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Callbacks for the screen using this adapter, each given the tapped view and the row's
     * current layout position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

}
