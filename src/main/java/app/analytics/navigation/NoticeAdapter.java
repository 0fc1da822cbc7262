/*
 * Binds a list of NoticeItem entries to card views in a RecyclerView. Each view holder looks up
 * its image and text views once, and onBindViewHolder fills them from the item at that position,
 * using fallbacks for missing values. Row taps go through the holder to the OnNoticeClickListener
 * set on the adapter, as the tapped position.
 */
package app.analytics.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenex.secureclient.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.content.model.NoticeItem;

public class NoticeAdapter extends RecyclerView.Adapter {

    public Context context;
    public int layoutId;
    public LayoutInflater inflater;
    public OnNoticeClickListener listener;
    public List<NoticeItem> items;

    public NoticeAdapter(Context context, List<NoticeItem> items, int layoutId) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        // The list is held, not copied, so whoever changes it must notify the adapter;
        // NoticeListCallback refills this same list.
        this.items = items;
        this.layoutId = layoutId;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder viewHolder = (NoticeViewHolder) holder;
        NoticeItem item = items.get(position);

        // Every view is assigned on each bind, with a fallback for null or empty values, because a
        // recycled holder would otherwise keep the previous notice's images and text.
        RequestBuilder request;
        // load profile pic
        if(item.profileImageUri == null || item.profileImageUri.isEmpty()){
            // With no profile URI the bundled cyborg_prof3 drawable is shown; with a URI the
            // placeholder shows until Glide finishes loading.
            request = Glide.with(context)
                    .load(R.drawable.cyborg_prof3);
        }else{
            request = Glide.with(context)
                    .load(item.profileImageUri)
                    .placeholder(R.drawable.default_image_placeholder);
        }
        request.into(viewHolder.profileImage);

        // author name
        if(item.authorName == null || item.authorName.isEmpty()){
            viewHolder.authorName.setText("Notice Bot");
        }else{
            viewHolder.authorName.setText(item.authorName);
        }

        // load poster image
        if(item.posterUri == null || item.posterUri.isEmpty()){
            request = Glide.with(context)
                    .load(R.drawable.default_image_placeholder);
        }else{
            request = Glide.with(context)
                    .load(item.posterUri)
                    .placeholder(R.drawable.default_image_placeholder);
        }
        request.into(viewHolder.posterImage);

        // poster title
        if(item.posterTitle == null || item.posterTitle.isEmpty()){
            viewHolder.posterTitle.setText("");
        }else{
            viewHolder.posterTitle.setText(item.posterTitle);
        }

        // poster message
        if(item.posterMessage == null || item.posterMessage.isEmpty()){
            viewHolder.posterMessage.setText("");
        }else{
            viewHolder.posterMessage.setText(item.posterMessage);
        }

        // date
        if(item.dateCreated > 0){
            // dateCreated is epoch milliseconds, and zero or negative values show a blank date.
            // Formatting uses the device's default time zone, so 86400000 shows as Fri, 2 Jan 1970
            // 00:00 in UTC and a different hour in other zones.
            SimpleDateFormat dateFormat = new SimpleDateFormat("E, d MMM yyyy HH:mm", Locale.US);
            Date date = new Date(item.dateCreated);
            viewHolder.posterDate.setText(dateFormat.format(date));
        }else{
            viewHolder.posterDate.setText("");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // layoutId must contain all six view ids the holder looks up, or those fields stay null
        // and binding them throws.
        return new NoticeViewHolder(inflater.inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class NoticeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // views of one notice
        public ImageView profileImage,posterImage;
        public TextView authorName,posterTitle,posterMessage,posterDate;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            // use the itemview to find your views
            profileImage = itemView.findViewById(R.id.profile_image);
            authorName = itemView.findViewById(R.id.authorName);
            posterImage = itemView.findViewById(R.id.posterImage);
            posterTitle = itemView.findViewById(R.id.posterTitle);
            posterMessage = itemView.findViewById(R.id.posterMessage);
            posterDate = itemView.findViewById(R.id.posterDate);
            // set the on click listener to this view
            itemView.setOnClickListener(this);
        }

        // pass the clicked position on to the listener, if one is set
        @Override
        public void onClick(View v) {
            // The listener field is read at tap time, so setOnNoticeClickListener also covers rows
            // created before it was called; with none set, taps do nothing.
            if (listener != null) {
                // provide the index of the object we just clicked
                int pos = getAdapterPosition();
                listener.onNoticeClick(pos);
            }
        }
    }

    // provide this adapter with a way to handle the on click events
    public void setOnNoticeClickListener(OnNoticeClickListener listener) {
        this.listener = listener;
    }

    public interface OnNoticeClickListener {
        // handle the index of the selected view
        void onNoticeClick(int index);
    }
}
