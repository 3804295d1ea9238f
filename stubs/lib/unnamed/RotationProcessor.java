package unnamed;

import android.app.Activity;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): rotation stage. */
class RotationProcessor implements CameraCoreProcessBinder {
    RotationProcessor(Activity activity) {
    }
}
