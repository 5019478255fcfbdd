/*
 * Shows the user's to-do items in a RecyclerView, one item_todo row each, with views found by
 * ButterKnife in the holder. Each bind sets the title, the button label and a count badge, and
 * attaches a button listener that decides where to go. Items whose code contains "to" are web
 * tasks: the label comes from the server and the button opens the item's forward URL in
 * WebActivity. All others are lab-access steps matched by their exact name, which chooses both the
 * label and the screen, web page or toast the button leads to.
 */
package com.belvalin.smartcampus.teacher.adapter.access;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;
import com.johnson.commonlibs.common_utils.utils.ToastUtils;
import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.model.access.TodoListModel;
import com.belvalin.smartcampus.teacher.ui.activity.WebActivity;
import com.belvalin.smartcampus.teacher.ui.activity.access.AccessControlActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingActivity;
import com.belvalin.smartcampus.teacher.ui.activity.laboratory.GuardCardApplyingThisActivity;

import java.util.ArrayList;
import java.util.List;

public class ToDoAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty list with whatever it is given, null included, which
     * getItemCount treats as empty.
     */
    private List<TodoListModel.BodyBean> mDatas = new ArrayList<>();

    private RecyclerViewInterface mOnItemClickListener;
    /**
     * Set from the parent in onCreateViewHolder and used by the button listeners to read stored
     * user values and start screens.
     */
    private Context context;

    public ToDoAdapter(List<TodoListModel.BodyBean> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_todo, parent, false);
        return new TodoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TodoViewHolder) {
            TodoViewHolder todoViewHolder = (TodoViewHolder) holder;
            TodoListModel.BodyBean bodyBean = mDatas.get(position);
            todoViewHolder.tvTitle.setText(bodyBean.getName());
            // The code test here matches the one in the click listener, so the label and the
            // action always come from the same branch.
            if (bodyBean.getCode().contains("to")) {
                todoViewHolder.btnTodo.setText(bodyBean.getButton());
            } else {
                // Four fixed names get their own labels, with two of them sharing the same one;
                // any other name falls to the default label and, on click, to the access control
                // screen.
                switch (bodyBean.getName()) {
                    case "实验室准入待培训":
                        todoViewHolder.btnTodo.setText("去培训");
                        break;
                    case "实验室准入待考试":
                        todoViewHolder.btnTodo.setText("去查看");
                        break;
                    case "实验室准入被驳回":
                        todoViewHolder.btnTodo.setText("去查看");
                        break;
                    case "实验室准入人脸头像待采集":
                        todoViewHolder.btnTodo.setText("去采集");
                        break;
                    default:
                        todoViewHolder.btnTodo.setText("去完善");
                        break;
                }
            }
            todoViewHolder.btnTodo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转网页地址
                    if (bodyBean.getCode().contains("to")) {
                        // A URL that already has a query string is opened unchanged; one without
                        // gets the stored accountId appended, so a forward URL ending in /page
                        // with accountId 42 becomes /page?accountId=42.
                        if (bodyBean.getForwardUrl().contains("?")) {
                            context.startActivity(WebActivity.getStartIntent(context, bodyBean.getForwardUrl(), bodyBean.getName()));
                        } else {
                            context.startActivity(WebActivity.getStartIntent(context, bodyBean.getForwardUrl()
                                    + "?accountId=" + AbSharedUtil.getString(context, "accountId"), bodyBean.getName()));
                        }
                        //门禁权限
                    } else {
                        // Read on each click, so a department stored after binding is still seen.
                        String userDepartName = AbSharedUtil.getString(context, "department");
                        switch (bodyBean.getName()) {
                            case "实验室准入待培训":
                                // The user name, nickname and the item's dcode are URI-encoded so
                                // spaces or non-ASCII text stay valid in the query.
                                String url = "http://etrain.example/etrain/weixin/toindexWechat?name=" + Uri.encode(AbSharedUtil.getString(context, "userName"))
                                        + "&nickname=" + Uri.encode(AbSharedUtil.getString(context, "nickName")) + "&dcode=" + Uri.encode(String.valueOf(bodyBean.getDcode()));
                                context.startActivity(WebActivity.getStartIntent(context, url, "培训"));
                                break;
                            case "实验室准入待考试":
                                // When the user's stored department equals the item's department
                                // name, the screen for the user's own department opens with the
                                // code and that name; otherwise the general applying screen opens
                                // with the code only. The rejected case below follows the same
                                // rule.
                                if (userDepartName.equals(bodyBean.getDname())) {
                                    context.startActivity(GuardCardApplyingThisActivity.getStartIntent(context, bodyBean.getCode(), bodyBean.getDname(), true));
                                } else {
                                    context.startActivity(GuardCardApplyingActivity.getStartIntent(context, bodyBean.getCode(), true));
                                }
                                break;
                            case "实验室准入人脸头像待采集":
                                // This step only shows a toast; no screen is opened.
                                ToastUtils.showToast(context, "请去系办公室（复星楼102室）采集人脸头像，开通门禁！");
                                break;
                            case "实验室准入被驳回":
                                if (userDepartName.equals(bodyBean.getDname())) {
                                    context.startActivity(GuardCardApplyingThisActivity.getStartIntent(context, bodyBean.getCode(), bodyBean.getDname(), true));
                                } else {
                                    context.startActivity(GuardCardApplyingActivity.getStartIntent(context, bodyBean.getCode(), true));
                                }
                                break;
                            default:
                                context.startActivity(AccessControlActivity.getStartIntent(context));
                                break;
                        }
                    }
                }
            });
            // Any nonzero count, negative ones included, is shown in the badge; zero hides it with
            // GONE so it takes no space.
            if (bodyBean.getNumber() != 0) {
                todoViewHolder.tvMsgNum.setVisibility(View.VISIBLE);
                todoViewHolder.tvMsgNum.setText(String.valueOf(bodyBean.getNumber()));
            } else {
                todoViewHolder.tvMsgNum.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise.
        return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
    }

    class TodoViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_msg_num)
        TextView tvMsgNum;
        @Bind(R.id.btn_todo)
        Button btnTodo;

        TodoViewHolder(View view) {
            super(view);
            // Fills the three annotated fields from this row; they stay null until this call.
            ButterKnife.bind(this, view);
        }
    }

    public void setmOnItemClickListener(RecyclerViewInterface mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface RecyclerViewInterface {
        public void setOnItemClickListener(View v, int position);
    }
}
