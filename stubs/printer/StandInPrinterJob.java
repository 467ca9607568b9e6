package printer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the printer device: a PrinterJob whose dialog answers as set and whose print draws
 * each page into an image and keeps it, instead of sending it to a printer.
 */
public class StandInPrinterJob extends PrinterJob {
    /** What printDialog answers: true for print, false for cancel. */
    public boolean dialogAnswer = true;
    /** The pages printed, in order. */
    public final List<BufferedImage> pages = new ArrayList<>();
    private Printable printable;

    public void setPrintable(Printable painter) {
        printable = painter;
    }

    public void setPrintable(Printable painter, PageFormat format) {
        printable = painter;
    }

    public void setPageable(Pageable document) {
        throw new UnsupportedOperationException();
    }

    public boolean printDialog() {
        return dialogAnswer;
    }

    public PageFormat pageDialog(PageFormat page) {
        return page;
    }

    public PageFormat defaultPage(PageFormat page) {
        return (PageFormat) page.clone();
    }

    public PageFormat validatePage(PageFormat page) {
        return page;
    }

    public void print() throws PrinterException {
        PageFormat format = defaultPage();
        for (int i = 0;; i++) {
            BufferedImage image = new BufferedImage((int) format.getWidth(), (int) format.getHeight(),
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.white);
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            int result = printable.print(g, format, i);
            g.dispose();
            if (result == Printable.NO_SUCH_PAGE) {
                return;
            }
            pages.add(image);
        }
    }

    public void setCopies(int copies) {
    }

    public int getCopies() {
        return 1;
    }

    public String getUserName() {
        return System.getProperty("user.name");
    }

    public void setJobName(String jobName) {
    }

    public String getJobName() {
        return "";
    }

    public void cancel() {
    }

    public boolean isCancelled() {
        return false;
    }
}
