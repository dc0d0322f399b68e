package rbo.ahkam1.ir;

/**
 * The process's module of globals. aval's shell calls initializeProcessGlobals by reflection before
 * its first create; it sets up each module's process globals once per process.
 */
public class main {
	private static boolean processGlobalsRun = false;

	public static void initializeProcessGlobals() {
		// The flag is set before the call, so a throwing _process_globals never runs twice.
		if (processGlobalsRun == false) {
			processGlobalsRun = true;
			try {
				aval._process_globals();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}
}
