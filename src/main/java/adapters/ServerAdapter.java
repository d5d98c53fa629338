/*
 * Binds a list of ServerConfig objects into rows of the given layout, each showing the server's
 * name and flag image. Tapping a row passes that server to clickListener's onAction. After
 * changing data, callers use notifyChanged to refresh the whole list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ace.freevpn.R;

import java.util.ArrayList;

import app.events.store.ActionListener;
import profiles.ServerConfig;

/**
 * The server list's rows: flag and name; a tap hands the server to clickListener.
 */
public final class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * This is a raw list, and every element must be a ServerConfig because onBindViewHolder casts
     * it.
     */
    public final ArrayList data;
    public final int layout;
    public ActionListener clickListener;

    public ServerAdapter(Context context, ArrayList data, int layout) {
        this.context = context;
        this.data = data;
        this.layout = layout;
    }

    public void notifyChanged() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ServerConfig server = (ServerConfig) data.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.host_name)).setText(server.name);
        ((ImageView) row.findViewById(R.id.svn_country_img)).setImageResource(server.getFlagRes());
        // The lambda captures the server bound now, so a recycled row reports the server at its
        // current position. clickListener is read at tap time, not at bind time.
        row.setOnClickListener(v -> clickListener.onAction(server));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
