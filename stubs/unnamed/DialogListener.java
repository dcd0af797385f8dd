/*
 * Stand-in for the fancy-dialog library's button listener (no registry here serves the library).
 */
package unnamed;

public interface DialogListener {
    void onAction();
}
