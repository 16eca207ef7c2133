/* Stand-in for the AndroidPdfViewer library (its native pdfium renderer cannot load here): counts pages and renders nothing. */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
