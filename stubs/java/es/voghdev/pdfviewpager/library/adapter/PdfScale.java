// Stand-in for PdfViewPager's PdfScale (es.voghdev.pdfviewpager.library.adapter): a zoom factor and
// its centre.
package es.voghdev.pdfviewpager.library.adapter;

public class PdfScale {
    private float scale = 1f;
    private float centerX;
    private float centerY;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setCenterX(float centerX) {
        this.centerX = centerX;
    }

    public void setCenterY(float centerY) {
        this.centerY = centerY;
    }
}
