/*
 * Admin screen for creating or editing one exhibition. An "id" intent extra above zero puts it in
 * edit mode, which loads the server detail into the form; zero fills preset limits, rule text and
 * a submission start time instead. Seven time fields are read-only text boxes filled through a
 * date picker followed by a time picker, and one shared SimpleDateFormat formats and parses them
 * all. Saving checks required text and the ordering of the submit, vote, review and result times,
 * then either creates or updates through the admin service and closes the screen on success. The
 * publish button acts only once an id exists; it re-reads the server status before calling publish
 * or unpublish, then reloads the form.
 */
package com.galratia.admin.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;

import network.ServiceFactory;

import util.LoadingDialog;
import util.ToastUtils;

import com.google.android.flexbox.FlexboxLayout;
import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;

/**
 * 后台活动编辑页。
 */
public class KaAdminExhibitionEditActivity extends BaseActivity {

    /**
     * The picker output, the validation parse and the strings sent to the server all use this
     * pattern. Time strings from a loaded detail are shown as they arrive, so any that don't match
     * it make validateTimes reject the save.
     */
    public static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Zero or less means create mode. It is set from the "id" intent extra, and a successful
     * create sets it just before the screen finishes.
     */
    public long exhibitionId;
    /**
     * No input field edits this. It is copied from the loaded detail and sent back unchanged on
     * save, and it stays 0 for a new exhibition.
     */
    public long bannerMediaId;

    public EditText codeInput;
    public EditText nameInput;
    public EditText themeInput;
    public EditText subThemeInput;
    public EditText submitStartInput;
    public EditText submitEndInput;
    public EditText voteStartInput;
    public EditText voteEndInput;
    public EditText reviewStartInput;
    public EditText reviewEndInput;
    public EditText resultTimeInput;
    public EditText ruleInput;
    public EditText sortInput;
    public EditText maxSubmitInput;
    public EditText maxVoteDayInput;
    public EditText maxVoteWorkInput;
    public TextView publishButton;

    public FlexboxLayout ageGroupContainer;
    public FlexboxLayout categoryContainer;
    public FlexboxLayout awardContainer;

    public KaAdminGalraTiaService service;
    public LoadingDialog loadingDialog;
    /**
     * One instance serves both formatting and parsing. onCreate makes it non-lenient before any
     * field is parsed.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_admin_activity_exhibition_edit);

        // A missing extra yields 0, which selects the create path here and in save.
        exhibitionId = getIntent().getLongExtra("id", 0L);
        service = ServiceFactory.createAdminService(this);
        loadingDialog = new LoadingDialog(this);

        // Strict parsing makes a day past the month's end or an hour of 25 fail instead of rolling
        // over. parseTimeMillis then returns -1, and validation reports the field as not filled.
        dateFormat.setLenient(false);
        // Views must be bound before either branch, because both branches write into the inputs
        // and the publish button.
        bindViews();
        if (exhibitionId > 0) {
            loadDetail();
        } else {
            fillDefaults();
        }
    }

    private void bindViews() {
        UiHelper.bindClick(this, findViewById(R.id.btnBack), this::finish);

        codeInput = findViewById(R.id.etCode);
        nameInput = findViewById(R.id.etName);
        themeInput = findViewById(R.id.etTheme);
        subThemeInput = findViewById(R.id.etSubTheme);
        submitStartInput = findViewById(R.id.etSubmitStart);
        submitEndInput = findViewById(R.id.etSubmitEnd);
        voteStartInput = findViewById(R.id.etVoteStart);
        voteEndInput = findViewById(R.id.etVoteEnd);
        reviewStartInput = findViewById(R.id.etReviewStart);
        reviewEndInput = findViewById(R.id.etReviewEnd);
        resultTimeInput = findViewById(R.id.etResultTime);
        ruleInput = findViewById(R.id.etRule);
        sortInput = findViewById(R.id.etSort);
        maxSubmitInput = findViewById(R.id.etMaxSubmit);
        maxVoteDayInput = findViewById(R.id.etMaxVoteDay);
        maxVoteWorkInput = findViewById(R.id.etMaxVoteWork);
        ageGroupContainer = findViewById(R.id.ageGroupContainer);
        categoryContainer = findViewById(R.id.categoryContainer);
        awardContainer = findViewById(R.id.awardContainer);
        publishButton = findViewById(R.id.btnPublish);

        // End fields pass true, so an empty end field opens the picker at 23:59; start fields open
        // at 10:00.
        setupPickerField(submitStartInput, "选择投稿开始时间", false);
        setupPickerField(submitEndInput, "选择投稿截止时间", true);
        setupPickerField(voteStartInput, "选择投票开始时间", false);
        setupPickerField(voteEndInput, "选择投票截止时间", true);
        setupPickerField(reviewStartInput, "选择评审开始时间", false);
        setupPickerField(reviewEndInput, "选择评审结束时间", true);
        setupPickerField(resultTimeInput, "选择结果公布时间", false);

        UiHelper.bindClick(this, findViewById(R.id.btnSave), this::save);
        UiHelper.bindClick(this, publishButton, this::togglePublish);
    }

    /**
     * Focus, cursor and key listener are all removed so the keyboard cannot edit the text. The
     * picker is then the only writer, which keeps every value in DATE_PATTERN form.
     */
    public final void setupPickerField(EditText editText, String title, boolean endOfDayByDefault) {
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setCursorVisible(false);
        editText.setKeyListener(null);
        UiHelper.bindClick(this, editText, () -> showDateTimeDialog(editText, title, endOfDayByDefault));
    }

    public final void showDateTimeDialog(EditText editText, String title, boolean endOfDayByDefault) {
        // The field's current value seeds the picker. The date callback and then the time callback
        // both mutate this same Calendar, so the date chosen first survives into the final text.
        Calendar calendar = parseDateOrDefault(textOf(editText), endOfDayByDefault);
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it passes through without
        // adjustment.
        Dialog dateDialog = new DatePickerDialog(
                this,
                (view, year, month, dayOfMonth) -> onDateChosen(calendar, editText, title, view, year, month, dayOfMonth),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dateDialog.setTitle(title);
        dateDialog.show();
    }

    public final void onDateChosen(Calendar calendar,
                                   EditText editText,
                                   String title,
                                   DatePicker view,
                                   int year,
                                   int month,
                                   int dayOfMonth) {
        // Closing the date dialog without choosing never reaches this method, so the field keeps
        // its old value.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The time dialog opens only after a date is picked and starts at the calendar's current
        // hour and minute. The final true selects 24-hour mode, matching the HH in the pattern.
        TimePickerDialog timeDialog = new TimePickerDialog(
                this,
                (timeView, hour, minute) -> onTimeChosen(calendar, editText, timeView, hour, minute),
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true
        );
        timeDialog.setTitle(title);
        timeDialog.show();
    }

    public final void onTimeChosen(Calendar calendar,
                                   EditText editText,
                                   TimePicker view,
                                   int hourOfDay,
                                   int minute) {
        // Only this step writes the field, so cancelling the time dialog discards the date just
        // chosen. Seconds are zeroed: picking 18:30 produces text ending in "18:30:00".
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        editText.setText(dateFormat.format(calendar.getTime()));
    }

    /**
     * Runs only in create mode. These values are what buildCreateRequest sends unless the admin
     * edits them.
     */
    public final void fillDefaults() {
        maxSubmitInput.setText("3");
        maxVoteDayInput.setText("3");
        maxVoteWorkInput.setText("1");
        ruleInput.setText("每个孩子本期最多投稿3幅作品，审核通过后即可进入展厅展示。征集期和助力期可送小红花，每个设备每天最多投3票，同一作品每天最多投1票，也可分享海报获取更多票数。进入评审期和结果公布后，不能投稿和投票，历史作品仍可查看和分享。\n\n奖项包含会员(无广告体验)、勋章和证书：\n参与奖：所有审核通过并成功展示的作品获得勋章和证书；\n人气奖：各年龄组第1-3名，获得勋章和证书并且奖励3天会员；\n创意奖：各年龄组入选作品，获得勋章和证书并且奖励3天会员；\n主题奖：各年龄组入选作品，获得勋章和证书并且奖励3天会员；\n亲子奖：0-3岁亲子启蒙组入选作品，获得勋章和证书并且奖励3天会员；\n\n每幅作品仅可获得1个奖项，会员天数可累加，会员奖励手动领取，勋章和证书自动发放。\n\n年龄分组：\n0-3岁 亲子启蒙组\n4-5岁 创意涂鸦组\n6-8岁 主题表达组\n9岁及以上 想象创作组");
        sortInput.setText("0");

        if (TextUtils.isEmpty(textOf(submitStartInput))) {
            // Default submission start: first day of the current month, 10:00:00
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            // Milliseconds keep their current-time value, but the pattern has no field for them,
            // so the shown text still ends in 10:00:00.
            calendar.set(Calendar.SECOND, 0);
            submitStartInput.setText(dateFormat.format(calendar.getTime()));
        }
        refreshChips();
        // The label is only text here; togglePublish refuses to act until an id exists.
        publishButton.setText("创建后再上架");
    }

    /**
     * Clearing first makes repeated calls replace the chips rather than duplicate them. These
     * calls come after every detail load, including the reload after a publish toggle. The chip
     * lists are fixed and do not depend on the loaded detail.
     */
    public final void refreshChips() {
        ageGroupContainer.removeAllViews();
        categoryContainer.removeAllViews();
        awardContainer.removeAllViews();

        addChip(ageGroupContainer, "0-3岁 亲子启蒙");
        addChip(ageGroupContainer, "4-5岁 创意涂鸦");
        addChip(ageGroupContainer, "6-8岁 主题表达");
        addChip(ageGroupContainer, "9-12岁 想象创作");

        addChip(categoryContainer, "风景世界");
        addChip(categoryContainer, "人物故事");
        addChip(categoryContainer, "动物朋友");
        addChip(categoryContainer, "卡通幻想");
        addChip(categoryContainer, "节日主题");
        addChip(categoryContainer, "自由创作");

        addChip(awardContainer, "参与奖");
        addChip(awardContainer, "人气奖");
        addChip(awardContainer, "创意奖");
        addChip(awardContainer, "主题表现奖");
        addChip(awardContainer, "亲子陪伴奖");
    }

    /**
     * Builds one display-only chip. No click listener is attached, so chips hold no selection and
     * nothing from them goes into a save request.
     */
    public final void addChip(FlexboxLayout container, String label) {
        TextView chip = new TextView(this);
        chip.setText(label);
        chip.setTextColor(0xFF43354A);
        chip.setTextSize(14);
        chip.setPadding(ToastUtils.dpToPx(this, 14), ToastUtils.dpToPx(this, 8), ToastUtils.dpToPx(this, 14),
                ToastUtils.dpToPx(this, 8));
        chip.setBackgroundResource(R.drawable.ka_admin_bg_outline_chip);
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Only right and bottom margins are set, which spaces chips apart as they wrap across
        // lines.
        params.setMargins(0, 0, ToastUtils.dpToPx(this, 8), ToastUtils.dpToPx(this, 8));
        chip.setLayoutParams(params);
        container.addView(chip);
    }

    /**
     * Entry point for edit mode. It is also called after a successful publish toggle to refresh
     * the fields and the button label.
     */
    public final void loadDetail() {
        loadingDialog.show("正在展开活动画卷...");
        service.getExhibitionDetail(exhibitionId).enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call,
                                   Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                loadingDialog.dismiss();
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                // Any unusable reply leaves the form as it was, which is empty on the first load,
                // and only a toast appears.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminExhibitionEditActivity.this, "加载详情失败");
                    return;
                }
                applyExhibitionDetail(body.getData());
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminExhibitionEditActivity.this, "加载详情失败：" + t.getMessage());
            }
        });
    }

    /**
     * Time strings go into the fields without reformatting. Numeric limits become strings so
     * parseIntOr can read them back on save.
     */
    public final void applyExhibitionDetail(KaCommonModels.ExhibitionDetail detail) {
        bannerMediaId = detail.bannerMediaId;
        codeInput.setText(detail.exhibitionCode);
        nameInput.setText(detail.exhibitionName);
        themeInput.setText(detail.themeTitle);
        subThemeInput.setText(detail.themeSubtitle);
        submitStartInput.setText(detail.submitStartTime);
        submitEndInput.setText(detail.submitEndTime);
        voteStartInput.setText(detail.voteStartTime);
        voteEndInput.setText(detail.voteEndTime);
        reviewStartInput.setText(detail.reviewStartTime);
        reviewEndInput.setText(detail.reviewEndTime);
        resultTimeInput.setText(detail.resultPublishTime);
        ruleInput.setText(detail.ruleText);
        sortInput.setText(String.valueOf(detail.sortNo));
        maxSubmitInput.setText(String.valueOf(detail.maxSubmitCountPerChild));
        maxVoteDayInput.setText(String.valueOf(detail.maxVotePerDevicePerDay));
        maxVoteWorkInput.setText(String.valueOf(detail.maxVotePerWorkPerDay));
        // Status 1 counts as published, so the button offers the opposite action. togglePublish
        // re-checks the status on the server instead of trusting this label.
        publishButton.setText(detail.publishStatus == 1 ? "现在下架" : "现在上架");
        refreshChips();
    }

    /**
     * Checks run in order: required text first, then time ordering. Each failure shows its own
     * toast and returns before the loading dialog appears.
     */
    public final void save() {
        if (TextUtils.isEmpty(textOf(codeInput))
                || TextUtils.isEmpty(textOf(nameInput))
                || TextUtils.isEmpty(textOf(themeInput))) {
            ToastUtils.show(this, "请先填写期数、活动名称和主题");
            return;
        }
        if (!validateTimes()) {
            return;
        }

        loadingDialog.show("正在保存活动...");
        // The update request is filled field by field from buildCreateRequest, so both paths read
        // the form the same way. A new form field has to be added there and copied here.
        if (exhibitionId > 0) {
            KaAdminModels.UpdateExhibitionReq req = new KaAdminModels.UpdateExhibitionReq();
            KaAdminModels.CreateExhibitionReq createReq = buildCreateRequest();
            req.exhibitionCode = createReq.exhibitionCode;
            req.exhibitionName = createReq.exhibitionName;
            req.themeTitle = createReq.themeTitle;
            req.themeSubtitle = createReq.themeSubtitle;
            req.bannerMediaId = createReq.bannerMediaId;
            req.publishStatus = createReq.publishStatus;
            req.submitStartTime = createReq.submitStartTime;
            req.submitEndTime = createReq.submitEndTime;
            req.voteStartTime = createReq.voteStartTime;
            req.voteEndTime = createReq.voteEndTime;
            req.reviewStartTime = createReq.reviewStartTime;
            req.reviewEndTime = createReq.reviewEndTime;
            req.resultPublishTime = createReq.resultPublishTime;
            req.maxSubmitCountPerChild = createReq.maxSubmitCountPerChild;
            req.maxVotePerDevicePerDay = createReq.maxVotePerDevicePerDay;
            req.maxVotePerWorkPerDay = createReq.maxVotePerWorkPerDay;
            req.shareH5Enabled = createReq.shareH5Enabled;
            req.ruleText = createReq.ruleText;
            req.sortNo = createReq.sortNo;
            // SaveResponseCallback dismisses the dialog, and it finishes the screen only when the
            // server returns data equal to true.
            service.updateExhibition(exhibitionId, req).enqueue(new SaveResponseCallback());
            return;
        }

        service.createExhibition(buildCreateRequest()).enqueue(new Callback<BaseResponse<KaAdminModels.CreateExhibitionRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.CreateExhibitionRes>> call,
                                   Response<BaseResponse<KaAdminModels.CreateExhibitionRes>> response) {
                loadingDialog.dismiss();
                BaseResponse<KaAdminModels.CreateExhibitionRes> body = response.body();
                // When a body exists, the toast shows the server's error message; otherwise it
                // shows a generic failure text.
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    ToastUtils.show(KaAdminExhibitionEditActivity.this, body == null ? "创建活动失败" : body.getErrorMessage());
                    return;
                }
                exhibitionId = body.getData().id;
                ToastUtils.show(KaAdminExhibitionEditActivity.this, "活动创建成功");
                // On success the screen closes; it does not switch into edit mode.
                finish();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.CreateExhibitionRes>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminExhibitionEditActivity.this, "创建活动失败：" + t.getMessage());
            }
        });
    }

    /**
     * Reads the current form into a request. Text is trimmed by textOf and times are sent as the
     * displayed strings. Unparseable numbers fall back to the create-mode defaults: an empty
     * max-submit field sends 3, and an empty sort field sends 0.
     */
    public final KaAdminModels.CreateExhibitionReq buildCreateRequest() {
        KaAdminModels.CreateExhibitionReq req = new KaAdminModels.CreateExhibitionReq();
        req.exhibitionCode = textOf(codeInput);
        req.exhibitionName = textOf(nameInput);
        req.themeTitle = textOf(themeInput);
        req.themeSubtitle = textOf(subThemeInput);
        req.bannerMediaId = bannerMediaId;
        req.submitStartTime = textOf(submitStartInput);
        req.submitEndTime = textOf(submitEndInput);
        req.voteStartTime = textOf(voteStartInput);
        req.voteEndTime = textOf(voteEndInput);
        req.reviewStartTime = textOf(reviewStartInput);
        req.reviewEndTime = textOf(reviewEndInput);
        req.resultPublishTime = textOf(resultTimeInput);
        req.maxSubmitCountPerChild = parseIntOr(textOf(maxSubmitInput), 3);
        req.maxVotePerDevicePerDay = parseIntOr(textOf(maxVoteDayInput), 3);
        req.maxVotePerWorkPerDay = parseIntOr(textOf(maxVoteWorkInput), 1);
        // This value and the publish status below are fixed and have no form field.
        req.shareH5Enabled = 1;
        req.ruleText = textOf(ruleInput);
        req.sortNo = parseIntOr(textOf(sortInput), 0);
        req.publishStatus = 0;
        return req;
    }

    /**
     * With no saved id there is nothing on the server to toggle, so the method only shows a toast.
     */
    public final void togglePublish() {
        if (exhibitionId <= 0) {
            ToastUtils.show(this, "请先保存活动，再上架或下架");
            return;
        }
        loadingDialog.show("正在切换活动状态...");
        // The current status comes from the server rather than the button, so the chosen action
        // matches the server even if the form is stale. The loading dialog stays up across both
        // requests and is dismissed on every exit branch.
        service.getExhibitionDetail(exhibitionId).enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call,
                                   Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    loadingDialog.dismiss();
                    ToastUtils.show(KaAdminExhibitionEditActivity.this, "读取活动状态失败");
                    return;
                }
                // Status 1 leads to unpublish; any other value leads to publish.
                Call<BaseResponse<Boolean>> toggleCall = body.getData().publishStatus == 1
                        ? service.unpublishExhibition(exhibitionId)
                        : service.publishExhibition(exhibitionId);
                toggleCall.enqueue(new Callback<BaseResponse<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
                        loadingDialog.dismiss();
                        BaseResponse<Boolean> result = response.body();
                        // Success needs a body, isSuccess, and data exactly true; null or false
                        // data counts as failure.
                        if (result == null || !result.isSuccess() || result.getData() == null || !result.getData()) {
                            ToastUtils.show(KaAdminExhibitionEditActivity.this, result == null ? "状态切换失败" : result.getErrorMessage());
                            return;
                        }
                        ToastUtils.show(KaAdminExhibitionEditActivity.this, "活动状态已更新");
                        // The reload shows its own loading dialog and updates the button label
                        // through applyExhibitionDetail.
                        loadDetail();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
                        loadingDialog.dismiss();
                        ToastUtils.show(KaAdminExhibitionEditActivity.this, "状态切换失败：" + t.getMessage());
                    }
                });
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                loadingDialog.dismiss();
                ToastUtils.show(KaAdminExhibitionEditActivity.this, "读取活动状态失败：" + t.getMessage());
            }
        });
    }

    /**
     * All seven times must parse. Then each phase's start must not be after its end, and the
     * phases must run in order: submit, vote, review, result. The comparisons use >, so equal
     * instants pass: a submission end and vote start both at 18:00 are accepted, while a vote
     * start at 17:59 is rejected.
     */
    public final boolean validateTimes() {
        long submitStart = parseTimeMillis(textOf(submitStartInput));
        long submitEnd = parseTimeMillis(textOf(submitEndInput));
        long voteStart = parseTimeMillis(textOf(voteStartInput));
        long voteEnd = parseTimeMillis(textOf(voteEndInput));
        long reviewStart = parseTimeMillis(textOf(reviewStartInput));
        long reviewEnd = parseTimeMillis(textOf(reviewEndInput));
        long resultTime = parseTimeMillis(textOf(resultTimeInput));
        // parseTimeMillis returns -1 for empty or malformed text, so any such field ends here with
        // this message.
        if (submitStart <= 0 || submitEnd <= 0 || voteStart <= 0 || voteEnd <= 0
                || reviewStart <= 0 || reviewEnd <= 0 || resultTime <= 0) {
            ToastUtils.show(this, "请把所有活动时间完整选择好");
            return false;
        }
        if (submitStart > submitEnd) {
            ToastUtils.show(this, "投稿开始时间不能晚于投稿截止时间");
            return false;
        }
        if (voteStart > voteEnd) {
            ToastUtils.show(this, "投票开始时间不能晚于投票截止时间");
            return false;
        }
        if (reviewStart > reviewEnd) {
            ToastUtils.show(this, "评审开始时间不能晚于评审结束时间");
            return false;
        }
        if (submitEnd > voteStart) {
            ToastUtils.show(this, "投稿截止时间不能晚于投票开始时间");
            return false;
        }
        if (voteEnd > reviewStart) {
            ToastUtils.show(this, "投票截止时间不能晚于评审开始时间");
            return false;
        }
        if (reviewEnd > resultTime) {
            ToastUtils.show(this, "评审结束时间不能晚于结果公布时间");
            return false;
        }
        return true;
    }

    /**
     * Any exception, including NumberFormatException on empty text, returns the fallback. Negative
     * text such as "-2" parses and is returned as is.
     */
    public final int parseIntOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (Exception ignored) {
            return fallback;
        }
    }

    /**
     * -1 marks empty or unparseable text. Because the format is non-lenient, text with a missing
     * component or an out-of-range value also returns -1.
     */
    public final long parseTimeMillis(String value) {
        if (TextUtils.isEmpty(value)) {
            return -1;
        }
        try {
            return dateFormat.parse(value).getTime();
        } catch (Exception ignored) {
            return -1;
        }
    }

    /**
     * Returns the parsed time when the text matches DATE_PATTERN. Otherwise it returns today at a
     * default clock time: true gives 23:59:00, false gives 10:00:00. Only ParseException is caught
     * here.
     */
    public final Calendar parseDateOrDefault(String value, boolean endOfDayByDefault) {
        Calendar calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(value)) {
            try {
                calendar.setTime(dateFormat.parse(value));
                return calendar;
            } catch (ParseException ignored) {
            }
        }
        if (endOfDayByDefault) {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
        }
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    /**
     * Returns the trimmed text, or "" when the field has none, so callers can test for empty
     * without a null check.
     */
    public final String textOf(EditText editText) {
        return editText.getText() == null ? "" : editText.getText().toString().trim();
    }

    /**
     * Handles the reply to an update. Like the toggle callback and unlike the create callback, it
     * requires the returned boolean to be true before reporting success and closing the screen.
     */
    public class SaveResponseCallback implements Callback<BaseResponse<Boolean>> {

        public SaveResponseCallback() {
        }

        @Override
        public void onResponse(Call<BaseResponse<Boolean>> call, Response<BaseResponse<Boolean>> response) {
            loadingDialog.dismiss();
            BaseResponse<Boolean> body = response.body();
            if (body == null || !body.isSuccess() || body.getData() == null || !body.getData()) {
                ToastUtils.show(KaAdminExhibitionEditActivity.this, body == null ? "保存失败" : body.getErrorMessage());
                return;
            }
            ToastUtils.show(KaAdminExhibitionEditActivity.this, "活动已保存");
            finish();
        }

        @Override
        public void onFailure(Call<BaseResponse<Boolean>> call, Throwable t) {
            loadingDialog.dismiss();
            ToastUtils.show(KaAdminExhibitionEditActivity.this, "保存失败：" + t.getMessage());
        }
    }
}
