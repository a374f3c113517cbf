package camera

/**
 * The size of a camera preview frame, kept beside the frame's bytes (NV21) that
 * barcode.BarcodeProcessor.setFrame takes, and read when the frame is turned into an InputImage.
 */
class FrameMetadata(val width: Int, val height: Int)
