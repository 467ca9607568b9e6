package app.magnifier;

import java.awt.print.PrinterJob;

/** The printer job a print controller prints through. */
public class PrinterSetup {
  
  private final PrinterJob job;
  
  public PrinterSetup(PrinterJob job) {
    this.job = job;
  }
  
  static PrinterJob getPrinterJob(PrinterSetup setup) {
    return setup.job;
  }
}
