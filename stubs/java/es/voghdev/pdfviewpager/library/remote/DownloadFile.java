// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager.library.remote): the download
// listener of RemotePDFViewPager.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    /** Called on the main thread. */
    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
