package fennelor.kidspaint.business.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.renriren.book.foundation.ApiClient;
import com.renriren.book.network.dto.FeedbackCreateIn;
import com.renriren.dance.user.ApiResponse;

import fennelor.kidspaint.common.BaseActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 投诉：家长中心的投诉入口（需已登录）。家长写下内容，作为反馈提交（api/feedback），成功后关闭。
 */
public class ComplaintActivity extends BaseActivity {

    private EditText contentInput;
    private Button submitButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(this);
        title.setText("投诉");
        title.setTextSize(22);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        contentInput = new EditText(this);
        contentInput.setHint("请描述您遇到的问题");
        contentInput.setGravity(Gravity.TOP);
        contentInput.setMinLines(5);
        root.addView(contentInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        submitButton = new Button(this);
        submitButton.setText("提交");
        submitButton.setOnClickListener(v -> submit());
        root.addView(submitButton);

        Button cancel = new Button(this);
        cancel.setText("返回");
        cancel.setOnClickListener(v -> finish());
        root.addView(cancel);
        setContentView(root);
    }

    private void submit() {
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请填写投诉内容", Toast.LENGTH_SHORT).show();
            return;
        }
        FeedbackCreateIn in = new FeedbackCreateIn();
        in.setContent(content);
        submitButton.setEnabled(false);
        ApiClient.getService().createFeedback(in).enqueue(new Callback<ApiResponse<Long>>() {
            @Override
            public void onResponse(Call<ApiResponse<Long>> call, Response<ApiResponse<Long>> response) {
                submitButton.setEnabled(true);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    Toast.makeText(ComplaintActivity.this, "提交成功，我们会尽快处理", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ComplaintActivity.this, "提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Long>> call, Throwable t) {
                submitButton.setEnabled(true);
                Toast.makeText(ComplaintActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
