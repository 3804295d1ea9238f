package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): the default (empty) stage. */
class DefaultComponentFactory {
    static CameraCoreProcessBinder create() {
        return ComponentBuilder.combine();
    }
}
