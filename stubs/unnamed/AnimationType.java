/*
 * Stand-in for the fancy-dialog library's animation kinds (no registry here serves the library).
 */
package unnamed;

public enum AnimationType {
    POP
}
