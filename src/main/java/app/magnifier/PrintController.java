package app.magnifier;

/** Prints panels through its printer setup, each on a thread of its own. */
public class PrintController {
  
  private final PrinterSetup setup;
  
  public PrintController(PrinterSetup setup) {
    this.setup = setup;
  }
  
  static PrinterSetup getSetup(PrintController controller) {
    return controller.setup;
  }
  
  /**
   * Shows the print dialog and, unless cancelled, prints the panel; returns the started thread.
   * One print holds the printer job from its dialog to its end.
   */
  public Thread print(Panel panel) {
    Thread thread = new Thread(new PrintTask(this, panel, setup), "print");
    thread.start();
    return thread;
  }
}
