// Stand-in for the B4A runtime's LayoutValues (the screen values handed to a designer script; the scripts read none of them), written from this app's calls.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
}
