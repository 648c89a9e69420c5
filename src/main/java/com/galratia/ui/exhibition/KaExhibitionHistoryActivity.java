/*
 * Shows a scrolling list of past exhibitions fetched from the server, one text line each, and
 * opens an exhibition's award results when a line is tapped. onCreate builds the layout in code,
 * adds a title and starts one asynchronous request. The callback then appends either one message
 * line or one line per record, through addLine and addExhibition. Both helpers append to the
 * shared listLayout, so lines appear below the title in the order the records arrive.
 */
package com.galratia.ui.exhibition;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;
import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ThemeColors;
import util.ToastUtils;

/**
 * The past exhibitions, newest first; a tap on one shows its award results.
 */
public class KaExhibitionHistoryActivity extends BaseActivity {
    /**
     * Only the first page is requested, with this size, so the list never holds more records than
     * one page returns.
     */
    private static final int PAGE_SIZE = 20;

    public LinearLayout listLayout;
    public KaAppGalraTiaService apiService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = ToastUtils.dpToPx(this, 16);
        ScrollView scrollView = new ScrollView(this);
        listLayout = new LinearLayout(this);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setPadding(pad, pad, pad, pad);
        scrollView.addView(listLayout);
        setContentView(scrollView);
        TextView title = new TextView(this);
        title.setText("往期画展");
        title.setTextSize(20);
        title.setTextColor(ThemeColors.normalTextColor);
        listLayout.addView(title);
        apiService = ServiceFactory.create(this);
        // Retrofit's enqueue delivers onResponse and onFailure on the Android main thread, so the
        // callbacks can add views to listLayout directly.
        apiService.getExhibitionHistory(1, PAGE_SIZE).enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionHistoryPage>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionHistoryPage>> call,
                                   Response<BaseResponse<KaCommonModels.ExhibitionHistoryPage>> response) {
                BaseResponse<KaCommonModels.ExhibitionHistoryPage> body = response.body();
                // A null body (which Retrofit gives for a non-2xx reply), an unsuccessful
                // response, missing data and an empty record list all end the same way: one "no
                // past exhibitions" line and no items.
                if (body == null || !body.isSuccess() || body.getData() == null || body.getData().records.isEmpty()) {
                    addLine("还没有往期画展");
                    return;
                }
                for (KaCommonModels.ExhibitionHistoryItem item : body.getData().records) {
                    addExhibition(item);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionHistoryPage>> call, Throwable t) {
                addLine("加载失败啦，等会再来看看吧");
            }
        });
    }

    /**
     * Returns the new line so addExhibition can attach a click listener to it; every line gets
     * 10dp of vertical padding.
     */
    private TextView addLine(String text) {
        TextView line = new TextView(this);
        int pad = ToastUtils.dpToPx(this, 10);
        line.setPadding(0, pad, 0, pad);
        line.setText(text);
        listLayout.addView(line);
        return line;
    }

    private void addExhibition(KaCommonModels.ExhibitionHistoryItem item) {
        // Each label falls back when the preferred field is empty: with an empty exhibitionName, a
        // themeTitle "Spring" and a phaseDesc "2" the line reads "Spring · 2". If both phase
        // fields are empty, the separator is dropped and the line reads just "Spring".
        String name = TextUtils.isEmpty(item.exhibitionName) ? item.themeTitle : item.exhibitionName;
        String phase = TextUtils.isEmpty(item.phaseDesc) ? item.phase : item.phaseDesc;
        TextView line = addLine(name + (TextUtils.isEmpty(phase) ? "" : " · " + phase));
        line.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(KaExhibitionHistoryActivity.this, KaExhibitionAwardResultActivity.class);
                // The exhibition code tells the result screen what to load, and the shown name is
                // passed on as its title.
                intent.putExtra(KaExhibitionAwardResultActivity.EXTRA_EXHIBITION_CODE, item.exhibitionCode);
                intent.putExtra(KaExhibitionAwardResultActivity.EXTRA_TITLE, name);
                startActivity(intent);
            }
        });
    }
}
