// Stand-in for the B4A runtime's B4AActivity: the type by which the runtime knows an activity shell.
package anywheresoftware.b4a;

public interface B4AActivity {
}
