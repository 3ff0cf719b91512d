package app.loader.factory;

/**
 * Request builder typed by its transcode type, using itself as the builder type.
 */
public final class TranscodeBuilder<TranscodeType> extends BaseRequestBuilder<TranscodeBuilder<TranscodeType>, TranscodeType> {

}
