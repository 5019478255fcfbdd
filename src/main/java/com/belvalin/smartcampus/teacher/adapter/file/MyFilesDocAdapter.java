/*
 * Lists document items of FilesDocResult.BodyBean as swipeable rows with a delete button and a
 * select-mode check mark. onBindViewHolder chooses the icon from the integer docType. A docType of
 * 0 shows the folder icon without delete or check. A click either goes to
 * IonSlidingViewClickListener or, in select mode, adds or removes the row's id in chooses. Acting
 * as every row's SwipeLayout listener, the adapter keeps in mMenu the one row with an open menu,
 * which any click or touch on another row closes first.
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
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesDocResult;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFilesDocAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.IonSlidingButtonListener {

    /**
     * Backing rows, kept by reference. A null list gives getItemCount 0.
     */
    private List<FilesDocResult.BodyBean> data;
    private Context context;

    /**
     * Target of item, long-press and delete callbacks. It is called without a null check, so set
     * it before the list is interactive.
     */
    private IonSlidingViewClickListener mIDeleteClickListener;

    /**
     * The single row with an open swipe menu, or null when none is open.
     */
    private SwipeLayout mMenu = null;
    /**
     * Ids checked in select mode, handed out live by getChooses.
     */
    private List<String> chooses = new ArrayList<>();
    private boolean isSelect = false;

    public MyFilesDocAdapter(List<FilesDocResult.BodyBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Clears chooses on every switch and redraws all rows, so a mode change never carries old
     * checks over.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
        chooses.clear();
        notifyDataSetChanged();
    }

    public void setData(List<FilesDocResult.BodyBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<FilesDocResult.BodyBean> getData() {
        return data;
    }

    public List<String> getChooses() {
        return chooses;
    }

    /**
     * Unlike setSelect, this also leaves select mode, so rows redraw with no check marks at all.
     */
    public void clear(){
        isSelect = false;
        chooses.clear();
        notifyDataSetChanged();
    }

    public void setmIDeleteClickListener(IonSlidingViewClickListener mIDeleteClickListener) {
        this.mIDeleteClickListener = mIDeleteClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent supplies layout params but the row is not attached, because RecyclerView attaches
        // it.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_files_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final FilesDocResult.BodyBean dataBean = data.get(position);
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Shuts any menu a previously bound item left open on this reused holder.
        viewHolder.swipeLayout.closeMenu();
        // docType 0 is the folder layout. Non-zero types show the delete button, and 1 to 4 pick
        // an icon.
        if (dataBean.getDocType() != 0) {
            viewHolder.tvDelete.setVisibility(View.VISIBLE);
            if (dataBean.getDocType() == 1) {
                viewHolder.imageFile.setImageResource(R.mipmap.icon_file_doc);
            } else if (dataBean.getDocType() == 2) {
                viewHolder.imageFile.setImageResource(R.mipmap.icon_file_pdf);
            } else if (dataBean.getDocType() == 3) {
                viewHolder.imageFile.setImageResource(R.mipmap.icon_file_jpg);
            } else if (dataBean.getDocType() == 4) {
                viewHolder.imageFile.setImageResource(R.mipmap.icon_file_video);
            }
            if (isSelect) {
                viewHolder.imgaeCheck.setVisibility(View.VISIBLE);
                // The check mark is derived from chooses on each bind, so reused holders show the
                // right state.
                if (chooses.contains(dataBean.getId())) {
                    viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_check);
                } else {
                    viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_circle_big);
                }
            } else {
                viewHolder.imgaeCheck.setVisibility(View.GONE);
            }
        } else {
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.imageFile.setImageResource(R.mipmap.icon_file_folder);
            viewHolder.imgaeCheck.setVisibility(View.GONE);
        }
        viewHolder.textFileName.setText(dataBean.getDocName());
        viewHolder.textFileTime.setText(DateUtils.time2StringMM(dataBean.getCreateTime()));
        // Stretches the content view to the screen width so it covers the visible row.
        viewHolder.layoutContent.getLayoutParams().width = DensityUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a menu open anywhere, the click just closes it.
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    if (!isSelect) {
                        // getLayoutPosition is read when clicked, so the index matches the row's
                        // current place.
                        int n = holder.getLayoutPosition();
                        mIDeleteClickListener.onItemClick(view, n);
                    } else if (dataBean.getDocType() != 0) {
                        if (chooses.contains(dataBean.getId())) {
                            chooses.remove(dataBean.getId());
                            viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_circle_big);
                        } else {
                            chooses.add(dataBean.getId());
                            viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_check);
                        }
                    } else {
                        int n = holder.getLayoutPosition();
                        mIDeleteClickListener.onItemClick(view, n);
                    }
                }
            }
        });
        viewHolder.layoutContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                int position = holder.getLayoutPosition();
                mIDeleteClickListener.onLongClick(view, position);
                // Consuming the long press keeps a plain click from firing after it.
                return true;
            }
        });
        viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete tap passes the row's live position to the listener.
                int n = holder.getLayoutPosition();
                mIDeleteClickListener.onDeleteBtnCilck(v, n);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return (data != null && data.size() > 0) ? data.size() : 0;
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

        /**
         * After binding fields, hooks the adapter up as the row's swipe listener. The item root
         * must be a SwipeLayout for the cast to work.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ((SwipeLayout) itemView).setSlidingButtonListener(MyFilesDocAdapter.this);
        }


    }


    /**
     * Requires a tracked menu, so it is only called after menuIsOpen returns true.
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records which row's menu just opened.
        mMenu = (SwipeLayout) view;
    }

    @Override
    public void onDownOrMove(SwipeLayout swipeLayout) {
        if (menuIsOpen()) {
            if (mMenu != swipeLayout) {
                closeMenu();
            }
        }
    }

    /**
     * 点击事件
     */
    public interface IonSlidingViewClickListener {
        /**
         * Each method receives the row's layout position at the time of the event.
         */
        void onItemClick(View view, int position);
        void onDeleteBtnCilck(View view, int position);
        void onLongClick(View v, int position);
    }
}
