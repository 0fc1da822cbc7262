// Stand-in for the PDF viewer library's view.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import c.e.a.a.d_2;

/**
 * PDF view that draws no page; it only keeps its settings and the loaded page count.
 */
public class PDFView extends View {
    /**
     * The lookahead keeps /Pages tree nodes from counting as pages.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    public d_2 q;
    public boolean e0;
    public boolean f0;
    private Object valueA;
    private Object valueD;
    private Object valueF;
    private Object valueG;
    private Object valueH;
    private c.e.a.a.i.d_2 onPageChange;
    private c.e.a.a.i.e_2 onPageError;
    private int defaultPage;
    private c.e.a.a.k.a_2 scrollHandle;
    private int spacing;
    private int valueC;
    private boolean swipeVertical;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        q = new d_2(context);
    }

    public static void a(PDFView view, Object value) {
        view.valueA = value;
    }

    public static void d(PDFView view, Object value) {
        view.valueD = value;
    }

    public static void f(PDFView view, Object value) {
        view.valueF = value;
    }

    public static void g(PDFView view, Object value) {
        view.valueG = value;
    }

    public static void h(PDFView view, Object value) {
        view.valueH = value;
    }

    public static void e(PDFView view, c.e.a.a.i.d_2 listener) {
        view.onPageChange = listener;
    }

    public static void i(PDFView view, c.e.a.a.i.e_2 listener) {
        view.onPageError = listener;
    }

    public static void j(PDFView view, int defaultPage) {
        view.defaultPage = defaultPage;
    }

    public static void k(PDFView view, c.e.a.a.k.a_2 scrollHandle) {
        view.scrollHandle = scrollHandle;
    }

    public static void b(PDFView view, int spacing) {
        view.spacing = spacing;
    }

    public static void c(PDFView view, int value) {
        view.valueC = value;
    }

    public void setSwipeVertical(boolean swipeVertical) {
        this.swipeVertical = swipeVertical;
    }

    /** Recycles the view: forgets the document. */
    public void v() {
        pageCount = 0;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Configurator: holds the document source and the settings, and loads the document.
     */
    public class b_2 {
        private final c.e.a.a.l.a_2 source;
        public c.e.a.a.i.c_2 b;
        public c.e.a.a.i.d_2 c;
        public c.e.a.a.i.e_2 d;
        public int e;
        public boolean f;
        public c.e.a.a.k.a_2 g;
        public int h;

        /**
         * The password is ignored, so this stub cannot open an encrypted document, unlike the
         * library.
         */
        public b_2(c.e.a.a.l.a_2 source, String password) {
            this.source = source;
        }

        public void load() {
            pageCount = 0;
            try {
                byte[] bytes = source.createDocument(getContext());
                // Pages are counted by matching page markers in the raw bytes rather than by
                // parsing the document as the library does; ISO-8859-1 maps each byte to one char.
                Matcher matcher = PAGE.matcher(new String(bytes, StandardCharsets.ISO_8859_1));
                int count = 0;
                while (matcher.find()) {
                    count++;
                }
                pageCount = count;
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load document", e);
            }
        }
    }
}
