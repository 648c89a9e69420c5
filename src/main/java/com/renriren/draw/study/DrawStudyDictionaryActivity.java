/*
 * Builds a tappable list of study entries from the words that StudyContentLoader returns, and
 * opens DrawStudyActivity for the first entry still chosen. onCreate first fills entries, which
 * maps each row key to a word id. It then seeds selected from the intent's preselected list, and
 * only after that calls buildUi, because each new row is drawn from selected. The three maps share
 * the same keys: a tap changes selected, bindRow redraws that row from rows, and openStudy turns
 * the first selected key into a word id through entries.
 */
package com.renriren.draw.study;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renriren.dance.DanceImmersiveActivity;
import com.renriren.draw.DrawScreenFrame;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Study dictionary. Extra draw_study_dictionary_mode 1 lists the study characters (with
 * draw_character_sticker_picker: the character sticker picker, preselected by
 * draw_character_preselected_characters); mode 2 lists the study words (with
 * draw_word_master_challenge_picker: the word-master picker, preselected by
 * draw_word_master_preselected_word_ids). Entries toggle on tap; the start button opens
 * DrawStudyActivity for the first chosen word (for a character: the first word holding it).
 */
public final class DrawStudyDictionaryActivity extends DanceImmersiveActivity {

    /**
     * Row key to word id, kept in word order; in character mode the key is the character text, in
     * word mode the word id itself.
     */
    private final Map<String, String> entries = new LinkedHashMap<>();
    /**
     * Kept in the order keys were added: preselected keys first, in list order, then taps;
     * openStudy uses only the first element.
     */
    private final LinkedHashSet<String> selected = new LinkedHashSet<>();
    /**
     * Row view per key; bindRow looks the row up here, so a key must be registered before it is
     * bound.
     */
    private final Map<String, TextView> rows = new LinkedHashMap<>();
    private boolean characterMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Any value other than 2, including a missing extra, gives character mode.
        characterMode = intent.getIntExtra("draw_study_dictionary_mode", 1) != 2;
        List<StudyContentLoader.StudyWord> words = StudyContentLoader.getInstance(this).getAllWords();
        for (StudyContentLoader.StudyWord word : words) {
            if (characterMode) {
                for (StudyContentLoader.StudyCharacter character : word.getCharacters()) {
                    // The first word holding a character wins: if words A and B both contain the
                    // same character, it maps to A's id.
                    if (!entries.containsKey(character.getText())) {
                        entries.put(character.getText(), word.getWordId());
                    }
                }
            } else {
                entries.put(word.getWordId(), word.getWordId());
            }
        }
        ArrayList<String> preselected = intent.getStringArrayListExtra(characterMode
                ? "draw_character_preselected_characters"
                : "draw_word_master_preselected_word_ids");
        if (preselected != null) {
            for (String key : preselected) {
                // Preselected keys with no entry are dropped, so selected only holds keys that
                // entries can resolve.
                if (entries.containsKey(key)) selected.add(key);
            }
        }
        // Runs after selected is seeded, so each row is first drawn with its preselected mark.
        buildUi(words);
    }

    private void buildUi(List<StudyContentLoader.StudyWord> words) {
        LinearLayout root = DrawScreenFrame.create(this, 0xFFEFF8FF, characterMode ? "挑选我的汉字贴" : "选择单词达人挑战", 0xFF365E73);

        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        for (StudyContentLoader.StudyWord word : words) {
            if (characterMode) {
                for (StudyContentLoader.StudyCharacter character : word.getCharacters()) {
                    // Skips characters that already have a row, matching the de-duplication used
                    // for entries.
                    if (!rows.containsKey(character.getText())) {
                        addRow(list, character.getText(), character.getText());
                    }
                }
            } else {
                // Shows Chinese then English, separated by two spaces, or English alone when the
                // Chinese text is empty.
                String label = word.getChineseText().isEmpty()
                        ? word.getEnglishText()
                        : word.getChineseText() + "  " + word.getEnglishText();
                addRow(list, word.getWordId(), label);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        // Zero height with weight 1 lets the list take all remaining height and keeps the start
        // button pinned below it.
        root.addView(scroll, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView start = new TextView(this);
        start.setText("开始练习");
        start.setTextSize(20f);
        start.setTypeface(Typeface.DEFAULT_BOLD);
        start.setTextColor(0xFF6D4D24);
        start.setGravity(Gravity.CENTER);
        start.setBackgroundColor(0xFFFFE79A);
        start.setOnClickListener(v -> openStudy());
        root.addView(start, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(56)));
        setContentView(root);
    }

    private void addRow(LinearLayout list, String key, String label) {
        TextView row = new TextView(this);
        row.setTextSize(20f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(dp(16), 0, dp(16), 0);
        // The tag keeps the bare label, so bindRow can prefix a fresh mark each time instead of
        // stacking marks.
        row.setTag(label);
        row.setOnClickListener(v -> {
            // remove returns false when the key was absent, so one tap toggles; a key selected
            // again moves to the end of the order.
            if (!selected.remove(key)) selected.add(key);
            bindRow(key);
        });
        rows.put(key, row);
        bindRow(key);
        list.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
    }

    private void bindRow(String key) {
        TextView row = rows.get(key);
        boolean on = selected.contains(key);
        // A selected row labelled X reads "✔ X" on the selected colour; deselecting it gives "○ X"
        // on white.
        row.setText((on ? "✔ " : "○ ") + row.getTag());
        row.setBackgroundColor(on ? 0xFFFFD27A : 0xFFFFFFFF);
    }

    private void openStudy() {
        // With nothing chosen the start button does nothing.
        if (selected.isEmpty() || isFinishing() || isDestroyed()) return;
        // The earliest still-selected key decides the word; in character mode this is the first
        // word that holds that character.
        String wordId = entries.get(selected.iterator().next());
        Intent intent = new Intent(this, DrawStudyActivity.class);
        intent.putExtra("study_word_id", wordId);
        intent.putExtra("study_drawing_key", "");
        startActivity(intent);
    }
}
