package app.magnifier;

/** Runs on the event thread after a print: tells the panel's listeners it was printed. */
class PrintCompletion implements Runnable {
  
  private final PrintTask task;
  
  PrintCompletion(PrintTask task) {
    this.task = task;
  }
  
  public void run() {
    PrintTask.getPanel(task).firePropertyChange("printed", false, true);
  }
}
