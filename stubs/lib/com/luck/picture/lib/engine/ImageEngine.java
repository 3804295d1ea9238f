/*
 * Stand-in for PictureSelector 2.x's ImageEngine (not served): the picker's image loader. The
 * stand-in picker is the system's, which loads its own thumbnails, so nothing is called on it.
 */
package com.luck.picture.lib.engine;

public interface ImageEngine {
}
