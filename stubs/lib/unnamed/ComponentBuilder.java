package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): stages run one after another. */
class ComponentBuilder implements CameraCoreProcessBinder {
    final List<CameraCoreProcessBinder> parts;

    private ComponentBuilder(CameraCoreProcessBinder... parts) {
        this.parts = Arrays.asList(parts);
    }

    static CameraCoreProcessBinder combine(CameraCoreProcessBinder... parts) {
        return new ComponentBuilder(parts);
    }
}
