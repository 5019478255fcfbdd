/*
 * Feeds a RecyclerView with folder rows inflated from item_files_view, each showing the folder
 * name and a line built from the creator's nickname, creation date and document count. Each row's
 * root is a SwipeLayout that reports to this adapter, and the adapter remembers the open row in
 * mMenu. A tap on a row first closes any open menu; only when none is open does the tap reach the
 * registered IonSlidingViewClickListener. setmIDeleteClickListener must be called before rows are
 * tapped, because both click handlers call the listener directly.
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
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

import java.util.Date;
import java.util.List;

/**
 * 文件管理
 * 文件夹列表
 */
public class FilesCollectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.IonSlidingButtonListener {

    private List<FilesCollectResult.BodyBean.ListBean> data;
    private Context context;

    /**
     * The row whose swipe menu was last reported open, or null when none is. The touch callbacks,
     * the click handlers and closeMenu all read or clear it.
     */
    private SwipeLayout mMenu = null;
    private IonSlidingViewClickListener mIDeleteClickListener;

    public FilesCollectAdapter(List<FilesCollectResult.BodyBean.ListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<FilesCollectResult.BodyBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<FilesCollectResult.BodyBean.ListBean> getData() {
        return data;
    }

    public void setmIDeleteClickListener(IonSlidingViewClickListener mIDeleteClickListener) {
        this.mIDeleteClickListener = mIDeleteClickListener;
    }

    /**
     * A row's SwipeLayout calls this when its menu opens. The view is cast, so it must be a
     * SwipeLayout.
     */
    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SwipeLayout) view;
    }

    /**
     * When a touch starts or moves on a row other than the open one, the open menu is closed
     * first, so this path never leaves two rows open. Touching the open row itself leaves its menu
     * alone.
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
        final ViewHolder viewHolder = (ViewHolder) holder;
        // position indexes data directly. getItemCount reports data's size, so the positions
        // RecyclerView asks for stay within the list.
        FilesCollectResult.BodyBean.ListBean dataBean = data.get(position);

        // The delete button is hidden on every bind, although its click handler below is still
        // attached.
        viewHolder.tvDelete.setVisibility(View.GONE);

        viewHolder.textFileName.setText(dataBean.getFolderName());

        // file_item_des is filled with three arguments in this order: the nickname, createTime
        // wrapped in a Date and formatted by DateUtils, and docNum as a string.
        String fileTimeDes = String.format(context.getResources().getString(R.string.file_item_des),
                dataBean.getNickName(),
                DateUtils.formatDate(new Date(dataBean.getCreateTime())),
                String.valueOf(dataBean.getDocNum()));
        viewHolder.textFileTime.setText(fileTimeDes);

        // Sets the content area's width to the value DensityUtil.getScreenWidth returns. Only the
        // existing params object is changed, so the new width applies when the row is next laid
        // out.
        viewHolder.layoutContent.getLayoutParams().width = DensityUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While any row's menu is open, a tap only closes that menu and does not count as
                // opening the item.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // The position is read at tap time from the holder rather than captured from
                    // the bind argument, so it matches where the row sits now, even after rows
                    // above it have moved.
                    int n = viewHolder.getLayoutPosition();
                    mIDeleteClickListener.onItemClick(view, n);
                }
            }
        });

        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = viewHolder.getLayoutPosition();
                mIDeleteClickListener.onDeleteBtnCilck(v, n);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0, and a list of 3 gives 3.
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the matching ViewBinder, then registers this adapter
            // for swipe callbacks. The cast requires item_files_view to have a SwipeLayout as its
            // root view.
            ButterKnife.bind(this, itemView);
            ((SwipeLayout) itemView).setSlidingButtonListener(FilesCollectAdapter.this);
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu must be non-null here, which is why every caller checks menuIsOpen first.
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
     * Implemented by whoever uses the adapter. Both methods receive the tapped view and the row's
     * current layout position.
     */
    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

}
