/*
 * Copies the list given to setItems into its own list and binds one item per row. Each bind fills
 * four text views, with the action placed after a fixed label. setItems redraws the whole list,
 * with no stable IDs or per-item notices.
 */
package a5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galratia.admin.model.KaAdminModels;

import java.util.ArrayList;
import java.util.List;

import fennelor.kidspaint.R;

/**
 * The rows of a cleanup result: title, details, the action taken and the server's note.
 */
public class DisplayItemAdapter extends RecyclerView.Adapter<DisplayItemAdapter.Holder> {

    /**
     * Owned by the adapter: later changes to the caller's list do not reach the rows until
     * setItems runs again.
     */
    private final List<KaAdminModels.CleanupDisplayItem> items = new ArrayList<>();

    public void setItems(List<KaAdminModels.CleanupDisplayItem> list) {
        items.clear();
        // A null list leaves the rows empty rather than failing.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ka_admin_item_cleanup, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        KaAdminModels.CleanupDisplayItem item = items.get(position);
        holder.title.setText(item.title);
        holder.secondary.setText(item.secondary);
        holder.action.setText("处理结果：" + item.action);
        holder.message.setText(item.message);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView secondary;
        final TextView action;
        final TextView message;

        Holder(View view) {
            super(view);
            // Views are looked up once per inflated row. secondary shows in tvDesc and action in
            // tvStatus.
            title = view.findViewById(R.id.tvTitle);
            secondary = view.findViewById(R.id.tvDesc);
            action = view.findViewById(R.id.tvStatus);
            message = view.findViewById(R.id.tvMessage);
        }
    }
}
