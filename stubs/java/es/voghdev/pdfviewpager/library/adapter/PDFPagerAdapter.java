// Stand-in for PdfViewPager's PDFPagerAdapter (es.voghdev.pdfviewpager.library.adapter).
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.io.File;
import java.io.IOException;

/**
 * One page per item, drawn with android.graphics.pdf.PdfRenderer into an ImageView. Where the file
 * cannot be opened or rendered (not a PDF, or no renderer where this runs) it shows no pages.
 */
public class PDFPagerAdapter extends PagerAdapter {
    private static final String TAG = "PDFPagerAdapter";
    private final Context context;
    private ParcelFileDescriptor file;
    private PdfRenderer renderer;

    public PDFPagerAdapter(Context context, String pdfPath) {
        this.context = context;
        try {
            file = ParcelFileDescriptor.open(new File(pdfPath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(file);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "Cannot open " + pdfPath, e);
            close();
        }
    }

    @Override
    public int getCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // This is a plain ImageView, so pages cannot be zoomed, unlike PdfViewPager's own adapter,
        // which supports pinch zoom.
        ImageView view = new ImageView(context);
        try (PdfRenderer.Page page = renderer.openPage(position)) {
            int width = container.getWidth() > 0 ? container.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / page.getWidth()), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            view.setImageBitmap(bitmap);
        } catch (Exception | LinkageError e) {
            Log.w(TAG, "Cannot render page " + position, e);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /** Releases the renderer and the file. */
    public void close() {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (file != null) {
                file.close();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "close", e);
        }
        renderer = null;
        file = null;
    }
}
