/*
 * Publishes a notice in two network steps through apiService. onCreate binds the layout and asks
 * message/getMsgType for the notice types, each of which becomes a radio button carrying its type
 * code as its tag. publish reads the checked button's tag with the trimmed title and text, and
 * posts them with the stored account id to message/publishMsg. A success closes the screen; any
 * failure keeps the form so the user can retry.
 */
package com.belvalin.smartcampus.teacher.ui.activity.news;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.belvalin.smartcampus.teacher.R;
import com.belvalin.smartcampus.teacher.databinding.ActivityNoticeSendBinding;
import com.belvalin.smartcampus.teacher.model.news.MessagePublishParam;
import com.belvalin.smartcampus.teacher.model.news.MessageTypeModel;
import com.belvalin.smartcampus.teacher.model.news.PublishMsgModel;
import com.belvalin.smartcampus.teacher.ui.activity.SmartBaseActivity;
import com.johnson.commonlibs.common_utils.utils.AbSharedUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Publishes a notice to the school: its type (from message/getMsgType), title and text go to
 * message/publishMsg. The toolbar's link opens the notice history.
 */
public class NoticeSendActivity extends SmartBaseActivity implements View.OnClickListener {

    private ActivityNoticeSendBinding binding;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, NoticeSendActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_send);
        binding.toolbar.setTitle(R.string.notice_send_title);
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding.textHistory.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);
        requestTypes();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestTypes() {
        // Types arrive asynchronously; until they do the radio group is empty and publish refuses
        // to go on.
        apiService.messageGetMsgType().enqueue(new Callback<MessageTypeModel>() {
            @Override
            public void onResponse(Call<MessageTypeModel> call, Response<MessageTypeModel> response) {
                // A reply that is not HTTP success, has a code other than 200 or has no body list
                // adds no buttons and shows no message; only a transport failure shows a toast.
                if (response.isSuccessful() && response.body().getCode() == 200 && response.body().getBody() != null) {
                    for (MessageTypeModel.BodyBean type : response.body().getBody()) {
                        RadioButton button = new RadioButton(NoticeSendActivity.this);
                        button.setText(type.getName());
                        // The tag holds the server's type code, which publish sends in place of
                        // the shown name.
                        button.setTag(type.getType());
                        binding.radioGroupType.addView(button);
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageTypeModel> call, Throwable t) {
                Toast.makeText(NoticeSendActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.textHistory) {
            startActivity(NoticeHistoryActivity.getStartIntent(this));
        } else if (v == binding.btnPublish) {
            publish();
        }
    }

    private void publish() {
        // With nothing checked getCheckedRadioButtonId returns -1, for which findViewById yields
        // null, caught by the check below.
        View checked = binding.radioGroupType.findViewById(binding.radioGroupType.getCheckedRadioButtonId());
        // Trimming means a title or text made only of spaces counts as empty.
        String title = binding.editTitle.getText().toString().trim();
        String content = binding.editContent.getText().toString().trim();
        if (checked == null) {
            Toast.makeText(this, "请选择通知类型!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Toast.makeText(this, "标题和内容不能为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        MessagePublishParam param = new MessagePublishParam();
        param.setSendAccountId(AbSharedUtil.getString(this, "accountId"));
        param.setMsgType((String) checked.getTag());
        param.setTitle(title);
        param.setContent(content);
        // The button stays disabled while the request runs so a second tap cannot post twice; both
        // callbacks enable it again.
        binding.btnPublish.setEnabled(false);
        apiService.messagePublishMsg(param).enqueue(new Callback<PublishMsgModel>() {
            @Override
            public void onResponse(Call<PublishMsgModel> call, Response<PublishMsgModel> response) {
                binding.btnPublish.setEnabled(true);
                if (response.isSuccessful() && response.body().getCode() == 200) {
                    Toast.makeText(NoticeSendActivity.this, "发布成功！", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // For an HTTP success carrying a code other than 200 the server's desc is
                    // shown; otherwise a fixed failure text.
                    Toast.makeText(NoticeSendActivity.this, response.isSuccessful() ? response.body().getDesc() : "发布失败！", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<PublishMsgModel> call, Throwable t) {
                binding.btnPublish.setEnabled(true);
                Toast.makeText(NoticeSendActivity.this, "发布失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
