/*
 * Recycler adapter that shows each FileResource of a caller-supplied list as a row with its title.
 * Each row is inflated from the layout id given at construction. Row clicks are caught in the view
 * holder and passed on as the row's adapter position to one optional listener set through
 * setOnFileClickListener. The listener maps that index back into the same list.
 */
package app.analytics.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenex.secureclient.R;

import java.util.List;

import app.content.model.FileResource;

/**
 * Shows the lesson files in a list and reports the clicked one.
 */
public class FileListAdapter extends RecyclerView.Adapter {

    public Context context;
    public int layoutId;
    public LayoutInflater inflater;
    public OnFileClickListener listener;
    /**
     * Only the reference is kept, so later changes to the caller's list appear once the adapter is
     * notified. Indexes given to the listener point into this list.
     */
    public List<FileResource> list;

    public FileListAdapter(Context context, List<FileResource> list, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FileViewHolder) holder).fileTitle.setText(list.get(position).title);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself; the parent only
        // supplies layout params.
        return new FileViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView fileTitle;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id fileTitle for binding to work.
            fileTitle = itemView.findViewById(R.id.fileTitle);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, a tap on a row does nothing.
            if (listener != null) {
                listener.onFileClick(getAdapterPosition());
            }
        }
    }

    public void setOnFileClickListener(OnFileClickListener listener) {
        this.listener = listener;
    }

    public interface OnFileClickListener {
        // handle the index of the selected file
        void onFileClick(int index);
    }
}
