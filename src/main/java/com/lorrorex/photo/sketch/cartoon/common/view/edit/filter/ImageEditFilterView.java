package com.lorrorex.photo.sketch.cartoon.common.view.edit.filter;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrorex.photo.sketch.FilterAdapter;
import com.lorrorex.photo.sketch.effects.filters.FilterCallback;

import java.util.ArrayList;
import java.util.List;

import app.state.ViewState;
import filter.FilterResources;
import fennelor.kidspaint.R;

/**
 * The editor's filter list: one row per sketch filter, with a division row after the first
 * (plain) one. Picking a filter hands its index to the activity's FilterCallback.
 */
public class ImageEditFilterView extends Fragment {

    /** The photo being edited; the activity recycles it when it is destroyed. */
    public static Bitmap bitmap;

    public static ImageEditFilterView newInstance(Bitmap source) {
        bitmap = source;
        return new ImageEditFilterView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_image_edit_filter, container, false);
        RecyclerView list = root.findViewById(R.id.filter_listView);
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        FilterAdapter adapter = new FilterAdapter(getActivity());
        adapter.setFilters(filterStates());
        adapter.setOnFilterChangedListener(new FilterAdapter.OnFilterChangedListener() {
            @Override
            public void onFilterChanged(int filterIndex, int position) {
                ((FilterCallback) getActivity()).setFilterIndex(filterIndex);
            }
        });
        list.setAdapter(adapter);
        return root;
    }

    /** Filter 0 starts selected, as the editor starts on it. */
    private static List<ViewState> filterStates() {
        List<ViewState> states = new ArrayList<>();
        for (int i = 0; i < FilterResources.getCount(); i++) {
            ViewState state = new ViewState();
            state.setIndex(i);
            state.setVisible(i == 0);
            states.add(state);
            if (i == 0) {
                ViewState division = new ViewState();
                division.setIndex(-1);
                states.add(division);
            }
        }
        return states;
    }

    public void onHide() {
        getFragmentManager().beginTransaction().hide(this).commit();
    }
}
