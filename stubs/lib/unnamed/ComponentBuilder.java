package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): stages run one after another. */
class ComponentBuilder implements CameraCoreProcessBinder {
    static CameraCoreProcessBinder combine(CameraCoreProcessBinder... parts) {
        return new ComponentBuilder();
    }
}
