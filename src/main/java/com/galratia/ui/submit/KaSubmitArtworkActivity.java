/*
 * Lets the user pick a drawing from an album picker or take a camera photo, makes compressed
 * detail and thumbnail copies of it, and submits it to the current exhibition with an age group
 * and a category chosen from chips the server supplies. onCreate wires the services, views, intent
 * extras and result launchers, then loads the current exhibition, whose response rebuilds both
 * chip rows and restores any resubmit selections. Submission runs as a chain: local checks, a
 * server eligibility check carrying the encoded detail image, the thumbnail upload, the detail
 * upload, then work creation. The submitting flag and the loading dialog span the whole chain. A
 * successful creation hands off to the publisher, whose callback either returns a refresh result
 * in resubmit mode or opens the user's exhibition list.
 */
package com.galratia.ui.submit;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import network.ServiceFactory;

import c5.CameraGuard;
import c5.CameraPermissionFlow;
import c5.ExhibitionPublisher;
import c5.ImageFiles;
import util.LoadingDialog;
import c5.MediaUploader;
import util.ToastUtils;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.galratia.app.model.KaAppModels;
import com.galratia.app.service.KaAppGalraTiaService;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.my.KaMyExhibitionActivity;
import com.galratia.ui.submit.album.KaSubmitAlbumHomeActivity;

import i5.WorkNavigator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.R;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.ClickListener;

public class KaSubmitArtworkActivity extends BaseActivity {

    /**
     * createResubmitIntent writes the resubmit extras and initFromIntent reads them back, so both
     * sides must use the same keys and extra types.
     */
    public static final String EXTRA_RESUBMIT_MODE = "extra_resubmit_mode";
    public static final String EXTRA_RESUBMIT_WORK_ID = "extra_resubmit_work_id";
    public static final String EXTRA_RESUBMIT_WORK_NAME = "extra_resubmit_work_name";
    public static final String EXTRA_RESUBMIT_CATEGORY_ID = "extra_resubmit_category_id";
    public static final String EXTRA_RESUBMIT_AGE_GROUP_ID = "extra_resubmit_age_group_id";
    public static final String EXTRA_RESUBMIT_REVIEW_REMARK = "extra_resubmit_review_remark";
    public static final String EXTRA_RESUBMIT_PREVIEW_URL = "extra_resubmit_preview_url";
    /**
     * returnAfterSubmit sets this to true on the result Intent only in resubmit mode, so the
     * launching screen can reload its list.
     */
    public static final String EXTRA_REFRESH_MY_EXHIBITION = "extra_refresh_my_exhibition";

    /**
     * 根据作品信息构造重新投稿 Intent。
     */
    public static Intent createResubmitIntent(Context context, KaCommonModels.WorkItem workItem) {
        // initFromIntent reads the ids back with getLongExtra and a 0 default, so they come
        // through only if stored here as long values.
        Intent intent = new Intent(context, KaSubmitArtworkActivity.class);
        intent.putExtra(EXTRA_RESUBMIT_MODE, true);
        intent.putExtra(EXTRA_RESUBMIT_WORK_ID, workItem.id);
        intent.putExtra(EXTRA_RESUBMIT_WORK_NAME, workItem.workName);
        intent.putExtra(EXTRA_RESUBMIT_CATEGORY_ID, workItem.categoryId);
        intent.putExtra(EXTRA_RESUBMIT_AGE_GROUP_ID, workItem.ageGroupId);
        intent.putExtra(EXTRA_RESUBMIT_REVIEW_REMARK, workItem.reviewRemark);
        // The preview falls back to the thumbnail only when detailUrl is null or empty; for
        // example, detailUrl "" with a thumbUrl set sends thumbUrl.
        intent.putExtra(EXTRA_RESUBMIT_PREVIEW_URL, TextUtils.isEmpty(workItem.detailUrl) ? workItem.thumbUrl : workItem.detailUrl);
        return intent;
    }

    /**
     * artSource stays SOURCE_NONE until an album pick is accepted or a camera shot succeeds.
     */
    public static final int SOURCE_NONE = 0;
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_ALBUM = 2;

    /**
     * getSubmitMode sends these values to the server; every source other than SOURCE_ALBUM,
     * SOURCE_NONE included, maps to MODE_CAMERA.
     */
    public static final int MODE_ALBUM = 1;

    public static final int MODE_CAMERA = 2;

    /**
     * Byte limits passed to ImageFiles.compress: 100 * 1024 = 102400 bytes for the thumbnail and
     * 300 * 1024 = 307200 bytes for the detail copy.
     */
    public static final int THUMB_MAX_BYTES = 100 * 1024;
    public static final int DETAIL_MAX_BYTES = 300 * 1024;

    public ScrollView scrollView;
    public ImageView previewImage;
    public View previewEmptyLayout;
    public TextView hintText;
    public TextView ageGroupLabel;
    public FlexboxLayout ageGroupContainer;
    public TextView categoryLabel;
    public FlexboxLayout categoryContainer;
    public EditText workNameInput;
    public TextView galleryButton;
    public TextView cameraButton;
    public TextView submitButton;
    /**
     * The three launchers are registered from onCreate, because the Activity Result API requires
     * registration before the activity is started.
     */
    public ActivityResultLauncher<Intent> artLauncher;
    public ActivityResultLauncher<String> permissionLauncher;
    public ActivityResultLauncher<Uri> cameraLauncher;

    public KaAppGalraTiaService apiService;
    public MediaUploader mediaUploader;
    public LoadingDialog loadingDialog;
    public ExhibitionPublisher exhibitionPublisher;

    /**
     * A fresh file and content Uri are made for each camera launch; the TakePicture callback
     * checks that this file exists before using it.
     */
    public File cameraFile;
    public Uri cameraUri;

    /**
     * The album picker result fills drawType, artPath and artTime, and clearArtInfo resets them
     * when a camera shot succeeds. After a successful creation they are passed to
     * WorkNavigator.markSubmitted, but only for album picks.
     */
    public int artSource = SOURCE_NONE;
    public int drawType = 0;
    public String artPath = "";
    public long artTime = 0;

    /**
     * processArtFile creates these compressed copies, and submitArtwork will not proceed unless
     * both exist.
     */
    public File thumbFile;
    public File detailFile;

    /**
     * The asset ids from the two uploads go into CreateWorkReq, with 0 sent for a null asset.
     * encodedImage is a lazy cache filled by getEncodedImage, and processArtFile resets it to ""
     * so a new picture gets encoded again.
     */
    public KaCommonModels.MediaAsset thumbAsset;
    public KaCommonModels.MediaAsset detailAsset;
    public String encodedImage = "";
    public View contentRoot;
    /**
     * The listener is kept so onDestroy can remove it. bottomPadding holds the scroll view's
     * original bottom padding, which keyboard padding is added to.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;
    public int bottomPadding = 0;

    public boolean resubmitMode;
    public long resubmitWorkId;
    public String resubmitWorkName = "";
    public long resubmitCategoryId;
    public long resubmitAgeGroupId;
    public String resubmitRemark = "";
    public String resubmitPreviewUrl = "";

    public final List<TextView> ageGroupChips = new ArrayList<>();
    public final List<KaCommonModels.AgeGroupItem> ageGroups = new ArrayList<>();
    /**
     * The chip lists run parallel to the data lists: chip i stands for item i, and the
     * update*ChipStates methods index both lists with the same i. A null id means nothing is
     * selected.
     */
    public Long ageGroupId;
    public final List<TextView> categoryChips = new ArrayList<>();
    public final List<KaCommonModels.CategoryItem> categories = new ArrayList<>();
    public Long categoryId;
    /**
     * exhibitionCode stays "" until the exhibition loads, and submitArtwork refuses to submit
     * while it is empty. themeTitle keeps its default text if the server sends none.
     */
    public String exhibitionCode = "";
    public String themeTitle = "本月画展";
    /**
     * Guards against double submission. It is true from runSubmitCheck until a failure or the
     * createWork response.
     */
    public boolean submitting;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ka_activity_submit_artwork);

        artSource = SOURCE_NONE;
        apiService = ServiceFactory.create(this);
        mediaUploader = new MediaUploader(this);
        loadingDialog = new LoadingDialog(this);
        // returnAfterSubmit is the completion callback given to the publisher, so navigation after
        // a submission goes through it.
        exhibitionPublisher = new ExhibitionPublisher(this, this::returnAfterSubmit);

        // Order matters here. bindViews must run first because initFromIntent writes to the views.
        // The launchers must exist before any click can fire them. updatePreviewVisibility runs
        // last, so a new submission, which has no files, shows the empty layout.
        bindViews();
        initFromIntent();
        registerResultLaunchers();
        bindClickListeners();
        // The exhibition request is asynchronous; the chips appear only when its response arrives.
        loadCurrentExhibition();
        updatePreviewVisibility();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mediaUploader.cancelAll();
        if (exhibitionPublisher != null) {
            exhibitionPublisher.release();
        }
        // isAlive is checked because calling remove on a ViewTreeObserver that is no longer alive
        // throws IllegalStateException.
        if (contentRoot != null && keyboardLayoutListener != null && contentRoot.getViewTreeObserver().isAlive()) {
            contentRoot.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    /**
     * initFromIntent and bindClickListeners use these fields without null checks, so this must run
     * before them.
     */
    private void bindViews() {
        ImageButton backButton = findViewById(R.id.btnBack);
        scrollView = findViewById(R.id.submitScrollView);
        previewImage = findViewById(R.id.ivPreview);
        previewEmptyLayout = findViewById(R.id.layoutPreviewEmpty);
        hintText = findViewById(R.id.tvHint);
        ageGroupLabel = findViewById(R.id.tvAgeGroupLabel);
        categoryLabel = findViewById(R.id.tvCategoryLabel);
        galleryButton = findViewById(R.id.btnGallery);
        cameraButton = findViewById(R.id.btnCamera);
        submitButton = findViewById(R.id.btnSubmit);
        ageGroupContainer = findViewById(R.id.ageGroupContainer);
        categoryContainer = findViewById(R.id.categoryContainer);
        workNameInput = findViewById(R.id.etWorkName);

        backButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        // Called last so workNameInput and scrollView are already bound.
        setupKeyboardListener();
    }

    public final void setupKeyboardListener() {
        if (workNameInput == null) {
            return;
        }

        contentRoot = findViewById(android.R.id.content);
        if (scrollView != null) {
            // Captured once, so keyboard padding is always added to the original value and never
            // builds up over repeated layouts.
            bottomPadding = scrollView.getPaddingBottom();
        }

        workNameInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                scrollToWorkName();
            }
        });
        // A tap on a field that already has focus fires no focus change, so clicks also trigger
        // the scroll.
        workNameInput.setOnClickListener(v -> scrollToWorkName());

        // 键盘弹出时给滚动区域补上底部留白，并让作品名输入框保持可见
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (contentRoot == null || scrollView == null) {
                    return;
                }
                Rect rect = new Rect();
                contentRoot.getWindowVisibleDisplayFrame(rect);
                // Keyboard height is the root view height minus the bottom of the visible frame.
                // Example: root 2400 px and visible bottom 1500 px give 900 px. At density 3 the
                // 120dp threshold is 360 px, so the keyboard counts as visible and padding becomes
                // the original plus 900 plus 48 px.
                int keyboardHeight = contentRoot.getRootView().getHeight() - rect.bottom;
                boolean keyboardVisible = keyboardHeight > ToastUtils.dpToPx(KaSubmitArtworkActivity.this, 120);
                int requestedPadding = bottomPadding;
                if (keyboardVisible) {
                    requestedPadding += keyboardHeight + ToastUtils.dpToPx(KaSubmitArtworkActivity.this, 16);
                }
                // Padding is set only when it changes, because setPadding requests another layout,
                // which would fire this listener again.
                if (scrollView.getPaddingBottom() != requestedPadding) {
                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), requestedPadding);
                }
                if (keyboardVisible && workNameInput.hasFocus()) {
                    scrollToWorkName();
                }
            }
        };
        if (contentRoot != null) {
            contentRoot.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
    }

    public final void scrollToWorkName() {
        if (scrollView == null || workNameInput == null) {
            return;
        }
        // Posting defers the scroll until the pending layout has applied the new padding.
        workNameInput.post(this::ensureWorkNameVisible);
    }

    /**
     * Widens the input's own drawing rect by 12dp above and 24dp below, maps it into scroll view
     * coordinates, and asks the scroll view to bring it on screen with immediate set to true.
     */
    public final void ensureWorkNameVisible() {
        Rect rect = new Rect();
        workNameInput.getDrawingRect(rect);
        rect.top -= ToastUtils.dpToPx(this, 12);
        rect.bottom += ToastUtils.dpToPx(this, 24);
        scrollView.offsetDescendantRectToMyCoords(workNameInput, rect);
        scrollView.requestChildRectangleOnScreen(workNameInput, rect, true);
    }

    public final void initFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        resubmitMode = intent.getBooleanExtra(EXTRA_RESUBMIT_MODE, false);
        // A new submission only sets its button and hint texts; the resubmit fields keep their
        // defaults.
        if (!resubmitMode) {
            submitButton.setText("把作品送进画展");
            hintText.setText("先给作品拍一张清楚、完整的照片，再选好年龄组和分类，就可以轻轻一点送去画展啦");
            return;
        }

        resubmitWorkId = intent.getLongExtra(EXTRA_RESUBMIT_WORK_ID, 0L);
        // getStringExtra returns null for a missing key; the TextUtils.isEmpty checks below treat
        // that the same as "".
        resubmitWorkName = intent.getStringExtra(EXTRA_RESUBMIT_WORK_NAME);
        resubmitCategoryId = intent.getLongExtra(EXTRA_RESUBMIT_CATEGORY_ID, 0L);
        resubmitAgeGroupId = intent.getLongExtra(EXTRA_RESUBMIT_AGE_GROUP_ID, 0L);
        resubmitRemark = intent.getStringExtra(EXTRA_RESUBMIT_REVIEW_REMARK);
        resubmitPreviewUrl = intent.getStringExtra(EXTRA_RESUBMIT_PREVIEW_URL);

        workNameInput.setText(TextUtils.isEmpty(resubmitWorkName) ? "" : resubmitWorkName);
        submitButton.setText("把作品重新送进画展");
        // The remote preview is for display only: submitArtwork still requires local compressed
        // files, so a resubmission needs a new picture.
        if (!TextUtils.isEmpty(resubmitPreviewUrl)) {
            Glide.with(this)
                    .load(resubmitPreviewUrl)
                    .fitCenter()
                    .dontAnimate()
                    .into(previewImage);
            setPreviewVisible(true);
        } else {
            setPreviewVisible(false);
        }

        // The reviewer's remark is quoted in the hint only when one was passed.
        hintText.setText(TextUtils.isEmpty(resubmitRemark)
                ? "这幅作品已经准备再次出发啦，重新拍得更清楚一点，就更容易被老师看到哦"
                : "上次老师给了一个小提醒：\n" + resubmitRemark + "\n\n重新拍一张更完整、更清楚的作品照，再把它送去画展吧");
    }

    private void registerResultLaunchers() {
        artLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                return;
            }

            Intent data = result.getData();
            // The picker is expected to return extra_draw_type, extra_art_path and extra_art_time.
            // A missing path or a missing file shows a toast and keeps the previous art.
            int drawTypeFromPicker = data.getIntExtra("extra_draw_type", 0);
            String artPathFromPicker = data.getStringExtra("extra_art_path");
            long artTimeFromPicker = data.getLongExtra("extra_art_time", 0);
            if (TextUtils.isEmpty(artPathFromPicker)) {
                ToastUtils.show(this, "没有拿到作品图片");
                return;
            }

            File artFile = new File(artPathFromPicker);
            if (!artFile.exists()) {
                ToastUtils.show(this, "这幅作品已经找不到啦");
                return;
            }

            artSource = SOURCE_ALBUM;
            this.drawType = drawTypeFromPicker;
            artPath = artPathFromPicker;
            artTime = artTimeFromPicker;
            processArtFile(artFile);
            // This overwrites the hint that processArtFile just set.
            hintText.setText("已经从画册里挑好作品啦，选好年龄组和分类，就可以把它送去画展啦");
        });

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // A granted permission goes through CameraGuard.runWhenReady, the same path
            // openCameraIfPermitted takes when the permission is already held.
            if (granted) {
                CameraGuard.runWhenReady(this, this::launchCamera);
                return;
            }
            ToastUtils.show(this, "打开相机后，才能帮作品拍得更清楚哦");
        });

        cameraLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), success -> {
            if (success && cameraFile != null && cameraFile.exists()) {
                // The album metadata is cleared only once a shot is taken, so a camera shot does
                // not carry a previous album pick's path or time, and a cancelled camera keeps it.
                clearArtInfo();
                artSource = SOURCE_CAMERA;
                processArtFile(cameraFile);
            }
        });
    }

    private void bindClickListeners() {
        galleryButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                Intent intent = new Intent(KaSubmitArtworkActivity.this, KaSubmitAlbumHomeActivity.class);
                artLauncher.launch(intent);
            }
        });

        cameraButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View v) {
                requestCameraAccess();
            }
        });

        submitButton.setOnClickListener(new ClickListener(this) {
            @Override
            public void onViewClick(View view) {
                submitArtwork();
            }
        });
    }

    private void loadCurrentExhibition() {
        // A failed call or a non-success body leaves exhibitionCode empty, so a later submit
        // attempt stops with the not-ready toast.
        apiService.getCurrentExhibition().enqueue(new Callback<BaseResponse<KaCommonModels.ExhibitionDetail>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call,
                                   Response<BaseResponse<KaCommonModels.ExhibitionDetail>> response) {
                BaseResponse<KaCommonModels.ExhibitionDetail> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    return;
                }

                KaCommonModels.ExhibitionDetail detail = body.getData();
                exhibitionCode = detail.exhibitionCode;
                themeTitle = TextUtils.isEmpty(detail.themeTitle) ? "本月画展" : detail.themeTitle;
                // Each list is cleared before refilling, so a repeated load replaces the rows, and
                // a null list from the server gives an empty row.
                ageGroups.clear();
                if (detail.ageGroups != null) {
                    ageGroups.addAll(detail.ageGroups);
                }
                rebuildAgeGroupChips();
                categories.clear();
                if (detail.categories != null) {
                    categories.addAll(detail.categories);
                }
                rebuildCategoryChips();
                // Runs after both rebuilds so the chip lists match the data lists when the chip
                // states are restyled.
                restoreResubmitSelections();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaCommonModels.ExhibitionDetail>> call, Throwable t) {
                // 当前展览信息加载失败时不做处理。
            }
        });
    }

    /**
     * Each chip's listener keeps its own item; a click stores that id and restyles every chip.
     * Adding chip i at position i keeps the chip list parallel to ageGroups.
     */
    public final void rebuildAgeGroupChips() {
        ageGroupContainer.removeAllViews();
        ageGroupChips.clear();
        for (KaCommonModels.AgeGroupItem item : ageGroups) {
            TextView chip = createChipView(item.groupName);
            chip.setOnClickListener(new ClickListener(this) {
                @Override
                public void onViewClick(View v) {
                    ageGroupId = item.id;
                    updateAgeGroupChipStates();
                }
            });
            ageGroupChips.add(chip);
            ageGroupContainer.addView(chip);
        }
    }

    /**
     * Works the same way as the age group row: clicking a chip stores its category id, and chips
     * stay parallel to categories.
     */
    public final void rebuildCategoryChips() {
        categoryContainer.removeAllViews();
        categoryChips.clear();
        for (KaCommonModels.CategoryItem item : categories) {
            TextView chip = createChipView(item.categoryName);
            chip.setOnClickListener(new ClickListener(this) {
                @Override
                public void onViewClick(View v) {
                    categoryId = item.id;
                    updateCategoryChipStates();
                }
            });
            categoryChips.add(chip);
            categoryContainer.addView(chip);
        }
    }

    /**
     * setTextSize(15) uses sp by default. Padding is 16dp across and 10dp down, with 8dp right and
     * bottom margins so wrapped chips keep gaps. Every chip starts in the normal style, and
     * styleChip applies the selection later.
     */
    public final TextView createChipView(String text) {
        TextView chip = new TextView(this);
        chip.setText(text);
        chip.setTextSize(15);
        chip.setTextColor(getResources().getColor(R.color.ka_text_main));
        chip.setBackgroundResource(R.drawable.ka_bg_chip_normal);
        chip.setPadding(ToastUtils.dpToPx(this, 16), ToastUtils.dpToPx(this, 10), ToastUtils.dpToPx(this, 16), ToastUtils.dpToPx(this, 10));

        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ToastUtils.dpToPx(this, 8);
        params.bottomMargin = ToastUtils.dpToPx(this, 8);
        chip.setLayoutParams(params);
        return chip;
    }

    public final void updateAgeGroupChipStates() {
        for (int i = 0; i < ageGroups.size(); i++) {
            long targetId = ageGroups.get(i).id;
            // With no selection, currentId is -1, so no chip is highlighted unless an item id is
            // -1.
            long currentId = ageGroupId == null ? -1L : ageGroupId;
            styleChip(ageGroupChips.get(i), targetId == currentId);
        }
        KaCommonModels.AgeGroupItem selected = findSelectedAgeGroup();
        // The label shows the selected group's name, or a prompt when the id is null or is not in
        // the list.
        ageGroupLabel.setText(selected == null ? "选一个年龄组" : "年龄组：" + selected.groupName);
    }

    private void updateCategoryChipStates() {
        for (int i = 0; i < categories.size(); i++) {
            long targetId = categories.get(i).id;
            long currentId = categoryId == null ? -1L : categoryId;
            styleChip(categoryChips.get(i), targetId == currentId);
        }
        KaCommonModels.CategoryItem selected = findSelectedCategory();
        categoryLabel.setText(selected == null ? "选一个作品分类" : "作品分类：" + selected.categoryName);
    }

    /**
     * Selections are cleared each time exhibition data loads. In resubmit mode the earlier ids are
     * restored only if the new lists still offer them: with resubmitAgeGroupId 3 and groups 1 and
     * 2, ageGroupId stays null and the user must choose. Ids of 0 or less count as none.
     */
    public final void restoreResubmitSelections() {
        ageGroupId = null;
        categoryId = null;
        if (resubmitMode && resubmitAgeGroupId > 0) {
            for (KaCommonModels.AgeGroupItem item : ageGroups) {
                if (item.id == resubmitAgeGroupId) {
                    ageGroupId = item.id;
                    break;
                }
            }
        }
        if (resubmitMode && resubmitCategoryId > 0) {
            for (KaCommonModels.CategoryItem item : categories) {
                if (item.id == resubmitCategoryId) {
                    categoryId = item.id;
                    break;
                }
            }
        }
        updateAgeGroupChipStates();
        updateCategoryChipStates();
    }

    /**
     * A linear search that returns null when nothing is selected or the selected id is not in the
     * list.
     */
    public final KaCommonModels.AgeGroupItem findSelectedAgeGroup() {
        for (KaCommonModels.AgeGroupItem item : ageGroups) {
            if (ageGroupId != null && item.id == ageGroupId) {
                return item;
            }
        }
        return null;
    }

    public final KaCommonModels.CategoryItem findSelectedCategory() {
        for (KaCommonModels.CategoryItem item : categories) {
            if (categoryId != null && item.id == categoryId) {
                return item;
            }
        }
        return null;
    }

    public final void styleChip(TextView chip, boolean selected) {
        chip.setBackgroundResource(selected ? R.drawable.ka_bg_chip_selected : R.drawable.ka_bg_chip_normal);
        chip.setTextColor(getResources().getColor(selected ? R.color.ka_primary_dark : R.color.ka_text_main));
    }

    public final void requestCameraAccess() {
        // CameraPermissionFlow.run receives openCameraIfPermitted as its continuation.
        CameraPermissionFlow.run(this, this::openCameraIfPermitted);
    }

    public final void openCameraIfPermitted() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            CameraGuard.runWhenReady(this, this::launchCamera);
            return;
        }
        // If the permission is not yet held, the request result is handled by permissionLauncher,
        // which opens the camera only when access is granted.
        permissionLauncher.launch(Manifest.permission.CAMERA);
    }

    public final void launchCamera() {
        // Any exception from creating the file, building the Uri or launching shows a toast with
        // its message, and no shot is taken.
        try {
            cameraFile = ImageFiles.createFile(this, "camera_art");
            cameraUri = ImageFiles.toUri(this, cameraFile);
            cameraLauncher.launch(cameraUri);
        } catch (Exception e) {
            ToastUtils.show(this, "打开相机失败：" + e.getMessage());
        }
    }

    /**
     * Compresses the same original twice, detail copy first, directly on the thread that delivered
     * the result, updating the dialog between the two steps.
     */
    public final void processArtFile(File original) {
        try {
            loadingDialog.show("正在整理作品", "先把作品摆正一点点");
            detailFile = ImageFiles.compress(this, original, "detail_art", DETAIL_MAX_BYTES, 1440);
            loadingDialog.update("正在整理作品", "再准备一张轻巧的小图");
            thumbFile = ImageFiles.compress(this, original, "thumb_art", THUMB_MAX_BYTES, 720);
            loadingDialog.dismiss();

            // Earlier upload results and the cached encoding are dropped, so the next submission
            // encodes and uploads the new files.
            thumbAsset = null;
            detailAsset = null;
            encodedImage = "";
            Glide.with(this)
                    .load(detailFile)
                    .fitCenter()
                    .dontAnimate()
                    .into(previewImage);
            setPreviewVisible(true);
            hintText.setText(resubmitMode ? "太好啦，作品已经重新准备好啦，选好内容后就能再次出发" : "作品已经准备好啦，选好年龄组和分类，就可以把它送去画展啦");
            ToastUtils.fadeIn(previewImage);
        } catch (Exception e) {
            // On failure the dialog is closed and the cached upload state is cleared, and the
            // message is shown as a toast.
            loadingDialog.dismiss();
            thumbAsset = null;
            detailAsset = null;
            encodedImage = "";
            ToastUtils.show(this, "图片处理失败：" + e.getMessage());
        }
    }

    public final void updatePreviewVisibility() {
        // Counts as a preview if a resubmit URL is present or either compressed file exists on
        // disk.
        boolean hasPreview = (resubmitMode && !TextUtils.isEmpty(resubmitPreviewUrl))
                || (detailFile != null && detailFile.exists())
                || (thumbFile != null && thumbFile.exists());
        setPreviewVisible(hasPreview);
    }

    public final void submitArtwork() {
        // The checks run in order and the first one that fails shows its toast and stops. For
        // example, with no age group and no photo, only the age group toast appears.
        if (submitting) {
            return;
        }
        if (ageGroupId == null || ageGroupId <= 0) {
            ToastUtils.show(this, "先选一个年龄组吧");
            return;
        }
        if (categoryId == null || categoryId <= 0) {
            ToastUtils.show(this, "再选一个作品分类吧");
            return;
        }
        if (detailFile == null || !detailFile.exists() || thumbFile == null || !thumbFile.exists()) {
            ToastUtils.show(this, resubmitMode ? "重新出发前，先拍一张更清楚的作品照吧" : "先给作品拍一张清楚的照片吧");
            return;
        }
        if (TextUtils.isEmpty(exhibitionCode)) {
            ToastUtils.show(this, "画展信息还没准备好，请稍后再试");
            return;
        }
        runSubmitCheck();
    }

    public final void runSubmitCheck() {
        // submitting is set before any network work, and each failure path below sets it back to
        // false.
        submitting = true;
        loadingDialog.show("正在确认投稿资格", "先看看这幅作品能不能参加这次画展");

        // This local variable shadows the field; getEncodedImage fills the field as a cache.
        String encodedImage = getEncodedImage();
        if (TextUtils.isEmpty(encodedImage)) {
            submitting = false;
            loadingDialog.dismiss();
            ToastUtils.show(this, "作品图片信息不完整，请重新选择图片");
            return;
        }

        // The work id is 0 for a new submission and the earlier work's id for a resubmission;
        // createWork sends the same values again.
        KaAppModels.SubmitCheckReq req = new KaAppModels.SubmitCheckReq(
                resubmitMode ? resubmitWorkId : 0L,
                exhibitionCode,
                categoryId == null ? 0L : categoryId,
                ageGroupId == null ? 0L : ageGroupId,
                getSubmitMode(),
                encodedImage);
        apiService.checkWorkSubmit(req).enqueue(new Callback<BaseResponse<KaAppModels.SubmitCheckRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAppModels.SubmitCheckRes>> call,
                                   Response<BaseResponse<KaAppModels.SubmitCheckRes>> response) {
                BaseResponse<KaAppModels.SubmitCheckRes> body = response.body();
                // On success the dialog is closed and reopened by uploadThumbnail, while
                // submitting stays true across the gap.
                if (body != null && body.isSuccess()) {
                    loadingDialog.dismiss();
                    uploadThumbnail();
                    return;
                }
                submitting = false;
                loadingDialog.dismiss();
                // Retrofit gives a null body for a non-2xx response, which leads to the generic
                // message.
                ToastUtils.show(KaSubmitArtworkActivity.this, body == null ? "投稿校验失败，请稍后再试" : body.getErrorMessage());
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAppModels.SubmitCheckRes>> call, Throwable t) {
                submitting = false;
                loadingDialog.dismiss();
                ToastUtils.show(KaSubmitArtworkActivity.this, "投稿校验失败：" + t.getMessage());
            }
        });
    }

    /**
     * A successful thumbnail upload starts uploadDetail, which starts createWork. An error at
     * either upload ends the chain and resets the flag and dialog.
     */
    public final void uploadThumbnail() {
        submitting = true;
        loadingDialog.show("正在送作品去画展", "先让小缩略图轻轻飞过去");
        mediaUploader.upload(thumbFile, 2, new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(KaCommonModels.MediaAsset mediaAsset) {
                thumbAsset = mediaAsset;
                uploadDetail();
            }

            @Override
            public void onProgress(String message) {
                loadingDialog.update("正在送作品去画展", message);
            }

            @Override
            public void onError(String message) {
                submitting = false;
                loadingDialog.dismiss();
                ToastUtils.show(KaSubmitArtworkActivity.this, message);
            }
        });
    }

    public final void uploadDetail() {
        loadingDialog.update("正在送作品去画展", "大图正坐着彩虹去排队");
        // The detail asset is uploaded only after the thumbnail asset is stored, so both ids are
        // set by the time createWork runs.
        mediaUploader.upload(detailFile, 3, new MediaUploader.UploadCallback() {
            @Override
            public void onSuccess(KaCommonModels.MediaAsset mediaAsset) {
                detailAsset = mediaAsset;
                createWork();
            }

            @Override
            public void onProgress(String message) {
                loadingDialog.update("正在送作品去画展", message);
            }

            @Override
            public void onError(String message) {
                submitting = false;
                loadingDialog.dismiss();
                ToastUtils.show(KaSubmitArtworkActivity.this, message);
            }
        });
    }

    public final void createWork() {
        loadingDialog.update("最后一步啦", resubmitMode ? "正在更新这幅作品" : "正在把作品送进展厅名单");
        // The name is trimmed and may be empty; it is sent as it is.
        String workName = readText(workNameInput);
        KaAppModels.CreateWorkReq req = new KaAppModels.CreateWorkReq(
                resubmitMode ? resubmitWorkId : 0L,
                exhibitionCode,
                workName,
                "",
                categoryId == null ? 0L : categoryId,
                ageGroupId == null ? 0L : ageGroupId,
                getSubmitMode(),
                getEncodedImage(),
                thumbAsset == null ? 0L : thumbAsset.id,
                detailAsset == null ? 0L : detailAsset.id);

        apiService.createWork(req).enqueue(new Callback<BaseResponse<Long>>() {
            @Override
            public void onResponse(Call<BaseResponse<Long>> call, Response<BaseResponse<Long>> response) {
                // The flag is cleared and the dialog closed before the body is read, so any
                // response ends the chain.
                submitting = false;
                loadingDialog.dismiss();
                BaseResponse<Long> body = response.body();
                // Success needs a positive id in data; for example, data 0 counts as a failure and
                // shows the body's error message.
                if (body != null && body.isSuccess() && body.getData() != null && body.getData() > 0) {
                    // This is recorded only for album picks that carry a path. Camera shots have
                    // their artPath cleared.
                    if (artSource == SOURCE_ALBUM && !TextUtils.isEmpty(artPath)) {
                        WorkNavigator.markSubmitted(KaSubmitArtworkActivity.this, drawType, artPath, artTime);
                    }
                    // Navigation away happens through returnAfterSubmit, which the publisher
                    // received in onCreate, not here.
                    exhibitionPublisher.publish("小画家", workName, themeTitle);
                    return;
                }
                ToastUtils.show(KaSubmitArtworkActivity.this, body == null ? "投稿失败" : body.getErrorMessage());
            }

            @Override
            public void onFailure(Call<BaseResponse<Long>> call, Throwable t) {
                submitting = false;
                loadingDialog.dismiss();
                ToastUtils.show(KaSubmitArtworkActivity.this, "投稿失败：" + t.getMessage());
            }
        });
    }

    public final String readText(TextView textView) {
        // Returns the trimmed text, or "" for a null view.
        return textView == null ? "" : String.valueOf(textView.getText()).trim();
    }

    public final int getSubmitMode() {
        return artSource == SOURCE_ALBUM ? MODE_ALBUM : MODE_CAMERA;
    }

    /**
     * Resets only the album metadata; the caller sets artSource separately.
     */
    public final void clearArtInfo() {
        drawType = 0;
        artPath = "";
        artTime = 0;
    }

    private void returnAfterSubmit() {
        // A resubmission returns RESULT_OK with the refresh flag to its caller. A new submission
        // opens the user's exhibition list and finishes, so Back does not return to the filled
        // form.
        if (resubmitMode) {
            Intent result = new Intent();
            result.putExtra(EXTRA_REFRESH_MY_EXHIBITION, true);
            setResult(RESULT_OK, result);
            finish();
            return;
        }
        startActivity(new Intent(this, KaMyExhibitionActivity.class));
        finish();
    }

    /**
     * The first call reads detailFile through ImageFiles.readText and caches the result, so
     * createWork reuses the string from the check. A null read returns "" and leaves the cache
     * empty, so the next call reads the file again.
     */
    public final String getEncodedImage() {
        if (!TextUtils.isEmpty(encodedImage)) {
            return encodedImage;
        }
        if (detailFile != null && detailFile.exists()) {
            encodedImage = ImageFiles.readText(detailFile);
            return encodedImage == null ? "" : encodedImage;
        }
        return "";
    }

    /**
     * Passing true only hides the empty layout, so callers load the image with Glide first.
     * Passing false also clears the drawable.
     */
    public final void setPreviewVisible(boolean visible) {
        if (previewEmptyLayout != null) {
            previewEmptyLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
        if (previewImage != null && !visible) {
            previewImage.setImageDrawable(null);
        }
    }
}
