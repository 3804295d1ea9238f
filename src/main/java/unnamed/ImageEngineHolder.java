/*
 * Creates one ImageEngine when the class loads and returns that same instance on every getEngine
 * call.
 */
package unnamed;

import com.luck.picture.lib.engine.ImageEngine;

/** The one image engine handed to the photo picker. */
public class ImageEngineHolder {

    private static final ImageEngine ENGINE = new ImageEngine() {
    };

    public static ImageEngine getEngine() {
        return ENGINE;
    }
}
