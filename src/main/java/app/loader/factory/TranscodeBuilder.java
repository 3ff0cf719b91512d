package app.loader.factory;

import com.bumptech.glide.TransitionOptions;

/**
 * Request builder typed by its transcode type, using itself as the builder type.
 */
public final class TranscodeBuilder<TranscodeType> extends TransitionOptions<TranscodeBuilder<TranscodeType>, TranscodeType> {

}
