/*
 * Prints a panel with the controller's shared printer job. It shows the print dialog first and
 * then prints. On success it schedules a PrintCompletion on the Swing event thread.
 */
package app.magnifier;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.SwingUtilities;

class PrintTask implements Runnable {
  
  private final Panel panel;
  
  private final PrinterSetup printerSetup;
  
  private final PrintController controller;
  
  PrintTask(PrintController controller, Panel panel, PrinterSetup printer) {
    this.controller = controller;
    this.panel = panel;
    this.printerSetup = printer;
  }
  
  public void run() {
    PrinterJob job = PrinterSetup.getPrinterJob(PrintController.getSetup(this.controller));
    // The job is shared by the prints of the controller: this one holds it and sets its own panel.
    synchronized (job) {
      job.setPrintable(this.panel);
      // If the user cancels the dialog, the task returns without printing or scheduling a
      // completion.
      boolean abort = !job.printDialog();
      
      if (abort) {
        return;
      }
      
      try {
        job.print();
        SwingUtilities.invokeLater(new PrintCompletion(this));
      } catch (PrinterException error) {
        error.printStackTrace();
      }
    }
  }
  
  static Panel getPanel(PrintTask task) {
    return task.panel;
  }
  
  static PrinterSetup getPrinter(PrintTask task) {
    return task.printerSetup;
  }
}
