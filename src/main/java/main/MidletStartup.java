package main;

/** Created as the MIDlet starts, before the canvas is shown. */
final class MidletStartup {

	MidletStartup(MainMidlet midlet) {
	}
}
