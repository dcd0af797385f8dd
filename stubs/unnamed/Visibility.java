/*
 * Stand-in for the fancy-dialog library's icon visibility (no registry here serves the library).
 */
package unnamed;

public enum Visibility {
    Visible
}
