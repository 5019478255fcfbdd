/*
 * Shows folders from item_files_view as a single-choice list: each row displays a check image, and
 * a tap selects or deselects that folder instead of opening it. The chosen folder's id is kept in
 * choosesId, read back through getChoosesId, and compared against each row on bind to pick its
 * icon. Rows keep the SwipeLayout wiring, so a tap while a menu is open only closes that menu. Any
 * change of selection rebinds the whole list.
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
import com.johnson.commonlibs.common_utils.utils.StrUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.filesmanager.FilesCollectResult;
import com.belvalin.smartcampus.teacher.view.SwipeLayout;

import java.util.Date;
import java.util.List;

/**
 * 文件管理
 * 文件夹单选列表
 */
public class FilesShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeLayout.IonSlidingButtonListener {

    private List<FilesCollectResult.BodyBean.ListBean> data;
    private Context context;
    /**
     * The folder id of the single selected row, or the empty string when nothing is selected.
     * Selecting another row replaces it, so at most one id is ever held.
     */
    private String choosesId = "";

    private SwipeLayout mMenu = null;
    private IonSlidingViewClickListener mIDeleteClickListener;

    public FilesShareAdapter(List<FilesCollectResult.BodyBean.ListBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<FilesCollectResult.BodyBean.ListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Gives the empty string when no folder is selected, for example before any tap or after the
     * selected row is tapped again.
     */
    public String getChoosesId() {
        return choosesId;
    }

    public void setmIDeleteClickListener(IonSlidingViewClickListener mIDeleteClickListener) {
        this.mIDeleteClickListener = mIDeleteClickListener;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // Records the row whose menu opened; it must be a SwipeLayout because of the cast.
        mMenu = (SwipeLayout) view;
    }

    @Override
    public void onDownOrMove(SwipeLayout slidingButtonView) {
        // Closes the open menu when a touch begins on a different row, keeping only one menu open.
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
        // dataBean is captured by the tap handler below, so the toggle compares against the item
        // this row was bound to.
        FilesCollectResult.BodyBean.ListBean dataBean = data.get(position);

        final ViewHolder viewHolder = (ViewHolder) holder;

        // The check image is shown and the delete button hidden on every bind, so these rows work
        // as selectable entries rather than deletable ones.
        viewHolder.imgaeCheck.setVisibility(View.VISIBLE);
        viewHolder.tvDelete.setVisibility(View.GONE);

        viewHolder.textFileName.setText(dataBean.getFolderName());

        String fileTimeDes = String.format(context.getResources().getString(R.string.file_item_des),
                dataBean.getNickName(),
                DateUtils.formatDate(new Date(dataBean.getCreateTime())),
                String.valueOf(dataBean.getDocNum()));
        viewHolder.textFileTime.setText(fileTimeDes);

        // For example, with choosesId "7", the row whose folderId is "7" gets icon_check and every
        // other row gets icon_circle_big. With choosesId empty, every row shows the circle.
        if (StrUtils.equals(choosesId, dataBean.getFolderId())) {
            viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_check);
        } else {
            viewHolder.imgaeCheck.setImageResource(R.mipmap.icon_circle_big);
        }

        // Sets the content width to the DensityUtil.getScreenWidth value on each bind; the change
        // applies on the next layout pass.
        viewHolder.layoutContent.getLayoutParams().width = DensityUtil.getScreenWidth(context);
        viewHolder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuIsOpen()) {
                    closeMenu();
                } else {
                    // Tapping the selected row clears the choice; tapping any other row makes it
                    // the only choice. For example, going from "7" to a tap on "9" gives "9", and
                    // a second tap on "9" gives "".
                    if (StrUtils.equals(choosesId, dataBean.getFolderId())) {
                        choosesId = "";
                    } else {
                        choosesId = dataBean.getFolderId();
                    }
                    // Rebinds every row so the previous row goes back to the circle icon and only
                    // the new choice shows the check.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows; otherwise the row count is the list size.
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
            // Fills the fields through the matching ViewBinder, then registers this adapter for
            // swipe callbacks. The cast requires a SwipeLayout as the row root.
            ButterKnife.bind(this, itemView);
            ((SwipeLayout) itemView).setSlidingButtonListener(FilesShareAdapter.this);
        }
    }


    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Requires a non-null mMenu; the tap handler checks menuIsOpen before calling.
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);

        void onLongClick(View view, int position);
    }

}
