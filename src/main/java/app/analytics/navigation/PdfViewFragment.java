/*
 * Shows a PDF in a PDFView inside this fragment. onCreateView inflates the layout and captures the
 * context, the PDFView and the loader view; loadPdf then builds a configuration for the given URI,
 * copies its values onto the view, posts the load to the view and hides the loader. The fragment
 * implements three interfaces and passes itself into that configuration.
 */
package app.analytics.navigation;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.bridenex.secureclient.R;

import java.util.Objects;

public class PdfViewFragment extends Fragment
        implements c.e.a.a.i.c_2, c.e.a.a.i.d_2, c.e.a.a.i.e_2 {

    public Context context;
    public PDFView pdfView;
    public View loaderView;

    // method to load pdf content
    public void loadPdf(Uri uri){
        c.f.d.y.f0.h_2.l("ZZZPdfViewFragment","setPdf: in");

        // init pdf view: fill in the configuration, apply it to the view and start loading
        PDFView.b_2 config = pdfView.new b_2(new c.e.a.a.l.a_2(uri), null);
        config.e = 0;
        config.c = this;
        config.f = true;
        config.b = this;
        config.g = new c.e.a.a.k.a_2(context);
        config.h = 10;
        config.d = this;
        pdfView.v();
        PDFView.a(pdfView, null);
        PDFView.d(pdfView, null);
        PDFView.e(pdfView, config.c);
        PDFView.f(pdfView, null);
        PDFView.g(pdfView, null);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, config.d);
        c.e.a.a.d_2 gestureManager = pdfView.q;
        gestureManager.o = true;
        gestureManager.m.setOnDoubleTapListener(gestureManager);
        PDFView.j(pdfView, config.e);
        pdfView.setSwipeVertical(true);
        pdfView.e0 = config.f;
        PDFView.k(pdfView, config.g);
        pdfView.f0 = true;
        PDFView.b(pdfView, config.h);
        PDFView.c(pdfView, -1);
        Objects.requireNonNull(pdfView.q);
        // View.post queues the task on the view's UI message queue, so it runs after loadPdf
        // returns and the loader is hidden before it starts.
        pdfView.post(new c.e.a.a.e_2(config));
        loaderView.setVisibility(View.GONE);
    }

    @Override
    public void e0(){
        // mark the lifecycle call as handled
        mCalled = true;
        c.f.d.y.f0.h_2.l("ZZZPdfViewFragment","onResume: in");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.fragment_pdf_view, container, false);
        // loadPdf relies on context, pdfView and loaderView, so it can only be called after this
        // method has run; an earlier call meets null fields.
        context = getContext();
        c.f.d.y.f0.h_2.l("ZZZPdfViewFragment","onCreateView: in");
        // get views
        pdfView = view.findViewById(R.id.pdfView);
        loaderView = view.findViewById(R.id.loader);
        return  view;
    }
}
