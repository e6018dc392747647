/*
 * Persists one string per named record store, held as UTF-8 in the store's first record. It also
 * acts as an Action that forwards execute to a screen's fireMenuAction. save and load work as a
 * pair, and saveInt stores an int as its decimal text.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

public class RecordStorage implements Action {
	GameCanvasBase screen;

	public RecordStorage() {}

	private static byte[] readRecord(String name) {
		try {
			// Opening with false fails for a missing store, so load returns null for names never
			// saved; any other error also yields null.
			RecordStore store = RecordStore.openRecordStore(name, false);
			byte[] record = store.getRecord(1);
			store.closeRecordStore();
			return record;
		} catch (Exception e) {
			return null;
		}
	}

	public static void save(String name, String value) {
		try {
			byte[] bytes = value.getBytes("UTF-8");
			RecordStore store = RecordStore.openRecordStore(name, true);
			// The value always lives in the first record
			if (store.getNumRecords() > 0) {
				// Record IDs start at 1, so the first addRecord on a new store creates the record
				// this branch later overwrites.
				store.setRecord(1, bytes, 0, bytes.length);
			} else {
				store.addRecord(bytes, 0, bytes.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			// Failures are printed, not thrown, so callers can't tell that a save failed.
			e.printStackTrace();
		}
	}

	public static void saveInt(String name, int value) {
		try {
			save(name, String.valueOf(value));
		} catch (Exception e) {
		}
	}

	public static String load(String name) {
		byte[] bytes = readRecord(name);
		if (bytes == null) {
			return null;
		}
		try {
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			// Falls back to the platform default encoding if UTF-8 is unsupported.
			return new String(bytes);
		}
	}

	RecordStorage(GameCanvasBase screen) {
		this.screen = screen;
	}

	public void execute() {
		screen.fireMenuAction();
	}
}
