/*
 * Serves two modes, chosen by whether the arguments hold an age group key, which only the
 * three-argument newInstance adds. Without it, onCreateView builds a scroll column in code and
 * load appends one text line per winner from the app service. With it, onCreateView inflates the
 * admin layout, and onViewCreated reads the arguments into fields, wires the list and loads
 * candidates. items and pickedIds are then shared by the adapter, the tip and the issue request.
 * Every network callback checks isAdded before touching views, and issuing keeps one issue request
 * in flight.
 */
package award;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galratia.admin.model.KaAdminModels;
import com.galratia.admin.service.KaAdminGalraTiaService;
import com.galratia.app.model.KaAppModels;
import com.galratia.common.bean.BaseResponse;
import com.galratia.common.model.KaCommonModels;
import com.galratia.ui.exhibition.KaArtworkDetailActivity;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import network.ServiceFactory;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ToastUtils;
import util.WorkFormatter;

import fennelor.kidspaint.R;

/**
 * An award page. For the results: one award's winners in an exhibition, each work's name, age group and flowers; a
 * tap opens the work. For the admin: the candidate works of one age group for one award; tapping cards picks them
 * (the page is then active), and 发放奖项 gives the award to the picked works; setting the page inactive drops the
 * picks.
 */
public class AwardPageFragment extends Fragment {
    /**
     * Argument keys. The presence of the age group key, not its value, selects the admin mode.
     */
    private static final String ARG_CODE = "exhibition_code";
    private static final String ARG_AWARD_TYPE = "award_type";
    private static final String ARG_AGE_GROUP_KEY = "age_group_key";

    private LinearLayout listLayout;
    private KaAdminGalraTiaService service;
    /**
     * These three are filled only in admin mode, by onViewCreated. The results mode reads the
     * arguments straight from load.
     */
    private String exhibitionCode = "";
    private int awardType;
    private String ageGroupKey = "";
    /**
     * The candidates of the last successful load, replaced on each one. The adapter and the tip
     * both read it.
     */
    private final List<KaAdminModels.AwardCandidateItem> items = new ArrayList<>();
    /**
     * Picked work ids. The set makes a repeated tap a toggle, and its insertion order is the order
     * in which the ids go into the issue request.
     */
    private final Set<Long> pickedIds = new LinkedHashSet<>();
    private final CandidateAdapter adapter = new CandidateAdapter();
    private TextView tipView;
    private TextView emptyView;
    /**
     * True from sending an issue request until either callback returns.
     */
    private boolean issuing;

    public static AwardPageFragment newInstance(String exhibitionCode, int awardType) {
        AwardPageFragment page = new AwardPageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, exhibitionCode);
        args.putInt(ARG_AWARD_TYPE, awardType);
        page.setArguments(args);
        return page;
    }

    /**
     * The key is added to the same bundle after the two-argument form builds it, so even a null or
     * empty key turns on admin mode.
     */
    public static AwardPageFragment newInstance(String exhibitionCode, int awardType, String ageGroupKey) {
        AwardPageFragment page = newInstance(exhibitionCode, awardType);
        page.requireArguments().putString(ARG_AGE_GROUP_KEY, ageGroupKey);
        return page;
    }

    private boolean candidates() {
        return requireArguments().containsKey(ARG_AGE_GROUP_KEY);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Admin mode only inflates here. Its views are found and wired in onViewCreated.
        if (candidates()) {
            return inflater.inflate(R.layout.ka_admin_fragment_award_page, container, false);
        }
        // Results mode: listLayout must exist before load is started, since its callbacks append
        // to it.
        ScrollView scrollView = new ScrollView(requireContext());
        listLayout = new LinearLayout(requireContext());
        listLayout.setOrientation(LinearLayout.VERTICAL);
        int pad = ToastUtils.dpToPx(requireContext(), 12);
        listLayout.setPadding(pad, pad, pad, pad);
        scrollView.addView(listLayout);
        load();
        return scrollView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Results mode did all its setup in onCreateView.
        if (!candidates()) {
            return;
        }
        Bundle args = requireArguments();
        exhibitionCode = args.getString(ARG_CODE, "");
        awardType = args.getInt(ARG_AWARD_TYPE);
        ageGroupKey = args.getString(ARG_AGE_GROUP_KEY, "");
        service = ServiceFactory.createAdminService(requireContext());
        tipView = view.findViewById(R.id.tvTip);
        emptyView = view.findViewById(R.id.tvEmpty);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.btnIssue).setOnClickListener(v -> issuePicked());
        // Until the load returns, the tip shows whatever items and picks this fragment instance
        // still holds, which is zero on first creation.
        updateTip();
        loadCandidates();
    }

    /** Off: the admin's picks are dropped. */
    public void setActive(boolean active) {
        // Only admin mode keeps picks. tipView is null until onViewCreated, so before that only
        // the set is cleared and no views are touched.
        if (!active && candidates()) {
            pickedIds.clear();
            if (tipView != null) {
                adapter.notifyDataSetChanged();
                updateTip();
            }
        }
    }

    private void loadCandidates() {
        // With no exhibition code no request is made. The empty view shows and the tip keeps its
        // last counts.
        if (TextUtils.isEmpty(exhibitionCode)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Asks for page 1 with a page size of 100, and no further page is requested.
        service.getAwardCandidates(exhibitionCode, awardType, ageGroupKey, 1, 100)
                .enqueue(new Callback<BaseResponse<KaAdminModels.AwardCandidatePageRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAdminModels.AwardCandidatePageRes>> call,
                                           Response<BaseResponse<KaAdminModels.AwardCandidatePageRes>> response) {
                        // The reply can arrive after the page is detached, when requireContext
                        // would throw.
                        if (!isAdded()) {
                            return;
                        }
                        BaseResponse<KaAdminModels.AwardCandidatePageRes> body = response.body();
                        if (body == null || !body.isSuccess() || body.getData() == null) {
                            // On a failed reply the previous items and the list stay as they were.
                            ToastUtils.show(requireContext(), "候选作品加载失败");
                            return;
                        }
                        items.clear();
                        items.addAll(body.getData().list);
                        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        adapter.notifyDataSetChanged();
                        updateTip();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAdminModels.AwardCandidatePageRes>> call, Throwable t) {
                        if (isAdded()) {
                            ToastUtils.show(requireContext(), "候选作品加载失败：" + t.getMessage());
                        }
                    }
                });
    }

    private void togglePick(KaAdminModels.AwardCandidateItem item) {
        // remove reports whether the id was there, so one call either drops a pick or adds it.
        // Tapping id 7 twice picks it and then unpicks it.
        if (!pickedIds.remove(item.id)) {
            pickedIds.add(item.id);
        }
        // The whole list is redrawn because the tapped row's status text depends on pickedIds and
        // its position is not tracked here.
        adapter.notifyDataSetChanged();
        updateTip();
    }

    private void updateTip() {
        tipView.setText("候选 " + items.size() + " 幅，已选 " + pickedIds.size() + " 幅");
    }

    private void issuePicked() {
        // Taps are ignored while a request is in flight, so the same picks are not sent twice.
        if (issuing) {
            return;
        }
        if (pickedIds.isEmpty()) {
            ToastUtils.show(requireContext(), "请先选择要发奖的作品");
            return;
        }
        KaAdminModels.IssueAwardReq req = new KaAdminModels.IssueAwardReq();
        req.exhibitionCode = exhibitionCode;
        req.awardType = awardType;
        req.workIds.addAll(pickedIds);
        req.operatorName = "手机端运营";
        issuing = true;
        service.issueAward(req).enqueue(new Callback<BaseResponse<KaAdminModels.AutoIssueAwardRes>>() {
            @Override
            public void onResponse(Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> call,
                                   Response<BaseResponse<KaAdminModels.AutoIssueAwardRes>> response) {
                // Cleared before the isAdded check, so a later issue is not blocked even when this
                // reply finds the page detached.
                issuing = false;
                if (!isAdded()) {
                    return;
                }
                BaseResponse<KaAdminModels.AutoIssueAwardRes> body = response.body();
                if (body == null || !body.isSuccess() || body.getData() == null) {
                    // A missing body gets a generic message. Otherwise the server's error message
                    // is shown.
                    ToastUtils.show(requireContext(), body == null ? "发奖失败" : body.getErrorMessage());
                    return;
                }
                KaAdminModels.AutoIssueAwardRes result = body.getData();
                ToastUtils.show(requireContext(), result.awardName + " 发放完成：成功" + result.successCount
                        + "，忽略" + result.ignoredCount + "，覆盖" + result.replacedCount);
                // Picks are dropped and the list is reloaded, so each card's current award
                // reflects what was just issued.
                pickedIds.clear();
                loadCandidates();
            }

            @Override
            public void onFailure(Call<BaseResponse<KaAdminModels.AutoIssueAwardRes>> call, Throwable t) {
                issuing = false;
                if (isAdded()) {
                    ToastUtils.show(requireContext(), "发奖失败：" + t.getMessage());
                }
            }
        });
    }

    /**
     * Non-static, so it binds straight from the fragment's items and pickedIds and holds no list
     * of its own.
     */
    private class CandidateAdapter extends RecyclerView.Adapter<CandidateAdapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ka_admin_item_candidate, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            KaAdminModels.AwardCandidateItem item = items.get(position);
            holder.name.setText(TextUtils.isEmpty(item.workName) ? "未命名作品" : item.workName);
            holder.meta.setText(item.ageGroupName + " · " + item.categoryName + " · 作品ID " + item.id);
            holder.vote.setText("小红花 " + item.validVoteCount + " · 排名 " + item.rankNo);
            // Shows the pick mark, followed by the work's current award name when it already has
            // one.
            holder.status.setText((pickedIds.contains(item.id) ? "☑ 已选" : "☐ 未选")
                    + (TextUtils.isEmpty(item.awardName) ? "" : " · 当前：" + item.awardName));
            if (!TextUtils.isEmpty(item.thumbUrl)) {
                // The load is tied to the row view. The else branch sets the card background so a
                // recycled row does not keep an earlier thumbnail.
                Glide.with(holder.itemView).load(item.thumbUrl).centerCrop().into(holder.thumb);
            } else {
                holder.thumb.setImageResource(R.drawable.ka_admin_bg_card);
            }
            // The listener is replaced on every bind and captures this row's item.
            holder.itemView.setOnClickListener(v -> togglePick(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView thumb;
            final TextView name;
            final TextView meta;
            final TextView vote;
            final TextView status;

            Holder(View view) {
                super(view);
                thumb = view.findViewById(R.id.ivThumb);
                name = view.findViewById(R.id.tvName);
                meta = view.findViewById(R.id.tvMeta);
                vote = view.findViewById(R.id.tvVote);
                status = view.findViewById(R.id.tvStatus);
            }
        }
    }

    /**
     * Results mode: reads the code and award type straight from the arguments and appends lines to
     * listLayout.
     */
    private void load() {
        ServiceFactory.create(requireContext())
                .getAwardResults(requireArguments().getString(ARG_CODE), requireArguments().getInt(ARG_AWARD_TYPE))
                .enqueue(new Callback<BaseResponse<KaAppModels.AwardResultRes>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<KaAppModels.AwardResultRes>> call,
                                           Response<BaseResponse<KaAppModels.AwardResultRes>> response) {
                        BaseResponse<KaAppModels.AwardResultRes> body = response.body();
                        if (!isAdded()) {
                            return;
                        }
                        if (body == null || !body.isSuccess() || body.getData() == null) {
                            // With no body, or a body without an error message, a fixed line is
                            // shown instead.
                            addLine(body == null || TextUtils.isEmpty(body.getErrorMessage()) ? "获奖名单还没有公布" : body.getErrorMessage());
                            return;
                        }
                        // An empty list adds one notice line, and the loop below then adds
                        // nothing.
                        if (body.getData().list.isEmpty()) {
                            addLine("这个奖项还没有获奖作品");
                        }
                        for (KaCommonModels.WorkItem work : body.getData().list) {
                            // The award name comes from the reply, not from the argument.
                            addWork(body.getData().awardName, work);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<KaAppModels.AwardResultRes>> call, Throwable t) {
                        if (isAdded()) {
                            addLine("网络有点慢，等会再来看看吧");
                        }
                    }
                });
    }

    /**
     * Returns the line so addWork can give it a click listener.
     */
    private TextView addLine(String text) {
        TextView line = new TextView(requireContext());
        int pad = ToastUtils.dpToPx(requireContext(), 8);
        line.setPadding(0, pad, 0, pad);
        line.setText(text);
        listLayout.addView(line);
        return line;
    }

    private void addWork(String awardName, KaCommonModels.WorkItem work) {
        TextView line = addLine(awardName + "：" + WorkFormatter.getName(work) + " · " + WorkFormatter.getAgeGroup(work)
                + " · " + WorkFormatter.formatFlowerCount(work.validVoteCount));
        line.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), KaArtworkDetailActivity.class);
            // The detail screen is given only the work's share code.
            intent.putExtra(KaArtworkDetailActivity.EXTRA_SHARE_CODE, work.shareCode);
            startActivity(intent);
        });
    }
}
