package unnamed;

/** Base of ExtraScreen, which the canvas creates once at start. */
public class ImageLoader {
}
