/*
 * Declares no members of its own, so all its behaviour comes from ImageLoader.
 */
package unnamed;

public final class ExtraScreen extends ImageLoader {
}
