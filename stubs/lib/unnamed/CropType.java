package unnamed;

/** Stand-in for WeBank's WeCamera library (camera of the face SDK, not served): how the picture fills the view. */
enum CropType { CROP_CENTER }
