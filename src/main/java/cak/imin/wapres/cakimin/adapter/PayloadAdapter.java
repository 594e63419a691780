/*
 * Binds a list of Payload objects to RecyclerView rows built from the platform's two-line list
 * item, putting each payload's title in text1 and its content in text2. The adapter keeps the list
 * it is given, not a copy, so removeItemAtPosition and addPayload change the caller's list and
 * then report only the one changed position to the view. New payloads go in at index 0, which
 * keeps a newest-first list in that order.
 */
package cak.imin.wapres.cakimin.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cak.imin.wapres.cakimin.payload.Payload;

import java.util.List;

/**
 * One row a payload: its title above its text.
 */
public class PayloadAdapter extends RecyclerView.Adapter<PayloadAdapter.ViewHolder> {
    /**
     * This is the caller's own list. A change made to it elsewhere reaches the view only after a
     * matching notify call.
     */
    private final List<Payload> payloads;

    public PayloadAdapter(List<Payload> payloads) {
        this.payloads = payloads;
    }

    public Payload getItem(int position) {
        return payloads.get(position);
    }

    public void removeItemAtPosition(int position) {
        payloads.remove(position);
        // The list must change before this call, because the view then asks getItemCount and binds
        // again against the updated list.
        notifyItemRemoved(position);
    }

    public void addPayload(Payload payload) {
        payloads.add(0, payload);
        // Inserting at 0 moves every existing row down by one, and RecyclerView shifts them itself
        // from this single notice.
        notifyItemInserted(0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself later.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Payload payload = payloads.get(position);
        // Title and content are built from the row's own context, so their resources resolve for
        // the hosting screen.
        holder.title.setText(payload.getTitle(holder.itemView.getContext()));
        holder.content.setText(payload.getContent(holder.itemView.getContext()));
    }

    @Override
    public int getItemCount() {
        return payloads.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title, content;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.text1);
            content = view.findViewById(android.R.id.text2);
        }
    }
}
