/*
 * Maps a decode result to another decode result, given the decode options.
 */
package unnamed;

public interface ResultMapper {
    DecodeResult map(DecodeResult data, DecodeOptions options);
}
