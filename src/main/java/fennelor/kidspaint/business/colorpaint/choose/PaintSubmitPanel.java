/*
 * Drives submitting a finished colouring work, from preview to upload. bindViews finds the preview
 * layer and buttons in the activity and wires them. The upload button then runs a permission
 * check, a category check and a confirm dialog. Confirming sends a pre-submit request with classId
 * and workType; if the server allows it, the preview is hidden, a loading tip is shown and the
 * listener's onSubmit runs. startUpload sends the cached PNG on the IO executor, then returns to
 * the main executor to delete temp files and report the result. classId is shared state, set by
 * the constructor, showPreview and category selection and read by both requests. bindViews must
 * run before any method that touches the views.
 */
package fennelor.kidspaint.business.colorpaint.choose;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import fennelor.kidspaint.KidsApplication;
import fennelor.kidspaint.R;
import fennelor.kidspaint.base.BaseSingleton;
import fennelor.kidspaint.business.colorpaint.choose.model.BaseResponse;
import fennelor.kidspaint.business.colorpaint.choose.model.ClassesMain;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadCheckVO;
import fennelor.kidspaint.business.colorpaint.choose.model.PaintUploadDTO;
import fennelor.kidspaint.business.common.KidsPaintUtils;
import fennelor.kidspaint.common.BaseActivity;
import fennelor.kidspaint.common.badgeview.BadgeView;
import fennelor.kidspaint.common.ClickEffectListener;
import fennelor.kidspaint.common.NullSafeClickEffectListener;
import fennelor.kidspaint.common.ImageCacheTransfer;
import fennelor.kidspaint.foundation.NetworkApi;

/**
 * 涂色作品提交流程面板。
 * 负责展示预览图、选择作品类别、复核提交条件，并协调服务端校验与上传动作。
 */
public class PaintSubmitPanel {

    /**
     * Supplies the views, permission check and loading overlay, and is the Context for dialogs and
     * toasts.
     */
    private final BaseActivity activity;
    /**
     * workType 0 hides the category button, skips the category check, puts the image under
     * "paint/" and also removes the .bkg file. Values above 0 require a category and bind the
     * ranking button.
     */
    private final int workType;

    private final SubmitListener callback; // 外部扩展回调
    private RelativeLayout    previewLayout; // 预览图层整体容器
    private ImageView         previewImage; // 预览图
    private Button            typeButton; // 作品类别
    private TextView rankText; // 排行榜文案
    private LinearLayout uploadButton; // 提交按钮
    private LinearLayout rankLayout; // 排行榜按钮
    private BadgeView         badgeView; // 排行榜更新标记

    /**
     * Sent as paintId in both the pre-submit request and the upload. When workType > 0, a value
     * below 1 means no category has been chosen yet.
     */
    private int               classId; // 作品类别id

    private void onPreviewClicked(View v) {
        hidePreview();
    }

    /**
     * 点击“提交作品”后的流程：先由 activity 判断能否继续，再校验类别并弹出确认框。
     */
    private void submitIfValid() {
        // 条件未满足时由 activity 稍后重新调用本方法
        if (!activity.checkStorePermission(() -> submitIfValid())) {
            return;
        }

        // 校验作品分类与用户确认提交意图
        checkCategoryThenConfirm();
    }

    /**
     * 切换提交按钮的点击可用状态，避免重复提交或界面锁定。
     */
    private void setSubmitEnabled(boolean enabled) {
        // The null check covers calls made before bindViews has assigned the view.
        if (uploadButton != null) {
            uploadButton.setClickable(enabled);
            uploadButton.setEnabled(enabled);
        }
    }

    /**
     * 弹出提交确认框。
     */
    private void showConfirmDialog() {
        // Every choice closes the flow in a defined state. "Continue" re-enables the button and
        // hides the preview. "Submit" starts the quota check and leaves the button disabled until
        // the server answers. Cancelling (back key or outside tap) re-enables it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setTitle("提示")
                .setMessage("确定提交作品吗？")
                .setNegativeButton("继续创作", (dialog, which) -> onContinueCreating(dialog, which))
                .setPositiveButton("提交参赛", (dialog, which) -> onConfirmSubmit(dialog, which))
                .setOnCancelListener(dialog -> onDialogCancelled(dialog))
                .create();
        alertDialog.show();
    }

    /**
     * 向服务端发起“预提交”校验，确认是否允许继续上传操作。
     */
    private void checkUploadQuota() {
        // The chosen category id goes in as the paint id, paired with the work type.
        PaintUploadDTO paintUploadDTO = new PaintUploadDTO();
        paintUploadDTO.setPaintId(classId);
        paintUploadDTO.setZuopinType(workType);

        Call<BaseResponse<PaintUploadCheckVO>> call = NetworkApi.instance.getZjPaintNetworkService().preSubmit(paintUploadDTO);


        // Retrofit's enqueue delivers these callbacks on the Android main thread, so the toasts
        // and view changes need no hand-off.
        call.enqueue(new Callback<BaseResponse<PaintUploadCheckVO>>() {
            @Override
            public void onResponse(Call<BaseResponse<PaintUploadCheckVO>> call, Response<BaseResponse<PaintUploadCheckVO>> response) {
                BaseResponse<PaintUploadCheckVO> response1 = response.body();

                // A missing body, such as from a non-2xx response, is treated like a network
                // failure: toast and re-enable.
                if (response1 == null || response1.getResult() == null) {
                    Toast.makeText(activity, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                    setSubmitEnabled(true);
                    return;
                }
                PaintUploadCheckVO paintUploadCheckVO = response1.getResult();
                // On success the button is not re-enabled here. startUpload's main-thread step
                // does that.
                if (paintUploadCheckVO.isStatus()) {
                    hidePreview();
                    activity.showLoadingWithTip("作品提交中...");
                    callback.onSubmit();
                } else {
                    Toast.makeText(activity, "当前涂色卡片提交超过3次！", Toast.LENGTH_SHORT).show();
                    setSubmitEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PaintUploadCheckVO>> call, Throwable t) {
                Toast.makeText(activity, "网络异常，稍后重试", Toast.LENGTH_SHORT).show();
                setSubmitEnabled(true);
            }
        });
    }

    /**
     * 校验作品分类是否已选择，并在有效情况下展示提交确认框。
     */
    private void checkCategoryThenConfirm() {
        // Disabled first so repeated taps cannot open several dialogs. Each exit from this flow
        // re-enables it.
        setSubmitEnabled(false);
        // With workType 2 and classId 0, the user gets a toast, the category button pulses and the
        // flow stops. With workType 0, the check is skipped whatever classId holds.
        if (workType > 0 && classId < 1) {
            // The literal 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(activity, "选择作品类别", 0).show();
            typeButton.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_small_big));
            setSubmitEnabled(true);
            return;
        }

        showConfirmDialog();
    }

    /**
     * result 分类不为空时拼接单选列表并回写按钮文本。
     */
    private void loadCategoryDialog() {
        // 先展示等待态
        activity.showLoading();

        // Requests the first page of up to 50 categories for the current work type.
        Map<String, Object> params = new HashMap<>();
        params.put("page", 1);
        params.put("limit", 50);
        params.put("zuopinType", workType);

        Call<BaseResponse<List<ClassesMain>>> call = NetworkApi.instance.getZjPaintNetworkService().getTypeMainList(params);

        call.enqueue(new Callback<BaseResponse<List<ClassesMain>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<ClassesMain>>> call, Response<BaseResponse<List<ClassesMain>>> response) {
                // Dismissed in both callbacks to clear the loading state started before the
                // request.
                activity.dismissLoading();
                BaseResponse<List<ClassesMain>> baseResponse = response.body();
                // An empty list is handled like a missing one, with a "no categories" toast.
                if (baseResponse != null && baseResponse.getResult() != null && !baseResponse.getResult().isEmpty()) {
                    List<ClassesMain> classesMains = baseResponse.getResult();
                    List<String> categories = new ArrayList<>();
                    // listItems keeps the order of classesMains, so the dialog's selected index
                    // maps straight back to a ClassesMain.
                    for (ClassesMain classesMain : classesMains) {
                        categories.add(classesMain.getDesc());
                    }
                    final String[] listItems = categories.toArray(new String[0]);

                    // 构建单选列表，支持用户挑选作品类别
                    AlertDialog alertDialog = new AlertDialog.Builder(activity)
                            .setTitle("选择作品类别")
                            .setSingleChoiceItems(listItems, -1, (dialog, which) -> selectCategory(classesMains, dialog, which))
                            .create();
                    alertDialog.show();
                } else {
                    Toast.makeText(activity, "暂无可选作品类别", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<ClassesMain>>> call, Throwable t) {
                activity.dismissLoading();
                Toast.makeText(activity, "获取作品类别失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 关闭预览窗口
     */
    private void hidePreview() {
        // Only hides the layer; the bitmap stays set on previewImage.
        previewLayout.setVisibility(View.GONE);
    }

    /**
     * 用户在“继续创作”按钮上的点击处理，恢复提交按钮并关闭预览。
     */
    private void onContinueCreating(DialogInterface dialog, int which) {
        setSubmitEnabled(true);
        hidePreview();
    }

    /**
     * 用户在“提交参赛”确认框按下确定后的后续动作。
     */
    private void onConfirmSubmit(DialogInterface dialog, int which) {
        checkUploadQuota();
    }

    /**
     * 取消确认框时恢复提交按钮状态。
     */
    private void onDialogCancelled(DialogInterface dialog) {
        setSubmitEnabled(true);
    }

    public interface SubmitListener {
        /** 服务端预提交校验通过后回调。 */
        void onSubmit();
    }

    /**
     * Only stores the arguments; the view fields stay null until bindViews.
     */
    public PaintSubmitPanel(BaseActivity context, int classId, int workType, SubmitListener callback) {
        this.activity = context;
        this.classId = classId;
        this.callback = callback;
        this.workType = workType;
    }

    /**
     * 展示预览图层，有作品类型时重置类别按钮文字与已选类别。
     */
    public void showPreview(Bitmap bitmap) {
        previewLayout.setVisibility(View.VISIBLE);
        previewImage.setImageBitmap(bitmap);
        if (workType > 0) {
            typeButton.setText("选择作品类别");
            // Each new preview forces a fresh category choice. The classId given to the
            // constructor therefore only lasts until the first preview.
            classId = 0;
        }
    }

    /**
     * 播放排行榜按钮的缩放动画。
     */
    public void animateRankButton() {
        if (rankLayout != null) {
            rankLayout.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.scale_small_big));
        }
    }

    /**
     * 提交作品
     */
    public void startUpload(String name) {
        // With name "a1", workType 0 gives getDiskCacheDir + "paint/a1.png" and other types give
        // getDiskCacheDir + "a1.png". deleteTempFiles derives its paths from this same string.
        String filePath;
        if (workType == 0) {
            filePath = KidsPaintUtils
                    .getDiskCacheDir(KidsApplication.instance) + "paint/" + name + ".png";
        } else {
            filePath = KidsPaintUtils
                    .getDiskCacheDir(KidsApplication.instance) + name + ".png";
        }

        // Effectively final copy so the lambdas below can capture it.
        String finalFilePath = filePath;
        Runnable runnable = () -> {
            // 1. 准备请求参数，分别指定涂色卡编号与作品类型。
            Map<String, Object> formFields = new HashMap<>();
            // classId is read when the runnable runs on the IO thread, not when startUpload is
            // called.
            formFields.put("paintId", classId);
            formFields.put("zuopinType", workType);

            // 2. 调用文件上传并获取结果，后续根据结果决定提示文案。
            boolean uploadSuccess = ImageCacheTransfer.submitPaintWork(
                    activity,
                    finalFilePath,
                    formFields
            );

            // 3. 回到主线程完成清理与 UI 反馈。
            BaseSingleton.instance.getDelegate().mainExecutor().execute(() -> {
                setSubmitEnabled(true);
                // Temp files are deleted whether or not the upload succeeded.
                deleteTempFiles(finalFilePath);
                activity.dismissLoading();

                if (uploadSuccess) {
                    Toast.makeText(activity,
                            "作品已提交成功，待审核",
                            Toast.LENGTH_SHORT).show();
                    // The follow-up screen depends on workType, matching the two paths used for
                    // the file.
                    if (workType == 0) {
                        NSDMainActivity.start(activity, 1);
                    } else {
                        MelneVelNSDMainActivity.start(activity, 1, workType);
                    }
                } else {
                    Toast.makeText(activity,
                            "作品提交失败",
                            Toast.LENGTH_SHORT).show();
                }
            });
        };

        BaseSingleton.instance.getDelegate().ioExecutor().execute(runnable);
    }

    /**
     * 记录选中的类别 id 并刷新按钮文字。
     */
    private void selectCategory(List<ClassesMain> classesMains, DialogInterface dialog, int selectedIndex) {
        // selectedIndex is a list position, which matches the order of classesMains.
        classId = classesMains.get(selectedIndex).getId();
        typeButton.setText(classesMains.get(selectedIndex).getDesc());
        dialog.dismiss();
    }

    /**
     * 删除作品图片及其对应的 .stk、.bkg 文件。
     */
    private void deleteTempFiles(String fullPath) {
        File file = new File(fullPath);
        // For "/cache/paint/a1.png", imageName is "a1" and filePath is "/cache/paint". That gives
        // "/cache/paint/.stk/a1.stk" and, for workType 0, "/cache/paint/.bkg/a1.bkg".
        String imageName = file.getName()
                .replace(".png", "")
                .replace(".jpg", "");
        String filePath = file.getParent();

        if (file.exists()) {
            file.delete();
        }

        String stkPath = filePath + File.separator + ".stk" + File.separator +
                imageName + ".stk";
        file = new File(stkPath);
        if (file.exists()) {
            file.delete();
        }

        // The .bkg companion is only removed for workType 0.
        if (workType == 0) {
            String bkgPath = filePath + File.separator + ".bkg" + File.separator +
                    imageName + ".bkg";
            file = new File(bkgPath);
            if (file.exists()) {
                file.delete();
            }
        }
    }


    /**
     * 初始化预览图层、作品类别按钮以及确认提交按钮。
     */
    public void bindViews() {
        // The preview starts hidden until showPreview is called.
        previewLayout = (RelativeLayout) activity.findViewById(R.id.previewLayout);
        previewLayout.setVisibility(View.GONE);
        previewImage = (ImageView) activity.findViewById(R.id.preImage);
        typeButton = (Button) activity.findViewById(R.id.typeBtn);
        rankText = (TextView) activity.findViewById(R.id.paihangTxt);
        uploadButton = (LinearLayout) activity.findViewById(R.id.uploadWorkReal);

        if (workType == 0) {
            typeButton.setVisibility(View.GONE);
        } else {
            typeButton.setVisibility(View.VISIBLE);
        }
        // The back icon only hides the preview and leaves the submit button state alone.
        activity.findViewById(R.id.backImageView).setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                hidePreview();
            }
        });

        uploadButton.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                submitIfValid();
            }
        });

        // A plain listener, unlike the effect-wrapped listeners used for the other views.
        previewImage.setOnClickListener(this::onPreviewClicked);

        typeButton.setOnClickListener(new NullSafeClickEffectListener(activity) {
            @Override
            public void onEffectClick(View v) {
                loadCategoryDialog();
            }
        });

        // The ranking views are only bound when workType > 0. animateRankButton's null check
        // covers workType 0.
        if (workType > 0) {
            badgeView = new BadgeView(activity);
            rankLayout = (LinearLayout) activity.findViewById(R.id.paihang);
            rankLayout.setOnClickListener(new ClickEffectListener(activity) {
                @Override
                public void onEffectClick(View v) {
                    // Clears the update badge before opening the ranking screen.
                    badgeView.setBadgeNumber(0);
                    MelneVelNSDMainActivity.start(activity, 1, workType);
                }
            });
        }
    }
}
