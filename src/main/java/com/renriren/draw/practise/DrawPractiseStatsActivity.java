/*
 * Shows a word-mastery statistics screen built entirely in code and refreshes it on every resume.
 * onResume calls refreshStats, which runs loadStats on one background thread. That thread collects
 * the catalog's non-empty group labels and builds a MasteryReport, then posts it back to the UI
 * thread. There a per-request token discards stale loads before bindStats fills the three count
 * tiles, the today-change chips, the three trend cards and the two bottom buttons. Views are
 * created once in buildContent and kept in fields, so later binds only change text. Every tappable
 * element ends in openRecords, which opens the records screen with a list-type number.
 */
package com.renriren.draw.practise;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renriren.dance.DanceImmersiveActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DrawPractiseStatsActivity extends DanceImmersiveActivity {
    /**
     * Passed as the first argument to buildRecords in loadStats.
     */
    private static final int wordLimit=91;
    /**
     * A single worker thread means loads run in submission order and never overlap; onDestroy
     * shuts it down.
     */
    private final ExecutorService executor=Executors.newSingleThreadExecutor();
    private FrameLayout rootLayout; private TextView masteredCountView, mistakesCountView, challengeCountView, mistakesButton, challengeButton;
    /**
     * requestSeq is the token of the latest load. It is read and changed only on the UI thread
     * (refreshStats, onStatsLoaded, onDestroy), so the background task receives its own copy as a
     * parameter.
     */
    private LinearLayout deltaContainer; private TrendCard weekCard, monthCard, quarterCard; private int requestSeq;
    @Override protected void onCreate(Bundle savedInstanceState){super.onCreate(savedInstanceState);buildContent();}
    /**
     * Bumping the token first makes any result already queued to the UI thread fail the match in
     * onStatsLoaded. shutdownNow then drops queued loads and interrupts a running one.
     */
    @Override protected void onDestroy(){requestSeq++;executor.shutdownNow();super.onDestroy();}
    /**
     * Reloads on every resume, so counts reflect practice done in screens opened from here once
     * the user comes back.
     */
    @Override protected void onResume(){super.onResume();refreshStats();}
    /**
     * The layout is a gradient root holding one vertical column: header, subtitle, a weighted
     * scroll area, and two fixed buttons at the bottom.
     */
    private void buildContent(){boolean tablet=isTablet();rootLayout=new FrameLayout(this);rootLayout.setBackground(createRoundedBackground(-1815,-1378305,0,0));
        // On tablets the column width is the smaller of 760dp and the screen width minus 32dp, and
        // it is centred. For example, a 1200px screen at density 2 gives min(1520, 1136) = 1136px.
        LinearLayout content=new LinearLayout(this);content.setOrientation(LinearLayout.VERTICAL);content.setPadding(dpToPx(tablet?22:14),dpToPx(tablet?16:10),dpToPx(tablet?22:14),dpToPx(tablet?16:11));int contentWidth=tablet?Math.min(dpToPx(760),getResources().getDisplayMetrics().widthPixels-dpToPx(32)):ViewGroup.LayoutParams.MATCH_PARENT;rootLayout.addView(content,new FrameLayout.LayoutParams(contentWidth,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL));
        // The header is a FrameLayout, so the close button sits at the start edge while the title
        // below spans the full width on top of it.
        FrameLayout header=new FrameLayout(this);content.addView(header,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?68:58)));TextView close=createCloseButton("×",-1,-4941192);close.setTextSize(tablet?33:29);close.setContentDescription("关闭学习统计报告");close.setOnClickListener(this::onCloseClicked);header.addView(close,new FrameLayout.LayoutParams(dpToPx(tablet?52:44),dpToPx(tablet?52:44),Gravity.CENTER_VERTICAL|Gravity.START));
        // Side margins slightly wider than the close button keep the centred title from running
        // under it.
        TextView title=createTextView("学习统计报告",tablet?29:25,-10665685,true);title.setGravity(Gravity.CENTER);FrameLayout.LayoutParams titleParams=new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);titleParams.leftMargin=dpToPx(tablet?64:52);titleParams.rightMargin=dpToPx(tablet?64:52);header.addView(title,titleParams);TextView subtitle=createTextView("数据来自「单词达人」完整拼写结果",tablet?15:13,-7968689,false);subtitle.setGravity(Gravity.CENTER);content.addView(subtitle,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?38:31)));
        // Height 0 with weight 1 lets the scroll view take all space left after the header,
        // subtitle and two buttons, so the buttons stay visible while the cards scroll.
        ScrollView scroll=new ScrollView(this);scroll.setFillViewport(true);scroll.setVerticalScrollBarEnabled(false);scroll.setOverScrollMode(View.OVER_SCROLL_NEVER);content.addView(scroll,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1));LinearLayout scrollContent=new LinearLayout(this);scrollContent.setOrientation(LinearLayout.VERTICAL);scrollContent.setPadding(dpToPx(tablet?4:2),dpToPx(tablet?8:5),dpToPx(tablet?4:2),dpToPx(tablet?20:14));scroll.addView(scrollContent,new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Calling updateDeltaChips with empty sets shows the neutral zero chip before any data
        // arrives. deltaContainer must be assigned first, because that method returns early when
        // it is null.
        scrollContent.addView(buildMasteryRow(),new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?140:112)));LinearLayout trendHeader=new LinearLayout(this);trendHeader.setOrientation(LinearLayout.HORIZONTAL);trendHeader.setGravity(Gravity.CENTER_VERTICAL);LinearLayout.LayoutParams thParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?52:43));thParams.leftMargin=dpToPx(7);thParams.rightMargin=dpToPx(5);scrollContent.addView(trendHeader,thParams);TextView trendTitle=createTextView("掌握单词趋势",tablet?21:18,-10140113,true);trendTitle.setGravity(Gravity.CENTER_VERTICAL);trendHeader.addView(trendTitle,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1));deltaContainer=new LinearLayout(this);deltaContainer.setOrientation(LinearLayout.HORIZONTAL);deltaContainer.setGravity(Gravity.CENTER_VERTICAL);trendHeader.addView(deltaContainer,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpToPx(tablet?38:32)));updateDeltaChips(Collections.emptySet(),Collections.emptySet());
        // Cards are added in week, month, quarter order; bindStats later binds them with 7, 30 and
        // 90 days.
        weekCard=new TrendCard("最近一周","每日变化");monthCard=new TrendCard("最近一个月","30天趋势");quarterCard=new TrendCard("最近三个月","90天趋势");addCard(scrollContent,weekCard);addCard(scrollContent,monthCard);addCard(scrollContent,quarterCard);
        // The text starts at 0; bindStats rewrites it with the real count in the same format.
        mistakesButton=createActionButton("📕 单词错题本  0  ·  去巩固  ›",-7706,-1472615);mistakesButton.setTextSize(tablet?19:17);mistakesButton.setContentDescription("查看单词达人错题列表");mistakesButton.setOnClickListener(this::onMistakesClicked);LinearLayout.LayoutParams buttonParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?64:54));buttonParams.topMargin=dpToPx(tablet?10:8);content.addView(mistakesButton,buttonParams);
        challengeButton=createActionButton("🌱 待挑战新单词  0  ·  去认识  ›",-1902872,-8797295);challengeButton.setTextSize(tablet?19:17);challengeButton.setContentDescription("查看还没有挑战过的单词");challengeButton.setOnClickListener(this::onChallengeClicked);LinearLayout.LayoutParams challengeParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?64:54));challengeParams.topMargin=dpToPx(tablet?9:7);content.addView(challengeButton,challengeParams);
        setContentView(rootLayout);}
    private LinearLayout buildMasteryRow(){boolean tablet=isTablet();LinearLayout row=new LinearLayout(this);row.setOrientation(LinearLayout.HORIZONTAL);row.setGravity(Gravity.CENTER);row.setPadding(dpToPx(tablet?17:12),dpToPx(tablet?13:9),dpToPx(tablet?17:12),dpToPx(tablet?13:9));row.setBackground(createRoundedBackground(-1,-3895,25,801147468));
        // getChildAt(1) is the value TextView because createStatTile adds the label first and the
        // value second. Reordering those adds would break this cast.
        LinearLayout mastered=createStatTile("🌟","已掌握",-12610709);masteredCountView=(TextView)mastered.getChildAt(1);mastered.setContentDescription("查看已掌握单词");mastered.setOnClickListener(this::onMasteredClicked);row.addView(mastered,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1));View divider1=new View(this);divider1.setBackgroundColor(612526672);LinearLayout.LayoutParams dividerParams1=new LinearLayout.LayoutParams(dpToPx(1),dpToPx(tablet?78:62));dividerParams1.gravity=Gravity.CENTER_VERTICAL;row.addView(divider1,dividerParams1);
        LinearLayout mistakes=createStatTile("📕","错题本",-3119752);mistakesCountView=(TextView)mistakes.getChildAt(1);mistakes.setContentDescription("查看单词达人错题");mistakes.setOnClickListener(this::onMistakesRowClicked);row.addView(mistakes,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1));View divider2=new View(this);divider2.setBackgroundColor(612526672);LinearLayout.LayoutParams dividerParams2=new LinearLayout.LayoutParams(dpToPx(1),dpToPx(tablet?78:62));dividerParams2.gravity=Gravity.CENTER_VERTICAL;row.addView(divider2,dividerParams2);
        LinearLayout challenge=createStatTile("🌱","待挑战",-11229327);challengeCountView=(TextView)challenge.getChildAt(1);challenge.setContentDescription("查看还没有挑战过的单词");challenge.setOnClickListener(this::onChallengeRowClicked);row.addView(challenge,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1));return row;}
    /**
     * The value shows a dash until the first report is bound.
     */
    private LinearLayout createStatTile(String icon,String label,int color){boolean tablet=isTablet();LinearLayout tile=new LinearLayout(this);tile.setOrientation(LinearLayout.VERTICAL);tile.setGravity(Gravity.CENTER);tile.setClickable(true);tile.setFocusable(true);attachPressEffect(tile);TextView title=createTextView(icon+"  "+label,tablet?15:13,-8363960,true);title.setGravity(Gravity.CENTER);tile.addView(title,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?36:29)));TextView value=createTextView("—",tablet?38:31,color,true);value.setGravity(Gravity.CENTER);tile.addView(value,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?58:48)));return tile;}
    private void addCard(LinearLayout parent,TrendCard card){LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(isTablet()?230:194));params.bottomMargin=dpToPx(isTablet()?14:10);parent.addView(card,params);}
    /**
     * Removing elevation and the state list animator leaves the scale from attachPressEffect as
     * the only press feedback.
     */
    private TextView createActionButton(String text,int fillColor,int strokeColor){TextView button=createTextView(text,16,-10665426,true);button.setGravity(Gravity.CENTER);button.setBackground(createSolidBackground(fillColor,strokeColor,25));button.setElevation(0);button.setStateListAnimator(null);attachPressEffect(button);return button;}
    private TextView createCloseButton(String text,int fillColor,int strokeColor){TextView button=createTextView(text,20,-10140370,true);button.setGravity(Gravity.CENTER);button.setBackground(createSolidBackground(fillColor,strokeColor,99));attachPressEffect(button);return button;}
    /**
     * A listType above zero makes the chip a tappable link to that list. Zero gives the static
     * no-change chip, which has no click listener.
     */
    private TextView createDeltaChip(String text,int fillColor,int strokeColor,int textColor,int listType){TextView chip=createTextView(text,isTablet()?13:11.5f,textColor,true);chip.setGravity(Gravity.CENTER);chip.setPadding(dpToPx(isTablet()?12:9),0,dpToPx(isTablet()?12:9),0);chip.setMinHeight(dpToPx(isTablet()?36:30));chip.setBackground(createSolidBackground(fillColor,strokeColor,16));if(listType>0){chip.setClickable(true);chip.setFocusable(true);chip.setContentDescription(text+"，点击查看具体单词");attachPressEffect(chip);chip.setOnClickListener(view->onChipClicked(listType,view));}else chip.setContentDescription("今天掌握单词数量没有变化");return chip;}
    /**
     * Null or empty text becomes an empty string. Font padding is off so text centres by its
     * glyphs in the fixed-height rows.
     */
    private TextView createTextView(String text,float textSize,int color,boolean bold){TextView view=new TextView(this);view.setText(TextUtils.isEmpty(text)?"":text);view.setTextSize(textSize);view.setTextColor(color);view.setIncludeFontPadding(false);if(bold)view.setTypeface(Typeface.DEFAULT_BOLD);return view;}
    /**
     * Draws a vertical gradient from startColor to endColor; a strokeColor of 0 means no border.
     */
    private GradientDrawable createRoundedBackground(int startColor,int endColor,float radius,int strokeColor){GradientDrawable drawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,new int[]{startColor,endColor});drawable.setCornerRadius(dpToPx(radius));if(strokeColor!=0)drawable.setStroke(Math.max(1,dpToPx(1)),strokeColor);return drawable;}
    /**
     * Unlike createRoundedBackground, this always draws a border. Math.max keeps it at least 1px
     * even when 1dp rounds to 0.
     */
    private GradientDrawable createSolidBackground(int fillColor,int strokeColor,float radius){GradientDrawable drawable=new GradientDrawable();drawable.setColor(fillColor);drawable.setCornerRadius(dpToPx(radius));drawable.setStroke(Math.max(1,dpToPx(1)),strokeColor);return drawable;}
    /**
     * Returning false leaves the event unconsumed, so normal click handling still runs. CANCEL
     * also restores the scale, so dragging off the view does not leave it shrunk.
     */
    private void attachPressEffect(View view){view.setOnTouchListener((v,event)->{if(event.getAction()==MotionEvent.ACTION_DOWN)v.animate().scaleX(0.97f).scaleY(0.97f).setDuration(80).start();else if(event.getAction()==MotionEvent.ACTION_UP||event.getAction()==MotionEvent.ACTION_CANCEL)v.animate().scaleX(1).scaleY(1).setDuration(140).start();return false;});}
    /**
     * Rounds to the nearest pixel; for example, 14dp at density 2.75 is 38.5, giving 39.
     */
    @Override protected int dpToPx(float dp){return Math.round(dp*getResources().getDisplayMetrics().density);}
    /**
     * List types passed to openRecords: 1 is the mistakes list, 2 unseen words, 3 mastered words.
     * Chips pass 4 for words added today and 5 for words removed.
     */
    private void onCloseClicked(View view){finish();} private void onMistakesClicked(View view){openRecords(1);} private void onChallengeClicked(View view){openRecords(2);} private void onMasteredClicked(View view){openRecords(3);} private void onMistakesRowClicked(View view){openRecords(1);} private void onChallengeRowClicked(View view){openRecords(2);} private void onChipClicked(int listType,View view){openRecords(listType);}
    /**
     * A card with a title row over a chart. As an inner class it reuses the activity's view
     * helpers, and a tap on it opens the mastered list.
     */
    private final class TrendCard extends LinearLayout {private final TrendChartView chart;private final TextView totalView;private final String title;TrendCard(String title,String subtitle){super(DrawPractiseStatsActivity.this);this.title=title;setOrientation(VERTICAL);boolean tablet=isTablet();setPadding(dpToPx(tablet?20:15),dpToPx(tablet?14:10),dpToPx(tablet?20:15),dpToPx(tablet?12:9));setBackground(createRoundedBackground(-83886081,-918785,24,744267717));setClickable(true);setFocusable(true);setContentDescription(title+"单词掌握情况，点击查看已掌握单词");attachPressEffect(this);setOnClickListener(view->onCardClicked(view));LinearLayout top=new LinearLayout(DrawPractiseStatsActivity.this);top.setOrientation(HORIZONTAL);top.setGravity(Gravity.CENTER_VERTICAL);addView(top,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?52:43)));LinearLayout titleBlock=new LinearLayout(DrawPractiseStatsActivity.this);titleBlock.setOrientation(VERTICAL);TextView heading=createTextView(title,tablet?19:17,-10730961,true);heading.setGravity(Gravity.CENTER_VERTICAL);titleBlock.addView(heading,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?29:25)));TextView caption=createTextView(subtitle,tablet?13:11.5f,-6916516,false);caption.setGravity(Gravity.CENTER_VERTICAL);titleBlock.addView(caption,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpToPx(tablet?21:18)));top.addView(titleBlock,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1));totalView=createTextView("累计 0 个  ·  保持不变  ›",tablet?15:13.5f,-12352154,true);totalView.setGravity(Gravity.END|Gravity.CENTER_VERTICAL);totalView.setSingleLine(true);top.addView(totalView,new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT,1.65f));
            // Height 0 with weight 1 gives the chart whatever card height remains under the title
            // row.
            chart=new TrendChartView(DrawPractiseStatsActivity.this);chart.setClickable(false);addView(chart,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0,1));}
        /**
         * total is the last day's count, and the change is measured against baseline, with a
         * negative baseline treated as 0. For example, baseline 12 and last count 15 show 累计 15 个
         * with 新增 +3; a last count of 10 shows 变化 -2; an empty list gives total 0.
         */
        void bindProgress(List<MasteryRecordStore.DailyCount> days,int baseline){int total=days==null||days.isEmpty()?0:days.get(days.size()-1).count;int delta=total-Math.max(0,baseline);String change=delta>0?"新增 +"+delta:(delta<0?"变化 "+delta:"保持不变");totalView.setText("累计 "+total+" 个  ·  "+change+"  ›");setContentDescription(title+"，累计掌握"+total+"个单词，"+change+"，点击查看已掌握单词");chart.setData(days,baseline);}
        private void onCardClicked(View view){openRecords(3);}}
    /**
     * The pre-increment makes this load the current token, so any earlier load still running is
     * ignored when it reports back.
     */
    private void refreshStats(){int token=++requestSeq;executor.execute(()->loadStats(token));}
    /**
     * Runs on the executor thread, so it must not touch views. Null groups and groups with empty
     * labels are skipped before the label set goes to buildRecords together with wordLimit.
     */
    private void loadStats(int token){Set<String> order=new HashSet<>();for(LabelUtils.LabelGroup group:new PractiseCatalog(this).getSnapshot().getGroups())if(group!=null&&!group.label.isEmpty())order.add(group.label);MasteryRecordStore.MasteryReport report=new MasteryRecordStore(this).buildRecords(wordLimit,order);runOnUiThread(()->onStatsLoaded(token,report));}
    // Results from an outdated load (token no longer current) are dropped.
    private void onStatsLoaded(int token,MasteryRecordStore.MasteryReport report){if(token!=requestSeq||isFinishing()||isDestroyed())return;bindStats(report);}
    /**
     * A null report leaves the previous values on screen. The same day list feeds all three cards,
     * and bindTrendCard cuts it to each card's window.
     */
    private void bindStats(MasteryRecordStore.MasteryReport report){if(report==null)return;int mastered=report.learnedIds.size();int mistakes=report.wrongIds.size();int challenge=report.unseenIds.size();masteredCountView.setText(String.valueOf(mastered));mistakesCountView.setText(String.valueOf(mistakes));challengeCountView.setText(String.valueOf(challenge));mistakesButton.setText("📕 单词错题本  "+mistakes+"  ·  去巩固  ›");mistakesButton.setContentDescription("错题本有"+mistakes+"个单词，去巩固");challengeButton.setText("🌱 待挑战新单词  "+challenge+"  ·  去认识  ›");challengeButton.setContentDescription("还有"+challenge+"个单词没有挑战过");updateDeltaChips(report.addedIds,report.removedIds);bindTrendCard(weekCard,report.days,7);bindTrendCard(monthCard,report.days,30);bindTrendCard(quarterCard,report.days,90);}
    /**
     * Rebuilds the chips from scratch on each call, treating null sets as empty. With no added and
     * no removed words, a single non-clickable chip shows zero.
     */
    private void updateDeltaChips(Set<String> addedWords,Set<String> removedWords){if(deltaContainer==null)return;deltaContainer.removeAllViews();int addedCount=addedWords==null?0:addedWords.size();int removedCount=removedWords==null?0:removedWords.size();if(addedCount<=0&&removedCount<=0){deltaContainer.addView(createDeltaChip("今日变化  0",-724760,-2701128,-8360871,0));return;}
        // The shared 今日 label appears only when both chips are shown, which is also when their
        // texts drop the 今日 prefix.
        if(addedCount>0&&removedCount>0){TextView label=createTextView("今日",isTablet()?13:11,-8360871,true);label.setGravity(Gravity.CENTER);LinearLayout.LayoutParams labelParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpToPx(isTablet()?36:30));labelParams.rightMargin=dpToPx(4);deltaContainer.addView(label,labelParams);}
        if(addedCount>0){TextView chip=createDeltaChip((removedCount>0?"新增 +":"今日新增单词 +")+addedCount,-1771542,-7615582,-13138080,4);deltaContainer.addView(chip);}
        // The left margin only separates this chip from an added chip before it.
        if(removedCount>0){TextView chip=createDeltaChip((addedCount>0?"减少 -":"今日减少单词 -")+removedCount,-6679,-1467737,-3781279,5);LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,dpToPx(isTablet()?36:30));if(addedCount>0)params.leftMargin=dpToPx(5);deltaContainer.addView(chip,params);}}
    /**
     * Takes the last days entries and uses the entry just before them as the baseline. For
     * example, 100 entries with days 7 gives start 93, entries 93 to 99, and the baseline from
     * entry 92. With fewer entries than days, start is 0 and the first entry is its own baseline,
     * so the change is last minus first. An empty list gives baseline 0.
     */
    private void bindTrendCard(TrendCard card,List<MasteryRecordStore.DailyCount> allDays,int days){if(card==null)return;List<MasteryRecordStore.DailyCount> source=allDays==null?Collections.emptyList():allDays;int start=Math.max(0,source.size()-days);List<MasteryRecordStore.DailyCount> subset=new ArrayList<>(source.subList(start,source.size()));int baseline=start>0?source.get(start-1).count:(subset.isEmpty()?0:subset.get(0).count);card.bindProgress(subset,baseline);}
    /**
     * Does nothing once the activity is finishing or destroyed. Any error from the haptic call is
     * ignored so navigation still happens. The records screen gets the default config extras plus
     * the list type under draw_practise_list_type.
     */
    private void openRecords(int listType){if(isFinishing()||isDestroyed())return;try{rootLayout.performHapticFeedback(android.view.HapticFeedbackConstants.KEYBOARD_TAP);}catch(Throwable ignored){}Intent intent=new Intent(this,DrawPractiseRecordsActivity.class);createDefaultRecordsExtras().saveToIntent(intent);intent.putExtra("draw_practise_list_type",listType);startActivity(intent);}
    /**
     * These fixed config values are written into every records intent.
     */
    private PractiseConfig createDefaultRecordsExtras(){return new PractiseConfig(3,2,0,0,"","");}
}
