/*
 * Shows the lesson's files in a vertical RecyclerView and starts a save flow for PDF entries.
 * onCreateView inflates the layout, sets the layout manager, then calls loadResources, which turns
 * the shared ApiDataProvider.lessonContent JSON array into FileResource objects and either creates
 * the adapter or hands the existing one the new list. Taps arrive from FileListAdapter as indexes
 * into resources; for a PDF, onFileClick stores a save path and a DownloadManager request on the
 * host LessonViewActivity and opens the system's create-document picker.
 */
package app.analytics.navigation;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bridenex.secureclient.R;
import com.bridenex.secureclient.ui.LessonViewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.config.ApiDataProvider;
import app.content.model.FileResource;

public class FileListFragment extends Fragment implements FileListAdapter.OnFileClickListener {

    // our views
    public Context context;
    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    public List<FileResource> resources;
    public PlaybackListener activity;


    public final void loadResources() throws JSONException {
        c.f.d.y.f0.h_2.l("ZZZFileListFragment","loadResources: in");
        JSONArray filesContent = ApiDataProvider.lessonContent;
        // With no lesson content the method returns without touching resources or the adapter, so
        // the list stays as it was.
        if(filesContent != null){
            ArrayList<FileResource> list = new ArrayList<>();
            if (filesContent != null && filesContent.length() > 0) {
                for (int i = 0; i < filesContent.length(); ++i) {
                    JSONObject model = filesContent.getJSONObject(i);
                    // Each entry needs all five string keys; a missing one makes getString throw
                    // JSONException, which aborts the load before resources is replaced, and
                    // onCreateView turns that into a toast.
                    FileResource resource = new FileResource(
                            model.getString("id"),
                            model.getString("title"),
                            model.getString("content_type"),
                            model.getString("content_uri"),
                            model.getString("enckey")
                    );
                    list.add(resource);
                }
            }
            resources = list;

            c.f.d.y.f0.h_2.l("ZZZFileListFragment","loadResources: files list size=> "+resources.size());
            // check if adapter is empty or not
            if(adapter == null){
                c.f.d.y.f0.h_2.l("ZZZFileListFragment","loadResources: adapter=> creating new");
                // create a new adapter
                adapter = new FileListAdapter(context,resources,R.layout.item_resource_file);
                recyclerView.setAdapter(adapter);
                // set a listener
                adapter.setOnFileClickListener(this);
            }else{
                // we simply reuse our old adapter
                c.f.d.y.f0.h_2.l("ZZZFileListFragment","loadResources: adapter=> reusing old adapter");
                // Later calls swap the list on the existing adapter and notify its observers, so
                // the RecyclerView redraws and keeps the click listener set when the adapter was
                // created.
                adapter.list = resources;
                // tell the adapter's observers that the data changed
                adapter.mObservable.notifyChanged();
            }
        }
    }

    @Override
    public void e0(){
        // mark the lifecycle call as handled
        mCalled = true;
        c.f.d.y.f0.h_2.l("ZZZFileListFragment","onResume: in");
        // set a listener that knows the activity
        if(getActivity() != null){
            c.f.d.y.f0.h_2.l("ZZZFileListFragment","onResume: activity exists");
            // The cast requires the host to be a LessonViewActivity. onFileClick casts this field
            // back to reach savePath and downloadRequest, so taps depend on this having run first.
            activity = (LessonViewActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_file_list, container, false);
        context = getContext();
        Log.d("ZZZFileListFragment","onCreateView: in");
        // get views
        recyclerView = view.findViewById(R.id.recyclerView);
        // content details recycler
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // recyclerView and its layout manager are set before loading because loadResources
        // attaches the adapter to that view.
        try{
            // load recycler
            loadResources();
        }catch (JSONException e){
            Toast.makeText(context, "Content loading error", Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        return  view;
    }

    /**
     * A PDF entry is prepared for download into the app's downloads folder, then the user picks
     * where to save it; the lesson screen enqueues the download on request 1222's result.
     */
    @Override
    public void onFileClick(int index) {
        FileResource resource = resources.get(index);
        c.f.d.y.f0.h_2.l("ZZZFileListFragment","onFileClick: "+resource.title);
        // This is a case-sensitive substring test, so application/pdf qualifies; taps on entries
        // of any other type do nothing.
        if(resource.contentType.contains("pdf")){
            LessonViewActivity lessonView = (LessonViewActivity) activity;
            String fileName = resource.title + ".pdf";
            // For a title Week 1 the name is Week 1.pdf in the app's external downloads folder;
            // savePath names the same file the DownloadManager request below writes to.
            lessonView.savePath = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).getPath();
            lessonView.downloadRequest = new DownloadManager.Request(Uri.parse(resource.contentUri))
                    .setTitle(resource.title)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_TITLE, fileName);
            // Started from the activity, so the picker's result goes to the activity's
            // onActivityResult rather than to this fragment.
            lessonView.startActivityForResult(intent, 1222);
        }
    }
}
